package com.baidu;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Shows a tab's notice ({@link MsgInfo}) as a bubble just above the tab bar, centred on a given
 * x position (the centre of the tab).
 */
public class MsgInfoManager extends InfoPopupManager<MsgInfo> {

    public final Context context;
    public int position;

    public MsgInfoManager(Context context) {
        this.context = context;
    }

    /** Starts with no notice, not locked and not showing. */
    public void load() {
        release();
        locked = false;
    }

    /** Sets the notice to show; one that is showing is taken down first. */
    public void setMsgInfo(MsgInfo info) {
        if (busy) {
            release();
        }
        currInfo = info;
    }

    /** The x position in the tab bar (pixels from its left edge) that the bubble is centred on. */
    public void setPosition(int x) {
        this.position = x;
    }

    @Override
    public void place(PopupWindow window, View token, int width, int height) {
        int[] location = new int[2];
        token.getLocationInWindow(location);
        window.showAtLocation(token, Gravity.NO_GRAVITY, location[0] + position - width / 2,
                location[1] - height);
    }
}
