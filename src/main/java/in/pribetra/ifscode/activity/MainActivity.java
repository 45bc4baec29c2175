/*
 * Runs the home screen. It wires the navigation options to MainNavListener by index, rotates
 * quotes with a timer, and shows animated counts of branches and banks read from the IfscContract
 * provider. It also loads a banner ad sized to the screen, starts a BackgroundTask, and counts
 * launches in SharedPreferences to decide when to offer a rating dialog. onDestroy cancels the
 * quote timer. Back presses go through a two-step confirmation before the activity exits.
 */
package in.pribetra.ifscode.activity;

import app.background.BackgroundTask;
import app.tasks.QuoteTimerTask;
import app.tasks.TaskRunnable;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.robinhood.ticker.TickerView;

import in.pribetra.ifscode.R;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import provider.IfscContract;
import app.rating.AboutDialogFragment;
import app.rating.RateDialogFragment;
import listener.InitializationListener;
import app.listener.MainNavListener;

public class MainActivity extends AppCompatActivity {
    /**
     * This is set from the application context in each onCreate, and stays null until the first
     * onCreate runs.
     */
    public static String packageName;
    /**
     * The first back press sets this flag and shows a toast. A later back press while it is true
     * exits through the superclass.
     */
    public boolean backPressedOnce = false;
    public LinearLayout firstOptionLayout;
    public LinearLayout secondOptionLayout;
    public ImageView firstOptionIcon;
    public ImageView secondOptionIcon;
    public LinearLayout thirdOptionLayout;
    public Animation slideInAnimation;
    public Animation slideOutAnimation;
    public TextView secondQuoteView;
    public TextView firstQuoteView;
    public List quotes;
    public AdView adView;
    public FrameLayout adContainer;
    public Timer timer;

    /**
     * Shows AboutDialogFragment by adding it to a new BackStackRecord on this activity's support
     * fragment manager, under the tag "FullScreenDialog". onCreate uses the same steps for the
     * rating dialog.
     */
    public static void showDialogFragment(MainActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        DialogFragment newFragment = new AboutDialogFragment();
        BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
        newFragment.q0 = false;
        newFragment.r0 = true;
        fragmentTransaction.e(0, newFragment, "FullScreenDialog");
        newFragment.p0 = false;
        newFragment.l0 = fragmentTransaction.d(false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        packageName = getApplicationContext().getPackageName();

        firstOptionLayout = findViewById(R.id.option_bank);
        secondOptionLayout = findViewById(R.id.option_ifsc);
        firstOptionIcon = findViewById(R.id.icon_favourites);
        secondOptionIcon = findViewById(R.id.icon_about);
        thirdOptionLayout = findViewById(R.id.option_quick);

        // Indices 0 to 4 tell MainNavListener which option was tapped. Index 4 is wired further
        // down, to thirdOptionLayout.
        firstOptionLayout.setOnClickListener(new MainNavListener(this, 0));
        secondOptionLayout.setOnClickListener(new MainNavListener(this, 1));
        firstOptionIcon.setOnClickListener(new MainNavListener(this, 2));
        secondOptionIcon.setOnClickListener(new MainNavListener(this, 3));

        slideInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in);
        slideOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out);

        firstQuoteView = findViewById(R.id.quote_first);
        secondQuoteView = findViewById(R.id.quote_second);

        // Arrays.asList gives a fixed-size list backed by the resource array, so quotes cannot
        // have items added or removed.
        quotes = Arrays.asList(getResources().getStringArray(2130903040));

        timer = new Timer();
        // QuoteTimerTask receives this activity, along with the quote views and slide animations
        // set up above.
        TimerTask task = new QuoteTimerTask(this);
        // First run after 2 s, then every 4 s. Timer runs its task on its own thread, not the main
        // thread, until onDestroy cancels it.
        timer.schedule(task, 2000, 4000);

        thirdOptionLayout.setOnClickListener(new MainNavListener(this, 4));

        // The row count of CONTENT_URI goes to branchTicker, and the row count of BANKS_URI goes to
        // bankTicker.
        // A null cursor leaves the value null.
        Cursor cursor = getContentResolver().query(IfscContract.CONTENT_URI, null, null, null, null);

        // This stays null when the provider returns no cursor. Otherwise it holds the row count as
        // text, for example "152000".
        String branchCount = null;
        if (cursor != null) {
            branchCount = String.valueOf(cursor.getCount());
            cursor.close();
        }

        // Only the row count of this query is used, so two columns are enough.
        String[] projection = {"_id", "bank"};

        Cursor cursor2 = getContentResolver().query(IfscContract.BANKS_URI, projection, null, null, null);

        String bankCount = null;
        if (cursor2 != null) {
            bankCount = String.valueOf(cursor2.getCount());
            cursor2.close();
        }

        TickerView branchTicker = findViewById(R.id.ticker_branches);

        // A factor of 3 makes the digits slow down more sharply near the end than the default
        // ease-out does.
        branchTicker.setAnimationInterpolator(new DecelerateInterpolator(3));
        // The character list holds only digits. Setting zeros first gives the animation a start
        // value: six places for branchTicker, three for bankTicker.
        branchTicker.setCharacterLists("9876543210");

        branchTicker.setText("000000");

