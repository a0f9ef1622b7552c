/*
 * Copies the registrar's components into a new list in order, replacing each one whose a field is
 * non-null with a rebuilt copy whose sixth argument is a ComponentInterceptor made from that value
 * and the original; the rest pass through unchanged.
 */
package io.super_.cart;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

public final class ComponentsProcessor implements ComponentProcessor {
    @Override
    public final List<Component<?>> processComponents(ComponentRegistrar registrar) {
        ArrayList list = new ArrayList();
        for (Component<?> component : registrar.getComponents()) {
            String name = component.a;
            if (name != null) {
                component = new Component(name, component.b, component.c, component.d, component.e, new ComponentInterceptor(name, component), component.g);
            }
            list.add(component);
        }
        return list;
    }
}
