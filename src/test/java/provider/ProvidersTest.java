/*
 * Queries the app's two content providers over the database that is copied into place at app
 * start. The IFSC provider returns whole branches or one row per bank, state, city or branch for a
 * caller's selection, and the favourites provider supports insert, query and delete. column runs
 * one query, collects one named column and closes the cursor each time. The counts and names all
 * rely on the twelve branches copied before each test.
 */
package provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import favorites.FavoritesContract;

import in.pribetra.ifscode.activity.SplashScreen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {

    private ContentResolver resolver;

    @Before
    public void copyDatabaseAsTheSplashDoes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Runs before every test, so favourites added in one test are absent in the others.
        SplashScreen.copyDatabase(null, app);
        resolver = app.getContentResolver();
    }

    private List<String> column(Uri uri, String[] projection, String selection, String[] args, String name) {
        List<String> values = new ArrayList<>();
        try (Cursor cursor = resolver.query(uri, projection, selection, args, null)) {
            while (cursor.moveToNext()) {
                // getColumnIndexOrThrow fails the test if the projection left out the named
                // column.
                values.add(cursor.getString(cursor.getColumnIndexOrThrow(name)));
            }
        }
        return values;
    }

    @Test
    public void eachUriGroupsTheCallersSelection() {
        // MainActivity's two counts: every branch, and one row a bank.
        assertEquals(12, column(IfscContract.CONTENT_URI, null, null, null, "_id").size());
        // BANKS_URI gives each bank once, although each bank has several branches.
        assertEquals(Arrays.asList("Himalaya Bank", "Kaveri Bank", "Narmada Bank"),
                column(IfscContract.BANKS_URI, new String[]{"_id", "bank"}, null, null, "bank"));
        // The pickers: states of a bank, cities of a bank and state, branches of a city.
        String[] states = {"_id", "bank", "state"};
        // With no selection, states are grouped across banks, so Karnataka, Maharashtra and Tamil
        // Nadu appear once each, giving 3.
        assertEquals(3, column(IfscContract.STATE_URI, states, null, null, "state").size());
        assertEquals(Arrays.asList("Karnataka", "Maharashtra"),
                column(IfscContract.STATE_URI, states, "bank like ?", new String[]{"Kaveri Bank%"}, "state"));
        assertEquals(Arrays.asList("Mumbai", "Pune"), column(IfscContract.CITY_URI, new String[]{"_id", "bank", "state", "city"},
                "bank like ? and state like ?", new String[]{"%Kaveri Bank%", "%Maharashtra%"}, "city"));
        assertEquals(Arrays.asList("Fort", "Andheri East"), column(IfscContract.BRANCH_URI,
                new String[]{"_id", "bank", "state", "city", "branch"}, "bank like ? and state like ? and city like ?",
                new String[]{"%Kaveri Bank%", "%Maharashtra%", "%Mumbai%"}, "branch"));
    }

    @Test
    public void nullProjectionGivesEveryColumnAndIfscMatchesExactly() {
        // With a null projection the branch URI returns all ten columns of the single matching
        // branch.
        try (Cursor cursor = resolver.query(IfscContract.BRANCH_URI, null,
                "bank like ? and state like ? and city like ? and branch like ?",
                new String[]{"%Himalaya Bank%", "%Karnataka%", "%Hubballi%", "%Vidyanagar%"}, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals(Arrays.asList("_id", "bank", "ifsc", "micr_code", "branch", "address", "contact", "city",
                    "district", "state"), Arrays.asList(cursor.getColumnNames()));
            assertEquals("Dharwad", cursor.getString(cursor.getColumnIndexOrThrow("district")));
        }
        assertEquals(Arrays.asList("Shivajinagar"),
                column(IfscContract.IFSC_URI, null, "ifsc = ?", new String[]{"KAVB0000201"}, "branch"));
        // One character short of KAVB0000201 finds nothing, so ifsc = ? is an exact match.
        assertEquals(0, column(IfscContract.IFSC_URI, null, "ifsc = ?", new String[]{"KAVB000020"}, "branch").size());
    }

    @Test
    public void favouritesInsertQueryDelete() {
        String[] columns = {"_id", "bank", "ifsc", "flag"};
        ContentValues values = new ContentValues();
        // The caller supplies the favourite's _id, here a branch _id given as a string.
        values.put("_id", "4");
        values.put("bank", "Kaveri Bank");
        values.put("ifsc", "KAVB0000301");
        values.put("flag", 1);
        assertNotNull(resolver.insert(FavoritesContract.CONTENT_URI, values));
        assertEquals(Arrays.asList("KAVB0000301"),
                column(FavoritesContract.CONTENT_URI, columns, "_id=?", new String[]{"4"}, "ifsc"));
        assertEquals(0, column(FavoritesContract.CONTENT_URI, columns, "_id=?", new String[]{"5"}, "ifsc").size());
        // delete reports the number of rows removed, here one.
        assertEquals(1, resolver.delete(FavoritesContract.CONTENT_URI, "_id = ?", new String[]{"4"}));
        // A null projection and selection read the whole table, which is empty again.
        assertEquals(0, column(FavoritesContract.CONTENT_URI, null, null, null, "_id").size());
    }
}
