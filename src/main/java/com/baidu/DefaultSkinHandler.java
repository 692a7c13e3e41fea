package com.baidu;

/**
 * The handler that a skin's config load installs in the keymap settings
 * ({@code KeymapSettings.setHandler}) when the skin brings no handler of its own: the skin's
 * events then take the keyboard's default course.
 */
public class DefaultSkinHandler {
}
