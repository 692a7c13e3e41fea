/*
 * Wraps a Lottie ShapeStroke as drawable content. The constructor hands the stroke's values to the
 * superclass and keeps its opacity animation, passing it into this object's and the layer's a
 * methods. The drawing override returns early for hidden strokes; otherwise it sets the current
 * opacity value and any color filter on the inherited i before the superclass runs. The property
 * override sends one key to the opacity animation and uses another to replace the color-filter
 * animation.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import com.airbnb.lottie.model.content.ShapeStroke;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ShapeStrokeContent extends wu {
    public qv<ColorFilter, ColorFilter> colorFilterAnimation;
    public final px layer;
    public final String strokeName;
    public final boolean hidden;
    public final qv<Integer, Integer> opacityAnimation;

    public ShapeStrokeContent(hu_2 lottieDrawable, px layer2, ShapeStroke stroke) {
        super(lottieDrawable, layer2, stroke.a().g(), stroke.d().g(), stroke.f(), stroke.h(), stroke.i(), stroke.e(), stroke.c());
        AppMethodBeat.i(43027);
        this.layer = layer2;
        this.strokeName = stroke.g();
        this.hidden = stroke.j();
        this.opacityAnimation = stroke.b().a();
        this.opacityAnimation.a(this);
        layer2.a(this.opacityAnimation);
        AppMethodBeat.o(43027);
    }

    @Override
    public void a(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        AppMethodBeat.i(43039);
        // Hidden strokes return before touching the inherited i or calling the superclass.
        if (this.hidden) {
            AppMethodBeat.o(43039);
            return;
        }
        this.i.setColor(((rv) this.opacityAnimation).j());
        if (this.colorFilterAnimation != null) {
            this.i.setColorFilter(this.colorFilterAnimation.g());
        }
        super.a(canvas, parentMatrix, parentAlpha);
        AppMethodBeat.o(43039);
    }

    @Override
    public String getName() {
        return this.strokeName;
    }

    @Override
    public <T> void a(T property, zz<T> callback) {
        AppMethodBeat.i(43054);
        super.a(property, callback);
        if (property == mu.b) {
            this.opacityAnimation.a((zz<Integer>) callback);
        } else if (property == mu.C) {
            // The old color-filter animation is passed to layer.b before being replaced. A null
            // callback leaves colorFilterAnimation null, so later draws set no color filter.
            if (this.colorFilterAnimation != null) {
                this.layer.b(this.colorFilterAnimation);
            }
            if (callback == null) {
                this.colorFilterAnimation = null;
            } else {
                this.colorFilterAnimation = new fw<>((zz<ColorFilter>) callback);
                this.colorFilterAnimation.a(this);
                this.layer.a(this.colorFilterAnimation);
            }
        }
        AppMethodBeat.o(43054);
    }
}
