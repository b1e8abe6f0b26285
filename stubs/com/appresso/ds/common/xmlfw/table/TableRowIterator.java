// Stand-in for the DataSpider Servista host's SPI (the host cannot be had here): only what the adapter and its example call.
package com.appresso.ds.common.xmlfw.table;

import java.util.Iterator;
import java.util.List;

public class TableRowIterator {
    private final Iterator<Row> rows;

    public TableRowIterator(List<Row> rows) { this.rows = rows.iterator(); }

    public boolean hasNext() { return rows.hasNext(); }
    public Row next() { return rows.next(); }
}
