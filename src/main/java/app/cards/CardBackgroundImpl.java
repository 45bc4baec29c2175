/*
 * Defines how a card's background is drawn. Every method except initCache takes the card it acts
 * on, so one implementation can serve many cards. initialize takes the starting colour, radius,
 * elevation and maximum elevation. The setters and getters then change and read those values, and
 * the min width and height give the smallest size the background fits.
 */
package app.cards;

import android.content.Context;
import android.content.res.ColorStateList;

import com.google.android.gms.internal.measurement.u_2;

/**
 * Draws a card's rounded background and shadow for the card that the delegate holds.
 */
public interface CardBackgroundImpl {
    void initialize(u_2 card, Context context, ColorStateList color, float radius, float elevation, float maxElevation);

    void release(u_2 card);

    void initCache();

    void setRadius(u_2 card, float radius);

    float getRadius(u_2 card);

    void setShadowSize(u_2 card, float shadowSize);

    float getShadowSize(u_2 card);

    void setMaxElevation(u_2 card, float maxElevation);

    float getMaxElevation(u_2 card);

    float getMinWidth(u_2 card);

    float getMinHeight(u_2 card);

    void syncPreventCornerOverlap(u_2 card);

    void setBackgroundColor(u_2 card, ColorStateList color);

    ColorStateList getBackgroundColor(u_2 card);
}
