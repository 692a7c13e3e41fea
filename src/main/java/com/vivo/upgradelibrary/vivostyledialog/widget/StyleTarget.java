package com.vivo.upgradelibrary.vivostyledialog.widget;

import android.view.View;
import android.widget.TextView;

/**
 * A dialog button that the upgrade dialog styles: its view, its label, and its colours and draw
 * type.
 */
public interface StyleTarget {

    TextView getTextView();

    View getView();

    void setTextColor(int color);

    void setBackgroundColor(int color);

    void setDrawType(int drawType);

    void setStrokeColor(int strokeColor);

    void setFollowSystemColor(boolean follow);
}
