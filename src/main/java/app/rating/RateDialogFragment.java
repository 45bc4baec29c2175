/*
 * Rate-the-app dialog fragment that keeps its state in the private "apprater" SharedPreferences
 * file. o opens that file and keeps an editor in prefsEditor. q inflates the rate layout and wires
 * four controls to RateDialogClickListener with codes 0 to 3. y sets the h0 and i0 fields and
 * makes the window wrap its content on a transparent background. The listeners write through
 * prefsEditor and skip those writes while it is null.
 */
package app.rating;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentHostCallback;

import in.pribetra.ifscode.activity.MainActivity;
import in.pribetra.ifscode.R;

public class RateDialogFragment extends DialogFragment {

    public static final String appPackage = MainActivity.packageName;

    /**
     * Shared with RateDialogClickListener, which puts dontshowagain, launch_count and
     * date_firstlaunch through it and commits.
     */
    public SharedPreferences.Editor prefsEditor;

    @Override
    public final void o(final Bundle savedInstanceState) {
        super.o(savedInstanceState);

        Context context;

        final FragmentHostCallback fragmentHost = host;
        // The context comes from the fragment host and is null when there is no host.
        context = fragmentHost == null ? null : fragmentHost.context;

        // Load Shared Preferences

        final String preferences = "apprater";
        SharedPreferences prefs = context.getSharedPreferences(preferences, Context.MODE_PRIVATE);
        // One editor is kept for the fragment's lifetime, so each click's puts and commit go
        // through the same object.
        this.prefsEditor = prefs.edit();
        this.prefsEditor.apply();
    }

    @Override
    public final View q(ViewGroup container) {
        View dialogView;
        final FragmentHostCallback fragmentHost = host;
        // Same host lookup as in o, cast to AppCompatActivity to obtain its layout inflater.
        final AppCompatActivity activity = fragmentHost == null ? null : (AppCompatActivity) fragmentHost.activity;

        LayoutInflater inflater = activity.getLayoutInflater();
        dialogView = inflater.inflate(R.layout.dialog_rate, container, false);

        TextView rateButton = dialogView.findViewById(R.id.button_rate);
        TextView laterButton = dialogView.findViewById(R.id.button_later);
        TextView noThanksButton = dialogView.findViewById(R.id.button_no_thanks);
        ImageView closeButton = dialogView.findViewById(R.id.close_icon);

        rateButton.setOnClickListener(new RateDialogClickListener(this, 0));

        laterButton.setOnClickListener(new RateDialogClickListener(this, 1));

        noThanksButton.setOnClickListener(new RateDialogClickListener(this, 2));

        // Code 3 reaches the listener's default branch, which resets the launch counters just as
        // the later button does.
        closeButton.setOnClickListener(new RateDialogClickListener(this, 3));


        return dialogView;
    }

    @Override
    public final void y() {
        super.y();
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 0, 16973939");
        }

        // These assignments come after super.y(), and the log line above reports the values set
        // here.
        this.h0 = 0;
        this.i0 = android.R.style.Theme_Holo_Light_Dialog;
        final Dialog dialog = this.o0;
        if (dialog != null) {
            // The dialog wraps its content on a transparent background, so only the inflated
            // layout's own background shows.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
