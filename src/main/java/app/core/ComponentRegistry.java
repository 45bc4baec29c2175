/*
 * Holds a delegate, a components object and a helper. The Deferred constructor starts with a
 * DefaultDelegate, an empty list and an AppDelegate of kind 8, then adds a RegistryCallback bound
 * to this registry to the Deferred. The other constructor stores only the handler, in components,
 * and leaves delegate and helper null.
 */
package app.core;

import app.components.Deferred;

import app.defaults.DefaultDelegate;

import androidx.emoji2.text.j_2;

import java.util.ArrayList;

public final class ComponentRegistry {
    public volatile Object delegate;
    public final Object components;
    public volatile Object helper;

    public ComponentRegistry(Deferred deferred) {
        DefaultDelegate appDeclaredComponentSet = new DefaultDelegate();
        AppDelegate appDeclaredComponentSetHelper = new AppDelegate(8, false);
        this.delegate = appDeclaredComponentSet;
        this.components = new ArrayList();
        this.helper = appDeclaredComponentSetHelper;
        deferred.addCallback(new RegistryCallback(this));
    }

    public ComponentRegistry(j_2 initializationExceptionHandler) {
        this.components = initializationExceptionHandler;
    }
}
