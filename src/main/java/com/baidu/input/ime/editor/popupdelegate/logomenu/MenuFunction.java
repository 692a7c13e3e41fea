/*
 * Maps each logo-menu and toolbar function to a bitmap index, a string resource id for its label
 * and an icon colour type, and answers questions about those functions for the menu. When the
 * class loads, a static initializer fills two lists once: toggleOrderList, whose consecutive
 * entries are linked as two-way toggle partners, and primaryMenuList, which is only checked for
 * membership. For a member of a toggle pair, resolveDisplayed reads the current setting from
 * global IME state and picks which constant of the pair to show, while toggleFunctionOf and
 * getCounterpart give the partner. The static number-slide flag and each constant's label text are
 * mutable state that every caller shares, since each enum constant is a single instance.
 */
package com.baidu.input.ime.editor.popupdelegate.logomenu;

import com.baidu.AppConfig;
import com.baidu.ImeGlobal;
import com.baidu.ImeSettings2;
import com.baidu.SettingsManager;
import com.baidu.ToolbarLogo;
import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Every constant carries three values set at construction: a bitmap index, a string resource id
 * for its label, and a MenuIconColorType. The two-argument form uses NORMAL, and the no-argument
 * form uses 0, 0 and NORMAL.
 */
public enum MenuFunction {
    CLICK_INDEX_THEME(1, R.string.menu_icon_name_theme),
    CLICK_INDEX_IM(2, R.string.menu_icon_name_im),
    CLICK_INDEX_CK(3, R.string.menu_icon_name_ck),
    CLICK_INDEX_NIGHTMODE(4, R.string.menu_icon_name_nightmode),
    CLICK_INDEX_ADJUSTHEIGHT(5, R.string.menu_icon_name_adjustheight),
    CLICK_INDEX_SETTING(6, R.string.menu_icon_name_setting),
    /**
     * DAYMODE, marked HIGHLIGHT, is the member that resolveDisplayed returns while night mode is
     * on; NIGHTMODE keeps NORMAL.
     */
    CLICK_INDEX_DAYMODE(7, R.string.menu_icon_name_daymode, MenuIconColorType.HIGHLIGHT),
    CLICK_INDEX_SINGLE(8, R.string.menu_icon_name_single),
    CLICK_INDEX_DOUBLE(9, R.string.menu_icon_name_double, MenuIconColorType.HIGHLIGHT),
    CLICK_INDEX_TRADITIONAL(10, R.string.menu_icon_name_traditional),
    CLICK_INDEX_SIMPLIFIED(11, R.string.menu_icon_name_simplified, MenuIconColorType.HIGHLIGHT),
    CLICK_INDEX_SOUND(12, R.string.menu_icon_name_sound),
    CLICK_INDEX_VIBRATE(13, R.string.menu_icon_name_vibrate),
    CLICK_INDEX_FONTSIZE(14, R.string.menu_icon_name_fontsize),
    CLICK_INDEX_KEYWRITE(15, R.string.menu_icon_name_keywrite, MenuIconColorType.HIGHLIGHT),
    CLICK_INDEX_NO_KEYWRITE(16, R.string.menu_icon_name_nokeywrite),
    @Deprecated
    CLICK_INDEX_TOOL(17, R.string.menu_icon_name_tool),
    CLICK_INDEX_HANDWRITE_MODE(18, R.string.menu_icon_name_handwritemode),
    CLICK_INDEX_FEEDBACK(19, R.string.menu_icon_name_feedback, MenuIconColorType.NULL),
    CLICK_INDEX_PADMODE(20, R.string.menu_icon_name_padmode, MenuIconColorType.HIGHLIGHT),
    CLICK_INDEX_NON_PADMOD(21, R.string.menu_icon_name_nonpadmode),
    CLICK_INDEX_DEVELOPER_MODE(22, R.string.menu_icon_name_developermode, MenuIconColorType.NULL),
    CLICK_INDEX_FLOAT_MODE(23, R.string.menu_icon_name_floatmode),
    CLICK_INDEX_NOT_FLOAT_MODE(24, R.string.menu_icon_name_notfloatmode, MenuIconColorType.HIGHLIGHT),
    CLICK_INDEX_EDITOR(25, R.string.menu_icon_name_editor),
    CLICK_INDEX_EMOJI(26, R.string.menu_icon_name_emoji),
    CLICK_INDEX_INPUT_MANAGER(27, R.string.menu_icon_name_inputmanager),
    CLICK_INDEX_LAZY(28, R.string.menu_icon_name_lazy),
    CLICK_INDEX_VOICE(29, R.string.menu_icon_name_voice),
    CLICK_INDEX_SYN(30, R.string.menu_icon_name_syn),
    CLICK_INDEX_SEARCH(31, R.string.menu_icon_name_search),
    CLICK_INDEX_EMOJI_INVER_OPEN(32, R.string.menu_icon_name_emojiinveropen),
    CLICK_INDEX_EMOJI_INVER_CLOSE(33, R.string.menu_icon_name_emojiinverclose, MenuIconColorType.HIGHLIGHT),
    /**
     * No-argument constants like this one get bitmap index 0 and label id 0. As a result
     * getExtension returns null for them and getName gives 0.
     */
    CLICK_INDEX_KEYFEEDBACK,
    CLICK_INDEX_HANDWRITE_TRACE,
    CLICK_INDEX_AUTOSPACE,
    CLICK_INDEX_NOSPACE,
    CLICK_INDEX_WBPY,
    CLICK_INDEX_NOWBPY,
    CLICK_INDEX_GAME_KEYBOARD_OPEN(39, R.string.menu_icon_name_gamekeyboardopen),
    CLICK_INDEX_GAME_KEYBOARD_CLOSE(40, R.string.menu_icon_name_gamekeyboardclose, MenuIconColorType.HIGHLIGHT),
    /**
     * Bitmap indexes do not follow declaration order, as 43 here before 42 shows. Declaration
     * order alone decides values() and ordinal().
     */
    CLICK_INDEX_GAMEFLOATKEYBOARD_FLOATTINYVOICE_SWITCH(43, 0),
    CLICK_INDEX_GAME_KEYBOARD_CORPUS_CLOSE(42, R.string.menu_icon_name_gamecorpus, MenuIconColorType.NORMAL),
    CLICK_INDEX_HARMONY_CORPUS_CLOSE(44, R.string.menu_icon_name_harmonycorpusclose),
    CLICK_INDEX_HARMONY_CORPUS_OPEN(45, R.string.menu_icon_name_harmonycorpusopen),
    CLICK_INDEX_YUNINPUT,
    /**
     * NONE and OTHER both use 0, 0 and NULL, so they differ only by identity and name().
     */
    CLICK_INDEX_NONE(0, 0, MenuIconColorType.NULL),
    CLICK_INDEX_OTHER(0, 0, MenuIconColorType.NULL),
    CLICK_INDEX_TAB_RECOMMAND,
    CLICK_INDEX_TAB_CONFIGURATION,
    CLICK_INDEX_TURNPAGE,
    CLICK_INDEX_ACG,
    CLICK_INDEX_SMART_REPLY_OFF(35, R.string.menu_icon_name_smartreplyoff),
    /**
     * ON has bitmap 34 and OFF has 35, the reverse of their declaration order. Both are in
     * primaryMenuList.
     */
    CLICK_INDEX_SMART_REPLY_ON(34, R.string.menu_icon_name_smartreplyon, MenuIconColorType.HIGHLIGHT),
    CLICK_INDEX_TRANSLATE(37, R.string.menu_icon_name_translate),
    CLICK_INDEX_CLASSIC,
    CLICK_INDEX_CLOSE_LOGOMENU,
    CLICK_INDEX_HIDE_SOFTVIEW,
    @Deprecated
    CLICK_INDEX_TOOL_MANAGER,
    CLICK_INDEX_LOGOMENU_DIY,
    CLICK_INDEX_INPUT_MANAGER_2(27, R.string.menu_icon_name_inputmanager),
    CLICK_INDEX_LANGUAGE(36, R.string.menu_icon_name_language),
    CLICK_INDEX_OCR(38, R.string.menu_icon_name_ocr),
    CLICK_INDEX_MEETING(46, R.string.menu_icon_name_meeting),
    CLICK_INDEX_GAME_KEYBOARD_CORPUS_OPEN(41, R.string.menu_icon_name_gamecorpus, MenuIconColorType.HIGHLIGHT),
    CLICK_INDEX_SUG(47, R.string.suggestion_switch_title),
    /**
     * Shares bitmap 31 and its label with CLICK_INDEX_SEARCH. getExtension(CLICK_INDEX_SEARCH)
     * therefore returns this constant, and getExtension on this constant returns
     * CLICK_INDEX_SEARCH.
     */
    CLICK_INDEX_CARD_SEARCH(31, R.string.menu_icon_name_search),
    CLICK_INDEX_SKY_WRITING(49, R.string.sky_writing),
    /**
     * The two intelligent-association constants are not in toggleOrderList, so hasToggleFunction
     * is false for both. Even so, resolveDisplayed maps either one to the CLOSE constant.
     */
    CLICK_INDEX_INTELLIGENT_ASSISTATION_CLOSE(50, R.string.intelligent_association),
    CLICK_INDEX_INTELLIGENT_ASSISTATION_ON(51, R.string.intelligent_association, MenuIconColorType.HIGHLIGHT),
    /**
     * Functions of the candidate bar's icon row that have no icon of their own here: bitmap index
     * 0; the split keyboard, slide input and translate pairs take the label of their function.
     */
    CLICK_INDEX_KEYBOARD_SPLIT(0, R.string.menu_icon_name_keyboard_split),
    CLICK_INDEX_KEYBOARD_SPLIT_OPEN(0, R.string.menu_icon_name_keyboard_split, MenuIconColorType.HIGHLIGHT),
    CLICK_INDEX_SLIDE_INPUT_CLOSED(0, R.string.menu_icon_name_slide_input),
    CLICK_INDEX_SLIDE_INPUT_OPENED(0, R.string.menu_icon_name_slide_input, MenuIconColorType.HIGHLIGHT),
    CLICK_INDEX_TRANSLATE_CLOSE(0, R.string.menu_icon_name_translate),
    CLICK_INDEX_TRANSLATE_OPEN(0, R.string.menu_icon_name_translate, MenuIconColorType.HIGHLIGHT),
    CLICK_INDEX_26_SYM_CLOSE(0, R.string.menu_icon_name_sym26),
    CLICK_INDEX_26_SYM_OPEN(0, R.string.menu_icon_name_sym26, MenuIconColorType.HIGHLIGHT),
    CLICK_INDEX_AI_PEITU(0, R.string.menu_icon_name_ai_peitu),
    CLICK_INDEX_AI_PEITU_OPEN(0, R.string.menu_icon_name_ai_peitu, MenuIconColorType.HIGHLIGHT),
    CLICK_INDEX_CLIPBOARD(0, R.string.clipboard),
    CLICK_MECHANICAL_KEYBOARD(0, R.string.feature_name_mechanical_keyboard),
    CLICK_INDEX_SERVICE_EXTENSION_ICON,
    CLICK_INDEX_SERVICE_EXTENSION_ICON_2,
    CLICK_INDEX_CANDSIZE,
    CLICK_INDEX_KEYWAVE,
    /** The emoji store and the ordering of the logo menu's entries. */
    EMOJI_STORE(0, R.string.emoji_store),
    DIY_LOGO_ORDER(0, R.string.menu_icon_name_diy_order);
    
