// Stand-in for the DataSpider Servista host's SPI (the host cannot be had here): only what the adapter and its example call.
package com.appresso.ds.dp.spi;

import com.appresso.ds.common.fw.LoggingContext;

public class ResourceContext {
    private final LoggingContext log = new LoggingContext();

    public ClassLoader getClassLoader() { return getClass().getClassLoader(); }
    public LoggingContext log() { return log; }
}
