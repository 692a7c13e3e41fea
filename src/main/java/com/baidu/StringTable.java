package com.baidu;

import android.content.Context;

/** The texts of the settings rows and the notice centre, loaded once from the resources. */
public final class StringTable {
    /** The notice centre's texts (the array noti_center). */
    public static String[] notiCenterStrings;
    /**
     * The texts of the settings rows and their installers by number: 0 to 86 the array
     * settings_texts, the word library's rows 87 to 93 (the array ciku_texts).
     */
    public static String[] strings;

    private StringTable() {
    }

    public static void init(Context context, boolean reload) {
        if (notiCenterStrings == null || reload) {
            notiCenterStrings = context.getResources().getStringArray(com.baidu.input_vivo.R.array.noti_center);
        }
        if (strings == null || reload) {
            String[] ciku = context.getResources().getStringArray(com.baidu.input_vivo.R.array.ciku_texts);
            strings = new String[87 + ciku.length];
            String[] texts = context.getResources().getStringArray(com.baidu.input_vivo.R.array.settings_texts);
            System.arraycopy(texts, 0, strings, 0, Math.min(texts.length, 87));
            System.arraycopy(ciku, 0, strings, 87, ciku.length);
        }
    }
}