    /**
     * Read only by isInPrimaryList. It is filled in the static initializer and not changed
     * anywhere in this enum afterwards.
     */
    private static final List<MenuFunction> primaryMenuList;
    /**
     * Laid out as partner pairs [a0, b0, a1, b1, ...]. Because the list is private, only the
     * static initializer reads it, to link partners.
     */
    private static final List<MenuFunction> toggleOrderList;
    private final MenuIconColorType colorType;
    private final int bitmapIndex;
    /**
     * Holds a string resource id (0 when there is none), not the constant's name(). getName
     * returns this int.
     */
    private final int name;
    /**
     * Null for every constant that is not in toggleOrderList. It is written only through
     * setToggleFunction during class initialization.
     */
    private MenuFunction toggleFunction;

    /**
     * Private, so pairs can be linked only inside this enum.
     */
    private void setToggleFunction(MenuFunction function) {
        this.toggleFunction = function;
    }

    private MenuFunction getToggleFunction() {
        return this.toggleFunction;
    }

    static {
        // Enum constants are constructed before this static block runs, so every constant it
        // references already exists.
        toggleOrderList = new ArrayList<>();
        primaryMenuList = new ArrayList<>();
        toggleOrderList.add(CLICK_INDEX_EMOJI_INVER_CLOSE);
        toggleOrderList.add(CLICK_INDEX_EMOJI_INVER_OPEN);
        toggleOrderList.add(CLICK_INDEX_DAYMODE);
        toggleOrderList.add(CLICK_INDEX_NIGHTMODE);
        toggleOrderList.add(CLICK_INDEX_SINGLE);
        toggleOrderList.add(CLICK_INDEX_DOUBLE);
        toggleOrderList.add(CLICK_INDEX_TRADITIONAL);
        toggleOrderList.add(CLICK_INDEX_SIMPLIFIED);
        toggleOrderList.add(CLICK_INDEX_KEYWRITE);
        toggleOrderList.add(CLICK_INDEX_NO_KEYWRITE);
        toggleOrderList.add(CLICK_INDEX_PADMODE);
        toggleOrderList.add(CLICK_INDEX_NON_PADMOD);
        toggleOrderList.add(CLICK_INDEX_FLOAT_MODE);
        toggleOrderList.add(CLICK_INDEX_NOT_FLOAT_MODE);
        toggleOrderList.add(CLICK_INDEX_HARMONY_CORPUS_CLOSE);
        toggleOrderList.add(CLICK_INDEX_HARMONY_CORPUS_OPEN);
        toggleOrderList.add(CLICK_INDEX_SMART_REPLY_OFF);
        toggleOrderList.add(CLICK_INDEX_SMART_REPLY_ON);
        toggleOrderList.add(CLICK_INDEX_GAME_KEYBOARD_OPEN);
        toggleOrderList.add(CLICK_INDEX_GAME_KEYBOARD_CLOSE);
        toggleOrderList.add(CLICK_INDEX_GAME_KEYBOARD_CORPUS_CLOSE);
        toggleOrderList.add(CLICK_INDEX_GAME_KEYBOARD_CORPUS_OPEN);
        // The switches whose item shows their state (the menu handles either member as one item).
        toggleOrderList.add(CLICK_INDEX_KEYBOARD_SPLIT);
        toggleOrderList.add(CLICK_INDEX_KEYBOARD_SPLIT_OPEN);
        toggleOrderList.add(CLICK_INDEX_SLIDE_INPUT_CLOSED);
        toggleOrderList.add(CLICK_INDEX_SLIDE_INPUT_OPENED);
        toggleOrderList.add(CLICK_INDEX_TRANSLATE_CLOSE);
        toggleOrderList.add(CLICK_INDEX_TRANSLATE_OPEN);
        toggleOrderList.add(CLICK_INDEX_26_SYM_CLOSE);
        toggleOrderList.add(CLICK_INDEX_26_SYM_OPEN);
        toggleOrderList.add(CLICK_INDEX_AI_PEITU);
        toggleOrderList.add(CLICK_INDEX_AI_PEITU_OPEN);
        // Both members of the night/day, single/double, traditional/simplified, float, smart-reply
        // and game-keyboard pairs are listed. Membership therefore holds for whichever member
        // resolveDisplayed picks.
        primaryMenuList.add(CLICK_INDEX_THEME);
        primaryMenuList.add(CLICK_INDEX_CK);
        primaryMenuList.add(CLICK_INDEX_NIGHTMODE);
        primaryMenuList.add(CLICK_INDEX_ADJUSTHEIGHT);
        primaryMenuList.add(CLICK_INDEX_SETTING);
        primaryMenuList.add(CLICK_INDEX_DAYMODE);
        primaryMenuList.add(CLICK_INDEX_SINGLE);
        primaryMenuList.add(CLICK_INDEX_DOUBLE);
        primaryMenuList.add(CLICK_INDEX_TRADITIONAL);
        primaryMenuList.add(CLICK_INDEX_SIMPLIFIED);
        primaryMenuList.add(CLICK_INDEX_SOUND);
        primaryMenuList.add(CLICK_INDEX_FONTSIZE);
        primaryMenuList.add(CLICK_INDEX_HANDWRITE_MODE);
        primaryMenuList.add(CLICK_INDEX_FLOAT_MODE);
        primaryMenuList.add(CLICK_INDEX_NOT_FLOAT_MODE);
        primaryMenuList.add(CLICK_INDEX_EDITOR);
        primaryMenuList.add(CLICK_INDEX_LAZY);
        primaryMenuList.add(CLICK_INDEX_SYN);
        primaryMenuList.add(CLICK_INDEX_SMART_REPLY_ON);
        primaryMenuList.add(CLICK_INDEX_SMART_REPLY_OFF);
        primaryMenuList.add(CLICK_INDEX_TRANSLATE);
        primaryMenuList.add(CLICK_INDEX_LANGUAGE);
        primaryMenuList.add(CLICK_INDEX_OCR);
        primaryMenuList.add(CLICK_INDEX_GAME_KEYBOARD_OPEN);
        primaryMenuList.add(CLICK_INDEX_GAME_KEYBOARD_CLOSE);
        primaryMenuList.add(CLICK_INDEX_SKY_WRITING);
        // Consecutive entries of toggleOrderList are linked to each other as toggle pairs
        for (int i = 0; i < toggleOrderList.size() / 2; i++) {
            // With 32 entries the loop runs 16 times: i = 0 links EMOJI_INVER_CLOSE with
            // EMOJI_INVER_OPEN, and i = 1 links DAYMODE with NIGHTMODE. An odd-sized list would
            // leave its last entry unlinked, because size() / 2 rounds down.
            MenuFunction function1 = toggleOrderList.get(i * 2);
            MenuFunction function2 = toggleOrderList.get((i * 2) + 1);
            // Links are set in both directions, so toggleFunctionOf(toggleFunctionOf(f)) == f for
            // each linked f. This holds only while no constant appears twice in the list, since a
            // later entry would overwrite the earlier link.
            function1.setToggleFunction(function2);
            function2.setToggleFunction(function1);
        }
    }

