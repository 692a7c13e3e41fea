/*
 * Chainable steps for a drawable request: each method returns this same builder, and both
 * convenience methods end in transform, which passes the built Transformation2 to setTransition.
 */
package com.baidu;

import android.graphics.drawable.Drawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class DrawableRequestBuilder extends TransitionBuilder<DrawableRequestBuilder, Drawable> {
    public DrawableRequestBuilder transform(Transformation2 transformation) {
        AppMethodBeat.i(17866);
        setTransition(transformation);
        DrawableRequestBuilder builder = this;
        AppMethodBeat.o(17866);
        return builder;
    }

    public DrawableRequestBuilder useDefaultTransform() {
        AppMethodBeat.i(17858);
        // Default options go through transformWith, so all three methods end in one setTransition
        // call.
        DrawableRequestBuilder builder = this.transformWith(new Transformation2.DefaultOptions());
        AppMethodBeat.o(17858);
        return builder;
    }

    public DrawableRequestBuilder transformWith(Transformation2.DefaultOptions options) {
        AppMethodBeat.i(17869);
        DrawableRequestBuilder builder = this.transform(options.build());
        AppMethodBeat.o(17869);
        return builder;
    }
}
