/*
 * A two-state switch view that draws a track and a sliding thumb from drawables, and can draw a
 * spinning ring of six dots on the thumb while loading. The thumb's offset is kept in position,
 * where 0 is the checked end and travelRange is the unchecked end. onDraw reads position,
 * previousPosition, touchState and the loading flags to draw the thumb. Touch input moves from
 * detecting to dragging once movement passes the slop. Release or tap then starts one of two
 * animation loops that the handler posts to itself, and both loops end in finishToggle. A separate
 * 16 ms handler loop fades the dots' paint alpha in or out and turns them.
 */
package draroria.android.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.PathInterpolator;
import android.widget.Checkable;

import com.baidu.R;

public class BbkMoveBoolButton extends View implements Checkable {
    /**
     * Starts true, which matches position's default of 0, the checked end.
     */
    public boolean checked = true;
    public Drawable handDrawable;
    public Drawable handDisabledDrawable;

    public Drawable handRightDrawable;

    public Drawable backgroundOn;
    public Drawable backgroundOff;

    public int leftPadding;

    public int rightPadding;

    public int paddingTop;

    public int paddingBottom;

    public int backgroundHeight;

    /**
     * After the constructor this is capped at 10dp. A value of 0 makes onDraw draw the thumb at
     * its plain width with no stretching.
     */
    public int handMaxWidth;

    public int handHalfWidth;

    /**
     * Set to 1.5 times the system's scaled touch slop. Horizontal movement past it turns a press
     * into a drag.
     */
    public int touchSlop;

    public int handHeight;

    /**
     * Distance in pixels between the thumb's two ends. position ranges from 0 (checked) to this
     * value (unchecked).
     */
    public int travelRange;

    /**
     * Left x of the thumb at the checked end. onDraw subtracts position from it to place the
     * thumb.
     */
    public int handRightPosition;

    public int position;

    public float lastTouchX;

    /**
     * A trailing copy of position that lags behind it during the timed animation, so the thumb is
     * drawn stretched between the two.
     */
    public int previousPosition;

    public PathInterpolator interpolator;

    private static final int TOUCH_STATE_NOT_CARE = 0;
    private static final int TOUCH_STATE_DETECTING = 1;
    private static final int TOUCH_STATE_DRAGGING = 2;
    /**
     * Holds one of the three TOUCH_STATE constants. It stays DRAGGING through a drag's settle
     * animation until finishToggle resets it.
     */
    public int touchState;

    public Rect bounds;

    /**
     * Length of the timed toggle animation in milliseconds. The trailing edge adds another 0.27 of
     * this length.
     */
    private static final float ANIMATION_DURATION = 330;
    public long animStartTime;
    /**
     * Start value of the timed animation. In the UPDATE_POSITION loop it is moved toward
     * targetPosition step by step and becomes the current value.
     */
    public int dragStartPosition;
    public int targetPosition;
    /**
     * While true, touches are ignored, setChecked does nothing and the loading loop stops posting
     * frames.
     */
    public boolean animating;
    /**
     * Built lazily by ensureAnimator. The handler reads only its interpolator and computes elapsed
     * time itself.
     */
    public ValueAnimator animator;

    public OnBBKCheckedChangeListener checkedChangeListener;

    private static final int UPDATE_POSITION = 1;
    private static final int UPDATE_LOADING = 3;
    private static final int FADE_OUT = 4;
    private static final int UPDATE_POSITION_NO_ANIM = 0;

    public boolean loading = false;
    public float rotationAngle = 0;

    public int loadingOnProgress = 0;
    public int loadingOffProgress = 0;


    public Paint circlePaint;
    public boolean loadingOn = false;
    public boolean loadingOff = false;
    public float speed = 4.27f;



    /**
     * A snapshot of the loading animation: one of the four state codes plus a 0..1 alpha fraction.
     * getStatus produces it and startLoading(LoadingStatus) restores from it.
     */
    public static class LoadingStatus {
        private static final int NORMAL = 0;
        private static final int LOADING = 1;
        private static final int CLOSE = 2;
        private static final int FINISH = 3;

        public int state;
        public float alpha;

    }

    /**
     * Called from finishToggle after each completed toggle or settle animation, with the final
     * checked value.
     */
    public interface OnBBKCheckedChangeListener {
        void onCheckedChanged(BbkMoveBoolButton view, boolean isChecked);
    }

