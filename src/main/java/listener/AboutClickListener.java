/*
 * Opens one About link: the action chosen at construction indexes ADDRESSES for a string resource,
 * and any action past its end falls back to the store URI.
 */
package listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import in.pribetra.ifscode.R;
import in.pribetra.ifscode.activity.AboutActivity;

/**
 * The About screen's entries: 0 writes to the contact address, 1 to 3 open the licences, credits
 * and privacy policy pages, and any other index opens the app's store page.
 */
public final class AboutClickListener implements View.OnClickListener {

    private static final int[] ADDRESSES = {R.string.about_contact_address,
            R.string.about_licences_address, R.string.about_credits_address,
            R.string.about_privacy_address};

    public final AboutActivity activity;

    public final int action;

    public AboutClickListener(AboutActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        String address = action < ADDRESSES.length ? activity.getString(ADDRESSES[action])
                : "market://details?id=" + activity.getPackageName();
        // Only action 0 uses ACTION_SENDTO, to write a message; every other action opens its URI
        // with ACTION_VIEW.
        activity.startActivity(new Intent(action == 0 ? Intent.ACTION_SENDTO : Intent.ACTION_VIEW,
                Uri.parse(address)));
    }
}
