/*
 * Opens one of the app's screens from the main menu, chosen by the action code. Code 0 opens
 * search by bank, 1 search by IFSC, 2 favourites, 3 about, and any other value universal search.
 * Each click starts a new activity from MainActivity and passes no extras.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import in.pribetra.ifscode.activity.AboutActivity;
import in.pribetra.ifscode.activity.FavouriteActivity;
import in.pribetra.ifscode.activity.MainActivity;
import in.pribetra.ifscode.activity.SearchByBankActivity;
import in.pribetra.ifscode.activity.SearchByIFSCActivity;
import in.pribetra.ifscode.activity.UniversalSearchActivity;

public final class MainNavListener implements View.OnClickListener {

    public final MainActivity activity;

    /**
     * Any value outside 0 to 3, negative ones included, opens UniversalSearchActivity.
     */
    public final int action;

    public MainNavListener(MainActivity activity, int i) {

        action = i;

        this.activity = activity;

    }

    @Override
    public final void onClick(View view) {

        switch (action) {

            case 0:

                activity.startActivity(new Intent(activity, SearchByBankActivity.class));

                return;

            case 1:

                activity.startActivity(new Intent(activity, SearchByIFSCActivity.class));

                return;

            case 2:

                activity.startActivity(new Intent(activity, FavouriteActivity.class));

                return;

            case 3:

                activity.startActivity(new Intent(activity, AboutActivity.class));

                return;

            default:

                activity.startActivity(new Intent(activity, UniversalSearchActivity.class));

        }

    }

}
