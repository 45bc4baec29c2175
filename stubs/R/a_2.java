// Stands in for the animation interpolator the fast-scroll list slides its thumb with.
package R;

import android.view.animation.Interpolator;

public final class a_2 implements Interpolator {

    /** 0: accelerates (the thumb leaves); any other: decelerates. */
    private final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public float getInterpolation(float t) {
        return kind == 0 ? t * t : 1f - (1f - t) * (1f - t);
    }
}
