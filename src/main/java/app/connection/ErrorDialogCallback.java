/*
 * Lifecycle callback that also listens for dialog cancellation; subclasses handle a connection
 * outcome and its error code through onDialogResult.
 */
package app.connection;

import android.content.DialogInterface;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import app.common.ConnectionOutcome;

public abstract class ErrorDialogCallback extends LifecycleCallback implements DialogInterface.OnCancelListener {

    public abstract void onDialogResult(ConnectionOutcome connectionResult, int errorCode);

}
