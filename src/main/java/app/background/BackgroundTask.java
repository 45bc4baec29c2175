/*
 * Five jobs share one AsyncTask, and caseId picks which one runs in each callback. doInBackground
 * does the slow work off the main thread: ad URL building, scraping the store page, loading IFSC
 * codes, copying the database, or a free-text bank search. onPostExecute then runs on the main
 * thread and uses the returned value to update target. Results travel both through that return
 * value and through fields written on target and on AppConfig, so onPostExecute relies on those
 * fields. onPreExecute does no job-specific work.
 */
package app.background;

import app.config.AppConfig;

import app.ads.AdRequest;

import app.model.IfscRecord;

import provider.IfscContract;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.internal.ads.K9;
import com.google.android.gms.internal.ads.gm;
import com.google.android.gms.internal.ads.l6;
import com.google.android.gms.internal.ads.r3_2;
import com.google.android.gms.internal.ads.s3_2;

import in.pribetra.ifscode.activity.MainActivity;
import in.pribetra.ifscode.activity.SearchByIFSCActivity;
import in.pribetra.ifscode.activity.SplashScreen;
import in.pribetra.ifscode.activity.UniversalSearchActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import in.pribetra.ifscode.R;

// Runs one of several background jobs; caseId selects the job and target is the object it works on.
public final class BackgroundTask extends AsyncTask {
    /**
     * 0 builds the ad URL, 1 checks the store version, 2 loads IFSC suggestions and 3 copies the
     * database; any other value runs the universal search. The value is fixed at construction, so
     * all three callbacks of one instance run the same job.
     */
    public final int caseId;
    /**
     * Cast to a different type per job: AdLoader, MainActivity (only in job 1's onPostExecute),
     * SearchByIFSCActivity, SplashScreen or UniversalSearchActivity. A mismatched type throws
     * ClassCastException.
     */
    public final Object target;

