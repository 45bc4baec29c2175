/*
 * A task that looks up the input method service through the dialog's activity and asks it to show
 * the soft keyboard for one text field. It keeps the dialog and the field from construction, so it
 * can be posted and run later.
 */
package app.rating;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows the soft keyboard for the searchable list's search field.
 */
public final class ShowKeyboardRunnable implements Runnable {

    public final SearchableListDialog dialog;

    public final EditText input;

    public ShowKeyboardRunnable(SearchableListDialog dialog, EditText input) {
        this.dialog = dialog;
        this.input = input;
    }

    @Override
    public final void run() {
        InputMethodManager manager = (InputMethodManager) dialog.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request as not explicitly made by the user, so the system may
        // ignore it.
        manager.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
    }
}
