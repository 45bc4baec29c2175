/*
 * Base for components that keep their owning MeasurementService and pass its serviceContext
 * upward.
 */
package app.upload;

abstract public class ComponentBase extends BaseComponent
{
    public final MeasurementService host;

    public ComponentBase(final MeasurementService host)
    {
        super(host.serviceContext);

        this.host = host;
    }
}
