// Stand-in for the DataSpider Servista host's SPI (the host cannot be had here): only what the adapter and its example call.
package com.appresso.ds.dp.spi;

/** Writes a table's columns, by name and type, as a plain XML description. */
public class TableSchemaGenerator {
    private final StringBuilder columns = new StringBuilder();

    public void addStringColumn(String name) { addColumn(name, "string"); }
    public void addIntColumn(String name) { addColumn(name, "int"); }
    public void addDateColumn(String name) { addColumn(name, "datetime"); }
    public void addByteArrayColumn(String name) { addColumn(name, "binary"); }

    public String generateXMLSchema() { return "<table>" + columns + "</table>"; }

    private void addColumn(String name, String type) {
        columns.append("<column name=\"").append(name).append("\" type=\"").append(type).append("\"/>");
    }
}
