// Stand-in for the DataSpider Servista host's SPI (the host cannot be had here): only what the adapter and its example call.
package com.appresso.ds.common.dp.constraint;

/** An input or output of an operation, by its name in the operation's input or result map. */
public abstract class IOParameter {
    private final String name;

    protected IOParameter(String name) { this.name = name; }

    public String getName() { return name; }
}
