package app.work;

import app.components.Component;

/**
 * Builds a named component by way of the original component it wraps.
 */
public final class ComponentFactory {
    public final String name;
    public final int kind;
    public final Component component;

    public ComponentFactory(String name, int kind, Component component) {
        this.name = name;
        this.kind = kind;
        this.component = component;
    }
}
