/*
 * Draws a card's rounded fill inside the room its shadow needs. getPadding reports that room to
 * the view, and draw fills a round rectangle inset by the same shadow amounts. The inset rectangle
 * is cached in cardBounds and computed again only when dirty is set, which happens on bounds
 * changes and in setShadowSizes.
 */
package app.cards;

import app.support.SharedHelper;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A card's background: a rounded rectangle in the background colour, inset by the room its shadow
 * takes (the vertical shadow is 1.5 times the horizontal one).
 */
public class ShadowDrawable extends Drawable {
    // cos(45°): the part of a rounded corner that overlapping content could reach.
    private static final double COS_45 = Math.cos(Math.toRadians(45));
    public static SharedHelper helper;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    public final float insetShadow;
    private final RectF cardBounds = new RectF();
    public ColorStateList backgroundColor;
    public float cornerRadius;
    public float shadowSize;
    public float maxShadowSize;
    public boolean preventCornerOverlap = true;
    public boolean dirty = true;

    public ShadowDrawable(Resources resources, ColorStateList color, float radius, float shadowSize, float maxShadowSize) {
        // One density-independent pixel.
        insetShadow = resources.getDisplayMetrics().density;
        // A null colour becomes fully transparent, so the later getColorForState calls never meet
        // null.
        backgroundColor = color == null ? ColorStateList.valueOf(0) : color;
        // Picks the colour for the drawable's current state and falls back to the default colour
        // when no state matches.
        paint.setColor(backgroundColor.getColorForState(getState(), backgroundColor.getDefaultColor()));
        // Rounds to the nearest whole pixel: a radius of 4.6 becomes 5.0, and 4.4 becomes 4.0.
        cornerRadius = (int) (radius + 0.5f);
        setShadowSizes(shadowSize, maxShadowSize);
    }

    public void setShadowSizes(float shadowSize, float maxShadowSize) {
        this.shadowSize = shadowSize;
        this.maxShadowSize = maxShadowSize;
        // Marks cardBounds stale so the next draw computes the inset again, then asks for a
        // redraw.
        dirty = true;
        invalidateSelf();
    }

    @Override
    public boolean getPadding(Rect padding) {
        // With overlap prevention on, adds the part of the corner that content could reach. A
        // radius of 10 gives (1 - 0.7071) × 10 ≈ 2.93 pixels.
        float corner = preventCornerOverlap ? (float) ((1 - COS_45) * cornerRadius) : 0;
        // Example: with maxShadowSize 4 and corner 2.93, vertical is ceil(6 + 2.93) = 9 and
        // horizontal is ceil(4 + 2.93) = 7. Rounding up keeps content clear of the shadow.
        int vertical = (int) Math.ceil(maxShadowSize * 1.5f + corner);
        int horizontal = (int) Math.ceil(maxShadowSize + corner);
        padding.set(horizontal, vertical, horizontal, vertical);
        return true;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Only marks cardBounds stale; the work waits for draw, so several bounds changes in a row
        // cost one computation.
        dirty = true;
    }

    @Override
    public void draw(Canvas canvas) {
        if (dirty) {
            Rect bounds = getBounds();
            float vertical = maxShadowSize * 1.5f;
            // Uses maxShadowSize rather than shadowSize, so the card stays in place as its
            // elevation changes. Bounds 0,0,100,60 with maxShadowSize 4 give 4,6,96,54.
            cardBounds.set(bounds.left + maxShadowSize, bounds.top + vertical, bounds.right - maxShadowSize, bounds.bottom - vertical);
            dirty = false;
        }
        canvas.drawRoundRect(cardBounds, cornerRadius, cornerRadius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always translucent, because the rounded corners leave pixels uncovered.
        return PixelFormat.TRANSLUCENT;
    }
}
