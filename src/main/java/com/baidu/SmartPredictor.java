package com.baidu;

/**
 * The input method's next-word predictor as the service hands it out ({@code getSmartPredictor}):
 * it counts the core's pending actions (while any is pending it is busy), and it can be suspended
 * and brought back to the panel's current state. {@link PredictorBase} is its implementation.
 */
public interface SmartPredictor {
    /** Whether a core action that the predictor waits for is still pending. */
    boolean isBusy();

    /** Whether prediction is suspended. */
    boolean isSuspended();

    /** Brings the prediction back to the panel's current state. */
    void refreshState();

    /** One more core action is pending. */
    void incrementActive();

    /** No core action is pending any more. */
    void resetActive();

    /** Prediction runs: it is not suspended. */
    default boolean isActive() {
        return !isSuspended();
    }

    /** No core action is pending any more. */
    default void reset() {
        resetActive();
    }

    /** As reset(), and brings the prediction back to the panel's state when refresh is set. */
    default void reset(boolean refresh) {
        resetActive();
        if (refresh) {
            refreshState();
        }
    }

    /** Brings the prediction back to the panel's current state. */
    default void refresh(boolean force) {
        refreshState();
    }
}
