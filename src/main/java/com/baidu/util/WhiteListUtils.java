/*
 * Classifies an editor field into an integer editor-type code from its inputType, imeOptions and
 * hint text. The four-argument getMatchEditorId masks the raw values and returns -1 at once for
 * number, phone, date/time, password, e-mail and postal fields. Otherwise it tries each code in
 * the caller's list through the per-code overload until one matches. Matching rests on three
 * tests: search (search action or URI variation), done (done or go action) and hint keywords
 * loaded from string resources; variation 160, web edit text, selects the web twin of a code.
 * getSugAttrId applies the same tests in a fixed order without a caller list.
 */
package com.baidu.util;

import android.text.SpannableString;
import android.text.TextUtils;

import com.baidu.AppConfig3;
import com.baidu.Logger;
import com.baidu.StringIds3;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class WhiteListUtils {
    /**
     * Odd codes from 1 to 9 are native fields and the next even code is the web variant; -1 means
     * no match.
     */
    final public static int EDITOR_TYPE_DONE_NATIVE = 5;
    final public static int EDITOR_TYPE_DONE_WEB = 6;
    final public static int EDITOR_TYPE_HINT_NATIVE = 3;
    final public static int EDITOR_TYPE_HINT_WEB = 4;
    final public static int EDITOR_TYPE_NONE = 0;
    final public static int EDITOR_TYPE_NORMAL_EXCLUDE_SEARCH_NATIVE = 9;
    final public static int EDITOR_TYPE_NORMAL_EXCLUDE_SEARCH_WEB = 10;
    final public static int EDITOR_TYPE_NORMAL_NATIVE = 7;
    final public static int EDITOR_TYPE_NORMAL_WEB = 8;
    final public static int EDITOR_TYPE_NOT_MATCH = -1;
    final public static int EDITOR_TYPE_SEARCH_NATIVE = 1;
    final public static int EDITOR_TYPE_SEARCH_SERVICE_EMOJI = 103;
    final public static int EDITOR_TYPE_SEARCH_SERVICE_PICTURE = 102;
    final public static int EDITOR_TYPE_SEARCH_SERVICE_START = 101;
    final public static int EDITOR_TYPE_SEARCH_SERVICE_TRANSLATE = 104;
    final public static int EDITOR_TYPE_SEARCH_SERVICE_VIDEO = 105;
    /**
     * Shares the value 101 with EDITOR_TYPE_SEARCH_SERVICE_START.
     */
    final public static int EDITOR_TYPE_SEARCH_SERVICE_WEBPAGE = 101;
    final public static int EDITOR_TYPE_SEARCH_WEB = 2;
    final public static int[] INPUT_TYPES = new int[]{1, 2, 3, 4, 5, 6, 7, 8};
    final public static String TAG = "WhiteListUtils";

    public WhiteListUtils() {
        super();
    }

    /**
     * True when the hint contains any keyword as a substring. Only String and SpannableString
     * hints are read; any other CharSequence type, an empty or null hint, or null keywords all
     * give false.
     */
    public static boolean containHintKeywords(CharSequence hint, String[] keywords) {
        AppMethodBeat.i(27347);
        if(!TextUtils.isEmpty(hint)) {
            String text = hint instanceof String ? ((String)hint) : null;
            if(hint instanceof SpannableString) {
                text = hint.toString();
            }

            if(text != null && keywords != null) {
                int count = keywords.length;
                int index;
                for(index = 0; index < count; ++index) {
                    if(text.contains(keywords[index])) {
                        AppMethodBeat.o(27347);
                        return true;
                    }
                }
            }
        }

        AppMethodBeat.o(27347);
        return false;
    }

    public static String[] getHintKeywords() {
        AppMethodBeat.i(27376);
        // Resolves four localized strings from the app context on every call, so the keywords
        // follow the current language; each classification loads them once.
        String[] keywords = new String[]{AppConfig3.getAppContext().getString(StringIds3.bt_search), AppConfig3.getAppContext().getString(StringIds3.keypoint), AppConfig3.getAppContext().getString(StringIds3.input), AppConfig3.getAppContext().getString(StringIds3.front_type_weburl)};
        AppMethodBeat.o(27376);
        return keywords;
    }

    public static int getMatchEditorId(int[] editorTypes, int inputType, int imeOptions, CharSequence hint) {
        AppMethodBeat.i(27275);
        // 4080 (0xFF0) is the variation mask and 15 the class mask of inputType; 255 keeps the IME
        // action and drops the imeOptions flags. E.g. inputType 0xA1 with imeOptions 0x10000003
        // gives variation 0xA0 (web edit text) and action 3 (search).
        int variation = inputType & 4080;
        int imeAction = imeOptions & 255;
        Logger.log("WhiteListUtils", "checkMatchWhiteList = " + Integer.toHexString(variation) + "||" + Integer.toHexString(imeAction) + "||" + hint);
        // Special fields end here with -1, before any keyword strings are loaded.
        if(WhiteListUtils.isSpecialEditor(variation, inputType & 15)) {
            AppMethodBeat.o(27275);
            return -1;
        }

        int matchEditorId = WhiteListUtils.getMatchEditorId(editorTypes, imeAction, variation, hint, WhiteListUtils.getHintKeywords());
        AppMethodBeat.o(27275);
        return matchEditorId;
    }

    /**
     * Picks a code without a caller list, testing in this order: search → 1, or 2 for web; then
     * done/go → 5/6; then a hint keyword → 3/4; else 7/8. Unlike the list overload, search wins
     * over done: variation 16 with action 6 returns 1.
     */
    public static int getSugAttrId(int imeAction, int variation, CharSequence hint) {
        AppMethodBeat.i(27369);
        String[] hintKeywords = WhiteListUtils.getHintKeywords();
        boolean found = false;
        // False only for a search action or URI variation on a non-web field, which returns 1 at
        // the end; web fields always continue, where only action 3 yields 2.
        if(imeAction != 3 && variation != 16 || variation == 160) {
            if(imeAction == 3 && variation == 160) {
                AppMethodBeat.o(27369);
                return 2;
            }

            if(imeAction != 6 && imeAction != 2) {
                if(hint != null) {
                    String text = hint instanceof String ? ((String)hint) : null;
                    if(hint instanceof SpannableString) {
                        text = hint.toString();
                    }

                    if(text != null) {
                        int count = hintKeywords.length;
                        int index;
                        for(index = 0; index < count; ++index) {
                            if(text.contains(hintKeywords[index])) {
                                found = true;
                                break;
                            }
                        }

                        if(found) {
                            if(variation == 160) {
                                AppMethodBeat.o(27369);
                                return 4;
                            }

                            AppMethodBeat.o(27369);
                            return 3;
                        }
                    }
                }

                if(variation == 160) {
                    AppMethodBeat.o(27369);
                    return 8;
                }

                AppMethodBeat.o(27369);
                return 7;
            }

            if(variation == 160) {
                AppMethodBeat.o(27369);
                return 6;
            }

            AppMethodBeat.o(27369);
            return 5;
        }

        AppMethodBeat.o(27369);
        return 1;
    }

    /**
     * Returns the first code in array order whose per-code test matches, or -1, so order settles
     * overlaps. E.g. for action 6 on a plain field {9, 5} returns 9 while {5, 9} returns 5. Codes
     * outside 1 to 10 never match, and editorTypes must not be null.
     */
    public static int getMatchEditorId(int[] editorTypes, int imeAction, int variation, CharSequence hint, String[] hintKeywords) {
        AppMethodBeat.i(27283);
        int index;
        for(index = 0; index < editorTypes.length; ++index) {
            if(WhiteListUtils.getMatchEditorId(editorTypes[index], imeAction, variation, hint, hintKeywords) == editorTypes[index]) {
                int editorType = editorTypes[index];
                AppMethodBeat.o(27283);
                return editorType;
            }
        }

        AppMethodBeat.o(27283);
        return -1;
    }

    /**
     * Tests one code and returns it when the field fits, else -1.
     */
    public static int getMatchEditorId(int editorType, int imeAction, int variation, CharSequence hint, String[] hintKeywords) {
        AppMethodBeat.i(27318);
        switch(editorType) {
            case 1: {
                // Code 1 also matches a URI variation (16) with any action, since isSearchEditText
                // accepts either test.
                if(WhiteListUtils.isSearchEditText(imeAction, variation) && variation != 160) {
                    AppMethodBeat.o(27318);
                    return editorType;
                }
                break;
            }
            case 2: {
                if(WhiteListUtils.isSearchEditText(imeAction, variation) && variation == 160) {
                    AppMethodBeat.o(27318);
                    return editorType;
                }
                break;
            }
            case 3: 
            case 4: {
                // 3 and 4 share the keyword test; variation 160 then allows only 4, any other
                // variation only 3.
                if(WhiteListUtils.containHintKeywords(hint, hintKeywords)) {
                    if(variation == 160) {
                        if(editorType == 4) {
                            AppMethodBeat.o(27318);
                            return 4;
                        }
                        break;
                    }

                    if(editorType == 3) {
                        AppMethodBeat.o(27318);
                        return 3;
                    }
                }
                break;
            }
            case 5: 
            case 6: {
                if(WhiteListUtils.isDoneEditText(imeAction)) {
                    if(variation == 160) {
                        if(editorType == 6) {
                            AppMethodBeat.o(27318);
                            return 6;
                        }
                        break;
                    }

                    if(editorType == 5) {
                        AppMethodBeat.o(27318);
                        return 5;
                    }
                }
                break;
            }
            case 7: 
            case 8: {
                // 7 and 8 are the catch-all: they match only when the field is neither done/go,
                // nor search, nor hinted with a keyword.
                if(!WhiteListUtils.isDoneEditText(imeAction) && !WhiteListUtils.isSearchEditText(imeAction, variation) && !WhiteListUtils.containHintKeywords(hint, hintKeywords)) {
                    if(variation == 160) {
                        if(editorType == 8) {
                            AppMethodBeat.o(27318);
                            return 8;
                        }
                        break;
                    }

                    if(editorType == 7) {
                        AppMethodBeat.o(27318);
                        return 7;
                    }
                }
                break;
            }
            case 9: {
                // 9 and 10 exclude only the search action, not URI variation, done or keywords, so
                // they overlap with most other codes.
                if(variation != 160 && imeAction != 3) {
                    AppMethodBeat.o(27318);
                    return 9;
                }
                break;
            }
            case 10: {
                if(variation == 160 && imeAction != 3) {
                    AppMethodBeat.o(27318);
                    return 10;
                }
                break;
            }
            default: {
                break;
            }
        }

        AppMethodBeat.o(27318);
        return -1;
    }

    public static boolean isDoneEditText(int imeAction) {
        // Action 6 is DONE and 2 is GO.
        return imeAction == 6 || imeAction == 2;
    }

    public static boolean isSearchEditText(int imeAction, int variation) {
        // Action 3 is SEARCH; variation 16 (0x10) is URI.
        return imeAction == 3 || variation == 16;
    }

    /**
     * Classes 2, 3 and 4 are number, phone and date/time; variations 32, 112, 128, 144, 208 and
     * 224 are e-mail, postal address, password, visible password, web e-mail and web password.
     */
    public static boolean isSpecialEditor(int variation, int inputClass) {
        return inputClass == 4 || inputClass == 2 || inputClass == 3 || variation == 208 || variation == 224 || variation == 32 || variation == 128 || variation == 112 || variation == 144;
    }
}
