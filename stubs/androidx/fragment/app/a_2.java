// Stands in for androidx.fragment's FragmentTransaction: committing it shows each added dialog fragment.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class a_2 {

    private final D_2 manager;
    private final List<j_2> added = new ArrayList<>();

    public a_2(D_2 manager) {
        this.manager = manager;
    }

    /** Adds the fragment; with no container (0) it shows as a dialog. */
    public void e(int containerViewId, j_2 fragment, String tag) {
        added.add(fragment);
    }

    /** Commits: each added fragment is created and shown. Returns -1, as nothing goes on a back stack. */
    public int d(boolean allowStateLoss) {
        for (j_2 fragment : added) {
            fragment.attach(manager.host);
        }
        added.clear();
        return -1;
    }
}
