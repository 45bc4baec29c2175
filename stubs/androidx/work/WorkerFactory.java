// Stands in for androidx.work's WorkerFactory: builds a worker from its class name.
package androidx.work;

import android.content.Context;


public class WorkerFactory {

    /** A new worker of the named class, or null when it can't be built. */
    public ListenableWorker createWorkerWithDefaultFallback(Context context, String className, WorkerParameters parameters) {
        try {
            // Goes straight to reflection; androidx first asks createWorker and reflects only when
            // that returns null.
            return Class.forName(className).asSubclass(ListenableWorker.class)
                    .getDeclaredConstructor(Context.class, WorkerParameters.class).newInstance(context, parameters);
        } catch (ReflectiveOperationException | ClassCastException e) {
            Logger.get().debug("WorkerFactory", "Could not create Worker " + className, e);
            return null;
        }
    }
}
