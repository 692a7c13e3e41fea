package com.baidu;

/**
 * Hears what the user does with the CTA (privacy agreement) dialog: shown, agreed, disagreed,
 * cancelled and dismissed. Every event does nothing unless a subclass overrides it.
 */
public abstract class CtaCallback {

    /** The dialog is about to show. */
    public void onShow() {
    }

    /**
     * The user agreed.
     *
     * @param smsAllowed whether SMS input may be used as well
     */
    public void onAgree(boolean smsAllowed) {
    }

    /** The user disagreed. */
    public void onDisagree() {
    }

    /** The dialog was cancelled with the back key. */
    public void onCancel() {
    }

    /**
     * The dialog went away.
     *
     * @param agreed whether the user made a choice (agree, disagree or cancel) before it went
     */
    public void onDismiss(boolean agreed) {
    }

    /** The dialog's flow is over (after {@link #onDismiss(boolean)}): what the callback holds is released. */
    public void onDestroy() {
    }
}
