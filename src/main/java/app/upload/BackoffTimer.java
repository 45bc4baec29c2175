/*
 * A Timer2 whose fire sends the owner's upload PendingIntent immediately. A canceled intent
 * becomes a warning log instead of an exception.
 */
package app.upload;

import android.app.PendingIntent;

/**
 * The upload scheduler's timer for delays too short for the job: when it fires it sends the upload
 * intent at once. kind 1 is the only one built.
 */
public final class BackoffTimer extends Timer2 {
    public final UploadScheduler owner;

    public BackoffTimer(UploadScheduler owner, ServiceContext serviceContext, int kind) {
        super(serviceContext);
        this.owner = owner;
    }

    @Override
    public void fire() {
        try {
            owner.getUploadIntent().send();
        } catch (PendingIntent.CanceledException e) {
            serviceContext.logger.warn.log("Upload intent canceled");
        }
    }
}
