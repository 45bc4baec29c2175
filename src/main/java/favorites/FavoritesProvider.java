/*
 * Stores favourites in favorites.sqlite, which an SQLiteOpenHelper creates on first use with a
 * single table. Query reads that table and registers the cursor for change notices on the
 * requested URI. Insert and delete notify that same URI, so open cursors reload. Update always
 * throws.
 */
package favorites;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Keeps the favourites in a database of their own, since the splash screen overwrites ifsc.sqlite
 * at every start. Query, insert and delete pass the caller's arguments through.
 */
public final class FavoritesProvider extends ContentProvider {

    private static final String TABLE = "favorites";

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // This only builds the helper; the file and table are created on the first
        // getReadableDatabase or getWritableDatabase call, through onCreate below.
        helper = new SQLiteOpenHelper(getContext(), "favorites.sqlite", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // _id INTEGER PRIMARY KEY is the rowid, so an inserted branch keeps its own _id,
                // and inserting an _id that is already present fails.
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY, bank TEXT, ifsc TEXT,"
                        + " micr_code TEXT, branch TEXT, address TEXT, contact TEXT, city TEXT, district TEXT,"
                        + " state TEXT, " + FavoritesContract.FLAG + " INTEGER)");
            }

            // This runs only when the version passed above is higher than the file's, so with
            // version 1 it never runs.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // No URI is matched, so any URI of this authority reads the whole favorites table,
        // filtered and ordered as the caller asks.
        Cursor cursor = helper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
        // A CursorLoader on this URI reloads when a favourite is added or removed.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert(TABLE, null, values);
        // SQLiteDatabase.insert returns -1 on failure, such as a duplicate _id, instead of
        // throwing, and nothing is notified then.
        if (id < 0) {
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        // A row stored with _id 42 gives the caller's URI with /42 appended.
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
        // This notifies even when no row was deleted; a null selection deletes every row.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("favourites are added and removed, not changed");
    }
}
