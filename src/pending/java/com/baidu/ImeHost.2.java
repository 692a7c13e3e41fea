package com.baidu;

/**
 * Members of ImeHost that need pending types; they join ImeHost when these come into the build.
 */
public interface ImeHost {
    /** Layout of the keyboard window, which popups anchor to. */
    LayoutSettings getLayoutSettings();
}
