// Stand-in for the DataSpider Servista host's SPI (the host cannot be had here): only what the adapter and its example call.
package com.appresso.ds.dp.spi;

import com.appresso.ds.common.dp.action.DialogResponse;

public class ParameterActionResponse {
    private DialogResponse actionResponse;

    public DialogResponse getActionResponse() { return actionResponse; }
    public void setActionResponse(DialogResponse actionResponse) { this.actionResponse = actionResponse; }
}
