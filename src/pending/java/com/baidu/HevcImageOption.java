/*
 * Layout item holding an image path, a quality defaulting to 1 and a tag defaulting to
 * "HEVCImage", all settable. The path starts null. layoutFor pairs this option with the given rect
 * in a new FormAnimConfig on each call, so later setter changes affect drawables created
 * afterwards.
 */
package com.baidu;

import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class HevcImageOption extends AbstractLayoutItem {
    public String path;
    public int quality = 1;
    public String tag = "HEVCImage";

    public HevcImageOption(String str) {
        super(str);
    }

    @Override
    public DrawableItem layoutFor(Rect rect) {
        AppMethodBeat.i(60797);
        FormAnimConfig formAnimConfig = new FormAnimConfig(this, rect);
        AppMethodBeat.o(60797);
        return formAnimConfig;
    }

    public void setQuality(int i) {
        this.quality = i;
    }

    public void setTag(String str) {
        this.tag = str;
    }

    public int getQuality() {
        return this.quality;
    }

    public String getPath() {
        return this.path;
    }

    public String getTag() {
        return this.tag;
    }

    public void setPath(String str) {
        this.path = str;
    }
}
