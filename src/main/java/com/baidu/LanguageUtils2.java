/*
 * Input-language helpers. They test locale prefixes on InputLanguage and Subtype, build config
 * paths, and find ranked insertion positions from SubtypeLayoutFactory.subtypeIndexMap. The locale
 * tests first call hasLocale or hasSubtypeLocale, so a null object or an empty locale gives false
 * instead of an exception. refreshRecognitionState toggles SoundEffectToggle from A/B config entry
 * 2439.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.facemoji.subtype.Subtype;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class LanguageUtils2 {
    /**
     * Appends str directly to the internal "facemoji/dict/" path with no separator added, so str
     * is expected to be a bare file name.
     */
    public static String getDictPath(String str) {
        AppMethodBeat.i(136637);
        String path = FilePathManager.getInstance().getInternalConfigPath("facemoji/dict/") + str;
        AppMethodBeat.o(136637);
        return path;
    }

    public static String getLanguageConfigPath() {
        AppMethodBeat.i(136639);
        String internalConfigPath = FilePathManager.getInstance().getInternalConfigPath("language_config");
        AppMethodBeat.o(136639);
        return internalConfigPath;
    }

    public static boolean isUrdu(InputLanguage inputLanguage) {
        AppMethodBeat.i(136648);
        if (!hasLocale(inputLanguage)) {
            AppMethodBeat.o(136648);
            return false;
        }
        // The match is case-insensitive after toLowerCase; for example "UR_PK" becomes "ur_pk" and
        // matches.
        boolean startsWith = inputLanguage.getLocale().toLowerCase().startsWith("ur");
        AppMethodBeat.o(136648);
        return startsWith;
    }

    public static boolean isChinese(InputLanguage inputLanguage) {
        AppMethodBeat.i(136643);
        if (!hasLocale(inputLanguage)) {
            AppMethodBeat.o(136643);
            return false;
        }
        boolean startsWith = inputLanguage.getLocale().toLowerCase().startsWith("zh");
        AppMethodBeat.o(136643);
        return startsWith;
    }

    public static boolean isHandwritingType(InputType inputType) {
        AppMethodBeat.i(136642);
        // Compares the name with three fixed type names; inputType and its name must be non-null,
        // since getName().equals is called directly.
        boolean result = inputType.getName().equals("手写") || inputType.getName().equals("五笔") || inputType.getName().equals("笔画");
        AppMethodBeat.o(136642);
        return result;
    }

    public static boolean isBoLocale(InputLanguage inputLanguage) {
        AppMethodBeat.i(136645);
        if (!hasLocale(inputLanguage)) {
            AppMethodBeat.o(136645);
            return false;
        }
        boolean startsWith = inputLanguage.getLocale().toLowerCase().startsWith("bo");
        AppMethodBeat.o(136645);
        return startsWith;
    }

    /**
     * Acts only while LatinInputBridge.isEnabled. Config entry 2439 switches SoundEffectToggle on
     * or off, and any exception is swallowed so the toggle keeps its previous state.
     */
    public static void refreshRecognitionState() {
        AppMethodBeat.i(136660);
        try {
            if (LatinInputBridge.isEnabled()) {
                if (ImeGlobal.abTestConfig.isEnabled(2439)) {
                    SoundEffectToggle.enable();
                } else {
                    SoundEffectToggle.disable();
                }
            }
        } catch (Exception e) {
        }
        AppMethodBeat.o(136660);
    }

    public static boolean isBoSubtype(Subtype subtype) {
        AppMethodBeat.i(136650);
        if (!hasSubtypeLocale(subtype)) {
            AppMethodBeat.o(136650);
            return false;
        }
        boolean startsWith = subtype.getLocaleValue().toLowerCase().startsWith("bo");
        AppMethodBeat.o(136650);
        return startsWith;
    }

    public static boolean hasLocale(InputLanguage inputLanguage) {
        AppMethodBeat.i(136655);
        boolean result = inputLanguage != null && !TextUtils.isEmpty(inputLanguage.getLocale());
        AppMethodBeat.o(136655);
        return result;
    }

    public static boolean hasSubtypeLocale(Subtype subtype) {
        AppMethodBeat.i(136657);
        boolean result = subtype != null && !TextUtils.isEmpty(subtype.getLocaleValue());
        AppMethodBeat.o(136657);
        return result;
    }

    /**
     * Finds where str fits in a list ordered by subtypeIndexMap rank. It returns the first
     * position whose element is unmapped or ranks equal or higher, and list.size() when the last
     * element still ranks lower. It returns -1 for a null list, an empty str, an unmapped str or
     * an empty list. Example: ranks {a:1, b:2, c:3}, list [a, c], str b: a ranks lower and is not
     * last, then c ranks 3, which is at least 2, so the result is 1.
     */
    public static int indexByRank(List<String> list, String str) {
        AppMethodBeat.i(136658);
        if (list != null && !TextUtils.isEmpty(str)) {
            if (!SubtypeLayoutFactory.subtypeIndexMap.containsKey(str)) {
                AppMethodBeat.o(136658);
                return -1;
            }
            int intValue = SubtypeLayoutFactory.subtypeIndexMap.get(str).intValue();
            for (int i = 0; i < list.size(); i++) {
                if (SubtypeLayoutFactory.subtypeIndexMap.containsKey(list.get(i))) {
                    if (SubtypeLayoutFactory.subtypeIndexMap.get(list.get(i)).intValue() < intValue) {
                        if (i == list.size() - 1) {
                            int next = i + 1;
                            AppMethodBeat.o(136658);
                            return next;
                        }
                    } else {
                        AppMethodBeat.o(136658);
                        return i;
                    }
                } else {
                    AppMethodBeat.o(136658);
                    return i;
                }
            }
            AppMethodBeat.o(136658);
            return -1;
        }
        AppMethodBeat.o(136658);
        return -1;
    }

    /**
     * Linear search of InputModeNames.modeNames that returns false when that array is null or
     * empty. str must be non-null whenever the array has entries.
     */
    public static boolean isInSpecialList(String str) {
        AppMethodBeat.i(136663);
        String[] names = InputModeNames.modeNames;
        if (names != null && names.length != 0) {
            for (String name : names) {
                if (str.equals(name)) {
                    AppMethodBeat.o(136663);
                    return true;
                }
            }
            AppMethodBeat.o(136663);
            return false;
        }
        AppMethodBeat.o(136663);
        return false;
    }

    /**
     * Uses the same ranking walk as indexByRank, on type names. It gives -1 unless the type's
     * parent passes isChineseSubtype, and it expects inputType's own name to be present in
     * subtypeIndexMap.
     */
    public static int indexOfSubtypeByRank(List<InputType> list, InputType inputType) {
        AppMethodBeat.i(136659);
        if (list != null && inputType != null) {
            if (!SubtypeLayoutFactory.isChineseSubtype(inputType.getParent())) {
                AppMethodBeat.o(136659);
                return -1;
            }
            int intValue = SubtypeLayoutFactory.subtypeIndexMap.get(inputType.getName()).intValue();
            for (int i = 0; i < list.size(); i++) {
                if (SubtypeLayoutFactory.subtypeIndexMap.containsKey(list.get(i).getName())) {
                    if (SubtypeLayoutFactory.subtypeIndexMap.get(list.get(i).getName()).intValue() < intValue) {
                        if (i == list.size() - 1) {
                            int next = i + 1;
                            AppMethodBeat.o(136659);
                            return next;
                        }
                    } else {
                        AppMethodBeat.o(136659);
                        return i;
                    }
                } else {
                    AppMethodBeat.o(136659);
                    return i;
                }
            }
            AppMethodBeat.o(136659);
            return -1;
        }
        AppMethodBeat.o(136659);
        return -1;
    }

    public static InputLanguage getDefaultLocale() {
        AppMethodBeat.i(136664);
        // The default language is the one registered under code "zh", whatever findLanguageByCode
        // returns for it.
        InputLanguage findLanguageByCode = LanguageManager.getInstance().findLanguageByCode("zh");
        AppMethodBeat.o(136664);
        return findLanguageByCode;
    }
}
