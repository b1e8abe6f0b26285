// Stand-in for the DataSpider Servista host's SPI (the host cannot be had here): only what the adapter and its example call.
package com.appresso.ds.dp.spi;

public interface OperationFactory {
    String getOperationName();

    OperationMetaData getOperationMetaData(OperationContext context) throws Exception;

    OperationConfigurator createOperationConfigurator(OperationConfiguration conf, OperationContext context) throws Exception;

    OperationIO createOperationIO(OperationConfiguration conf, OperationContext context) throws Exception;

    Operation createOperation(OperationConfiguration conf, OperationContext context) throws Exception;
}
