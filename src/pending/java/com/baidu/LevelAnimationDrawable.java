/*
 * Drawable that turns the standard drawable level (0 to 10000) into a scale from 0 to 1 and paints
 * through a BaseRenderer delegate. The factory methods pick a sweep-arc renderer for circular
 * progress or a rounded-bar renderer for linear progress, and both share one config. setProgress
 * converts a fraction into a level, while onLevelChange and jumpToCurrentState convert the level
 * back into scale, which invalidates the drawable. draw then hands the animated fraction, the
 * paint and the scale to the delegate. Most other overrides just forward to BaseLevelDrawable with
 * trace markers.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Drawable that paints its {@link BaseRenderer} delegate with a scale taken from the
 * drawable level. Levels vary [0-10000].
 */
public final class LevelAnimationDrawable extends BaseLevelDrawable {

    /**
     * Supplies the drawing and the intrinsic size. Assign it through setDelegate, which also
     * registers this drawable as the delegate's owner.
     */
    public BaseRenderer delegate;

    // scale is [0,1]
    public float scale;


    public LevelAnimationDrawable(Context context, ArcConfig config, BaseRenderer renderer) {
        super(context, config);
        AppMethodBeat.i(118985);

        setDelegate(renderer);
        // The drawable starts with an animated fraction of 1.
        setAnimatedFraction(1f);
        AppMethodBeat.o(118985);
    }

    /**
     * The same config object is passed to both the drawable and its renderer.
     */
    public static LevelAnimationDrawable createCircular(Context context, ArcConfig config) {
        AppMethodBeat.i(118989);
        LevelAnimationDrawable drawable = new LevelAnimationDrawable(
                context, config, new SweepArcDrawable(config));

        AppMethodBeat.o(118989);
        return drawable;
    }

    public static LevelAnimationDrawable createLinear(Context context, ArcConfig config) {
        AppMethodBeat.i(118992);
        LevelAnimationDrawable drawable = new LevelAnimationDrawable(
                context, config, new RoundRectBarDrawable(config));

        AppMethodBeat.o(118992);
        return drawable;
    }

    @Override
    public void onAnimationStart(AnimatableExtensions.AnimationCallbacks callback) {
        AppMethodBeat.i(119069);
        super.onAnimationStart(callback);
        AppMethodBeat.o(119069);
    }

    @Override
    public boolean onAnimationEnd(AnimatableExtensions.AnimationCallbacks callback) {
        AppMethodBeat.i(119065);
        boolean ret = super.onAnimationEnd(callback);
        AppMethodBeat.o(119065);
        return ret;
    }

    /**
     * Example: 0.35 becomes level 3500, which onLevelChange turns back into scale 0.35. The int
     * cast truncates, so 0.99995 gives 9999.
     */
    public void setProgress(float progress) {
        AppMethodBeat.i(119011);
        setLevel((int) (progress * 10000.0F));
        AppMethodBeat.o(119011);
    }

    @Override
    public boolean isAnimating() {
        AppMethodBeat.i(119051);
        boolean ret = super.isAnimating();
        AppMethodBeat.o(119051);
        return ret;
    }

    @Override
    public void draw(Canvas canvas) {
        AppMethodBeat.i(119018);
        // Nothing is drawn for empty bounds or while invisible.
        if (getBounds().isEmpty() || !isVisible()) {
            AppMethodBeat.o(119018);
            return;
        }


        Rect canvasClip = new Rect();
        // getClipBounds returns false when the clip is empty, so there is nothing visible to
        // paint.
        if (!canvas.getClipBounds(canvasClip)) {
            AppMethodBeat.o(119018);
            return;
        }

        // save and restore bracket the delegate calls, so any canvas transforms or clips the
        // delegate applies are undone afterwards.
        canvas.save();

        delegate.draw(canvas, getAnimatedFraction());

        delegate.drawWithPaint(canvas, paint);

        // Requires config.colors to hold at least one entry.
        int color = config.colors[0];

        float dy = getScale();
        // The current scale is passed as the vertical argument, together with the first configured
        // color.
        delegate.drawAt(canvas, paint, 0f, dy, color);
        canvas.restore();
        AppMethodBeat.o(119018);
    }

