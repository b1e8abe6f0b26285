// Stand-in for the DataSpider Servista host's SPI (the host cannot be had here): only what the adapter and its example call.
package com.appresso.ds.dp.share.adapter.common;

import com.appresso.ds.common.dp.constraint.XMLInput;
import com.appresso.ds.common.dp.constraint.XMLOutput;

/** The table data goes in and out under "main_data". */
public class IOConstraint {
    public static XMLInput createXmlInputConstraint() { return new XMLInput("main_data"); }
    public static XMLOutput createXmlOutputConstraint() { return new XMLOutput("main_data"); }
}
