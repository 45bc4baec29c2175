// Stand-in for a Mobile Ads SDK internal: the executor of the ad request flow; runs each task at once (plain).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class Gv implements Executor {
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
