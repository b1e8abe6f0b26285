// Stand-in for the DataSpider Servista host's SPI (the host cannot be had here): only what the adapter and its example call.
package com.appresso.ds.common.dp.constraint.internal;

import com.appresso.ds.common.dp.constraint.PropertyConstraint;

public class ConnectTestAction extends PropertyConstraint {
}
