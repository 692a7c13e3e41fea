/*
 * Turns numeric flags, input-mode codes and action codes into readable strings for debug output.
 * Flag names come from two parallel arrays scanned together, and mode names come from a sparse
 * table with a numeric fallback. Action names come from a switch. All tables are static and built
 * once in the static initializer.
 */
package com.baidu;

import android.text.TextUtils;
import android.util.SparseArray;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 调试输出用的标志位、输入方式及操作的名字
 */
public class InputCodeNames {
    /**
     * 标志位，与 REFL_FLAG_NAMES 按下标一一对应
     */
    public static final long[] REFL_FLAGS;
    /**
     * Holds 27 names, one for each entry of REFL_FLAGS at the same index. A new flag must be
     * appended to both arrays in step, or flagsToString reads the wrong name or runs past the end
     * of this array.
     */
    public static final String[] REFL_FLAG_NAMES;
    /**
     * Maps input-mode codes to short names. Keys need not be put in order, because SparseArray
     * keeps them sorted.
     */
    public static final SparseArray<String> CODE_NAMES;

    static {
        AppMethodBeat.i(29826);
        // Each value is a single bit, and the list is not in bit order. 2147483648L is bit 31 and
        // only fits as a long. Value 1 is absent, so that bit is never named.
        REFL_FLAGS = new long[] { 2L, 4L, 8L, 16L, 32L, 64L, 128L, 512L, 1024L, 2048L, 4096L, 8192L, 16384L,
                65536L, 524288L, 1048576L, 2097152L, 4194304L, 8388608L, 32768L, 256L, 262144L, 268435456L,
                131072L, 536870912L, 1073741824L, 2147483648L };
        REFL_FLAG_NAMES = new String[] { "SHOW", "CAND", "LIST", "KEY", "TRACK", "SUG",
                "SUG_CARD", "LAYOUT", "TIP", "CANDINFO", "CONTACT", "CLOUD_WHITE_VER", "EGG", "TOP_PROMOTION",
                "SUG_SELECTION", "SUG_CARD_SELECTION", "PREEXTRACT_SELECTION", "REFL_IPTCORE_TRACE", "REFL_MORECAND_TAB",
                "REFL_AI_CAND", "REFL_AI_ICON", "REFL_AD_PAD", "REFL_AI_PAD_LOADING", "REFL_AI_CORRECT_INLINE_STATE",
                "REFL_HW_GESTURE", "REFL_RARE_CAND", "REFL_COMMON_TRIGGER_WORD" };
        CODE_NAMES = new SparseArray<>();
        CODE_NAMES.put(0, "none");
        CODE_NAMES.put(1, "BH");
        CODE_NAMES.put(2, "WB9");
        CODE_NAMES.put(3, "WB26");
        CODE_NAMES.put(4, "EN9");
        CODE_NAMES.put(6, "EN26");
        CODE_NAMES.put(8, "NUM9");
        CODE_NAMES.put(9, "NUM26");
        CODE_NAMES.put(10, "PY9");
        CODE_NAMES.put(11, "PY26");
        CODE_NAMES.put(12, "HW");
        CODE_NAMES.put(14, "SYM");
        CODE_NAMES.put(16, "ZY");
        CODE_NAMES.put(17, "CJ");
        CODE_NAMES.put(40, "CJSC");
        CODE_NAMES.put(41, "PYGAME");
        CODE_NAMES.put(42, "WBGAME");
        CODE_NAMES.put(43, "BHGAME");
        CODE_NAMES.put(44, "HWGAME");
        CODE_NAMES.put(45, "VOICE");
        CODE_NAMES.put(46, "URL");
        CODE_NAMES.put(47, "MORE");
        CODE_NAMES.put(48, "SYM_EXT");
        CODE_NAMES.put(20, "RARE_HW");
        CODE_NAMES.put(19, "PAD_RARE_CHAIZI");
        AppMethodBeat.o(29826);
    }

    public static String flagsToString(long flag) {
        AppMethodBeat.i(29822);
        StringBuilder builder = new StringBuilder();
        builder.append("REFL_");
        // Names are appended in array order, each followed by '|'. Flag 6 (2|4) gives
        // "REFL_SHOW|CAND|", and 0 gives "REFL_NONE". Bits with no entry are dropped, so flag 1
        // yields just "REFL_".
        if (flag != 0L) {
            for (int i = 0; i < REFL_FLAGS.length; i++) {
                boolean has = (flag & REFL_FLAGS[i]) != 0;
                if (has) {
                    builder.append(REFL_FLAG_NAMES[i]);
                    builder.append('|');
                }
            }
        } else {
            builder.append("NONE");
        }
        String result = builder.toString();
        AppMethodBeat.o(29822);
        return result;
    }

    public static String actionName(int action) {
        AppMethodBeat.i(29823);
        String name;
        switch (action) {
            case 0:
                name = "NONE";
                break;
            case 1:
                name = "INSERT";
                break;
            case 21:
                name = "REPLACE";
                break;
            case 2:
                name = "BACK";
                break;
            case 3:
                name = "URL";
                break;
            case 5:
                name = "SUG_INSERT";
                break;
            case 6:
                name = "SUG_CUR_APP_LINK";
                break;
            case 7:
                name = "SUG_CUR_APP_SEARCH";
                break;
            case 8:
                name = "SUG_THIRDPARTY_APP_LINK";
                break;
            case 9:
                name = "SUG_THIRDPARTY_APP_SEARCH";
                break;
            case 10:
                name = "DOWNLOAD";
                break;
            case 15:
                name = "CURSOR_BACKWARD";
                break;
            case 24:
                name = "REPLACE_HANDWRITE";
                break;
            case 26:
                name = "COMPOSING";
                break;
            case 27:
                name = "FINISH_COMPOSING";
                break;
            case 29:
                name = "FINISH_AND_COMPOSING";
                break;
            case 23:
                name = "INSERT_AND_ENTER";
                break;
            default:
                // Any code not listed, including negative ones, comes back as its decimal text;
                // for example, 4 gives "4".
                name = "" + action;
        }
        AppMethodBeat.o(29823);
        return name;
    }

    /**
     * 按低 15 位逐位输出 1 或 0，用“|”分隔
     */
    public static String bitsToString(int bits) {
        AppMethodBeat.i(29824);
        StringBuilder builder = new StringBuilder();
        // The lowest bit comes first, each digit is followed by '|', and bits above 14 are
        // ignored. Bits 5 gives "1|0|1|" followed by twelve more "0|", 30 characters in all.
        for (int i = 0; i < 15; i++) {
            boolean has = ((1 << i) & bits) != 0;
            if (has) {
                builder.append('1');
                builder.append('|');
            } else {
                builder.append('0');
                builder.append('|');
            }
        }
        String result = builder.toString();
        AppMethodBeat.o(29824);
        return result;
    }

    public static String codeName(int code) {
        AppMethodBeat.i(29825);
        String name = CODE_NAMES.get(code);
        // get returns null for an unknown code, and isEmpty catches that too. Code 11 gives
        // "PY26_11" and code 5 gives "5".
        if (TextUtils.isEmpty(name)) {
            name = String.valueOf(code);
        } else {
            name = name + '_' + code;
        }
        AppMethodBeat.o(29825);
        return name;
    }
}
