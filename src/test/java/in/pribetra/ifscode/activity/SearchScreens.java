/*
 * Holds the setup and checks that the bank, IFSC and universal search tests share. start copies
 * the database and makes background tasks run inline before it builds the activity. The copy,
 * share, details and favourite checks then click a row or button on a screen already showing
 * branch _id 2 and compare the clipboard, started intents and provider rows against that branch.
 * The interstitial check builds its own screen with an ad filled in advance and reads the
 * activity's interstitialAd field by reflection.
 */
package in.pribetra.ifscode.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.database.Cursor;
import android.widget.ImageView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import favorites.FavoritesContract;
import in.pribetra.ifscode.R;
import provider.IfscContract;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** What the search screens' tests share; the branch shown is Kaveri Bank, Andheri East (_id 2). */
final class SearchScreens {

    /** Copies the database as the splash does and starts the screen; its tasks run on the caller's thread. */
    static <T extends Activity> T start(Class<T> type) throws Exception {
        // Copies before the activity is built, because the screens query the database while being
        // set up.
        SplashScreen.copyDatabase(null, RuntimeEnvironment.getApplication());
        // AsyncTask work then runs synchronously on the calling thread, so loads started during
        // creation have finished when setup returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return Robolectric.buildActivity(type).setup().get();
    }

    static void copies(Activity screen, int row) {
        screen.findViewById(row).performClick();
        ClipboardManager clipboard = screen.getSystemService(ClipboardManager.class);
        // The copy row puts only the IFSC on the clipboard.
        assertEquals("KAVB0000102", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(screen.getString(R.string.text_ToastCopy), ShadowToast.getTextOfLatestToast());
    }

    static void shares(Activity screen, int row) {
        screen.findViewById(row).performClick();
        // Share starts a chooser, so the SEND intent is read from the chooser's EXTRA_INTENT.
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(screen.getString(R.string.file_header), send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body is six labelled lines joined by newlines, with no trailing newline.
        assertEquals("Bank: Kaveri Bank\nBranch: Andheri East\nIFSC: KAVB0000102\nMICR: 400901002\n"
                + "Address: 3, Sahar Road, Andheri East, Mumbai 400069\nContact: 022-26830102",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    static void opensDetails(Activity screen, int row) {
        screen.findViewById(row).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // Details receive branch columns as string extras keyed by column name, with _id as a
        // string.
        assertEquals("2", detail.getStringExtra("_id"));
        assertEquals("Mumbai Suburban", detail.getStringExtra("district"));
        assertEquals("022-26830102", detail.getStringExtra("contact"));
    }

    /** The first tap stores the branch with every column and flag 1; the second removes it. */
    static void togglesFavourite(Activity screen, ImageView button) {
        button.performClick();
        String[] id = {"2"};
        // Both cursors close when the try block ends, before the icon and toast are checked.
        try (Cursor stored = screen.getContentResolver().query(FavoritesContract.CONTENT_URI, null, "_id=?", id, null);
             Cursor branch = screen.getContentResolver().query(IfscContract.IFSC_URI, null, "_id=?", id, null)) {
            assertTrue(stored.moveToFirst() && branch.moveToFirst());
            // Every column of the branch row must match the favourite row's column of the same
            // name, so the favourites table must hold at least all branch columns.
            for (String column : branch.getColumnNames()) {
                assertEquals(branch.getString(branch.getColumnIndexOrThrow(column)),
                        stored.getString(stored.getColumnIndexOrThrow(column)));
            }
            assertEquals(1, stored.getInt(stored.getColumnIndexOrThrow("flag")));
        }
        assertIcon(R.drawable.ic_action_favorite, button);
        assertEquals(screen.getString(R.string.text_AddToFavorites), ShadowToast.getTextOfLatestToast());
        button.performClick();
        // Queries every favourite, so the second tap must leave the table empty and not only drop
        // _id 2.
        try (Cursor stored = screen.getContentResolver().query(FavoritesContract.CONTENT_URI, null, null, null, null)) {
            assertEquals(0, stored.getCount());
        }
        assertIcon(R.drawable.ic_action_not_favorite, button);
        assertEquals(screen.getString(R.string.text_RemoveFromFavorites), ShadowToast.getTextOfLatestToast());
    }

    static void assertIcon(int drawable, ImageView button) {
        // Robolectric records which resource a drawable was created from, so the icon is
        // identified by that id.
        assertEquals(drawable, shadowOf(button.getDrawable()).getCreatedFromResId());
    }

    /** Up on a screen whose interstitial loaded: the ad shows, the screen finishes, and dismissing the ad clears it. */
    static void upShowsTheLoadedInterstitial(Class<? extends Activity> type) throws Exception {
        // Makes the next ad load succeed, so the screen built below holds a loaded ad.
        InterstitialAd.fillNextLoad();
        Activity screen = Robolectric.buildActivity(type).setup().get();
        // getField finds only public fields, so every screen passed here must declare
        // interstitialAd public.
        Field field = type.getField("interstitialAd");
        InterstitialAd ad = (InterstitialAd) field.get(screen);
        // android.R.id.home is the up button in the action bar.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
        // The stand-in dismisses only an ad that is showing.
        ad.dismiss();
        // The screen must drop its ad reference once the ad is dismissed.
        assertNull(field.get(screen));
    }
}
