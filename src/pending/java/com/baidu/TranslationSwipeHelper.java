/*
 * Specializes SwipeBehavior for horizontal swipes that move a view through translationX.
 * createState and createTouchDetector supply the horizontal state and detector, and both
 * applyTranslation variants write the offset to translationX.
 */
package com.baidu;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class TranslationSwipeHelper extends SwipeBehavior {

    public static class TranslationSwipeState extends SwipeBehavior.SwipeState {
        public TranslationSwipeState() {
            this.property = View.TRANSLATION_X;
        }

        @Override // com.baidu.SwipeBehavior.SwipeState
        public void captureViewState(View view) {
            AppMethodBeat.i(138455);
            this.offset = view.getTranslationX();
            this.maxOffset = view.getWidth();
            AppMethodBeat.o(138455);
        }
    }

    public static class HorizontalSwipeDetector extends SwipeBehavior.SwipeDetector {

        @Override // com.baidu.SwipeBehavior.SwipeDetector
        public boolean detectHorizontalSwipe(View view, MotionEvent motionEvent) {
            AppMethodBeat.i(118601);
            // Pointer 0 is compared with its oldest historical sample in this event; with no
            // history there is nothing to compare. Mostly vertical movement is rejected, and a tie
            // counts as horizontal.
            if (motionEvent.getHistorySize() == 0) {
                AppMethodBeat.o(118601);
                return false;
            }
            float y = motionEvent.getY(0) - motionEvent.getHistoricalY(0, 0);
            float x = motionEvent.getX(0) - motionEvent.getHistoricalX(0, 0);
            if (Math.abs(x) < Math.abs(y)) {
                AppMethodBeat.o(118601);
                return false;
            }
            this.offset = view.getTranslationX();
            this.delta = x;
            // forward is true only for a positive x move, so zero movement counts as backward.
            this.forward = this.delta > 0.0f;
            AppMethodBeat.o(118601);
            return true;
        }
    }

    public TranslationSwipeHelper(ViewStateProvider viewStateProvider) {
        // Defaults: forward ratio 3, backward ratio 1, decelerate factor -2.
        this(viewStateProvider, 3.0f, 1.0f, -2.0f);
    }

    @Override // com.baidu.SwipeBehavior
    public void applyTranslationWithEvent(View view, float offset, MotionEvent motionEvent) {
        AppMethodBeat.i(127607);
        view.setTranslationX(offset);
        // Shifts the event horizontally so that pointer 0's x equals offset; with x at 50 and
        // offset 80 it moves by 30.
        motionEvent.offsetLocation(offset - motionEvent.getX(0), 0.0f);
        AppMethodBeat.o(127607);
    }

    public TranslationSwipeHelper(ViewStateProvider viewStateProvider, float forwardDragRatio, float backwardDragRatio, float decelerateFactor) {
        // The superclass takes decelerateFactor first, so its argument order differs from this
        // constructor's.
        super(viewStateProvider, decelerateFactor, forwardDragRatio, backwardDragRatio);
    }

    @Override // com.baidu.SwipeBehavior
    public SwipeBehavior.SwipeDetector createTouchDetector() {
        AppMethodBeat.i(127599);
        HorizontalSwipeDetector horizontalSwipeDetector = new HorizontalSwipeDetector();
        AppMethodBeat.o(127599);
        return horizontalSwipeDetector;
    }

    @Override // com.baidu.SwipeBehavior
    public void applyTranslation(View view, float offset) {
        AppMethodBeat.i(127605);
        view.setTranslationX(offset);
        AppMethodBeat.o(127605);
    }

    @Override // com.baidu.SwipeBehavior
    public SwipeBehavior.SwipeState createState() {
        AppMethodBeat.i(127602);
        TranslationSwipeState translationSwipeState = new TranslationSwipeState();
        AppMethodBeat.o(127602);
        return translationSwipeState;
    }
}
