/*
 * Tests DetailActivity, which shows a branch passed in intent extras, and FavouriteActivity, which
 * lists branches stored through the favourites content provider. AsyncTasks run on the calling
 * thread and each step idles the main looper so loader results arrive. The store helper writes
 * provider rows directly, and stored counts them. The last tests move between the two screens and
 * check that the list reloads on return.
 */
package in.pribetra.ifscode.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import favorites.FavoritesContract;
import in.pribetra.ifscode.R;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailAndFavouritesTest {

    /**
     * Names shared by the intent extras, the provider's columns and the detail views, each paired
     * by index with VALUES.
     */
    private static final String[] KEYS = {"bank", "ifsc", "micr_code", "branch", "state", "district", "city", "contact", "address"};
    private static final String[] VALUES = {"Kaveri Bank", "KAVB0000101", "400123002", "Fort", "Maharashtra", "Mumbai",
            "Mumbai", "02222661234", "12 Hornby Road"};
    /**
     * The share text orders fields differently from KEYS: bank, branch, IFSC, MICR, address,
     * contact.
     */
    private static final String SHARE = "Bank: Kaveri Bank\nBranch: Fort\nIFSC: KAVB0000101\nMICR: 400123002\n"
            + "Address: 12 Hornby Road\nContact: 02222661234";

    /** The screen as a search screen starts it, its menu made. */
    private static DetailActivity start(Intent intent) {
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // Idling after setup lets the favourites lookup reach the menu icon.
        idle();
        return detail;
    }

    private static DetailActivity start() {
        // The _id extra is passed as a string and later read back from the provider as "7".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("_id", "7");
        for (int i = 0; i < KEYS.length; i++) {
            intent.putExtra(KEYS[i], VALUES[i]);
        }
        return start(intent);
    }

    @Test
    public void showsTheFieldsAndTheShareTextAsQrCodeOnePixelAModule() throws Exception {
        DetailActivity detail = start();
        int[] ids = {R.id.detail_bank, R.id.detail_ifsc, R.id.detail_micr, R.id.detail_branch, R.id.detail_state,
                R.id.detail_district, R.id.detail_city, R.id.detail_contact, R.id.detail_address};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(VALUES[i], ((TextView) detail.findViewById(ids[i])).getText().toString());
        }
        Bitmap qr = ((BitmapDrawable) detail.qrImage.getDrawable()).getBitmap();
        int w = qr.getWidth();
        int[] pixels = new int[w * qr.getHeight()];
        qr.getPixels(pixels, 0, w, 0, 0, w, qr.getHeight());
        // The bitmap's pixels go straight into ZXing, decoded with PURE_BARCODE because the image
        // is only the code and its margin.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, qr.getHeight(), pixels)));
        assertEquals(SHARE, new QRCodeReader().decode(image, Map.of(DecodeHintType.PURE_BARCODE, true)).getText());
        // Across the top-left finder on the diagonal, one pixel a module: quiet zone of four, then
        // the rings 1:1:3:1:1 and the separator.
        String modules = "WBWBBBWBW";
        for (int i = 0; i < modules.length(); i++) {
            assertEquals(modules.charAt(i) == 'B' ? Color.BLACK : Color.WHITE, qr.getPixel(3 + i, 3 + i));
        }
    }

    @Test
    public void shareCopyDialAndMap() {
        DetailActivity detail = start();
        detail.shareButton.performClick();
        // The share opens a chooser that wraps the SEND intent carrying the text.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(SHARE, send.getStringExtra(Intent.EXTRA_TEXT));

        ClipboardManager clipboard = detail.getSystemService(ClipboardManager.class);
        detail.firstActionIcon.performClick();
        assertEquals("KAVB0000101", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("IFSC code copied", ShadowToast.getTextOfLatestToast());
        // The second icon copies MICR, replacing the IFSC on the clipboard.
        detail.secondActionIcon.performClick();
        assertEquals("400123002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("MICR code copied", ShadowToast.getTextOfLatestToast());

        detail.thirdActionIcon.performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02222661234", dial.getDataString());
        detail.fourthActionIcon.performClick();
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The map query joins the bank, branch and city with spaces.
        assertEquals("Kaveri Bank Fort Mumbai", map.getData().getQueryParameter("q"));
    }

    private static int favouriteIcon(DetailActivity detail) {
        // The icon is identified by the drawable resource it was created from.
        return shadowOf(detail.favouriteMenuItem.getIcon()).getCreatedFromResId();
    }

    @Test
    public void favouriteItemStoresOrRemovesTheBranchAndItsIconFollows() {
        DetailActivity detail = start();
        assertEquals(R.drawable.ic_action_not_favorite, favouriteIcon(detail));

        shadowOf(detail).clickMenuItem(R.id.action_favourite);
        // Idling lets the insert and the icon refresh complete before the toast and icon are
        // checked.
        idle();
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_action_favorite, favouriteIcon(detail));
        try (Cursor row = detail.getContentResolver().query(FavoritesContract.CONTENT_URI, null, null, null, null)) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals("7", row.getString(row.getColumnIndexOrThrow("_id")));
            for (int i = 0; i < KEYS.length; i++) {
                assertEquals(VALUES[i], row.getString(row.getColumnIndexOrThrow(KEYS[i])));
            }
            // The stored row carries flag 1 besides the detail fields.
            assertEquals(1, row.getInt(row.getColumnIndexOrThrow("flag")));
        }

        // A second click on the same item removes the row again.
        shadowOf(detail).clickMenuItem(R.id.action_favourite);
        idle();
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_action_not_favorite, favouriteIcon(detail));
        assertEquals(0, stored());
    }

    @Test
    public void upClosesTheScreen() {
        DetailActivity detail = start();
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
    }


    @Before
    public void loadOnTheCallingThread() {
        // The loader's query runs at once; its result still comes through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static void store(String id, String bank) {
        ContentValues values = new ContentValues();
        values.put("_id", id);
        for (int i = 0; i < KEYS.length; i++) {
            values.put(KEYS[i], VALUES[i]);
        }
        // Overrides bank after copying VALUES so rows can be told apart in the list.
        values.put("bank", bank);
        values.put("flag", 1);
        RuntimeEnvironment.getApplication().getContentResolver().insert(FavoritesContract.CONTENT_URI, values);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityController<FavouriteActivity> list() {
        // The list is built fresh each time, and idling delivers its loaded rows.
        ActivityController<FavouriteActivity> controller = Robolectric.buildActivity(FavouriteActivity.class).setup();
        idle();
        return controller;
    }

    private static void assertShows(FavouriteActivity list, int count) {
        assertEquals(count, list.recyclerView.getChildCount());
        // The empty view shows exactly when there are no rows, and the list is hidden then.
        assertEquals(count == 0 ? View.VISIBLE : View.GONE, list.emptyView.getVisibility());
        assertEquals(count == 0 ? View.GONE : View.VISIBLE, list.recyclerView.getVisibility());
    }

    private static int stored() {
        try (Cursor all = RuntimeEnvironment.getApplication().getContentResolver()
                .query(FavoritesContract.CONTENT_URI, null, null, null, null)) {
            return all.getCount();
        }
    }

    @Test
    public void listsEveryFavouriteElseTheEmptyView() {
        assertShows(list().get(), 0);
        store("3", "Narmada Bank");
        store("7", "Kaveri Bank");
        FavouriteActivity list = list().get();
        assertShows(list, 2);
        // Position 0 shows the branch with id 3, stored first.
        assertEquals("Narmada Bank", ((TextView) list.recyclerView.getChildAt(0).findViewById(R.id.item_bank)).getText());
    }

    @Test
    public void aTappedFavouriteOpensItsDetailsWhereRemovingItEmptiesTheListOnReturn() {
        store("7", "Kaveri Bank");
        ActivityController<FavouriteActivity> controller = list();
        FavouriteActivity list = controller.get();
        // Tapping a row starts the detail screen with the row's id and every field as extras.
        list.recyclerView.getChildAt(0).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("7", opened.getStringExtra("_id"));
        for (int i = 0; i < KEYS.length; i++) {
            assertEquals(VALUES[i], opened.getStringExtra(KEYS[i]));
        }
        // Pauses and stops the list as the detail screen would cover it.
        controller.pause().stop();

        DetailActivity detail = start(opened);
        assertEquals(R.drawable.ic_action_favorite, favouriteIcon(detail));
        shadowOf(detail).clickMenuItem(R.id.action_favourite);
        // Bringing the list back must reload it, so the removal done in the detail screen shows as
        // an empty list.
        controller.restart().start().resume();
        idle();
        assertShows(list, 0);
    }

    @Test
    public void deleteTellsWhenThereIsNoneElseAsksAndOnlyYesDeletesAll() {
        ActivityController<FavouriteActivity> controller = list();
        FavouriteActivity list = controller.get();
        // With no favourites, delete only shows a toast and opens no dialog.
        shadowOf(list).clickMenuItem(R.id.action_delete);
        assertEquals("No Favorites", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        store("3", "Narmada Bank");
        store("7", "Kaveri Bank");
        // Pausing and resuming lets the list pick up the two rows stored directly through the
        // provider.
        controller.pause().resume();
        idle();
        // The negative button keeps every row and the list unchanged.
        shadowOf(list).clickMenuItem(R.id.action_delete);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(2, stored());
        assertShows(list, 2);

        // Only the positive button deletes all rows, and the list then shows its empty view.
        shadowOf(list).clickMenuItem(R.id.action_delete);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, stored());
        assertShows(list, 0);
    }
}
