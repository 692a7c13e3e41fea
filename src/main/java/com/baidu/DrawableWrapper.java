/*
 * Drawable that forwards drawing, sizing, state, level, bounds, tint and most other properties to
 * one wrapped Drawable, and registers itself as that drawable's callback. Invalidate and schedule
 * requests coming up from the wrapped drawable are re-issued as this wrapper's own, so whoever
 * holds the wrapper sees them. Replacing the delegate through setWrapped moves the callback from
 * the old drawable to the new one. Most delegating methods dereference wrapped without a null
 * check, so a drawable must be set before the wrapper is drawn or queried.
 */
package com.baidu;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Drawable wrapper base class.
 * For the most part delegates to the wrapped drawable.
 */
public class DrawableWrapper extends Drawable implements Drawable.Callback {

    /**
     * The delegate; assigning it directly instead of through setWrapped skips the callback
     * hand-over, so child invalidations would stop reaching this wrapper.
     */
    public Drawable wrapped;

    public DrawableWrapper(Drawable drawable) {
        // Going through setWrapped makes this wrapper the given drawable's callback from the
        // start.
        this.setWrapped(drawable);
    }

    /**
     * Return the wrapped Drawable.
     */
    public Drawable getWrapped() {
        return wrapped;
    }

    @Override
    public void draw(Canvas canvas) {
        wrapped.draw(canvas);
    }

    @Override
    public int getChangingConfigurations() {
        return wrapped.getChangingConfigurations();
    }

    @Override
    public Drawable getCurrent() {
        return wrapped.getCurrent();
    }

    @Override
    public int getIntrinsicHeight() {
        return wrapped.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return wrapped.getIntrinsicWidth();
    }

    @Override
    public int getMinimumHeight() {
        return wrapped.getMinimumHeight();
    }

    @Override
    public int getMinimumWidth() {
        return wrapped.getMinimumWidth();
    }

    @Override
    public int getOpacity() {
        return wrapped.getOpacity();
    }

    @Override
    public boolean getPadding(Rect padding) {
        return wrapped.getPadding(padding);
    }

    @Override
    public int[] getState() {
        return wrapped.getState();
    }

    @Override
    public Region getTransparentRegion() {
        return wrapped.getTransparentRegion();
    }

    /* *
     * Dispatch the Callback.
     * 派发Calback
     **/
    @Override
    public void invalidateDrawable(Drawable d) {
        // Whichever drawable asks, the request becomes an invalidation of the wrapper itself,
        // which then travels to the wrapper's own callback.
        invalidateSelf();
    }

    @Override
    public boolean isAutoMirrored() {
        // Mirroring and hotspot calls go through DrawableCompat, which handles platform levels
        // where Drawable lacks these methods.
        return DrawableCompat.isAutoMirrored(wrapped);
    }

    @Override
    public boolean isStateful() {
        return wrapped.isStateful();
    }

    @Override
    public void jumpToCurrentState() {
        wrapped.jumpToCurrentState();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // Keeps the delegate in the same rectangle as the wrapper, since only the wrapper's bounds
        // are set from outside.
        wrapped.setBounds(bounds);
    }

    @Override
    public boolean onLevelChange(int level) {
        // The result tells the caller whether the delegate changed in response to the new level.
        return wrapped.setLevel(level);
    }

    /**
     * 计划流程
     **/
    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        // Runnables from the wrapped drawable are posted under the wrapper's name; the who
        // argument is not used.
        scheduleSelf(what, when);
    }

    @Override
    public void setAlpha(int alpha) {
        wrapped.setAlpha(alpha);
    }

    @Override
    public void setAutoMirrored(boolean mirrored) {
        DrawableCompat.setAutoMirrored(wrapped, mirrored);
    }

    @Override
    public void setChangingConfigurations(int configs) {
        wrapped.setChangingConfigurations(configs);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        wrapped.setColorFilter(cf);
    }

    @Override
    public void setDither(boolean dither) {
        wrapped.setDither(dither);
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        wrapped.setFilterBitmap(filter);
    }

    @Override
    public void setHotspot(float x, float y) {
        DrawableCompat.setHotspot(wrapped, x, y);
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        DrawableCompat.setHotspotBounds(wrapped, left, top, right, bottom);
    }

    @Override
    public boolean setState(int[] stateSet) {
        return wrapped.setState(stateSet);
    }

    @Override
    public void setTint(int tint) {
        DrawableCompat.setTint(wrapped, tint);
    }

    @Override
    public void setTintList(ColorStateList tint) {
        DrawableCompat.setTintList(wrapped, tint);
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        DrawableCompat.setTintMode(wrapped, tintMode);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // The || short-circuits: when the wrapper's own visibility flag changes, the delegate's
        // setVisible is not called in this step.
        return super.setVisible(visible, restart) || wrapped.setVisible(visible, restart);
    }

    /**
     * 取消计划流程
     **/
    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        // Counterpart of scheduleDrawable: removes the runnable from the wrapper's own schedule.
        unscheduleSelf(what);
    }

    /**
     * Set the wrapped Drawable.
     *
     * @param dr
     */
    public void setWrapped(Drawable dr) {
        if (wrapped != null) {
            // Detaches the previous delegate so its later invalidations no longer reach this
            // wrapper.
            wrapped.setCallback(null);
        }
        wrapped = dr;
        if (dr != null) {
            // A null drawable is accepted here, but the delegating methods then throw until
            // another drawable is set.
            dr.setCallback(this);
        }
    }

}
