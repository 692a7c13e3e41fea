package com.baidu;

/**
 * A drawable item of the keyboard scene (the animated layers in front of and behind the
 * keyboard). The skin's key-event check (SkinLoadListener.handleKeyEvent) tells these apart from
 * the other drawable items: they take no key events while the keyboard is in mode 2 or a theme is
 * being installed, whatever keymap is pending.
 */
public interface SceneDrawableItem extends DrawableItem {
}
