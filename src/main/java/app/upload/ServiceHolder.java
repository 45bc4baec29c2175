/*
 * An immutable reference to one MeasurementService, set at construction.
 */
package app.upload;

/**
 * Hands the service to the tasks that run on its thread.
 */
public final class ServiceHolder {
    public final MeasurementService service;

    public ServiceHolder(MeasurementService service) {
        this.service = service;
    }
}
