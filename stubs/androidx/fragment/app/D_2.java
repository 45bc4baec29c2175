// Stands in for androidx.fragment's FragmentManager: the fragments of one activity.
package androidx.fragment.app;

import android.app.Activity;

public class D_2 {

    public final o_2 host;

    public D_2(Activity activity) {
        this.host = new o_2(activity);
    }
}
