// Stand-in for Play services' once-a-process guard of the availability notification's cancel.
package i1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.connection.NotificationOwner;
import app.tasks.TaskRunnable;

import java.util.concurrent.atomic.AtomicBoolean;

public final class h {

    public static final AtomicBoolean a = new AtomicBoolean();

    private h() {
    }

    /** Cancels the availability notification on the main thread, once in the process. */
    public static void cancelNotification(Context context) {
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(new NotificationOwner(context), 3));
    }
}
