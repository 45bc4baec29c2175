/*
 * Runs a free-text search over IFSC records and lists the results in a fast-scroll RecyclerView
 * through a ResultsAdapter built over the results list. On create it sets up the toolbar and sends
 * the input's keyboard action to EditorActionHandler mode 2. A tap on the content area opens
 * MainActivity. The static performSearch takes the activity, hides the empty message and the
 * keyboard, and checks the query length. It then shows the spinner, clears results and starts
 * BackgroundTask mode 4. Back and the up arrow share onBackPressed.
 */
package in.pribetra.ifscode.activity;

import app.background.BackgroundTask;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import in.pribetra.ifscode.R;

import app.connection.AppIdStore;
import app.listener.AdLoadListener;
import app.model.IfscRecord;

import editor.EditorActionHandler;

import adapter.ResultsAdapter;

import java.util.ArrayList;

public class UniversalSearchActivity extends AppCompatActivity {

    final static public int DEFAULT_MODE = 0;
    public EditText searchInput;
    public LinearLayout contentLayout;
    public LinearLayout emptyLayout;
    public FastScrollRecyclerView resultsList;
    public ArrayList<IfscRecord> results;
    public ProgressBar progressBar;
    public TextView emptyText;
    public Intent intent;
    /**
     * Of these strings only query is written in this class; the rest are public for code that
     * receives the activity.
     */
    public String query, id, bankName, ifsc, flag, temp, branch, state, city, address,
            district, micr, contact;

    public ResultsAdapter resultsAdapter;
    public InterstitialAd interstitialAd;
    @Override
    public final void onBackPressed()
    {
        // Nothing in this class assigns interstitialAd, so the log branch runs until other code
        // sets it.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {

            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        super.onBackPressed();
    }

    public static void performSearch(UniversalSearchActivity activity) {
        // Hidden at the start of every attempt, including one rejected below as too short.
        activity.emptyLayout.setVisibility(View.INVISIBLE);

        // Hiding the soft keyboard
        InputMethodManager inputMethodManager = (InputMethodManager) activity
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Falls back to a fresh unattached View when nothing has focus, so getWindowToken is not
        // called on null.
        View controlFocus = activity.getCurrentFocus();
        if(null == controlFocus) {
            controlFocus = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(controlFocus
                .getWindowToken(), 0);

        // Getting string from user input
        activity.query = activity.searchInput.getText().toString().trim();

        // Validation for a valid query with min length 3
        if (activity.query.length() >= 3) {
            activity.progressBar.setVisibility(View.VISIBLE);
            // Emptied before the task starts, so a new search begins from no rows.
            activity.results.clear();
            new BackgroundTask(activity, 4).execute();
        } else {
            Toast.makeText(activity,
                    activity.getString(R.string.please_enter_a_valid_query),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quicksearch);

        // Setting action bar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().z();
        getSupportActionBar().setTitle(getString(R.string.action_quick));

        contentLayout = (LinearLayout) findViewById(R.id.content);
        emptyText = (TextView) findViewById(R.id.empty_text);
        searchInput = (EditText) findViewById(R.id.editText_search);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        progressBar = (ProgressBar) findViewById(R.id.progress);

        emptyLayout.setVisibility(View.INVISIBLE);

        results = new ArrayList<>();
        resultsList = (FastScrollRecyclerView) findViewById(R.id.recycler_view);
        // Allows to improve the performance, not size of adapter content
        resultsList.setHasFixedSize(true);

        // Layout Manager, use Linear Layout (list)
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager();
        resultsList.setLayoutManager(layoutManager);

        // Each tap starts a new MainActivity with a plain intent, with no flags or extras.
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(UniversalSearchActivity.this, MainActivity.class);
                startActivity(i);
            }
        });
        searchInput.setOnEditorActionListener(new EditorActionHandler(this, 2));

        resultsAdapter = new ResultsAdapter(results, new AppIdStore((Object) this));

        resultsList.setAdapter(resultsAdapter);

        String adUnitId = getString(R.string.inter_ad_unit_id);

        // Load the interstitial ad.
        InterstitialAd.load(
                this,
                adUnitId,
                new AdRequest.Builder().build(),
                new AdLoadListener(this, 2));

    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Returning true marks the up navigation as handled after onBackPressed has run.
        onBackPressed();
        return true;
    }
}
