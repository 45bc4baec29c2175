/*
 * Dialog fragment showing the app version and the release notes from AppConfig, with a rate button
 * and two close controls. q inflates the layout, fills the two text views and attaches
 * AboutDialogClickListener instances with action codes 0, 1 and 2. y then sizes the dialog window
 * and clears its background.
 */
package app.rating;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentHostCallback;

import app.config.AppConfig;

import in.pribetra.ifscode.activity.MainActivity;
import in.pribetra.ifscode.R;

public class AboutDialogFragment extends DialogFragment {

    /**
     * Package name that AboutDialogClickListener appends to the market details URI.
     */
    public static final String appPackage = MainActivity.packageName;

    @Override
    public final View q(ViewGroup container) {
        View dialogView;
        final FragmentHostCallback fragmentHost = host;
        // The activity comes from the fragment's host and is cast to AppCompatActivity to reach
        // its layout inflater.
        final AppCompatActivity activity = fragmentHost == null ? null : (AppCompatActivity) fragmentHost.activity;

        LayoutInflater inflater = activity.getLayoutInflater();
        dialogView = inflater.inflate(R.layout.dialog_update, container, false);

        TextView rateButton = dialogView.findViewById(R.id.button_rate);
        TextView changelogTitle = dialogView.findViewById(R.id.changelog_title);
        TextView changelogBody = dialogView.findViewById(R.id.changelog_body);
        TextView closeButton = dialogView.findViewById(R.id.button_later);
        ImageView closeIcon = dialogView.findViewById(R.id.close_icon);

        changelogTitle.setText(AppConfig.version);
        // Parsed as HTML so AppConfig.releaseNotes can carry markup.
        changelogBody.setText(Html.fromHtml(AppConfig.releaseNotes));

        rateButton.setOnClickListener(new AboutDialogClickListener(this, 0));
        closeButton.setOnClickListener(new AboutDialogClickListener(this, 1));

        // The close icon gets action 2, which AboutDialogClickListener handles the same way as the
        // close button's action 1.
        closeIcon.setOnClickListener(new AboutDialogClickListener(this, 2));

        return dialogView;
    }

    @Override
    public final void y() {
        super.y();
        // o0 is read after super.y(); while it is null, the window is left unchanged.
        final Dialog dialog = this.o0;
        if (dialog != null) {
            // -2 and 0 are the values of WRAP_CONTENT and Color.TRANSPARENT, the same settings
            // RateDialogFragment applies with named constants.
            dialog.getWindow().setLayout(-2, -2);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }
}
