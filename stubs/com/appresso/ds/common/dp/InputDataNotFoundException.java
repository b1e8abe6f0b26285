// Stand-in for the DataSpider Servista host's SPI (the host cannot be had here): only what the adapter and its example call.
package com.appresso.ds.common.dp;

public class InputDataNotFoundException extends Exception {
    public InputDataNotFoundException(String name) { super(name); }
}
