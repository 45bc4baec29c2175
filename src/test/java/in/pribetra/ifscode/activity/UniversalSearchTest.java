/*
 * Checks the universal search screen, which lists every branch whose columns contain the query.
 * search types a query, presses the keyboard's search key and then idles the main looper so that
 * posted results reach the list. shownIfscs reads the IFSC of each list row currently laid out.
 * Tapping a row opens DetailActivity for that branch, and tapping the content area opens the home
 * screen.
 */
package in.pribetra.ifscode.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import in.pribetra.ifscode.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UniversalSearchTest {

    private UniversalSearchActivity screen;

    @Before
    public void start() throws Exception {
        screen = SearchScreens.start(UniversalSearchActivity.class);
    }

    private void search(String query) {
        screen.searchInput.setText(query);
        screen.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Idling runs work posted to the main thread, such as the list update that follows a
        // search.
        shadowOf(screen.getMainLooper()).idle();
    }

    private List<String> shownIfscs() {
        List<String> ifscs = new ArrayList<>();
        // Only rows that are laid out count as children, which covers every row for the few
        // results here.
        for (int i = 0; i < screen.resultsList.getChildCount(); i++) {
            ifscs.add(((TextView) screen.resultsList.getChildAt(i).findViewById(R.id.item_ifsc))
                    .getText().toString());
        }
        return ifscs;
    }

    @Test
    public void searchListsEveryBranchContainingTheQuery() {
        // City, district and address hold Pune; the code 0012 is in an IFSC, a contact and an address.
        search(" pune ");
        // Surrounding spaces and letter case do not change the match.
        assertEquals(Arrays.asList("KAVB0000201", "NARB0001002"), shownIfscs());
        assertEquals("Found 2 results", screen.emptyText.getText().toString());
        search("0012");
        assertEquals(Arrays.asList("NARB0001001", "HIMB0000012"), shownIfscs());
    }

    @Test
    public void noneFoundReadsZeroAndAShortQueryStartsNothing() {
        search("pune");
        // A search with no match replaces the earlier results and reports zero.
        search("zzz");
        assertEquals(Arrays.asList(), shownIfscs());
        assertEquals("Found 0 results", screen.emptyText.getText().toString());
        search("pune");
        // Trimmed to two letters, the query is too short, so only a toast appears and the two
        // earlier results stay.
        search(" ab ");
        assertEquals(screen.getString(R.string.please_enter_a_valid_query), ShadowToast.getTextOfLatestToast());
        assertEquals(2, screen.results.size());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void tappingAResultOpensItsBranch() {
        search("pune");
        // Row 1 is the second Pune result, NARB0001002, whose _id is 6.
        screen.resultsList.getChildAt(1).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("6", detail.getStringExtra("_id"));
        assertEquals("Deccan Gymkhana", detail.getStringExtra("branch"));
        assertEquals("020-25671002", detail.getStringExtra("contact"));
    }

    @Test
    public void tappingTheContentAreaOpensHome() {
        screen.contentLayout.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void upShowsALoadedInterstitial() throws Exception {
        SearchScreens.upShowsTheLoadedInterstitial(UniversalSearchActivity.class);
    }
}
