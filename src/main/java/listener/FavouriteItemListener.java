/*
 * Turns a tapped favourite into a DetailActivity start, copying the record's fields into intent
 * extras keyed by the branch column names.
 */
package listener;

import android.content.Intent;

import app.model.IfscRecord;
import app.rating.ItemChangeListener;
import in.pribetra.ifscode.activity.DetailActivity;
import in.pribetra.ifscode.activity.FavouriteActivity;

/**
 * The favourites list's item listener: opens DetailActivity for the tapped favourite, with the
 * same extras as the search screens.
 */
public final class FavouriteItemListener implements ItemChangeListener {

    public final FavouriteActivity activity;

    public FavouriteItemListener(FavouriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChanged(int index) {
        // The index is a position in activity.favourites, and every entry there must be an
        // IfscRecord, or the cast throws ClassCastException.
        IfscRecord record = (IfscRecord) activity.favourites.get(index);
        // The intent is stored in the activity's own field, replacing any earlier one.
        activity.intent = new Intent(activity, DetailActivity.class);
        // The extra keys are the table's column names, so DetailActivity reads a favourite the
        // same way it reads a search result.
        activity.intent.putExtra("_id", record.id);
        activity.intent.putExtra("bank", record.bank);
        activity.intent.putExtra("branch", record.branch);
        activity.intent.putExtra("ifsc", record.ifsc);
        activity.intent.putExtra("micr_code", record.micrCode);
        activity.intent.putExtra("state", record.state);
        activity.intent.putExtra("district", record.district);
        activity.intent.putExtra("city", record.city);
        activity.intent.putExtra("contact", record.contact);
        activity.intent.putExtra("address", record.address);
        activity.startActivity(activity.intent);
    }
}
