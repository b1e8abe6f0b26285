// Stand-in for the DataSpider Servista host's SPI (the host cannot be had here): only what the adapter and its example call.
package com.appresso.ds.dp.spi;

import com.appresso.ds.common.dp.constraint.TableConstraint;

import java.util.ArrayList;
import java.util.List;

public class TableParameter extends ParameterObject {
    private final TableConstraint constraint;
    private final List<TableColumn> columns = new ArrayList<TableColumn>();

    public TableParameter(String key, TableConstraint constraint) {
        super(key);
        this.constraint = constraint;
    }

    public TableConstraint getConstraint() { return constraint; }
    public void addColumn(TableColumn column) { columns.add(column); }
}
