// Stand-in for the DataSpider Servista host's SPI (the host cannot be had here): only what the adapter and its example call.
package com.appresso.ds.common.fw;

/** The host's log, printed to standard output at every level. */
public class LoggingContext {
    public boolean isDebugEnabled() { return true; }

    public void debug(String message) { print("DEBUG", message); }
    public void info(String message) { print("INFO", message); }
    public void finfo(String message) { print("INFO", message); }
    public void error(String message) { print("ERROR", message); }
    public void error(String message, Throwable cause) { print("ERROR", message + " " + cause); }

    private void print(String level, String message) {
        System.out.println("[" + level + "] " + message);
    }
}
