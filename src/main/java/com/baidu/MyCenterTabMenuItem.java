/*
 * Immutable value describing one menu entry: two int values named icon and title, an enabled flag
 * and a click listener. The getters expose the fields, and equals, hashCode and toString use all
 * four. Two items built from the same arguments therefore compare equal and hash alike.
 */
package com.baidu;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class MyCenterTabMenuItem {
    public final int icon;
    public final int title;
    public final boolean enable;
    public final View.OnClickListener clickListener;

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final boolean getEnable() {
        return this.enable;
    }

    public MyCenterTabMenuItem(int iconRes, int titleRes, boolean enabled, View.OnClickListener clickListener) {
        AppMethodBeat.i(18759);
        this.icon = iconRes;
        this.title = titleRes;
        this.enable = enabled;
        this.clickListener = clickListener;
        AppMethodBeat.o(18759);
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getTitle() {
        return this.title;
    }

    /**
     * All four fields must match. Listeners are compared with Preconditions.areEqual.
     */
    @Override
    public boolean equals(Object other) {
        AppMethodBeat.i(19221);
        if (this == other) {
            AppMethodBeat.o(19221);
            return true;
        } else if (!(other instanceof MyCenterTabMenuItem)) {
            AppMethodBeat.o(19221);
            return false;
        } else {
            MyCenterTabMenuItem myCenterTabMenuItem = (MyCenterTabMenuItem) other;
            if (this.icon != myCenterTabMenuItem.icon) {
                AppMethodBeat.o(19221);
                return false;
            } else if (this.title != myCenterTabMenuItem.title) {
                AppMethodBeat.o(19221);
                return false;
            } else if (this.enable != myCenterTabMenuItem.enable) {
                AppMethodBeat.o(19221);
                return false;
            } else if (!Preconditions.areEqual(this.clickListener, myCenterTabMenuItem.clickListener)) {
                AppMethodBeat.o(19221);
                return false;
            } else {
                AppMethodBeat.o(19221);
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(19209);
        // Combines the fields with the usual multiplier 31, and the enable term reduces to 1 or 0.
        // For icon 1, title 2, enabled and no listener: (1*31+2)*31 = 1023, plus 1 gives 1024,
        // times 31 gives 31744, plus 0 for the null listener.
        int result = (Integer.hashCode(this.icon) * 31 + Integer.hashCode(this.title)) * 31;
        int enabled = this.enable ? 1 : 0;
        int hash = (result + (enabled != 0 ? 1 : enabled)) * 31 + (this.clickListener == null ? 0 : this.clickListener.hashCode());
        AppMethodBeat.o(19209);
        return hash;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(19196);
        // The text is labelled MyCenterTabMenuData, for example MyCenterTabMenuData(icon=1,
        // title=2, enable=true, clickListener=null).
        StringBuilder append = new StringBuilder().append("MyCenterTabMenuData(").append("icon=").append(this.icon).append(", ").append("title=").append(this.title).append(", ").append("enable=").append(this.enable).append(", ").append("clickListener=").append(this.clickListener).append(")");
        String sb = append.toString();
        AppMethodBeat.o(19196);
        return sb;
    }
}
