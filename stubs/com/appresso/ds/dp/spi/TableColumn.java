// Stand-in for the DataSpider Servista host's SPI (the host cannot be had here): only what the adapter and its example call.
package com.appresso.ds.dp.spi;

import com.appresso.ds.common.dp.constraint.PropertyConstraint;

public class TableColumn extends ParameterObject {
    private final PropertyConstraint constraint;

    public TableColumn(String key, PropertyConstraint constraint) {
        super(key);
        this.constraint = constraint;
    }

    public PropertyConstraint getConstraint() { return constraint; }
}
