package com.baidu;

/**
 * The controller of the hard keyboard's lazy phrase panel ({@link LazyPhrasePanel}): the panel
 * tells it each phrase it committed, after the text went out and its use was recorded; the
 * owner of the panel listens here (for instance to close it).
 */
public final class LazyPanelController {

    /** Told after the panel committed a phrase. */
    public interface Listener {
        void onPhraseCommitted();
    }

    private static final LazyPanelController INSTANCE = new LazyPanelController();

    private volatile Listener listener;
    private int committedCount;

    private LazyPanelController() {
    }

    public static LazyPanelController getInstance() {
        return INSTANCE;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** The panel committed a phrase: counted, and the listener (if any) is told. */
    public void onPhraseCommitted() {
        committedCount++;
        Listener current = listener;
        if (current != null) {
            current.onPhraseCommitted();
        }
    }

    /** How many phrases the panel committed since the process started. */
    public int getCommittedCount() {
        return committedCount;
    }
}
