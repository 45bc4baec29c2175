/*
 * Checks how AppDelegate sets up and adjusts a CardView background through a u_2 holder.
 * initialize installs the drawable as the view's background. The getters and setters for colour,
 * radius, shadow size and elevation then read and change it, while the view's minimum sizes and
 * padding follow. Every test calls initialize first because the other calls read the state it
 * creates.
 */
package app.core;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.cardview.widget.CardView;

import app.cards.ShadowDrawable;

import com.google.android.gms.internal.measurement.u_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CardBackgroundTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AppDelegate impl = new AppDelegate(0, false);
    private final CardView view = new CardView(context);
    /**
     * One CardView backs the holder, so everything a test asserts on the view reflects the calls
     * made through impl.
     */
    private final u_2 card = new u_2(view, null, 0, false);

    @Test
    public void initializeSetsBackgroundPaddingAndMinimums() {
        // A radius of 8.4 reads back as 8, so initialize rounds the radius it is given.
        impl.initialize(card, context, ColorStateList.valueOf(Color.RED), 8.4f, 2, 4);
        // The drawable set as the view's background is the same object the holder keeps in p.
        assertSame(view.getBackground(), card.p);
        assertEquals(Color.RED, impl.getBackgroundColor(card).getDefaultColor());
        assertEquals(8, impl.getRadius(card), 0);
        // Shadow 4, radius 8, inset 1 dp: 32 wide and 38 high, as the comments work out.
        assertEquals(32, impl.getMinWidth(card), 0);
        assertEquals(38, impl.getMinHeight(card), 0);
        // The view's p and q_3 receive the same values that getMinWidth and getMinHeight report.
        assertEquals(32, view.p);
        assertEquals(38, view.q_3);
        // The corner adds (1 - cos 45°) * 8 = 2.34 to 4 across and 6 down.
        assertEquals(7, view.getPaddingLeft());
        // 7 and 9 are 6.34 and 8.34 rounded up.
        assertEquals(9, view.getPaddingTop());
    }

    @Test
    public void radiusRoundsAndMinimumsOnlyRise() {
        impl.initialize(card, context, null, 8, 2, 4);
        // 2.5 reads back as 3, so halves round up. view.p stays 32, which shows a smaller radius
        // does not lower the recorded minimum, while 20.4 raises it to 56. A negative radius is
        // rejected.
        impl.setRadius(card, 2.5f);
        assertEquals(3, impl.getRadius(card), 0);
        assertEquals(32, view.p);
        impl.setRadius(card, 20.4f);
        assertEquals(56, view.p);
        assertThrows(IllegalArgumentException.class, () -> impl.setRadius(card, -1));
    }

    @Test
    public void nullColourIsTransparentAndShadowSizesKeepTheirOwn() {
        impl.initialize(card, context, ColorStateList.valueOf(Color.RED), 8, 2, 4);
        // A null colour is stored as transparent, both in the reported colour list and in the
        // drawable's paint.
        impl.setBackgroundColor(card, null);
        assertEquals(Color.TRANSPARENT, impl.getBackgroundColor(card).getDefaultColor());
        assertEquals(Color.TRANSPARENT, ((ShadowDrawable) card.p).paint.getColor());
        // Shadow size and maximum elevation are kept apart: each reads back what was set. Raising
        // the elevation to 6 lifts q_3 from 38 to 47.
        impl.setShadowSize(card, 3);
        impl.setMaxElevation(card, 6);
        assertEquals(3, impl.getShadowSize(card), 0);
        assertEquals(6, impl.getMaxElevation(card), 0);
        assertEquals(47, view.q_3);
    }
}
