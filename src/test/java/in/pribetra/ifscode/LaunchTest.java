/*
 * Launches the app with no database copy yet present. The splash activity must copy the bundled
 * ifsc.sqlite asset byte for byte into the databases directory, finish and start MainActivity.
 * MainActivity's two tickers must then show the branch count and the distinct bank count, which
 * the test queries independently from the copy.
 */
package in.pribetra.ifscode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.robinhood.ticker.TickerView;

import in.pribetra.ifscode.activity.MainActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storepage.StorePageServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherCopiesTheDatabaseAndHomeCountsBranchesAndBanks() throws Exception {
        // Serves this build's own version, so the update check finds nothing newer and shows no
        // dialog.
        StorePageServer store = Start.storePage();
        Application app = RuntimeEnvironment.getApplication();
        File copy = app.getDatabasePath("ifsc.sqlite");
        // The copy must not exist before launch, so it can only come from this launch.
        assertFalse(copy.exists());

        Activity splash = Start.startLauncher();
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).peekNextStartedActivity().getComponent().getClassName());
        try (InputStream asset = app.getAssets().open("ifsc.sqlite")) {
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(copy.toPath()));
        }

        MainActivity home = Start.follow(splash);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // Counts are queried from the copy itself and compared with the ticker text as strings.
        assertEquals(String.valueOf(DatabaseUtils.longForQuery(db, "select count(*) from branches", null)),
                ((TickerView) home.findViewById(R.id.ticker_branches)).getText());
        assertEquals(String.valueOf(DatabaseUtils.longForQuery(db, "select count(distinct bank) from branches", null)),
                ((TickerView) home.findViewById(R.id.ticker_banks)).getText());
        db.close();
        // Waits for the queued background tasks before stopping the server they may still read.
        Start.stop(store);
    }
}
