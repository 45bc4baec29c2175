// Stand-in for a Mobile Ads SDK internal: a Runnable by kind; 28 runs a step, 0 hands a finished future's value or failure to a callback (plain).
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutionException;
import java.util.function.Consumer;

public final class zv implements Runnable {
    public final Object a;
    public final int kind;
    public final Object b;

    public zv(Object a, int kind, Object b) {
        this.a = a;
        this.kind = kind;
        this.b = b;
    }

    @Override
    public void run() {
        if (kind == 28) {
            ((Runnable) a).run();
            return;
        }
        Object outcome;
        try {
            outcome = ((Fv) a).get();
        } catch (ExecutionException e) {
            outcome = e.getCause();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            outcome = e;
        }
        ((Consumer<Object>) b).accept(outcome);
    }
}
