package com.baidu;

import android.widget.RelativeLayout;

public abstract interface RootContainerCallback
        extends ContainerBase
{
    public abstract void onDetach();

    /**
     * Gives the implementer the RelativeLayout to use as its root container.
     */
    public abstract void setRootContainer(RelativeLayout paramRelativeLayout);

    /**
     * Stops what the page is running (the voice view: the voice input in progress); a page with
     * nothing running ignores it.
     */
    default void stop() {
    }
}
