// Stands in for androidx.fragment's FragmentHostCallback, the fragment host: the activity that shows the fragments, and its context.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;

public class FragmentHostCallback {

    public final Activity activity;
    public final Context context;

    public FragmentHostCallback(Activity activity) {
        this.activity = activity;
        this.context = activity;
    }
}
