/*
 * Searchable list picker built on AlertDialog. The caller sets callback, cancelable and
 * focusSearch, then calls show. show inflates the layout, binds items to an ArrayAdapter, attaches
 * a FilterTextWatcher to the search box and dispatchers for item and title clicks, and stores the
 * AlertDialog. dismiss hides the keyboard and closes that stored dialog. show reads cancelable and
 * focusSearch once, so changes made afterwards do not affect a dialog already shown.
 */
package app.rating;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;


import compat.ClickDispatcher;

import java.util.ArrayList;

import listeners.ItemClickDispatcher;

import picker.OnItemPickedListener;
import in.pribetra.ifscode.R;

public final class SearchableListDialog {

    public final Activity activity;
    /**
     * Passed unchanged to the ArrayAdapter that show creates.
     */
    public final ArrayList items;
    public final String message;
    public final String title;
    public int selectedIndex;
    /**
     * Null until show runs; dismiss checks it, so calling dismiss before show only attempts to
     * hide the keyboard.
     */
    public AlertDialog dialog;

    public OnItemPickedListener callback;
    public boolean cancelable = false;
    public boolean focusSearch = false;


    public SearchableListDialog(Activity activity, ArrayList items, String message, String title) {
        this.items = items;
        this.activity = activity;
        this.message = message;
        this.title = title;
    }

    public final void dismiss() {
        // Hiding the keyboard is best effort. With no focused view, getCurrentFocus returns null
        // and the exception is swallowed so the dialog still closes.
        try {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception ignored) {
        }

        if (this.dialog != null) {
            this.dialog.dismiss();
        }

    }

    public final void show() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        View dialogView = this.activity.getLayoutInflater().inflate(R.layout.dialog_searchable_list, null);

        final TextView popupTitle = dialogView.findViewById(R.id.list_title);
        final TextView popupMessage = dialogView.findViewById(R.id.list_message);
        popupTitle.setText(this.title);
        popupMessage.setText(this.message);
        final ListView list = dialogView.findViewById(R.id.list_items);
        final EditText input = dialogView.findViewById(R.id.list_search);
        if (this.focusSearch) {
            input.requestFocus();
            // After focus is requested on the search field, ShowKeyboardRunnable is posted to run
            // 200 ms later.
            input.postDelayed(new ShowKeyboardRunnable(this, input), 200L);
        }

        final ArrayAdapter adapter = new ArrayAdapter<>(this.activity, R.layout.item_searchable_list, this.items);
        list.setAdapter(adapter);
        builder.setView(dialogView);
        this.dialog = builder.create();
        this.dialog.getWindow().getAttributes().windowAnimations = 0;


        // The dispatchers receive this dialog instance together with the codes 2 and 4.
        list.setOnItemClickListener(new ItemClickDispatcher(this, 2));
        input.addTextChangedListener(new FilterTextWatcher(adapter, input));
        popupTitle.setOnClickListener(new ClickDispatcher(this, 4));
        // One flag drives both back-key cancelling and touch-outside cancelling, and it defaults
        // to false.
        this.dialog.setCancelable(cancelable);
        this.dialog.setCanceledOnTouchOutside(cancelable);
        this.dialog.show();
    }
}
