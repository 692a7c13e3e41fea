/*
 * Named int constants, one per toolbar attribute name, kept as static fields of a final class and
 * read as VToolbarAttr.name. They are static final primitives initialised with literals, so the
 * compiler inlines them into calling code. Changing a value here means recompiling every caller.
 */
package com.baidu;

public final class VToolbarAttr {
    /**
     * Entries appear in ascending value order, which matches the ASCII order of their names, with
     * uppercase before lowercase. For example, vToolbarStyle precedes vautoSizeMaxTextSize.
     */
    public static final int actionButtonStyle = 2130968676;
    public static final int centerTitle = 2130968957;
    public static final int contentInsetEnd = 2130969089;
    public static final int contentInsetEndWithActions = 2130969090;
    public static final int contentInsetStart = 2130969093;
    public static final int contentInsetStartWithNavigation = 2130969094;
    public static final int drawInEdit = 2130969302;
    public static final int horizontalLineColor = 2130969591;
    public static final int isEnableTitleMotionText = 2130969667;
    public static final int isFitsSystemHeightByWindowInsets = 2130969669;
    public static final int isUseLandStyleWhenOrientationLand = 2130969690;
    public static final int isUseVToolbarOSBackground = 2130969691;
    public static final int isVToolbarApplyGlobalTheme = 2130969692;
    public static final int isVToolbarFitSystemBarHeight = 2130969693;
    public static final int leftText = 2130969923;
    public static final int logo = 2130969953;
    public static final int logoDescription = 2130969954;
    public static final int logoMargin = 2130969955;
    public static final int logoMarginBottom = 2130969956;
    public static final int logoMarginEnd = 2130969957;
    public static final int logoMarginStart = 2130969958;
    public static final int logoMarginTop = 2130969959;
    public static final int logoWidthHeight = 2130969960;
    public static final int maxButtonHeight = 2130970015;
    public static final int maxShowMenuView = 2130970023;
    public static final int menu = 2130970030;
    public static final int navigationContentDescription = 2130970094;
    public static final int navigationIcon = 2130970095;
    public static final int popupTheme = 2130970208;
    public static final int rightText = 2130970311;
    public static final int subtitle = 2130970657;
    public static final int subtitleTextAppearance = 2130970659;
    public static final int subtitleTextColor = 2130970660;
    public static final int title = 2130970808;
    public static final int titleMargin = 2130970813;
    public static final int titleMarginBottom = 2130970814;
    public static final int titleMarginEnd = 2130970815;
    public static final int titleMarginStart = 2130970816;
    public static final int titleMarginTop = 2130970817;
    public static final int titleMargins = 2130970818;
    public static final int titleTextAppearance = 2130970819;
    public static final int titleTextColor = 2130970820;
    public static final int toolbarNavigationButtonStyle = 2130970825;
    public static final int toolbarStyle = 2130970826;
    public static final int vActionButtonStyle = 2130970895;
    public static final int vIsCardStyle = 2130970930;
    public static final int vIsTitleCenter = 2130970943;
    public static final int vToolBarEditButtonStyle = 2130970972;
    public static final int vToolBarEditCenterTitleStyle = 2130970973;
    public static final int vToolbarNavigationButtonStyle = 2130970974;
    public static final int vToolbarStyle = 2130970975;
    public static final int vautoSizeMaxTextSize = 2130970985;
    public static final int vautoSizeMinTextSize = 2130970986;
    public static final int vautoSizePresetSizes = 2130970987;
    public static final int vautoSizeStepGranularity = 2130970988;
    public static final int vautoSizeTextEnableByRom = 2130970989;
    public static final int vautoSizeTextType = 2130970990;
    public static final int vbuttonGravity = 2130971015;
    public static final int vcollapseContentDescription = 2130971019;
    public static final int vcollapseIcon = 2130971020;
    public static final int vdrawableChildInvalidate = 2130971029;
    public static final int verticalLineColor = 2130971039;
    public static final int viconColorViewModeBgSolid = 2130971045;
    public static final int vmarqueenEnableByRom = 2130971169;
    public static final int vtextColorViewModeBgNo = 2130971186;
    public static final int vtextColorViewModeBgSolid = 2130971187;
    public static final int vtoolbarCollapsingTextSize = 2130971188;
    public static final int vtoolbarCurThemeId = 2130971189;
    public static final int vtoolbarDividerColorResId = 2130971190;
    public static final int vtoolbarExpandedHeight = 2130971191;
    public static final int vtoolbarExpandedTextSize = 2130971192;
    public static final int vtoolbarHeightType = 2130971193;
}
