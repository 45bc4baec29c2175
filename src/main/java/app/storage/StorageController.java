/*
 * An immutable configuration object for a named store. It keeps the context, store name, callback
 * and flag exactly as passed and declares no methods of its own.
 */
package app.storage;

import app.callbacks.StorageCallback;
import app.controller.Controller;

import android.content.Context;

/**
 * A named store in the app's context; enabled keeps it in the no-backup directory.
 */
public final class StorageController implements Controller {
    public final Context context;
    public final String name;
    public final StorageCallback callback;
    public final boolean enabled;

    public StorageController(Context context, String name, StorageCallback callback, boolean enabled) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.enabled = enabled;
    }
}
