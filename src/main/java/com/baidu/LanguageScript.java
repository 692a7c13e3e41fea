package com.baidu;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Languages whose script needs smaller candidate text: scripts with stacked marks above and below
 * the letters take more height than Latin at the same size.
 */
public final class LanguageScript {
    /** Thai, Lao, Khmer, Sinhala, Tibetan: marks stack above and below the letters. */
    private static final Set<String> COMPACT = new HashSet<>(Arrays.asList("th", "lo", "km", "si", "bo"));
    /** Burmese: the tallest stacks, shrunk the most. */
    private static final Set<String> EXTRA_COMPACT = new HashSet<>(Arrays.asList("my"));

    private LanguageScript() {
    }

    private static String languageOf(InputLanguage language) {
        if (language == null || language.getLocale() == null) {
            return "";
        }
        String locale = language.getLocale();
        int cut = locale.indexOf('_');
        if (cut < 0) {
            cut = locale.indexOf('-');
        }
        return (cut < 0 ? locale : locale.substring(0, cut)).toLowerCase(Locale.ROOT);
    }

    public static boolean isCompactLanguage(InputLanguage language) {
        return COMPACT.contains(languageOf(language));
    }

    public static boolean isExtraCompactLanguage(InputLanguage language) {
        return EXTRA_COMPACT.contains(languageOf(language));
    }
}
