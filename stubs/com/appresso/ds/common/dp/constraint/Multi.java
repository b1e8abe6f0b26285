// Stand-in for the DataSpider Servista host's SPI (the host cannot be had here): only what the adapter and its example call.
package com.appresso.ds.common.dp.constraint;

public class Multi extends PropertyConstraint {
    private int style;
    private Item[] items;

    public void setStyle(int style) { this.style = style; }
    public void setItems(Item[] items) { this.items = items; }
}
