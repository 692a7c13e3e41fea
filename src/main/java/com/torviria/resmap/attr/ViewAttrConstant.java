/*
 * Defines a bit mask of five flags saying in which display states a view's attributes may be
 * replaced, plus three static switches describing the current state. The createActiveMode
 * overloads build a mask from booleans, with flags they don't take set by default. isActive checks
 * a mask against the switches isNightMode, isFollowColor and isGlobalTheme.
 */
package com.torviria.resmap.attr;

public class ViewAttrConstant {

    //是否需要进行视图属性替换
    public static final int ATTR_BASE_ENABLE = 0x01;
    //护眼模式下是否需要进行视图属性替换
    public static final int ATTR_NIGHT_FOLLOW_ENABLE = 0x02;
    //酷黑模式是否需要进行视图属性替换
    public static final int ATTR_NIGHT_MODE_ENABLE = 0x04;
    //是否根据主题颜色进行视图属性替换
    public static final int ATTR_FOLLOW_COLOR_ENABLE = 0x08;
    //是否进行全局主题资源替换
    public static final int ATTR_GLOBAL_THEME_ENABLE = 0x10;
    /**
     * All five bits set, value 0x1F; isActive on this mask passes every check whatever the
     * switches hold.
     */
    public static final int ATTR_DEFAULT = ATTR_BASE_ENABLE | ATTR_NIGHT_FOLLOW_ENABLE | ATTR_NIGHT_MODE_ENABLE | ATTR_FOLLOW_COLOR_ENABLE | ATTR_GLOBAL_THEME_ENABLE;

    /**
     * Static switches shared by every caller of isActive; they are written from outside this
     * class.
     */
    public static boolean isNightMode;
    public static boolean isFollowColor;
    public static boolean isGlobalTheme;

    /**
     * Returns false as soon as the base bit is missing, then requires the bit of each switch that
     * is on. Example: with isNightMode and isFollowColor both true, mask 0x0B (base, night-follow,
     * follow-color) passes the first night check but fails the night-mode one because 0x04 is
     * absent.
     */
    public static boolean isActive(int activeModel) {
        if ((activeModel & ATTR_BASE_ENABLE) != ATTR_BASE_ENABLE) {
            return false;
        }
        //护眼模式下
        if (isNightMode && isFollowColor) {
            if ((activeModel & ATTR_NIGHT_FOLLOW_ENABLE) != ATTR_NIGHT_FOLLOW_ENABLE) {
                return false;
            }
        }
        //酷黑模式下
        if (isNightMode) {
            if ((activeModel & ATTR_NIGHT_MODE_ENABLE) != ATTR_NIGHT_MODE_ENABLE) {
                return false;
            }
        }
        //开启跟随主题色
        if (isFollowColor) {
            if ((activeModel & ATTR_FOLLOW_COLOR_ENABLE) != ATTR_FOLLOW_COLOR_ENABLE) {
                return false;
            }
        }
        //开启全局资源替换
        if (isGlobalTheme) {
            if ((activeModel & ATTR_GLOBAL_THEME_ENABLE) != ATTR_GLOBAL_THEME_ENABLE) {
                return false;
            }
        }

        return true;
    }

    public static int createActiveMode(boolean baseEnable) {
        return createActiveMode(baseEnable, true, true, true, true);
    }

    public static int createActiveMode(boolean baseEnable, boolean nightFollowEnable) {
        return createActiveMode(baseEnable, nightFollowEnable, true, true, true);
    }

    /**
     * Unlike the one- and two-argument forms, this overload and the four-argument one always set
     * the base bit.
     */
    public static int createActiveMode(boolean nightFollowEnable, boolean nightModeEnable, boolean followColorEnable) {
        return createActiveMode(true, nightFollowEnable, nightModeEnable, followColorEnable, true);
    }

    public static int createActiveMode(boolean nightFollowEnable, boolean nightModeEnable, boolean followColorEnable, boolean globalThemeEnable) {
        return createActiveMode(true, nightFollowEnable, nightModeEnable, followColorEnable, globalThemeEnable);
    }

    /**
     * Ors each enabled flag into the mask; all false yields 0, which isActive rejects at its first
     * check.
     */
    public static int createActiveMode(boolean baseEnable, boolean nightFollowEnable, boolean nightModeEnable, boolean followColorEnable, boolean globalThemeEnable) {
        int mode = 0;
        if (baseEnable) {
            mode |= ATTR_BASE_ENABLE;
        }
        if (nightFollowEnable) {
            mode |= ATTR_NIGHT_FOLLOW_ENABLE;
        }

        if (nightModeEnable) {
            mode |= ATTR_NIGHT_MODE_ENABLE;
        }

        if (followColorEnable) {
            mode |= ATTR_FOLLOW_COLOR_ENABLE;
        }

        if (globalThemeEnable) {
            mode |= ATTR_GLOBAL_THEME_ENABLE;
        }
        return mode;
    }
}
