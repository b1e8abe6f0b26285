// Stand-in for the DataSpider Servista host's SPI (the host cannot be had here): only what the adapter and its example call.
package com.appresso.ds.common.xmlfw.table;

import java.util.Date;
import java.util.List;

public class Row {
    private final List<Object> values;

    public Row(List<Object> values) { this.values = values; }

    public Column getColumn(int index) { return new Column(values.get(index)); }

    public static class Column {
        private final Object value;

        Column(Object value) { this.value = value; }

        public String getStringValue() { return value == null ? null : value.toString(); }
        public Integer getIntegerValue() { return value == null ? null : Integer.valueOf(value.toString()); }
        public Date getDateValue() { return (Date) value; }
        public byte[] getByteArrayValue() { return (byte[]) value; }
    }
}
