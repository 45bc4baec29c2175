// Stands in for androidx.work's constraint tracker: checks the constraints of the work specs it tracks.
package n0;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class c_2 {

    /** Told of the work whose constraints are not met. */
    public interface Callback {
        void onConstraintsNotMet(List<String> ids);
    }

    private final Context context;
    private final Callback callback;
    private List<r0.i_2> specs = new ArrayList<>();

    public c_2(Context context, Executor taskExecutor, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    /** Tracks these specs. */
    public void c(List<r0.i_2> workSpecs) {
        specs = new ArrayList<>(workSpecs);
    }

    /** Whether the constraints of the tracked work with this id are met. */
    public boolean a(String id) {
        for (r0.i_2 spec : specs) {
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
