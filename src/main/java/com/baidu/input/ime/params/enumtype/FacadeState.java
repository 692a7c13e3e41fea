package com.baidu.input.ime.params.enumtype;

/** The state a skin facade (key, candidate, button) is drawn in. */
public enum FacadeState {
    NORMAL,
    PRESSED,
    DISABLED
}
