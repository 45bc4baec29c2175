// Stands in for the fast-scroll list's FastScroller: the thumb at the list's edge, which slides out of sight.
package com.simplecityapps.recyclerview_fastscroll.views;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import app.tasks.TaskRunnable;

public class FastScroller {

    public final RecyclerView a;
    /** Widths of the thumb and of its track. */
    public int d;
    public int g;
    /** Held (being dragged): it stays in sight. */
    public boolean o;
    /** The running slide. */
    public Animator p;
    private int offsetX;
    private final Paint paint = new Paint();
    private final Runnable hide = new TaskRunnable(this, 9);

    public FastScroller(RecyclerView list) {
        a = list;
        float density = list.getResources().getDisplayMetrics().density;
        d = (int) (8 * density);
        g = (int) (4 * density);
    }

    public int getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(int x) {
        offsetX = x;
        a.invalidate();
    }

    /** Brings the thumb back in sight, and slides it out 1.5 s later. */
    public void show() {
        if (p != null) {
            p.cancel();
        }
        setOffsetX(0);
        a.removeCallbacks(hide);
        a.postDelayed(hide, 1500);
    }

    void draw(Canvas canvas) {
        int thumbLeft = J1.b_2.n(a.getResources()) ? offsetX : a.getWidth() - d + offsetX;
        int trackLeft = thumbLeft + (d - g) / 2;
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(trackLeft, 0, trackLeft + g, a.getHeight(), paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(thumbLeft, 0, thumbLeft + d, Math.min(a.getHeight(), 6 * d), paint);
    }
}