    private MenuFunction() {
        this(0, 0);
    }

    private MenuFunction(int bitmapIndex, int name) {
        this(bitmapIndex, name, MenuIconColorType.NORMAL);
    }

    private MenuFunction(int bitmapIndex, int name, MenuIconColorType colorType) {
        this.bitmapIndex = bitmapIndex;
        this.name = name;
        this.colorType = colorType;
    }

    public int getBitmapIndex() {
        return this.bitmapIndex;
    }

    public int getName() {
        return this.name;
    }

    public MenuIconColorType getColorType() {
        return this.colorType;
    }

    public static boolean hasToggleFunction(MenuFunction function) {
        // Returns false for null and for every constant outside toggleOrderList.
        if (function == null || function.getToggleFunction() == null) {
            return false;
        }
        return true;
    }

    public static MenuFunction toggleFunctionOf(MenuFunction function) {
        // Null-safe: gives null for a null argument and for an unpaired constant.
        if (function != null) {
            return function.getToggleFunction();
        }
        return null;
    }

    public static MenuFunction resolveDisplayed(MenuFunction toggledFunction) {
        // toggledFunction must not be null, because a switch on a null enum throws
        // NullPointerException. Constants with no case fall to default and are returned unchanged.
        switch (toggledFunction) {
            case CLICK_INDEX_NIGHTMODE:
            case CLICK_INDEX_DAYMODE:
                if (ImeGlobal.isNightMode()) {
                    return CLICK_INDEX_DAYMODE;
                }
                return CLICK_INDEX_NIGHTMODE;
            case CLICK_INDEX_SINGLE:
            case CLICK_INDEX_DOUBLE:
                // DOUBLE is chosen only when abTestConfig exists, flag 70 is set and
                // doublePinyinMode is above 0; otherwise SINGLE. Unlike the other cases, this one
                // assigns and breaks, so it reaches the final return with the same effect.
                if (ImeGlobal.abTestConfig != null && ImeGlobal.abTestConfig.getFlag(70) && ImeSettings2.doublePinyinMode > 0) {
                    toggledFunction = CLICK_INDEX_DOUBLE;
                    break;
                }
                toggledFunction = CLICK_INDEX_SINGLE;
                break;
            case CLICK_INDEX_TRADITIONAL:
            case CLICK_INDEX_SIMPLIFIED:
                if (ImeSettings2.traditionalEnabled) {
                    return CLICK_INDEX_SIMPLIFIED;
                }
                return CLICK_INDEX_TRADITIONAL;
            case CLICK_INDEX_KEYWRITE:
            case CLICK_INDEX_NO_KEYWRITE:
                // Only keywrite (layout) mode 2 maps to NO_KEYWRITE. Any other mode maps to KEYWRITE.
                if (com.baidu.ImeSettingsLoader.enterKeyType == 2) {
                    return CLICK_INDEX_NO_KEYWRITE;
                }
                return CLICK_INDEX_KEYWRITE;
            case CLICK_INDEX_PADMODE:
            case CLICK_INDEX_NON_PADMOD:
                // Needs ImeGlobal.imeService and its padModeHelper to be non-null whenever a
                // pad-mode constant is resolved.
                if (ImeGlobal.imeService.padModeHelper.getPadMode().isEnabled()) {
                    return CLICK_INDEX_PADMODE;
                }
                return CLICK_INDEX_NON_PADMOD;
            case CLICK_INDEX_FLOAT_MODE:
            case CLICK_INDEX_NOT_FLOAT_MODE:
                if (ImeGlobal.isFloatMode()) {
                    return CLICK_INDEX_NOT_FLOAT_MODE;
                }
                return CLICK_INDEX_FLOAT_MODE;
            case CLICK_INDEX_EMOJI_INVER_OPEN:
            case CLICK_INDEX_EMOJI_INVER_CLOSE:
                // With no prefsEditor the CLOSE constant is returned, the same result as when the
                // preference at key 224 reads true.
                if (AppConfig.prefsEditor == null || AppConfig.prefsEditor.getBoolean(224, true)) {
                    return CLICK_INDEX_EMOJI_INVER_CLOSE;
                }
                return CLICK_INDEX_EMOJI_INVER_OPEN;
            case CLICK_INDEX_SMART_REPLY_ON:
            case CLICK_INDEX_SMART_REPLY_OFF:
                if (ToolbarLogo.getInstance().isSmartReplyMode()) {
                    return CLICK_INDEX_SMART_REPLY_ON;
                }
                return CLICK_INDEX_SMART_REPLY_OFF;
            case CLICK_INDEX_GAME_KEYBOARD_OPEN:
            case CLICK_INDEX_GAME_KEYBOARD_CLOSE:
                if (SettingsManager.getInstance().isGameKeyboardOn()) {
                    return CLICK_INDEX_GAME_KEYBOARD_CLOSE;
                }
                return CLICK_INDEX_GAME_KEYBOARD_OPEN;
            case CLICK_INDEX_HARMONY_CORPUS_CLOSE:
            case CLICK_INDEX_HARMONY_CORPUS_OPEN:
                if (SettingsManager.getInstance().isHarmonyCorpusOn()) {
                    return CLICK_INDEX_HARMONY_CORPUS_CLOSE;
                }
                return CLICK_INDEX_HARMONY_CORPUS_OPEN;
            case CLICK_INDEX_GAME_KEYBOARD_CORPUS_CLOSE:
            case CLICK_INDEX_GAME_KEYBOARD_CORPUS_OPEN:
                // OPEN is returned only when a floating window holder exists, is showing and
                // reports type 51. Every other case, including a missing holder, gives CLOSE.
                if (ImeGlobal.floatingWindowHolder == null || !ImeGlobal.floatingWindowHolder.isShowing() || ImeGlobal.floatingWindowHolder.getType() != 51) {
                    return CLICK_INDEX_GAME_KEYBOARD_CORPUS_CLOSE;
                }
                return CLICK_INDEX_GAME_KEYBOARD_CORPUS_OPEN;
            case CLICK_INDEX_INTELLIGENT_ASSISTATION_CLOSE:
            case CLICK_INDEX_INTELLIGENT_ASSISTATION_ON:
                // Both members resolve to CLOSE whatever the current state is.
                return CLICK_INDEX_INTELLIGENT_ASSISTATION_CLOSE;
            default:
                break;
        }
        // Reached by the default branch and by the single/double case.
        return toggledFunction;
    }