    /**
     * Returns false without change while a toggle animation runs. Returns true if loading is
     * already on. Otherwise it restarts the rotation at 0, marks a fade-in and posts the first
     * loading frame.
     */
    public boolean startLoading() {
        if (!animating) {
            if (loading) {
                return true;
            } else {
                rotationAngle = 0;
                loading = true;
                loadingOn = true;
                loadingOff = false;
                loadingOnProgress = loadingOffProgress;
                handler.sendEmptyMessage(UPDATE_LOADING);
                return true;
            }
        } else {
            return false;
        }
    }


    /**
     * Restores a snapshot. NORMAL resumes a fade-in at alpha times 256, so 0.5 gives 128. CLOSE
     * resumes a fade-out, so alpha 0.25 gives loadingOffProgress 192 and paint alpha 64. LOADING
     * goes to the default case and shows the dots at full alpha. FINISH leaves loading as it was.
     */
    public void startLoading(LoadingStatus loadingStatus) {
        if (loadingStatus != null) {
            if (loadingStatus.state != LoadingStatus.FINISH) {
                loading = true;
            }
            switch (loadingStatus.state) {
                case LoadingStatus.NORMAL:
                    loadingOn = true;
                    loadingOff = false;
                    loadingOnProgress = (int)(loadingStatus.alpha * 256);
                    circlePaint.setAlpha(Math.min(loadingOnProgress, 255));
                    break;
                case LoadingStatus.CLOSE:
                    loadingOn = false;
                    loadingOff = true;
                    loadingOffProgress = (int)((1 - loadingStatus.alpha) * 256);
                    circlePaint.setAlpha(Math.min(256 - loadingOffProgress, 255));
                    break;
                case LoadingStatus.FINISH:
                    loadingOn = false;
                    loadingOff = false;
                    break;
                default:
                    loadingOn = false;
                    loadingOff = false;
                    circlePaint.setAlpha(255);
                    break;
            }
            postInvalidate();
            // Removing pending frames before posting keeps a single loading message chain running.
            handler.removeMessages(UPDATE_LOADING);
            handler.sendEmptyMessageDelayed(UPDATE_LOADING, 16);
        }
    }

    /**
     * Converts the paint alpha back to a fraction by dividing by 256, so alpha 128 gives 0.5. It
     * then cancels pending loading frames, so the animation stays frozen until a startLoading call
     * posts again.
     */
    public LoadingStatus getStatus() {
        LoadingStatus status = new LoadingStatus();
        float degree = rotationAngle;
        if (loadingOn) {
            status.state = LoadingStatus.NORMAL;
            loadingOnProgress = circlePaint.getAlpha();
            status.alpha = loadingOnProgress * 1f / 256;
        } else if (loadingOff) {
            status.state = LoadingStatus.CLOSE;
            loadingOffProgress = 256 - circlePaint.getAlpha();
            status.alpha = 1 - loadingOffProgress * 1f / 256;
        } else if (loading){
            status.state = LoadingStatus.LOADING;
        } else {
            status.state = LoadingStatus.FINISH;
        }
        shutdownLoading();
        return status;
    }

    /**
     * Switches to fade-out. The loop then lowers the alpha by 15 per frame until it reaches 0 and
     * clears loading. Returns false if nothing is loading.
     */
    public boolean endLoading() {
        if (loading) {
            loadingOn = false;
            loadingOff = true;
            loadingOnProgress = loadingOnProgress;
            handler.removeMessages(UPDATE_LOADING);
            handler.sendEmptyMessageDelayed(UPDATE_LOADING, 16);
            return true;

        } else {
            return false;
        }
    }

