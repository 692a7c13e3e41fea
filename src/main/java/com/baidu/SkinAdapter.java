package com.baidu;

import android.view.View;
import android.view.animation.Animation;
import android.widget.BaseAdapter;

/**
 * Base of the adapters of the skin lists: item images load only while loading is on (it is off
 * while the list flings or a detail popup is up), and items may run an animation while the list
 * rests. The screen width is shared by all lists, so items size themselves to it.
 */
public abstract class SkinAdapter extends BaseAdapter {
    /** The screen width in pixels that items are laid out for; updated on rotation. */
    public static int screenWidth;

    public boolean loading = true;

    /** Whether item images are loaded now. */
    public boolean isLoading() {
        return loading;
    }

    /** Turns loading of item images on or off. */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /** Whether items may run their animations; on while loading is on. */
    public boolean shouldAnimate() {
        return loading;
    }

    /** Whether theme is the skin in use (same id as the selected skin of {@link SkinManager}). */
    public boolean isCurrentSkin(com.baidu.input.theme.ThemeInfo theme) {
        com.baidu.input.theme.ThemeInfo selected = SkinManager.getInstance().getSelected();
        return theme != null && selected != null && theme.id != null && theme.id.equals(selected.id);
    }

    /**
     * The tag of an item view: the view, its animation, and flags (bit 1: the item has an
     * animation to run).
     */
    public static class SkinViewHolder {
        public int flags;
        public View itemView;
        public Animation animation;
    }
}
