package com.baidu;

/**
 * The service's hold on the candidate bar's slide animation (the bar sliding between the
 * candidates and the voice or tool views): the slide controller of the bar now shown, and a reset
 * when a candidate-bar state goes away.
 */
public class CandManager {
    /** The slide controller of the candidate bar now shown, null while none is made. */
    public CandidateSlideController slideController;

    /** Takes the slide controller that the candidate bar made last. */
    public void attach() {
        slideController = CandidateSlideController.getInstance();
    }

    /**
     * Stops the slide animations and drops the controller, so that the next showing of the bar
     * makes a fresh one.
     */
    public void reset() {
        CandidateSlideController controller = slideController;
        slideController = null;
        if (controller != null) {
            controller.reset();
        } else {
            CandidateSlideController.stopAll();
        }
    }
}
