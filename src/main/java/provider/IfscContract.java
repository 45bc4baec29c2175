/*
 * Gathers the names that IfscProvider and its callers share: the authority, the database file and
 * table, six URIs that IfscProvider maps to a grouping each, and the three grouping columns.
 */
package provider;

import android.net.Uri;

/**
 * The IFSC database as its callers read it: one URI for each way of listing the branches table,
 * and the columns those URIs group by.
 */
public final class IfscContract {

    /**
     * IfscProvider's UriMatcher registers every path under this authority, so a URI with any other
     * authority matches nothing there.
     */
    public static final String AUTHORITY = "in.pribetra.ifscode.provider";

    /** The file that SplashScreen.copyDatabase copies from the assets, and its one table. */
    public static final String DATABASE = "ifsc.sqlite";
    /**
     * Every URI queries this one table; only the grouping differs.
     */
    public static final String TABLE = "branches";

    /** Every branch. */
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/branches");
    /** One row a bank. */
    public static final Uri BANKS_URI = Uri.parse("content://" + AUTHORITY + "/banks");
    /** One row a state within the selection. */
    public static final Uri STATE_URI = Uri.parse("content://" + AUTHORITY + "/states");
    /** One row a city within the selection. */
    public static final Uri CITY_URI = Uri.parse("content://" + AUTHORITY + "/cities");
    /** The branches within the selection. */
    public static final Uri BRANCH_URI = Uri.parse("content://" + AUTHORITY + "/branch");
    /** The rows of the selection, an exact "ifsc = ?" as the IFSC search asks. */
    public static final Uri IFSC_URI = Uri.parse("content://" + AUTHORITY + "/ifsc");

    /**
     * IfscProvider's GROUP_BY uses these three names, so they must equal column names in the
     * branches table.
     */
    public static final String BANK = "bank";
    public static final String CITY = "city";
    public static final String STATE = "state";

    private IfscContract() {
    }
}
