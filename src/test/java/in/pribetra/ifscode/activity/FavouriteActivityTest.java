package in.pribetra.ifscode.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import favorites.FavoritesContract;
import in.pribetra.ifscode.R;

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
public class FavouriteActivityTest {

    @Before
    public void loadOnTheCallingThread() {
        // The loader's query runs at once; its result still comes through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static void store(String id, String bank) {
        ContentValues values = new ContentValues();
        values.put("_id", id);
        for (int i = 0; i < DetailActivityTest.KEYS.length; i++) {
            values.put(DetailActivityTest.KEYS[i], DetailActivityTest.VALUES[i]);
        }
        values.put("bank", bank);
        values.put("flag", 1);
        RuntimeEnvironment.getApplication().getContentResolver().insert(FavoritesContract.CONTENT_URI, values);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ActivityController<FavouriteActivity> start() {
        ActivityController<FavouriteActivity> controller = Robolectric.buildActivity(FavouriteActivity.class).setup();
        idle();
        return controller;
    }

    static void assertShows(FavouriteActivity list, int count) {
        assertEquals(count, list.recyclerView.getChildCount());
        assertEquals(count == 0 ? View.VISIBLE : View.GONE, list.emptyView.getVisibility());
        assertEquals(count == 0 ? View.GONE : View.VISIBLE, list.recyclerView.getVisibility());
    }

    static int stored() {
        try (Cursor all = RuntimeEnvironment.getApplication().getContentResolver()
                .query(FavoritesContract.CONTENT_URI, null, null, null, null)) {
            return all.getCount();
        }
    }

    @Test
    public void listsEveryFavouriteElseTheEmptyView() {
        assertShows(start().get(), 0);
        store("3", "Narmada Bank");
        store("7", "Kaveri Bank");
        FavouriteActivity list = start().get();
        assertShows(list, 2);
        assertEquals("Narmada Bank", ((TextView) list.recyclerView.getChildAt(0).findViewById(R.id.item_bank)).getText());
    }

    @Test
    public void aTappedFavouriteOpensItsDetailsWhereRemovingItEmptiesTheListOnReturn() {
        store("7", "Kaveri Bank");
        ActivityController<FavouriteActivity> controller = start();
        FavouriteActivity list = controller.get();
        list.recyclerView.getChildAt(0).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("7", opened.getStringExtra("_id"));
        for (int i = 0; i < DetailActivityTest.KEYS.length; i++) {
            assertEquals(DetailActivityTest.VALUES[i], opened.getStringExtra(DetailActivityTest.KEYS[i]));
        }
        controller.pause().stop();

        DetailActivity detail = DetailActivityTest.start(opened);
        assertEquals(R.drawable.ic_action_favorite, DetailActivityTest.favouriteIcon(detail));
        shadowOf(detail).clickMenuItem(R.id.action_favourite);
        controller.restart().start().resume();
        idle();
        assertShows(list, 0);
    }

    @Test
    public void deleteTellsWhenThereIsNoneElseAsksAndOnlyYesDeletesAll() {
        ActivityController<FavouriteActivity> controller = start();
        FavouriteActivity list = controller.get();
        shadowOf(list).clickMenuItem(R.id.action_delete);
        assertEquals("No Favorites", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        store("3", "Narmada Bank");
        store("7", "Kaveri Bank");
        controller.pause().resume();
        idle();
        shadowOf(list).clickMenuItem(R.id.action_delete);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(2, stored());
        assertShows(list, 2);

        shadowOf(list).clickMenuItem(R.id.action_delete);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, stored());
        assertShows(list, 0);
    }
}
