package com.vivo.upgradelibrary.common.utils;

import com.vivo.upgradelibrary.common.interfaces.ILanguageCode;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;

import java.util.Locale;

/**
 * The language the query asks the server's texts in: the host's own when it set one, else the
 * system's, as language-country ("zh-CN").
 */
public final class LanguageUtils2 {
    private LanguageUtils2() {
    }

    public static String getLanguage() {
        ILanguageCode languageCode = ModuleBridge.instance.languageCode;
        if (languageCode != null && languageCode.getLanguageCode() != null) {
            return languageCode.getLanguageCode();
        }
        Locale locale = Locale.getDefault();
        return locale.getCountry().isEmpty() ? locale.getLanguage() : locale.getLanguage() + "-" + locale.getCountry();
    }
}
