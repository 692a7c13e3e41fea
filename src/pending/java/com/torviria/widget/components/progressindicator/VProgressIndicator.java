/*
 * Draws a linear or circular progress indicator on top of ProgressBar, replacing its stock
 * drawables with level drawables, or with loading drawables chosen by style checks, built from an
 * ArcConfig read in the constructor. The constructor reads type and size attributes, builds spec
 * and calls initializeDrawables, which setIndeterminate calls again whenever the flag kept in
 * spec.l changes. Attaching and detaching add and remove animation callbacks on the level
 * drawables. restartCallback turns an indeterminate run into determinate progress using the
 * pending fields, and visibilityCallback applies hideVisibility when a drawable animation ends.
 * Measuring, layout, drawing and resizing take their own path only for level drawables (and, when
 * measuring, animated vectors), and otherwise keep ProgressBar's behaviour.
 */
package com.torviria.widget.components.progressindicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.ProgressBar;

import com.baidu.ArcConfig;
import com.baidu.LevelAnimationDrawable;
import com.baidu.BaseLevelDrawable;
import com.baidu.BaseRenderer;
import com.baidu.FoldUtil;
import com.baidu.IndeterminateLevelDrawable;
import com.baidu.VProgressAttrs;
import com.baidu.LogUtils;
import com.baidu.TorviRiaResIds;
import com.baidu.VProgressDimens;
import com.baidu.VProgressResIds;
import com.baidu.ViewUtils;
import com.baidu.VProgressStyles;
import com.baidu.ResourceUtils;
import com.baidu.StyleableAttrs;
import com.baidu.LoadingStyleUtils;
import com.baidu.AnimatableExtensions;
import com.baidu.CompatAnimatedVectorDrawable;
import com.baidu.LinearLoadingDrawable;
import com.baidu.AnimatorScaleProvider;

import java.util.Arrays;

/**
 * Drawables follow indicatorType and the indeterminate state; a change of that state recorded in
 * spec through setIndeterminate rebuilds them with initializeDrawables.
 */
public class VProgressIndicator extends ProgressBar {
    private static final String TAG = "VProgressIndicator_6.0.2.2";
    /**
     * Progress value held back while the indeterminate drawable finishes; restartCallback applies
     * it after setIndeterminate(false) has run.
     */
    public int pendingProgress;
    /**
     * Whether the held-back progress should animate; stored and applied together with
     * pendingProgress.
     */
    public boolean pendingAnimate;
    /**
     * Removed from the message queue on detach together with hideRunnable; runs show().
     */
    public final Runnable showRunnable;
    /**
     * Calls hide() and then resets hideStartTime to -1.
     */
    public final Runnable hideRunnable;
    public long hideStartTime;
    /**
     * Set while a progress change waits for the indeterminate animation; while true,
     * visibilityCallback leaves the view's visibility alone, and setIndeterminate clears it.
     */
    public boolean pendingUpdate;
    /**
     * Visibility that visibilityCallback applies when a drawable animation ends; starts as
     * INVISIBLE.
     */
    public int hideVisibility;
    /**
     * Shared configuration passed to the drawables built in initializeDrawables and changed in
     * place by the setters, which then invalidate or request layout.
     */
    public ArcConfig spec;
    /**
     * Supplies the animator duration scale that setProgressInternal compares with zero.
     */
    public AnimatorScaleProvider animatorScaleHelper;

    // 0: linear, 1: circular
    public int indicatorType;
    /**
     * Read from vindicatorSize, falling back to defaultSize.
     */
    public int indicatorSize;
    /**
     * Taken from vminHideDelay and capped at 1000; stays -1 when the attribute is absent. Example:
     * 1500 becomes 1000.
     */
    public final int minHideDelay;
    /**
     * Pixel size of the circle size resource, used as the fallback for indicatorSize.
     */
    public int defaultSize;
    /**
     * Read from isAdapterFontSize, true when the attribute is absent.
     */
    public boolean adapterFontSize;
    public Context context;
    /**
     * Runs when the indeterminate animator reports completion: leaves indeterminate mode and
     * applies the pending progress.
     */
    public final AnimatableExtensions.AnimationCallbacks restartCallback;
    public final AnimatableExtensions.AnimationCallbacks visibilityCallback;
    /**
     * Cached indeterminate drawable; initializeDrawables creates it only while null, so later
     * switches back to indeterminate reuse the same instance.
     */
    public Drawable loadingDrawable;

