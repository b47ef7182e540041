package app.trace;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import q4.f;
import q4.g_2;
import q4.l_2;

/**
 * Returns every component of the registrar; named ones get a factory wrapped with tracing, unnamed
 * ones are kept as they are.
 */
public class TracedComponentRegistrar implements l_2 {
    @Override
    public List<f<?>> a(ComponentRegistrar registrar) {
        var components = new ArrayList<f<?>>();

        for (f<?> component : registrar.getComponents()) {
            var name = component.h();
            if (name != null) {
                // Wrap the factory so that creating the component is traced under its name
                components.add(component.v(container -> instantiateTraced(name, component, container)));
            } else {
                components.add(component);
            }
        }

        return components;
    }

    public static Object instantiateTraced(String name, f component, g_2 container) {
        try {
            // The section is ended in finally, so it is closed even when creating the component
            // throws.
            TraceSection.beginSection(name);
            return component.g().a(container);
        } finally {
            TraceSection.endSection();
        }
    }
}