    public static boolean isInPrimaryList(MenuFunction function) {
        // A null argument gives false; the size check only skips the scan on an empty list. The
        // comparison is by identity, which is enough for enum constants.
        if (primaryMenuList.size() <= 0 || function == null) {
            return false;
        }
        for (MenuFunction f : primaryMenuList) {
            if (f == function) {
                return true;
            }
        }
        return false;
    }

    /** Whether slide input also works on the number keyboard; off unless set. */
    private static boolean numberSlideEnabled;

    /** Name of the function in statistics: the constant's name. */
    public String getStatName() {
        // Uses the enum constant's name, so renaming a constant changes the key that statistics
        // report.
        return name();
    }

    /**
     * Whether the function is unavailable now: while the keyboard runs restricted, the functions
     * of the menu are switched off. Null is never disabled.
     */
    public static boolean isDisabled(MenuFunction function) {
        // Evaluated on every call rather than cached, so the answer follows the current
        // restriction state.
        return function != null && com.baidu.DeviceRomInfo.isRestricted();
    }

    public static boolean isNumberSlideEnabled() {
        // One static flag shared by all callers, not stored per constant. Nothing here persists
        // it, so it lasts only while the class stays loaded.
        return numberSlideEnabled;
    }

    public static void setNumberSlideEnabled(boolean enabled) {
        numberSlideEnabled = enabled;
    }

