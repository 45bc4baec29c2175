/*
 * Looks up one branch by its exact IFSC code and shows it in a result card. On create, the content
 * and the result card are hidden while a spinner shows, BackgroundTask mode 2 starts, and an
 * autocomplete adapter is bound to the suggestions list. The input, the rows and the favourite
 * icon get EditorActionHandler or SearchByIFSCClickListener objects that receive this activity.
 * The static search method reads the input and queries the IFSC content provider. It copies the
 * first matching row into the public fields, fills the card, prepares a DetailActivity intent and
 * picks the favourite icon from the favourites provider.
 */
package in.pribetra.ifscode.activity;

import app.background.BackgroundTask;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import in.pribetra.ifscode.R;

import app.listener.AdLoadListener;
import app.listener.SearchByIFSCClickListener;

import editor.EditorActionHandler;

import provider.IfscContract;

import favorites.FavoritesContract;

import java.util.ArrayList;

public class SearchByIFSCActivity extends AppCompatActivity {

    /**
     * Projection for the favourites lookup in search; only the returned row count is read from it.
     */
    final public String[] COLUMNS = new String[]{
            "_id",
            "bank",
            "ifsc",
            "flag"
    };
    final static public int DEFAULT_MODE = 0;

    public AutoCompleteTextView ifscInput;
    /**
     * Backing list of the autocomplete adapter; it starts empty and nothing in this class adds to
     * it.
     */
    final public ArrayList<String> suggestions = new ArrayList<>();
    public String ifscCode, bankName, stateName, micrCode, districtName, address,
            branchName, cityName, contactNumber, recordId, flag, shareText;
    public LinearLayout suggestionsLayout, backLayout, contentLayout, resultLayout;
    public TextView ifscText, bankText, branchText;
    public ImageView favoriteButton;
    public Cursor favoriteCursor, searchCursor;
    public ArrayAdapter suggestionAdapter;
    public Intent detailIntent;
    public ProgressBar progressBar;
    public InterstitialAd interstitialAd;
    public static void search(SearchByIFSCActivity context) {
            // Hiding the soft keyboard
            InputMethodManager inputMethodManager = (InputMethodManager) context
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            View focusControl = context.getCurrentFocus();
            // getCurrentFocus returns null when no view has focus; a fresh unattached View then
            // stands in, so getWindowToken is never called on null.
            if(null == focusControl) {
                focusControl = new View(context);
            }
            inputMethodManager.hideSoftInputFromWindow(focusControl
                    .getWindowToken(), 0);

            // Getting user input text
            String userText = context.ifscInput.getText().toString().trim()
                    .toUpperCase();

            // Validation for blank entry
            if (userText.isEmpty()) {
                // A blank or all-space entry stops here before any query, leaving the previous
                // result on screen.
                Toast.makeText(context, context.getString(R.string.enter_some_ifsc),
                        Toast.LENGTH_SHORT).show();
                return;
            }

            // Getting uri and selection for search by IFSC
            Uri uri = IfscContract.IFSC_URI;
            // Exact match on the ifsc column, with the code bound as an argument rather than
            // joined into the SQL text; a partial code finds nothing.
            String where = "ifsc = ?";
            String[] whereArgs = new String[]{userText};
            Cursor cursor = context.getContentResolver().query(uri, null, where,
                    whereArgs, null);

            // Validation for no results
            if (cursor == null || !cursor.moveToFirst()) {
                if (cursor != null) {
                    cursor.close();
                }
                Toast.makeText(context, context.getString(R.string.no_result_found),
                        Toast.LENGTH_SHORT).show();
                return;
            }

            // Showing details of the result
            context.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
            // Only the first row is read, so if several rows shared one code the rest are ignored;
            // each getColumnIndexOrThrow throws IllegalArgumentException if the row lacks that
            // column.
            context.recordId = cursor.getString(cursor
                    .getColumnIndexOrThrow("_id"));
            context.bankName = cursor.getString(cursor
                    .getColumnIndexOrThrow("bank"));
            context.branchName = cursor.getString(cursor
                    .getColumnIndexOrThrow("branch"));
            context.ifscCode = cursor.getString(cursor
                    .getColumnIndexOrThrow("ifsc"));
            context.micrCode = cursor.getString(cursor
                    .getColumnIndexOrThrow("micr_code"));
            context.stateName = cursor.getString(cursor
                    .getColumnIndexOrThrow("state"));
            context.districtName = cursor.getString(cursor
                    .getColumnIndexOrThrow("district"));
            context.cityName = cursor.getString(cursor
                    .getColumnIndexOrThrow("city"));
            context.contactNumber = cursor.getString(cursor
                    .getColumnIndexOrThrow("contact"));
            context.address = cursor.getString(cursor
                    .getColumnIndexOrThrow("address"));
            // Closed only after all ten columns are copied into fields, since a closed cursor's
            // values can no longer be read.
            cursor.close();

            context.ifscText.setText(context.ifscCode);
            context.bankText.setText(context.bankName);
            context.branchText.setText(context.branchName);
            // The intent is only built here, with extras keyed by the same column names, and is
            // kept in detailIntent without being started.
            context.detailIntent = new Intent(context, DetailActivity.class);
            context.detailIntent.putExtra("_id", context.recordId);
            context.detailIntent.putExtra("bank", context.bankName);
            context.detailIntent.putExtra("branch",
                    context.branchName);
            context.detailIntent.putExtra("ifsc", context.ifscCode);
            context.detailIntent.putExtra("micr_code", context.micrCode);
            context.detailIntent.putExtra("state", context.stateName);
            context.detailIntent.putExtra("district",
                    context.districtName);
            context.detailIntent.putExtra("city", context.cityName);
            context.detailIntent.putExtra("contact",
                    context.contactNumber);
            context.detailIntent.putExtra("address", context.address);
            // Queries the favourites provider for the same _id; only the row count matters, so the
            // cursor is closed at once. A count of 0 gives the not-favourite icon, and any other
            // count gives the favourite icon.
            context.favoriteCursor = context.getContentResolver().query(FavoritesContract.CONTENT_URI,
                    context.COLUMNS, "_id=?",
                    new String[]{context.recordId}, null);
            int appListCount = context.favoriteCursor.getCount();
            context.favoriteCursor.close();
            if (appListCount == 0) {
                context.favoriteButton.setImageResource(R.drawable.ic_action_not_favorite);
            } else {
                context.favoriteButton.setImageResource(R.drawable.ic_action_favorite);
            }
    }
    @Override
    public final void onBackPressed()
    {
        // The screen closes through super.onBackPressed whether or not an ad was shown; nothing in
        // this class assigns interstitialAd.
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
        setContentView(R.layout.activity_searchbyifsc);

        // Setting layouts for activity
        contentLayout = (LinearLayout) findViewById(R.id.content);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        backLayout = (LinearLayout) findViewById(R.id.l2);
        suggestionsLayout = (LinearLayout) findViewById(R.id.l3);
        resultLayout = (LinearLayout) findViewById(R.id.l4);

        // INVISIBLE, unlike GONE, keeps the content's space in the layout while the spinner is
        // shown.
        contentLayout.setVisibility(View.INVISIBLE);

        progressBar.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.INVISIBLE);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The result card (IFSC, bank, branch, favourite icon and the details, copy and share
        // rows), distinct from the R.id.progress spinner above. It starts hidden and search()
        // makes it visible once a branch is found.
        findViewById(R.id.progressBar).setVisibility(View.GONE);
        ifscText = (TextView) findViewById(R.id.ifsc_title);
        bankText = (TextView) findViewById(R.id.bank_title);
        branchText = (TextView) findViewById(R.id.branch_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().z();
        getSupportActionBar().setTitle(getString(R.string.action_ifsc));

        // BackgroundTask gets this activity and code 2; SplashScreen starts the same class with
        // code 3 and the quick search with code 4.
        new BackgroundTask(this, 2).execute();

        // Preparing suggestion widget
        suggestionAdapter = new ArrayAdapter<>(
                this, R.layout.dropdown_item, suggestions);

        ifscInput = (AutoCompleteTextView) findViewById(R.id.editText_ifsc);
        // The dropdown opens only after three characters, so "AB" shows no suggestions but "ABC"
        // can.
        ifscInput.setThreshold(3);
        ifscInput.setAdapter(suggestionAdapter);
        ifscInput
                .setOnEditorActionListener(new EditorActionHandler(this, 1));
        // One listener class with codes 0 to 4 covers the content area, the back row, the
        // suggestions row, the l1 row and the favourite icon.
        contentLayout.setOnClickListener(new SearchByIFSCClickListener(this, 0));
        backLayout.setOnClickListener(new SearchByIFSCClickListener(this, 1));
        suggestionsLayout.setOnClickListener(new SearchByIFSCClickListener(this, 2));
        LinearLayout vLayout = (LinearLayout) findViewById(R.id.l1);
        vLayout.setOnClickListener(new SearchByIFSCClickListener(this, 3));
        favoriteButton = (ImageView) findViewById(R.id.imageView_action);
        favoriteButton.setOnClickListener(new SearchByIFSCClickListener(this, 4));

        String adUnitId = getString(R.string.inter_ad_unit_id);

        // Load the interstitial ad.
        InterstitialAd.load(
                this,
                adUnitId,
                new AdRequest.Builder().build(),
                new AdLoadListener(this, 1));

    }

    @Override
    public final boolean onSupportNavigateUp() {
        // The toolbar up arrow goes through onBackPressed, so the ad path applies there too.
        onBackPressed();
        return true;
    }
}
