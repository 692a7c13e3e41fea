/*
 * Plain holder for one logo-menu entry: the menu function it triggers, its listener, its icon
 * bitmap and its position. Fields are public and also reachable through final getters and setters,
 * none of which check values, so null and any index are stored as given.
 */
package com.baidu;

import android.graphics.Bitmap;

import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuFunction;

public final class LogoMenuItem
{
    public MenuFunction function;
    public CandDistributeIcon listener;
    public Bitmap icon;
    public int index;
    
    public final void setIndex(final int index) {
        this.index = index;
    }
    
    public final void setFunction(final MenuFunction function) {
        this.function = function;
    }
    
    public final void setIcon(final Bitmap icon) {
        this.icon = icon;
    }
    
    public final void setListener(final CandDistributeIcon listener) {
        this.listener = listener;
    }
    
    public final Bitmap getIcon() {
        return this.icon;
    }
    
    public final CandDistributeIcon getListener() {
        return this.listener;
    }
    
    public final int getIndex() {
        return this.index;
    }
    
    public final MenuFunction getFunction() {
        return this.function;
    }
}
