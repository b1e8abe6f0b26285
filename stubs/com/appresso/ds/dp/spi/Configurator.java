// Stand-in for the DataSpider Servista host's SPI (the host cannot be had here): only what the adapter and its example call.
package com.appresso.ds.dp.spi;

import com.appresso.ds.common.dp.constraint.ParameterGroup;

import java.util.HashMap;
import java.util.Map;

/** A settings screen: its parameters, and the observers and action handlers set on them. */
public abstract class Configurator {
    private final Configuration configuration;
    private final Map<String, ParameterObject> parameters = new HashMap<String, ParameterObject>();
    private final Map<String, ParameterObserver> observers = new HashMap<String, ParameterObserver>();
    private final Map<String, ParameterActionHandler> actionHandlers = new HashMap<String, ParameterActionHandler>();

    protected Configurator(Configuration configuration) { this.configuration = configuration; }

    /** As the host's screens do, an unset value takes the parameter's initial value. */
    public void addSimpleParameter(SimpleParameter parameter) {
        String initialValue = parameter.getConstraint().getInitialValue();
        if (initialValue != null && configuration.getValue(parameter.getKey()).toString(null) == null) {
            configuration.setValue(parameter.getKey(), initialValue);
        }
        add(parameter);
    }

    public void addSimpleParameter(String group, SimpleParameter parameter) { addSimpleParameter(parameter); }
    public void addResourceParameter(ResourceParameter parameter) { add(parameter); }
    public void addActionParameter(ActionParameter parameter) { add(parameter); }
    public void addInformationParameter(InformationParameter parameter) { add(parameter); }
    public void addInformationParameter(String group, InformationParameter parameter) { add(parameter); }
    public void addTableParameter(TableParameter parameter) { add(parameter); }

    /** The stand-in host draws no screen, so a group only labels the parameters added to it. */
    public void addGroup(ParameterGroup group) { }

    public ParameterObject getParameter(String key) { return parameters.get(key); }

    public ParameterObserver getObserver(String key) { return observers.get(key); }
    public void setObserver(String key, ParameterObserver observer) { observers.put(key, observer); }
    public ParameterActionHandler getActionHandler(String key) { return actionHandlers.get(key); }
    public void setActionHandler(String key, ParameterActionHandler handler) { actionHandlers.put(key, handler); }

    private void add(ParameterObject parameter) { parameters.put(parameter.getKey(), parameter); }
}
