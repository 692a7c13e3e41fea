/*
 * Holds integer ids as public static final int fields, grouped by name only, with no methods that
 * use them. Most fields take a literal value in their declaration. Thirteen are blank finals that
 * the two static blocks assign instead: coordinatorLayoutStyle in the first block and twelve style
 * fields in the second. The language requires each blank final to be assigned exactly once before
 * static initialization ends, so adding or removing such a field means editing its block too.
 */
package com.baidu;

/**
 * Declared final with only static fields, so no subclass can add or shadow ids. Callers read the
 * values directly as AttributeIds.name.
 */
public final class AttributeIds {

    /**
     * A blank final, so it is not a compile-time constant. Other classes read it at run time
     * instead of having its value copied in, and it cannot serve as a switch case label or an
     * annotation value.
     */
    public static final int coordinatorLayoutStyle;

    /**
     * Fields with a literal initializer are compile-time constants. Classes that use them keep
     * their own copy of the number, so changing a value here needs those classes recompiled as
     * well.
     */
    public static final int layout_anchor = 2130969833;

    public static final int layout_anchorGravity = 2130969834;

    public static final int layout_behavior = 2130969835;

    public static final int layout_dodgeInsetEdges = 2130969887;

    public static final int layout_insetEdge = 2130969901;

    public static final int layout_keyline = 2130969902;

    public static final int statusBarBackground = 2130970639;

    public static final int keylines = 2130969789;

    public static final int alpha = 2130968731;

    public static final int font = 2130969494;

    public static final int fontProviderAuthority = 2130969496;

    public static final int fontProviderCerts = 2130969497;

    public static final int fontProviderFetchStrategy = 2130969498;

    public static final int fontProviderFetchTimeout = 2130969499;

    public static final int fontProviderPackage = 2130969500;

    public static final int fontProviderQuery = 2130969501;

    public static final int fontStyle = 2130969503;

    public static final int fontVariationSettings = 2130969504;

    public static final int fontWeight = 2130969505;

    public static final int ttcIndex = 2130970866;

    static {
        // Runs once when the class is initialized, before any outside code can read the field.
        // Inside this class's static initialization, a read placed above this block would still
        // see 0.
        coordinatorLayoutStyle = 2130969109;
    }

