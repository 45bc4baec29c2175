// Stands in for androidx.fragment's DialogFragment: a fragment shown in its own dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class DialogFragment {

    /** The host, null until the fragment is added. */
    public FragmentHostCallback host;
    /** The dialog, made when the fragment is added. */
    public Dialog o0;
    /** Style and theme of the dialog (0: the activity's dialog theme). */
    public int h0;
    public int i0;
    /** The commit's back stack id. */
    public int l0 = -1;
    /** View destroyed, dismissed, shown by a transaction. */
    public boolean p0;
    public boolean q0;
    public boolean r0;

    /** Creation. */
    public void o(Bundle savedInstanceState) {
    }

    /** The dialog's view; none by default. */
    public View q(ViewGroup container) {
        return null;
    }

    /** Start: shows the dialog. */
    public void y() {
        if (o0 != null) {
            o0.show();
        }
    }

    /** Dismisses the dialog, once. */
    public void f(boolean allowStateLoss, boolean fromOnDismiss) {
        if (q0) {
            return;
        }
        q0 = true;
        p0 = true;
        if (o0 != null && !fromOnDismiss) {
            o0.dismiss();
        }
    }

    /** Starts an activity from the host. */
    public void H(Intent intent) {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        host.activity.startActivity(intent);
    }

    void attach(FragmentHostCallback host) {
        this.host = host;
        o(null);
        o0 = new Dialog(host.activity, i0);
        // Done for every style here, h0 being ignored; androidx drops the title only for its
        // no-title, no-frame and no-input styles.
        o0.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = q(null);
        if (view != null) {
            o0.setContentView(view);
        }
        o0.setOnDismissListener(dialog -> f(true, true));
        y();
    }
}
