package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.rating.SearchableListDialog;

/**
 * Shows the soft keyboard for the searchable list's search field.
 */
public final class lo implements Runnable {

    public final SearchableListDialog dialog;

    public final EditText input;

    public lo(SearchableListDialog dialog, EditText input, int kind, boolean forced) {
        this.dialog = dialog;
        this.input = input;
    }

    @Override
    public final void run() {
        InputMethodManager manager = (InputMethodManager) dialog.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
    }
}
