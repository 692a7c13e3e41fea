/*
 * Turns horizontal swipes into cursor movement and selection changes in the current input
 * connection, while a RippleDrawer paints touch traces. onTouchDown or onPointerDown arm the
 * handler and record the start X. handleTouch routes moves to onTouchMove, which converts the
 * travel since the start into whole steps of stepPx and acts on each change in the step count.
 * onTouchEnd or onTouchCancel disarm the handler and reset the count. A second pointer switches to
 * multi-touch mode, where moves are processed only while exactly two pointers are down.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

public class SwipeGestureHandler {
    /**
     * Set by the down handlers and cleared by end or cancel; moves are ignored while it is false.
     */
    public boolean active;
    public RippleDrawer drawer;
    public float lastX;
    /**
     * The step count seen at the previous move; it is reset to 0 when a gesture ends so the next
     * gesture starts from zero.
     */
    public int lastStep;
    public boolean moved;
    public boolean multiTouch;
    /**
     * True while this gesture has made no selection; the first step then anchors one through
     * selectCandidate.
     */
    public boolean noSelection;
    /**
     * Set when a pointer goes down at action index 1; on each step it decides between updating and
     * resetting the selection anchor.
     */
    public boolean pointerUp;
    /**
     * Pixels of horizontal travel per cursor step, set in setupInput.
     */
    public int stepPx;

    public SwipeGestureHandler(View view, int i, Rect rect) {
        AppMethodBeat.i(20735);
        this.drawer = new RippleDrawer(view, i, rect);
        setupInput();
        AppMethodBeat.o(20735);
    }

    public void draw(Canvas canvas) {
        AppMethodBeat.i(20738);
        this.drawer.draw(canvas);
        AppMethodBeat.o(20738);
    }

    public boolean handleTouch(MotionEvent motionEvent) {
        AppMethodBeat.i(20762);
        boolean onTouchMove = onTouchMove(motionEvent);
        AppMethodBeat.o(20762);
        return onTouchMove;
    }

    public void onTouchCancel(MotionEvent motionEvent) {
        AppMethodBeat.i(20835);
        this.active = false;
        this.drawer.setPaused(false);
        this.lastStep = 0;
        AppMethodBeat.o(20835);
    }

    /**
     * Always consumes the event and starts a fresh gesture: the ripples are cleared, the drawer is
     * paused and started, and the flags are reset.
     */
    public boolean onTouchDown(MotionEvent motionEvent) {
        AppMethodBeat.i(20756);
        this.active = true;
        StatisticsManager.getInstance().record(482);
        float rawX = motionEvent.getRawX();
        if (motionEvent.getPointerCount() == 1) {
            this.multiTouch = false;
        }
        this.drawer.clear();
        this.drawer.setPaused(true);
        this.drawer.start();
        this.noSelection = true;
        this.pointerUp = false;
        this.moved = false;
        this.lastX = rawX;
        InputConnectionHelper.getInstance().onStateChanged(true);
        AppMethodBeat.o(20756);
        return true;
    }

    // Converts horizontal movement into cursor steps of stepPx pixels each.
    public boolean onTouchMove(MotionEvent motionEvent) {
        AppMethodBeat.i(20821);
        // Moves that arrive before any down event, or after end or cancel, are not consumed.
        if (!this.active) {
            AppMethodBeat.o(20821);
            return false;
        }
        boolean multiTouch = this.multiTouch;
        // In multi-touch mode only events with exactly two pointers are processed; in single-touch
        // mode every move is.
        if (!multiTouch || multiTouch && motionEvent.getPointerCount() == 2) {
            float rawX = motionEvent.getRawX();
            // Counts the whole steps travelled leftward from lastX; e.g. lastX 500, rawX 380 and
            // stepPx 60 give step 2. Rightward travel gives a negative count, and the int cast
            // truncates toward zero, dropping partial steps.
            int step = (int) ((this.lastX - rawX) / this.stepPx);
            int historySize = motionEvent.getHistorySize();
            // Each batched historical sample of pointer 0 adds a ripple, and each sample of
            // pointer 1 adds a fading ripple when two pointers are down.
            for (int index = 0; index < historySize; index++) {
                this.drawer.addRipple(motionEvent.getHistoricalX(0, index), motionEvent.getHistoricalY(0, index));
                if (motionEvent.getPointerCount() == 2) {
                    this.drawer.addFadingRipple(motionEvent.getHistoricalX(1, index), motionEvent.getHistoricalY(1, index));
                }
            }
            // delta is positive when the finger moved right since the last move and negative when
            // it moved left; e.g. lastStep 2 and step 3 give -1, which runs seekBy(1).
            int delta = this.lastStep - step;
            if (delta != 0) {
                boolean forward = delta > 0;
                boolean backward = delta < 0;
                // Before the first selection, a forward step selects at the selection end and a
                // backward step at the selection start.
                if (this.noSelection) {
                    if (forward) {
                        selectCandidate(InputConnectionHelper.getInstance().getSelectionEnd());
                    }
                    if (backward) {
                        selectCandidate(InputConnectionHelper.getInstance().getSelectionStart());
                    }
                }
                // With a pointer down at index 1 the selection anchor is updated; otherwise it is
                // reset, and either happens before the cursor moves.
                if (this.pointerUp) {
                    InputConnectionHelper.getInstance().updateSelectionAnchor();
                } else {
                    InputConnectionHelper.getInstance().resetSelectionAnchor();
                }
                // Both branches pass a positive count: forward steps go through moveCursor and
                // backward steps through seekBy.
                if (forward) {
                    moveCursor(delta);
                }
                if (backward) {
                    seekBy(-delta);
                }
                // Latches true after the first nonzero step; only a down handler resets it.
                if (!this.moved) {
                    this.moved = forward || backward;
                }
            }
            // Stored even when delta is 0, so the next move is compared against the latest step.
            this.lastStep = step;
        }
        AppMethodBeat.o(20821);
        return true;
    }

    public boolean onTouchEnd(MotionEvent motionEvent) {
        AppMethodBeat.i(20829);
        this.active = false;
        this.drawer.setPaused(false);
        this.lastStep = 0;
        AppMethodBeat.o(20829);
        return true;
    }

    public boolean onPointerDown(MotionEvent motionEvent) {
        AppMethodBeat.i(20773);
        this.active = true;
        StatisticsManager.getInstance().record(484);
        if (motionEvent.getPointerCount() == 2) {
            this.multiTouch = true;
        }
        int actionIndex = motionEvent.getActionIndex();
        float rawX = motionEvent.getRawX();
        // The selection state is taken again from whether the connection already has a selection.
        this.noSelection = !InputConnectionHelper.getInstance().hasSelection();
        this.moved = false;
        InputConnectionHelper.getInstance().onStateChanged(true);
        if (actionIndex == 1) {
            this.pointerUp = true;
        }
        float f = this.lastX;
        // lastX moves only when the new raw X is not greater than it, so a pointer-down never
        // shifts the start point to the right.
        if (rawX <= f) {
            this.lastX = rawX;
        }
        AppMethodBeat.o(20773);
        return true;
    }

    /**
     * Moves or extends by i steps with flag true and stops any running voice recognition; seekBy
     * does the same with flag false.
     */
    public final void moveCursor(int i) {
        AppMethodBeat.i(20839);
        InputConnectionHelper.getInstance().moveCursorOrExtend(i, true);
        stopRecognition();
        AppMethodBeat.o(20839);
    }

    public final void setupInput() {
        AppMethodBeat.i(20744);
        // 30 is scaled by display density; e.g. density 2.0 gives 60 pixels per step.
        this.stepPx = Math.round(AppConfig3.getApplication().getResources().getDisplayMetrics().density * 30.0f);
        // The helper fetches its connection from the voice input host each time it asks, not once
        // here.
        InputConnectionHelper.getInstance().setConnectionProvider(new InputConnectionHelper.InputConnectionProvider() {
            @Override
            public InputConnection getConnection() {
                AppMethodBeat.i(38622);
                InputConnection c = VoiceGlobal.getInputHost().getInputConnection();
                AppMethodBeat.o(38622);
                return c;
            }
        });
        AppMethodBeat.o(20744);
    }

    public final void stopRecognition() {
        AppMethodBeat.i(20864);
        // Recognition is interrupted only when the touch handler is a PopupTouchHandler whose
        // voice UI is a BaseVoiceLayout; otherwise nothing happens.
        if (VoiceGlobal.getTouchHandler() instanceof PopupTouchHandler) {
            KeymapVoiceUi voiceUi = ((PopupTouchHandler) VoiceGlobal.getTouchHandler()).getVoiceUi();
            if (voiceUi instanceof BaseVoiceLayout) {
                ((BaseVoiceLayout) voiceUi).interruptRecognition();
            }
        }
        AppMethodBeat.o(20864);
    }

    public final void seekBy(int i) {
        AppMethodBeat.i(20845);
        InputConnectionHelper.getInstance().moveCursorOrExtend(i, false);
        stopRecognition();
        AppMethodBeat.o(20845);
    }

    public final void selectCandidate(int i) {
        AppMethodBeat.i(20856);
        // -1 means no position: nothing changes and noSelection stays true, so the next step tries
        // again.
        if (i != -1) {
            InputConnectionHelper.getInstance().onStateChanged(true);
            InputConnectionHelper.getInstance().replaceWithSpaces(i);
            this.noSelection = false;
        }
        AppMethodBeat.o(20856);
    }
}
