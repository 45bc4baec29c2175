/*
 * A click listener that dismisses the dialog it was built with, whichever view was clicked.
 */
package compat;

import android.view.View;

import app.rating.SearchableListDialog;

/**
 * The cancel text of the searchable list: closes the dialog.
 */
public final class ClickDispatcher implements View.OnClickListener {

    public final SearchableListDialog dialog;

    public ClickDispatcher(SearchableListDialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
