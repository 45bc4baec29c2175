/*
 * Checks the IFSC search screen. On start it fills the code field's autocomplete with every IFSC.
 * A search, started by tapping the content area or by the keyboard's search key, looks up one
 * exact code and fills the result rows. A blank field or a code that is not found only raises a
 * toast and leaves any earlier result on screen. Copy, share, favourite, details and interstitial
 * checks come from SearchScreens, whose shared branch is KAVB0000102.
 */
package in.pribetra.ifscode.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import favorites.FavoritesContract;
import in.pribetra.ifscode.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchByIFSCTest {

    private SearchByIFSCActivity screen;

    @Before
    public void start() throws Exception {
        screen = SearchScreens.start(SearchByIFSCActivity.class);
    }

    private String shown() {
        // Joins the three result fields with spaces so one assertion covers IFSC, bank and branch.
        return screen.ifscText.getText() + " " + screen.bankText.getText() + " " + screen.branchText.getText();
    }

    @Test
    public void openingLoadsEveryIfscAsSuggestions() {
        // 12 is the number of branches in the copied database, the same count ProvidersTest reads,
        // so every IFSC is offered once.
        assertEquals(12, screen.ifscInput.getAdapter().getCount());
        assertTrue(screen.suggestions.contains("HIMB0000021"));
        // Suggestions appear only after three typed characters.
        assertEquals(3, screen.ifscInput.getThreshold());
        assertEquals(View.INVISIBLE, screen.progressBar.getVisibility());
        assertEquals(View.VISIBLE, screen.contentLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.resultLayout.getVisibility());
        // The result rows stay hidden until a search finds a branch.
        assertFalse(screen.findViewById(R.id.progressBar).isShown());
        assertFalse(screen.findViewById(R.id.l1).isShown());
        assertFalse(screen.favoriteButton.isShown());
    }

    @Test
    public void searchRowMatchesExactlyAndTheIconFollowsTheStore() {
        ContentValues favourite = new ContentValues();
        // Marks _id 5 favourite directly through the provider before any search, so the icon shown
        // for the branch found below must come from the store and not from a tap.
        favourite.put("_id", "5");
        screen.getContentResolver().insert(FavoritesContract.CONTENT_URI, favourite);
        // Before any search, a blank field and a code's prefix give only their toasts.
        screen.ifscInput.setText("  ");
        // Tapping the content area runs the search on the field's current text.
        screen.findViewById(R.id.content).performClick();
        assertEquals(screen.getString(R.string.enter_some_ifsc), ShadowToast.getTextOfLatestToast());
        // One character short of NARB0001001, so the lookup must be exact and not a prefix match.
        screen.ifscInput.setText("NARB000100");
        screen.findViewById(R.id.content).performClick();
        assertEquals(screen.getString(R.string.no_result_found), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.findViewById(R.id.l1).isShown());
        screen.ifscInput.setText("NARB0001001");
        screen.findViewById(R.id.content).performClick();
        assertEquals("NARB0001001 Narmada Bank Sitabuldi", shown());
        SearchScreens.assertIcon(R.drawable.ic_action_favorite, screen.favoriteButton);
        assertTrue(screen.favoriteCursor.isClosed());
        for (int row : new int[]{R.id.ifsc_title, R.id.bank_title, R.id.branch_title, R.id.imageView_action,
                R.id.l1, R.id.l2, R.id.l3}) {
            // Every result row becomes visible only after a successful search.
            assertTrue(screen.findViewById(row).isShown());
        }
        assertFalse(screen.progressBar.isShown());
        // A code's prefix finds nothing, and the earlier result stays.
        screen.ifscInput.setText("NARB000100");
        screen.findViewById(R.id.content).performClick();
        assertEquals(screen.getString(R.string.no_result_found), ShadowToast.getTextOfLatestToast());
        assertEquals("NARB0001001 Narmada Bank Sitabuldi", shown());
        assertTrue(screen.findViewById(R.id.l1).isShown());
    }

    @Test
    public void searchKeyFindsTheTrimmedUpperCasedCodeWithItsJobs() {
        // The spaces and lower case are dropped before the lookup, so this finds KAVB0000102.
        screen.ifscInput.setText(" kavb0000102 ");
        // The keyboard's search action runs the same search as tapping the content area.
        screen.ifscInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("KAVB0000102 Kaveri Bank Andheri East", shown());
        SearchScreens.copies(screen, R.id.l2);
        SearchScreens.shares(screen, R.id.l3);
        SearchScreens.togglesFavourite(screen, screen.favoriteButton);
        assertTrue(screen.favoriteCursor.isClosed());
        SearchScreens.opensDetails(screen, R.id.l1);
    }

    @Test
    public void upShowsALoadedInterstitial() throws Exception {
        SearchScreens.upShowsTheLoadedInterstitial(SearchByIFSCActivity.class);
    }
}
