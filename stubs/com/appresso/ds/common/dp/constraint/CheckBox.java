// Stand-in for the DataSpider Servista host's SPI (the host cannot be had here): only what the adapter and its example call.
package com.appresso.ds.common.dp.constraint;

public class CheckBox extends PropertyConstraint {
    public CheckBox() {
    }

    public CheckBox(boolean checked) { setChecked(checked); }

    public void setChecked(boolean checked) { setInitialValue(String.valueOf(checked)); }
}
