// Stand-in for the DataSpider Servista host's SPI (the host cannot be had here): only what the adapter and its example call.
package com.appresso.ds.dp.spi;

import com.appresso.ds.common.dp.constraint.internal.ConnectTestAction;

public class ActionParameter extends ParameterObject {
    private final ConnectTestAction constraint;

    public ActionParameter(String key, ConnectTestAction constraint) {
        super(key);
        this.constraint = constraint;
    }

    public ConnectTestAction getConstraint() { return constraint; }
}