    /**
     * From adjustable down to widgetLayout, the names are in case-sensitive order, with capitals
     * before lower case (vAccessClickable comes before veditDialogOutSideCancel). The values rise
     * in the same order. A new entry keeps both orders only if its name and its value fit the same
     * gap.
     */
    public static final int adjustable = 2130968713;
    public static final int allowDividerAbove = 2130968725;
    public static final int allowDividerAfterLastItem = 2130968726;
    public static final int allowDividerBelow = 2130968727;
    /**
     * One of the twelve blank finals of this block. Each is assigned once at the end of the class,
     * so it has no literal value here and behaves as a run-time value for other classes.
     */
    public static final int checkBoxPreferenceStyle;
    public static final int defaultValue = 2130969161;
    public static final int dependency = 2130969165;
    public static final int dialogIcon = 2130969200;
    public static final int dialogLayout = 2130969202;
    public static final int dialogMessage = 2130969223;
    public static final int dialogPreferenceStyle;
    public static final int dialogTitle = 2130969260;
    public static final int disableDependentsState = 2130969280;
    public static final int dropdownPreferenceStyle;
    public static final int editTextPreferenceStyle;
    public static final int enableCopying = 2130969341;
    public static final int enabled = 2130969344;
    public static final int entries = 2130969362;
    public static final int entryValues = 2130969367;
    public static final int fragment = 2130969511;
    public static final int icon = 2130969595;
    public static final int iconSpaceReserved = 2130969602;
    public static final int initialExpandedChildrenCount = 2130969651;
    public static final int isPreferenceVisible = 2130969684;
    public static final int key = 2130969725;
    public static final int layout = 2130969826;
    public static final int maxHeight = 2130970018;
    public static final int maxWidth = 2130970025;
    public static final int min = 2130970038;
    public static final int negativeButtonText = 2130970101;
    public static final int order = 2130970130;
    public static final int orderingFromXml = 2130970131;
    public static final int persistent = 2130970182;
    public static final int positiveButtonText = 2130970211;
    public static final int preferenceCategoryStyle;
    public static final int preferenceCategoryTitleTextAppearance = 2130970213;
    public static final int preferenceCategoryTitleTextColor = 2130970214;
    public static final int preferenceFragmentCompatStyle;
    public static final int preferenceFragmentListStyle = 2130970216;
    public static final int preferenceFragmentStyle = 2130970217;
    public static final int preferenceInformationStyle = 2130970218;
    public static final int preferenceScreenStyle;
    public static final int preferenceStyle;
    public static final int preferenceTheme;
    public static final int seekBarIncrement = 2130970451;
    public static final int seekBarPreferenceStyle;
    public static final int selectable = 2130970455;
    public static final int selectableItemBackground = 2130970456;
    public static final int shouldDisableView = 2130970489;
    public static final int showSeekBarValue = 2130970505;
    public static final int singleLineTitle = 2130970518;
    public static final int summary = 2130970667;
    public static final int summaryOff = 2130970668;
    public static final int summaryOn = 2130970669;
    public static final int switchPreferenceCompatStyle;
    public static final int switchPreferenceStyle;
    public static final int switchTextOff = 2130970681;
    public static final int switchTextOn = 2130970682;
    public static final int title = 2130970808;
    public static final int twoTargetPreferenceStyle = 2130970867;
    public static final int updatesContinuously = 2130970887;
    public static final int useSimpleSummaryProvider = 2130970892;
    public static final int vAccessClickable = 2130970894;
    public static final int vAppIconSize = 2130970896;
    public static final int vCardMargin = 2130970900;
    public static final int vCardPadding = 2130970901;
    public static final int vCardRadius = 2130970902;
    public static final int vCardSpacing = 2130970903;
    public static final int vCardType = 2130970904;
    public static final int vDisFocusDivider = 2130970906;
    public static final int vDisableReuse = 2130970907;
    public static final int vFrequentRefresh = 2130970916;
    public static final int vIsAlertDialog = 2130970925;
    public static final int vIsCardGroup = 2130970929;
    public static final int vIsCardStyle = 2130970930;
    public static final int vIsEditTextCache = 2130970932;
    public static final int vIsGearSeekbar = 2130970934;
    public static final int vIsItemClick = 2130970936;
    public static final int vIsNeedSelectedBackground = 2130970939;
    public static final int vItemMargin = 2130970944;
    public static final int vListPadding = 2130970949;
    public static final int veditDialogOutSideCancel = 2130971030;
    public static final int veditTextButton = 2130971032;
    public static final int veditTextPreferenceStyle = 2130971033;
    public static final int veditTextTitle = 2130971034;
    public static final int viconArrow = 2130971044;
    public static final int vloadFragment = 2130971168;
    public static final int vshowArrow = 2130971174;
    public static final int vshowBadge = 2130971175;
    public static final int vshowDivider = 2130971177;
    public static final int vshowIcon = 2130971178;
    public static final int vshowLoading = 2130971179;
    public static final int vshowWidget = 2130971180;
    public static final int vsubtitle = 2130971181;
    public static final int vtextAppearancePreferenceCategory = 2130971182;
    public static final int vtextAppearancePreferenceSubtitle = 2130971183;
    public static final int vtextAppearancePreferenceSummary = 2130971184;
    public static final int vtextAppearancePreferenceTitle = 2130971185;
    public static final int widgetLayout = 2130971225;

    static {
        // The assignments for the twelve blank finals declared above, one per field. A declared
        // field left out here, or assigned twice, fails to compile.
        checkBoxPreferenceStyle = 2130968959;
        dialogPreferenceStyle = 2130969254;
        dropdownPreferenceStyle = 2130969320;
        editTextPreferenceStyle = 2130969329;
        preferenceCategoryStyle = 2130970212;
        preferenceFragmentCompatStyle = 2130970215;
        preferenceScreenStyle = 2130970220;
        preferenceStyle = 2130970221;
        preferenceTheme = 2130970222;
        seekBarPreferenceStyle = 2130970452;
        switchPreferenceCompatStyle = 2130970677;
        switchPreferenceStyle = 2130970678;
    }
}
