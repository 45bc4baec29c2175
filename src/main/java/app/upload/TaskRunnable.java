/*
 * Runs one of four actions on a ServiceHolder's service for a WorkRequest, chosen by the status
 * given at construction. Every branch first calls checkMainThread.
 */
package app.upload;

public final class TaskRunnable implements Runnable {
    public final int status;
    public final ServiceHolder owner;
    public final WorkRequest request;

    public TaskRunnable(ServiceHolder serviceHolder, WorkRequest webRequest, int n) {
        this.status = n;
        this.owner = serviceHolder;
        this.request = webRequest;
    }

    @Override
    public final void run() {
        switch (this.status) {
            case 0:
                this.owner.service.checkMainThread();

                this.owner.service.persist(this.request);
                return;
            case 1:
                final ServiceHolder serviceHolder = this.owner;
                serviceHolder.service.checkMainThread();
                final MeasurementService service = serviceHolder.service;
                // Commits the work queue and resets the service before reading the request, the
                // same preamble the consent branch uses.
                service.workQueue().commit();
                service.reset();
                final WorkRequest workRequest = this.request;
                // checkNotEmpty on packageName runs before storeRecord.
                checks.Checks.checkNotEmpty(workRequest.packageName);
                service.storeRecord(workRequest);
                return;
            case 2:
                final ServiceHolder serviceHolder2 = this.owner;
                serviceHolder2.service.checkMainThread();
                final MeasurementService service2 = serviceHolder2.service;
                service2.workQueue().commit();
                service2.reset();
                final WorkRequest workRequest2 = this.request;
                checks.Checks.checkNotEmpty(workRequest2.packageName);
                final ConsentSettings consentSettings = ConsentSettings.parse(workRequest2.consent);
                final String packageName = workRequest2.packageName;
                // The previous consent is read before setConsent overwrites it, so the two can be
                // compared below.
                final ConsentSettings consent = service2.getConsent(packageName);
                final Logger logger = service2.logger();

                logger.info.logValues(packageName, consentSettings, "Setting consent, package, consent");
                service2.setConsent(packageName, consentSettings);
                // Only the consent types present in the parsed settings are passed to
                // isUpdatedFrom, and the request is persisted only when that returns true.
                if (consentSettings.isUpdatedFrom(consent,
                        consentSettings.settings.keySet().toArray(new ConsentType[0]))) {
                    service2.persist(workRequest2);
                }
                return;
            default:
                // Any status other than 0, 1 or 2 removes the request's record.
                this.owner.service.checkMainThread();

                this.owner.service.removeRecord(this.request);
        }
    }
}
