package com.baidu;

import android.content.Context;

/** The texts of the settings rows and the notice centre, loaded once from the resources. */
public final class StringTable {
    /** The notice centre's texts (the array noti_center). */
    public static String[] notiCenterStrings;

    private StringTable() {
    }

    public static void init(Context context, boolean reload) {
        if (notiCenterStrings == null || reload) {
            notiCenterStrings = context.getResources().getStringArray(com.baidu.input_vivo.R.array.noti_center);
        }
    }
}
