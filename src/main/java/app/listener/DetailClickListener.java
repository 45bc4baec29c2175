/*
 * Performs the detail screen's button actions, chosen by the action code given at construction.
 * Code 0 shares the activity's shareText as plain text through a chooser. Codes 1 and 2 copy the
 * IFSC and MICR codes to the clipboard, and 3 opens the dialer on contactNumber. Any other value
 * opens a map search for the branch. Every action reads fields already set on DetailActivity and
 * writes none of them.
 */
package app.listener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import in.pribetra.ifscode.R;
import in.pribetra.ifscode.activity.DetailActivity;

public final class DetailClickListener implements View.OnClickListener {

    public final DetailActivity activity;

    public final int action;

    public DetailClickListener(DetailActivity activity, int i) {

        action = i;

        this.activity = activity;

    }

    @Override
    public final void onClick(View view) {

        switch (action) {

            case 0: {

                Intent intent = new Intent("android.intent.action.SEND");

                intent.setType("text/plain");

                // shareText is read here, not built, so the activity must fill it before this
                // button is used.
                String text = activity.shareText;

                intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.file_header));

                intent.putExtra("android.intent.extra.TEXT", text);

                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_chooser_title_text)));

                return;

            }

            case 1: {

                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

                ClipData clipData = ClipData.newPlainText("IFSC", activity.ifscCode);

                // getSystemService can return null. In that case the copy is skipped while the
                // toast still shows.
                if (clipboardManager != null) {

                    clipboardManager.setPrimaryClip(clipData);

                }

                Toast.makeText(activity, activity.getString(R.string.text_ToastCopy), Toast.LENGTH_SHORT).show();

                return;

            }

            case 2: {

                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

                ClipData clipData = ClipData.newPlainText("MICR Code", activity.micrCode);

                if (clipboardManager != null) {

                    clipboardManager.setPrimaryClip(clipData);

                }

                Toast.makeText(activity, activity.getString(R.string.text_MicrCopied), Toast.LENGTH_SHORT).show();

                return;

            }

            case 3: {

                Intent intent = new Intent("android.intent.action.DIAL");

                // ACTION_DIAL only fills the dialer with tel: followed by the number; the user
                // still has to place the call.
                intent.setData(Uri.parse("tel:" + activity.contactNumber));

                activity.startActivity(intent);

                return;

            }

            default: {

                // The fields are joined with spaces and encoded as one query value, so an
                // ampersand, hash or question mark stays in it. For example, bank A, branch B and
                // city C give q=A%20B%20C.
                String mapUri = "http://maps.google.com/maps?q=" + Uri.encode(activity.bankName + " " + activity.branchName + " " + activity.cityName);

                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(mapUri)));

            }

        }

    }

}
