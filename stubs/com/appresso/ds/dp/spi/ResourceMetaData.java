// Stand-in for the DataSpider Servista host's SPI (the host cannot be had here): only what the adapter and its example call.
package com.appresso.ds.dp.spi;

public class ResourceMetaData {
    private final ResourceFactory factory;
    private final ResourceContext context;
    private String label;
    private String description;
    private boolean poolSupported;
    private String defaultType;

    public ResourceMetaData(ResourceFactory factory, ResourceContext context) {
        this.factory = factory;
        this.context = context;
    }

    public void setLabel(String label) { this.label = label; }
    public void setDescription(String description) { this.description = description; }
    public void setPoolSupported(boolean poolSupported) { this.poolSupported = poolSupported; }
    public void setDefaultType(String defaultType) { this.defaultType = defaultType; }
}
