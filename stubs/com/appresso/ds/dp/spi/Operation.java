// Stand-in for the DataSpider Servista host's SPI (the host cannot be had here): only what the adapter and its example call.
package com.appresso.ds.dp.spi;

import java.util.Map;

@SuppressWarnings("rawtypes")
public interface Operation {
    Map execute(Map input) throws Exception;

    void destroy() throws Exception;
}
