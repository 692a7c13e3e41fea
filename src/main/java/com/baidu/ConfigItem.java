package com.baidu;

import org.antlr.v4.runtime.atn.ATNState;

/**
 * List item carrying a config node and its expanded state; getStateType reports 2.
 */
public final class ConfigItem extends ATNState {
    public TypeSevenNode config;
    public boolean expanded;

    @Override
    public int getStateType() {
        return 2;
    }
}
