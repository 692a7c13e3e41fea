/*
 * Turns a shrinking pinch or a vertical drag on a fully zoomed-out image into a gesture that
 * drives a PositionAnimator. onScaleEvent and onDragEvent each decide whether to start a gesture:
 * the image must be at minimum zoom, the animator idle and no lock set. Each then turns finger
 * movement into a scale between 0.01 and 1 that applyPositionAnimation pushes to the animator.
 * finishGesture re-enables bounds, reads the animator's position to choose between exiting and
 * keeping the state, then resets every per-gesture field. onGestureEnd clears the locks and the
 * per-touch cancellation between touch sequences.
 */
package com.baidu;

import android.graphics.Point;
import android.graphics.RectF;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.type.ar.armake.gestureview.GestureController;

public class ImageDismissHelper {
    /**
     * Static scratch objects shared by every instance so edge and pivot checks do not allocate per
     * event; their contents only hold until the next call that fills them.
     */
    public static final RectF tempRectF;
    public static final Point tempPoint = new Point();
    /**
     * Set by lockDrag and cleared by onGestureEnd; while set, onDragEvent cannot start a gesture,
     * but a running one continues.
     */
    public boolean interceptLocked = false;
    public float startZoom = 0.0f;
    public boolean isScaling = false;
    public boolean scaleLocked = false;
    /**
     * Running product of scale factors seen at minimum zoom; scaling starts once it falls below
     * 0.75. For example three factors of 0.9 give 0.9, 0.81 and 0.729, so the third event starts
     * it.
     */
    public float scaleAccumulator = 1.0f;
    /**
     * Set when a scale event arrives while zoomed above minimum; it blocks scale gestures for the
     * rest of the touch until onGestureEnd clears it.
     */
    public boolean gestureCancelled = false;
    public boolean isDismissing;
    public float dragOffset;
    public float dragDirection;
    /**
     * Y translation captured when a drag gesture starts; drag progress is measured from it and
     * finishGesture compares against it.
     */
    public float startScale;
    /**
     * Gesture progress in [0.01, 1], where 1 means untouched; this is the value the animator
     * receives.
     */
    public float scale = 1.0f;
    public final GestureController gestureController;
    public final PositionAnimatorProvider positionAnimatedView;
    public final float dragThreshold;

    public ImageDismissHelper(View view, GestureController gestureController) {
        AppMethodBeat.i(139535);
        this.gestureController = gestureController;
        // Null when the view provides no animator; isPositionAnimatorSettled then returns false,
        // so no gesture can start, and this field is only dereferenced while a gesture is active.
        this.positionAnimatedView = view instanceof PositionAnimatorProvider ? (PositionAnimatorProvider) view : null;
        this.dragThreshold = DensityUtils5.dpToPx(view.getContext(), 30.0f);
        AppMethodBeat.o(139535);
    }

    public final boolean isPositionAnimatorSettled() {
        AppMethodBeat.i(139555);
        boolean result = this.gestureController.b().isDismissEnabled() && this.positionAnimatedView != null && !this.positionAnimatedView.getPositionAnimator().isAnimating();
        AppMethodBeat.o(139555);
        return result;
    }

