/*
 * Drives the bank search screen through its chain of list pickers. A tap on the bank row opens a
 * dialog, and each tapped row closes that dialog and opens the next level (state, city, branch)
 * until the chosen branch fills the result section. The helpers always read rows from whichever
 * dialog opened last, so every assertion sees the picker currently on top. Copy, share, details,
 * favourite and interstitial checks come from SearchScreens, which also starts a fresh screen over
 * the copied database before each test.
 */
package in.pribetra.ifscode.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import in.pribetra.ifscode.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchByBankTest {

    private SearchByBankActivity screen;

    @Before
    public void start() throws Exception {
        screen = SearchScreens.start(SearchByBankActivity.class);
    }

    private static ListView list() {
        // Always reads the latest dialog, so after a tap that opens the next picker this returns
        // the new dialog's list, not the one just closed.
        return ShadowDialog.getLatestDialog().findViewById(R.id.list_items);
    }

    private static List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list().getCount(); i++) {
            // The cast requires the picker's adapter items to be the row strings; any other item
            // type fails here with ClassCastException.
            rows.add((String) list().getItemAtPosition(i));
        }
        return rows;
    }

    private static void tap(String row) {
        // indexOf yields -1 for a missing row, and that position is passed on unchecked, so names
        // in a path must match the row text exactly.
        int position = rows().indexOf(row);
        // The view argument is null and the id equals the position, so the screen's item listener
        // may rely only on position or id.
        list().performItemClick(null, position, position);
    }

    private void pick(String... path) {
        // Order matters: each name in path picks from the picker the previous tap opened, as in
        // bank, then state, then city, then branch.
        screen.findViewById(R.id.select_bank).performClick();
        for (String row : path) {
            tap(row);
        }
    }

    @Test
    public void pickingBankStateCityAndBranchShowsTheBranch() {
        screen.findViewById(R.id.select_bank).performClick();
        assertEquals(Arrays.asList("Himalaya Bank", "Kaveri Bank", "Narmada Bank"), rows());
        tap("Kaveri Bank");
        assertEquals(Arrays.asList("Karnataka", "Maharashtra"), rows());
        tap("Maharashtra");
        assertEquals(Arrays.asList("Mumbai", "Pune"), rows());
        tap("Mumbai");
        // Fort comes before Andheri East, so branch rows are not in alphabetical order.
        assertEquals(Arrays.asList("Fort", "Andheri East"), rows());
        tap("Andheri East");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.result_section).getVisibility());
        // Joining the three result fields with spaces lets one assertion cover IFSC, bank and
        // branch.
        assertEquals("KAVB0000102 Kaveri Bank Andheri East", screen.ifscText.getText() + " "
                + screen.bankText.getText() + " " + screen.branchText.getText());
        SearchScreens.assertIcon(R.drawable.ic_action_not_favorite, screen.favoriteButton);
        // Each row shows, and reopens its own picker.
        int[] views = {R.id.select_bank, R.id.view_state, R.id.view_city, R.id.view_branch};
        // After a full pick, each reopened picker lists its level from the top again, so row 0 is
        // the first entry rather than the one chosen.
        String[] firstRows = {"Himalaya Bank", "Karnataka", "Mumbai", "Fort"};
        for (int i = 0; i < views.length; i++) {
            assertEquals(View.VISIBLE, screen.findViewById(views[i]).getVisibility());
            screen.findViewById(views[i]).performClick();
            assertEquals(firstRows[i], rows().get(0));
        }
    }

    @Test
    public void pickerNarrowsAsTypedHandsOnTheTappedTextAndCancels() throws Exception {
        screen.findViewById(R.id.select_bank).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((EditText) picker.findViewById(R.id.list_search)).setText("nar");
        // The list filters on its own thread.
        for (int i = 0; i < 100 && list().getCount() != 1; i++) {
            // Polls at most 100 times at 10 ms, about one second: the sleep lets the filter thread
            // finish, and idling the main looper delivers its result to the list.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("Narmada Bank"), rows());
        tap("Narmada Bank");
        // Tapping a row closes its own dialog and at once opens the state picker, here with
        // Narmada Bank's states.
        assertFalse(picker.isShowing());
        assertEquals("Narmada Bank", screen.bankView.getText().toString());
        Dialog states = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("Maharashtra", "Tamil Nadu"), rows());
        // Tapping the title closes the picker without making a choice.
        states.findViewById(R.id.list_title).performClick();
        assertFalse(states.isShowing());
    }

    @Test
    public void copyShareAndDetailsOfThePickedBranch() {
        pick("Kaveri Bank", "Maharashtra", "Mumbai", "Andheri East");
        // Rows l2, l3 and l1 carry copy, share and details for the picked branch, _id 2.
        SearchScreens.copies(screen, R.id.l2);
        SearchScreens.shares(screen, R.id.l3);
        SearchScreens.opensDetails(screen, R.id.l1);
    }

    @Test
    public void favouriteTogglesAndAPickShowsWhatTheStoreSays() {
        pick("Kaveri Bank", "Maharashtra", "Mumbai", "Andheri East");
        SearchScreens.togglesFavourite(screen, screen.favoriteButton);
        // The screen closes its favourite lookup cursor after each check.
        assertTrue(screen.favoriteCursor.isClosed());
        // Marks the branch favourite again, so the next two picks show the icon following the
        // store: Fort reads not favourite and Andheri East reads favourite.
        screen.favoriteButton.performClick();
        screen.findViewById(R.id.view_branch).performClick();
        tap("Fort");
        SearchScreens.assertIcon(R.drawable.ic_action_not_favorite, screen.favoriteButton);
        screen.findViewById(R.id.view_branch).performClick();
        tap("Andheri East");
        SearchScreens.assertIcon(R.drawable.ic_action_favorite, screen.favoriteButton);
        assertTrue(screen.favoriteCursor.isClosed());
    }

    @Test
    public void aCityOrBranchNameInsideAnotherPicksOnlyItsOwnRows() {
        // Writes straight into the copied database file. Row 13 duplicates branch _id 2 as
        // Andheri, and row 14 duplicates it as Vashi in the city Navi Mumbai.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(screen.getDatabasePath("ifsc.sqlite").getPath(), null, 0);
        db.execSQL("insert into branches select 13, bank, 'KAVB0000103', micr_code, 'Andheri', address, contact,"
                + " city, district, state from branches where _id = 2");
        db.execSQL("insert into branches select 14, bank, 'KAVB0000401', micr_code, 'Vashi', address, contact,"
                + " 'Navi Mumbai', district, state from branches where _id = 2");
        db.close();
        pick("Kaveri Bank", "Maharashtra", "Mumbai");
        // Andheri, whose name sits inside Andheri East, gets its own row, while Vashi is left out
        // even though Navi Mumbai contains Mumbai, so city and branch names are matched whole and
        // not as substrings.
        assertEquals(Arrays.asList("Fort", "Andheri East", "Andheri"), rows());
        tap("Andheri");
        assertEquals("KAVB0000103", screen.ifscText.getText().toString());
    }

    @Test
    public void backWithNoAdFinishesAndUpShowsALoadedOne() throws Exception {
        // No ad has loaded at startup, so back only finishes the screen.
        assertNull(screen.interstitialAd);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        SearchScreens.upShowsTheLoadedInterstitial(SearchByBankActivity.class);
    }
}
