package com.baidu;

/**
 * List item carrying a config node and its expanded state; getType reports 2.
 */
public final class ConfigItem extends AtnState {
    public TypeSevenNode config;
    public boolean expanded;

    @Override
    public int getType() {
        return 2;
    }
}
