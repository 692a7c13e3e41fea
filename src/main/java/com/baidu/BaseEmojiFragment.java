/*
 * Adds a full-width divider View to a RelativeLayout, with its height from
 * ScreenConfig.getDividerHeight(), but only while OverScrollHelper.isEnabled() is true. The two
 * overloads differ only in the background: a skin drawable from SkinColors or a ColorDrawable of a
 * given color.
 */
package com.baidu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/** Base of the emoji pages that add a divider along their bottom edge. */
public abstract class BaseEmojiFragment extends BottomDividerView {
    public void addBottomDivider(Context context, RelativeLayout layout) {
        // When this is false the layout is left untouched and no view is added.
        if (!OverScrollHelper.isEnabled()) {
            return;
        }
        // A new View is made on each call, so calling twice on one layout stacks two dividers.
        View dividerView = new View(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenConfig.getDividerHeight()
        );
        params.addRule(12, RelativeLayout.TRUE);
        dividerView.setBackgroundDrawable(SkinColors.getDividerDrawable());
        layout.addView(dividerView, params);
    }

    public void addBottomDivider(Context context, RelativeLayout layout, int color) {
        if (!OverScrollHelper.isEnabled()) {
            return;
        }
        View dividerView = new View(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenConfig.getDividerHeight()
        );
        params.addRule(12, RelativeLayout.TRUE);
        dividerView.setBackgroundDrawable(new ColorDrawable(color));
        layout.addView(dividerView, params);
    }
}
