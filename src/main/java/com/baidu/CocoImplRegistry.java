package com.baidu;

import com.baidu.input.ime.editor.popupdelegate.logomenu.db.LogoMenuDbV2Impl;

/**
 * Binds the screen's viewport module: ViewportInfo is served by ViewportInfoImpl (the keyboard's
 * density, split-screen mode and docked inset); and the logo menu's exposure records
 * (LogoMenuDbV2Impl), which limit how often a menu activity shows.
 */
public class CocoImplRegistry {
    public static void register() {
        ClassRegistry.register(ViewportInfo.class, ViewportInfoImpl.class);
        ClassRegistry.register(LogoMenuEvent.class, LogoMenuDbV2Impl.class);
    }
}
