package com.baidu;

/**
 * The keys of the input core's settings, as given to com.baidu.iptcore.CoreConfig: each an id
 * of its own (the core keeps its settings by these ids).
 */
public final class CoreConfigKeys {
    public static final int AUTO_CAP = 1;
    public static final int AUTO_CORRECT = 2;
    public static final int BIT_FLAGS = 3;
    public static final int CANDIDATE_HEIGHT = 4;
    public static final int CANDIDATE_MODE = 5;
    public static final int DARK_MODE = 6;
    public static final int DOUBLE_PINYIN = 7;
    public static final int EASY_MODE_SYMBOL = 8;
    public static final int ENTER_SEND = 9;
    public static final int ESC_ENABLED = 10;
    public static final int EXTRA_INDEX = 11;
    public static final int FINISH_STROKE = 12;
    public static final int FUZZY = 13;
    public static final int HANDWRITING_MODE = 14;
    public static final int HAPTIC_LEVEL = 15;
    public static final int HARD_CAND_STATE = 16;
    public static final int HW_REC_MODE = 17;
    public static final int INLINE_INPUT = 18;
    public static final int INPUT_MODE = 19;
    public static final int IS_VISIBLE = 20;
    public static final int JMODE = 21;
    public static final int KEYBOARD_EXTRA_HEIGHT = 22;
    public static final int KEY_APP_NAME = 23;
    public static final int KEY_APP_PART = 24;
    public static final int KEY_BOOT_TIME = 25;
    public static final int KEY_BUILD_TIME = 26;
    public static final int KEY_CELL_TYPE = 27;
    public static final int KEY_CITY = 28;
    public static final int KEY_COMPOSING_MODE = 29;
    public static final int KEY_CORE_ENABLED = 30;
    public static final int KEY_DEBUG_FLAG = 31;
    public static final int KEY_DELAY_MS = 32;
    public static final int KEY_DENSITY_BUCKET = 33;
    public static final int KEY_DEVICE_ID = 34;
    public static final int KEY_EDITOR_ACTIVE = 35;
    public static final int KEY_EDITOR_EXTRA = 36;
    public static final int KEY_EDITOR_FLAG = 37;
    public static final int KEY_EDITOR_HINT = 38;
    public static final int KEY_EDITOR_OPTION = 39;
    public static final int KEY_EDITOR_PACKAGE = 40;
    public static final int KEY_EXTRA_CONFIG = 41;
    public static final int KEY_HINT = 42;
    public static final int KEY_INIT_OPTION = 43;
    public static final int KEY_KEYBOARD_STATE = 44;
    public static final int KEY_KEYMAP_TYPE = 45;
    public static final int KEY_LABEL = 46;
    public static final int KEY_LANGUAGE = 47;
    public static final int KEY_LAYOUT = 48;
    public static final int KEY_LINK_INFO = 49;
    public static final int KEY_MANUFACTURER = 50;
    public static final int KEY_MODEL = 51;
    public static final int KEY_ORIENTATION = 52;
    public static final int KEY_OS_VERSION = 53;
    public static final int KEY_PACKAGE_NAME = 54;
    public static final int KEY_SCREEN_LONG = 55;
    public static final int KEY_SCREEN_SHORT = 56;
    public static final int KEY_SESSION_ID = 57;
    public static final int KEY_SIM_OPERATOR = 58;
    public static final int KEY_SKIN_TOKEN = 59;
    public static final int KEY_SMART_RECOMMEND = 60;
    public static final int KEY_STARTUP_SWITCH = 61;
    public static final int KEY_TOTAL_MEMORY = 62;
    public static final int KEY_TOTAL_STORAGE = 63;
    public static final int LEGACY_TOGGLE = 64;
    public static final int LOG_MODE = 65;
    public static final int MODE_SWITCH = 66;
    public static final int MULTI_WINDOW_MODE = 67;
    public static final int OID = 68;
    public static final int PAGE_COUNT = 69;
    public static final int PREDICTION = 70;
    public static final int PRELOAD = 71;
    public static final int PRELOAD_ENABLED = 72;
    public static final int PRIMARY_FLAG = 73;
    public static final int SCREEN_FLAG = 74;
    public static final int SECTION_0 = 75;
    public static final int SECTION_1 = 76;
    public static final int SETTING_353_ENABLED = 77;
    public static final int SHOW_PAGE = 78;
    public static final int SKIP_PROMPT = 79;
    public static final int SMART_PUNCT = 80;
    public static final int SPELL_CHECK = 81;
    public static final int SPLIT_MODE = 82;
    public static final int SUG_INPUT_TEXT = 83;
    public static final int SUG_STATE = 84;
    public static final int SUG_SWITCH = 85;
    public static final int SWIPE_INPUT = 86;
    public static final int SYMBOLS = 87;
    public static final int SYNC_ACTIVE = 88;
    public static final int SYNC_ENABLED = 89;
    public static final int T9_INPUT_MODE = 90;
    public static final int TOKEN = 91;
    public static final int TRACE_FLAG = 92;
    public static final int TRACE_HINT = 93;
    public static final int VIVO_INLINE_INPUT = 94;
    public static final int WORD_INPUT_TEXT = 95;

    private CoreConfigKeys() {
    }
}
