// Stand-in for the DataSpider Servista host's SPI (the host cannot be had here): only what the adapter and its example call.
package com.appresso.ds.dp.spi;

public class ResourceConfigurator extends Configurator {
    private final ResourceConfiguration configuration;
    private final ResourceContext context;

    public ResourceConfigurator(ResourceConfiguration configuration, ResourceContext context) {
        super(configuration);
        this.configuration = configuration;
        this.context = context;
    }

    public ResourceConfiguration getConfiguration() { return configuration; }
    public ResourceContext getContext() { return context; }
}
