/*
 * Serves read-only queries on the branches table of the copied IFSC file. A URI is matched to its
 * index in URIS, and the same index picks its GROUP BY column. Everything else in the query comes
 * from the caller. The file is opened on the first query and the handle is kept. Insert, delete
 * and update always throw.
 */
package provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Read-only provider over the IFSC database that the splash screen copies to the database path.
 * Projection, selection, arguments and order come from the caller; each URI adds only its grouping.
 */
public final class IfscProvider extends ContentProvider {

    /**
     * Order matters: each URI's position is both its match code and its index into GROUP_BY, so
     * the two arrays must stay aligned.
     */
    private static final Uri[] URIS = {IfscContract.CONTENT_URI, IfscContract.BANKS_URI,
            IfscContract.STATE_URI, IfscContract.CITY_URI, IfscContract.BRANCH_URI, IfscContract.IFSC_URI};

    /** The GROUP BY column of each URI in URIS: one row a bank, a state, a city; none for branches. */
    private static final String[] GROUP_BY = {null, IfscContract.BANK, IfscContract.STATE,
            IfscContract.CITY, null, null};

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        for (int i = 0; i < URIS.length; i++) {
            // getPath gives "/banks" for BANKS_URI; dropping the slash leaves the "banks" path
            // that UriMatcher expects, matched to code 1.
            MATCHER.addURI(IfscContract.AUTHORITY, URIS[i].getPath().substring(1), i);
        }
    }

    private SQLiteDatabase database;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = MATCHER.match(uri);
        if (match == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // Opened on the first query, once the splash screen has copied the file.
        if (database == null) {
            // If the file is not there yet, openDatabase throws, database stays null, and the next
            // query tries again.
            database = SQLiteDatabase.openDatabase(getContext().getDatabasePath(IfscContract.DATABASE).getPath(),
                    null, SQLiteDatabase.OPEN_READONLY);
        }
        // For BANKS_URI with projection {bank}, this returns one row for each distinct bank.
        // BRANCH_URI and IFSC_URI add no grouping, so they differ from CONTENT_URI only in what
        // the caller selects.
        return database.query(IfscContract.TABLE, projection, selection, selectionArgs, GROUP_BY[match], null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }
}
