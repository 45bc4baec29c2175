/*
 * Holds the description of one component without changing it. The sets and the factory are stored
 * as given, not copied, so later changes made by the caller show through.
 */
package app.components;

import app.work.ComponentFactory;

import java.util.Set;

/**
 * A registrar's component: its name, the interfaces it provides, what it depends on, how and when
 * it is instantiated, the factory that builds it and the events it publishes.
 */
public final class Component {
    public final String name;
    public final Set interfaces;
    public final Set dependencies;
    public final int mode;
    public final int type;
    /**
     * This class only holds the factory and never calls it.
     */
    public final ComponentFactory factory;
    public final Set events;

    public Component(String name, Set interfaces, Set dependencies, int mode, int type, ComponentFactory factory, Set events) {
        this.name = name;
        this.interfaces = interfaces;
        this.dependencies = dependencies;
        this.mode = mode;
        this.type = type;
        this.factory = factory;
        this.events = events;
    }
}
