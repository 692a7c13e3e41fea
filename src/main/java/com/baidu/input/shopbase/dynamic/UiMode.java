package com.baidu.input.shopbase.dynamic;

/**
 * How the shop's dynamic pages are coloured: always light, always dark, or light or dark after
 * the system's night mode.
 */
public enum UiMode {
    Light,
    Dark,
    LightOrDark
}
