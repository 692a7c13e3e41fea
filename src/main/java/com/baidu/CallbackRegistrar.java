/*
 * Single-method interface: implementers receive a ShortcutBean through createShortcut.
 */
package com.baidu;

public interface CallbackRegistrar {
    void createShortcut(ShortcutBean shortcutBean);
}
