/*
 * Drives MainActivity as the launcher starts it through Start, covering the quote timer,
 * navigation, double-press back, the rating prompt and the update dialog. The rating prompt's
 * counters live in the "apprater" preferences. The update dialog compares AppConfig.version with
 * the store page's version, and tearDown restores AppConfig.version because several tests
 * overwrite it. The static helpers are shared with AboutScreenTest.
 */
package in.pribetra.ifscode;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.TextView;

import app.background.BackgroundTask;
import app.config.AppConfig;
import app.tasks.QuoteTimerTask;
import app.tasks.TaskRunnable;

import com.google.android.gms.ads.AdView;

import in.pribetra.ifscode.activity.AboutActivity;
import in.pribetra.ifscode.activity.FavouriteActivity;
import in.pribetra.ifscode.activity.MainActivity;
import in.pribetra.ifscode.activity.SearchByBankActivity;
import in.pribetra.ifscode.activity.SearchByIFSCActivity;
import in.pribetra.ifscode.activity.UniversalSearchActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import storepage.StorePageServer;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * The store link that both the rating and the update dialogs open.
     */
    static final String STORE = "market://details?id=in.pribetra.ifscode";
    /**
     * Five days in milliseconds: 5 × 24 × 60 × 60 × 1000 = 432,000,000.
     */
    static final long FIVE_DAYS = 432000000L;
    /**
     * Tests write the launch count and first-launch time here directly to place the app at the
     * prompt's threshold.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);

    @Before
    public void setUp() {
        unreachableStorePage();
    }

    /** Later tests start with this build's own version again. */
    @After
    public void tearDown() {
        AppConfig.version = "1.30.0";
    }

    /** Tasks run in turn on the calling thread; the store page is unreachable unless a test serves one. */
    static void unreachableStorePage() {
        // AsyncTasks run on the calling thread, so a task's result is ready before the next
        // assertion.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Nothing listens at this address, so the update check gets no store version and shows no
        // dialog.
        System.setProperty("ifscode.storePageUrl", "http://localhost:1/details?id=in.pribetra.ifscode");
        AppConfig.version = "1.30.0";
    }

    /** The home screen as the launcher starts it. */
    static MainActivity home() throws Exception {
        return Start.follow(Start.startLauncher());
    }

    static String text(Object in, int id) {
        // Accepts a dialog or the home activity, since both can look up the TextView by id.
        TextView view = in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((MainActivity) in).findViewById(id);
        return view.getText().toString();
    }

    static String nextData(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Null when nothing was started, so a closing button can be asserted to have opened
        // nothing.
        return next == null ? null : next.getDataString();
    }

    @Test
    public void quoteTimerShowsNextAndCurrentQuoteSlidingAndWraps() throws Exception {
        MainActivity home = home();
        List<String> quotes = Arrays.asList(home.getResources().getStringArray(R.array.quotes));
        QuoteTimerTask timer = new QuoteTimerTask(home);
        List<String> shown = new ArrayList<>();
        // Runs one more time than there are quotes, so the last pass wraps back to the first
        // quote.
        for (int i = 0; i <= quotes.size(); i++) {
            timer.run();
            // Read at the change's own instant: the activity's real timer thread may post its own runs later.
            new Handler(getMainLooper()).postDelayed(() -> shown.add(text(home, R.id.quote_second)
                    + "|" + text(home, R.id.quote_first)), 4000);
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
            // After run i, the second view shows quote i and the first view quote i+1, both modulo
            // the count; with three quotes, run 3 shows quotes 0 and 1 again.
            assertEquals(quotes.get(i % quotes.size()) + "|" + quotes.get((i + 1) % quotes.size()), shown.get(i));
        }
        // Right after a change both quote views run their slide animations.
        new TaskRunnable(new TaskRunnable(timer, 12), 11).run();
        assertEquals(home.slideInAnimation, home.findViewById(R.id.quote_second).getAnimation());
        assertEquals(home.slideOutAnimation, home.findViewById(R.id.quote_first).getAnimation());
    }

    @Test
    public void destroyCancelsTheQuoteTimer() throws Exception {
        MainActivity home = home();
        home.onDestroy();
        // onDestroy cancels the java.util.Timer, and scheduling on a cancelled Timer throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> home.timer.schedule(new QuoteTimerTask(home), 0));
    }

    @Test
    public void rowsAndIconsOpenTheirScreens() throws Exception {
        MainActivity home = home();
        int[] ids = {R.id.option_bank, R.id.option_ifsc, R.id.icon_favourites, R.id.icon_about, R.id.option_quick};
        Class<?>[] screens = {SearchByBankActivity.class, SearchByIFSCActivity.class, FavouriteActivity.class,
                AboutActivity.class, UniversalSearchActivity.class};
        // Each click is paired by index with the screen it must start.
        for (int i = 0; i < ids.length; i++) {
            home.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void backLeavesOnlyOnASecondPressWithinTwoSeconds() throws Exception {
        MainActivity home = home();
        // The first press only shows a toast; after two seconds the window has passed, so the
        // second press counts as a first press again.
        home.onBackPressed();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(home.getString(R.string.press_back_again), ShadowToast.getTextOfLatestToast());
        // A third press within the window finishes the activity.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void tenthLaunchFiveDaysOnAsksForARatingAndRateOpensTheStore() throws Exception {
        // Nine earlier launches and a first launch exactly five days ago: this launch makes ten,
        // so the prompt shows.
        prefs.edit().putLong("launch_count", 9).putLong("date_firstlaunch", System.currentTimeMillis() - FIVE_DAYS).commit();
        MainActivity home = home();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.button_rate).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(STORE, nextData(home));
        // Rating sets dontshowagain, which stops both the counting and the prompt.
        assertTrue(prefs.getBoolean("dontshowagain", false));
        // From now on nothing counts or shows.
        ShadowDialog.reset();
        home();
        assertNull(ShadowDialog.getLatestDialog());
        // The count stays at 10 after another launch, so nothing was counted.
        assertEquals(10, prefs.getLong("launch_count", 0));
    }

    @Test
    public void ratingNeedsTenLaunchesAndFiveDays() throws Exception {
        long now = System.currentTimeMillis();
        home();
        // The first launch sets the count to 1 and records a first-launch time no earlier than the
        // test start.
        assertEquals(1, prefs.getLong("launch_count", 0));
        assertTrue(prefs.getLong("date_firstlaunch", 0) >= now);
        // Eight launches plus this one make nine, which is short of ten even with five days
        // passed.
        prefs.edit().putLong("launch_count", 8).putLong("date_firstlaunch", now - FIVE_DAYS).commit();
        home();
        // Moving the first launch one minute later leaves less than five days, so the tenth launch
        // still shows no prompt.
        prefs.edit().putLong("date_firstlaunch", now - FIVE_DAYS + 60000).commit();
        home();
        assertEquals(10, prefs.getLong("launch_count", 0));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void laterAndCloseResetTheCountsNoThanksStopsThePrompt() throws Exception {
        for (int button : new int[]{R.id.button_later, R.id.close_icon, R.id.button_no_thanks}) {
            // A first-launch time of 1 ms lies far in the past, so only the count of ten triggers
            // the prompt.
            prefs.edit().putLong("launch_count", 9).putLong("date_firstlaunch", 1).commit();
            home();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
            boolean noThanks = button == R.id.button_no_thanks;
            // Later and close reset the count and the date to 0; no thanks leaves them at 10 and 1
            // and sets dontshowagain instead.
            assertEquals(noThanks ? 10 : 0, prefs.getLong("launch_count", -1));
            assertEquals(noThanks ? 1 : 0, prefs.getLong("date_firstlaunch", -1));
            assertEquals(noThanks, prefs.getBoolean("dontshowagain", false));
        }
    }

    @Test
    public void newerStoreVersionShowsTheUpdateDialogWhoseButtonsOpenTheStoreOrClose() throws Exception {
        StorePageServer store = new StorePageServer();
        // The served version 1.31.0 is newer than the build's 1.30.0, so every launch shows the
        // update dialog with the served changelog.
        System.setProperty("ifscode.storePageUrl", store.start("1.31.0", "Faster search"));
        for (int button : new int[]{R.id.button_rate, R.id.button_later, R.id.close_icon}) {
            MainActivity home = home();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("1.31.0", text(dialog, R.id.changelog_title));
            assertEquals("Faster search", text(dialog, R.id.changelog_body));
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
            // Only the rate button opens the store; later and close just dismiss.
            assertEquals(button == R.id.button_rate ? STORE : null, nextData(home));
        }
        store.stop();
    }

    @Test
    public void onlyANewerThreePartVersionShowsTheUpdateDialog() throws Exception {
        MainActivity home = home();
        assertNull(ShadowDialog.getLatestDialog());
        // With the store unreachable, the build's version is left as it was and no dialog shows.
        assertEquals("1.30.0", AppConfig.version);
        List<String> newer = Arrays.asList("2.0.0", "1.31.0", "1.30.1");
        // Only a greater major, minor or patch number shows the dialog; lower or equal versions do
        // not, nor do versions without exactly three numeric parts.
        for (String version : Arrays.asList("2.0.0", "0.99.99", "1.31.0", "1.29.99", "1.30.1", "1.30.0",
                "1.31", "2", "1.31.x", "1.30.1a")) {
            AppConfig.version = version;
            // onPostExecute is called directly with an empty JSON object, so the comparison uses
            // the AppConfig.version set just above.
            new BackgroundTask(home, 1).onPostExecute(new JSONObject());
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The version is the failure message, naming which candidate misbehaved.
            assertEquals(version, newer.contains(version), dialog != null && dialog.isShowing());
            if (dialog != null) {
                // Dismissing keeps a leftover dialog from counting as showing in the next pass.
                dialog.dismiss();
            }
        }
    }

    @Test
    @Config(qualifiers = "w700dp-h1000dp")
    public void bannerSitsInTheAdContainerWithTheAnchoredSize() throws Exception {
        MainActivity home = home();
        AdView banner = (AdView) ((ViewGroup) home.findViewById(R.id.ad_container)).getChildAt(0);
        assertEquals(home.getString(R.string.banner_ad_unit_id), banner.getAdUnitId());
        assertEquals(700, banner.getAdSize().getWidth());
        assertEquals(87, banner.getAdSize().getHeight());
        // Mobile Ads started and told InitializationListener.
        assertEquals("Mobile Ads initialized", ShadowLog.getLogsForTag("MainActivity").get(0).msg);
    }
}
