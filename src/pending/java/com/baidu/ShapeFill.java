/*
 * Holds the fixed settings of a fill shape: name, enabled flag, fill type, animated color and
 * opacity, and hidden flag. createContent makes a FillContent bound to a drawable and layer that
 * takes this object as its source.
 */
package com.baidu;

import com.airbnb.lottie.LottieDrawable;

import android.graphics.Path;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ShapeFill implements ShapeContent {
    public final IntegerKeyframeAnimation color;
    public final boolean fillEnabled;
    public final Path.FillType fillType;
    public final boolean hidden;
    public final String name;
    public final OpacityKeyframeAnimation opacity;

    public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType, IntegerKeyframeAnimation color, OpacityKeyframeAnimation opacity, boolean hidden) {
        this.name = name;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.hidden = hidden;
    }

    public IntegerKeyframeAnimation getColor() {
        return this.color;
    }

    public Path.FillType getFillType() {
        return this.fillType;
    }

    public String getName() {
        return this.name;
    }

    public OpacityKeyframeAnimation getOpacity() {
        return this.opacity;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(46330);
        // Only fillEnabled goes into the text; color gets an empty label and the other fields are
        // left out.
        String str = "ShapeFill{color=, fillEnabled=" + this.fillEnabled + '}';
        AppMethodBeat.o(46330);
        return str;
    }

    @Override
    public ItemNode createContent(LottieDrawable lottieDrawable, AnimationLayerBase animationLayerBase) {
        AppMethodBeat.i(46325);
        // A new FillContent is made on every call and nothing is cached, so each drawable and
        // layer gets its own content sharing this ShapeFill.
        FillContent fillContent = new FillContent(lottieDrawable, animationLayerBase, this);
        AppMethodBeat.o(46325);
        return fillContent;
    }
}
