/*
 * Defines a flat table of int identifiers for dialog, list item and layout settings, used as named
 * values with no behaviour of their own. Most fields take a literal and so are compile-time
 * constants that readers compile in. Two fields are assigned in the static initializer instead, so
 * readers fetch them from this class at run time.
 */
package com.baidu;

/**
 * The class is final and declares no constructor, so it keeps Java's default public one; an
 * instance carries no state, and every member is read through the class name.
 */
public final class AttrIds2
{
    /**
     * Each field set from a literal is a compile-time constant: its value is copied into each
     * class that reads it, so a changed number reaches a reader only after that reader is
     * recompiled too.
     */
    public static final int allowStacking = 2130968729;
    public static final int bottomBackground = 2130968861;
    public static final int buttonIconDimen = 2130968928;
    public static final int dialogBackground = 2130969168;
    /**
     * Declaration order does not follow the values: centerBackground (2130968954) comes after
     * dialogBackground (2130969168), so code that needs the numbers sorted must sort them itself.
     */
    public static final int centerBackground = 2130968954;
    public static final int customStyle = 2130969149;
    public static final int dialogWidth = 2130969273;
    public static final int frameworkDialogTitleLayout = 2130969514;
    public static final int listItemLayout = 2130969938;
    public static final int listLayout = 2130969939;
    public static final int dialogBottomMargin = 2130969170;
    public static final int dialogBottomBoundsHeight = 2130969169;
    public static final int dialogCheckboxBottomPadding = 2130969182;
    public static final int dialogCheckboxStartPadding = 2130969183;
    public static final int dialogCheckboxTopPadding = 2130969184;
    public static final int dialogContentBottomPadding = 2130969185;
    public static final int dialogContentBottomPaddingNoButton = 2130969186;
    public static final int dialogContentEndMargin = 2130969187;
    /**
     * In groups such as dialogContent* and dialogButtonPanel*, the values rise with the
     * alphabetical order of the names, not with declaration order: dialogContentStartMargin is
     * 2130969189 and is declared before dialogContentEndPadding at 2130969188.
     */
    public static final int dialogContentStartMargin = 2130969189;
    public static final int dialogContentEndPadding = 2130969188;
    public static final int dialogContentStartPadding = 2130969190;
    public static final int dialogButtonDividerColor = 2130969171;
    public static final int dialogButtonDividerWidth = 2130969172;
    public static final int dialogButtonPanelBottomMargin = 2130969173;
    public static final int dialogButtonPanelButtonEndMargin = 2130969174;
    public static final int dialogButtonPanelButtonMarkStartMargin = 2130969175;
    public static final int dialogButtonPanelButtonStartMargin = 2130969176;
    public static final int dialogButtonPanelDivider = 2130969177;
    public static final int dialogButtonPanelEndMargin = 2130969178;
    public static final int dialogButtonPanelStartMargin = 2130969179;
    public static final int dialogButtonPanelTopMargin = 2130969180;
    public static final int dialogButtonPanelTopStub = 2130969181;
    public static final int dialogContentTopPadding = 2130969191;
    public static final int dialogContentTopPaddingNoTitle = 2130969192;
    public static final int dialogDescriptionStyle = 2130969194;
    public static final int dialogDescriptionTextColor = 2130969195;
    public static final int dialogEndMargin = 2130969199;
    public static final int dialogDividerColor = 2130969196;
    public static final int dialogDividerHeight = 2130969197;
    public static final int dialogElevation = 2130969198;
    public static final int dialogIconStyle = 2130969201;
    public static final int dialogListItemBottomPadding = 2130969203;
    public static final int dialogListItemDividerBackground = 2130969204;
    public static final int dialogListItemEndPadding = 2130969205;
    public static final int dialogListItemIconContainerPadding = 2130969206;
    public static final int dialogListItemIconContainerSize = 2130969207;
    public static final int dialogListItemIconSize = 2130969208;
    public static final int dialogListItemMultiChoiceMinHeight = 2130969209;
    public static final int dialogListItemMultiMinHeight = 2130969210;
    public static final int dialogListItemMultiRadioPadding = 2130969211;
    public static final int dialogListItemSingleChoiceMinHeight = 2130969212;
    public static final int dialogListItemSingleIconMinHeight = 2130969213;
    public static final int dialogListItemSingleMinHeight = 2130969214;
    public static final int dialogListItemStartPadding = 2130969215;
    public static final int dialogListItemTopPadding = 2130969216;
    public static final int dialogListMainItem = 2130969217;
    public static final int dialogListMainItemTextColor = 2130969218;
    public static final int dialogListSubItem = 2130969219;
    public static final int dialogListSubItemTextColor = 2130969220;
    /**
     * dialogMessageStyle (2130969247) is declared ahead of the dialogLoading and other
     * dialogMessage fields, yet by value it sits between dialogMessageProgressTopMargin
     * (2130969246) and dialogMessageTextColor (2130969248).
     */
    public static final int dialogMessageStyle = 2130969247;
    public static final int dialogLoadingBottomPaddingNoButton = 2130969221;
    public static final int dialogLoadingTopPaddingNoTitle = 2130969222;
    public static final int dialogMessageBottomPaddingNoTitle = 2130969224;
    public static final int dialogMessageCheckboxStyle = 2130969225;
    public static final int dialogMessageCheckboxTextColor = 2130969226;
    public static final int dialogMessageCheckboxTextColorRom15 = 2130969227;
    public static final int dialogMessageDescriptionStyle = 2130969228;
    public static final int dialogMessageDescriptionTextColor = 2130969229;
    public static final int dialogMessageIconSize = 2130969230;
    public static final int dialogMessageIconTextColor = 2130969231;
    public static final int dialogMessageIconTextStyle = 2130969232;
    public static final int dialogMessageLoadingPaddingBottom = 2130969233;
    public static final int dialogMessageLoadingPaddingTop = 2130969234;
    public static final int dialogMessageLoadingTextColor = 2130969235;
    public static final int dialogMessageLoadingTextStyle = 2130969236;
    public static final int dialogMessagePaddingTop = 2130969237;
    public static final int dialogMessageProgressBarHeight = 2130969238;
    public static final int dialogMessageProgressBottomMargin = 2130969239;
    public static final int dialogMessageProgressMainTextStyle = 2130969240;
    public static final int dialogMessageProgressNumStyle = 2130969241;
    public static final int dialogMessageProgressNumTextColor = 2130969242;
    public static final int dialogMessageProgressPercentStyle = 2130969243;
    public static final int dialogMessageProgressPercentTextColor = 2130969244;
    public static final int dialogMessageProgressStyle = 2130969245;
    public static final int dialogMessageProgressTopMargin = 2130969246;
    public static final int dialogMessageTextColor = 2130969248;
    public static final int dialogMessageTopPaddingNoTitle = 2130969249;
    public static final int dialogMessageTransportStyle = 2130969250;
    public static final int dialogMessageTransportTextColor = 2130969251;
    public static final int dialogMessageVigourStyle = 2130969252;
    public static final int dialogMessageVigourTopPaddingNoTitle = 2130969253;
    public static final int dialogScrollableBottomPadding = 2130969256;
    public static final int dialogScrollableTopPadding = 2130969257;
    public static final int dialogStartMargin = 2130969258;
    /**
     * dialogTitleBottomMarginNoContentWithIcon (2130969263) is declared before
     * dialogTitleBottomMargin (2130969261) and dialogTitleBottomMarginNoContent (2130969262).
     */
    public static final int dialogTitleBottomMarginNoContentWithIcon = 2130969263;
    public static final int dialogTitleBottomMargin = 2130969261;
    public static final int dialogTitleBottomMarginNoContent = 2130969262;
    public static final int dialogTitleEndMargin = 2130969264;
    public static final int dialogTitleMinHeight = 2130969265;
    public static final int dialogTitleStartMargin = 2130969266;
    public static final int dialogTitleStyle = 2130969267;
    public static final int dialogTitleTextColor = 2130969268;
    public static final int dialogTitleTopMargin = 2130969269;
    public static final int dialogTopBoundsHeight = 2130969270;
    public static final int dialogTopMargin = 2130969271;
    public static final int dialogVigourItemDividerHeight = 2130969272;
    public static final int paddingBottomNoButtons = 2130970151;
    public static final int paddingTopNoTitle = 2130970160;
    public static final int showTitle = 2130970507;
    public static final int singleChoiceItemLayout = 2130970516;
    public static final int titleBackground = 2130970809;
    public static final int vigourCheckBoxMessageLayout = 2130971052;
    /**
     * The multi* fields come after vigourCheckBoxMessageLayout (2130971052), though their values,
     * 2130970088 to 2130970090, are lower.
     */
    public static final int multiChoiceItemLayout = 2130970088;
    public static final int multiListItemLayout = 2130970089;
    public static final int multiTypeListItemLayout = 2130970090;
    public static final int vigourContentLayout = 2130971053;
    public static final int vigourDescriptionMessageLayout = 2130971054;
    public static final int vigourIconMessageLayout = 2130971055;
    public static final int vigourLoadingLayout = 2130971056;
    public static final int vigourMessageLayout1 = 2130971057;
    public static final int vigourMessageLayout2 = 2130971058;
    public static final int vigourMessageLayout3 = 2130971059;
    public static final int vigourProgressLayout = 2130971060;
    public static final int vigourTransportMessageLayout = 2130971061;
    /**
     * alertDialogStyle and alertDialogTheme are blank finals set in the static initializer, so
     * they are not compile-time constants: they are not copied into readers, cannot serve as
     * switch case labels, and reading one triggers this class's initialization.
     */
    public static final int alertDialogStyle;
    public static final int alertDialogTheme;
    /**
     * VDialogButton1Style to VDialogButton3Style take the consecutive values 2130968654,
     * 2130968655 and 2130968656; although declared after the blank finals, they are literal
     * constants and do not depend on the static initializer.
     */
    public static final int VDialogButton1Style = 2130968654;
    public static final int VDialogButton2Style = 2130968655;
    public static final int VDialogButton3Style = 2130968656;

    /**
     * Runs once when the class is first initialized; each blank final above must be assigned
     * exactly once here or compilation fails.
     */
    static
    {
        // A change to either number here reaches every reader without recompiling it, unlike the
        // literal fields above.
        alertDialogStyle = 2130968720;
        alertDialogTheme = 2130968721;
    }
}
