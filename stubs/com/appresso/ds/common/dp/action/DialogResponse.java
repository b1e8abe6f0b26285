// Stand-in for the DataSpider Servista host's SPI (the host cannot be had here): only what the adapter and its example call.
package com.appresso.ds.common.dp.action;

public class DialogResponse {
    private final int type;
    private String title;
    private String message;

    public DialogResponse(int type) { this.type = type; }

    public int getType() { return type; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
