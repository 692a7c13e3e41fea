package com.baidu;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * A popup view that the input method places in a root container of its own: it gives its view,
 * takes the container to live in and is told when it is detached and when it is finished.
 */
public interface BasePopup {
    View getContentView();

    /**
     * Gives the popup the RelativeLayout to use as its root container.
     */
    void setRootContainer(RelativeLayout rootContainer);

    /**
     * The popup's container was taken off the window.
     */
    void onDetach();

    /**
     * The popup is closed for good.
     */
    void onFinish();
}
