package com.baidu;

import android.view.View;

/**
 * A page that the input method hosts in a container of its own (the hard-keyboard panels: the
 * clipboard, a dialog, a progress page): it gives its view, takes int events from the host and is
 * told when it is finished.
 */
public interface ContainerBase {
    /**
     * The view that the container shows.
     */
    View getContentView();

    /**
     * Hands the page an int event from the host, such as a key of the hard keyboard.
     */
    void setProgress(int value);

    /**
     * The page is closed for good: it releases what it holds.
     */
    void onFinish();
}
