// Stand-in for the DataSpider Servista host's SPI (the host cannot be had here): only what the adapter and its example call.
package com.appresso.ds.dp.spi;

import com.appresso.ds.common.fw.LoggingContext;

import java.util.HashMap;
import java.util.Map;

/** Holds the resources that the host has registered by name. */
public class OperationContext {
    private final Map<String, Resource> resources = new HashMap<String, Resource>();
    private final LoggingContext log = new LoggingContext();

    public Resource getResource(String name) throws Exception { return resources.get(name); }
    public void putResource(String name, Resource resource) { resources.put(name, resource); }
    public LoggingContext log() { return log; }

    public void checkInterrupted() throws InterruptedException {
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
    }
}
