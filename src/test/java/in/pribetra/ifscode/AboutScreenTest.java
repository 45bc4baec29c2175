/*
 * Opens the about screen the way a user does, from the home screen's icon, and checks its version
 * text, action bar title and up navigation. It also checks that each entry starts the expected
 * intent.
 */
package in.pribetra.ifscode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import in.pribetra.ifscode.activity.AboutActivity;
import in.pribetra.ifscode.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutScreenTest {

    /** The about screen as the home screen's icon opens it. */
    private static AboutActivity about() throws Exception {
        // Same setup as HomeScreenTest: tasks run inline and the update check's store URL is
        // unreachable, so no update dialog shows.
        HomeScreenTest.unreachableStorePage();
        MainActivity home = HomeScreenTest.home();
        home.findViewById(R.id.icon_about).performClick();
        // Replays the intent the home screen started into a freshly built AboutActivity.
        return Robolectric.buildActivity(AboutActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void showsVersionAndTitleAndUpCloses() throws Exception {
        AboutActivity about = about();
        assertEquals("1.30.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
        assertEquals(about.getString(R.string.about_title), about.getActionBar().getTitle());
        shadowOf(about).clickMenuItem(android.R.id.home);
        assertTrue(about.isFinishing());
    }

    @Test
    public void entriesOpenTheirAddresses() throws Exception {
        AboutActivity about = about();
        // Five entries but only four address strings: the last entry, rate, opens the store link
        // instead.
        int[] ids = {R.id.about_contact, R.id.about_licences, R.id.about_credits, R.id.about_privacy, R.id.about_rate};
        int[] addresses = {R.string.about_contact_address, R.string.about_licences_address,
                R.string.about_credits_address, R.string.about_privacy_address};
        for (int i = 0; i < ids.length; i++) {
            about.findViewById(ids[i]).performClick();
            Intent next = shadowOf(about).getNextStartedActivity();
            // The first entry, contact, sends with ACTION_SENDTO; all the others view their data.
            assertEquals(i == 0 ? Intent.ACTION_SENDTO : Intent.ACTION_VIEW, next.getAction());
            assertEquals(i < 4 ? about.getString(addresses[i]) : HomeScreenTest.STORE, next.getDataString());
        }
    }
}
