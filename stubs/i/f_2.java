// Stands in for appcompat's drawable container: it shows one drawable and swaps in a pending one when told to.
package i;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import app.tasks.TaskRunnable;

public class f_2 extends Drawable {

    /** The drawable shown, and the one to show next. */
    public Drawable o;
    public Drawable p;

    /** Shows the pending drawable when apply is true. */
    public void a(boolean apply) {
        if (apply && p != null) {
            o = p;
            p = null;
        }
    }

    /** Swaps in the next drawable when the callback runs the scheduled swap. */
    public void showNext(Drawable next) {
        p = next;
        scheduleSelf(new TaskRunnable(this, 1), SystemClock.uptimeMillis());
    }

    @Override
    public void draw(Canvas canvas) {
        if (o != null) {
            o.setBounds(getBounds());
            o.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (o != null) {
            o.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (o != null) {
            o.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return o == null ? PixelFormat.TRANSPARENT : o.getOpacity();
    }
}
