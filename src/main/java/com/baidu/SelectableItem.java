/*
 * Interface for items whose selection can be set, optionally with an ImageView, cleared or
 * refreshed.
 */
package com.baidu;

import android.widget.ImageView;

public interface SelectableItem {
    void clearState();

    void refresh();

    void setSelected(boolean selected);

    void setSelectedWithIcon(boolean selected, ImageView imageView);
}
