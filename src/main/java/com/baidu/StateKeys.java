package com.baidu;

/**
 * Keys of the keyboard states that the state store publishes to other modules.
 */
public final class StateKeys {
    /** Whether the candidate bar shows. */
    public static final String CAND_SHOWN = "cand_shown";

    private StateKeys() {
    }
}
