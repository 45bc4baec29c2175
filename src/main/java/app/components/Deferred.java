/*
 * Hands a value to each callback exactly once, whether the callback was added before or after set.
 * Both paths run under the object's lock, so a callback added while set runs is neither missed nor
 * run twice.
 */
package app.components;

import app.core.RegistryCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * A component that may arrive later. A callback added before it arrives runs when it is set; one
 * added after runs at once.
 */
public class Deferred {
    private Object value;
    private final List<RegistryCallback> callbacks = new ArrayList<>();

    public synchronized void addCallback(RegistryCallback callback) {
        // A null value counts as not yet arrived, so after set(null) later callbacks keep waiting
        // in the list.
        if (value != null) {
            callback.onAvailable(value);
        } else {
            callbacks.add(callback);
        }
    }

    public synchronized void set(Object value) {
        this.value = value;
        for (RegistryCallback callback : callbacks) {
            callback.onAvailable(value);
        }
        // Clearing after the loop drops the callbacks that already ran, so a second set reaches
        // only the ones added since.
        callbacks.clear();
    }
}