    public BackgroundTask(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    private final void doNothing() {
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        switch (this.caseId) {
            case 0:
                AdLoader adLoader = (AdLoader) this.target;
                try {
                    // Waits at most one second. On interrupt, failure or timeout the error is
                    // logged and adResponse keeps whatever it held before; if that is null, the
                    // URI below is built without the extra ad data.
                    adLoader.adResponse = (r3_2) adLoader.future.get(1000, TimeUnit.MILLISECONDS);
                } catch (InterruptedException | ExecutionException | TimeoutException e) {
                    K9.r("", e);
                }
                Context context = adLoader.context;
                Uri.Builder uriBuilder = new Uri.Builder().scheme("https://").appendEncodedPath((String) l6.d.s());
                AdRequest adRequest = adLoader.request;
                uriBuilder.appendQueryParameter("query", (String) adRequest.query);
                uriBuilder.appendQueryParameter("pubId", (String) adRequest.pubId);
                uriBuilder.appendQueryParameter("mappver", (String) adRequest.mappVersion);
                TreeMap treeMap = (TreeMap) adRequest.parameters;
                // TreeMap iterates keys in ascending order, so the extra parameters follow query,
                // pubId and mappver sorted by name; keys b and a go out as a, then b.
                for (String str : (Set<String>) treeMap.keySet()) {
                    uriBuilder.appendQueryParameter(str, (String) treeMap.get(str));
                }
                Uri uri = uriBuilder.build();
                r3_2 adResponse = adLoader.adResponse;
                if (adResponse != null) {
                    try {
                        // If this throws s3_2, the failure is logged and the plain URI built above
                        // is kept.
                        uri = r3_2.c(uri, adResponse.b.h(context));
                    } catch (s3_2 e) {
                        K9.r("Unable to process ad data", e);
                    }
                }
                // Only the encoded query part is returned, joined to the hash key by '#'; the
                // scheme and path of the built URI are dropped.
                return adLoader.getHashKey() + "#" + uri.getEncodedQuery();
            case 1:
                try {
                    // Requests the Hindi listing only when the default locale's ISO3 language is
                    // "hin"; every other locale gets the default page. The page address is a
                    // setting, so a run can point it at another server.
                    String storePage = System.getProperty("ifscode.storePageUrl", "https://play.google.com/store/apps/details?id=in.pribetra.ifscode");
                    Document document = Jsoup.connect(Locale.getDefault().getISO3Language().equals("hin") ? storePage + "&hl=hi" : storePage).get();
                    // Index 6 is the seventh htlgb element and index 1 the second DWPxHb. A
                    // missing element throws IndexOutOfBoundsException, caught below, and any
                    // AppConfig field not yet written keeps its old value.
                    AppConfig.version = document.getElementsByClass("htlgb").get(6).text();
                    Element element = document.getElementsByClass("DWPxHb").get(1);
                    element.getClass();
                    String tag = "span";
                    Elements spans = element.getElementsByTag(tag);
                    StringBuilder notes = new StringBuilder();
                    // Joins each span's text with newlines and none before the first, so spans A
                    // and B give "A\nB".
                    for (Element htmlElement : spans) {
                        if (notes.length() != 0) {
                            notes.append("\n");
                        }
                        notes.append(htmlElement.text());
                    }
                    AppConfig.releaseNotes = notes.toString();
                    // The empty JSONObject carries no data; the results travel through AppConfig,
                    // and onPostExecute reads AppConfig.version.
                    return new JSONObject();
                } catch (Exception e) {
                    // Network and parse failures are only printed. An empty object is still
                    // returned, so onPostExecute compares against whatever AppConfig.version
                    // already held.
                    e.printStackTrace();
                    return new JSONObject();
                }
            case 2:
                SearchByIFSCActivity searchByIFSCActivity = (SearchByIFSCActivity) this.target;
                // Reads the _id and ifsc of every row, with no filter and no sort order.
                searchByIFSCActivity.searchCursor = searchByIFSCActivity.getContentResolver().query(IfscContract.CONTENT_URI, new String[]{"_id", "ifsc"}, null, null, null);
                // On an empty result moveToFirst fails and isAfterLast is already true, so the
                // loop adds nothing.
                searchByIFSCActivity.searchCursor.moveToFirst();
                while (!searchByIFSCActivity.searchCursor.isAfterLast()) {
                    ArrayList arrayList = searchByIFSCActivity.suggestions;
                    Cursor cursor = searchByIFSCActivity.searchCursor;
                    // Appends to suggestions without clearing it first, so entries from an earlier
                    // run stay.
                    arrayList.add(cursor.getString(cursor.getColumnIndexOrThrow("ifsc")));
                    searchByIFSCActivity.searchCursor.moveToNext();
                }
                searchByIFSCActivity.searchCursor.close();
                // Returns the activity's own list; onPostExecute does not use it beyond the cast.
                return searchByIFSCActivity.suggestions;
            case 3:
                try {
                    SplashScreen splashScreen = (SplashScreen) this.target;
                    Context applicationContext = splashScreen.getApplicationContext();
                    int adsState = gm.o;
                    // The copy runs here, off the main thread. An IOException is only printed and
                    // the job still returns null, so the splash screen moves on regardless.
                    SplashScreen.copyDatabase(splashScreen, applicationContext);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            default:
                UniversalSearchActivity universalSearchActivity = (UniversalSearchActivity) this.target;
                // Every '?' gets the same "%query%" pattern, so a row matches when any of the nine
                // columns contains the text. There is no ESCAPE clause, so '%' or '_' in the
                // search text act as LIKE wildcards. With no sort order, rows come in the
                // provider's order.
                Cursor query = universalSearchActivity.getContentResolver().query(IfscContract.CONTENT_URI, null, "bank like ? or ifsc like ? or micr_code like ? or branch like ? or state like ? or district like ? or city like ? or address like ? or contact like ?", new String[]{"%" + universalSearchActivity.query + "%", "%" + universalSearchActivity.query + "%", "%" + universalSearchActivity.query + "%", "%" + universalSearchActivity.query + "%", "%" + universalSearchActivity.query + "%", "%" + universalSearchActivity.query + "%", "%" + universalSearchActivity.query + "%", "%" + universalSearchActivity.query + "%", "%" + universalSearchActivity.query + "%"}, null);
                query.moveToFirst();
                while (!query.isAfterLast()) {
                    // Each row overwrites these activity fields, so after the loop they hold the
                    // last row's values. Address is read straight into the record and never stored
                    // in a field.
                    universalSearchActivity.id = query.getString(query.getColumnIndexOrThrow("_id"));
                    universalSearchActivity.bankName = query.getString(query.getColumnIndexOrThrow("bank"));
                    universalSearchActivity.branch = query.getString(query.getColumnIndexOrThrow("branch"));
                    universalSearchActivity.ifsc = query.getString(query.getColumnIndexOrThrow("ifsc"));
                    universalSearchActivity.micr = query.getString(query.getColumnIndexOrThrow("micr_code"));
                    universalSearchActivity.state = query.getString(query.getColumnIndexOrThrow("state"));
                    universalSearchActivity.district = query.getString(query.getColumnIndexOrThrow("district"));
                    universalSearchActivity.city = query.getString(query.getColumnIndexOrThrow("city"));
                    universalSearchActivity.contact = query.getString(query.getColumnIndexOrThrow("contact"));
                    // Appends to results without clearing them first. Each record also carries the
                    // search text and the row id.
                    universalSearchActivity.results.add(new IfscRecord(universalSearchActivity.bankName, query.getString(query.getColumnIndexOrThrow("address")), universalSearchActivity.branch, universalSearchActivity.ifsc, universalSearchActivity.micr, universalSearchActivity.state, universalSearchActivity.district, universalSearchActivity.city, universalSearchActivity.contact, universalSearchActivity.query, universalSearchActivity.id));
                    query.moveToNext();
                }
                query.close();
                return universalSearchActivity.results;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (this.caseId) {
            case 0:
                String str = (String) obj;
                WebView webView = ((AdLoader) this.target).webView;
                // Loads only when the view still exists and doInBackground produced a string.
                if (!(webView == null || str == null)) {
                    webView.loadUrl(str);
                    return;
                }
                return;
            case 1:
                JSONObject jSONObject = (JSONObject) obj;
                String packageName = MainActivity.packageName;
                // The running version is the literal 1.30.0, compared part by part with the
                // scraped AppConfig.version.
                String[] currentParts = "1.30.0".split("\\.");
                String[] latestParts = AppConfig.version.split("\\.");
                try {
                    // Compares major, then minor, then patch as integers, so 1.4.0 counts as older
                    // than 1.30.0. For example, 1.30.1 or 1.31.0 shows the dialog, while 1.30.0
                    // does not. A version with fewer than three parts or a non-numeric part
                    // throws, is caught, and shows nothing: all three parts are read first.
                    for (int i = 0; i < 3; i++) {
                        Integer.parseInt(latestParts[i]);
                    }
                    if (Integer.parseInt(latestParts[0]) > Integer.parseInt(currentParts[0]) || (Integer.parseInt(latestParts[0]) == Integer.parseInt(currentParts[0]) && (Integer.parseInt(latestParts[1]) > Integer.parseInt(currentParts[1]) || (Integer.parseInt(latestParts[1]) == Integer.parseInt(currentParts[1]) && Integer.parseInt(latestParts[2]) > Integer.parseInt(currentParts[2]))))) {
                        // Shows the update dialog on target, which for this job must be a
                        // MainActivity.
                        MainActivity.showDialogFragment((MainActivity) this.target);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onPostExecute(jSONObject);
                return;
            case 2:
                ArrayList arrayList = (ArrayList) obj;
                SearchByIFSCActivity searchByIFSCActivity = (SearchByIFSCActivity) this.target;
                // The progress bar keeps its space while the results appear.
                searchByIFSCActivity.progressBar.setVisibility(View.INVISIBLE);
                searchByIFSCActivity.resultLayout.setVisibility(View.VISIBLE);
                searchByIFSCActivity.contentLayout.setVisibility(View.VISIBLE);
                // Only notifies suggestionAdapter; the returned list is not handed to it here.
                searchByIFSCActivity.suggestionAdapter.notifyDataSetChanged();
                return;
            case 3:
                Void voidR = (Void) obj;
                SplashScreen splashScreen = (SplashScreen) this.target;
                // Opens MainActivity and finishes the splash screen whether or not the copy
                // succeeded, so Back does not return to the splash screen.
                splashScreen.startActivity(new Intent(splashScreen, MainActivity.class));
                splashScreen.finish();
                return;
            default:
                ArrayList resultList = (ArrayList) obj;
                UniversalSearchActivity universalSearchActivity = (UniversalSearchActivity) this.target;
                // Unlike the IFSC search, the progress bar here gives up its space.
                universalSearchActivity.progressBar.setVisibility(View.GONE);
                universalSearchActivity.emptyLayout.setVisibility(View.VISIBLE);
                TextView textView = universalSearchActivity.emptyText;
                // Builds "<found_prefix> N <found_suffix>" from two string resources; 12 results
                // give the prefix, a space, 12, a space, then the suffix. emptyLayout shows this
                // count even when it is not zero.
                StringBuilder sb = new StringBuilder();
                sb.append(universalSearchActivity.getString(R.string.found_prefix));
                sb.append(" ");
                sb.append(resultList.size());
                sb.append(" ");
                sb.append(universalSearchActivity.getString(R.string.found_suffix));
                textView.setText(sb.toString());
                universalSearchActivity.resultsAdapter.notifyDataSetChanged();
                return;
        }
    }

    @Override
    public void onPreExecute() {
        // Only job 3 skips super.onPreExecute. AsyncTask's own onPreExecute is empty, so every
        // case behaves the same.
        switch (this.caseId) {
            case 0:
                super.onPreExecute();
                return;
            case 1:
                super.onPreExecute();
                return;
            case 2:
                super.onPreExecute();
                return;
            case 3:
                doNothing();
                return;
            default:
                super.onPreExecute();
                return;
        }
    }
}
