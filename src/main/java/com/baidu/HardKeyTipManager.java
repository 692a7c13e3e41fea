package com.baidu;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows the short tips of the hard keyboard (for instance which input type it switched to) as a
 * brief toast over the current screen.
 */
public class HardKeyTipManager {
    private static final HardKeyTipManager INSTANCE = new HardKeyTipManager();

    private Toast toast;

    private HardKeyTipManager() {
    }

    /** The one instance. */
    public static HardKeyTipManager getInstance() {
        return INSTANCE;
    }

    /** Shows the tip text, replacing a tip that is still on screen. */
    public void showTip(String text) {
        Context context = AppConfig3.getApplication();
        if (context == null || text == null) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.show();
    }
}
