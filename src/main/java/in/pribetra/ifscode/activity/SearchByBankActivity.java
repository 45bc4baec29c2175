/*
 * Builds a bank search screen. On create it reads every bank name from the banks content provider
 * into a list and wraps that list in a SearchableListDialog whose pick callback is a
 * BankPickCallback bound to this activity. It then wires the bank selector, the three option rows
 * and the favourite icon to SearchByBankClickListener objects, each with its own code. State lives
 * in public fields, which those objects reach through the activity reference. An interstitial ad
 * load starts on create, and both back and the toolbar up arrow go through onBackPressed.
 */
package in.pribetra.ifscode.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import in.pribetra.ifscode.R;

import app.listener.AdLoadListener;
import app.listener.BankPickCallback;
import app.listener.SearchByBankClickListener;
import app.rating.SearchableListDialog;

import provider.IfscContract;

import java.util.ArrayList;

/**
 * Search-by-bank screen. Only bankPicker is built in this class; the other pickers and all
 * picked-branch fields start null here.
 */
public class SearchByBankActivity extends AppCompatActivity {

    final public String[] COLUMNS = new String[]{
            "_id",
            "bank",
            "ifsc",
            "flag"
    };
    final static public int DEFAULT_MODE = 0;
    public SearchableListDialog bankPicker, statePicker, cityPicker, branchPicker;
    public LinearLayout firstLayout, secondLayout, thirdLayout;
    public TextView ifscText, bankText, branchText, bankView, stateView, cityView,
            branchView;
    public String ifscCode, contactNumber, districtName, cityName,
            branchName, stateName, bankName, micrCode,
            recordId, selectedFlag, address, shareText;
    public Cursor favoriteCursor;
    public Intent detailIntent;
    public Uri detailUri;
    public ImageView favoriteButton;
    public InterstitialAd interstitialAd;
    @Override
    public final void onBackPressed()
    {
        // Nothing in this class assigns interstitialAd, so the ad is shown only once other code
        // has set it; either way super.onBackPressed runs afterwards and the screen still closes.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {

            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        super.onBackPressed();
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchby);

        bankView = (TextView) findViewById(R.id.textView);
        // Getting layouts for first, second and third main SearchBy options.
        firstLayout = (LinearLayout) findViewById(R.id.l1);
        secondLayout = (LinearLayout) findViewById(R.id.l2);
        thirdLayout = (LinearLayout) findViewById(R.id.l3);

        // Starts GONE, so it takes no space in the layout; no code in this class makes it visible
        // again.
        findViewById(R.id.progressBar).setVisibility(View.GONE);

        // One listener class serves every clickable view; only the second argument differs: 2, 3
        // and 4 for the three rows here, 5 for the favourite icon and 6 for the bank selector
        // below.
        firstLayout.setOnClickListener(new SearchByBankClickListener(this, 2));
        secondLayout.setOnClickListener(new SearchByBankClickListener(this, 3));
        thirdLayout.setOnClickListener(new SearchByBankClickListener(this, 4));

        ifscText = (TextView) findViewById(R.id.ifsc_title);
        bankText = (TextView) findViewById(R.id.bank_title);
        branchText = (TextView) findViewById(R.id.branch_title);

        // Setting action bar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().z();
        getSupportActionBar().setTitle("Search By Bank");

        // Getting column names for querying database
        String[] columns = new String[]{
                "_id",
                "bank"
        };

        // Create data source for search dialog
        Uri uri = IfscContract.BANKS_URI;
        // Only the _id and bank columns are fetched, and the loop below reads bank alone.
        Cursor cursor = getContentResolver().query(uri, columns, null, null, null);

        // With banks data, prepare search dialog
        ArrayList<String> data = new ArrayList<>();
        // With zero rows, moveToFirst leaves the cursor after the last row, so the loop is skipped
        // and the dialog is built with an empty list.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            data.add(cursor.getString(cursor
                    .getColumnIndexOrThrow("bank")));
            cursor.moveToNext();
        }
        // Closed right after copying, so the dialog is built from plain strings rather than from
        // the cursor.
        cursor.close();
        bankPicker = new SearchableListDialog(SearchByBankActivity.this, data,
                getString(R.string.select_your_bank),
                getString(R.string.string_cancel));
        bankPicker.cancelable = true;
        bankPicker.focusSearch = false;
        bankPicker
                .callback = new BankPickCallback(this, 0);

        findViewById(R.id.select_bank).setOnClickListener(new SearchByBankClickListener(this, 6));
        favoriteButton = (ImageView) findViewById(R.id.imageView_action);
        favoriteButton.setOnClickListener(new SearchByBankClickListener(this, 5));

        String adUnitId = getString(R.string.inter_ad_unit_id);

        // Load the interstitial ad.
        InterstitialAd.load(
                this,
                adUnitId,
                new AdRequest.Builder().build(),
                new AdLoadListener(this, 0));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Sends the toolbar up arrow through onBackPressed so the ad path applies there too;
        // returning true marks the navigation as handled.
        onBackPressed();
        return true;
    }
}
