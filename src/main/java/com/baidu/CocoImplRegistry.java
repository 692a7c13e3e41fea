package com.baidu;

/**
 * Binds the screen's viewport module: ViewportInfo is served by ViewportInfoImpl (the keyboard's
 * density, split-screen mode and docked inset).
 */
public class CocoImplRegistry {
    public static void register() {
        ClassRegistry.register(ViewportInfo.class, ViewportInfoImpl.class);
    }
}
