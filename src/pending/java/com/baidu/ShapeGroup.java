/*
 * Describes a named, optionally hidden group of shape contents for a Lottie animation;
 * createContent turns it into a ShapeContent3 tied to the given drawable and layer, and toString
 * lists the name and shapes.
 */
package com.baidu;

import com.airbnb.lottie.LottieDrawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Arrays;
import java.util.List;

public class ShapeGroup implements ShapeContent {
    public final String name;
    public final List<ShapeContent> shapes;
    public final boolean hidden;

    public ShapeGroup(String str, List<ShapeContent> list, boolean z) {
        this.name = str;
        // Keeps the caller's list itself, so later changes to that list show through getShapes.
        this.shapes = list;
        this.hidden = z;
    }

    public List<ShapeContent> getShapes() {
        return this.shapes;
    }

    public String getName() {
        return this.name;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    @Override
    public ItemNode createContent(LottieDrawable lottieDrawable, AnimationLayerBase animationLayerBase) {
        AppMethodBeat.i(46603);
        ShapeContent3 shapeContent3 = new ShapeContent3(lottieDrawable, animationLayerBase, this);
        AppMethodBeat.o(46603);
        return shapeContent3;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(46614);
        // Calls toArray on shapes, so a null list makes toString throw NullPointerException.
        String str = "ShapeGroup{name='" + this.name + "' Shapes: " + Arrays.toString(this.shapes.toArray()) + '}';
        AppMethodBeat.o(46614);
        return str;
    }
}
