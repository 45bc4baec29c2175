// Stands in for androidx.work's constraint tracker: checks the constraints of the work specs it tracks.
package androidx.work.impl.constraints;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class WorkConstraintsTracker {

    /** Told of the work whose constraints are not met. */
    public interface Callback {
        void onConstraintsNotMet(List<String> ids);
    }

    private final Context context;
    private final Callback callback;
    private List<WorkSpec> specs = new ArrayList<>();

    public WorkConstraintsTracker(Context context, Executor taskExecutor, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    /** Tracks these specs. */
    public void replace(List<WorkSpec> workSpecs) {
        specs = new ArrayList<>(workSpecs);
    }

    /** Whether the constraints of the tracked work with this id are met. */
    public boolean areAllConstraintsMet(String id) {
        for (WorkSpec spec : specs) {
            // Only the network constraint is checked, and only when asked, which is also the only
            // time the callback runs; androidx's trackers watch every constraint and report
            // changes as they happen.
            if (spec.id.equals(id) && spec.requiresNetwork && !connected()) {
                callback.onConstraintsNotMet(Collections.singletonList(id));
                return false;
            }
        }
        return true;
    }

    private boolean connected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
