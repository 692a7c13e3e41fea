package com.baidu;

/**
 * The hint over the candidate bar (a tip or a cloud candidate). It is prepared with
 * {@link #init()} when a keymap has been set up and shown when it is run (it is posted after a
 * touch ends).
 */
public class CandidateHintView implements Runnable {
    private boolean prepared;
    private boolean showing;

    /** Prepares the hint for the keymap now shown; it is hidden until it runs. */
    public void init() {
        prepared = true;
        showing = false;
    }

    @Override
    public void run() {
        if (prepared) {
            showing = true;
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public void dismiss() {
        showing = false;
    }
}
