package com.baidu;

/**
 * The settings that every parameter builder carries: how its result renders and whether it
 * refreshes itself when the theme or font changes.
 */
public class ParamsConfig {
    /** The render type flags of the result (0: the default rendering). */
    public int renderType;
    /** Whether the result follows theme and font changes by itself. */
    public boolean autoRefresh;
}
