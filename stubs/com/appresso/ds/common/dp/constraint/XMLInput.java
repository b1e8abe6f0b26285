// Stand-in for the DataSpider Servista host's SPI (the host cannot be had here): only what the adapter and its example call.
package com.appresso.ds.common.dp.constraint;

public class XMLInput extends IOParameter {
    private String schema;

    public XMLInput(String name) { super(name); }

    public String getSchema() { return schema; }
    public void setSchema(String schema) { this.schema = schema; }
}
