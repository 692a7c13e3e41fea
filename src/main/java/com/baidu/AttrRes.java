/*
 * Holds fixed integer identifiers under attribute-style names, plus one int array taken from the
 * generated styleable table of the R class in the com.baidu.input_vivo package.
 */
package com.baidu;

public final class AttrRes {
    /**
     * Each int field here is a compile-time constant, so the Java compiler copies its value into
     * every class that reads it; changing a value only takes effect in readers once they are
     * recompiled too.
     */
    public static final int alpha = 2130968731;
    public static final int fastScrollEnabled = 2130969431;
    public static final int fastScrollHorizontalThumbDrawable = 2130969432;
    public static final int fastScrollHorizontalTrackDrawable = 2130969433;
    public static final int fastScrollVerticalThumbDrawable = 2130969434;
    public static final int fastScrollVerticalTrackDrawable = 2130969435;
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
    public static final int layoutManager = 2130969831;
    public static final int recyclerViewStyle = 2130970289;
    public static final int reverseLayout = 2130970305;
    public static final int spanCount = 2130970536;
    public static final int stackFromEnd = 2130970609;
    public static final int ttcIndex = 2130970866;

    /** The AR module download bar's hint text, its colour and its size, in that order. */
    public static final int[] ARModuleProgressBar = com.baidu.input_vivo.R.styleable.ARModuleProgressBar;
}
