package com.baidu;

import android.os.IBinder;
import android.view.View;

/**
 * A page of content that a container (the candidate panel's window, a hard-keyboard popup) shows:
 * its view and size, the window it belongs to, and the calls the container makes when its bounds,
 * layout or mode change and when it closes.
 */
public interface ContentPage {

    View getContentView();

    int getViewWidth();

    int getViewHeight();

    /** The token of the window the page's popups attach to, or null while it has none. */
    IBinder getParentWindowToken();

    void onBoundsChanged(int left, int top, int right, int bottom);

    void onContentLayout(boolean changed, int left, int top, int right, int bottom);

    void onModeChanged(int mode);

    void onFinish();
}
