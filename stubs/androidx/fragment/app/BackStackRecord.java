// Stands in for androidx.fragment's BackStackRecord, its FragmentTransaction: committing it shows each added dialog fragment.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class BackStackRecord {

    private final FragmentManager manager;
    private final List<DialogFragment> added = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /** Adds the fragment; with no container (0) it shows as a dialog. */
    public void e(int containerViewId, DialogFragment fragment, String tag) {
        added.add(fragment);
    }

    /** Commits: each added fragment is created and shown. Returns -1, as nothing goes on a back stack. */
    public int d(boolean allowStateLoss) {
        // Runs at once here; androidx schedules the commit to run later on the main thread.
        for (DialogFragment fragment : added) {
            fragment.attach(manager.host);
        }
        added.clear();
        return -1;
    }
}
