// Stand-in for the DataSpider Servista host's SPI (the host cannot be had here): only what the adapter and its example call.
package com.appresso.ds.dp.spi;

public class OperationMetaData {
    private final OperationFactory factory;
    private final OperationContext context;
    private String label;
    private String description;
    private String baseName;
    private boolean editSchemaSupported;

    public OperationMetaData(OperationFactory factory, OperationContext context) {
        this.factory = factory;
        this.context = context;
    }

    public void setLabel(String label) { this.label = label; }
    public void setDescription(String description) { this.description = description; }
    public void setBaseName(String baseName) { this.baseName = baseName; }
    public void setEditSchemaSupported(boolean editSchemaSupported) { this.editSchemaSupported = editSchemaSupported; }
}
