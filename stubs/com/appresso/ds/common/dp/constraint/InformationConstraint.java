// Stand-in for the DataSpider Servista host's SPI (the host cannot be had here): only what the adapter and its example call.
package com.appresso.ds.common.dp.constraint;

public class InformationConstraint extends PropertyConstraint {
    private final String title;
    private String message;

    public InformationConstraint(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
