// Stands in for androidx.fragment's FragmentManager: the fragments of one activity.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentManager {

    public final FragmentHostCallback host;

    public FragmentManager(Activity activity) {
        this.host = new FragmentHostCallback(activity);
    }
}
