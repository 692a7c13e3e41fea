/*
 * Turns touch, key and accessibility input into progress for an abstract seek bar built on
 * VSeekbarColorEffect, adding tick snapping with vibration, an animated jump on tap, a press
 * ("strengthen") animation of track and thumb, and a floating value toast. A touch goes from
 * onTouchEvent through startDrag and trackTouchEvent to applyTouchProgress, which snaps through
 * getTickProgress and commits through setProgressInternal; that call notifies
 * seekBarChangeListener and the subclass hook vigourSeekbarProgressChange. triggerToast follows
 * each step, and DismissToastTask hides the toast once toastDismissDelay passes without a newer
 * show or update. With mCalculateMode 2 the stored progress lives on a getMinCompat..max scale,
 * and getMappingProgress and getReverseMappingProgress convert at the public setters, getters and
 * listener calls. When isFollowSystemTalkback is false the bar speaks its own progress, and its
 * accessibility delegate throttles events by accessibilityUpdateInterval.
 */
package com.torviria.widget.vgearseekbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.PathInterpolator;
import android.widget.SeekBar;

import com.baidu.SeekbarDrawableUtil;
import com.baidu.ViewUtils;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import com.baidu.TextProvider2;
import com.baidu.TextProvider4;
import com.baidu.SeekbarAnimIds;
import com.baidu.TorviRiaLog;
import com.baidu.SeekbarResIds;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import com.baidu.ReflectionUtils;
import com.baidu.ResourceUtils;
import com.baidu.StringResourceIds3;
import com.baidu.StringUtils8;
import com.torviria.core.utils.VThemeIconUtils;

public abstract class BaseVigourSeekbar extends VSeekbarColorEffect {
    /**
     * Target of the tap animation. applyTouchProgress assigns it before the animator starts, and
     * the animator's listeners read it, so a reused animator always ends on the latest target.
     */
    public float finalProgress;
    /**
     * Created on the first animated tap and reused after that; later taps only replace its float
     * values.
     */
    public ValueAnimator progressAnimator;
    /**
     * Read only when progressAnimator is created, so a change made after the first animated tap
     * has no effect.
     */
    public PathInterpolator progressInterpolator;
    /**
     * Duration in milliseconds of the tap animation; like the interpolator, it is applied only
     * when the animator is created.
     */
    public int animationDuration;

    /**
     * 记录当前滑动的值是否在关键值上
     */
    public boolean isAtTick = false;
    /**
     * Keeps startStickAnimation from starting a second animation. It is cleared when a frame
     * reaches the end value, or when the animator ends or is cancelled.
     */
    public boolean isStickAnimating = false;
    /**
     * Added, in progress units, to the target that trackTouchEvent computes, but only when the
     * touch x lies on the track.
     */
    public float progressOffset;
    /**
     * Added to the touch fraction in trackTouchEvent, under the same on-track condition as
     * progressOffset.
     */
    public float startRatio = 0.0F;
    /**
     * Snap range in progress units. Every getTickProgress call recomputes it from a fixed pixel
     * distance, and it is never below 1.
     */
    public int tickInterval;
    /**
     * True from startDrag until the up or cancel event. An up without a drag also sets it for the
     * length of its trackTouchEvent call.
     */
    public boolean isDragging;
    /**
     * y of the down event. Later moves compare against it to decide whether a vertical scroll
     * should go back to the parent.
     */
    public float downY;
    /**
     * Defines whether the seekbar needs to enable gear effect.
     */
    public boolean isStickEnabled = true;
    /**
     * true: The seekbar follows the global setting to reproduce the effect of talkback.
     * false: The seekbar does not follow the global setting for talkback.
     */
    public boolean isFollowSystemTalkback = true;

    /**
     * Lowest progress that a touch, the toast position or an accessibility scroll may reach. It
     * applies only while needMinSlidingValue is true, and setMin copies min into it when the flag
     * is set.
     */
    public int minSlidingValue = 0;
    /**
     * Turns the minSlidingValue floor on; while it is off, minSlidingValue is still stored but
     * ignored.
     */
    public boolean needMinSlidingValue = false;
    /**
     * Progress step of one key press. On isVos builds setMin may widen it, so that the whole range
     * takes at most about 20 presses.
     */
    public int keyStep = 1;
    /**
     * mTouchX from the previous drag step, which gives getTickProgress the drag direction. It is
     * reset to -10000 after a drag, so the next drag starts as a rightward move.
     */
    public float lastThumbPosition = -10000.0F;
    /**
     * Set when a vertical move handed the gesture to the parent. The up or cancel that follows
     * only clears it and returns false.
     */
    public boolean isScrollIntercepted = false;

    /**
     * Move threshold in pixels. Vertical travel beyond it releases the gesture, and horizontal
     * travel beyond it starts a drag.
     */
    public int touchSlop2;
    /**
     * Whether a click animates the progress to the touched position
     */
    public boolean isClickAnimEnabled = true;
    /**
     * Set by setTickProgress and cleared by the next drawTickMarks pass.
     */
    public boolean isTickMarksChanged = false;
    /**
     * Tick positions in the internal progress scale, reverse-mapped when mCalculateMode is 2. Null
     * or empty turns off snapping and tick drawing.
     */
    public int[] tickProgressValues;
    @Deprecated
    public TextProvider4 legacyToastListener;
    public TextProvider2 toastListener;
    @Deprecated
    public VProgressSeekbarCompat.ToastTextFormatter compatToastListener;

    public boolean isMoveHandled = false;
    /**
     * True while the toast's dismiss animation runs, so a second dismiss does not restart it. It
     * is cleared at the animation's end, or when the show animation starts.
     */
    public boolean isToastAnimating;
    /**
     * Milliseconds the toast stays after its last show or update before dismissRunnable hides it.
     */
    public long toastDismissDelay = 700L;
    public Handler toastHandler = new Handler();
    /**
     * Posted on toastHandler after each show or update. The earlier posting is removed first, so
     * only the latest one counts.
     */
    public DismissToastTask dismissRunnable = new DismissToastTask();

    // 辅助功能标志
    public boolean isAccessibilityFocused;
    // 上次更新辅助功能的时间和通知间隔
    public long accessibilityUpdateInterval = 500L;
    /**
     * Time of the last accessibility event sent, or of the last user change to progress during a
     * touch. sendAccessibilityEventUnchecked compares content-change events against it.
     */
    public long lastAccessibilityUpdateTime = 0L;
    /**
     * Set on down only while isTalkbackActive holds; announceAccessibilityProgress restarts it.
     */
    public long touchDownTime = 0L; // 按下的时间戳
    public long touchHoldDuration = 0L; // 当前按压的持续时间

    /** The x of the touch while dragging, clamped to the track; -10000 while no touch is active. */
    public float mTouchX = -10000;
    /** The x where the current touch went down. */
    public float mTouchDownX;
    /** Whether a down event of the current gesture reached this bar. */
    public boolean mTouchDownReceived;
    /** Whether touches move the bar at all. */
    public boolean mTouchEnabled = true;
    /** Whether the bar vibrates when it snaps to a tick. */
    public boolean mVibrateEnabled = true;
    /** Whether the bar mirrors itself in right-to-left layouts. */
    public boolean mRtlSupported = true;
    /** 2 maps progress through getMappingProgress / getReverseMappingProgress; other values do not. */
    public int mCalculateMode;
    /** The smallest value set through setMin, kept for the progress mapping. */
    public int mMinValue;
    /** Whether the value toast shows while dragging. */
    public boolean mToastEnabled;
    /** Whether the toast's text and size have been measured for the current range. */
    public boolean mToastContentReady;
    /** The drawn thumb height; 0 means the thumb drawable's own height. */
    public int mThumbHeight;
    /** The drawn track height. */
    public int mTrackHeight;
    /** The track height at rest and fully strengthened (pressed). */
    public int mTrackHeightNormal;
    public int mTrackHeightStrengthened;
    /** How far the track extends past the thumb's travel on each side. */
    public int mTrackOffset;
    /** The new (padded) style: its side padding and the least content height. */
    public boolean mIsNewStyle;
    public int mNewStylePadding;
    public int mMinContentHeight;
    /** The strengthen (press) animation: whether it is on, running, locked or blocked. */
    public boolean mStrengthenEnabled = true;
    public boolean mIsStrengthened;
    public boolean mStrengthenLocked;
    public boolean mStrengthenAnimBlocked;
    /** Whether the strengthened bar keeps round ends. */
    public boolean mStrengthRound;
    /** Read before the slide hint in the accessibility description; may be empty. */
    public CharSequence mAccessibilityLabel;
    /**
     * Reused for each content description and cleared before every build.
     */
    public final StringBuilder mAccessibilityTextBuilder = new StringBuilder();
    /** Whether accessibility scroll actions also send the start/stop tracking callbacks. */
    public boolean mNotifyTrackingOnAccessibility;
    /** Gives the spoken state of a progress value; null speaks the percentage. */
    public StateDescriptionProvider mStateDescriptionProvider;

