package com.baidu;

import android.graphics.Region;
import android.view.View;

/**
 * Registers popups, optionally with Bounds, dispatches to a CloudPopup, and exposes a touch
 * Region.
 */
public interface RegionHolder {

    class Bounds {
        public int left;
        public int top;
        public int right;
        public int bottom;
    }

    void addItem(AnchoredPopup anchoredPopup);

    void addItem(AnchoredPopup anchoredPopup, Bounds bounds);

    void attachView(View view);

    boolean dispatch(CloudPopup popupController, boolean z);

    Region getTouchRegion();

    void removeItem(AnchoredPopup anchoredPopup);

    void removeItem(AnchoredPopup anchoredPopup, Bounds bounds);
}
