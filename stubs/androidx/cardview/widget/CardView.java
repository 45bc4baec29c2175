// Stands in for androidx.cardview's CardView: a FrameLayout whose card background sets its padding and minimum size.
package androidx.cardview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {

    /** Minimum width and height. */
    public int p;
    public int q_3;
    /**
     * Fixed at true here; in androidx it defaults to true but follows the cardPreventCornerOverlap
     * attribute and setPreventCornerOverlap.
     */
    private final boolean preventCornerOverlap = true;

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the content is padded clear of the rounded corners. */
    public boolean getPreventCornerOverlap() {
        return preventCornerOverlap;
    }

    /** Raises the card's minimum width. */
    public static void b(CardView card, int minWidth) {
        card.p = minWidth;
        card.setMinimumWidth(minWidth);
    }

    /** Raises the card's minimum height. */
    public static void c(CardView card, int minHeight) {
        card.q_3 = minHeight;
        card.setMinimumHeight(minHeight);
    }
}