    /** The logo menu's own entries (closing it, editing it), which the bar draws faint. */
    public static boolean isLogoFunction(MenuFunction function) {
        // Compared by identity; null gives false.
        return function == CLICK_INDEX_CLOSE_LOGOMENU || function == CLICK_INDEX_LOGOMENU_DIY;
    }

    /** Functions that rearrange the toolbar, after which its index starts over. */
    public static boolean needsIndexReset(MenuFunction function) {
        // True only for DIY_LOGO_ORDER and CLICK_INDEX_LOGOMENU_DIY.
        return function == DIY_LOGO_ORDER || function == CLICK_INDEX_LOGOMENU_DIY;
    }

    /** The function's label, as the menu shows it; null when it has none. */
    public String getTitle() {
        // Label lookup is delegated to MenuFunctionUtils.getLabel, passing this constant.
        return com.baidu.MenuFunctionUtils.getLabel(this);
    }

    /** Label of a function whose label is no string resource, as the server's icon names it. */
    private String labelText;

    /**
     * Label text of a function whose label is no string resource: the name that a server icon
     * gave it (setName), else null.
     */
    public String getLabelText() {
        return labelText;
    }

    /** Names a function that takes its label from a server icon. */
    public void setName(String name) {
        // Each constant is a single shared instance, so setName changes the text that every caller
        // of getLabelText sees for this function. A later call overwrites the earlier name.
        this.labelText = name;
    }