    public VProgressIndicator(Context context) {
        this(context, null);
    }

    /**
     * Uses vProgressIndicatorStyle as the default style attribute.
     */
    public VProgressIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, VProgressAttrs.vProgressIndicatorStyle);
    }

    public VProgressIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public VProgressIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Any overridden method reached from super(...) runs before spec is assigned and sees it
        // as null; setIndeterminate and initializeDrawables handle that case.
        super(context, attrs, defStyleAttr, defStyleRes);
        this.pendingUpdate = false;
        this.hideVisibility = View.INVISIBLE;
        // Circular by default; replaced below by vindicatorType when the attribute is set.
        this.indicatorType = 1;
        this.showRunnable = new Runnable() {
            public void run() {
                VProgressIndicator.this.show();
            }
        };
        this.hideRunnable = new Runnable() {
            public void run() {
                VProgressIndicator.this.hide();
                VProgressIndicator.this.hideStartTime = -1L;
            }
        };
        this.restartCallback = new AnimatableExtensions.AnimationCallbacks() {
            public void onEnd(Drawable drawable) {
                // Indeterminate mode is switched off first so setProgressInternal takes its
                // determinate branch instead of queueing the value again.
                VProgressIndicator.this.setIndeterminate(false);
                VProgressIndicator.this.setProgressInternal(VProgressIndicator.this.pendingProgress, VProgressIndicator.this.pendingAnimate);
            }
        };

        this.visibilityCallback = new AnimatableExtensions.AnimationCallbacks() {
            public void onEnd(Drawable drawable) {
                super.onEnd(drawable);
                // A pending progress update means the indicator must stay up, so the stored hide
                // visibility is not applied.
                if (!VProgressIndicator.this.pendingUpdate) {
                    VProgressIndicator.this.setVisibility(VProgressIndicator.this.hideVisibility);
                }

            }
        };
        this.context = context;
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttrs.VBaseProgressIndicator, defStyleAttr, defStyleRes);
        defaultSize = ResourceUtils.getDimensionPixelSize(context, VProgressDimens.torviria_vcomponents_vprogressbar_circle_size);
        this.indicatorType = ta.getInt(StyleableAttrs.VBaseProgressIndicator_vindicatorType, this.indicatorType);
        ta.getInt(StyleableAttrs.VBaseProgressIndicator_vshowDelay, -1);
        this.adapterFontSize = ta.getBoolean(StyleableAttrs.VBaseProgressIndicator_isAdapterFontSize, true);
        this.indicatorSize = ta.getDimensionPixelSize(StyleableAttrs.VBaseProgressIndicator_vindicatorSize, defaultSize);
        this.minHideDelay = Math.min(ta.getInt(StyleableAttrs.VBaseProgressIndicator_vminHideDelay, -1), 1000);
        ta.recycle();
        // Linear specs come from the linear style resource and circular ones from the circular
        // style; only the circular path syncs ProgressBar's indeterminate state with spec here.
        if (this.indicatorType == 0) {
            spec = createSpec(context, attrs, defStyleAttr, VProgressStyles.TorviRia_VProgressBar_LinearProgressIndicator);
        } else {
            spec = createSpec(context, attrs, defStyleAttr, VProgressStyles.TorviRia_VProgressBar_CircularProgressIndicator);
            LogUtils.logDebug(TAG, "spec.indeterminate:" + spec.l);
            // For an indeterminate circle spec.d is forced to 0, the same rule setTrackColor
            // applies.
            if (spec.l) {
                spec.d = 0;
            }
            // spec already holds this value, so setIndeterminate skips its rebuild and goes
            // straight to updating ProgressBar's mode.
            setIndeterminate(spec.l);
        }
        this.animatorScaleHelper = new AnimatorScaleProvider();
        // First drawable build for this view, since setIndeterminate above found spec unchanged
        // and did not rebuild.
        this.initializeDrawables();
    }

    /**
     * Builds a fresh ArcConfig from the given attributes and style resource.
     */
    public final ArcConfig createSpec(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        return new ArcConfig(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Installs either a new determinate drawable or the cached loadingDrawable, depending on
     * indicatorType and the indeterminate flag, which is read from spec when it exists and from
     * ProgressBar otherwise. Determinate drawables are recreated on every call; indeterminate ones
     * are created once and reused. A linear indeterminate indicator with neither the loading style
     * nor linear support installs nothing, leaving the current drawable in place.
     */
    public final void initializeDrawables() {
        boolean isIndeterminate;
        if (spec == null) {
            isIndeterminate = this.isIndeterminate();
        } else {
            isIndeterminate = spec.l;
        }
        LogUtils.logInfo(TAG, " initializeDrawables indicatorType:" + this.indicatorType + " isIndeterminate:" + isIndeterminate);
        if (this.indicatorType == 0) {
            if (!isIndeterminate) {
                // Returns straight away: the determinate path never touches loadingDrawable.
                setProgressDrawable(LevelAnimationDrawable.createLinear(this.context, spec));
                return;
            }

            if (LoadingStyleUtils.isLinearLoadingStyle(context)) {
                // LinearLoadingDrawable is used from API 23 on; earlier versions fall back to the
                // linear level drawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (loadingDrawable == null) {
                        loadingDrawable = new LinearLoadingDrawable(context);
                    }
                    setIndeterminateDrawable(loadingDrawable);
                } else {
                    if (loadingDrawable == null) {
                        loadingDrawable = IndeterminateLevelDrawable.createLinear(context, spec);
                    }
                    setIndeterminateDrawable(loadingDrawable);
                }
            } else if (LoadingStyleUtils.supportsLinearIndeterminate) {
                if (loadingDrawable == null) {
                    loadingDrawable = IndeterminateLevelDrawable.createLinear(context, spec);
                }
                setIndeterminateDrawable(loadingDrawable);
            }
        } else {
            if (!isIndeterminate) {
                setProgressDrawable(LevelAnimationDrawable.createCircular(this.context, spec));
                return;
            }

            if (LoadingStyleUtils.useAnimatedLoadingStyle(context)) {
                if (loadingDrawable == null) {
                    loadingDrawable = LoadingStyleUtils.getDrawable(context, VProgressResIds.torviria_vprogress_light_rom13_5);
                }
                // The resource lookup can yield null; then nothing is installed and the error is
                // logged.
                if (loadingDrawable == null) {
                    LogUtils.logError(TAG, "initializeDrawables mLoading is null");
                    return;
                }
                setIndeterminateDrawable(loadingDrawable);
                // Animated vectors do not run on their own, so it is started once installed.
                if (loadingDrawable instanceof AnimatedVectorDrawable) {
                    ((AnimatedVectorDrawable) loadingDrawable).start();
                }
            } else if (LoadingStyleUtils.useAlternateLoadingStyle(context) && FoldUtil.isFoldable()) {
                if (loadingDrawable == null) {
                    loadingDrawable = LoadingStyleUtils.getDrawable(context, VProgressResIds.torviria_vprogress_light_v17_rom13_5);
                }
                setIndeterminateDrawable(loadingDrawable);
            } else {
                if (loadingDrawable == null) {
                    loadingDrawable = IndeterminateLevelDrawable.createCircular(context, spec);
                }
                setIndeterminateDrawable(loadingDrawable);
            }
        }
    }

    /**
     * Besides the view, marks the current drawable for redraw through invalidateSelf; the spec
     * setters rely on this call.
     */
    @Override
    public void invalidate() {
        super.invalidate();
        if (this.getCurrentDrawable() != null) {
            this.getCurrentDrawable().invalidateSelf();
        }
    }

    /**
     * Only for level drawables: hooks up animation callbacks and shows the view at once if it is
     * already visible to the user.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.getCurrentDrawable() instanceof BaseLevelDrawable) {
            this.registerCallbacks();
            if (this.isVisibleToUser()) {
                this.show();
            }
        }
    }

    /**
     * Cancels posted show and hide tasks, drops the level drawable's visibility at once and
     * unregisters callbacks, undoing onAttachedToWindow.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.getCurrentDrawable() instanceof BaseLevelDrawable) {
            this.removeCallbacks(this.hideRunnable);
            this.removeCallbacks(this.showRunnable);
            ((BaseLevelDrawable) this.getCurrentDrawable()).hideNow();
            this.unregisterCallbacks();
        }
    }

    /**
     * For level drawables the canvas is shifted by the left and top padding and clipped to the
     * content area when right or bottom padding is set. Example: a 200x40 view with padding 10 on
     * every side draws from (10,10) clipped to 180x20. With only left or top padding the shift
     * happens but no clip.
     */
    @Override
    public synchronized void onDraw(Canvas canvas) {
        if (this.getCurrentDrawable() instanceof BaseLevelDrawable) {
            int saveCount = canvas.save();
            int leftPadding = this.getPaddingLeft();
            int rightPadding = this.getPaddingRight();
            int topPadding = this.getPaddingTop();
            int bottomPadding = this.getPaddingBottom();
            if (leftPadding != 0 || topPadding != 0) {
                canvas.translate((float) leftPadding, (float) topPadding);
            }
            if (rightPadding != 0 || bottomPadding != 0) {
                canvas.clipRect(0, 0, this.getWidth() - (leftPadding + rightPadding), this.getHeight() - (topPadding + bottomPadding));
            }
            this.getCurrentDrawable().draw(canvas);
            // Restores the save made above so the translation and clip do not carry over to later
            // drawing.
            canvas.restoreToCount(saveCount);
        } else {
            super.onDraw(canvas);
        }

    }

    /**
     * For the linear level drawable, spec.h is recomputed from spec.g and the layout direction on
     * every layout: true when g is 1, when g is 2 and the direction is 1, or when g is 3 and the
     * direction is 0. Example: g = 2 gives true for direction 1 and false for direction 0.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (this.getCurrentDrawable() instanceof BaseLevelDrawable && this.indicatorType == 0) {
            spec.h = spec.g == 1 || ViewUtils.getLayoutDirection(this) == 1 && spec.g == 2 || ViewUtils.getLayoutDirection(this) == 0 && spec.g == 3;
        }

    }

    /**
     * Level drawables size the view from their renderer's preferred size plus padding; a negative
     * preferred value keeps the dimension ProgressBar measured. Example: preferred width 100 with
     * padding 8 on each side gives 116. With no renderer, ProgressBar's measurement stays as is.
     */
    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.getCurrentDrawable() instanceof BaseLevelDrawable) {
            BaseRenderer delegate = this.getCurrentDrawingDelegate();
            if (delegate == null) {
                return;
            }

            int totalWidth = delegate.getPreferredWidth();
            int totalHeight = delegate.getPreferredHeight();
            if (totalWidth < 0) {
                totalWidth = this.getMeasuredWidth();
            } else {
                totalWidth += this.getPaddingLeft() + this.getPaddingRight();
            }

            if (totalHeight < 0) {
                totalHeight = this.getMeasuredHeight();
            } else {
                totalHeight += this.getPaddingTop() + this.getPaddingBottom();
            }

            this.setMeasuredDimension(totalWidth, totalHeight);
        } else if (this.getCurrentDrawable() instanceof AnimatedVectorDrawable ||
                this.getCurrentDrawable() instanceof CompatAnimatedVectorDrawable) {
            // Animated vector drawables are always measured as a square.
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            // The larger requested side is used for both, so an exact 100x60 becomes 100x100.
            if (widthMode == View.MeasureSpec.EXACTLY && heightMode == View.MeasureSpec.EXACTLY) {
                //宽高都精准模式
                int finalSize = Math.max(widthSize, heightSize);
                setMeasuredDimension(finalSize, finalSize);
                return;
            }
            // In any other mode the requested size is ignored: the side is the circle size
            // resource, or spec.j + 2 * spec.k when larger. Example: resource 48, j 40 and k 6
            // give 52.
            int minSize = ResourceUtils.getDimensionPixelSize(this.context, VProgressDimens.torviria_vcomponents_vprogressbar_circle_size);
            if (spec != null) {
                minSize = Math.max(minSize, spec.j + 2 * spec.k);
            }
            setMeasuredDimension(minSize, minSize);
        }
    }

    /**
     * Linear level drawables get bounds equal to the new content area, the size minus padding;
     * e.g. 300x24 with padding 4 all round gives bounds of 292x16.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (this.getCurrentDrawable() instanceof BaseLevelDrawable && this.indicatorType == 0) {
            int totalWidth = w - (this.getPaddingLeft() + this.getPaddingRight());
            int totalHeight = h - (this.getPaddingTop() + this.getPaddingBottom());
            if (this.getIndeterminateDrawable_2() != null) {
                this.getIndeterminateDrawable_2().setBounds(0, 0, totalWidth, totalHeight);
            }

            if (this.getProgressDrawable_2() != null) {
                this.getProgressDrawable_2().setBounds(0, 0, totalWidth, totalHeight);
            }
        }

    }

    /**
     * Passes true as skipAnimation when the view itself becomes VISIBLE (0); the drawable still
     * takes its visibility from isVisibleToUser.
     */
    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        this.applyNewVisibility(visibility == 0);
    }

    /**
     * Window visibility changes always pass false as skipAnimation.
     */
    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        this.applyNewVisibility(false);
    }

    private int getTrackThickness() {
        return spec.a;
    }

    private int[] getIndicatorColor() {
        return spec.c;
    }

    public int getIndicatorType() {
        return this.indicatorType;
    }

    /**
     * True only when attached, the window is VISIBLE and every view up the parent chain is
     * VISIBLE.
     */
    public boolean isVisibleToUser() {
        return ViewUtils.isAttachedToWindow(this) && this.getWindowVisibility() == View.VISIBLE && this.isVisibleInWindowHierarchy();
    }

    /**
     * Only level drawables are updated; other drawables are left to ProgressBar.
     */
    public void applyNewVisibility(boolean skipAnimation) {
        if (this.getCurrentDrawable() instanceof BaseLevelDrawable) {
            ((BaseLevelDrawable) this.getCurrentDrawable()).setVisible(this.isVisibleToUser(), false, skipAnimation);
        }
    }

    /**
     * restartCallback goes on the indeterminate animator only when both level drawables exist, as
     * it hands over from one to the other; visibilityCallback goes on each level drawable present.
     */
    public final void registerCallbacks() {
        if (this.getProgressDrawable_2() != null && this.getIndeterminateDrawable_2() != null) {
            this.getIndeterminateDrawable_2().getAnimatorDelegate().registerCompleteCallback(this.restartCallback);
        }
        if (this.getProgressDrawable_2() != null) {
            this.getProgressDrawable_2().registerAnimationCallback(this.visibilityCallback);
        }
        if (this.getIndeterminateDrawable_2() != null) {
            this.getIndeterminateDrawable_2().registerAnimationCallback(this.visibilityCallback);
        }

    }

    /**
     * Reverses registerCallbacks; the complete callback is cleared whenever an indeterminate level
     * drawable exists, even if none was registered.
     */
    public final void unregisterCallbacks() {
        if (this.getIndeterminateDrawable_2() != null) {
            this.getIndeterminateDrawable_2().unregisterAnimationCallback(this.visibilityCallback);
            this.getIndeterminateDrawable_2().getAnimatorDelegate().unregisterCompleteCallback();
        }
        if (this.getProgressDrawable_2() != null) {
            this.getProgressDrawable_2().unregisterAnimationCallback(this.visibilityCallback);
        }
    }

    /**
     * Makes the view VISIBLE; drawables then pick up the change through onVisibilityChanged.
     */
    public final void show() {
        if (this.minHideDelay > 0) {
            SystemClock.uptimeMillis();
        }
        this.setVisibility(View.VISIBLE);
    }

    /**
     * Asks the level drawable to hide and sets the view INVISIBLE right away only if both level
     * drawables already report invisible; otherwise the view stays up here and visibilityCallback
     * can apply hideVisibility when a drawable animation ends.
     */
    public final void hide() {
        if (this.getCurrentDrawable() instanceof BaseLevelDrawable) {
            ((BaseLevelDrawable) this.getCurrentDrawable()).setVisible(false, false, true);
            if (this.areDrawablesInvisible()) {
                this.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * Walks up from this view while each view is VISIBLE. A null parent falls back to window
     * visibility; a parent that is not a View, the top of the view tree, counts as visible; any
     * non-VISIBLE view on the way returns false.
     */
    public boolean isVisibleInWindowHierarchy() {
        ViewParent parent;
        for (View view = this; view.getVisibility() == View.VISIBLE; view = (View) parent) {
            parent = view.getParent();
            if (parent == null) {
                return this.getWindowVisibility() == View.VISIBLE;
            }

            if (!(parent instanceof View)) {
                return true;
            }
        }

        return false;
    }

    /**
     * A missing level drawable counts as invisible, so with neither present this returns true.
     */
    public final boolean areDrawablesInvisible() {
        return (this.getProgressDrawable_2() == null ||
                !this.getProgressDrawable_2().isVisible()) && (this.getIndeterminateDrawable_2() == null ||
                !this.getIndeterminateDrawable_2().isVisible());
    }

    /**
     * When spec's flag differs it is updated and drawables are rebuilt, and restartCallback is
     * registered again on the indeterminate animator when attached and both level drawables exist.
     */
    @Override
    public synchronized void setIndeterminate(boolean indeterminate) {
        if (spec != null && spec.l != indeterminate) {
            spec.l = indeterminate;
            initializeDrawables();
            if (ViewUtils.isAttachedToWindow(this) && this.getProgressDrawable_2() != null && this.getIndeterminateDrawable_2() != null) {
                this.getIndeterminateDrawable_2().getAnimatorDelegate().registerCompleteCallback(this.restartCallback);
            }
        }

        // For level drawables the outgoing drawable is hidden at once before ProgressBar switches,
        // then the incoming one is shown according to isVisibleToUser, and an indeterminate level
        // drawable also gets its animator started when visible. pendingUpdate is cleared so
        // visibilityCallback can apply hideVisibility again.
        if (this.getCurrentDrawable() instanceof BaseLevelDrawable) {
            BaseLevelDrawable currentDrawable = (BaseLevelDrawable) this.getCurrentDrawable();
            if (currentDrawable != null) {
                currentDrawable.hideNow();
            }

            super.setIndeterminate(indeterminate);
            currentDrawable = null;
            // getCurrentDrawable now follows the mode just set by super.setIndeterminate.
            if (this.getCurrentDrawable() instanceof BaseLevelDrawable) {
                currentDrawable = (BaseLevelDrawable) this.getCurrentDrawable();
                if (currentDrawable != null) {
                    currentDrawable.setVisible(this.isVisibleToUser(), false, false);
                }
            }
            if (currentDrawable instanceof IndeterminateLevelDrawable) {
                if (this.isVisibleToUser()) {
                    ((IndeterminateLevelDrawable) currentDrawable).getAnimatorDelegate().startAnimator();
                }

            }
            this.pendingUpdate = false;
        } else {
            super.setIndeterminate(indeterminate);
        }
    }

    /**
     * Chooses by ProgressBar's mode but, unlike getIndeterminateDrawable, returns any
     * indeterminate drawable, animated vectors included.
     */
    @Override
    public Drawable getCurrentDrawable() {
        return this.isIndeterminate() ? this.getNewIndeterminateDrawable() : this.getProgressDrawable_2();
    }

    public Drawable getNewIndeterminateDrawable() {
        return super.getIndeterminateDrawable();
    }

    public Drawable getNewProgressDrawable() {
        return super.getProgressDrawable();
    }

    /**
     * Typed access that returns null for anything that is not an IndeterminateLevelDrawable.
     */
    public IndeterminateLevelDrawable getIndeterminateDrawable_2() {
        return super.getIndeterminateDrawable() instanceof IndeterminateLevelDrawable ? (IndeterminateLevelDrawable) super.getIndeterminateDrawable() : null;
    }

    /**
     * Callers see only level drawables here: an animated vector installed by initializeDrawables
     * reads back as null; getNewIndeterminateDrawable returns the raw drawable.
     */
    @Override
    public Drawable getIndeterminateDrawable() {
        return this.getIndeterminateDrawable_2();
    }

    public LevelAnimationDrawable getProgressDrawable_2() {
        return super.getProgressDrawable() instanceof LevelAnimationDrawable ? (LevelAnimationDrawable) super.getProgressDrawable() : null;
    }

    /**
     * Same narrowing for progress drawables: only a LevelAnimationDrawable is returned.
     */
    @Override
    public Drawable getProgressDrawable() {
        return this.getProgressDrawable_2();
    }

    /**
     * Null is rejected with a log instead of being passed to ProgressBar, so the previous drawable
     * stays. Level drawables are hidden at once before being installed.
     */
    @Override
    public void setIndeterminateDrawable(Drawable drawable) {
        if (drawable == null) {
            LogUtils.logError(TAG, " setIndeterminateDrawable drawable is null");
            return;
        }
        if (drawable instanceof IndeterminateLevelDrawable) {
            ((BaseLevelDrawable) drawable).hideNow();
            super.setIndeterminateDrawable(drawable);
        } else {
            super.setIndeterminateDrawable(drawable);
        }
    }

    /**
     * Unlike setIndeterminateDrawable, null is passed through. A LevelAnimationDrawable is hidden,
     * installed and given the current fraction: progress 30 of max 100 sets 0.3.
     */
    @Override
    public void setProgressDrawable(Drawable d) {
        if (d == null) {
            super.setProgressDrawable(null);
            return;
        }
        if (d instanceof LevelAnimationDrawable) {
            ((LevelAnimationDrawable) d).hideNow();
            super.setProgressDrawable(d);
            ((LevelAnimationDrawable) d).setProgress((float) getProgress() / getMax());
        } else {
            super.setProgressDrawable(d);
        }
    }

    /**
     * An empty argument list falls back to one color from the horizontal progress resource. The
     * array is replaced only when its contents differ, and an indeterminate level drawable is then
     * told to invalidate its spec values.
     */
    public void setIndicatorColor(int... indicatorColors) {
        if (indicatorColors.length == 0) {
            indicatorColors = new int[]{this.getResources().getColor(TorviRiaResIds.torviria_vprogressbar_horizontal_progress_fos14_0)};
        }

        if (!Arrays.equals(this.getIndicatorColor(), indicatorColors)) {
            spec.c = indicatorColors;
            if (super.getIndeterminateDrawable() instanceof IndeterminateLevelDrawable) {
                this.getIndeterminateDrawable_2().getAnimatorDelegate().invalidateSpecValues();
            }
            this.invalidate();
        }
    }

    /**
     * For a circular indeterminate indicator the argument is ignored and spec.d is set to 0, as in
     * the constructor; otherwise spec.d takes trackColor and redraws only on change.
     */
    public void setTrackColor(int trackColor) {
        if (this.indicatorType == 1 && this.isIndeterminate()) {
            spec.d = 0;
            this.invalidate();
        } else {
            if (spec.d != trackColor) {
                spec.d = trackColor;
                this.invalidate();
            }
        }
    }

    /**
     * The stored value is capped at half of spec.a, but the change test compares with the raw
     * argument. Example: spec.a 8 and argument 10 store 4; passing 10 again sees 4 != 10 and
     * invalidates again.
     */
    public void setTrackCornerRadius(int trackCornerRadius) {
        if (spec.b != trackCornerRadius) {
            spec.b = Math.min(trackCornerRadius, spec.a / 2);
            this.invalidate();
        }
    }

    /**
     * Requests a new layout, not just a redraw, so onMeasure runs again with the new value.
     */
    public void setTrackThickness(int trackThickness) {
        if (spec.a != trackThickness) {
            spec.a = trackThickness;
            this.requestLayout();
        }

    }

    /**
     * The size is raised to at least twice the track thickness: thickness 6 and size 10 give 12.
     */
    public void setIndicatorSize(int indicatorSize) {
        int minIndicatorSize = Math.max(indicatorSize, this.getTrackThickness() * 2);
        if (spec.j != minIndicatorSize) {
            spec.j = minIndicatorSize;
            this.invalidate();
        }
    }

    /**
     * Ignored while indeterminate; otherwise sets progress without animation.
     */
    @Override
    public synchronized void setProgress(int progress) {
        if (!this.isIndeterminate()) {
            this.setProgressInternal(progress, false);
        }
    }

    /**
     * Animated variant; also ignored while indeterminate.
     */
    @Override
    public void setProgress(int progress, boolean animate) {
        if (!this.isIndeterminate()) {
            this.setProgressInternal(progress, animate);
        }
    }

    /**
     * While indeterminate with a determinate level drawable present, the value is stored as
     * pending. If the indeterminate drawable is showing and animations are enabled (duration scale
     * not 0), its animator is told to stop after the current cycle; otherwise restartCallback runs
     * at once, leaving indeterminate mode and applying the value. In determinate mode ProgressBar
     * stores it, and without animate the drawable jumps straight to the new state.
     */
    public final void setProgressInternal(int progress, boolean animate) {
        if (this.isIndeterminate()) {
            if (this.getProgressDrawable_2() != null) {
                this.pendingProgress = progress;
                this.pendingAnimate = animate;
                this.pendingUpdate = true;
                if (this.getIndeterminateDrawable_2() != null && this.getIndeterminateDrawable_2().isVisible() && this.animatorScaleHelper.getAnimatorDurationScale(this.getContext().getContentResolver()) != 0.0F) {
                    this.getIndeterminateDrawable_2().getAnimatorDelegate().cancelAfterCurrentCycle();
                } else {
                    this.restartCallback.onEnd(this.getIndeterminateDrawable_2());
                }
            }
        } else {
            super.setProgress(progress);
            if (this.getProgressDrawable_2() != null && !animate) {
                this.getProgressDrawable_2().jumpToCurrentState();
            }
        }

    }

    /**
     * Renderer of the current mode's level drawable, or null when that drawable is not a level
     * drawable; onMeasure keeps ProgressBar's size on null.
     */
    private BaseRenderer getCurrentDrawingDelegate() {
        return this.isIndeterminate() ? (this.getIndeterminateDrawable_2() != null ? this.getIndeterminateDrawable_2().getDrawingDelegate() : null) : (this.getProgressDrawable_2() != null ? this.getProgressDrawable_2().getDelegate() : null);
    }
}
