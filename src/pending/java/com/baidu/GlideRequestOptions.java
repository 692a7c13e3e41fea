/*
 * Subclasses ex9 to narrow return types. Every override calls the matching superclass method and
 * returns the result cast to GlideRequestOptions, so chained option calls keep this type without
 * casts at the call site. A superclass result of any other class would make the cast throw
 * ClassCastException. Each body is bracketed by AppMethodBeat.i and o with one shared id, with o
 * on the single exit path.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class GlideRequestOptions extends ex9
        implements Cloneable {

    @Override
    public GlideRequestOptions J() {
        AppMethodBeat.i(58020);
        // super.J() runs for its effect only, and returning this keeps the caller on this
        // instance.
        super.J();
        GlideRequestOptions locked = this;
        AppMethodBeat.o(58020);
        return locked;
    }

    @Override
    public GlideRequestOptions K() {
        AppMethodBeat.i(57930);
        // The superclass decides whether this object or a new one comes back, and the cast only
        // narrows it.
        GlideRequestOptions cloned = (GlideRequestOptions) super.K();
        AppMethodBeat.o(57930);
        return cloned;
    }

    @Override
    public GlideRequestOptions L() {
        AppMethodBeat.i(57951);
        GlideRequestOptions options = (GlideRequestOptions) super.L();
        AppMethodBeat.o(57951);
        return options;
    }

    @Override
    public GlideRequestOptions M() {
        AppMethodBeat.i(57940);
        GlideRequestOptions options = (GlideRequestOptions) super.M();
        AppMethodBeat.o(57940);
        return options;
    }

    /**
     * c(int) and c() are separate overloads, picked at compile time by the argument list.
     */
    @Override
    public GlideRequestOptions c(int value) {
        AppMethodBeat.i(57843);
        GlideRequestOptions options = (GlideRequestOptions) super.c(value);
        AppMethodBeat.o(57843);
        return options;
    }

    /**
     * The class also declares Cloneable, which Object.clone requires, and the cast gives callers a
     * copy of this type.
     */
    @Override
    public GlideRequestOptions clone() {
        AppMethodBeat.i(57883);
        GlideRequestOptions copy = (GlideRequestOptions) super.clone();
        AppMethodBeat.o(57883);
        return copy;
    }

    @Override
    public GlideRequestOptions b(boolean skip) {
        AppMethodBeat.i(57818);
        GlideRequestOptions options = (GlideRequestOptions) super.b(skip);
        AppMethodBeat.o(57818);
        return options;
    }

    @Override
    public GlideRequestOptions c() {
        AppMethodBeat.i(57917);
        GlideRequestOptions options = (GlideRequestOptions) super.c();
        AppMethodBeat.o(57917);
        return options;
    }

    @Override
    public GlideRequestOptions b(Drawable drawable) {
        AppMethodBeat.i(57837);
        GlideRequestOptions options = (GlideRequestOptions) super.b(drawable);
        AppMethodBeat.o(57837);
        return options;
    }

    /**
     * Overloads of a are resolved by argument type at compile time, so a(1) binds to a(int) and
     * a(1, 2) binds to a(int, int).
     */
    @Override
    public GlideRequestOptions a(float sizeMultiplier) {
        AppMethodBeat.i(57806);
        GlideRequestOptions options = (GlideRequestOptions) super.a(sizeMultiplier);
        AppMethodBeat.o(57806);
        return options;
    }

    @Override
    public GlideRequestOptions a(tq9 strategy) {
        AppMethodBeat.i(57828);
        GlideRequestOptions options = (GlideRequestOptions) super.a(strategy);
        AppMethodBeat.o(57828);
        return options;
    }

    /**
     * Takes Glide's Priority enum and forwards it to super.a unchanged.
     */
    @Override
    public GlideRequestOptions a(Priority priority) {
        AppMethodBeat.i(57835);
        GlideRequestOptions options = (GlideRequestOptions) super.a(priority);
        AppMethodBeat.o(57835);
        return options;
    }

    @Override
    public GlideRequestOptions a(Drawable drawable) {
        AppMethodBeat.i(57855);
        GlideRequestOptions options = (GlideRequestOptions) super.a(drawable);
        AppMethodBeat.o(57855);
        return options;
    }

    @Override
    public GlideRequestOptions a(int resourceId) {
        AppMethodBeat.i(57861);
        GlideRequestOptions options = (GlideRequestOptions) super.a(resourceId);
        AppMethodBeat.o(57861);
        return options;
    }

    @Override
    public GlideRequestOptions a(boolean flag) {
        AppMethodBeat.i(57868);
        GlideRequestOptions options = (GlideRequestOptions) super.a(flag);
        AppMethodBeat.o(57868);
        return options;
    }

    /**
     * Width and height go to super.a in that order.
     */
    @Override
    public GlideRequestOptions a(int width, int height) {
        AppMethodBeat.i(57872);
        GlideRequestOptions options = (GlideRequestOptions) super.a(width, height);
        AppMethodBeat.o(57872);
        return options;
    }

    @Override
    public GlideRequestOptions a(mp9 signature) {
        AppMethodBeat.i(57880);
        GlideRequestOptions options = (GlideRequestOptions) super.a(signature);
        AppMethodBeat.o(57880);
        return options;
    }

    /**
     * Y ties the value's type to the option's type argument, so a mismatched pair fails to
     * compile.
     */
    @Override
    public <Y> GlideRequestOptions a(
        op9<Y> option, Y optionValue) {
        AppMethodBeat.i(57887);
        GlideRequestOptions options = (GlideRequestOptions) super.a(option, optionValue);
        AppMethodBeat.o(57887);
        return options;
    }

    /**
     * Accepts any Class, because the wildcard puts no limit on its type.
     */
    @Override
    public GlideRequestOptions a(Class<?> clazz) {
        AppMethodBeat.i(57889);
        GlideRequestOptions options = (GlideRequestOptions) super.a(clazz);
        AppMethodBeat.o(57889);
        return options;
    }

    /**
     * Takes Glide's DecodeFormat and forwards it as is.
     */
    @Override
    public GlideRequestOptions a(DecodeFormat format) {
        AppMethodBeat.i(57910);
        GlideRequestOptions options = (GlideRequestOptions) super.a(format);
        AppMethodBeat.o(57910);
        return options;
    }

    @Override
    public GlideRequestOptions a(DownsampleStrategy strategy) {
        AppMethodBeat.i(57921);
        GlideRequestOptions options = (GlideRequestOptions) super.a(strategy);
        AppMethodBeat.o(57921);
        return options;
    }

    @Override
    public GlideRequestOptions a(sp9<Bitmap> transformation) {
        AppMethodBeat.i(57968);
        GlideRequestOptions options = (GlideRequestOptions) super.a(transformation);
        AppMethodBeat.o(57968);
        return options;
    }

    /**
     * The wildcard accepts yw9 with any type argument.
     */
    @Override
    public GlideRequestOptions a(yw9<?> other) {
        AppMethodBeat.i(58016);
        GlideRequestOptions options = (GlideRequestOptions) super.a(other);
        AppMethodBeat.o(58016);
        return options;
    }

    /**
     * The no-argument a is its own override, separate from the one-argument forms.
     */
    @Override
    public GlideRequestOptions a() {
        AppMethodBeat.i(58024);
        GlideRequestOptions options = (GlideRequestOptions) super.a();
        AppMethodBeat.o(58024);
        return options;
    }

    @Deprecated
    @SafeVarargs
    @Override
    public final GlideRequestOptions b(sp9<Bitmap>... transformations) {
        AppMethodBeat.i(57980);
        GlideRequestOptions options = (GlideRequestOptions) super.b(transformations);
        AppMethodBeat.o(57980);
        return options;
    }
}
