/*
 * A base class that stores the shared ServiceContext. unschedule is a no-op hook that subclasses
 * with pending work override to cancel it.
 */
package app.upload;

/**
 * A part of the upload service that works in its service context.
 */
public abstract class BaseComponent {
    public final ServiceContext serviceContext;

    public BaseComponent(ServiceContext serviceContext) {
        this.serviceContext = serviceContext;
    }

    /**
     * Cancels whatever the component has scheduled; a component that schedules nothing keeps this.
     */
    public void unschedule() {
    }
}
