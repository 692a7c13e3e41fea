/*
 * Holds integer tables for six view or theme groups. Each group is an int array paired with named
 * index constants whose values are positions in that array. A name of the form Group_attr gives a
 * slot in the Group array, and in every group the slots run without gaps from zero to the array
 * length minus one. The class has only constants and no behaviour, so any change to an array must
 * renumber its matching constants at the same time.
 */
package com.baidu;

/**
 * The int constants are compile-time constants that Java inlines into the code that reads them, so
 * callers keep old values until they are recompiled. The arrays are not inlined.
 */
public final class StyleableIds2 {
    /**
     * The thirteen VActionMenuItemView constants are listed by name, not by slot, so maxHeight is
     * 3 while textAppearance, listed later, is slot 0. Slots 0 to 12 each appear exactly once.
     */
    public static final int VActionMenuItemView_android_maxHeight = 3;
    public static final int VActionMenuItemView_android_maxWidth = 2;
    public static final int VActionMenuItemView_android_minHeight = 6;
    public static final int VActionMenuItemView_android_minWidth = 5;
    public static final int VActionMenuItemView_android_paddingEnd = 8;
    public static final int VActionMenuItemView_android_paddingStart = 7;
    public static final int VActionMenuItemView_android_textAppearance = 0;
    public static final int VActionMenuItemView_android_textSize = 1;
    public static final int VActionMenuItemView_android_tint = 4;
    public static final int VActionMenuItemView_android_tintMode = 9;
    public static final int VActionMenuItemView_viconColorViewModeBgSolid = 10;
    public static final int VActionMenuItemView_vtextColorViewModeBgNo = 11;
    public static final int VActionMenuItemView_vtextColorViewModeBgSolid = 12;
    /**
     * VExpandedTitleView has three slots, 0 to 2, matching its three-entry array.
     */
    public static final int VExpandedTitleView_vtoolbarCollapsingTextSize = 0;
    public static final int VExpandedTitleView_vtoolbarExpandedHeight = 1;
    public static final int VExpandedTitleView_vtoolbarExpandedTextSize = 2;
    /**
     * VFontLimitedTextView covers five slots, and vautoSizeTextType at 4 is the last entry of its
     * array.
     */
    public static final int VFontLimitedTextView_vautoSizeMaxTextSize = 0;
    public static final int VFontLimitedTextView_vautoSizeMinTextSize = 1;
    public static final int VFontLimitedTextView_vautoSizePresetSizes = 2;
    public static final int VFontLimitedTextView_vautoSizeStepGranularity = 3;
    public static final int VFontLimitedTextView_vautoSizeTextType = 4;
    /**
     * VNavigationView also uses thirteen slots, 0 to 12, but its android_ names sit at different
     * positions than in VActionMenuItemView. For example, textSize is 0 here and 1 there, so an
     * index from one group must never be used on another group's array.
     */
    public static final int VNavigationView_android_background = 2;
    public static final int VNavigationView_android_maxHeight = 6;
    public static final int VNavigationView_android_maxWidth = 5;
    public static final int VNavigationView_android_minHeight = 9;
    public static final int VNavigationView_android_minWidth = 8;
    public static final int VNavigationView_android_padding = 3;
    public static final int VNavigationView_android_paddingEnd = 11;
    public static final int VNavigationView_android_paddingStart = 10;
    public static final int VNavigationView_android_scaleType = 4;
    public static final int VNavigationView_android_textColor = 1;
    public static final int VNavigationView_android_textSize = 0;
    public static final int VNavigationView_android_tint = 7;
    public static final int VNavigationView_android_tintMode = 12;
    /**
     * VTheme slots follow the alphabetical order of the names, 0 to 4, across the five-entry
     * VTheme array.
     */
    public static final int VTheme_vActionButtonStyle = 0;
    public static final int VTheme_vToolBarEditButtonStyle = 1;
    public static final int VTheme_vToolBarEditCenterTitleStyle = 2;
    public static final int VTheme_vToolbarNavigationButtonStyle = 3;
    public static final int VTheme_vToolbarStyle = 4;
    /**
     * VToolbarTitleView uses only two slots, with textSize at 0 and textColor at 1, the same
     * positions those names have in VNavigationView.
     */
    public static final int VToolbarTitleView_android_textColor = 1;
    public static final int VToolbarTitleView_android_textSize = 0;
    /**
     * VToolbar is the largest group, with slots 0 to 60. Slots 0 to 7 hold the android_ names, and
     * slots 8 onward hold the remaining names in alphabetical order, from centerTitle to
     * vtoolbarHeightType.
     */
    public static final int VToolbar_android_background = 2;
    public static final int VToolbar_android_dividerHeight = 5;
    public static final int VToolbar_android_dividerHorizontal = 7;
    public static final int VToolbar_android_gravity = 1;
    public static final int VToolbar_android_minHeight = 6;
    public static final int VToolbar_android_padding = 3;
    public static final int VToolbar_android_paddingTop = 4;
    public static final int VToolbar_android_theme = 0;
    public static final int VToolbar_centerTitle = 8;
    public static final int VToolbar_contentInsetEnd = 9;
    public static final int VToolbar_contentInsetEndWithActions = 10;
    public static final int VToolbar_contentInsetStart = 11;
    public static final int VToolbar_contentInsetStartWithNavigation = 12;
    public static final int VToolbar_drawInEdit = 13;
    public static final int VToolbar_horizontalLineColor = 14;
    public static final int VToolbar_isEnableTitleMotionText = 15;
    public static final int VToolbar_isFitsSystemHeightByWindowInsets = 16;
    public static final int VToolbar_isUseLandStyleWhenOrientationLand = 17;
    public static final int VToolbar_isUseVToolbarOSBackground = 18;
    public static final int VToolbar_isVToolbarApplyGlobalTheme = 19;
    public static final int VToolbar_isVToolbarFitSystemBarHeight = 20;
    public static final int VToolbar_leftText = 21;
    public static final int VToolbar_logo = 22;
    public static final int VToolbar_logoDescription = 23;
    public static final int VToolbar_logoMargin = 24;
    public static final int VToolbar_logoMarginBottom = 25;
    public static final int VToolbar_logoMarginEnd = 26;
    public static final int VToolbar_logoMarginStart = 27;
    public static final int VToolbar_logoMarginTop = 28;
    public static final int VToolbar_logoWidthHeight = 29;
    public static final int VToolbar_maxButtonHeight = 30;
    public static final int VToolbar_maxShowMenuView = 31;
    public static final int VToolbar_menu = 32;
    public static final int VToolbar_navigationContentDescription = 33;
    public static final int VToolbar_navigationIcon = 34;
    public static final int VToolbar_popupTheme = 35;
    public static final int VToolbar_rightText = 36;
    public static final int VToolbar_subtitle = 37;
    public static final int VToolbar_subtitleTextAppearance = 38;
    public static final int VToolbar_subtitleTextColor = 39;
    public static final int VToolbar_title = 40;
    public static final int VToolbar_titleMargin = 41;
    public static final int VToolbar_titleMarginBottom = 42;
    public static final int VToolbar_titleMarginEnd = 43;
    public static final int VToolbar_titleMarginStart = 44;
    public static final int VToolbar_titleMarginTop = 45;
    public static final int VToolbar_titleMargins = 46;
    public static final int VToolbar_titleTextAppearance = 47;
    public static final int VToolbar_titleTextColor = 48;
    public static final int VToolbar_vIsCardStyle = 49;
    public static final int VToolbar_vIsTitleCenter = 50;
    public static final int VToolbar_vautoSizeTextEnableByRom = 51;
    public static final int VToolbar_vbuttonGravity = 52;
    public static final int VToolbar_vcollapseContentDescription = 53;
    public static final int VToolbar_vcollapseIcon = 54;
    public static final int VToolbar_vdrawableChildInvalidate = 55;
    public static final int VToolbar_verticalLineColor = 56;
    public static final int VToolbar_vmarqueenEnableByRom = 57;
    public static final int VToolbar_vtoolbarCurThemeId = 58;
    public static final int VToolbar_vtoolbarDividerColorResId = 59;
    public static final int VToolbar_vtoolbarHeightType = 60;
    /**
     * Each array lists its values in ascending order and is indexed by the constants above. For
     * example, VActionMenuItemView_android_tintMode, 9, selects the tenth of these thirteen
     * entries.
     */
    public static final int[] VActionMenuItemView = {16842804, 16842901, 16843039, 16843040, 16843041, 16843071, 16843072, 16843699, 16843700, 16843771, 2130971045, 2130971186, 2130971187};
    /**
     * Three entries, read with VExpandedTitleView slots 0 to 2.
     */
    public static final int[] VExpandedTitleView = {2130971188, 2130971191, 2130971192};
    public static final int[] VFontLimitedTextView = {2130970985, 2130970986, 2130970987, 2130970988, 2130970990};
    /**
     * The first entry equals the second entry of VActionMenuItemView, which fits the textSize slot
     * being 0 here and 1 there.
     */
    public static final int[] VNavigationView = {16842901, 16842904, 16842964, 16842965, 16843037, 16843039, 16843040, 16843041, 16843071, 16843072, 16843699, 16843700, 16843771};
    public static final int[] VTheme = {2130970895, 2130970972, 2130970973, 2130970974, 2130970975};
    /**
     * Sixty-one entries. VToolbar_title, 40, selects the forty-first value, and
     * VToolbar_vtoolbarHeightType, 60, selects the last.
     */
    public static final int[] VToolbar = {16842752, 16842927, 16842964, 16842965, 16842967, 16843050, 16843072, 16843564, 2130968957, 2130969089, 2130969090, 2130969093, 2130969094, 2130969302, 2130969591, 2130969667, 2130969669, 2130969690, 2130969691, 2130969692, 2130969693, 2130969923, 2130969953, 2130969954, 2130969955, 2130969956, 2130969957, 2130969958, 2130969959, 2130969960, 2130970015, 2130970023, 2130970030, 2130970094, 2130970095, 2130970208, 2130970311, 2130970657, 2130970659, 2130970660, 2130970808, 2130970813, 2130970814, 2130970815, 2130970816, 2130970817, 2130970818, 2130970819, 2130970820, 2130970930, 2130970943, 2130970989, 2130971015, 2130971019, 2130971020, 2130971029, 2130971039, 2130971169, 2130971189, 2130971190, 2130971193};
    /**
     * Two entries, identical to the first two entries of VNavigationView.
     */
    public static final int[] VToolbarTitleView = {16842901, 16842904};
}
