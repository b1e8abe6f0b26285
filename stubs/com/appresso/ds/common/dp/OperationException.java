// Stand-in for the DataSpider Servista host's SPI (the host cannot be had here): only what the adapter and its example call.
package com.appresso.ds.common.dp;

import java.util.Map;

public class OperationException extends Exception {
    private final Map<?, ?> result;

    public OperationException(Throwable cause, Map<?, ?> result) {
        super(cause);
        this.result = result;
    }

    public Map<?, ?> getResult() { return result; }
}
