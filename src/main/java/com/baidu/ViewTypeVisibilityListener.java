package com.baidu;

import com.baidu.input.ime.viewmanager.type.ViewType;

/**
 * Listens for visibility events for the corresponding view types.
 */

public interface ViewTypeVisibilityListener {

    /**
     * Callback on view visibility change.
     *
     * @param viewType  The view which visibility is changed.
     * @param isVisible The view's visibility.
     */
    void onVisibilityChanged(ViewType viewType, boolean isVisible);
}