    /** Gives the spoken state (accessibility state description) of a progress value. */
    public interface StateDescriptionProvider {
        CharSequence getDescription(int progress);
    }

    /**
     * Each constructor only forwards to VSeekbarColorEffect; every field here keeps its declared
     * default.
     */
    public BaseVigourSeekbar(Context context) {
        super(context);
    }

    public BaseVigourSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseVigourSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseVigourSeekbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * True only when the bar does its own announcements (isFollowSystemTalkback is false),
     * accessibility and touch exploration are both on, and the view reports accessibility focus. A
     * null accessibilityManager gives false.
     */
    public final boolean isTalkbackActive() {
        return accessibilityManager != null && accessibilityManager.isEnabled() && !isFollowSystemTalkback
                && accessibilityManager.isTouchExplorationEnabled() && isAccessibilityFocused();
    }

    /**
     * Nothing is sent without a seekBarChangeListener. Key and accessibility changes send the
     * start and stop pair through onKeyChange.
     */
    public void notifyStartTrackingTouch() {
        if (seekBarChangeListener != null) {
            seekBarChangeListener.onStartTrackingTouch(this);
        }
    }

    public void notifyStopTrackingTouch() {
        if (seekBarChangeListener != null) {
            seekBarChangeListener.onStopTrackingTouch(this);
        }
    }

    @Override
    public void changeTickMarkColor(int normalColor, int selectedColor) {
        super.changeTickMarkColor(normalColor, selectedColor);
        if (tickMark != null) {
            int gearWidth = getResources().getDimensionPixelSize(SeekbarResIds.seekbar_gear_width);
            SeekbarDrawableUtil.createRoundedShape(gearWidth, gearWidth, normalColor, false, 0.0F);
            SeekbarDrawableUtil.createRoundedShape(gearWidth, gearWidth, selectedColor, false, 0.0F);
        }
    }

    /**
     * 播报当前进度，force为true时不受更新时间间隔限制
     */
    public final void announceProgress(boolean force) {
        // Without force, speech happens only when accessibilityUpdateInterval is above 500 ms. The
        // text comes from the first non-empty source: the StateDescriptionProvider for the public
        // progress, then the tick description at the nearest tick level (if the list is long
        // enough), then the percentage.
        if (isFollowSystemTalkback) {
            return;
        }
        if ((accessibilityUpdateInterval > 500L || force) && isTalkbackActive()) {
            String description;
            if (mStateDescriptionProvider != null) {
                CharSequence text = mStateDescriptionProvider.getDescription(getProgress());
                description = text == null ? "" : text.toString();
            } else {
                description = "";
            }
            // getCurrentTickLevel picks the nearest tick, so a value between two ticks reads out
            // the description of the closer one.
            if (android.text.TextUtils.isEmpty(description) && tickContentDescriptions != null) {
                int level = getCurrentTickLevel();
                if (level < tickContentDescriptions.size()) {
                    description = tickContentDescriptions.get(level);
                }
            }
            if (android.text.TextUtils.isEmpty(description)) {
                // Built from a double, so internal progress 25 on a 0..100 range is spoken as
                // "25.0".
                postAnnounceForAccessibility(""
                        + (double) (getProgressInternal() - getMinCompat()) / (getMax() - getMinCompat()) * 100.0);
            } else {
                postAnnounceForAccessibility(description);
            }
        }
    }

    /**
     * The track is drawn first and the ticks after it, so the ticks sit on top; drawSeekbarThumb
     * draws the thumb separately.
     */
    @Override
    public void drawSeekbarProgressbar(Canvas canvas) {
        drawTrack(canvas);
        drawTickMarks(canvas);
    }

    public final void drawTrack(Canvas canvas) {
        drawCircleRect(canvas);
    }

    @Override
    public void drawSeekbarThumb(Canvas canvas) {
        drawThumb(canvas);
    }

    /**
     * Draws each tick centred on its progress position along the content width, at half the
     * content height. The canvas moves to the first tick and then by each gap, so the ticks must
     * be in ascending order to step rightward. Example: content width 300 and range 0..100 give
     * spacing 3, and ticks {0, 50, 100} land at halfW, halfW + 150 and halfW + 300 - w; the last
     * one moves left by the tick width to stay on the track.
     */
    public final void drawTickMarks(Canvas canvas) {
        if (tickProgressValues == null) {
            return;
        }
        if (tickMark != null) {
            if (isTickMarksChanged) {
                isTickMarksChanged = false;
            }
            ReflectionUtils.setCanvasNightMode(canvas, 0);
            int count = tickProgressValues.length;
            if (count > 0) {
                int w = tickMark.getIntrinsicWidth();
                int h = tickMark.getIntrinsicHeight();
                // An intrinsic size of -1 (no size) gives a half-extent of 1, so such a drawable
                // gets 2x2 pixel bounds.
                int halfW = w >= 0 ? w / 2 : 1;
                int halfH = h >= 0 ? h / 2 : 1;
                tickMark.setBounds(-halfW, -halfH, halfW, halfH);

                float spacing = ((float) (getWidth() - getPaddingLeft() - getPaddingRight())) / (getMax() - getMinCompat());
                // restoreToCount undoes every translate below, so the thumb drawn afterwards
                // starts from the unmoved canvas.
                final int saveCount = canvas.save();
                final int touchBounds = (int) ((getHeight() - getPaddingTop() - getPaddingBottom()) / 2.0f);
                canvas.translate(getPaddingLeft() + halfW, touchBounds);
                canvas.translate((tickProgressValues[0] - getMinCompat()) * spacing, 0);
                for (int i = 0; i < count; ++i) {
                    // Draw the tick mark
                    if (i == count - 1) {
                        // 处理最后一个刻度为max时会偏移
                        if (tickProgressValues[i] == getMax()) {
                            canvas.translate(-w, 0);
                        }
                        if (SeekbarDrawableUtil.isVos) {
                            drawTintTickMark(i, canvas);
                        } else {
                            tickMark.draw(canvas);
                        }
                    } else {
                        if (SeekbarDrawableUtil.isVos) {
                            drawTintTickMark(i, canvas);
                        } else {
                            tickMark.draw(canvas);
                        }
                        canvas.translate((tickProgressValues[(i + 1)] - tickProgressValues[i]) * spacing, 0);
                    }
                }
                canvas.restoreToCount(saveCount);
            }
        }
    }

    /**
     * Empty hook. On isVos builds it replaces tickMark.draw for tick index, so a subclass that
     * leaves it empty draws no ticks there.
     */
    public void drawTintTickMark(int index, Canvas canvas) {
    }

    /**
     * Converts internal progress (getMinCompat..max) to the public scale (getRealMin..max) by
     * linear interpolation and rounds the result. Example with max 100, getMinCompat 0 and
     * getRealMin 20: 50 maps to 20 + 80 × 0.5 = 60. The arithmetic is float because progress is a
     * float, and max must exceed getMinCompat.
     */
    public int getMappingProgress(float progress) {
        int max = getMax();
        int min = getRealMin();
        return Math.round(min + (max - min) * ((progress - getMinCompat()) / (max - getMinCompat())));
    }

    /**
     * Inverse of getMappingProgress. With the same numbers, 60 maps to 0 + 100 × (40 / 80) = 50.
     * Because of rounding, a round trip may land one unit away.
     */
    public int getReverseMappingProgress(float progress) {
        int max = getMax();
        int realMin = getRealMin();
        int minCompat = getMinCompat();
        return Math.round(minCompat + (max - minCompat) * ((progress - realMin) / (max - realMin)));
    }

    @Override
    public void setTickProgress(int[] progressArr) {
        // On isVos builds, ticks are ignored unless isOverSeas6 holds; the toast setters and
        // dismissToast use the same gate.
        if (SeekbarDrawableUtil.isVos && !isOverSeas6()) {
            TorviRiaLog.logDebug("BaseVigourSeekbar_6.0.2.3", " setTickProgress isOverSeas and not is OverSeas6 return");
            return;
        }
        // In mode 2 the ticks arrive in the public scale and are stored reverse-mapped. A null or
        // empty array in that mode leaves the previous ticks in place.
        if (mCalculateMode != 2) {
            tickProgressValues = progressArr;
        } else {
            if (progressArr != null && progressArr.length > 0) {
                tickProgressValues = new int[progressArr.length];
                for (int i = 0; i < progressArr.length; i++) {
                    tickProgressValues[i] = getReverseMappingProgress(progressArr[i]);
                }
            }
        }
        isTickMarksChanged = true;
        // The vibrator is fetched lazily, only once ticks exist and only on API 23 and above.
        // Earlier levels keep whatever vibrator already holds.
        if (progressArr != null && progressArr.length > 0) {
            if (vibrator == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                vibrator = getContext().getSystemService(Vibrator.class);
            }
        }
        invalidate();
    }

