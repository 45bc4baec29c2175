// Stands in for androidx.fragment's fragment host: the activity that shows the fragments, and its context.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;

public class o_2 {

    public final Activity t;
    public final Context u;

    public o_2(Activity activity) {
        this.t = activity;
        this.u = activity;
    }
}
