/*
 * Bundles the Android context, a Handler on the main looper, and the logger that the service
 * assigns after construction.
 */
package app.upload;

import android.content.Context;
import android.os.Handler;

/**
 * What the service's components share: the context, the logger and the main-thread scheduler that
 * their timers post to.
 */
public final class ServiceContext {
    public final Context context;
    public final Handler scheduler;
    /**
     * Not final, because the service assigns it after this object exists; it is null until then.
     */
    public Logger logger;

    public ServiceContext(Context context) {
        this.context = context;
        // Bound to the main looper, so timer tasks posted here run on the main thread.
        this.scheduler = new Handler(context.getMainLooper());
    }

    /**
     * Throws unless component exists and has been initialized.
     */
    public static void ensureInitialized(InitializableComponent component) {
        // A null component fails here with its own message before checkInitialized is reached.
        if (component == null)
            throw new IllegalStateException("Component not created");
        component.checkInitialized();
    }
}
