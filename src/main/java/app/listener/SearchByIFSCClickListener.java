/*
 * Runs the search-by-IFSC screen's click actions, chosen by the action code. Code 0 runs the
 * screen's static search on its activity, and 1 copies the IFSC code. Code 2 builds and shares a
 * six-line text summary, 3 opens the prepared detail intent, and any other value toggles the
 * record in the favorites provider. The actions other than search read record fields such as
 * ifscCode, recordId and detailIntent from the activity, so they depend on a record having been
 * loaded first. The share and favorite steps mirror SearchByBankClickListener and use the same
 * column keys.
 */
package app.listener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.Toast;

import favorites.FavoritesContract;
import in.pribetra.ifscode.R;
import in.pribetra.ifscode.activity.SearchByIFSCActivity;

public final class SearchByIFSCClickListener implements View.OnClickListener {

    public final SearchByIFSCActivity activity;

    /**
     * Any value above 3, or below 0, reaches the favorite toggle.
     */
    public final int action;

    public SearchByIFSCClickListener(SearchByIFSCActivity activity, int i) {

        action = i;

        this.activity = activity;

    }

    @Override
    public final void onClick(View view) {

        switch (action) {

            case 0:

                // The search itself is done by the static SearchByIFSCActivity.search, which
                // receives the activity to work on.
                SearchByIFSCActivity.search(this.activity);

                return;

            case 1: {

                SearchByIFSCActivity activity = this.activity;

                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

                ClipData clipData = ClipData.newPlainText("IFSC", activity.ifscCode);

                clipboardManager.setPrimaryClip(clipData);

                Toast.makeText(activity, activity.getString(R.string.text_ToastCopy), Toast.LENGTH_SHORT).show();

                return;

            }

            case 2: {

                SearchByIFSCActivity activity1 = this.activity;
                // Each line is a localized header, a colon and a space, then the field, and the
                // lines are joined by newlines. A null field appears as the text null, as Java
                // string concatenation gives.
                activity1.shareText = activity1.getString(R.string.text_shareNameHeader) + ": " + activity1.bankName + "\n" + activity1.getString(R.string.text_shareBranchHeader) + ": " + activity1.branchName + "\n" + activity1.getString(R.string.text_shareIFSCHeader) + ": " + activity1.ifscCode + "\n" + activity1.getString(R.string.text_shareMICRHeader) + ": " + activity1.micrCode + "\n" + activity1.getString(R.string.text_shareAddressHeader) + ": " + activity1.address + "\n" + activity1.getString(R.string.text_shareContactHeader) + ": " + activity1.contactNumber;
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("text/plain");
                String str2 = activity1.shareText;
                intent2.putExtra("android.intent.extra.SUBJECT", activity1.getString(R.string.file_header));
                intent2.putExtra("android.intent.extra.TEXT", str2);
                activity1.startActivity(Intent.createChooser(intent2, activity1.getString(R.string.share_chooser_title_text)));

                return;

            }

            case 3: {

                SearchByIFSCActivity activity2 = this.activity;

                activity2.startActivity(activity2.detailIntent);

                return;

            }

            default: {

                SearchByIFSCActivity activity3 = this.activity;

                // Zero rows for recordId means the record is not a favorite yet, so it is
                // inserted; any row means it is deleted.
                activity3.favoriteCursor = activity3.getContentResolver().query(FavoritesContract.CONTENT_URI, activity3.COLUMNS, "_id=?", new String[]{activity3.recordId}, null);

                Cursor cursor = activity3.favoriteCursor;

                String string;

                if (cursor.getCount() == 0) {

                    ContentValues contentValues = new ContentValues();

                    contentValues.put("_id", activity3.recordId);
                    contentValues.put("bank", activity3.bankName);
                    contentValues.put("ifsc", activity3.ifscCode);
                    contentValues.put("micr_code", activity3.micrCode);
                    contentValues.put("branch", activity3.branchName);
                    contentValues.put("address", activity3.address);
                    contentValues.put("contact", activity3.contactNumber);
                    contentValues.put("city", activity3.cityName);
                    contentValues.put("district", activity3.districtName);
                    contentValues.put("state", activity3.stateName);
                    // The inserted row copies all ten record fields plus flag 1, under the same
                    // keys SearchByBankClickListener uses, so favorites from both screens share
                    // one row layout.
                    contentValues.put("flag", Integer.valueOf(1));

                    activity3.getContentResolver().insert(FavoritesContract.CONTENT_URI, contentValues);

                    activity3.favoriteButton.setImageResource(R.drawable.ic_action_favorite);

                    string = activity3.getString(R.string.text_AddToFavorites);

                } else {

                    activity3.getContentResolver().delete(FavoritesContract.CONTENT_URI, "_id = ?", new String[]{activity3.recordId});

                    activity3.favoriteButton.setImageResource(R.drawable.ic_action_not_favorite);

                    string = activity3.getString(R.string.text_RemoveFromFavorites);

                }

                // The cursor is needed only for its count and is closed once a branch has run. The
                // favoriteCursor field still refers to it.
                cursor.close();

                // The toast text is set by whichever branch ran: the added message on insert, the
                // removed message on delete.
                Toast.makeText(activity3, string, Toast.LENGTH_SHORT).show();

            }

        }

    }

}
