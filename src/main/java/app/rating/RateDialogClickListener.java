/*
 * Click handler for RateDialogFragment's buttons. It updates the "apprater" preferences through
 * the fragment's prefsEditor and then calls f(false, false); the action code decides which keys
 * change.
 */
package app.rating;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class RateDialogClickListener implements View.OnClickListener {
    public final int action;
    public final RateDialogFragment dialog;


    public RateDialogClickListener(RateDialogFragment dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Intent intent;
        // Actions 0 and 2 set dontshowagain to true, and action 0 first passes a VIEW intent for
        // the market details URI to H. Action 1, action 3 and any other code reset launch_count
        // and date_firstlaunch to 0 instead.
        switch (this.action) {
            case 0:
                intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + RateDialogFragment.appPackage));
                this.dialog.H(intent);
                // prefsEditor is assigned only in RateDialogFragment.o, so while it is null the
                // writes are skipped and f(false, false) still runs.
                if (this.dialog.prefsEditor != null) {
                    this.dialog.prefsEditor.putBoolean("dontshowagain", true);
                    // commit writes the change synchronously before the call to f.
                    this.dialog.prefsEditor.commit();
                }
                this.dialog.f(false, false);
                break;
            case 1:
                if (this.dialog.prefsEditor != null) {
                    this.dialog.prefsEditor.putLong("launch_count", 0L);
                    this.dialog.prefsEditor.putLong("date_firstlaunch", 0L);
                    this.dialog.prefsEditor.commit();
                }
                this.dialog.f(false, false);
                break;
            case 2:
                if (this.dialog.prefsEditor != null) {
                    this.dialog.prefsEditor.putBoolean("dontshowagain", true);
                    this.dialog.prefsEditor.commit();
                }
                this.dialog.f(false, false);
                break;
            default:
                if (this.dialog.prefsEditor != null) {
                    this.dialog.prefsEditor.putLong("launch_count", 0L);
                    this.dialog.prefsEditor.putLong("date_firstlaunch", 0L);
                    this.dialog.prefsEditor.commit();
                }
                this.dialog.f(false, false);
        }

    }
}
