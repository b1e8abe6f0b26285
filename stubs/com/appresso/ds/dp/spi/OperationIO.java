// Stand-in for the DataSpider Servista host's SPI (the host cannot be had here): only what the adapter and its example call.
package com.appresso.ds.dp.spi;

import com.appresso.ds.common.dp.constraint.IOParameter;

import java.util.ArrayList;
import java.util.List;

public class OperationIO {
    private final List<IOParameter> inputs = new ArrayList<IOParameter>();
    private final List<IOParameter> outputs = new ArrayList<IOParameter>();

    public List<IOParameter> getInputs() { return inputs; }
    public void addInput(IOParameter input) { inputs.add(input); }
    public List<IOParameter> getOutputs() { return outputs; }
    public void addOutput(IOParameter output) { outputs.add(output); }
}
