/*
 * Adds a one-time initialization step to components. Construction increments the host's
 * componentCount. initialize runs onInitialize once, then increments initializedCount.
 */
package app.upload;

abstract public class InitializableComponent extends ComponentBase
{
    public boolean initialized;


    public final void checkInitialized()
    {
        if (!this.initialized)
            throw new IllegalStateException(
                "Not initialized");
    }

    public final void initialize()
    {
        if (this.initialized)
            throw new IllegalStateException("Can't initialize twice");

        // If onInitialize throws, neither initializedCount nor initialized changes, so initialize
        // can be called again.
        this.onInitialize();

        this.host.initializedCount++;

        this.initialized = true;
    }

    public abstract void onInitialize();

    public InitializableComponent(final MeasurementService host)
    {
        super(host);

        this.host.componentCount++;
    }
}
