// Stand-in for the DataSpider Servista host's SPI (the host cannot be had here): only what the adapter and its example call.
package com.appresso.ds.common.xmlfw.table;

import java.util.ArrayList;
import java.util.List;

/** Builds table data: a list of rows, which TableRowIterator reads back. */
public class TableDataBuilder {
    private final List<Row> rows = new ArrayList<Row>();
    private List<Object> row;

    public void startConstruction() { rows.clear(); }
    public void startRow() { row = new ArrayList<Object>(); }
    public void column(Object value) { row.add(value); }
    public void endRow() { rows.add(new Row(row)); }
    public void endConstruction() { }
    public Object getResult() { return rows; }
}
