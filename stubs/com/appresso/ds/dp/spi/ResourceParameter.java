// Stand-in for the DataSpider Servista host's SPI (the host cannot be had here): only what the adapter and its example call.
package com.appresso.ds.dp.spi;

import com.appresso.ds.common.dp.constraint.ResourceConstraint;

public class ResourceParameter extends ParameterObject {
    private final ResourceConstraint constraint;

    public ResourceParameter(String key, ResourceConstraint constraint) {
        super(key);
        this.constraint = constraint;
    }

    public ResourceConstraint getConstraint() { return constraint; }
}
