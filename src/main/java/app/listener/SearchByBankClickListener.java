/*
 * Runs the search-by-bank screen's click actions, chosen by the action code given at construction.
 * Codes 0, 1, 6 and the default reshow the city, branch, bank and state dialogs stored on the
 * activity. Code 2 opens the prepared detail intent, 3 copies the IFSC code, 4 builds and shares a
 * text summary, and 5 toggles the record in the favorites provider. Every action reads fields that
 * the pick callbacks fill, so each depends on the matching pick step having run first.
 */
package app.listener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import favorites.FavoritesContract;
import in.pribetra.ifscode.R;
import in.pribetra.ifscode.activity.SearchByBankActivity;

public final class SearchByBankClickListener implements View.OnClickListener {

    public final SearchByBankActivity activity;

    /**
     * Codes in use are 0 city, 1 branch, 2 detail, 3 copy, 4 share, 5 favorite and 6 bank. Every
     * other value, such as the 7 passed by BankPickCallback, shows the state dialog.
     */
    public final int action;

    public SearchByBankClickListener(SearchByBankActivity activity, int i) {

        action = i;

        this.activity = activity;

    }

    @Override
    public final void onClick(View view) {

        switch (action) {

            case 0:

                // The dialogs are created by the pick callbacks. This only reshows the stored one,
                // which keeps its list until a new pick rebuilds it.
                activity.cityPicker.show();

                return;

            case 1:

                activity.branchPicker.show();

                return;

            case 2:

                // detailIntent is the intent LocationPickCallback kind 0 built for the last picked
                // branch.
                activity.startActivity(activity.detailIntent);

                return;

            case 3: {

                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

                // The clip label is IFSC, and the clip text is the ifscCode field of the last
                // loaded record.
                ClipData clipData = ClipData.newPlainText("IFSC", activity.ifscCode);

                clipboardManager.setPrimaryClip(clipData);

                Toast.makeText(activity, activity.getString(R.string.text_ToastCopy), Toast.LENGTH_SHORT).show();

                return;

            }

            case 4: {

                // The summary has six lines, each made of a localized header, a colon and a space,
                // then the field: bank, branch, IFSC, MICR, address and contact. It is stored in
                // shareText before sending, so the field keeps the last shared text.
                activity.shareText = activity.getString(R.string.text_shareNameHeader) + ": " + activity.bankName + "\n" + activity.getString(R.string.text_shareBranchHeader) + ": " + activity.branchName + "\n" + activity.getString(R.string.text_shareIFSCHeader) + ": " + activity.ifscCode + "\n" + activity.getString(R.string.text_shareMICRHeader) + ": " + activity.micrCode + "\n" + activity.getString(R.string.text_shareAddressHeader) + ": " + activity.address + "\n" + activity.getString(R.string.text_shareContactHeader) + ": " + activity.contactNumber;

                Intent intent = new Intent("android.intent.action.SEND");

                intent.setType("text/plain");

                String text = activity.shareText;

                intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.file_header));

                intent.putExtra("android.intent.extra.TEXT", text);

                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_chooser_title_text)));

                return;

            }

            case 5: {

                ContentResolver contentResolver = activity.getContentResolver();

                Uri favoritesUri = FavoritesContract.CONTENT_URI;

                // The lookup is keyed by recordId, the _id that LocationPickCallback set for the
                // last picked branch.
                activity.favoriteCursor = contentResolver.query(favoritesUri, activity.COLUMNS, "_id=?", new String[]{activity.recordId}, null);

                int messageId;

                // If no row exists, a full copy of the branch fields is inserted with flag 1.
                // Otherwise the row is deleted. The icon and the toast follow whichever branch
                // ran. The cursor is closed once counted.
                if (activity.favoriteCursor.getCount() == 0) {

                    ContentValues contentValues = new ContentValues();

                    contentValues.put("_id", activity.recordId);
                    contentValues.put("bank", activity.bankName);
                    contentValues.put("ifsc", activity.ifscCode);
                    contentValues.put("micr_code", activity.micrCode);
                    contentValues.put("branch", activity.branchName);
                    contentValues.put("address", activity.address);
                    contentValues.put("contact", activity.contactNumber);
                    contentValues.put("city", activity.cityName);
                    contentValues.put("district", activity.districtName);
                    contentValues.put("state", activity.stateName);
                    // flag is stored as 1 on every row this action inserts.
                    contentValues.put("flag", Integer.valueOf(1));

                    activity.getContentResolver().insert(favoritesUri, contentValues);

                    activity.favoriteButton.setImageResource(R.drawable.ic_action_favorite);

                    messageId = R.string.text_AddToFavorites;

                } else {

                    // Delete uses the same _id key as the lookup, so repeated clicks alternate
                    // between adding and removing the record.
                    activity.getContentResolver().delete(favoritesUri, "_id = ?", new String[]{activity.recordId});

                    activity.favoriteButton.setImageResource(R.drawable.ic_action_not_favorite);

                    messageId = R.string.text_RemoveFromFavorites;

                }

                activity.favoriteCursor.close();

                Toast.makeText(activity, activity.getString(messageId), Toast.LENGTH_SHORT).show();

                return;

            }

            case 6:

                activity.bankPicker.show();

                return;

            default:

                activity.statePicker.show();

        }

    }

}
