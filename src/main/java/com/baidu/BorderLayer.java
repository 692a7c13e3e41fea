/*
 * Layout item that builds a GifDrawableWrapper for a given rectangle. It also holds a level value
 * and an auto-start flag.
 */
package com.baidu;

import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class BorderLayer extends AbstractLayoutItem {
    public boolean enabled2 = true;
    public int level = 1;

    @Override
    public DrawableItem layoutFor(Rect rect) {
        AppMethodBeat.i(127853);
        GifDrawableWrapper gifDrawableWrapper = new GifDrawableWrapper(this, rect);
        gifDrawableWrapper.setAutoStart(this.enabled2);
        AppMethodBeat.o(127853);
        return gifDrawableWrapper;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setEnabled2(boolean enabled) {
        this.enabled2 = enabled;
    }

    public int getLevel() {
        return this.level;
    }

    public BorderLayer(String str) {
        super(str);
    }
}
