/*
 * Drives a pair of slide animations for candidates appearing or going away: one item resolved from
 * the keyboard view and one from the candidate view wrapper, both looked up with the same prebuilt
 * trigger. The static showCandidates and hideCandidates call start with state 1 or 2. start
 * positions and starts whichever items exist and stores them in the single shared instance,
 * stopping any items that instance held before. In state 2, end callbacks stop each item and hide
 * the soft input once the other item is gone. The renderer calls draw once per layer, and a
 * finished item is stopped there; a touch-down stops both at once.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;
import android.view.MotionEvent;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class CandidateSlideController {
    /**
     * 0 means idle, and draw and onTouchEvent then return false at once; start stores 1 from
     * showCandidates and 2 from hideCandidates, and the stop methods drop it back to 0 once no
     * item is left.
     */
    public byte state;
    public DrawableItem primaryView;
    public DrawableItem secondaryView;
    /**
     * True from construction and after hideCandidates; showCandidates clears it, and the reuse
     * path there requires it to be false.
     */
    public boolean dismissed;
    /**
     * Wall-clock milliseconds of the last showCandidates call, compared against the 600000 ms
     * reuse window.
     */
    public long lastShowTime;
    /**
     * Created lazily by draw and refilled on each later frame, so drawing does not allocate a new
     * Rect per frame.
     */
    public Rect clipBounds;
    public static boolean visible;
    /**
     * The shared controller: null until start finds at least one item, then replaced in place by
     * later starts, and set back to null by reset.
     */
    public static CandidateSlideController instance;

    /**
     * These static accessors let the anonymous callbacks in attachAnimationCallbacks read the
     * fields as they are when an animation ends, not as they were when the callback was added.
     */
    public static DrawableItem secondaryViewOf(CandidateSlideController controller) {
        return controller.secondaryView;
    }

    public static DrawableItem primaryViewOf(CandidateSlideController controller) {
        return controller.primaryView;
    }

    public static CandidateSlideController getInstance() {
        return instance;
    }

    /**
     * Only start calls this. The controller begins dismissed, so it cannot take the reuse path in
     * showCandidates until that method clears the flag; setViews then stores the items and, in
     * state 2, adds the end callbacks.
     */
    public CandidateSlideController(DrawableItem view1, DrawableItem view2, byte state) {
        AppMethodBeat.i(78029);
        this.dismissed = true;
        this.clipBounds = null;
        setViews(view1, view2, state);
        AppMethodBeat.o(78029);
    }

    /**
     * Passing forceAnimate as true always skips reuse. Example with forceAnimate false and not
     * dismissed: shown at t=0 and called again at t=300000 ms, the method only refreshes state and
     * returns; called at t=700000 ms, the window has passed, so start runs again.
     */
    public static void showCandidates(boolean forceAnimate) {
        AppMethodBeat.i(77978);
        long currentTime = System.currentTimeMillis();
        // Keep the current animation when it was shown less than ten minutes ago
        boolean reuse = instance != null && !forceAnimate && !instance.dismissed && currentTime - instance.lastShowTime <= 600000L && isAnimatingCandidate();
        // Reuse also needs no forced run and an animated action for trigger 1. It only refreshes
        // the timestamp and drops the cached candidate frame (FrameCache), and leaves the running views alone.
        if (reuse) {
            instance.lastShowTime = currentTime;
            FrameCache.reset();
            AppMethodBeat.o(77978);
            return;
        }
        // When neither source yields an item, start returns without touching instance, so the code
        // below can act on the previous controller or on null.
        start((byte) 1, EventTrigger.getPrebuilt((byte) 1), forceAnimate);
        // With no instance or no primary view the reset happens now; otherwise it waits until the
        // primary animation ends.
        if (instance == null || instance.primaryView == null) {
            FrameCache.reset();
        } else {
            instance.primaryView.tryAdd(new AnimCallback() {
                @Override
                public void onAnimationEnd() {
                    AppMethodBeat.i(145261);
                    FrameCache.reset();
                    AppMethodBeat.o(145261);
                }
            });
        }
        // The timestamp and flag are also set when start found nothing but an older controller
        // still exists.
        if (instance != null) {
            instance.lastShowTime = currentTime;
            instance.dismissed = false;
        }
        AppMethodBeat.o(77978);
    }

    /**
     * Returns false when the keyboard view or its current keymap is missing; otherwise it returns
     * the keymap's hasPanelIconView answer.
     */
    public static boolean isCandidateVisible() {
        AppMethodBeat.i(78149);
        if (ImeGlobal.imeService.keyboardView != null) {
            if (ImeGlobal.imeService.keyboardView.currentKeymap != null) {
                boolean hasPanelIcon = ImeGlobal.imeService.keyboardView.currentKeymap.hasPanelIconView();
                AppMethodBeat.o(78149);
                return hasPanelIcon;
            }
        }
        AppMethodBeat.o(78149);
        return false;
    }

    /**
     * The flag is set before start, so the next showCandidates call cannot reuse this controller.
     * State 2 makes setViews add the callbacks that hide the soft input when the animations end.
     */
    public static void hideCandidates() {
        AppMethodBeat.i(77985);
        if (instance != null) {
            instance.dismissed = true;
        }
        start((byte) 2, EventTrigger.getPrebuilt((byte) 2), true);
        AppMethodBeat.o(77985);
    }

    /**
     * Stops the secondary item and then the primary one, each with its sound; state reaches 0
     * after the second call.
     */
    public static void stopAll() {
        AppMethodBeat.i(78076);
        if (instance != null) {
            instance.stopSecondary(true);
            instance.stopPrimary(true);
        }
        AppMethodBeat.o(78076);
    }

    /**
     * Static wrappers that let the anonymous callbacks stop items on their enclosing controller.
     */
    public static void stopPrimaryOf(CandidateSlideController controller, boolean playFinishSound) {
        AppMethodBeat.i(78156);
        controller.stopPrimary(playFinishSound);
        AppMethodBeat.o(78156);
    }

    public static void stopSecondaryOf(CandidateSlideController controller, boolean playFinishSound) {
        AppMethodBeat.i(78162);
        controller.stopSecondary(playFinishSound);
        AppMethodBeat.o(78162);
    }

    /**
     * The SoundManager sound plays only when an item was actually running and the caller asked for
     * it. state falls to 0 only if the secondary item is already gone too.
     */
    public final void stopPrimary(boolean playFinishSound) {
        AppMethodBeat.i(78096);
        if (this.primaryView != null) {
            this.primaryView.stop();
            this.primaryView = null;
            if (this.primaryView == null && playFinishSound) {
                SoundManager.getInstance().play();
            }
        }
        if (this.primaryView == null && this.secondaryView == null) {
            this.state = (byte) 0;
        }
        AppMethodBeat.o(78096);
    }

    /**
     * The two lookups are the same ones hasViewFor makes, but here each found item is positioned,
     * given its alpha and started. The secondary item's rect uses the same four values that draw
     * later excludes with clipRect for layer 1.
     */
    public static final void start(byte state, EventTrigger trigger, boolean forceAnimate) {
        AppMethodBeat.i(78015);
        DrawableItem primary = null;
        if (ImeGlobal.imeService.keyboardView != null) {
            primary = ImeGlobal.imeService.keyboardView.resolveKeyAction(trigger);
        }
        DrawableItem secondary = null;
        if (ImeGlobal.imeService.getCandViewWrapper() != null) {
            secondary = ImeGlobal.imeService.getCandViewWrapper().findView(trigger);
        }
        // With nothing to animate, no controller is created and an existing instance keeps its old
        // items.
        if (primary == null && secondary == null) {
            AppMethodBeat.o(78015);
            return;
        }
        if (primary != null) {
            primary.setRect(ImeGlobal.candidateMarginStart, 0, ImeGlobal.candidateMarginEnd, AppConfig3.minWidth - ImeGlobal.getKeyboardHeight());
            primary.setAlpha((byte) 0);
            primary.start();
        }
        if (secondary != null) {
            secondary.setRect(ImeGlobal.candidateWidthLandscape, ImeGlobal.statusBarHeight - ImeGlobal.keyboardBaseHeight, ImeGlobal.keyboardPaddingBottom, ImeGlobal.statusBarHeight);
            secondary.setAlpha((byte) 1);
            secondary.start();
        }
        if (!(primary == null && secondary == null)) {
            // setViews stops whatever the shared controller was still running before it stores the
            // new pair.
            if (instance == null) {
                instance = new CandidateSlideController(primary, secondary, state);
            } else {
                instance.setViews(primary, secondary, state);
            }
            KeyboardDefaults.enableSound();
        }
        AppMethodBeat.o(78015);
    }

    /**
     * Unlike stopPrimary, only the primary item is checked before state drops to 0, because the
     * secondary one has just been cleared.
     */
    public final void stopSecondary(boolean playFinishSound) {
        AppMethodBeat.i(78089);
        if (this.secondaryView != null) {
            this.secondaryView.stop();
            this.secondaryView = null;
            if (this.secondaryView == null && playFinishSound) {
                SoundManager.getInstance().play();
            }
        }
        if (this.primaryView == null) {
            this.state = (byte) 0;
        }
        AppMethodBeat.o(78089);
    }

    /**
     * Stops whatever the shared instance holds, which need not be this object, and then drops the
     * static reference so the next start builds a fresh controller.
     */
    public void reset() {
        AppMethodBeat.i(78102);
        stopAll();
        instance = null;
        AppMethodBeat.o(78102);
    }

    /**
     * Resolves trigger 1 first in the keyboard view and then in the candidate wrapper, and returns
     * true if either yields an AnimatedAction.
     */
    public static boolean isAnimatingCandidate() {
        AppMethodBeat.i(78069);
        EventTrigger trigger = EventTrigger.getPrebuilt((byte) 1);
        if (ImeGlobal.imeService.keyboardView != null && (ImeGlobal.imeService.keyboardView.resolveKeyAction(trigger) instanceof AnimatedAction)) {
            AppMethodBeat.o(78069);
            return true;
        } else if (ImeGlobal.imeService.getCandViewWrapper() == null || !(ImeGlobal.imeService.getCandViewWrapper().findView(trigger) instanceof AnimatedAction)) {
            AppMethodBeat.o(78069);
            return false;
        } else {
            AppMethodBeat.o(78069);
            return true;
        }
    }

    /**
     * Either item may be null. The old items are stopped before the new ones replace them, and end
     * callbacks are added only when the new state is 2.
     */
    public final void setViews(DrawableItem view1, DrawableItem view2, byte state) {
        AppMethodBeat.i(78024);
        if (this.primaryView != null) {
            this.primaryView.stop();
        }
        if (this.secondaryView != null) {
            this.secondaryView.stop();
        }
        this.primaryView = view1;
        this.secondaryView = view2;
        this.state = state;
        attachAnimationCallbacks();
        AppMethodBeat.o(78024);
    }

    /**
     * In state 2 each item's end callback checks whether the other item is already gone, so the
     * last one to end hides the soft input. Example: the primary ends while the secondary is still
     * set, so it only clears itself; when the secondary then ends, primaryViewOf returns null and
     * hideSoft runs. A lone item hides the input at its own end. Callbacks stop their items
     * without sound.
     */
    public final void attachAnimationCallbacks() {
        AppMethodBeat.i(78041);
        if (this.state != (byte) 2) {
            AppMethodBeat.o(78041);
            return;
        }
        if (this.primaryView != null) {
            this.primaryView.tryAdd(new AnimCallback() {
                @Override
                public void onAnimationEnd() {
                    AppMethodBeat.i(142651);
                    if (CandidateSlideController.secondaryViewOf(CandidateSlideController.this) == null) {
                        ImeGlobal.imeService.hideSoft(true);
                    }
                    CandidateSlideController.stopPrimaryOf(CandidateSlideController.this, false);
                    AppMethodBeat.o(142651);
                }
            });
        }
        if (this.secondaryView != null) {
            this.secondaryView.tryAdd(new AnimCallback() {
                @Override
                public void onAnimationEnd() {
                    AppMethodBeat.i(147767);
                    if (CandidateSlideController.primaryViewOf(CandidateSlideController.this) == null) {
                        ImeGlobal.imeService.hideSoft(true);
                    }
                    CandidateSlideController.stopSecondaryOf(CandidateSlideController.this, false);
                    AppMethodBeat.o(147767);
                }
            });
        }
        AppMethodBeat.o(78041);
    }

    /**
     * Always returns false, so the event is never consumed. Only ACTION_DOWN while an animation is
     * active does anything: it stops both items with sound.
     */
    public boolean onTouchEvent(MotionEvent event) {
        AppMethodBeat.i(78050);
        if (this.state == (byte) 0) {
            AppMethodBeat.o(78050);
            return false;
        } else if (event.getAction() != MotionEvent.ACTION_DOWN) {
            AppMethodBeat.o(78050);
            return false;
        } else {
            // Read before stopping, because the two stop calls drop state to 0.
            boolean hiding = this.state == (byte) 2;
            stopPrimary(true);
            stopSecondary(true);
            if (hiding) {
                ImeGlobal.imeService.hideSoft(true);
            }
            AppMethodBeat.o(78050);
            return false;
        }
    }

    /**
     * Runs the same two lookups as start but only reports whether either source has an item for
     * the gesture.
     */
    public static boolean hasViewFor(EventTrigger gesture) {
        AppMethodBeat.i(78061);
        DrawableItem v1 = null;
        if (ImeGlobal.imeService.keyboardView != null) {
            v1 = ImeGlobal.imeService.keyboardView.resolveKeyAction(gesture);
        }
        DrawableItem v2 = null;
        if (ImeGlobal.imeService.getCandViewWrapper() != null) {
            v2 = ImeGlobal.imeService.getCandViewWrapper().findView(gesture);
        }
        if (v1 == null && v2 == null) {
            AppMethodBeat.o(78061);
            return false;
        }
        AppMethodBeat.o(78061);
        return true;
    }

    /**
     * true asks about state 1 and false about state 2, and at least one item must still be held.
     */
    public boolean isStateActive(boolean candidate) {
        return this.state == ((byte) (candidate ? 1 : 2)) && (this.primaryView != null || this.secondaryView != null);
    }

    /**
     * Layer 0 draws the primary item and layer 1 the secondary one, and the method returns true
     * only when it drew something. Items of type DrawableAnimController are not drawn here. An
     * item that has stopped running is cleared silently on its first frame after finishing.
     */
    public boolean draw(byte layer, Canvas canvas, Paint paint) {
        AppMethodBeat.i(78147);
        if (this.state == (byte) 0) {
            AppMethodBeat.o(78147);
            return false;
        }
        if (layer == 0) {
            TimedTask primary = this.primaryView;
            if (primary != null && !(primary instanceof DrawableAnimController)) {
                if (primary.isRunning()) {
                    // The keys behind the animation are repainted only in mini-map mode or when
                    // split layout is not allowed.
                    if (ImeGlobal.miniMapMode > 0 || !ImeGlobal.isSplitLayoutAllowed()) {
                        if (this.clipBounds == null) {
                            this.clipBounds = new Rect();
                        }
                        canvas.getClipBounds(this.clipBounds);
                        // Repaint what lies behind the animation unless the clip is just its bounds
                        if (!this.clipBounds.equals(this.primaryView.getBounds())) {
                            if (ImeGlobal.miniMapMode > 0) {
                                // The canvas is saved and restored around the keymap pass only in
                                // mini-map mode.
                                canvas.save();
                            }
                            ImeGlobal.imeService.keyboardView.currentKeymap.drawGestureAndKeys(canvas, paint, 0);
                            if (ImeGlobal.miniMapMode > 0) {
                                canvas.restore();
                                // The last drawWithClip flag depends on whether the
                                // more-suggestions popup is showing. A missing candidate holder or
                                // popup view counts as not showing.
                                if (ImeGlobal.imeService.inputController.getCandidateHolder() != null
                                        && ImeGlobal.imeService.inputController.getCandidateHolder().getSugMoreView() != null
                                        ? ImeGlobal.imeService.inputController.getCandidateHolder().getSugMoreView().isPopupShowing() : false) {
                                    ImeGlobal.imeService.keyboardView.drawWithClip(canvas, paint, ImeGlobal.screenWidthBase, false);
                                } else {
                                    ImeGlobal.imeService.keyboardView.drawWithClip(canvas, paint, ImeGlobal.screenWidthBase, true);
                                }
                            }
                        }
                    }
                    this.primaryView.draw(canvas);
                    AppMethodBeat.o(78147);
                    return true;
                }
                stopPrimary(false);
                AppMethodBeat.o(78147);
                return false;
            }
            AppMethodBeat.o(78147);
            return false;
        }
        if (layer == 1) {
            TimedTask secondary = this.secondaryView;
            if (secondary != null && !(secondary instanceof DrawableAnimController)) {
                if (secondary.isRunning()) {
                    // The backdrop under the secondary item is repainted only in mini-map mode,
                    // with offline voice disabled, or when the floating mode should not show.
                    if (ImeGlobal.miniMapMode > 0 || !ImeSettings2.enableOfflineVoice || !ImeGlobal.shouldShowFloating()) {
                        if (this.clipBounds == null) {
                            this.clipBounds = new Rect();
                        }
                        canvas.getClipBounds(this.clipBounds);
                        if (!this.clipBounds.equals(this.secondaryView.getBounds())) {
                            canvas.save();
                            // DIFFERENCE removes the secondary item's own rect from the clip, so
                            // the background and candidate bar are painted only around it.
                            canvas.clipRect(ImeGlobal.candidateWidthLandscape, ImeGlobal.statusBarHeight - ImeGlobal.keyboardBaseHeight, ImeGlobal.keyboardPaddingBottom, ImeGlobal.statusBarHeight, Region.Op.DIFFERENCE);
                            if (ImeGlobal.miniMapMode > 0) {
                                // The bitmap is drawn with its bottom edge at statusBarHeight, and
                                // it is skipped when it is null or already recycled.
                                Bitmap bitmap = SettingsManager2.getInstance().getBackgroundBitmap();
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    canvas.drawBitmap(bitmap, 0.0F, ImeGlobal.statusBarHeight - bitmap.getHeight(), paint);
                                }
                            }
                            if (!ImeSettings2.enableOfflineVoice) {
                                ImeGlobal.imeService.getCandViewWrapper().getCandBar().draw(canvas, paint);
                            }
                            // The clip is restored before the animation itself is drawn, so the
                            // excluded rect does not hide the animation.
                            canvas.restore();
                        }
                    }
                    this.secondaryView.draw(canvas);
                    AppMethodBeat.o(78147);
                    return true;
                }
                stopSecondary(false);
                AppMethodBeat.o(78147);
                return false;
            }
            AppMethodBeat.o(78147);
            return false;
        }
        // Any other layer value draws nothing.
        AppMethodBeat.o(78147);
        return false;
    }
}
