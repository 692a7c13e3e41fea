/*
 * Immutable shape-content model with a title, two float animations, a transform and a boolean
 * flag. createController turns it into a PlaneController bound to the given drawable and layer.
 */
package com.baidu;

import com.airbnb.lottie.LottieDrawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SearchItem implements ShapeContent {
    public final String title;
    public final FloatAnimation first;
    public final FloatAnimation second;
    public final AnimatableTransform options;
    public final boolean enabled;

    /**
     * Arguments map to fields by position: name to title, fillOpacity to first, color to second,
     * and hide to enabled, so isEnabled returns the hide value unchanged.
     */
    public SearchItem(String name, FloatAnimation fillOpacity, FloatAnimation color, AnimatableTransform options, boolean hide) {
        this.title = name;
        this.first = fillOpacity;
        this.second = color;
        this.options = options;
        this.enabled = hide;
    }

    public FloatAnimation getFirst() {
        return first;
    }

    public String getTitle() {
        return title;
    }

    public FloatAnimation getSecond() {
        return second;
    }

    public AnimatableTransform getOptions() {
        return options;
    }

    public boolean isEnabled() {
        return enabled;
    }


    @Override
    public ItemNode createController(LottieDrawable drawable, AnimationLayerBase layer) {
        AppMethodBeat.i(50985);
        // Each call builds a new controller that is handed this model.
        PlaneController result = new PlaneController(drawable, layer, this);
        AppMethodBeat.o(50985);
        return result;
    }
}
