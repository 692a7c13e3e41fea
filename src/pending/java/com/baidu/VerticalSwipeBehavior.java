/*
 * Vertical form of a swipe behavior. Its overrides move views along Y, create a state that
 * captures Y translation and height, and create a detector. The detector accepts a drag only when
 * the latest movement is at least as vertical as it is horizontal.
 */
package com.baidu;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class VerticalSwipeBehavior extends SwipeBehavior {
    public VerticalSwipeBehavior(ViewStateProvider stateProvider) {
        // The defaults are up direction 3, down direction 1 and velocity direction -2. The next
        // constructor reorders them so the velocity value reaches the base class first.
        this(stateProvider, 3, 1, -2);
    }

    public VerticalSwipeBehavior(ViewStateProvider stateProvider,
            float updatedUpDirection, float updatedDownDirection, float leftVelocityDirection) {
        super(stateProvider, leftVelocityDirection, updatedUpDirection, updatedDownDirection);
    }

    @Override
    public void setTranslation(View view, float translation) {
        AppMethodBeat.i(138652);
        view.setTranslationY(translation);
        AppMethodBeat.o(138652);
    }

    @Override
    public void setTranslationWithEvent(
            View view, float translation, MotionEvent event
    ) {
        AppMethodBeat.i(138654);
        view.setTranslationY(translation);
        // The event is shifted so its first pointer's Y equals the translation. The offset is
        // translation minus current Y: Y 120 with translation 40 moves it by -80.
        event.offsetLocation(0, translation - event.getY(0));
        AppMethodBeat.o(138654);
    }

    @Override
    public SwipeState createState() {
        AppMethodBeat.i(138651);
        VerticalSwipeState s = new VerticalSwipeState();
        AppMethodBeat.o(138651);
        return s;
    }

    @Override
    public SwipeDetector createDetector() {
        AppMethodBeat.i(138649);
        VerticalSwipeDetector s = new VerticalSwipeDetector();
        AppMethodBeat.o(138649);
        return s;
    }

    public static class VerticalSwipeState extends SwipeState {
        public VerticalSwipeState() {
            super();
            property = View.TRANSLATION_Y;
        }

        @Override
        public void captureState(View view) {
            AppMethodBeat.i(124855);
            translation = view.getTranslationY();
            size = view.getHeight();
            AppMethodBeat.o(124855);
        }
    }

    public static class VerticalSwipeDetector extends SwipeDetector {
        @Override
        public boolean detectDrag(View view, MotionEvent motion) {
            AppMethodBeat.i(132032);
            int historySize = motion.getHistorySize();
            // With no batched history samples there is nothing earlier to compare, so no drag is
            // reported.
            if (historySize == 0) {
                AppMethodBeat.o(132032);
                return false;
            }

            float eventY = motion.getY(0);
            // The current position of the first pointer is compared with its oldest sample in this
            // event, not with the touch-down point.
            float historicalY = motion.getHistoricalY(0, 0);
            float dY = eventY - historicalY;

            float eventX = motion.getX(0);
            float historicalX = motion.getHistoricalX(0, 0);
            float dX = eventX - historicalX;
            // Equal movement on both axes still counts as vertical; for example, dX 5 and dY -5
            // passes this check.
            if (Math.abs(dX) > Math.abs(dY)) {
                // Mostly horizontal movement is not a vertical drag
                AppMethodBeat.o(132032);
                return false;
            }

            dragStartTranslation = view.getTranslationY();
            dragDelta = dY;
            // Y grows downward on screen, so a positive delta makes dragDirection true for
            // downward drags.
            dragDirection = dragDelta > 0;
            AppMethodBeat.o(132032);
            return true;
        }
    }
}
