// Stand-in for the DataSpider Servista host's SPI (the host cannot be had here): only what the adapter and its example call.
package com.appresso.ds.dp.spi;

public abstract class ParameterObject {
    private final String key;

    protected ParameterObject(String key) { this.key = key; }

    public String getKey() { return key; }
}
