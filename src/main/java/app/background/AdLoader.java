/*
 * Gathers what loading a search ad into a WebView needs: the context, the request, the target
 * view, the future that yields the ad response, and the page key. adResponse is the only field
 * that is not fixed at construction.
 */
package app.background;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.r3_2;

import app.ads.AdRequest;

import java.util.concurrent.Future;

/**
 * A search ad to load into a WebView: BackgroundTask case 0 builds the ad page's address from the
 * request and the ad response that future delivers, after the page key and a "#".
 */
public final class AdLoader {

    public final Context context;
    public final AdRequest request;
    public final WebView webView;
    public final Future future;
    public final String hashKey;
    public r3_2 adResponse;

    public AdLoader(Context context, AdRequest request, WebView webView, Future future, String hashKey) {
        this.context = context;
        this.request = request;
        this.webView = webView;
        this.future = future;
        this.hashKey = hashKey;
    }

    public final String getHashKey() {
        return hashKey;
    }
}
