// Stand-in for the DataSpider Servista host's SPI (the host cannot be had here): only what the adapter and its example call.
package com.appresso.ds.common.dp.constraint;

public class PropertyConstraint {
    private String label;
    private String description;
    private String shortcut;
    private String initialValue;
    private int indentDepth;
    private boolean required;
    private boolean enabled = true;
    private boolean visible = true;
    private boolean editable = true;

    public void setLabel(String label) { this.label = label; }
    public void setDescription(String description) { this.description = description; }
    public void setShortcut(String shortcut) { this.shortcut = shortcut; }
    public String getInitialValue() { return initialValue; }
    public void setInitialValue(String initialValue) { this.initialValue = initialValue; }
    public void setIndentDepth(int indentDepth) { this.indentDepth = indentDepth; }
    public boolean isRequired() { return required; }
    public void setRequired(boolean required) { this.required = required; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public void setEditable(boolean editable) { this.editable = editable; }
}
