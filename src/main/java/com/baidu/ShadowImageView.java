package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * The highlight that follows a hover pointer (mouse or stylus) over a target: it is placed on
 * the target's bounds, moves with the pointer by its move coefficients, and animates on enter,
 * exit, press and release. Subclasses draw the highlight's shape; the hooks below do nothing
 * unless overridden. With a decor view set, the highlight uses the decor style (fixed
 * coefficients chosen by the scene).
 */
public class ShadowImageView extends ImageView {
    private View decor;
    private float moveCoefficientX;
    private float moveCoefficientY;
    private boolean useLightMode;
    private boolean useDarkMode;
    public float normalAlphaStart;
    public float normalAlphaEnd = 1f;
    public float darkAlphaStart;
    public float darkAlphaEnd = 1f;
    /** The pointer's point in the view (set with {@link #setPivot}); the highlight centres there. */
    public float currentX;
    public float currentY;
    /** The scale the highlight takes while the pointer hovers (1: its own size). */
    public float scaleCoefficient = 1f;

    public ShadowImageView(Context context) {
        super(context);
    }

    public ShadowImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** True when a decor view is set. */
    public boolean isDecorStyle() {
        return decor != null;
    }

    public View getDecor() {
        return decor;
    }

    public void setDecor(View decor) {
        this.decor = decor;
    }

    public float getMoveCoefficientX() {
        return moveCoefficientX;
    }

    public void setMoveCoefficientX(float moveCoefficientX) {
        this.moveCoefficientX = moveCoefficientX;
    }

    public float getMoveCoefficientY() {
        return moveCoefficientY;
    }

    public void setMoveCoefficientY(float moveCoefficientY) {
        this.moveCoefficientY = moveCoefficientY;
    }

    public boolean isUseLightMode() {
        return useLightMode;
    }

    /** Forces the light colours whatever the system's night mode. */
    public void setUseLightMode(boolean useLightMode) {
        this.useLightMode = useLightMode;
        updateLightColor();
    }

    public boolean isUseDarkMode() {
        return useDarkMode;
    }

    /** Forces the dark colours whatever the system's night mode. */
    public void setUseDarkMode(boolean useDarkMode) {
        this.useDarkMode = useDarkMode;
        updateDarkColor();
    }

    /**
     * Alphas of the highlight: from normalStart to normalEnd as it shows in the light theme, and
     * from darkStart to darkEnd in the dark theme.
     */
    public void setAlpha(float normalStart, float normalEnd, float darkStart, float darkEnd) {
        this.normalAlphaStart = normalStart;
        this.normalAlphaEnd = normalEnd;
        this.darkAlphaStart = darkStart;
        this.darkAlphaEnd = darkEnd;
    }

    /** Places the highlight on base with the given corner radius and target image. */
    public void init(Rect base, int radius, Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    public boolean isInAnimation() {
        return false;
    }

    public void setPivot(int x, int y) {
        currentX = x;
        currentY = y;
        setPivotX(x);
        setPivotY(y);
    }

    public void updateBackground() {
    }

    public void updateShape(int width, int height) {
    }

    public void updateLightColor() {
    }

    public void updateDarkColor() {
    }

    public void enter(int x, int y, int radius, Rect hoverRegion, Rect target) {
        setVisibility(VISIBLE);
    }

    public void enter(int x, int y, int radius, Rect hoverRegion, Rect target, float normalAlpha, float darkAlpha) {
        enter(x, y, radius, hoverRegion, target);
    }

    public void exit(int x, int y, Rect hoverRegion) {
        setVisibility(INVISIBLE);
    }

    public void actionDown(int x, int y) {
    }

    public void actionDown(int x, int y, float normalAlphaStart, float normalAlphaEnd, float darkAlphaStart, float darkAlphaEnd) {
        actionDown(x, y);
    }

    public void actionUp(int x, int y) {
    }

    public void actionUp(int x, int y, float normalAlphaStart, float normalAlphaEnd, float darkAlphaStart, float darkAlphaEnd) {
        actionUp(x, y);
    }

    /** Ends any running animation at its final state. */
    public void endAnimator() {
    }

    public void hideSystemPointer() {
    }

    public void showSystemPointer() {
    }

    public void removeCallback() {
    }
}
