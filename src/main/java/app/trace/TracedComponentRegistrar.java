/*
 * Firebase registrar processor that wraps each named component's factory so that creating the
 * component is bracketed by a trace section under its name. Unnamed components pass through
 * unchanged, and the list keeps the registrar's order.
 */
package app.trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public class TracedComponentRegistrar implements ComponentRegistrarProcessor {
    @Override
    public List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
        var components = new ArrayList<Component<?>>();

        for (Component<?> component : registrar.getComponents()) {
            var name = component.getName();
            if (name != null) {
                // Wrap the factory so that creating the component is traced under its name
                components.add(((Component<Object>) component).withFactory(container -> instantiateTraced(name, component, container)));
            } else {
                components.add(component);
            }
        }

        return components;
    }

    public static Object instantiateTraced(String name, Component<?> component, ComponentContainer container) {
        try {
            TraceSection.beginSection(name);
            return component.getFactory().create(container);
        } finally {
            TraceSection.endSection();
        }
    }
}