        branchTicker.setText(branchCount);

        TickerView bankTicker = findViewById(R.id.ticker_banks);

        bankTicker.setAnimationInterpolator(new DecelerateInterpolator(3));

        bankTicker.setCharacterLists("9876543210");
        bankTicker.setText("000");

        bankTicker.setText(bankCount);

        // Mobile Ads initialization; only the first caller starts it.
        final InitializationListener listener = new InitializationListener();
        MobileAds.initialize(this, listener);

        adView = new AdView(this);
        adContainer = findViewById(R.id.ad_container);
        adView = new AdView(this);
        // The ad unit id is read from string resources.
        adContainer.addView(adView); adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));

        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize;

        // Adaptive banner size from the screen width and height in dp.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // This is the screen width in dp. For example, 1080 px at density 2.75 gives 392.7, which
        // is cut to 392.
        int adWidth = (int) (widthPixels / density);

        adSize = AdSize.BANNER;

        // The application context is used when it is available, and the activity itself otherwise.
        Context context = (getApplicationContext() != null ? getApplicationContext() : this);

        Resources resources = context.getResources();
        DisplayMetrics screenMetrics;
        int adHeight = -1;
        if (resources != null && (screenMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            // Screen height in dp. It stays -1 when the metrics or configuration are missing, and
            // that selects AdSize.INVALID.
            adHeight = Math.round(screenMetrics.heightPixels / screenMetrics.density);
        }
        if (adHeight == -1) {
            adSize = AdSize.INVALID;
        } else {
            // The banner is at most 15% of the screen height and never more than 90 dp. For
            // example, a height of 851 dp gives 127.65, which rounds to 128, so the cap is 90.
            int maxBannerHeight = Math.min(90, Math.round(adHeight * 0.15f));
            int bannerHeight;
            // The height follows the width band. Above 655 it scales as 728x90, from 633 to 655 it
            // is 81, from 527 to 632 it scales as 468x60, from 433 to 526 it is 68, and below that
            // it scales as 320x50. For a width of 392: 392 / 320 * 50 = 61.25, which rounds to 61.
            if (adWidth > 655) {
                bannerHeight = Math.round(adWidth / 728f * 90);
            } else if (adWidth > 632) {
                bannerHeight = 81;
            } else if (adWidth > 526) {
                bannerHeight = Math.round(adWidth / 468f * 60);
            } else if (adWidth > 432) {
                bannerHeight = 68;
            } else {
                bannerHeight = Math.round(adWidth / 320f * 50);
            }
            bannerHeight = Math.min(bannerHeight, maxBannerHeight);
            // The 50 dp floor is applied after the cap, so it wins on short screens. For example,
            // a height of 300 dp caps the banner at 45, which is then raised to 50.
            bannerHeight = Math.max(bannerHeight, 50);
            adSize = new AdSize(adWidth, bannerHeight);
        }
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        // The task is built with this activity and index 1, and is started with an empty argument
        // array.
        BackgroundTask backgroundTask = new BackgroundTask(this, 1); backgroundTask.execute(new String[0]);

        // Mode 0 is MODE_PRIVATE. The launch count and first-launch date live in this "apprater"
        // file.
        SharedPreferences prefs = getSharedPreferences("apprater", 0);

        // Ask for a rating after 10 launches and 5 days since the first launch.
        if (!prefs.getBoolean("dontshowagain", false)) {
            SharedPreferences.Editor editor = prefs.edit();

            // The count goes up by one on every onCreate while "dontshowagain" is false.
            long launch_count = prefs.getLong("launch_count", 0L) + 1L;
            editor.putLong("launch_count", launch_count);
            // The first-launch time is written only when none is stored yet, so later launches
            // keep the original time.
            long date_firstLaunch = prefs.getLong("date_firstlaunch", 0L);
            if (date_firstLaunch == 0L) {
                date_firstLaunch = System.currentTimeMillis();
                editor.putLong("date_firstlaunch", date_firstLaunch);
            }

            // 432000000 ms is 5 days. Both conditions are checked with >=, so once they hold,
            // every later launch shows the dialog while "dontshowagain" stays false.
            if (launch_count >= 10L && System.currentTimeMillis() >= date_firstLaunch + 432000000L ) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                DialogFragment Fragment = new RateDialogFragment();
                BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
                Fragment.q0 = false;
                Fragment.r0 = true;
                fragmentTransaction.e(0, Fragment, "FullScreenDialog");
                Fragment.p0 = false;
                Fragment.l0 = fragmentTransaction.d(false);
            }
            // apply writes the new count, and the first-launch date if one was added, without
            // waiting for the disk. Nothing is counted once "dontshowagain" is true.
            editor.apply();
        }
    }

    @Override
    public final void onDestroy() {
        // This stops the quote task. Without it, the timer thread would keep running the task
        // after the activity is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }

        backPressedOnce = true;
        Toast.makeText(this, getResources().getString(R.string.press_back_again), Toast.LENGTH_SHORT).show();
        // The no-argument Handler posts to the main thread's looper here, so TaskRunnable runs on
        // the main thread 2 s later, built with this activity and index 10.
        new Handler().postDelayed(new TaskRunnable(this,  10), 2000);
    }
}
