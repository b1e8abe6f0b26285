// Stand-in for the DataSpider Servista host's SPI (the host cannot be had here): only what the adapter and its example call.
package com.appresso.ds.dp.spi;

import com.appresso.ds.common.dp.constraint.InformationConstraint;

public class InformationParameter extends ParameterObject {
    private final InformationConstraint constraint;

    public InformationParameter(String key, InformationConstraint constraint) {
        super(key);
        this.constraint = constraint;
    }

    public InformationConstraint getConstraint() { return constraint; }
}
