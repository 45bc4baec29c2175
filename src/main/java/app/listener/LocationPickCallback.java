/*
 * Handles picks from the state and branch dialogs of the search-by-bank screen. Any kind other
 * than 0 takes a picked state, queries cities for the chosen bank and state, and opens a city
 * dialog whose picks go to BankPickCallback kind 1. Kind 0 takes a picked branch and builds the
 * detail URI from the list position. It then reloads the full branch record and copies its columns
 * into the activity's fields and result views. It also prepares the intent for DetailActivity and
 * sets the favorite icon by checking the favorites provider. The share, copy, detail and favorite
 * actions of SearchByBankClickListener later read these fields.
 */
package app.listener;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import app.rating.SearchableListDialog;
import favorites.FavoritesContract;
import in.pribetra.ifscode.R;
import in.pribetra.ifscode.activity.DetailActivity;
import in.pribetra.ifscode.activity.SearchByBankActivity;
import picker.OnItemPickedListener;
import provider.IfscContract;

import java.util.ArrayList;

public final class LocationPickCallback implements OnItemPickedListener {

    public final SearchByBankActivity activity;

    /**
     * 0 means a branch was picked; any other value means a state was picked.
     */
    public final int kind;

    public LocationPickCallback(SearchByBankActivity activity, int i) {

        kind = i;

        this.activity = activity;

    }

    @Override
    public final void onItemPicked(String string, int index) {

        switch (kind) {

            case 0: {

                SearchByBankActivity activity = this.activity;

                activity.branchView.setText(string);

                // index is the position in the branch list, not a row id from a query. An index of
                // 2 gives CONTENT_URI followed by /2.
                activity.detailUri = ContentUris.withAppendedId(IfscContract.CONTENT_URI, (long) index);

                // reveal the result section
                activity.findViewById(R.id.result_section).setVisibility(View.VISIBLE);

                String bank = activity.bankView.getText().toString();
                String state = activity.stateView.getText().toString();
                String city = activity.cityView.getText().toString();
                String branch = activity.branchView.getText().toString();

                // The record is fetched again by LIKE on the four whole displayed texts, not by
                // index, so a branch whose name stands inside another's is itself found. Only the
                // first row returned is used.
                Cursor cursor = activity.getContentResolver().query(
                        IfscContract.BRANCH_URI,
                        null,
                        "bank like ? and state like ? and city like ? and branch like ?",
                        new String[]{bank, state, city, branch},
                        null);

                if (activity.detailUri != null) {

                    // If the query returns no row, the fields and views keep the values from any
                    // earlier pick, even though the result section is already shown.
                    if (cursor != null && cursor.moveToFirst()) {

                        // Every column is read with getColumnIndexOrThrow. A record source lacking
                        // any of these ten columns throws IllegalArgumentException rather than
                        // leaving a field null.
                        activity.recordId = cursor.getString(cursor.getColumnIndexOrThrow("_id"));

                        activity.bankName = cursor.getString(cursor.getColumnIndexOrThrow("bank"));
                        activity.branchName = cursor.getString(cursor.getColumnIndexOrThrow("branch"));
                        activity.ifscCode = cursor.getString(cursor.getColumnIndexOrThrow("ifsc"));
                        activity.micrCode = cursor.getString(cursor.getColumnIndexOrThrow("micr_code"));
                        activity.stateName = cursor.getString(cursor.getColumnIndexOrThrow("state"));

                        activity.districtName = cursor.getString(cursor.getColumnIndexOrThrow("district"));
                        activity.cityName = cursor.getString(cursor.getColumnIndexOrThrow("city"));
                        activity.contactNumber = cursor.getString(cursor.getColumnIndexOrThrow("contact"));
                        activity.address = cursor.getString(cursor.getColumnIndexOrThrow("address"));

                        activity.ifscText.setText(activity.ifscCode);
                        activity.bankText.setText(activity.bankName);
                        activity.branchText.setText(activity.branchName);

                        // A new intent is built on each branch pick, so the detail action carries
                        // the most recently loaded record. Its ten extras use the same keys as the
                        // columns.
                        activity.detailIntent = new Intent(activity, DetailActivity.class);
                        activity.detailIntent.putExtra("_id", activity.recordId);
                        activity.detailIntent.putExtra("bank", activity.bankName);
                        activity.detailIntent.putExtra("branch", activity.branchName);
                        activity.detailIntent.putExtra("ifsc", activity.ifscCode);
                        activity.detailIntent.putExtra("micr_code", activity.micrCode);
                        activity.detailIntent.putExtra("state", activity.stateName);
                        activity.detailIntent.putExtra("district", activity.districtName);
                        activity.detailIntent.putExtra("city", activity.cityName);
                        activity.detailIntent.putExtra("contact", activity.contactNumber);
                        activity.detailIntent.putExtra("address", activity.address);

                        // The favorite lookup is keyed by the record's _id, the same key
                        // SearchByBankClickListener action 5 inserts and deletes by. The icon
                        // therefore matches what a later toggle will do.
                        activity.favoriteCursor = activity.getContentResolver().query(FavoritesContract.CONTENT_URI, activity.COLUMNS, "_id=?", new String[]{activity.recordId}, null);

                        Cursor cursor2 = activity.favoriteCursor;

                        if (cursor2.getCount() == 0) {

                            activity.favoriteButton.setImageResource(R.drawable.ic_action_not_favorite);

                        } else {

                            activity.favoriteButton.setImageResource(R.drawable.ic_action_favorite);

                        }

                        // The favorites cursor is needed only for its count, so it is closed right
                        // away. The field still refers to the closed cursor.
                        activity.favoriteCursor.close();

                    }
                }

                // The branch cursor is closed whether or not a row matched.
                if (cursor != null) {
                    cursor.close();
                }

                return;

            }

            default: {

                SearchByBankActivity activity1 = this.activity;

                activity1.stateView.setText(string);

                // cityView is bound only when a state is picked. BankPickCallback kind 1 writes
                // the picked city into it.
                activity1.cityView = (TextView) activity1.findViewById(R.id.tv_city);

                activity1.findViewById(R.id.view_city).setVisibility(View.VISIBLE);

                String[] columns = new String[]{"_id", "bank", "state", "city"};

                String bank = activity1.bankView.getText().toString();
                String state = activity1.stateView.getText().toString();

                // Cities are filtered by LIKE on the whole bank and state texts. Each returned row
                // adds one list entry, duplicates included.
                Cursor cursor = activity1.getContentResolver().query(
                        IfscContract.CITY_URI,
                        columns,
                        "bank like ? and state like ?",
                        new String[]{bank, state},
                        null);

                ArrayList<String> cities = new ArrayList<>();

                cursor.moveToFirst();

                while (!cursor.isAfterLast()) {

                    cities.add(cursor.getString(cursor.getColumnIndexOrThrow("city")));

                    cursor.moveToNext();

                }

                cursor.close();

                activity1.cityPicker = new SearchableListDialog(activity1, cities, activity1.getString(R.string.select_city), activity1.getString(R.string.dialog_cancel));

                activity1.cityPicker.cancelable = true;

                activity1.cityPicker.focusSearch = false;

                // City picks go to BankPickCallback kind 1, which builds the branch dialog. Along
                // bank, state, city and branch, the callbacks alternate between the two classes.
                activity1.cityPicker.callback = new BankPickCallback(activity1, 1);

                // Action 0 makes a tap on the city row reshow this cityPicker.
                activity1.findViewById(R.id.view_city).setOnClickListener(new SearchByBankClickListener(activity1, 0));

                activity1.cityPicker.show();

            }

        }

    }

}
