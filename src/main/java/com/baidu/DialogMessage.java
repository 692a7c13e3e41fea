package com.baidu;

/**
 * The event an {@code InputAlertDialog} posts when it is shown (true) and when it is dismissed
 * (false).
 */
public class DialogMessage {
    public final boolean showing;

    public DialogMessage(boolean showing) {
        this.showing = showing;
    }
}
