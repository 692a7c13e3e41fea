/*
 * Contract for code that draws and sizes a rounded card on a ViewSkin. It covers radius, elevation
 * and maximum elevation, background color, padding, minimum size and drawable state. initRoundedBG
 * sets the context, background, radius and both elevations in one call, and initStatic takes no
 * ViewSkin at all.
 */
package com.baidu;

import android.content.Context;
import android.content.res.ColorStateList;

public interface RoundedCardDelegate {
    float getCardViewRadius(ViewSkin ViewSkin);
    void onPreventCornerOverlap(ViewSkin ViewSkin);
    void updatePadding(ViewSkin ViewSkin);
    float getMaxElevation(ViewSkin ViewSkin);
    void setCardViewRadius(ViewSkin ViewSkin, float radius);
    float getElevationInner(ViewSkin ViewSkin);
    void setMaxElevation(ViewSkin ViewSkin, float radius);
    void initStatic();
    void setBackgroundColor(ViewSkin ViewSkin, ColorStateList color);
    float getMinWidth(ViewSkin ViewSkin);
    float getMinCardViewHeight(ViewSkin ViewSkin);
    ColorStateList getBackgroundColor(ViewSkin ViewSkin);
    void setElevationInner(ViewSkin ViewSkin, float radius);
    void initRoundedBG(ViewSkin ViewSkin, Context context, ColorStateList background, float radius, float elevation, float maxElevation);
    void refreshDrawableState(ViewSkin ViewSkin);
}
