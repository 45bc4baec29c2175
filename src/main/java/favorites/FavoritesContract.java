/*
 * Names the favourites provider's authority, the content URI its callers use, and the one column
 * it adds to the branch columns.
 */
package favorites;

import android.net.Uri;

/**
 * The favourites store: copies of branch rows under their own _id, with the columns of the
 * branches table (provider.IfscContract) plus FLAG.
 */
public final class FavoritesContract {

    public static final String AUTHORITY = "in.pribetra.ifscode.favorites";

    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/favorites");

    public static final String FLAG = "flag";

    private FavoritesContract() {
    }
}
