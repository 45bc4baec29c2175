/*
 * Click handler shared by AboutDialogFragment's controls, with its action code fixed when it is
 * constructed.
 */
package app.rating;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class AboutDialogClickListener implements View.OnClickListener {
    public final int action;
    public final AboutDialogFragment fragment;

    public AboutDialogClickListener(AboutDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent intent;
        // Action 0 builds a VIEW intent for the market details URI of appPackage and passes it to
        // the fragment's H before calling f(false, false). Actions 1, 2 and any other code call
        // only f(false, false).
        switch(this.action) {
            case 0:
                intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + AboutDialogFragment.appPackage));
                this.fragment.H(intent);
                this.fragment.f(false, false);
                break;
            case 1:
                this.fragment.f(false, false);
                break;
            default:
                this.fragment.f(false, false);
        }

    }
}
