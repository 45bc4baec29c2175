/*
 * Handles a tap in the searchable list dialog: it records the position, passes the row to the
 * dialog's callback and closes the dialog.
 */
package listeners;

import android.view.View;
import android.widget.AdapterView;

import app.rating.SearchableListDialog;

/**
 * A tapped row of the searchable list: its text and position go to the dialog's callback, and the
 * dialog closes.
 */
public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {

    public final SearchableListDialog dialog;

    public ItemClickDispatcher(SearchableListDialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.selectedIndex = position;
        // selectedIndex is set first, so it already holds the position while the callback runs.
        // String.valueOf turns a null row into "null".
        dialog.callback.onItemPicked(String.valueOf(parent.getItemAtPosition(position)), position);
        dialog.dismiss();
    }
}
