// Stand-in for the DataSpider Servista host's SPI (the host cannot be had here): only what the adapter and its example call.
package com.appresso.ds.common.dp.constraint;

public class NumberFillin extends Fillin {
    private double minValue;
    private double maxValue;
    private boolean allowMax;

    public void setMinValue(double minValue) { this.minValue = minValue; }
    public void setMaxValue(double maxValue) { this.maxValue = maxValue; }
    public void setAllowMax(boolean allowMax) { this.allowMax = allowMax; }
}
