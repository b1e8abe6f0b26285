// Stand-in for the DataSpider Servista host's SPI (the host cannot be had here): only what the adapter and its example call.
package com.appresso.ds.xmlfw;

import com.appresso.ds.common.xmlfw.table.TableDataBuilder;

public class DataBuilderFactory {
    public static TableDataBuilder newTableDataBuilder(int[] types, boolean validate) { return new TableDataBuilder(); }
}
