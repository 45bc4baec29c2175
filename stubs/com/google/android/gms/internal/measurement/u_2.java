// Stand-in for Google Play services' u_2: kind 6 is the completion listener that drops a tracked result; as a card delegate it holds a CardView and its background.
package com.google.android.gms.internal.measurement;

import com.google.android.gms.internal.ads.Fe;

import app.tasks.PendingTask;

import android.view.View;

public final class u_2 {
    public Object o;
    public Object p;

    public u_2(Object o, Object p, int kind, boolean unused) {
        this.o = o;
        this.p = p;
    }

    /**
     * Kind 6: o is the tracker, p the result source; once the source's task completes it is no longer
     * pending.
     */
    public void onComplete(PendingTask task) {
        ((Fe) o).b.remove(p);
    }

    /** Card role: o is the CardView, p its background; the room the shadow takes becomes the card's padding. */
    public void p(int left, int top, int right, int bottom) {
        ((View) o).setPadding(left, top, right, bottom);
    }
}
