/*
 * Converts the keyboard language setup between a ConfigProvider2 and two stores: per-orientation
 * byte options and mode flags on ImeGlobal.abTestConfig, and a LanguageConfig object serialized to
 * the path from LanguageUtils2. Reading goes through provider.getState, which prefers the file and
 * falls back to rebuilding from the byte options. Writing goes through provider.setState, which
 * stores the byte options on the caller's thread and queues the file write on the IO executor. The
 * remaining static helpers translate between language indexes, variant id codes, layout type
 * codes, input-type bytes and display names.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.international.bean.LanguageConfig;

import java.io.File;
import java.util.List;

/**
 * Maps the keyboard language setup to and from the per-orientation byte options in
 * ImeGlobal.abTestConfig and a serialized LanguageConfig file. Language indexes 0..7, the variant
 * codes from toVariantCode, and the names from getLanguageNameByIndex describe the same eight
 * entries in the same order.
 */
public class KeyboardLanguageSettings {
    /**
     * Shared StateHolder2 through which callers load, save and observe the language setup; each
     * method fills or reads both the primary and the secondary ConfigProvider2 of a
     * LanguageConfigPair.
     */
    public static final StateHolder2 provider = new StateHolder2() {
        @Override
        public LanguageConfigPair getState() {
            AppMethodBeat.i(152886);
            LanguageConfig loadLanguageConfig = KeyboardLanguageSettings.loadLanguageConfig();
            // A missing or unreadable file yields an empty LanguageConfig, which is then seeded
            // from the byte options for both providers; when the file loads, its contents are used
            // as they are and the byte options are not consulted.
            LanguageConfigPair create = loadLanguageConfig == null ? LanguageConfigPair.create(new LanguageConfig()) : LanguageConfigPair.create(loadLanguageConfig);
            if (loadLanguageConfig == null) {
                KeyboardLanguageSettings.applyKeyboardSettings(create.getPrimaryProvider());
                KeyboardLanguageSettings.applyKeyboardSettings(create.getSecondaryProvider());
            }
            AppMethodBeat.o(152886);
            return create;
        }

        @Override
        public void setState(final LanguageConfigPair languageConfigPair) {
            AppMethodBeat.i(152887);
            // Byte options are written synchronously, but the file is written later on the IO
            // executor, so when setState returns only the byte options are already current.
            KeyboardLanguageSettings.storeKeyboardSettings(languageConfigPair.getPrimaryProvider());
            KeyboardLanguageSettings.storeKeyboardSettings(languageConfigPair.getSecondaryProvider());
            ThreadPools.getIoExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(137352);
                    KeyboardLanguageSettings.saveLanguageConfig(languageConfigPair.getConfig());
                    AppMethodBeat.o(137352);
                }
            });
            AppMethodBeat.o(152887);
        }

        @Override
        public void setListener(ConfigProvider2 configProvider2) {
            AppMethodBeat.i(152888);
            // Pushes the current byte options into the listener's provider, the same path getState
            // uses to seed a fresh config.
            KeyboardLanguageSettings.applyKeyboardSettings(configProvider2);
            AppMethodBeat.o(152888);
        }
    };

    public static LanguageConfig loadLanguageConfig() {
        AppMethodBeat.i(130291);
        LanguageConfig readLanguageConfigFile = readLanguageConfigFile();
        AppMethodBeat.o(130291);
        return readLanguageConfigFile;
    }

    public static void saveLanguageConfig(LanguageConfig languageConfig) {
        AppMethodBeat.i(130292);
        writeLanguageConfigFile(languageConfig);
        AppMethodBeat.o(130292);
    }

    public static LanguageConfig readLanguageConfigFile() {
        AppMethodBeat.i(130249);
        try {
            // Any failure, including a missing file or an object that is not a LanguageConfig
            // (ClassCastException), is caught and turned into null.
            LanguageConfig languageConfig = (LanguageConfig) FileUtils.readObjectFile(new File(LanguageUtils2.getLanguageConfigPath()));
            AppMethodBeat.o(130249);
            return languageConfig;
        } catch (Exception unused) {
            AppMethodBeat.o(130249);
            return null;
        }
    }

    public static void applyKeyboardSettings(ConfigProvider2 configProvider2) {
        AppMethodBeat.i(130261);
        // Lazily creates the config here; storeKeyboardSettings does not, so it relies on this or
        // another path having set it first.
        if (ImeGlobal.abTestConfig == null) {
            ImeGlobal.abTestConfig = ImeConfig.getInstance();
        }
        boolean isPortrait = configProvider2.isPortrait();
        String[] strArr = new String[2];
        // option offset: 128 in portrait, 134 in landscape
        int portraitKeyboardOffset = 128;
        if (!isPortrait) {
            portraitKeyboardOffset = 134;
        }
        int i = 0;
        // Walks language indexes 0..7; only indexes whose mode flag is set reach the provider.
        for (byte b = 0; b < 8; b++) {
            if (ImeGlobal.abTestConfig.isKeyboardModeEnabled(b)) {
                String keyboardName = getLanguageNameByIndex(b);
                if (keyboardName != null) {
                    boolean isKeyboardModeEnabled = ImeGlobal.abTestConfig.isKeyboardModeEnabled(b);
                    // Each language has one byte option per orientation, at mapKeyboardType(b)
                    // plus the orientation offset.
                    int mapKeyboardType = ImeConfig.mapKeyboardType(b) + portraitKeyboardOffset;
                    // Bit 16 marks the language for a slot; bit 1 clear picks the
                    // getKeyLayoutName(b, true) name, set picks the false one. For indexes 4..7
                    // getKeyLayoutName gives null, so setKeyLayout receives null there.
                    boolean z = (ImeGlobal.abTestConfig.getByteOption(mapKeyboardType) & 16) == 16;
                    String keyLayoutName = ((ImeGlobal.abTestConfig.getByteOption(mapKeyboardType) & 1) == 0 ? getKeyLayoutName(b, true) : getKeyLayoutName(b, false));
                    if (!TextUtils.isEmpty(keyboardName)) {
                        if (isKeyboardModeEnabled) {
                            configProvider2.setLayout(keyboardName, keyLayoutName, true);
                            configProvider2.activate(keyboardName);
                        }
                        // At most two slot languages are collected, in ascending index order;
                        // later marked languages are ignored.
                        if (z && i < 2) {
                            strArr[i] = keyboardName;
                            i++;
                        }
                        configProvider2.setKeyLayout(keyboardName, keyLayoutName);
                    }
                }
            }
        }
        // An option value of exactly 1 at mapKeyboardType(8) plus the offset reverses slot order:
        // two collected languages go to slots 1 and 0, and a single one goes to slot 1. Otherwise
        // they fill slots from 0.
        if (ImeGlobal.abTestConfig.getByteOption(ImeConfig.mapKeyboardType(8) + portraitKeyboardOffset) == 1) {
            for (int i2 = 0; i2 < i; i2++) {
                configProvider2.setSlot(2 - i2 - 1, strArr[i2]);
            }
        } else {
            for (int i3 = 0; i3 < i; i3++) {
                configProvider2.setSlot(i3, strArr[i3]);
            }
        }
        AppMethodBeat.o(130261);
    }

    /**
     * Write errors are swallowed, so a failed save leaves the previous file, or none, without
     * notice to the caller.
     */
    public static void writeLanguageConfigFile(LanguageConfig languageConfig) {
        AppMethodBeat.i(130251);
        try {
            FileUtils.writeObjectToFile(languageConfig, new File(LanguageUtils2.getLanguageConfigPath()));
        } catch (Exception unused) {
        }
        AppMethodBeat.o(130251);
    }

    /**
     * Inverse of applyKeyboardSettings: rebuilds each language's mode flag and byte option from
     * the provider. An empty or null name list returns before any flag or option changes.
     */
    public static void storeKeyboardSettings(ConfigProvider2 configProvider2) {
        AppMethodBeat.i(130265);
        int portraitKeyboardOffset = configProvider2.isPortrait() ? 128 : 134;
        List<String> keyboardNames = configProvider2.getKeyboardNames();
        if (CollectionUtils2.isEmpty(keyboardNames)) {
            AppMethodBeat.o(130265);
            return;
        }
        for (byte b = 0; b < 8; b++) {
            String languageNameByIndex = getLanguageNameByIndex(b);
            // The flag is cleared first and set again only if the index's name appears in the
            // list; duplicate names just set it again.
            ImeGlobal.abTestConfig.clearModeFlag(b);
            for (String str : keyboardNames) {
                if (languageNameByIndex.equals(str)) {
                    ImeGlobal.abTestConfig.setModeFlag(b);
                }
            }
            int mapKeyboardType = ImeConfig.mapKeyboardType(b);
            // Bit 16 is set only for languages the provider reports as enabled.
            int i = 16;
            if (!configProvider2.isEnabled(languageNameByIndex)) {
                i = 0;
            }
            String layoutName = configProvider2.getLayoutName(languageNameByIndex);
            // Bit 1 changes only for a non-empty layout name: a name accepted by
            // matchesKeyLayoutName(name, true) leaves it clear, and any other name sets it.
            // Example: enabled with the z=false name gives 16 | 1 = 17; with the z=true name, 16;
            // with an empty name, 16.
            if (!TextUtils.isEmpty(layoutName)) {
                if (matchesKeyLayoutName(layoutName, true)) {
                    i &= -2;
                } else {
                    i = (i & (-2)) | 1;
                }
            }
            // The whole byte is replaced, so any other bits previously stored in this option are
            // dropped.
            ImeGlobal.abTestConfig.setByteOption(mapKeyboardType + portraitKeyboardOffset, i);
        }
        AppMethodBeat.o(130265);
    }

    /**
     * Returns the first language whose name equals str; null for a null name, an empty list or no
     * match.
     */
    public static InputLanguage findLanguageByName(String str) {
        AppMethodBeat.i(130275);
        List<InputLanguage> languages = LanguageManager.getInstance().getLanguages();
        if (CollectionUtils2.isEmpty(languages) || str == null) {
            AppMethodBeat.o(130275);
            return null;
        }
        for (InputLanguage inputLanguage : languages) {
            if (inputLanguage != null && str.equals(inputLanguage.getName())) {
                AppMethodBeat.o(130275);
                return inputLanguage;
            }
        }
        AppMethodBeat.o(130275);
        return null;
    }

    /**
     * b is a language index turned into a variant code with toVariantCode; an index outside 0..7
     * becomes 0 and so matches only an InputType whose id is 0.
     */
    public static InputType findVariantByType(InputLanguage inputLanguage, byte b) {
        AppMethodBeat.i(130278);
        if (inputLanguage == null) {
            AppMethodBeat.o(130278);
            return null;
        }
        List<InputType> keyMappings = inputLanguage.getInputTypes();
        if (CollectionUtils2.isEmpty(keyMappings)) {
            AppMethodBeat.o(130278);
            return null;
        }
        int variantCode = toVariantCode(b);
        for (InputType keyMapping : keyMappings) {
            if (keyMapping != null && variantCode == keyMapping.getId()) {
                AppMethodBeat.o(130278);
                return keyMapping;
            }
        }
        AppMethodBeat.o(130278);
        return null;
    }

    public static InputType findVariantByName(InputLanguage inputLanguage, String str) {
        AppMethodBeat.i(130279);
        if (inputLanguage == null || str == null) {
            AppMethodBeat.o(130279);
            return null;
        }
        List<InputType> keyMappings = inputLanguage.getInputTypes();
        if (CollectionUtils2.isEmpty(keyMappings)) {
            AppMethodBeat.o(130279);
            return null;
        }
        for (InputType keyMapping : keyMappings) {
            if (keyMapping != null && str.equals(keyMapping.getName())) {
                AppMethodBeat.o(130279);
                return keyMapping;
            }
        }
        AppMethodBeat.o(130279);
        return null;
    }

    /**
     * b is compared with toVariantIndex of each layout type, which yields 1, 2 or -1; passing -1
     * therefore matches the first layout whose type is not one of the eight known codes.
     */
    public static LayoutItem2 findLayoutByType(InputType keyMapping, byte b) {
        AppMethodBeat.i(130281);
        if (keyMapping == null) {
            AppMethodBeat.o(130281);
            return null;
        }
        List<LayoutItem2> layoutItems = keyMapping.getLayouts();
        if (CollectionUtils2.isEmpty(layoutItems)) {
            AppMethodBeat.o(130281);
            return null;
        }
        for (LayoutItem2 layoutItem2 : layoutItems) {
            if (layoutItem2 != null && toVariantIndex(layoutItem2.getType()) == b) {
                AppMethodBeat.o(130281);
                return layoutItem2;
            }
        }
        AppMethodBeat.o(130281);
        return null;
    }

    /**
     * First layout whose name equals str; null on null input, an empty list or no match.
     */
    public static LayoutItem2 findLayoutByName(InputType keyMapping, String str) {
        AppMethodBeat.i(130283);
        if (keyMapping == null || str == null) {
            AppMethodBeat.o(130283);
            return null;
        }
        List<LayoutItem2> layoutItems = keyMapping.getLayouts();
        if (CollectionUtils2.isEmpty(layoutItems)) {
            AppMethodBeat.o(130283);
            return null;
        }
        for (LayoutItem2 layoutItem2 : layoutItems) {
            if (layoutItem2 != null && str.equals(layoutItem2.getName())) {
                AppMethodBeat.o(130283);
                return layoutItem2;
            }
        }
        AppMethodBeat.o(130283);
        return null;
    }

    /**
     * Each z value accepts exactly the two names getKeyLayoutName returns for that same z; a null
     * str throws NullPointerException from str.equals.
     */
    public static boolean matchesKeyLayoutName(String str, boolean z) {
        AppMethodBeat.i(130286);
        if (z) {
            if (str.equals("9键") || str.equals("半屏")) {
                AppMethodBeat.o(130286);
                return true;
            }
        } else if (str.equals("26键") || str.equals("全屏")) {
            AppMethodBeat.o(130286);
            return true;
        }
        AppMethodBeat.o(130286);
        return false;
    }

    /**
     * Records the current input type in preferences for one orientation (z true uses the port
     * keys). Both records 0 and 1 must exist, else nothing is written.
     */
    public static void saveInputTypePrefs(KeymapSet keymapSet, boolean z) {
        AppMethodBeat.i(130288);
        InputType[] recordsInPrefs = new InputType[2];
        recordsInPrefs[0] = keymapSet.getRecord(0);
        recordsInPrefs[1] = keymapSet.getRecord(1);
        if (recordsInPrefs[0] == null || recordsInPrefs[1] == null) {
            AppMethodBeat.o(130288);
            return;
        }
        char c = 1;
        int i = 16;
        // If record 0 has the index-1 variant code, record 1 is taken and the language preference
        // is 16; otherwise record 0 is taken and it is 32.
        if (recordsInPrefs[0].getId() != 33685504) {
            i = 32;
            c = 0;
        }
        String str = "value_rec_port_inputtype_ch";
        String str2 = "value_rec_port_inputtype_lang";
        if (!z) {
            str = "value_rec_land_inputtype_ch";
            str2 = "value_rec_land_inputtype_lang";
        }
        byte languageIndex = toLanguageIndex(recordsInPrefs[c].getId());
        LayoutItem2 recordInfo = keymapSet.getRecordInfo(recordsInPrefs[c]);
        if (recordInfo != null) {
            // With layout info, the flag is whether its type is one that toVariantIndex maps to 2.
            // Without info, false is passed, and only for a known language index; otherwise the
            // _ch preference keeps its old value. Keymaps reload after both writes.
            AppPrefs.defaultEditor.putInt(str, InputModeController.toInputType(languageIndex, isSpecialLayoutCode(recordInfo.getType(), false))).apply();
        } else if (languageIndex != -1) {
            AppPrefs.defaultEditor.putInt(str, InputModeController.toInputType(languageIndex, false)).apply();
        }
        AppPrefs.defaultEditor.putInt(str2, i).apply();
        KeymapSwitcher.loadKeymaps();
        AppMethodBeat.o(130288);
    }

    /**
     * Same result as getLanguageNameByIndex(toLanguageIndex(id)); null for a null InputType or an
     * unknown id.
     */
    public static String getLanguageNameByVariant(InputType keyMapping) {
        AppMethodBeat.i(130289);
        if (keyMapping == null) {
            AppMethodBeat.o(130289);
            return null;
        }
        int code = keyMapping.getId();
        if (code != 33619968) {
            if (code != 33685504) {
                if (code != 33751040) {
                    if (code != 33816576) {
                        if (code != 33882112) {
                            if (code != 33947648) {
                                if (code != 34013184) {
                                    if (code != 34078720) {
                                        AppMethodBeat.o(130289);
                                        return null;
                                    }
                                    AppMethodBeat.o(130289);
                                    return "仓颉";
                                }
                                AppMethodBeat.o(130289);
                                return "注音";
                            }
                            AppMethodBeat.o(130289);
                            return "语音";
                        }
                        AppMethodBeat.o(130289);
                        return "笔画";
                    }
                    AppMethodBeat.o(130289);
                    return "五笔";
                }
                AppMethodBeat.o(130289);
                return "手写";
            }
            AppMethodBeat.o(130289);
            return "英文";
        }
        AppMethodBeat.o(130289);
        return "拼音";
    }

    /**
     * Returns null for any index outside 0..7.
     */
    public static String getLanguageNameByIndex(int i) {
        if (i == 0) {
            return "拼音";
        }
        if (i == 1) {
            return "英文";
        }
        if (i == 2) {
            return "手写";
        }
        if (i == 3) {
            return "五笔";
        }
        if (i == 4) {
            return "笔画";
        }
        if (i == 5) {
            return "语音";
        }
        if (i == 6) {
            return "注音";
        }
        if (i != 7) {
            return null;
        }
        return "仓颉";
    }

    /**
     * Only indexes 0..3 have layout names; 0, 1 and 3 share one pair, 2 has its own, and z selects
     * the first of each pair.
     */
    public static String getKeyLayoutName(int i, boolean z) {
        if (i == 0 || i == 1) {
            return z ? "9键" : "26键";
        } else if (i == 2) {
            return z ? "半屏" : "全屏";
        } else if (i != 3) {
            return null;
        } else {
            return z ? "9键" : "26键";
        }
    }

    /**
     * Checks an input-type byte against a variant code. It inverts toInputTypeCode but also
     * accepts extra bytes: both 36 and 37 match the index-2 code, and both 40 and 53 match the
     * index-5 code.
     */
    public static boolean isMatchingInputType(byte b, int i) {
        if (b == 17) {
            return i == 33685504;
        } else if (b == 53) {
            return i == 33947648;
        } else if (b != 33) {
            if (b != 34) {
                if (b != 35) {
                    if (b != 36 && b != 37) {
                        if (b == 38) {
                            return i == 34013184;
                        } else if (b == 39) {
                            return i == 34078720;
                        } else if (b == 40) {
                            return i == 33947648;
                        }
                        return false;
                    }
                    return i == 33751040;
                }
                return i == 33816576;
            }
            return i == 33882112;
        } else {
            return i == 33619968;
        }
    }

    /**
     * Inverse of toVariantCode: codes map back to 0..7, and anything else gives -1.
     */
    public static byte toLanguageIndex(int i) {
        if (i != 33619968) {
            if (i != 33685504) {
                if (i != 33751040) {
                    if (i != 33816576) {
                        if (i != 33882112) {
                            if (i != 33947648) {
                                if (i != 34013184) {
                                    return i != 34078720 ? (byte) -1 : (byte) 7;
                                }
                                return (byte) 6;
                            }
                            return (byte) 5;
                        }
                        return (byte) 4;
                    }
                    return (byte) 3;
                }
                return (byte) 2;
            }
            return (byte) 1;
        }
        return (byte) 0;
    }

    /**
     * z true accepts the four layout codes toVariantIndex maps to 1; z false accepts the four it
     * maps to 2.
     */
    public static boolean isSpecialLayoutCode(int i, boolean z) {
        if (z) {
            if (i == 33620224 || i == 33685760 || i == 33751296 || i == 33816832) {
                return true;
            }
        } else if (i == 33620480 || i == 33686016 || i == 33751552 || i == 33817088) {
            return true;
        }
        return false;
    }

    /**
     * Unknown codes give 0. The bytes do not rise with the index: index 2 gives 37, index 3 gives
     * 35 and index 4 gives 34.
     */
    public static byte toInputTypeCode(int i) {
        if (i != 33619968) {
            if (i != 33685504) {
                if (i != 33751040) {
                    if (i != 33816576) {
                        if (i != 33882112) {
                            if (i != 33947648) {
                                if (i != 34013184) {
                                    return i != 34078720 ? (byte) 0 : (byte) 39;
                                }
                                return (byte) 38;
                            }
                            return (byte) 40;
                        }
                        return (byte) 34;
                    }
                    return (byte) 35;
                }
                return (byte) 37;
            }
            return (byte) 17;
        }
        return (byte) 33;
    }

    /**
     * Layout codes come in four pairs; the first of each pair gives 1, the second gives 2, and any
     * other value gives -1.
     */
    public static byte toVariantIndex(int i) {
        if (i == 33620224) {
            return (byte) 1;
        }
        if (i == 33620480) {
            return (byte) 2;
        }
        if (i == 33685760) {
            return (byte) 1;
        }
        if (i == 33686016) {
            return (byte) 2;
        }
        if (i == 33751296) {
            return (byte) 1;
        }
        if (i == 33751552) {
            return (byte) 2;
        }
        if (i == 33816832) {
            return (byte) 1;
        }
        return i == 33817088 ? (byte) 2 : (byte) -1;
    }

    /**
     * Indexes outside 0..7 give 0.
     */
    public static int toVariantCode(int i) {
        if (i == 0) {
            return 33619968;
        }
        if (i == 1) {
            return 33685504;
        }
        if (i == 2) {
            return 33751040;
        }
        if (i == 3) {
            return 33816576;
        }
        if (i == 4) {
            return 33882112;
        }
        if (i == 5) {
            return 33947648;
        }
        if (i == 6) {
            return 34013184;
        }
        if (i != 7) {
            return 0;
        }
        return 34078720;
    }
}
