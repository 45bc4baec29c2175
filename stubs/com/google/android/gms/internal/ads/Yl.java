// Stand-in for a Mobile Ads SDK internal: an ad request body and its response (plain).
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public class Yl {
    public Yl(JSONObject body, La response) {
    }
}
