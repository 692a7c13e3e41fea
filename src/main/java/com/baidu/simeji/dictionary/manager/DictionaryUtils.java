package com.baidu.simeji.dictionary.manager;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.AppHolder;
import com.baidu.facemoji.subtype.Subtype;
import com.baidu.facemoji.subtype.SubtypeManager;

import java.io.File;

/**
 * Where the Latin dictionaries of a locale live and which locale is current.
 */
public final class DictionaryUtils {
    /** Folder of the dictionaries, under the app's files folder. */
    public static final String DICTIONARY_DIR = "dictionary";

    private static volatile String lastCheckedLocale;

    private DictionaryUtils() {
    }

    /** The locale value of the current subtype, such as "en_US". */
    public static String getCurrentSubtypeLocale() {
        Subtype subtype = SubtypeManager.getCurrentSubtype();
        return subtype == null || subtype.getLocaleValue() == null ? "" : subtype.getLocaleValue();
    }

    /** The language of the current subtype, such as "en". */
    public static String getCurrLang() {
        String locale = getCurrentSubtypeLocale();
        int cut = locale.indexOf('_');
        return cut < 0 ? locale : locale.substring(0, cut);
    }

    /** The folder of the locale's dictionaries, or null without a context. */
    public static File getDictionaryDir(String locale) {
        Context context = AppHolder.getApplication();
        if (context == null || TextUtils.isEmpty(locale)) {
            return null;
        }
        return new File(new File(context.getFilesDir(), DICTIONARY_DIR), locale);
    }

    /** Whether an emoji dictionary for the locale is installed. */
    public static boolean isEmojiDictExist(String locale) {
        File dir = getDictionaryDir(locale);
        return dir != null && new File(dir, "emoji.dic").isFile();
    }

    /**
     * Notes the locale whose dictionaries are in use; when it changed, the installed main
     * dictionary of the new locale is looked for again.
     */
    public static boolean checkIfUpdateDictionarys(String locale, String language) {
        if (TextUtils.equals(locale, lastCheckedLocale)) {
            return false;
        }
        lastCheckedLocale = locale;
        File dir = getDictionaryDir(locale);
        return dir != null && new File(dir, "main.dic").isFile();
    }
}