    /**
     * Sets the flags only and posts no UPDATE_LOADING message, so frames do not advance until
     * another call starts the loop.
     */
    public void setLoadingStatu(boolean isLoad) {
        loading = isLoad;
        loadingOn = isLoad;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Cancels pending loading frames but leaves the flags unchanged, so resuming needs a new post.
     */
    public void shutdownLoading() {
        handler.removeMessages(UPDATE_LOADING);
    }


    @Override
    public void onDetachedFromWindow() {
        // Stops the self-posting loading loop so it does not keep invalidating a view that is off
        // screen.
        shutdownLoading();
        super.onDetachedFromWindow();
    }

    public BbkMoveBoolButton(Context context) {
        this(context, null);
    }

    public BbkMoveBoolButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.moveBoolButtonStyle);
    }

    public BbkMoveBoolButton(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * backgroundOn, handDrawable and handRightDrawable have their intrinsic sizes read without
     * null checks, so the style must supply them. The pathInterpolator attribute must name a
     * PathInterpolator because of the cast.
     */
    public BbkMoveBoolButton(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        new Path();
        bounds = new Rect();
        animating = false;
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MoveBoolButton,
                defStyleAttr, defStyleRes);
        backgroundOn = a.getDrawable(R.styleable.MoveBoolButton_boolButtonBgOn);
        backgroundOff = a.getDrawable(R.styleable.MoveBoolButton_boolButtonBgOff);
        handDrawable = a.getDrawable(R.styleable.MoveBoolButton_boolButtonHand);
        handDisabledDrawable = a.getDrawable(R.styleable.MoveBoolButton_boolButtonHandDisabled);
        a.getDrawable(R.styleable.MoveBoolButton_boolButtonHandLeft);
        handRightDrawable = a.getDrawable(R.styleable.MoveBoolButton_boolButtonHandRight);
        a.getDrawable(R.styleable.MoveBoolButton_boolButtonHandLeftDisabled);
        a.getDrawable(R.styleable.MoveBoolButton_boolButtonHandRightDisabled);
        int mColor = a.getColor(R.styleable.MoveBoolButton_boolButtonCircleColor, context.getResources()
                .getColor(R.color.vigour_progressloading_check_on_enable_focused_light));
        paddingTop = a.getDimensionPixelSize(R.styleable.MoveBoolButton_boolButtonPaddingTop, 10);
        paddingBottom = a.getDimensionPixelSize(R.styleable.MoveBoolButton_boolButtonPaddingBottom, 10);
        handMaxWidth = a.getDimensionPixelSize(R.styleable.MoveBoolButton_boolButtonHandMaxWidth, 0);
        interpolator = (PathInterpolator) AnimationUtils.loadInterpolator(getContext(),
                a.getResourceId(R.styleable.MoveBoolButton_pathInterpolator, 0));
        backgroundHeight = backgroundOn.getIntrinsicHeight();
        handHeight = handDrawable.getIntrinsicHeight();
        a.recycle();
        touchSlop = (int) (ViewConfiguration.get(context).getScaledTouchSlop() * 1.5f);
        float density = getContext().getResources().getDisplayMetrics().density;
        //拖动的图标在手指处留10dp的间距
        handMaxWidth = (int) Math.min(handMaxWidth, density * 10);
        handHalfWidth = handDrawable.getIntrinsicWidth() / 2;
        // This is the track width minus the thumb width minus half the vertical gap, so the side
        // inset equals the top and bottom inset. With a 100x40 track and a 30x30 thumb it gives
        // 0+100-30-5 = 65.
        handRightPosition = leftPadding + backgroundOn.getIntrinsicWidth() - handDrawable.getIntrinsicWidth() - (backgroundHeight - handHeight)/2;
        int handLeftPosition = handRightPosition - backgroundOn.getIntrinsicWidth()
                + handDrawable.getIntrinsicWidth() / 2
                + handRightDrawable.getIntrinsicHeight() / 2;
        // With the same sizes this is 100-30-10 = 60, so the thumb's left edge runs from 65
        // (checked) to 5 (unchecked).
        travelRange = backgroundOn.getIntrinsicWidth() - handDrawable.getIntrinsicWidth() - (backgroundHeight - handHeight);
        circlePaint = new Paint();


        circlePaint.setColor(mColor);
        circlePaint.setStyle(Paint.Style.FILL);
        // The dots start invisible, and a fade-in raises the alpha from here.
        circlePaint.setAlpha(0);
        circlePaint.setAntiAlias(true);
        circlePaint.setStrokeWidth(2);
    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the view. All position and loading animation runs through its messages.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Posted 20 ms after the timed animation ends to run finishToggle.
                case FADE_OUT:
                    finishToggle(BbkMoveBoolButton.this);
                    break;
                // Timed path. position follows the interpolated curve, and previousPosition
                // follows the same curve 0.27 of the duration later (about 89 ms). Going from 0 to
                // 60 at 165 ms, progress is 0.5, position is f(0.5)*60 and previousPosition is
                // f(0.23)*60.
                case UPDATE_POSITION_NO_ANIM:
                    long nowTime = SystemClock.elapsedRealtime();
                    float progressRound = (float)(nowTime - animStartTime) / ANIMATION_DURATION;
                    float timeProgress = Math.max(Math.min(progressRound, 1f), 0f);
                    float interpolatedProgress = animator.getInterpolator()
                            .getInterpolation(timeProgress);
                    position = (int)(interpolatedProgress * (targetPosition - dragStartPosition))
                            + dragStartPosition;
                    // Before 0.27, previousPosition keeps the value left by setChecked or
                    // finishToggle, so the thumb stretches from its old place.
                    if (progressRound > 0.27f) {
                        timeProgress = Math.max(Math.min(progressRound - 0.27f, 1f), 0f);
                        interpolatedProgress = animator.getInterpolator().getInterpolation(timeProgress);
                        previousPosition = (int)(interpolatedProgress * (targetPosition - dragStartPosition))
                                + dragStartPosition;
                    }
                    // The loop ends only when the trailing edge is done, at progress 1.27, which
                    // is about 419 ms.
                    boolean notFinished = progressRound - 0.27f < 1f;
                    invalidate();
                    if (notFinished && animating) {
                        // 动画还没结束且仍在动画状态，尽快做下一帧变换。
                        handler.sendEmptyMessage(UPDATE_POSITION_NO_ANIM);
                    } else {
                        // Also reached when removeAnimation has cleared animating, so a pending
                        // frame can still lead to finishToggle.
                        handler.sendEmptyMessageDelayed(FADE_OUT, 20L);
                    }
                    break;
                // Drag-release path. Every 20 ms it moves halfway to the target with integer
                // division and snaps when 2px or less remain. Going from 30 to 60 gives 45, 52,
                // 56, 58, 60, and the next message calls finishToggle.
                case UPDATE_POSITION:
                    if (dragStartPosition != targetPosition) {
                        if (Math.abs(dragStartPosition - targetPosition) <= 2) {
                            dragStartPosition = targetPosition;
                        } else {
                            dragStartPosition += (targetPosition - dragStartPosition) / 2;
                        }
                        position = dragStartPosition;
                        invalidate();
                        handler.sendEmptyMessageDelayed(UPDATE_POSITION, 20L);
                    } else {
                        finishToggle(BbkMoveBoolButton.this);
                        invalidate();
                    }
                    break;
                // Each frame turns the dots by speed degrees and wraps at 360. The loop stops
                // posting once loading is false or a toggle animation starts. Nothing here
                // restarts it after the toggle.
                case UPDATE_LOADING:
                    if(loading && !animating) {
                        rotationAngle += speed;
                        if (rotationAngle >= 360f) {
                            rotationAngle -= 360f;
                        }

                        if (loadingOff) {
                            // Fading out from 255 at 15 per frame takes 17 frames, about 272 ms.
                            int alpha = Math.max(circlePaint.getAlpha() - 15, 0);
                            circlePaint.setAlpha(alpha);
                            // At zero alpha loading ends. The next frame sees that and stops the
                            // chain.
                            if (alpha == 0) {
                                loading = false;
                                loadingOn = false;
                                loadingOff = false;
                            }

                        } else  if (loadingOn) {
                            // Fading in from 0 at 20 per frame reaches 255 in 13 frames.
                            int alpha = Math.min(circlePaint.getAlpha() + 20, 255);
                            circlePaint.setAlpha(alpha);
                            // Only the fade flags clear here. loading stays true, so the dots keep
                            // turning at full alpha.
                            if (alpha == 255) {
                                loadingOn = false;
                                loadingOff = false;
                            }
                        }
                        postInvalidate();
                        handler.sendEmptyMessageDelayed(UPDATE_LOADING, 16);//16000000 是每帧的时间，计算下来是60帧
                    } else {
                        handler.removeMessages(UPDATE_LOADING);
                    }

                default:
                    break;
            }
        }
    };

    /**
     * Clears animating, tells the listener the final checked value, and sets previousPosition
     * equal to position so the thumb at rest is drawn at its plain width. The listener is called
     * even when a settle lands back on the original side.
     */
    public static void finishToggle(BbkMoveBoolButton button) {
        button.animating = false;
        if (button.checkedChangeListener != null) {
            button.checkedChangeListener.onCheckedChanged(button, button.checked);
        }
        button.previousPosition = button.position;
        button.touchState = TOUCH_STATE_NOT_CARE;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    /**
     * Ignored during a toggle animation. Otherwise it jumps both positions to the matching end
     * with no animation and no listener call.
     */
    @Override
    public void setChecked(boolean checked) {
        if (animating) {
            return;
        }
        if (this.checked != checked) {
            this.checked = checked;
        }
        if (this.checked) {
            previousPosition = 0;
            position = 0;
        } else {
            previousPosition = travelRange;
            position = travelRange;
        }
        invalidate();
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = backgroundOn.getIntrinsicWidth();
        int height = backgroundOn.getIntrinsicHeight();
        setMeasuredDimension(leftPadding + width + rightPadding, paddingTop + height + paddingBottom);
        bounds.set(leftPadding, paddingTop, width + leftPadding, height + paddingTop);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false while disabled, animating or loading means the view does not consume the
        // gesture.
        boolean ignored = !isEnabled() || animating || loading;
        if (ignored) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float x = ev.getX();
                if (isEnabled()) {
                    touchState = TOUCH_STATE_DETECTING;
                    lastTouchX = x;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                switch (touchState) {
                    case TOUCH_STATE_DETECTING:
                        x = ev.getX();
                        if (Math.abs(x - lastTouchX) > touchSlop) {
                            touchState = TOUCH_STATE_DRAGGING;
                            // Once dragging starts, the parent may no longer intercept the
                            // gesture, for example to scroll.
                            getParent().requestDisallowInterceptTouchEvent(true);
                            lastTouchX = x;
                        }
                        break;
                    case TOUCH_STATE_DRAGGING:
                        float newTouchX = ev.getX();
                        // Position counts from the right end: 0 is checked, travelRange is
                        // unchecked. Moving the finger right lowers it (left in RTL), and it is
                        // clamped to [0, travelRange].
                        position = Math.max(0, Math.min((int)(getLayoutDirection() == LAYOUT_DIRECTION_RTL
                                ? newTouchX - lastTouchX : lastTouchX - newTouchX) + position, travelRange));
                        lastTouchX = newTouchX;
                        invalidate();
                        break;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag still settles to the nearer end.
                if (touchState == TOUCH_STATE_DRAGGING) {
                    settle();
                } else {
                    touchState = TOUCH_STATE_NOT_CARE;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchState == TOUCH_STATE_DRAGGING) {
                    settle();
                } else {
                    // A tap flips checked at once and starts the timed animation. The listener
                    // hears about it only when the animation ends.
                    checked = !checked;
                    startToggleAnimation(checked);
                    touchState = TOUCH_STATE_NOT_CARE;
                }
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        if (touchState == TOUCH_STATE_DRAGGING) {
            settle();
        } else {
            checked = !checked;
            startToggleAnimation(checked);
        }
        touchState = TOUCH_STATE_NOT_CARE;
        return super.performClick();
    }

    /**
     * Picks the nearer end. With travelRange 60, position 30 or more goes unchecked and 29 goes
     * checked.
     */
    public final void settle() {
        if (position >= travelRange/2) {
            animateChecked(false);
        } else {
            animateChecked(true);
        }
    }

    /**
     * Starts the halving-step animation used after a drag, from the current position.
     */
    public final void animateChecked(boolean value) {
        checked = value;
        int targetPosition = checked ? 0 : travelRange;
        playSoundEffect(SoundEffectConstants.CLICK);
        animating = true;
        this.dragStartPosition = position;
        this.targetPosition = targetPosition;
        handler.sendEmptyMessage(UPDATE_POSITION);
    }

    /**
     * Starts the timed animation. It does not change checked itself, because callers flip it
     * first.
     */
    public final void startToggleAnimation(boolean value) {
        int targetPosition = value ? 0 : travelRange;
        playSoundEffect(SoundEffectConstants.CLICK);
        animating = true;
        ensureAnimator();
        this.dragStartPosition = position;
        this.targetPosition = targetPosition;
        this.animStartTime = SystemClock.elapsedRealtime();
        handler.sendEmptyMessage(UPDATE_POSITION_NO_ANIM);
    }

    /**
     * Created once. Its duration matches ANIMATION_DURATION and its interpolator is the one loaded
     * from the style.
     */
    public void ensureAnimator() {
        if (this.animator == null) {
            ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
            animator.setInterpolator(interpolator);
            this.animator = animator.setDuration((long) ANIMATION_DURATION);
        }
    }

    public void setOnBBKCheckedChangeListener(OnBBKCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    /**
     * Removes only UPDATE_POSITION_NO_ANIM messages and clears animating without running
     * finishToggle here.
     */
    public void removeAnimation() {
        animating = false;
        if (handler != null) {
            handler.removeMessages(UPDATE_POSITION_NO_ANIM);
        }
    }

    /**
     * In RTL the canvas is mirrored around the view's width, so all geometry below is written for
     * left-to-right.
     */
    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            canvas.translate(getWidth(), 0);
            canvas.scale(-1, 1);
        }

        super.onDraw(canvas);
        backgroundOn.setBounds(bounds);
        //根据位置改变透明度
        int opc = 255-position*255/travelRange;
        // The off track is drawn underneath only while the on track is partly transparent.
        if (opc!=255){
            backgroundOff.setBounds(bounds);
            backgroundOff.draw(canvas);
        }
        backgroundOn.setAlpha(opc);
        backgroundOn.draw(canvas);

        // A disabled view draws the disabled thumb drawable instead.
        Drawable handDrawable = this.handDrawable;
        if (!isEnabled()) {
            handDrawable = handDisabledDrawable;
        }
        int handHeight = handDrawable.getIntrinsicHeight();
        int handWidth = handDrawable.getIntrinsicWidth();
        Rect handrect;
        // x is the thumb's current left edge and tx is its trailing left edge.
        int x = handRightPosition - position;
        int tx = handRightPosition - previousPosition;
        if (handMaxWidth == 0) {
            handrect = new Rect(handRightPosition - position,
                    (getHeight() - handHeight) / 2,
                    handWidth + handRightPosition - position,
                    handHeight + (getHeight() - handHeight) / 2);
        }
        else if (touchState == TOUCH_STATE_DRAGGING) {
            // Near the unchecked end, with x at most handMaxWidth, the rectangle is anchored at
            // the left end and its right edge moves twice as fast as x.
            if (x <= handMaxWidth) {
                handrect = new Rect(handRightPosition - travelRange, (getHeight() - handHeight) / 2,
                        handWidth + x * 2 - (handRightPosition - travelRange),
                        handHeight + (getHeight() - handHeight) / 2);
            } else if (x + handMaxWidth >= handRightPosition) {
                handrect = new Rect(x - position, (getHeight() - handHeight) / 2,
                        handWidth + handRightPosition,
                        handHeight + (getHeight() - handHeight) / 2);
            }
            else {
                // In the middle the thumb widens by handMaxWidth on each side. With x at 40, a
                // 30px thumb and a cap of 10, it spans 30 to 80.
                handrect = new Rect(x - handMaxWidth, (getHeight() - handHeight) / 2,
                        handWidth + x + handMaxWidth,
                        handHeight + (getHeight() - handHeight) / 2);
            }
        } else {
            // When not dragging, the thumb spans from the leading edge to the trailing edge. It
            // has its plain width once the two are equal.
            handrect = new Rect(Math.min(x, tx), (getHeight() - handHeight) / 2,
                    handWidth + Math.max(x, tx),
                    handHeight + (getHeight() - handHeight) / 2);
        }
        float[] centerPoint;
        handDrawable.setBounds(handrect);
        handDrawable.draw(canvas);

        float deltaAngle = rotationAngle;
        if(loading) {
            centerPoint = new float[]{(handrect.left + handrect.right) / 2, (handrect.top + handrect.bottom) / 2};
            canvas.save();
            canvas.rotate(deltaAngle, centerPoint[0], centerPoint[1]);
            // The six dots sit 60 degrees apart on a circle whose radius is a quarter of the thumb
            // width. A 30px thumb gives gap 15 and radius 7. The ring turns by rotationAngle
            // around the thumb's center.
            int gap = handrect.width() / 2;
            float[][] allPoints = new float[6][];
            for (int idx = 0; idx < 6; idx++) {
                float[] points = new float[2];
                points[0] = (float) ((gap / 2) * Math.cos(idx * (float) (Math.PI / 3)));
                points[1] = (float) ((gap / 2) * Math.sin(idx * (float) (Math.PI / 3)));
                points[0] = centerPoint[0] + points[0];
                points[1] = centerPoint[1] + points[1];
                allPoints[idx] = points;
            }

            for (int i = 0; i < 6; i++) {
                canvas.drawCircle(allPoints[i][0], allPoints[i][1], 3, circlePaint);
            }
            canvas.restore();
        } else {
            // Resetting the alpha to 0 while not loading makes the next fade-in start from
            // transparent.
            if (circlePaint.getAlpha()!=0)
                circlePaint.setAlpha(0);
        }
        canvas.save();
        canvas.restore();
        // This final restore balances the save made before the RTL transform.
        canvas.restore();
    }
}
