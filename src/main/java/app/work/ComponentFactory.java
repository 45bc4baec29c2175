/*
 * Holds the component it is given in a public final field fixed at construction.
 */
package app.work;

import app.components.Component;

/**
 * Builds a named component by way of the original component it wraps.
 */
public final class ComponentFactory {
    public final Component component;

    public ComponentFactory(String name, int kind, Component component) {
        this.component = component;
    }
}
