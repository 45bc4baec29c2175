/*
 * Clears the favourites store through its provider, then has the owning activity load its list
 * again.
 */
package listener;

import android.content.DialogInterface;

import favorites.FavoritesContract;
import in.pribetra.ifscode.activity.FavouriteActivity;

/**
 * The "Yes" button of the favourites' delete dialog: deletes every favourite and reloads the list.
 */
public final class DeleteFavouritesListener implements DialogInterface.OnClickListener {

    public final FavouriteActivity activity;

    public DeleteFavouritesListener(FavouriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.getContentResolver().delete(FavoritesContract.CONTENT_URI, null, null);
        // restartLoader drops the loader with id 101 and starts a new one, with the activity as
        // its callbacks.
        activity.getLoaderManager().restartLoader(101, null, activity);
    }
}
