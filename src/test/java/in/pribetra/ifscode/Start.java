/*
 * Launcher helpers shared by the screen tests, plus a test that prints the home screen.
 * startLauncher builds the manifest's launch activity and polls until it has started another.
 * follow then builds MainActivity from that intent, and stop waits out AsyncTask's serial executor
 * before stopping the server that storePage started. The start test chains them in that order.
 */
package in.pribetra.ifscode;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import com.robinhood.ticker.TickerView;

import in.pribetra.ifscode.activity.MainActivity;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storepage.StorePageServer;

/**
 * Starts the app as the launcher does and prints its home screen: mvn -q -Pstart test. The store
 * page that the update check reads is the local stand-in, naming this build's own version.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /** Starts the manifest's MAIN/LAUNCHER activity and waits until its task starts the next one. */
    public static Activity startLauncher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch activity is resolved from the manifest rather than named here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        // The splash task runs on AsyncTask's thread and hands its result to the main looper.
        for (int i = 0; i < 1000 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            // Up to 1000 rounds of a real 10 ms sleep, about ten seconds, let the background
            // thread progress before the main looper is drained.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return splash;
    }

    /** Starts the activity that the given one started. */
    public static MainActivity follow(Activity splash) {
        // getNextStartedActivity consumes the intent, so follow can be used once per started
        // activity.
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Points the update check at the local store page stand-in, naming this build's version. */
    public static StorePageServer storePage() throws IOException {
        StorePageServer store = new StorePageServer();
        // Names the build's own version 1.30.0 with an empty changelog, so no update dialog
        // appears.
        System.setProperty("ifscode.storePageUrl", store.start("1.30.0", ""));
        return store;
    }

    /** Lets the tasks queued on AsyncTask's serial executor finish, then stops the store page. */
    public static void stop(StorePageServer store) throws Exception {
        // Queued behind every earlier task on the serial executor, so get returns only once they
        // have all run.
        FutureTask<Void> done = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(done);
        done.get();
        store.stop();
    }

    @Test
    public void start() throws Exception {
        StorePageServer store = storePage();
        MainActivity home = follow(startLauncher());
        // The quote timer runs on its own thread: the first quote shows some seconds after start.
        for (int i = 0; i < 100 && home.firstQuoteView.getText().length() == 0; i++) {
            // Up to 100 rounds, each sleeping 100 ms of real time for the timer thread and
            // advancing the looper 500 ms.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        System.out.println("Branches: " + ((TickerView) home.findViewById(R.id.ticker_branches)).getText());
        System.out.println("Banks: " + ((TickerView) home.findViewById(R.id.ticker_banks)).getText());
        System.out.println("Quote: " + home.firstQuoteView.getText());
        stop(store);
    }
}
