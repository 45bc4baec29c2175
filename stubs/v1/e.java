// Stand-in for Play services' app set ID store: the preferences it keeps the ID in.
package v1;

import android.content.Context;
import android.content.SharedPreferences;

import app.tasks.TaskRunnable;

import java.util.concurrent.Executor;

public final class e {

    public final Object o;

    public e(Context context) {
        this.o = context;
    }

    /** Clears the stored ID on the executor when its last use is too long ago. */
    public void clearIfExpired(Executor executor) {
        executor.execute(new TaskRunnable(this, 14));
    }

    public static SharedPreferences A(Context context) {
        return context.getSharedPreferences("app_set_id_storage", 0);
    }
}
