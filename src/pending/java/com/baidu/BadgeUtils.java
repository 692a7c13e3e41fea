/*
 * Wraps the vbadgedrawable library for toolbar menu items. It creates a top-end badge, attaches,
 * replaces or detaches it on an item view, and sets its pixel bounds. Attach and detach keep a
 * view tag in step with whichever badge is current. Every Drawable argument is cast to
 * VBadgeDrawable, so callers must pass badges created by createBadgeDrawable.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.torviria.widget.vbadgedrawable.R;
import com.torviria.widget.vbadgedrawable.VBadgeDrawable;
import com.torviria.widget.vbadgedrawable.VBadgeUtils;

public class BadgeUtils {

    private static final int INVALID_BADGE_VALUE = 1;

    public static boolean isBadgeDrawable(Object o) {
        return o instanceof VBadgeDrawable;
    }

    public static Drawable loadImportantMarkDrawable(Context context) {
        return ViewIdUtil.getDrawable(context,R.drawable.torviria_badgedrawable_mark_important_rom13_5);
    }

    public static void attachBadgeToToolbar(Drawable oldBadgeDrawable, Drawable newBadgeDrawable, View itemView, FrameLayout itemContainer, int badgeOffset) {
        VBadgeDrawable vBadgeDrawable = (VBadgeDrawable) newBadgeDrawable;
        VBadgeUtils.setToolbarOffset(vBadgeDrawable,itemView.getResources());
        VBadgeUtils.replaceOrAttachBadgeDrawableVToolbar((VBadgeDrawable) oldBadgeDrawable,vBadgeDrawable,itemView,itemContainer,badgeOffset);
        // The tag records the badge now attached, and detachBadgeFromToolbar clears it to null.
        ViewUtils.setTag(itemView, ToolbarIds.torviria_vtoolbar_tagkey_menuview_mark_top_end_rom14_0, newBadgeDrawable);
    }

    public static void detachBadgeFromToolbar(Drawable oldBadgeDrawable, View itemView, int badgeOffset) {
        VBadgeDrawable vBadgeDrawable = (VBadgeDrawable) oldBadgeDrawable;
        VBadgeUtils.detachBadgeDrawable(vBadgeDrawable,itemView,badgeOffset);
        ViewUtils.setTag(itemView, ToolbarIds.torviria_vtoolbar_tagkey_menuview_mark_top_end_rom14_0, null);
    }

    public static Drawable createBadgeDrawable(Context context) {
        VBadgeDrawable badgeDrawable = VBadgeUtils.createBadge(context, INVALID_BADGE_VALUE);
        badgeDrawable.setBadgeGravity(Gravity.TOP | Gravity.END);
        return badgeDrawable;
    }

    public static void positionBadge(Context context, Drawable badgeDrawable ,int centerX) {
        int size = ViewIdUtil.getDimensionPixelSize2(context, R.dimen.torviria_vbadge_radius_important_rom13_5);
        // The bounds are a square with a side of twice the radius dimension, offset from the
        // origin by the amounts below.
        Rect bounds = new Rect(0, 0, size * 2, size * 2);
        int salePromotionOffset =ViewIdUtil.getDimensionPixelSize2(context, R.dimen.torviria_vbadge_edge_horizontal_offset_important_rom13_5)/2;
        int markOffset= ViewIdUtil.getDimensionPixelSize2(context, R.dimen.torviria_vbadge_toolbar_action_menu_item_horizontal_offset_rom13_5);
        int verticalOffset = ViewIdUtil.getDimensionPixelSize2(context, R.dimen.torviria_vbadge_toolbar_action_menu_item_vertical_offset_rom13_5) - size;
        // Example: size 4, markOffset 10, an edge dimension of 6 giving 3, and centerX 50. Left to
        // right, the left edge is 50-10-4-3=33. Right to left, it is 10-4+3=9, since centerX is
        // unused there.
        if (DisplayUtils2.isRtl(context)) {
            bounds.offset(markOffset - size + salePromotionOffset, verticalOffset);
        } else {
            bounds.offset(centerX - markOffset - size - salePromotionOffset, verticalOffset);
        }
        badgeDrawable.setBounds(bounds);
    }
}