    @Override
    public boolean isStarted() {
        AppMethodBeat.i(119054);
        boolean ret = super.isStarted();
        AppMethodBeat.o(119054);
        return ret;
    }

    @Override
    public boolean isFinished() {
        AppMethodBeat.i(119056);
        boolean ret = super.isFinished();
        AppMethodBeat.o(119056);
        return ret;
    }

    @Override
    public int getAlpha() {
        AppMethodBeat.i(119041);
        int ret = super.getAlpha();
        AppMethodBeat.o(119041);
        return ret;
    }

    @Override
    public int getIntrinsicHeight() {
        AppMethodBeat.i(119007);
        // Both intrinsic dimensions come from the delegate's preferred size.
        int ret = delegate.getPreferredHeight();
        AppMethodBeat.o(119007);
        return ret;
    }

    @Override
    public int getIntrinsicWidth() {
        AppMethodBeat.i(119005);
        int ret = delegate.getPreferredWidth();
        AppMethodBeat.o(119005);
        return ret;
    }

    @Override
    public int getOpacity() {
        AppMethodBeat.i(119033);
        int ret = super.getOpacity();
        AppMethodBeat.o(119033);
        return ret;
    }

    public BaseRenderer getDelegate() {
        return delegate;
    }

    public final float getScale() {
        return scale;
    }

    @Override
    public boolean isRunning() {
        AppMethodBeat.i(119057);
        boolean ret = super.isRunning();
        AppMethodBeat.o(119057);
        return ret;
    }

    @Override
    public void jumpToCurrentState() {
        AppMethodBeat.i(118998);
        // Resyncs scale directly from the current level, for example level 2500 gives 0.25.
        setScale(getLevel() / 10000.0F);
        AppMethodBeat.o(118998);
    }

    @Override
    public boolean onLevelChange(int level) {
        AppMethodBeat.i(119001);
        TorviRiaLog.logDebugWithCaller("onLevelChange level : " + level);
        setScale(level / 10000.0F);
        AppMethodBeat.o(119001);
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        AppMethodBeat.i(119044);
        super.setAlpha(alpha);
        AppMethodBeat.o(119044);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        AppMethodBeat.i(119037);
        super.setColorFilter(cf);
        AppMethodBeat.o(119037);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        AppMethodBeat.i(119048);
        boolean ret = super.setVisible(visible, restart);
        AppMethodBeat.o(119048);
        return ret;
    }

    @Override
    public boolean setVisibleAnimated(boolean show, boolean abandonable, boolean restart) {
        AppMethodBeat.i(119047);
        boolean ret = super.setVisibleAnimated(show, abandonable, restart);
        AppMethodBeat.o(119047);
        return ret;
    }

    @Override
    public boolean setHiddenAnimated(boolean immediate, boolean abandonable, boolean reset) {
        AppMethodBeat.i(118995);
        boolean ret = super.setHiddenAnimated(immediate, abandonable, reset);
        AppMethodBeat.o(118995);
        return ret;
    }

    @Override
    public void start() {
        AppMethodBeat.i(119061);
        super.start();
        AppMethodBeat.o(119061);
    }

    @Override
    public void stop() {
        AppMethodBeat.i(119060);
        super.stop();
        AppMethodBeat.o(119060);
    }

    public void setDelegate(BaseRenderer delegate) {
        AppMethodBeat.i(119030);
        this.delegate = delegate;
        this.delegate.setOwner(this);
        AppMethodBeat.o(119030);
    }

    /**
     * Invalidating makes the next draw pick up the new scale.
     */
    public final void setScale(float scale) {
        AppMethodBeat.i(119025);
        this.scale = scale;
        invalidateSelf();
        AppMethodBeat.o(119025);
    }
}
