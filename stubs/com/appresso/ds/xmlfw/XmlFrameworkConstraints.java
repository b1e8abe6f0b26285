// Stand-in for the DataSpider Servista host's SPI (the host cannot be had here): only what the adapter and its example call.
package com.appresso.ds.xmlfw;

import com.appresso.ds.dp.spi.Configurator;

public class XmlFrameworkConstraints {
    /** The host adds its table-data settings here; the stand-in host has none. */
    public static void addTableDataParameter(Configurator configurator) { }
}
