/*
 * Two static checks ask the PackageManager for the app's own receiver and job service entries by
 * class name and report their enabled flag. An undeclared component raises NameNotFoundException,
 * which is caught and reported as false. Callers therefore get false both for a missing component
 * and for a disabled one.
 */
package app.upload;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the upload receiver and job service are registered in the manifest and enabled.
 */
public final class ComponentChecks {
    public static final String RECEIVER = "com.google.android.gms.measurement.AppMeasurementReceiver";
    public static final String SERVICE = "com.google.android.gms.measurement.AppMeasurementJobService";

    public static boolean isReceiverEnabled(Context context) {
        try {
            // Flags 0 requests no extra metadata; only the enabled field of the returned info is
            // read.
            return context.getPackageManager().getReceiverInfo(new ComponentName(context, RECEIVER), 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isServiceEnabled(Context context) {
        try {
            return context.getPackageManager().getServiceInfo(new ComponentName(context, SERVICE), 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
