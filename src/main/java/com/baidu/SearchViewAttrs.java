/*
 * Integer constants for the attributes a search view takes, in groups by prefix: the clear icon,
 * the search2 variant, the search bar's icons, images and paddings, and style references. Each is
 * a static final int set from a literal, so the compiler copies the value into every class that
 * reads it. A changed value takes effect in those callers only after they are recompiled.
 */
package com.baidu;

public final class SearchViewAttrs {
    /**
     * The four clear-icon entries hold consecutive values in the order of their names, and the
     * whole list ascends in the same order as its names.
     */
    public static final int clearIcon = 2130969003;
    public static final int clearIconPaddingEnd = 2130969004;
    public static final int clearIconPaddingStart = 2130969005;
    public static final int clearImg = 2130969006;
    public static final int forceDisableGlobalTheme = 2130969508;
    public static final int isUseLandStyleWhenOrientationLand = 2130969690;
    public static final int optimizeBlurEnable = 2130970129;
    public static final int queryHint = 2130970271;
    public static final int rightButtonLineColor = 2130970306;
    public static final int rightButtonMarginStart = 2130970307;
    /**
     * The six search2 entries run consecutively from 2130970403 to 2130970408; they sort before
     * the searchB names because a digit comes before a letter.
     */
    public static final int search2BackImg = 2130970403;
    public static final int search2BackImgMarginStart = 2130970404;
    public static final int search2ContentMinHeight = 2130970405;
    public static final int search2EndFuncIcon = 2130970406;
    public static final int search2ResultBg = 2130970407;
    public static final int search2StartFuncIcon = 2130970408;
    public static final int searchBackImg = 2130970409;
    public static final int searchBackImgMarginEnd = 2130970410;
    public static final int searchBtnText = 2130970417;
    public static final int searchCompatType = 2130970419;
    public static final int searchContentBackground = 2130970420;
    public static final int searchContentLineColor = 2130970421;
    public static final int searchContentMinHeight = 2130970422;
    public static final int searchFirstIcon = 2130970424;
    public static final int searchFirstImg = 2130970425;
    public static final int searchFirstImgPaddingEnd = 2130970426;
    public static final int searchFirstImgPaddingStart = 2130970427;
    public static final int searchHint = 2130970428;
    public static final int searchIconMarginEnd = 2130970431;
    public static final int searchIconPaddingEnd = 2130970432;
    public static final int searchIconPaddingStart = 2130970433;
    public static final int searchImg = 2130970434;
    public static final int searchIndicatorIcon = 2130970435;
    public static final int searchResultBg = 2130970436;
    public static final int searchSecondIcon = 2130970437;
    public static final int searchSecondImg = 2130970438;
    public static final int searchSecondImgPaddingEnd = 2130970439;
    public static final int searchSecondImgPaddingStart = 2130970440;
    /**
     * The four style entries and searchViewType run consecutively from 2130970442 to 2130970447.
     */
    public static final int searchView2SearchButtonStyle = 2130970442;
    public static final int searchViewEditStyle = 2130970443;
    public static final int searchViewRightButtonStyle = 2130970444;
    public static final int searchViewStyle = 2130970445;
    public static final int searchViewStyle2 = 2130970446;
    public static final int searchViewType = 2130970447;
    public static final int showSearch2BackImg = 2130970504;
    public static final int vIsCardStyle = 2130970930;
}
