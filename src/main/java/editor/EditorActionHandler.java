/*
 * Handles the keyboard's search action for two screens. It ignores every other action; for search,
 * it calls a static search method on the activity that kind selects. Returning true reports the
 * action as consumed.
 */
package editor;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import in.pribetra.ifscode.activity.SearchByIFSCActivity;
import in.pribetra.ifscode.activity.UniversalSearchActivity;

/**
 * The search key of a search field. kind 1 is the IFSC field of SearchByIFSCActivity, any other
 * the free-text field of UniversalSearchActivity.
 */
public final class EditorActionHandler implements TextView.OnEditorActionListener {

    public final Object activity;

    public final int kind;

    public EditorActionHandler(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Any other action returns false and is left to default handling; the key event is never
        // consulted.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        if (kind == 1) {
            // The cast throws ClassCastException when kind and the activity's actual type
            // disagree.
            SearchByIFSCActivity.search((SearchByIFSCActivity) activity);
        } else {
            UniversalSearchActivity.performSearch((UniversalSearchActivity) activity);
        }
        return true;
    }
}