    @Override
    public void setCalculateMode(int calculateMode) {
        TorviRiaLog.logDebugWithCaller("BaseVigourSeekbar_6.0.2.3 setCalculateMode mode:" + calculateMode);
        mCalculateMode = calculateMode;
    }

    /**
     * In mode 2 callers pass public progress, which is reverse-mapped before it reaches the
     * parent, so stored progress stays in the getMinCompat scale. setProgressCompat2 calls the
     * parent directly and skips this mapping.
     */
    @Override
    public synchronized void setProgress(int progress) {
        if (mCalculateMode == 2) {
            super.setProgress(getReverseMappingProgress(progress));
        } else {
            super.setProgress(progress);
        }
    }

    /**
     * Mode 2 maps the stored value back, so setProgress(getProgress()) round-trips apart from
     * rounding.
     */
    @Override
    public synchronized int getProgress() {
        if (mCalculateMode == 2) {
            return getMappingProgress(getProgressInternal());
        }
        return getProgressInternal();
    }

    @Override
    public void enableStrengthRound(boolean enable) {
        TorviRiaLog.logDebugWithCaller("BaseVigourSeekbar_6.0.2.3 enableStrengthRound enable:" + enable);
        mStrengthRound = enable;
    }

    @Override
    public void enableToast(boolean enable) {
        mToastEnabled = enable;
    }

    @Override
    public void enableClickAnim(boolean enable) {
        TorviRiaLog.logDebugWithCaller("BaseVigourSeekbar_6.0.2.3 enableClickAnim enable:" + enable);
        isClickAnimEnabled = enable;
    }

    /**
     * 设置滑动选择时是否吸跟
     */
    @Override
    public void enableStick(boolean enable) {
        isStickEnabled = enable;
    }

    /**
     * true: The seekbar follows the global setting to reproduce the effect of talkback.
     * false: The seekbar does not follow the global setting for talkback.
     */
    @Override
    public void setFollowSystemTalkback(boolean enable) {
        TorviRiaLog.logDebug("BaseVigourSeekbar_6.0.2.3", " setFollowSystemTalkback:" + enable);
        isFollowSystemTalkback = enable;
    }

