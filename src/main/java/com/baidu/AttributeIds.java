package com.baidu;

/**
 * Attribute resource ids. All but coordinatorLayoutStyle are compile-time constants, so other
 * classes inline their values when compiled.
 */
public final class AttributeIds {

    /**
     * Assigned in the static block, so this is not a constant variable: callers read it at run
     * time and it is never inlined.
     */
    public static final int coordinatorLayoutStyle;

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
        coordinatorLayoutStyle = 2130969109;
    }
}
