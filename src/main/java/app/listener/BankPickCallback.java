/*
 * Handles picks from the bank and city dialogs of the search-by-bank screen and builds the next
 * dialog in the chain. Kind 0 takes a picked bank, queries its states, and opens a state dialog
 * whose picks go to LocationPickCallback kind 1. Any other kind takes a picked city, queries its
 * branches, and opens a branch dialog whose picks go to LocationPickCallback kind 0. Each step
 * writes the picked text into the activity's view and then reads it back as a query argument. The
 * new dialog is stored on the activity so a tap on the matching row can reopen it.
 */
package app.listener;

import android.database.Cursor;
import android.view.View;
import android.widget.TextView;


import app.rating.SearchableListDialog;
import in.pribetra.ifscode.R;
import in.pribetra.ifscode.activity.SearchByBankActivity;
import picker.OnItemPickedListener;
import provider.IfscContract;

import java.util.ArrayList;

public final class BankPickCallback implements OnItemPickedListener {

    public final SearchByBankActivity activity;

    /**
     * 0 means a bank was picked; every other value means a city was picked.
     */
    public final int kind;

    public BankPickCallback(SearchByBankActivity activity, int i) {

        kind = i;

        this.activity = activity;

    }

    @Override
    public final void onItemPicked(String str, int index) {

        switch (kind) {

            case 0: {

                SearchByBankActivity activity = this.activity;

                activity.bankView.setText(str);

                // stateView is looked up only here, so it stays unset until a bank has been
                // picked. Later steps in the chain read its text.
                activity.stateView = (TextView) activity.findViewById(R.id.tv_state);

                activity.findViewById(R.id.view_state).setVisibility(View.VISIBLE);

                // The bank argument gets a trailing %, which makes it a prefix match. Picking ABC
                // passes ABC%, which also matches rows whose bank starts with ABC and continues
                // with more text.
                Cursor cursor = activity.getContentResolver().query(IfscContract.STATE_URI,
                        new String[]{"_id", "bank", "state"},
                        "bank like ?",
                        new String[]{activity.bankView.getText().toString() + "%"},
                        null);

                ArrayList<String> states = new ArrayList<>();

                // On an empty result moveToFirst finds no row and isAfterLast is already true. The
                // list then stays empty, and an empty dialog is still shown.
                cursor.moveToFirst();

                while (!cursor.isAfterLast()) {

                    // Each returned row adds one entry, so a repeated state name appears as
                    // repeated entries.
                    states.add(cursor.getString(cursor.getColumnIndexOrThrow("state")));

                    cursor.moveToNext();

                }

                cursor.close();

                activity.statePicker = new SearchableListDialog(activity, states, activity.getString(R.string.select_state), activity.getString(R.string.dialog_cancel));

                activity.statePicker.cancelable = true;

                activity.statePicker.focusSearch = false;

                activity.statePicker.callback = new LocationPickCallback(activity, 1);

                // Action 7 reaches the default case of SearchByBankClickListener, which reshows
                // statePicker. A tap on the state row therefore reopens this same dialog rather
                // than building a new one.
                activity.findViewById(R.id.view_state).setOnClickListener(new SearchByBankClickListener(activity, 7));

                activity.statePicker.show();

                return;

            }

            default: {

                SearchByBankActivity activity2 = this.activity;

                activity2.cityView.setText(str);

                // branchView is bound only now. LocationPickCallback kind 0 later writes the
                // picked branch into it and reads it back for the record query.
                activity2.branchView = (TextView) activity2.findViewById(R.id.tv_branch);

                activity2.findViewById(R.id.view_branch).setVisibility(View.VISIBLE);

                String[] columns = new String[]{"_id", "bank", "state", "city", "branch"};

                String bank = activity2.bankView.getText().toString();
                String state = activity2.stateView.getText().toString();
                String city = activity2.cityView.getText().toString();

                // Branches are filtered by the whole bank, state and city texts, so a name that
                // stands inside another (Mumbai, Navi Mumbai) lists only its own branches. The list
                // position passed back on a pick becomes the id appended to the detail URI.
                Cursor cursor = activity2.getContentResolver().query(

                        IfscContract.BRANCH_URI,

                        columns,

                        "bank like ? and state like ? and city like ?",

                        new String[]{bank, state, city},

                        null);

                ArrayList<String> branches = new ArrayList<>();

                cursor.moveToFirst();

                while (!cursor.isAfterLast()) {

                    branches.add(cursor.getString(cursor.getColumnIndexOrThrow("branch")));

                    cursor.moveToNext();

                }

                cursor.close();

                activity2.branchPicker = new SearchableListDialog(activity2, branches, activity2.getString(R.string.select_branch), activity2.getString(R.string.dialog_cancel));

                activity2.branchPicker.cancelable = true;

                activity2.branchPicker.focusSearch = false;

                activity2.branchPicker.callback = new LocationPickCallback(activity2, 0);

                // Action 1 makes a tap on the branch row reshow this branchPicker.
                activity2.findViewById(R.id.view_branch).setOnClickListener(new SearchByBankClickListener(activity2, 1));

                activity2.branchPicker.show();

            }

        }

    }

}
