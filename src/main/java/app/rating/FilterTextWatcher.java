/*
 * Refilters an ArrayAdapter as the user types in an EditText. Only afterTextChanged acts: it reads
 * the input's full current text and passes it to the adapter's filter, so every edit filters
 * against the whole query rather than the changed span.
 */
package app.rating;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;

public final class FilterTextWatcher implements TextWatcher {
    public final ArrayAdapter adapter;
    public final EditText input;

    public FilterTextWatcher(ArrayAdapter adapter, EditText input) {
        this.adapter = adapter;
        this.input = input;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        this.adapter.getFilter().filter(this.input.getText().toString());
    }
}
