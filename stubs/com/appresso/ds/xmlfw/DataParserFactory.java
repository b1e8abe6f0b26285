// Stand-in for the DataSpider Servista host's SPI (the host cannot be had here): only what the adapter and its example call.
package com.appresso.ds.xmlfw;

import com.appresso.ds.common.xmlfw.table.Row;
import com.appresso.ds.common.xmlfw.table.TableRowIterator;

import java.util.List;

public class DataParserFactory {
    @SuppressWarnings("unchecked")
    public static TableRowIterator newTableRowIterator(Object data) { return new TableRowIterator((List<Row>) data); }
}