    /** Name of the function's icon among operating (server-given) icons: the constant's name. */
    public String getIconName() {
        // Same value as getStatName, so renaming a constant also changes the name its icon is
        // looked up by.
        return name();
    }

    /** The function's partner in its toggle pair, or the function itself when it has none. */
    public static MenuFunction getCounterpart(MenuFunction function) {
        MenuFunction partner = toggleFunctionOf(function);
        // For example, getCounterpart(CLICK_INDEX_DAYMODE) is CLICK_INDEX_NIGHTMODE,
        // getCounterpart(CLICK_INDEX_THEME) is THEME itself, and null stays null.
        return partner == null ? function : partner;
    }

    /** Which member of the function's toggle pair shows now (see resolveDisplayed). */
    public static MenuFunction getActiveOfPair(MenuFunction function) {
        // Carries resolveDisplayed's precondition: a null argument throws NullPointerException.
        return resolveDisplayed(function);
    }

    /** A function that can't be used now is drawn as unusable: see isDisabled. */
    public static boolean isUnusable(MenuFunction function) {
        return isDisabled(function);
    }

    /**
     * The other constant that stands for the same icon and label as function (as
     * CLICK_INDEX_INPUT_MANAGER_2 does for CLICK_INDEX_INPUT_MANAGER); null when there is none.
     */
    public static MenuFunction getExtension(MenuFunction function) {
        // Bitmap index 0 is shared by many constants (the no-argument ones and the candidate-bar
        // ones), so it is excluded before the scan.
        if (function == null || function.bitmapIndex == 0) {
            return null;
        }
        for (MenuFunction other : values()) {
            // Both the bitmap index and the label id must match.
            // CLICK_INDEX_GAME_KEYBOARD_CORPUS_CLOSE (42) and
            // CLICK_INDEX_GAME_KEYBOARD_CORPUS_OPEN (41) share a label but not an index, so
            // neither is the other's extension; they are linked as a toggle pair instead.
            if (other != function && other.bitmapIndex == function.bitmapIndex && other.name == function.name) {
                // The first match in declaration order wins, so if three or more constants
                // matched, the later ones would never be returned.
                return other;
            }
        }
        return null;
    }
}
