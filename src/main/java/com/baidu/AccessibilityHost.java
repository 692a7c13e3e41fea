package com.baidu;

/**
 * A view of the keyboard that takes part in touch exploration: it hands out the helper that maps
 * hovers to its virtual views.
 */
public interface AccessibilityHost {

    VirtualViewHelper getTouchHelper();

    /** A host that announces the candidate that gets the focus. */
    interface CandidateListener {
        void onCandidateFocus(int inputType, com.baidu.input.pub.CoreString word);
    }

    /** State of one hover gesture as it is handed along: whether it started on this host. */
    class HoverState {
        public boolean entered;

        public HoverState(boolean entered) {
            this.entered = entered;
        }
    }
}
