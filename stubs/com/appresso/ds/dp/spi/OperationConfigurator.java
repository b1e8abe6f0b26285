// Stand-in for the DataSpider Servista host's SPI (the host cannot be had here): only what the adapter and its example call.
package com.appresso.ds.dp.spi;

public class OperationConfigurator extends Configurator {
    private final OperationConfiguration configuration;
    private final OperationContext context;

    public OperationConfigurator(OperationConfiguration configuration, OperationContext context) {
        super(configuration);
        this.configuration = configuration;
        this.context = context;
    }

    public OperationConfiguration getConfiguration() { return configuration; }
    public OperationContext getContext() { return context; }
}