    public boolean onScaleEvent(float scaleFactor) {
        AppMethodBeat.i(139549);
        if (!isAtMinScale()) {
            this.gestureCancelled = true;
        }
        if (!this.gestureCancelled && !isGestureActive() && isPositionAnimatorSettled() && !this.scaleLocked && isAtMinScale() && scaleFactor < 1.0f) {
            this.scaleAccumulator *= scaleFactor;
            if (this.scaleAccumulator < 0.75f) {
                this.isScaling = true;
                this.startZoom = this.gestureController.c().getZoom();
                enterScaleMode();
            }
        }
        if (this.isScaling) {
            // Progress is the zoom this event would reach relative to the zoom at start, clamped
            // to [0.01, 1], so zooming back past the start clamps to 1.
            this.scale = (this.gestureController.c().getZoom() * scaleFactor) / this.startZoom;
            this.scale = TransformUtils.clamp(this.scale, 0.01f, 1.0f);
            PivotHelper.computeGravityPoint(this.gestureController.b(), tempPoint);
            if (this.scale == 1.0f) {
                this.gestureController.c().zoomTo(this.startZoom, tempPoint.x, tempPoint.y);
            } else {
                // The applied factor is damped to three quarters of the finger change; a factor of
                // 0.9 scales by 0.925.
                this.gestureController.c().scaleBy(((scaleFactor - 1.0f) * 0.75f) + 1.0f, tempPoint.x, tempPoint.y);
            }
            applyPositionAnimation();
            // Reaching 1 ends the gesture at once, and the method still returns true for this
            // event.
            if (this.scale == 1.0f) {
                finishGesture();
                AppMethodBeat.o(139549);
                return true;
            }
        }
        boolean isGestureActive = isGestureActive();
        AppMethodBeat.o(139549);
        return isGestureActive;
    }

    public boolean isGestureActive() {
        return this.isDismissing || this.isScaling;
    }

    public final boolean isAtMinScale() {
        AppMethodBeat.i(139560);
        TransformState state = this.gestureController.c();
        boolean result = TransformState.compareFloats(state.getZoom(), this.gestureController.d().getMinZoom(state)) <= 0;
        AppMethodBeat.o(139560);
        return result;
    }

    public boolean isDragInProgress() {
        AppMethodBeat.i(139543);
        boolean isGestureActive = isGestureActive();
        AppMethodBeat.o(139543);
        return isGestureActive;
    }

    public boolean isScaleInProgress() {
        AppMethodBeat.i(139553);
        boolean isGestureActive = isGestureActive();
        AppMethodBeat.o(139553);
        return isGestureActive;
    }

    public void lockScale() {
        this.scaleLocked = true;
    }

    public void unlockScale() {
        this.scaleLocked = false;
    }

    public void lockDrag() {
        this.interceptLocked = true;
    }

    /**
     * Only a scale gesture is finished here; a drag gesture is left active.
     */
    public void onGestureEnd() {
        AppMethodBeat.i(139546);
        this.interceptLocked = false;
        this.gestureCancelled = false;
        if (this.isScaling) {
            finishGesture();
        }
        AppMethodBeat.o(139546);
    }

    public void cancelGesture() {
        AppMethodBeat.i(139538);
        finishGesture();
        AppMethodBeat.o(139538);
    }

    public final void enterScaleMode() {
        AppMethodBeat.i(139562);
        this.gestureController.b().disableBounds();
        if (this.gestureController instanceof ViewPagerGestureController) {
            ((ViewPagerGestureController) this.gestureController).setDisallowIntercept(true);
        }
        AppMethodBeat.o(139562);
    }

    public final void applyPositionAnimation() {
        AppMethodBeat.i(139567);
        this.positionAnimatedView.getPositionAnimator().setToState(this.gestureController.c(), this.scale);
        this.positionAnimatedView.getPositionAnimator().setState(this.scale, false, false);
        AppMethodBeat.o(139567);
    }

