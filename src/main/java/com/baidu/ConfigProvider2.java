package com.baidu;

import java.util.List;

/**
 * The international keyboards' settings as the keyboard side keeps them: which keyboards exist
 * and are on, the key layout of each, the active one, and the keyboards in the quick-switch
 * slots; and whether the screen is in portrait.
 */
public interface ConfigProvider2 {
    boolean isPortrait();

    /** The names of all keyboards, in order. */
    List<String> getKeyboardNames();

    boolean isEnabled(String keyboardName);

    /** The key layout name of a keyboard. */
    String getLayoutName(String keyboardName);

    /** Sets a keyboard's key layout and whether the keyboard is on. */
    void setLayout(String keyboardName, String layoutName, boolean enabled);

    void setKeyLayout(String keyboardName, String layoutName);

    /** Makes a keyboard the active one. */
    void activate(String keyboardName);

    /** Puts a keyboard into a quick-switch slot. */
    void setSlot(int slot, String keyboardName);
}