    /**
     * 吸跟动画
     */
    public void startStickAnimation(float endProgress) {
        // Animates from the current internal progress to endProgress over 150 ms. The frames use
        // the two-argument setProgressInternal, which moves the thumb without calling listeners.
        // Only the end or cancel callback dispatches endProgress, with fromUser true, and the
        // toast shows the target value while the thumb moves.
        if (isStickAnimating) {
            return;
        }
        isStickAnimating = true;
        float initProgress = getProgressInternal();
        ValueAnimator stickAnimator = ValueAnimator.ofFloat(initProgress, endProgress);
        stickAnimator.setInterpolator(new PathInterpolator(0.28f, 0.4f, 0.2f, 1.0f));
        stickAnimator.setDuration(150);
        stickAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                setProgressInternal(Math.round(value), false);
                triggerToast(Math.round(endProgress), Math.round(value));
                // The last frame of a ValueAnimator carries the end value, so the tick vibration
                // fires once, before onAnimationEnd.
                if (value == endProgress) {
                    // 播放震动
                    if (isAtTick && mVibrateEnabled && vibrator != null) {
                        vibrate();
                    }
                    isStickAnimating = false;
                }
            }
        });

        stickAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setProgressInternal(Math.round(endProgress), true, false, false);
                isStickAnimating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                setProgressInternal(Math.round(endProgress), true, false, false);
                isStickAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // Shown before start, so the toast appears even before the first frame.
        triggerToast(Math.round(endProgress), Math.round(initProgress));
        if (stickAnimator != null) {
            stickAnimator.start();
        }
    }

    /**
     * Takes internal progress. mSupportProgressOffset is subtracted first, then mode 2 maps the
     * value to the public scale. The first set listener wins, in the order TextProvider2, compat
     * formatter, legacy TextProvider4; otherwise the number itself is used. That default text in
     * mode 2 scales instead: max 100, getRealMin 20 and value 50 give 50 / 100 × 80 = 40.
     */
    public String getToastTextString(int progress) {
        int newProgress = progress - mSupportProgressOffset;
        String String;
        if (toastListener != null) {
            if (mCalculateMode == 2) {
                newProgress = getMappingProgress(newProgress);
            }
            String = toastListener.getLabel(newProgress);
        } else if (compatToastListener != null) {
            if (mCalculateMode == 2) {
                newProgress = getMappingProgress(newProgress);
            }
            String = compatToastListener.format(newProgress);
        } else if (legacyToastListener != null) {
            if (mCalculateMode == 2) {
                newProgress = getMappingProgress(newProgress);
            }
            String = legacyToastListener.getText(newProgress);
        } else {
            String = newProgress + "";
            if (mCalculateMode == 2) {
                newProgress = (int) (((float) newProgress / getMax()) * (getMax() - getRealMin()));
                String = newProgress + "";
            }
        }
        return String;
    }

    /**
     * Each of the three setters measures the minimum toast width again, because the label text
     * depends on the listener.
     */
    @Override
    public void setToastListener(TextProvider2 listener) {
        if (SeekbarDrawableUtil.isVos && !isOverSeas6()) {
            TorviRiaLog.logDebug("BaseVigourSeekbar_6.0.2.3", " setToastListener is OverSeas but is not OverSeas6 return");
            return;
        }
        toastListener = listener;
        setToastMinWidth();
    }

    @Deprecated
    @Override
    public void setToastListener(TextProvider4 listener) {
        if (SeekbarDrawableUtil.isVos && !isOverSeas6()) {
            TorviRiaLog.logDebug("BaseVigourSeekbar_6.0.2.3", " setToastListener is OverSeas but is not OverSeas6 return");
            return;
        }
        legacyToastListener = listener;
        setToastMinWidth();
    }

    @Override
    public void setToastListener(VProgressSeekbarCompat.ToastTextFormatter listener) {
        if (SeekbarDrawableUtil.isVos && !isOverSeas6()) {
            TorviRiaLog.logDebug("BaseVigourSeekbar_6.0.2.3", " setToastListener is OverSeas but is not OverSeas6 return");
            return;
        }
        compatToastListener = listener;
        setToastMinWidth();
    }

    /**
     * Sizes the toast for the label at max progress: width = max(resource minimum, text width + 2
     * × left padding). Example: a 48 px minimum, 30 px of text and 12 px of padding give 54 px. It
     * returns early when there is no text view.
     */
    public void setToastMinWidth() {
        if (toastTextView == null) {
            return;
        }
        int minWidth = ResourceUtils.getDimensionPixelSize(appContext, SeekbarResIds.torviria_abs_seekbar_new_style_toast_min_width);
        int paddingLeft = ResourceUtils.getDimensionPixelSize(appContext, SeekbarResIds.torviria_abs_seekbar_new_style_toast_padding_left);
        int padding = (int) toastTextView.getPaint().measureText(getToastTextString(getMax())) + paddingLeft * 2;
        if (toastTextView != null) {
            ViewUtils.setMinimumWidth(toastTextView, Math.max(minWidth, padding));
        }
    }

    /**
     * The colour is always recorded in customToastColor. Applying it now is skipped only while
     * followSystemColor is on and a system or theme colour is available (not -1).
     */
    @Override
    public void setToastColor(int backgroundColor) {
        customToastColorEnabled = true;
        customToastColor = backgroundColor;
        boolean hasThemeIcon;
        int color;
        if (SeekbarDrawableUtil.isVos) {
            hasThemeIcon = VThemeIconUtils.isSystemColorEnabled(appContext);
            color = VThemeIconUtils.getSystemColor(appContext, VThemeIconUtils.SYSTEM_COLOR_TYPE, VThemeIconUtils.SYSTEM_COLOR_INDEX);
        } else {
            hasThemeIcon = VThemeIconUtils.isThemeColorEnabled();
            color = VThemeIconUtils.getThemeColor();
        }
        if (followSystemColor && hasThemeIcon && color != -1) {
            return;
        }
        changeToastColor(backgroundColor, false);
    }

    @Override
    public void setToastTextColor(int textColor) {
        if (toastTextView != null) {
            toastTextView.setTextColor(textColor);
        }
    }

    /**
     * Removes any pending dismiss and hides the toast at once: with an animation for a root-view
     * toast, otherwise by dismissing the popup.
     */
    @Override
    public void dismissToast() {
        if (SeekbarDrawableUtil.isVos && !isOverSeas6()) {
            TorviRiaLog.logDebug("BaseVigourSeekbar_6.0.2.3", " dismissToast isOverSeas but is not isOverSeas6 return ");
            return;
        }
        if (toastHandler != null && dismissRunnable != null) {
            toastHandler.removeCallbacks(dismissRunnable);
        }
        if (isToastRootView()) {
            dismissToastViewAnim();
        } else {
            if (toastPopup != null && toastPopup.isShowing()) {
                toastPopup.dismiss();
            }
        }
    }

    /**
     * Hides the toast the same way but without the isVos gate or removal of the pending dismiss.
     * show and updateToastPosition use it when no toast text could be set.
     */
    public void dismissSpecialCase() {
        if (isToastRootView()) {
            dismissToastViewAnim();
        } else {
            if (toastPopup != null && toastPopup.isShowing()) {
                toastPopup.dismiss();
            }
        }
    }

    /**
     * Runs only when the toast is enabled, lives in the root view and is visible. isToastAnimating
     * keeps a second call from restarting the animation. Afterwards the view is INVISIBLE, not
     * GONE, so it keeps its layout.
     */
    public void dismissToastViewAnim() {
        if (!mToastEnabled || !isToastRootView() || toastView.getVisibility() != View.VISIBLE) {
            return;
        }
        if (isToastAnimating) {
            return;
        }
        isToastAnimating = true;
        Animation dismissAnimation = AnimationUtils.loadAnimation(appContext, SeekbarAnimIds.torviria_seekbar_popup_view_dismiss_rom14_0);
        dismissAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isToastAnimating = false;
                // toastView may have been cleared while the animation ran.
                if (toastView == null) {
                    return;
                }
                toastView.setTranslationX(toastView.getTranslationX());
                toastView.setTranslationY(toastView.getTranslationY());
                toastView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        toastView.startAnimation(dismissAnimation);
    }

    /**
     * A negative targetProgress makes the label show progress, and a negative progress reads the
     * current internal progress. The x location is the progress fraction times the content width:
     * content width 300, range 0..100 and progress 25 give 75. While dragging, mTouchX is clamped
     * between the track start (or the minSlidingValue position) and the right content edge. The
     * first call shows the toast and later calls move it.
     */
    public void triggerToast(int targetProgress, int progress) {
        if (!mToastEnabled || (SeekbarDrawableUtil.isVos && !isOverSeas6())) {
            TorviRiaLog.logDebug("BaseVigourSeekbar_6.0.2.3", " triggerToast is not ToastEnabled or is not isOverSeas6");
            return;
        }
        if (progress < 0) {
            progress = getProgressInternal();
        }
        if (needMinSlidingValue) {
            progress = Math.max(progress, minSlidingValue);
        }
        int w = getWidth();
        int shift = w - getPaddingLeft() - getPaddingRight();

        float interval = getMax() - getMinCompat();
        float interval1 = (progress - getMinCompat()) / interval;
        // Fraction of the minSlidingValue position, used as the left clamp for mTouchX.
        float interval2 = (minSlidingValue - getMinCompat()) / interval;

        float start = (shift * interval2 + getPaddingLeft());
        if (isDragging && mTouchX != -10000) {
            if (needMinSlidingValue) {
                if (mTouchX <= start) {
                    mTouchX = start;
                } else if (mTouchX <= getPaddingLeft()) {
                    mTouchX = getPaddingLeft();
                }
            } else {
                if (mTouchX <= getPaddingLeft()) {
                    mTouchX = getPaddingLeft();
                }
            }
            if (mTouchX >= w - getPaddingRight()) {
                mTouchX = w - getPaddingRight();
            }
        }
        int location = (int) (interval1 * shift);
        if (!isShow()) {
            show(location, progress, targetProgress);
        } else {
            updateToastPosition(location, progress, targetProgress);
        }
    }

    /**
     * progress is the x location here and realProgress is the value. The label shows
     * targetProgress when it is zero or more.
     */
    public void show(final int progress, int realProgress, final int targetProgress) {
        if (toastView == null) {
            return;
        }
        setToastContent(targetProgress < 0 ? realProgress : targetProgress);

        final int[] loc = new int[2];
        transToastLocation(loc, progress);
        // When no text could be set, any visible toast is hidden instead of shown.
        if (mToastContentReady) {
            if (isAttachedToWindow() && !isShow()) {
                if (isToastRootView()) {
                    showToastWithAnimation(getToastLoc(loc));
                } else {
                    // The popup is shown from a posted runnable, after the current event handling,
                    // with its own appear animation. A popup cleared in between is skipped.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (toastPopup == null) {
                                return;
                            }
                            toastPopup.showAsDropDown(BaseVigourSeekbar.this, loc[0], loc[1]);
                            if (toastView != null) {
                                Animation appearAnimation = AnimationUtils.loadAnimation(appContext, SeekbarAnimIds.torviria_seekbar_popup_view_show_rom14_0);
                                toastView.startAnimation(appearAnimation);
                            }
                        }
                    });
                }
            }
            // Every call that has content moves the dismissal to toastDismissDelay from now.
            toastHandler.removeCallbacks(dismissRunnable);
            toastHandler.postDelayed(dismissRunnable, toastDismissDelay);
        } else {
            dismissSpecialCase();
        }
    }

    /**
     * The position is applied in onAnimationStart, so the view turns visible already in place.
     * Clearing isToastAnimating lets the next dismiss run.
     */
    public final void showToastWithAnimation(final int[] loc) {
        if (mToastEnabled && toastView != null && isToastRootView()) {
            isToastAnimating = false;
            Animation appearAnimation = AnimationUtils.loadAnimation(appContext, SeekbarAnimIds.torviria_seekbar_popup_view_show_rom14_0);
            appearAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    resetToastParam(loc);
                    toastView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    toastView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            toastView.startAnimation(appearAnimation);
        }
    }

    /**
     * Moves and relabels only a toast that is already showing; a hidden toast stays hidden. It
     * also moves the pending dismissal forward.
     */
    public final void updateToastPosition(int location, int realProgress, int targetProgress) {
        setToastContent(targetProgress < 0 ? realProgress : targetProgress);
        final int[] loc = new int[2];
        transToastLocation(loc, location);
        if (mToastContentReady) {
            if (isShow()) {
                if (isToastRootView()) {
                    resetToastParam(getToastLoc(loc));
                } else {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // A width and height of -1 keep the popup's current size.
                            toastPopup.update(BaseVigourSeekbar.this, loc[0], loc[1], -1, -1);
                        }
                    });
                }
                toastHandler.removeCallbacks(dismissRunnable);
                toastHandler.postDelayed(dismissRunnable, toastDismissDelay);
            }
        } else {
            dismissSpecialCase();
        }
    }

    /**
     * mToastContentReady is false only when there is no text view; show and updateToastPosition
     * then hide the toast.
     */
    public void setToastContent(int progress) {
        mToastContentReady = false;
        if (toastTextView != null) {
            toastTextView.setText(getToastTextString(progress));
            mToastContentReady = true;
        }
    }

    /**
     * Centres track and thumb vertically: a height of 40 with a track of 4 gives top 18 and bottom
     * 22. The track spans from -mTrackOffset to trackWidth - mTrackOffset, where trackWidth is the
     * content width plus getStretchWidth. When mThumbHeight is 0, the drawable's intrinsic height
     * is used.
     */
    @Override
    public void updateThumbAndTrackPos(int w, int h) {
        if (thumb == null) {
            return;
        }
        super.updateThumbAndTrackPos(w, h);

        Drawable track = getCurrentDrawableCompat();
        Drawable thumb = this.thumb;

        final int thumbHeight = mThumbHeight == 0 ? thumb.getIntrinsicHeight() : mThumbHeight;
        final int trackHeight = mTrackHeight;
        final int trackOffset = (getHeight() - trackHeight) / 2;
        final int thumbOffset = (getHeight() - thumbHeight) / 2;
        if (track != null) {
            final int trackWidth = w - getPaddingRight() - getPaddingLeft() + getStretchWidth();
            int r = trackWidth - mTrackOffset;
            int l = -mTrackOffset;
            if (SeekbarDrawableUtil.isVos && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (track instanceof LayerDrawable) {
                    LayerDrawable layerDrawable = (LayerDrawable) track;
                    // On isVos builds at API 23 and above (LayerDrawable.setDrawable needs API
                    // 23), the layer at index min(layers - 1, 2) gets the right edge trackWidth
                    // instead; index 0 is never adjusted.
                    int index = Math.min(layerDrawable.getNumberOfLayers() - 1, 2);
                    if (index > 0) {
                        Drawable thirdLayer = layerDrawable.getDrawable(index);
                        if (thirdLayer != null) {
                            thirdLayer.setBounds(l, trackOffset, trackWidth, trackOffset
                                    + trackHeight);
                        }
                        layerDrawable.setDrawable(index, thirdLayer);
                    }
                }
            }
            track.setBounds(l, trackOffset, r, trackOffset
                    + trackHeight);
        }
        // Canvas will be translated, so 0,0 is where we start drawing
        if (thumb != null) {
            setStretchThumbPos(w, thumb, getScale(), thumbOffset);
        }
    }

    /**
     * This class draws the thumb, so its invalidations must be accepted here.
     */
    @Override
    public boolean verifyDrawable(Drawable who) {
        return who == thumb || super.verifyDrawable(who);
    }

    /**
     * Hiding the view, or losing window focus below, removes the toast at once.
     */
    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            dismissToast();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        if (!hasWindowFocus) {
            dismissToast();
        }
    }

    /**
     * Left and minus set a negative step and fall through to the break; right, equals and plus
     * keep +keyStep. In RTL layouts the sign flips, whatever mRtlSupported is. setProgressInternal
     * always returns true here, so every handled key also sends a start and stop pair through
     * onKeyChange. Other keys, and every key while the bar is disabled, go to the framework.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isEnabled()) {
            int increment = keyStep;
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_MINUS:
                    increment = -keyStep;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                case KeyEvent.KEYCODE_EQUALS:
                case KeyEvent.KEYCODE_PLUS:
                    break;
                default:
                    return super.onKeyDown(keyCode, event);
            }
            if (isLayoutRtl()) {
                increment = -increment;
            }

            if (setProgressInternal(getProgressInternal() + increment, true, true)) {
                onKeyChange();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Side padding is forced on each pass, replacing any caller padding: 0 in the old style,
     * mNewStylePadding in the new one. Height is at least the thumb's intrinsic height plus
     * scaleInt(2), and at least mMinContentHeight. Width is the track drawable's intrinsic width
     * clamped between the minimum and maximum widths. Without a track drawable only the padding is
     * measured.
     */
    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable trackDrawable = getCurrentDrawableCompat();
        int paddingLeft;
        int paddingRight;
        if (!mIsNewStyle) {
            paddingLeft = 0;
            paddingRight = 0;
        } else {
            paddingLeft = mNewStylePadding;
            paddingRight = mNewStylePadding;
        }
        setPadding(paddingLeft, getPaddingTop(), paddingRight, getPaddingBottom());
        int dw = 0;
        int dh = 0;
        int trackHeight = 0;
        if (thumb != null) {
            trackHeight = thumb.getIntrinsicHeight() + ResourceUtils.scaleInt(2);
        }
        if (trackHeight < mMinContentHeight) {
            trackHeight = mMinContentHeight;
        }
        if (trackDrawable != null) {
            dw = Math.max(getMinWidthCompat(), Math.min(getMaxWidthCompat(), trackDrawable.getIntrinsicWidth()));
            dh = Math.max(trackHeight, Math.max(getMinHeightCompat(), Math.min(getMaxHeightCompat(), trackDrawable.getIntrinsicHeight())));
        }
        dw += getPaddingLeft() + getPaddingRight();
        dh += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSizeAndState(dw, widthMeasureSpec, 0), resolveSizeAndState(dh, heightMeasureSpec, 0));
    }

    /**
     * Disabled bars, and bars with touches turned off, ignore touches. A down on the thumb
     * strengthens the bar and shows the toast. A horizontal move past touchSlop2 starts a drag,
     * while a vertical move first hands the gesture back to the parent. Up commits a drag or
     * treats the gesture as a tap; events not returned early also reach super.onTouchEvent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || !mTouchEnabled) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A down outside the bar returns false, so no later event of that gesture reaches
                // this view.
                if (!isDownInSeekbar(event)) {
                    return false;
                }
                // 检查talkback是否开启，并且用户是否选择不跟随系统的talkback动态。，如果同时满足则记录按下时间。
                // 按下时间的作用：在UP事件时，通过比较按下和抬起的时间差，判断是点击事件还是滑动手势，抬起时根据需要播报消息。
                if (isTalkbackActive()) {
                    touchDownTime = System.currentTimeMillis();
                }
                System.currentTimeMillis();
                isTouching = true;
                mTouchDownReceived = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                initSeekbarBound();
                mTouchDownX = event.getX();
                downY = event.getY();
                int shift = getWidth() - getPaddingLeft() - getPaddingRight();
                if (isLayoutRtl() && mRtlSupported) {
                    // The thumb x is mirrored from the right content edge. A down within
                    // mThumbHeight of it counts as a hit on the thumb.
                    if (Math.abs((mTouchDownX - getPaddingRight() - shift) + thumbPosition) <= mThumbHeight) {
                        startStrengthenAnim();
                        triggerToast(-1, -1);
                    }
                } else {
                    // Example: padding 10, thumbPosition 100 and mThumbHeight 24 make downs at x
                    // 86..134 hit the thumb.
                    if (Math.abs((mTouchDownX - getPaddingLeft()) - thumbPosition) <= mThumbHeight) {
                        startStrengthenAnim();
                        triggerToast(-1, -1);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (isDragging) {
                    mTouchX = event.getX();
                    trackTouchEvent(event, false);
                    triggerToast(-1, -1);
                    trackStretchEvent(event);
                } else {
                    final float x = event.getX();
                    final float y = event.getY();
                    // Before the bar is strengthened, a vertical move past the slop, or a move
                    // above the view's top, returns the gesture to the parent. isScrollIntercepted
                    // then blocks drag starts for the rest of the gesture.
                    if ((Math.abs(y - downY) > touchSlop2 || y < 0) && !mIsStrengthened
                    ) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        isScrollIntercepted = true;
                        return false;
                    }
                    if (!isScrollIntercepted) {
                        // Only horizontal travel past the slop starts a drag; startDrag sends the
                        // start callback and the first tracking step.
                        if (Math.abs(x - mTouchDownX) > touchSlop2) {
                            if (!mIsStrengthened) {
                                startStrengthenAnim();
                            }
                            triggerToast(-1, -1);
                            startDrag(event);
                            setAccessibilityUpdateTime(true);
                        }
                    }
                }
                // 滑动轨道时的无障碍播报。
                if (isTalkbackActive()) {
                    // 检查持续按压时间是否超过1.5秒，如果超过则调用announceAccessibilityProgress()方法播报消息。
                    if (touchHoldDuration > 1500) {
                        announceAccessibilityProgress();
                    } else {
                        // 如果未超过1.5秒，更新持续按压时间。
                        touchHoldDuration = System.currentTimeMillis() - touchDownTime;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                mTouchX = -10000;
                isTouching = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                if (isScrollIntercepted) {
                    isScrollIntercepted = false;
                    return false;
                }
                // The final position is tracked, the drag-direction history is reset and the stop
                // callback is sent.
                if (isDragging) {
                    mTouchX = event.getX();
                    trackTouchEvent(event, false);
                    mTouchX = -10000;
                    lastThumbPosition = -10000.0F;
                    isDragging = false;
                    notifyStopTrackingTouch();
                    setPressed(false);
                } else {
                    // Touch up when we never crossed the touch slop threshold
                    // should be interpreted as a tap-seek to that location.
                    isDragging = true;
                    // isDown is true only when the bar is not strengthened, so a tap off the thumb
                    // jumps (animated when isClickAnimEnabled is on), while releasing a pressed
                    // thumb just moves it. In the isDown path applyTouchProgress sends the stop
                    // callback itself; the strengthened path sends it here.
                    trackTouchEvent(event, !mIsStrengthened);
                    isDragging = false;
                    if (mIsStrengthened) {
                        notifyStopTrackingTouch();
                    }
                }
                boolean needTriggerToast;
                // Read before startStretchShrinkAnim, so it holds this gesture's press state. The
                // toast is dismissed at once only after a strengthened press; otherwise it stays
                // until dismissRunnable fires.
                needTriggerToast = mIsStrengthened;
                startStretchShrinkAnim();
                triggerToast(-1, -1);
                if (needTriggerToast) {
                    dismissToast();
                }
                // 滑动轨道时的无障碍播报。抬起时
                // 检查持续按压时间是否小于1.5秒，以判断是点击还是滑动退出。如果时间小于1.5秒，则播报当前进度值。
                if (touchHoldDuration < 1500 && isTalkbackActive()) {
                    announceProgress(true);
                }
                // 重置持续时间变量。
                touchHoldDuration = 0;
                break;
            // Cancel does no final tracking, so progress stays where the last move left it.
            case MotionEvent.ACTION_CANCEL:
                mTouchX = -10000;
                isTouching = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                if (isScrollIntercepted) {
                    isScrollIntercepted = false;
                    return false;
                }
                if (isDragging) {
                    isDragging = false;
                    notifyStopTrackingTouch();
                    setPressed(false);
                }
                needTriggerToast = mIsStrengthened;
                startStretchShrinkAnim();
                triggerToast(-1, -1);
                if (needTriggerToast) {
                    dismissToast();
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Each call installs a new delegate; setAccessibilityUpdateTime(long) calls it again.
     */
    public void setAccessibilityDelegate() {
        ViewCompat.setAccessibilityDelegate(this, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                if (isEnabled()) {
                    info.setClassName(SeekBar.class.getName());
                    int progress = getProgressInternal();
                    // setStateDescription exists from API 30 and is set only when the bar speaks
                    // for itself. Unlike announceProgress, the provider gets internal progress
                    // here. The fallback percentage for progress 30 on 0..60 is "50.0".
                    if (!isFollowSystemTalkback && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (mStateDescriptionProvider != null) {
                            info.unwrap().setStateDescription(mStateDescriptionProvider.getDescription(progress));
                        } else {
                            info.unwrap().setStateDescription((((double) (progress - getMinCompat()) / (getMax() - getMinCompat())) * 100) + "");
                        }
                    }

                    // Example: the label "Volume" gives "Volume," followed by the slide hint; an
                    // empty label gives the hint alone.
                    mAccessibilityTextBuilder.setLength(0);

                    if (!TextUtils.isEmpty(mAccessibilityLabel)) {
                        mAccessibilityTextBuilder.append(mAccessibilityLabel).append(",");
                    }

                    final String slideMsg = ResourceUtils.getString(appContext, StringResourceIds3.torviria_seekbar_string_slide_thumb_rom13_5);
                    mAccessibilityTextBuilder.append(slideMsg);

                    info.setContentDescription(mAccessibilityTextBuilder.toString());

                    // Scroll actions are offered only in a direction where progress can still
                    // move. The remove calls clear an action that the node already carried.
                    if (progress > getMinCompat()) {
                        info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_BACKWARD);
                    }
                    if (progress < getMax()) {
                        info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_FORWARD);
                    }
                    if (progress >= getMax()) {
                        info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_FORWARD);
                    }
                    if (progress <= getMinCompat()) {
                        info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_BACKWARD);
                    }
                }
                // SET_PROGRESS is added even while the bar is disabled. performAccessibilityAction
                // below acts only on the two scroll actions.
                info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SET_PROGRESS);
            }

            @Override
            public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
                // Every other event type that is initialized resets the focus flag to false, so
                // the flag follows the latest initialized event.
                super.onInitializeAccessibilityEvent(host, event);
                // 更新 isAccessibilityFocused 的值。
                isAccessibilityFocused = event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED;
            }

            @Override
            public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
                // 跟随系统talkback时，直接交给系统处理。
                if (isFollowSystemTalkback) {
                    super.sendAccessibilityEventUnchecked(host, event);
                    return;
                }
                // 获取当前时间
                long now = System.currentTimeMillis();
                // 计算自上次更新无障碍功能以来的时间差
                long delta = now - lastAccessibilityUpdateTime;
                // Events whose action is Integer.MAX_VALUE go straight out, unthrottled and even
                // during a touch.
                if (event.getAction() == Integer.MAX_VALUE) {
                    super.sendAccessibilityEventUnchecked(host, event);
                    return;
                }
                // 内容变化事件只在超过更新间隔后发送，且按压期间不发送
                if (event.getEventType() != AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED || delta > accessibilityUpdateInterval) {
                    // 检查触摸是否已经按下
                    if (!isTouching) {
                        // 更新无障碍功能的时间
                        lastAccessibilityUpdateTime = now;
                        // Events that do not reach this call are dropped, not queued: during a
                        // touch, every event other than those above is dropped.
                        super.sendAccessibilityEventUnchecked(host, event);
                        return;
                    }
                }
            }

            @Override
            public boolean performAccessibilityAction(View host, int action, Bundle args) {
                if (super.performAccessibilityAction(host, action, args)) {
                    return true;
                }

                if (!isEnabled()) {
                    return false;
                }

                if (getProgressInternal() <= getMinCompat() && action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
                    return false;
                }
                if (getProgressInternal() >= getMax() && action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD) {
                    return false;
                }
                if (action != AccessibilityNodeInfo.ACTION_SCROLL_FORWARD && action != AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
                    return false;
                }
                if (!isInteractive()) {
                    return false;
                }
                // The step is one twentieth of the range, rounded and at least 1: range 100 gives
                // 5, 30 gives 2, 10 gives 1. The result is clamped to minSlidingValue (when
                // required) and to min..max, and is spoken with force false.
                int increment = Math.max(1, Math.round((getMax() - getMinCompat()) / 20.0f));
                if (action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
                    increment = -increment;
                }

                int progress = getProgressInternal() + increment;
                if (needMinSlidingValue) {
                    progress = Math.max(minSlidingValue, getProgressInternal() + increment);
                }
                // This optional start and stop pair wraps the change, and onKeyChange then sends a
                // second pair.
                if (mNotifyTrackingOnAccessibility
                ) {
                    notifyStartTrackingTouch();
                }
                if (progress <= getMinCompat()) {
                    progress = getMinCompat();
                }
                if (progress >= getMax()) {
                    progress = getMax();
                }
                // setProgressInternal always returns true, so the action counts as handled once it
                // gets past the checks above.
                if (setProgressInternal(progress, true, true, false)) {
                    announceProgress(false);
                    if (mNotifyTrackingOnAccessibility
                    ) {
                        notifyStopTrackingTouch();
                    }
                    onKeyChange();

                    return true;
                }
                return false;
            }
        });
    }

    /**
     * An interval of 500 ms or less stops the touch-time updates in the boolean overload and makes
     * announceProgress speak only when forced.
     */
    public void setAccessibilityUpdateTime(long interval) {
        accessibilityUpdateInterval = interval;
        setAccessibilityDelegate();
    }

    /**
     * @param progress      a new progress value to be set.
     * @param fromUser      whether the progress update is triggered by user actions (e.g., dragging the seek bar).
     * @param animate       whether to animate the progress change.
     * @param forceDispatch Whether to forcibly dispatch callbacks even if the new progress value is the same as the current progress.
     */
    public boolean setProgressInternal(int progress, boolean fromUser, boolean animate, boolean forceDispatch) {
        // Stores internal progress without the mode mapping, moves the thumb, then dispatches when
        // the value changed or forceDispatch is set. seekBarChangeListener gets the public value
        // minus mSupportProgressOffset, and vigourSeekbarProgressChange gets the public value.
        // Example in mode 2 (internal 0..100, public 20..100, offset 0): internal 50 reaches the
        // listeners as 60. It always returns true.
        int oldProgress = getProgressInternal();
        setProgressCompat2(progress, animate);
        setStretchThumbPos(getWidth(), getThumb(), getScale(), Integer.MIN_VALUE);
        if (progress != oldProgress || forceDispatch) {
            if (mCalculateMode == 2) {
                progress = getMappingProgress(progress);
            }
            if (seekBarChangeListener != null) {
                seekBarChangeListener.onProgressChanged(this, progress - mSupportProgressOffset, fromUser);
            }
            // 触发监听事件
            if (vigourSeekBarListener != null || absSeekBarListener != null) {
                vigourSeekbarProgressChange(progress, fromUser);
            }
            TorviRiaLog.logDebugWithCaller("BaseVigourSeekbar_6.0.2.3 setProgressInternal seekBarChangeListener.onProgressChanged fromUser:" + fromUser);
            // 更新无障碍功能播报的时间，来保证播报的进度是准确的
            setAccessibilityUpdateTime(fromUser);
        }
        return true;
    }

    @Override
    public boolean setProgressInternal(int progress, boolean fromUser, boolean animate) {
        return setProgressInternal(progress, fromUser, animate, false);
    }

    /**
     * Moves the thumb without any listener call; the animation frames use it so that listeners see
     * only the final value.
     */
    public boolean setProgressInternal(int progress, boolean animate) {
        setProgressCompat2(progress, animate);
        setStretchThumbPos(getWidth(), getThumb(), getScale(), Integer.MIN_VALUE);
        return true;
    }

    /**
     * Takes a public-scale value. The offset is added, and the overridden setProgress applies the
     * mode 2 reverse mapping. In mode 2 the value read back from storage is mapped again in
     * notifyProgressChange; in other modes the requested value is passed. Either way the offset is
     * removed before notifying.
     */
    @Override
    public boolean setProgressInternalThroughMode(int progress, boolean fromUser, boolean animate, boolean forceDispatch) {
        int oldProgress = getProgressInternal();
        progress += mSupportProgressOffset;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setProgress(progress, animate);
        } else {
            setProgress(progress);
        }
        setStretchThumbPos(getWidth(), getThumb(), getScale(), Integer.MIN_VALUE);
        notifyProgressChange((mCalculateMode == 2 ? getProgressInternal() : progress) - mSupportProgressOffset, oldProgress, fromUser, forceDispatch);
        return true;
    }

    /**
     * Calls the parent directly and so skips this class's mode mapping. Animated setProgress
     * exists from API 24; older levels set the value without animation.
     */
    public final synchronized void setProgressCompat2(int progress, boolean animate) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            super.setProgress(progress, animate);
        } else {
            super.setProgress(progress);
        }
    }

    public void setAccessibilityUpdateTime(boolean fromUser) {
        // 如果设置的时间间隔小于等于500ms，则不需要更新
        if (accessibilityUpdateInterval <= 500) return;
        // 如果是用户操作导致的进度变化，且触摸仍在按下状态，则更新最后更新时间
        if (fromUser && isTouching) {
            // While a finger changes the progress this time moves to now, so content-change events
            // wait until the finger pauses for the whole interval.
            lastAccessibilityUpdateTime = System.currentTimeMillis();
        }
    }

    /**
     * Sends nothing when the value is unchanged and forceDispatch is false; in mode 2 the value is
     * mapped to the public scale first.
     */
    public void notifyProgressChange(int progress, int oldProgress, boolean fromUser, boolean forceDispatch) {
        if (progress != oldProgress || forceDispatch) {
            if (mCalculateMode == 2) {
                progress = getMappingProgress(progress);
            }
            if (seekBarChangeListener != null) {
                seekBarChangeListener.onProgressChanged(this, progress, fromUser);
            }
            if (vigourSeekBarListener != null || absSeekBarListener != null) {
                vigourSeekbarProgressChange(progress, fromUser);
            }
        }
    }

    /**
     * Called after each dispatched change, only when a vigour or abs listener is set, with
     * public-scale progress.
     */
    public abstract void vigourSeekbarProgressChange(int currentProgress, boolean fromUser);

    /**
     * Same mode 2 reverse mapping as setProgress(int), with animation.
     */
    @Override
    public void setProgress(int progress, boolean animate) {
        if (mCalculateMode == 2) {
            super.setProgress(getReverseMappingProgress(progress), animate);
        } else {
            super.setProgress(progress, animate);
        }
    }

    /**
     * Does nothing for a view without a parent.
     */
    public final void attemptClaimDrag() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * Pressed state and the thumb redraw come first, then isDragging and the start callback, so
     * the first trackTouchEvent already runs as part of the drag.
     */
    public final void startDrag(MotionEvent event) {
        setPressed(true);
        if (thumb != null) {
            invalidate(thumb.getBounds());
        }
        isDragging = true;
        notifyStartTrackingTouch();
        trackTouchEvent(event, false);
        attemptClaimDrag();
    }

    /**
     * Left of the track the ratio is 0; right of the track it stays 1 with no offsets; on the
     * track it is the fraction plus startRatio, and progressOffset is added in progress units.
     * Example for LTR, width 320 and padding 10: x 85 gives 75 / 300 = 0.25, which is 25 on
     * 0..100. In RTL with mRtlSupported the fraction is mirrored, so x 85 gives 0.75, which is 75.
     */
    public void trackTouchEvent(MotionEvent event, boolean isDown) {
        TorviRiaLog.logDebugWithCaller("BaseVigourSeekbar_6.0.2.3 trackTouchEvent isOverSeas6():" + isOverSeas6() + " isClick:" + isDown + " clickAnimEnable:" + isClickAnimEnabled);
        float ratio = 1;
        final float x = event.getX();
        final float y = event.getY();
        final int width = getWidth();
        final int available = width - getPaddingLeft() - getPaddingRight();
        float fixedRatio = 0;
        final boolean isLayoutRtl = isLayoutRtl();
        if (isLayoutRtl && mRtlSupported) {
            if (x > width - getPaddingLeft()) {
                ratio = 0;
            } else if (x >= getPaddingLeft()) {
                ratio = (available - x + getPaddingLeft()) / (float) available + startRatio;
                fixedRatio = progressOffset;
            }
        } else {
            if (x < getPaddingLeft()) {
                ratio = 0;
            } else if (x <= width - getPaddingRight()) {
                ratio = (x - getPaddingLeft()) / (float) available + startRatio;
                fixedRatio = progressOffset;
            }
        }
        float targetValue = fixedRatio + (ratio * (getMax() - getMinCompat()) + getMinCompat());
        if (needMinSlidingValue) {
            targetValue = Math.max(minSlidingValue, targetValue);
        }
        setHotspot(x, y);
        // On isVos builds without isOverSeas6 the value is set directly, with no snapping, click
        // animation, toast or vibration.
        if (!isOverSeas6() && SeekbarDrawableUtil.isVos) {
            setProgressInternal(Math.round(targetValue), true, false, false);
        } else {
            applyTouchProgress(isDown, targetValue);
        }
    }

    /**
     * Handles three cases: an animated tap, a tap that jumps without animation, and a drag step
     * that snaps to ticks.
     */
    public final void applyTouchProgress(boolean isDown, float targetValue) {
        if (isDown) {
            if (isClickAnimEnabled) {
                // 在刻度上时，计算最终落到哪个刻度值上
                if (tickProgressValues != null && tickProgressValues.length > 0) {
                    finalProgress = getTickProgress(targetValue, true);
                } else {
                    finalProgress = targetValue;
                }
                float initProgress = getProgressInternal();
                // finalProgress is assigned before the cancel, so the cancelled run's callback
                // already commits the new target and sends a stop callback. The new run then
                // starts from initProgress, which was read before the cancel.
                if (progressAnimator != null && progressAnimator.isRunning()) {
                    progressAnimator.cancel();
                }
                // The listeners are attached once and read the finalProgress field, so the reused
                // animator with new float values still ends on the latest target.
                if (progressAnimator == null) {
                    TorviRiaLog.logInfo("BaseVigourSeekbar_6.0.2.3", "initProgress :" + initProgress + " finalProgress:" + finalProgress);
                    // 动画从当前进度滑动到finalProgress值上
                    progressAnimator = ValueAnimator.ofFloat(initProgress, finalProgress);
                    progressAnimator.setInterpolator(progressInterpolator);
                    progressAnimator.setDuration(animationDuration);
                    progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float value = (Float) animation.getAnimatedValue();
                            setProgressInternal(Math.round(value), false);
                            triggerToast(Math.round(finalProgress), Math.round(value));
                        }
                    });

                    progressAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // forceDispatch is true because the frames skipped the listeners, and
                            // the last frame may already hold the final value.
                            setProgressInternal(Math.round(finalProgress), true, false, true);
                            if (isAtTick && mVibrateEnabled) {
                                vibrate();
                            }
                            notifyStopTrackingTouch();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            super.onAnimationCancel(animation);
                            setProgressInternal(Math.round(finalProgress), true, false, true);
                            notifyStopTrackingTouch();
                        }
                    });
                } else {
                    TorviRiaLog.logInfo("BaseVigourSeekbar_6.0.2.3", "initProgress else:" + initProgress + " finalProgress:" + finalProgress);
                    progressAnimator.setFloatValues(initProgress, finalProgress);
                }
                triggerToast(Math.round(finalProgress), Math.round(initProgress));
                if (progressAnimator != null) {
                    progressAnimator.start();
                }
            } else {
                // Without the click animation a tap snaps, jumps straight to the value, sends one
                // change and then the stop callback.
                float newValue = targetValue;
                if (tickProgressValues != null && tickProgressValues.length > 0) {
                    newValue = getTickProgress(targetValue, true);
                }
                setProgressInternal(Math.round(newValue), true, false, false);
                notifyStopTrackingTouch();
            }
        } else {
            // 在刻度上时，计算在哪个刻度值上
            float newValue = targetValue;
            if (tickProgressValues != null && tickProgressValues.length > 0) {
                newValue = getTickProgress(targetValue, false);
            }
            // 在刻度上 且刻度值和当前跳转的刻度值不相同时，振动
            if (isAtTick) {
                if (newValue != getProgressInternal()) {
                    if (mVibrateEnabled && vibrator != null) {
                        vibrate();
                    }
                }
            }
            setProgressInternal(Math.round(newValue), true, false, false);
        }
    }

    /**
     * 求出当前值落在哪个刻度上
     */
    public float getTickProgress(float targetValue, boolean isDown) {
        // isAtTick is reset first, so it reports only this call. When there are no ticks or
        // sticking is off, the value comes back unchanged.
        float newValue = targetValue;
        isAtTick = false;
        if (tickProgressValues == null) {
            return newValue;
        }
        if (!isStickEnabled) {
            return newValue;
        }
        int count = tickProgressValues.length;
        // 计算吸跟的范围
        int viewWidth = getWidth() - getPaddingEnd() - getPaddingStart();
        // Example: with content width 300 px and range 0..100, if scaleInt(10) is 30 px a tap
        // snaps within 10 units; a drag uses scaleInt(2), a much narrower range. Without a width,
        // range / 100 is used.
        if (viewWidth > 0) {
            // 吸跟范围像素固定，设置宽度固定吸跟范围
            tickInterval = Math.round(ResourceUtils.scaleInt(isDown ? 10 : 2) * ((float) (getMax() - getMinCompat())) / viewWidth);
        } else {
            tickInterval = Math.round((getMax() - getMinCompat()) / 100f);
        }
        if (tickInterval < 1) {
            tickInterval = 1;
        }
        if (isDown) {
            // 点击时，范围内的刻度直接吸附
            for (int i = 0; i < count; i++) {
                // The loop does not stop at the first match, so each later tick is compared
                // against the value already snapped.
                if (Math.abs(newValue - tickProgressValues[i]) < tickInterval) {
                    // 把当前值设为刻度上
                    newValue = tickProgressValues[i];
                    isAtTick = true;
                }
            }
        } else {
            // Direction comes from the previous drag x. After a drag, lastThumbPosition is -10000,
            // so the next first step counts as a move to the right.
            boolean moveLeft = mTouchX < lastThumbPosition;
            lastThumbPosition = mTouchX;
            // 滑动时，只在越过刻度的方向上吸附
            for (int i = 0; i < count; i++) {
                if (Math.abs(newValue - tickProgressValues[i]) < tickInterval) {
                    if (isLayoutRtl() && mRtlSupported) {
                        if (moveLeft) {
                            if (newValue < tickProgressValues[i]) {
                                isAtTick = true;
                            }
                        } else {
                            if (newValue > tickProgressValues[i]) {
                                isAtTick = true;
                            }
                        }
                    } else {
                        // Snaps only while approaching a tick in the direction of travel. Moving
                        // right in LTR with interval 3, a value of 48 near tick 50 snaps to 50,
                        // but 52 does not, so the thumb can leave the tick. RTL reverses the
                        // comparison.
                        if (moveLeft) {
                            if (newValue > tickProgressValues[i]) {
                                isAtTick = true;
                            }
                        } else {
                            if (newValue < tickProgressValues[i]) {
                                isAtTick = true;
                            }
                        }
                    }
                    if (isAtTick) {
                        newValue = tickProgressValues[i];
                    }
                }
            }
        }
        return newValue;
    }

    /**
     * Runs only for the new style, only when strengthening is enabled and not locked, and on isVos
     * builds only with isOverSeas6.
     */
    public void startStrengthenAnim() {
        if (SeekbarDrawableUtil.isVos && !isOverSeas6()) {
            return;
        }
        if (!mIsNewStyle) {
            return;
        }
        if (mStrengthenLocked || !mStrengthenEnabled) {
            return;
        }
        // Set even when the animation is blocked. Touch handling still changes: vertical moves no
        // longer go to the parent, and a tap skips the click animation.
        mIsStrengthened = true;
        if (mStrengthenAnimBlocked) {
            return;
        }

        // Created once and ramped from 0 to 1; the interpolator and duration are read only at
        // creation. Example: normal 4 and strengthened 12 give a 8 px track halfway. The thumb
        // grows from its intrinsic height to the strengthened track height.
        if (strengthenAnimator == null) {
            strengthenAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
            strengthenAnimator.setInterpolator(strengthenInterpolator);
            strengthenAnimator.setDuration(strengthenDuration);
            strengthenAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    final float progress = (float) valueAnimator.getAnimatedValue();
                    mTrackHeight = (int) (mTrackHeightNormal + (mTrackHeightStrengthened - mTrackHeightNormal) * progress);
                    mThumbHeight = (int) (thumb.getIntrinsicHeight() + progress * (mTrackHeightStrengthened
                            - thumb.getIntrinsicHeight()));
                    updateThumbAndTrackPos(getWidth(), getHeight());
                }
            });
        }
        strengthenAnimator.start();
    }

    /**
     * The parent's min is set only in mode 0; every mode records mMinValue. On isVos builds, if
     * keyStep would need more than 20 presses across the range, it becomes about 1/20 of the
     * range: range 100 with keyStep 1 gives 5. keyStep 0 takes that branch before the division.
     */
    @Override
    public synchronized void setMin(int min) {
        if (mCalculateMode == 0) {
            super.setMin(min);
        }
        if (SeekbarDrawableUtil.isVos) {
            int interval = getMax() - getMinCompat();
            if (keyStep == 0 || interval / keyStep > 20) {
                setKeyProgressIncrementCompat(Math.max(1, Math.round(interval / 20.0f)));
            }
        }

        mMinValue = min;
        if (needMinSlidingValue) {
            minSlidingValue = min;
        }
    }

    /**
     * Takes effect only while needMinSlidingValue is set, and a later setMin under that flag
     * overwrites it.
     */
    @Override
    public void setMinSlidingValue(int value) {
        TorviRiaLog.logDebugWithCaller("BaseVigourSeekbar_6.0.2.3 setMinSlidingValue value:" + value);
        minSlidingValue = value;
    }

    @Override
    public void setNeedMinSlidingValue(boolean needMinSlidingValue) {
        TorviRiaLog.logDebugWithCaller("BaseVigourSeekbar_6.0.2.3 setNeedMinSlidingValue needMinSlidingValue:" + needMinSlidingValue);
        this.needMinSlidingValue = needMinSlidingValue;
    }


    /** The texts read out for the ticks (setTickContentDes), or null. */
    public java.util.List<String> tickContentDescriptions;

    /** A key or accessibility step changed the progress: the listener sees a whole (short) drag. */
    public void onKeyChange() {
        notifyStartTrackingTouch();
        notifyStopTrackingTouch();
    }

    /** Reads the progress out while a finger rests on the track, then starts the next hold period. */
    public void announceAccessibilityProgress() {
        announceProgress(true);
        touchDownTime = System.currentTimeMillis();
        touchHoldDuration = 0L;
    }

    /** The step of one key press (at least 1). */
    public void setKeyProgressIncrementCompat(int increment) {
        // A negative increment counts by its size, so -3 gives 3.
        keyStep = Math.max(1, Math.abs(increment));
    }

    /**
     * Spreads the ticks evenly over the public range: min 0, max 100 and count 5 give 0, 25, 50,
     * 75 and 100. Mode 2 uses getRealMin because setTickProgress reverse-maps the ticks. Fewer
     * than 2 ticks passes null.
     */
    @Override
    public void setTickCount(int tickCount) {
        if (tickCount < 2) {
            setTickProgress(null);
            return;
        }
        int min = mCalculateMode == 2 ? getRealMin() : getMinCompat();
        int max = getMax();
        int[] ticks = new int[tickCount];
        for (int i = 0; i < tickCount; i++) {
            ticks[i] = min + Math.round((max - min) * (float) i / (tickCount - 1));
        }
        setTickProgress(ticks);
    }

    /**
     * Finds the tick nearest the internal progress, and a tie keeps the lower index. Example:
     * ticks {0, 25, 50} with progress 37 compare 12 against 13, giving level 1. With no ticks the
     * level is 0.
     */
    @Override
    public int getCurrentTickLevel() {
        int[] ticks = tickProgressValues;
        if (ticks == null || ticks.length == 0) {
            return 0;
        }
        int progress = getProgressInternal();
        int level = 0;
        for (int i = 1; i < ticks.length; i++) {
            if (Math.abs(ticks[i] - progress) < Math.abs(ticks[level] - progress)) {
                level = i;
            }
        }
        return level;
    }

    @Override
    public void setCurrentTickLevel(int level) {
        setCurrentTickLevel(level, false);
    }

    /**
     * A level outside the ticks is ignored. Ticks are already in the internal scale, so the value
     * is set without mapping and reported with fromUser false.
     */
    @Override
    public void setCurrentTickLevel(int level, boolean animate) {
        int[] ticks = tickProgressValues;
        if (ticks == null || level < 0 || level >= ticks.length) {
            return;
        }
        setProgressInternal(ticks[level], false, animate);
    }

    /**
     * The list is indexed by tick level in announceProgress; an index past its end falls back to
     * the percentage.
     */
    @Override
    public void setTickContentDes(java.util.List<String> descriptions) {
        tickContentDescriptions = descriptions;
    }

    /**
     * Hides the toast only when no finger is down. During a touch it does nothing, and the next
     * show or update posts it again.
     */
    public class DismissToastTask implements Runnable {

        @Override
        public void run() {
            // A root-view toast fades out through dismissToastViewAnim; a popup toast is dismissed
            // without animation.
            if (isToastRootView()) {
                if (!isTouching) {
                    dismissToastViewAnim();
                }

            } else {
                if (toastPopup != null && toastPopup.isShowing() && !isTouching) {
                    toastPopup.dismiss();
                }
            }
        }
    }
}