    public boolean onDragEvent(float dy) {
        AppMethodBeat.i(139541);
        if (!isGestureActive() && isPositionAnimatorSettled() && !this.interceptLocked && !this.scaleLocked && isAtMinScale() && !isPastEdge(dy)) {
            this.dragOffset += dy;
            if (Math.abs(this.dragOffset) > this.dragThreshold) {
                this.isDismissing = true;
                this.startScale = this.gestureController.c().getTransY();
                enterScaleMode();
            }
        }
        if (this.isDismissing) {
            if (this.dragDirection == 0.0f) {
                this.dragDirection = Math.signum(dy);
            }
            // Below 0.75, further movement in the gesture's direction is slowed in proportion; at
            // scale 0.6, dy is multiplied by 0.8.
            if (this.scale < 0.75f && Math.signum(dy) == this.dragDirection) {
                dy *= this.scale / 0.75f;
            }
            // Half the larger viewport side, signed by direction, is the distance that would bring
            // scale to 0. With a 1080 by 1920 viewport and a downward drag, max is 960, so a 240
            // px drag from the start gives 1 - 240/960 = 0.75.
            float max = this.dragDirection * 0.5f * Math.max(this.gestureController.b().getViewportWidth(), this.gestureController.b().getViewportHeight());
            this.scale = 1.0f - (((this.gestureController.c().getTransY() + dy) - this.startScale) / max);
            this.scale = TransformUtils.clamp(this.scale, 0.01f, 1.0f);
            // At the start position, or past it against the direction, scale clamps to 1 and the
            // gesture ends instead of translating by dy.
            if (this.scale == 1.0f) {
                this.gestureController.c().translateBy(this.gestureController.c().getTransX(), this.startScale);
            } else {
                this.gestureController.c().translate(0.0f, dy);
            }
            applyPositionAnimation();
            if (this.scale == 1.0f) {
                finishGesture();
            }
            AppMethodBeat.o(139541);
            return true;
        }
        boolean isGestureActive = isGestureActive();
        AppMethodBeat.o(139541);
        return isGestureActive;
    }

    /**
     * A disabled pan returns true, which keeps onDragEvent from starting. Otherwise positive dy
     * compares the Y translation with the bottom of the movement area and negative dy with the
     * top, and zero dy always gives false.
     */
    public final boolean isPastEdge(float dy) {
        AppMethodBeat.i(139558);
        if (!this.gestureController.b().isPanEnabled()) {
            AppMethodBeat.o(139558);
            return true;
        }
        TransformState state = this.gestureController.c();
        this.gestureController.d().getMovementArea(state, tempRectF);
        boolean result = true;
        if ((!(dy > 0.0f) || TransformState.compareFloats(state.getTransY(), tempRectF.bottom) >= 0.0f) && (!(dy < 0.0f) || TransformState.compareFloats(state.getTransY(), tempRectF.top) <= 0.0f)) {
            result = false;
        }
        AppMethodBeat.o(139558);
        return result;
    }

    public final void finishGesture() {
        AppMethodBeat.i(139566);
        if (isGestureActive()) {
            if (this.gestureController instanceof ViewPagerGestureController) {
                ((ViewPagerGestureController) this.gestureController).setDisallowIntercept(false);
            }
            this.gestureController.b().enableBounds();
            PositionAnimator positionAnimator = this.positionAnimatedView.getPositionAnimator();
            if (!positionAnimator.isLeaving()) {
                float position = positionAnimator.getPosition();
                // Below 0.75 the animator is told to exit; from 0.75 up to just under 1 its state
                // is set again at the same position with the last flag true.
                if (position < 0.75f) {
                    positionAnimator.exit(true);
                } else {
                    float transY = this.gestureController.c().getTransY();
                    float zoom = this.gestureController.c().getZoom();
                    boolean dragUnchanged = this.isDismissing && TransformState.approxEquals(transY, this.startScale);
                    boolean zoomUnchanged = this.isScaling && TransformState.approxEquals(zoom, this.startZoom);
                    if (position < 1.0f) {
                        positionAnimator.setState(position, false, true);
                        // The controller call between enableBounds and disableBounds runs only
                        // when the drag or zoom has moved from its starting value.
                        if (!dragUnchanged && !zoomUnchanged) {
                            this.gestureController.b().enableBounds();
                            this.gestureController.a();
                            this.gestureController.b().disableBounds();
                        }
                    }
                }
            }
        }
        // These resets run even when no gesture was active, so cancelGesture also clears a partly
        // built dragOffset or scaleAccumulator.
        this.isDismissing = false;
        this.isScaling = false;
        this.scale = 1.0f;
        this.dragDirection = 0.0f;
        this.dragOffset = 0.0f;
        this.scaleAccumulator = 1.0f;
        AppMethodBeat.o(139566);
    }

    static {
        AppMethodBeat.i(139569);
        tempRectF = new RectF();
        AppMethodBeat.o(139569);
    }
}
