// Stand-in for the DataSpider Servista host's SPI (the host cannot be had here): only what the adapter and its example call.
package com.appresso.ds.dp.spi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A settings screen's values by key, and its tables. */
public class Configuration {
    private final Map<String, String> values = new HashMap<String, String>();
    private final Map<String, Table> tables = new HashMap<String, Table>();

    public Value getValue(String key) { return new Value(values.get(key)); }
    public void setValue(String key, String value) { values.put(key, value); }

    public Table getTable(String key) {
        if (!tables.containsKey(key)) {
            tables.put(key, new Table());
        }
        return tables.get(key);
    }

    public static class Value {
        private final String value;

        Value(String value) { this.value = value; }

        public String toString(String defaultValue) { return value == null ? defaultValue : value; }
        @Override
        public String toString() { return toString(""); }
        public boolean toBoolean() { return Boolean.parseBoolean(value); }
        public int toInt(int defaultValue) { return value == null || value.isEmpty() ? defaultValue : Integer.parseInt(value); }
    }

    public static class Table {
        private final List<Map<String, String>> rows = new ArrayList<Map<String, String>>();

        public int getRowCount() { return rows.size(); }
        public Value getValue(int row, String column) { return new Value(rows.get(row).get(column)); }

        public void setValue(int row, String column, String value) {
            while (rows.size() <= row) {
                rows.add(new HashMap<String, String>());
            }
            rows.get(row).put(column, value);
        }
    }
}
