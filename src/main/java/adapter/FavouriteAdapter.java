/*
 * Shows favourite rows with all of ResultsAdapter's binding and tap handling; only the row layout
 * it inflates differs.
 */
package adapter;

import app.rating.ItemChangeListener;
import in.pribetra.ifscode.R;

import java.util.List;

/**
 * The favourites: the rows of the results list in the favourites' own item layout.
 */
public final class FavouriteAdapter extends ResultsAdapter {

    public FavouriteAdapter(List records, ItemChangeListener listener) {
        // Goes through the package-private constructor, which the public ResultsAdapter
        // constructor also uses with the results layout.
        super(records, listener, R.layout.item_favourite);
    }
}
