package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.io.File;

/**
 * Typed facade over GlideRequestBuilder. Every applyX or dontX method calls the base through super
 * and casts the result back. Every base override further down forwards to one of those typed
 * methods. This split is what keeps the two layers from calling each other forever. An applyX must
 * call super.x, never plain x, because x is overridden here to call applyX again.
 */
public class ImageRequestBuilder<TranscodeType> extends GlideRequestBuilder implements Cloneable {
    /**
     * All four arguments go to the base unchanged. This class declares no fields, so a copy made
     * by the base carries all of its state.
     */
    public ImageRequestBuilder(AppContext2 appContext2, xo9 requestManager, Class cls, Context context) {
        super(appContext2, requestManager, cls, context);
    }

    public ImageRequestBuilder<TranscodeType> applySizeMultiplier(float multiplier) {
        // Each body is bracketed by AppMethodBeat.i and AppMethodBeat.o with the same number,
        // 57003 here. Keep the numbers paired, and put no return between the two calls, since it
        // would skip the second one.
        AppMethodBeat.i(57003);
        // The cast holds only while the base method returns an ImageRequestBuilder, either this or
        // a copy of it. Any other object throws ClassCastException here. The same holds for every
        // cast in this class.
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.sizeMultiplier(multiplier);
        AppMethodBeat.o(57003);
        return builder;
    }

    /**
     * Sets the cache strategy through super.cacheStrategy; the cacheStrategy override below
     * forwards here.
     */
    public ImageRequestBuilder<TranscodeType> applyTransform(CacheStrategy cacheStrategy) {
        AppMethodBeat.i(57024);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.cacheStrategy(cacheStrategy);
        AppMethodBeat.o(57024);
        return builder;
    }

    public ImageRequestBuilder<TranscodeType> applyPriority(Priority priority) {
        AppMethodBeat.i(57028);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.priority(priority);
        AppMethodBeat.o(57028);
        return builder;
    }

    public ImageRequestBuilder<TranscodeType> applyErrorPlaceholder(Drawable drawable) {
        AppMethodBeat.i(57031);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.errorPlaceholder(drawable);
        AppMethodBeat.o(57031);
        return builder;
    }

    public ImageRequestBuilder<TranscodeType> applyThreshold(int i) {
        AppMethodBeat.i(57037);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.threshold(i);
        AppMethodBeat.o(57037);
        return builder;
    }

    public ImageRequestBuilder<TranscodeType> applyFlag(boolean enabled) {
        AppMethodBeat.i(57012);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.flag(enabled);
        AppMethodBeat.o(57012);
        return builder;
    }

    public ImageRequestBuilder<TranscodeType> applyErrorDrawable(Drawable drawable) {
        AppMethodBeat.i(57245);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.errorDrawable(drawable);
        AppMethodBeat.o(57245);
        return builder;
    }

    public ImageRequestBuilder<TranscodeType> applyPlaceholder(Drawable drawable) {
        AppMethodBeat.i(57052);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.placeholder(drawable);
        AppMethodBeat.o(57052);
        return builder;
    }

    public ImageRequestBuilder<TranscodeType> applyPlaceholderResId(int i) {
        AppMethodBeat.i(57059);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.placeholderResId(i);
        AppMethodBeat.o(57059);
        return builder;
    }

    public ImageRequestBuilder<TranscodeType> applyBooleanOption(boolean enabled) {
        AppMethodBeat.i(57067);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.booleanOption(enabled);
        AppMethodBeat.o(57067);
        return builder;
    }

    public ImageRequestBuilder<TranscodeType> applyOverrideSize(int width, int height) {
        AppMethodBeat.i(57075);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.overrideSize(width, height);
        AppMethodBeat.o(57075);
        return builder;
    }

    public ImageRequestBuilder<TranscodeType> applySignature(DigestUpdater key) {
        AppMethodBeat.i(57084);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.signature(key);
        AppMethodBeat.o(57084);
        return builder;
    }

    /**
     * Y ties the value's type to the option's. The raw optionValue override below loses that
     * check, so a mismatched pair passed there compiles and reaches super.optionValue.
     */
    public <Y> ImageRequestBuilder<TranscodeType> applyOptionValue(op9<Y> option, Y value) {
        AppMethodBeat.i(57092);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.optionValue(option, value);
        AppMethodBeat.o(57092);
        return builder;
    }

    public ImageRequestBuilder<TranscodeType> applyResourceClass(Class<?> cls) {
        AppMethodBeat.i(57099);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.resourceClass(cls);
        AppMethodBeat.o(57099);
        return builder;
    }

    public ImageRequestBuilder<TranscodeType> applyDownsample(DownsampleStrategy downsampleStrategy) {
        AppMethodBeat.i(57122);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.downsample(downsampleStrategy);
        AppMethodBeat.o(57122);
        return builder;
    }

    /**
     * The value super.autoClone() returns is dropped, so this always hands back this same
     * instance. The autoClone override below passes that instance on unchanged.
     */
    public ImageRequestBuilder<TranscodeType> autoCloneSelf() {
        AppMethodBeat.i(57185);
        super.autoClone();
        ImageRequestBuilder<TranscodeType> imageRequestBuilder = this;
        AppMethodBeat.o(57185);
        return imageRequestBuilder;
    }

    public ImageRequestBuilder<TranscodeType> dontTransition() {
        AppMethodBeat.i(57130);
        ImageRequestBuilder<TranscodeType> imageRequestBuilder = (ImageRequestBuilder) super.disableTransition();
        AppMethodBeat.o(57130);
        return imageRequestBuilder;
    }

    public ImageRequestBuilder<TranscodeType> applyBitmapTransform(ResourceTransformer2<Bitmap> resourceTransformer2) {
        AppMethodBeat.i(57154);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.bitmapTransform(resourceTransformer2);
        AppMethodBeat.o(57154);
        return builder;
    }

    /**
     * Called with no arguments, the base receives an empty array, not null. The array override
     * further down passes its argument through as is, so a null array reaches the base as null.
     */
    public ImageRequestBuilder<TranscodeType> applyBitmapTransforms(ResourceTransformer2<Bitmap>... resourceTransformer2Arr) {
        AppMethodBeat.i(57159);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.bitmapTransforms(resourceTransformer2Arr);
        AppMethodBeat.o(57159);
        return builder;
    }

    public ImageRequestBuilder<TranscodeType> dontAnimate() {
        AppMethodBeat.i(57143);
        ImageRequestBuilder<TranscodeType> imageRequestBuilder = (ImageRequestBuilder) super.disableAnimation();
        AppMethodBeat.o(57143);
        return imageRequestBuilder;
    }

    public ImageRequestBuilder<TranscodeType> applyRequestOptions(BaseBuilder<?> baseBuilder) {
        AppMethodBeat.i(57191);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.requestOptions(baseBuilder);
        AppMethodBeat.o(57191);
        return builder;
    }

    /**
     * The bound accepts transitions written for TranscodeType or any supertype of it. The raw
     * transitionOptions override below drops the bound.
     */
    public ImageRequestBuilder<TranscodeType> applyTransitionOptions(TransitionBuilder<?, ? super TranscodeType> transitionBuilder) {
        AppMethodBeat.i(57195);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.transitionOptions(transitionBuilder);
        AppMethodBeat.o(57195);
        return builder;
    }

    /**
     * This goes to super.listener while applyListenerChain goes to super.addListener. The listener
     * and addListener overrides route to these two separately, so keep them apart when editing.
     */
    public ImageRequestBuilder<TranscodeType> applyListener(GlideRequestListener<TranscodeType> glideRequestListener) {
        AppMethodBeat.i(57205);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.listener(glideRequestListener);
        AppMethodBeat.o(57205);
        return builder;
    }

    /**
     * The thumbnail must produce the same TranscodeType as this request. The raw thumbnail
     * override below accepts any GlideRequestBuilder without that check.
     */
    public ImageRequestBuilder<TranscodeType> applyThumbnail(GlideRequestBuilder<TranscodeType> glideRequestBuilder) {
        AppMethodBeat.i(57222);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.thumbnail(glideRequestBuilder);
        AppMethodBeat.o(57222);
        return builder;
    }

    public ImageRequestBuilder<TranscodeType> applyListenerChain(GlideRequestListener<TranscodeType> glideRequestListener) {
        AppMethodBeat.i(57200);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.addListener(glideRequestListener);
        AppMethodBeat.o(57200);
        return builder;
    }

    public ImageRequestBuilder<TranscodeType> applyModel(Object obj) {
        AppMethodBeat.i(57238);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.model(obj);
        AppMethodBeat.o(57238);
        return builder;
    }

    public ImageRequestBuilder<TranscodeType> applyStringModel(String str) {
        AppMethodBeat.i(57250);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.stringModel(str);
        AppMethodBeat.o(57250);
        return builder;
    }

    public ImageRequestBuilder<TranscodeType> applyUriModel(Uri uri) {
        AppMethodBeat.i(57255);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.uriModel(uri);
        AppMethodBeat.o(57255);
        return builder;
    }

    public ImageRequestBuilder<TranscodeType> applyFileModel(File file) {
        AppMethodBeat.i(57261);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.fileModel(file);
        AppMethodBeat.o(57261);
        return builder;
    }

    public ImageRequestBuilder<TranscodeType> applyIntegerModel(Integer num) {
        AppMethodBeat.i(57264);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.integerModel(num);
        AppMethodBeat.o(57264);
        return builder;
    }

    public ImageRequestBuilder<TranscodeType> applyLock() {
        AppMethodBeat.i(57152);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.lock();
        AppMethodBeat.o(57152);
        return builder;
    }

    public ImageRequestBuilder<TranscodeType> dontCache() {
        AppMethodBeat.i(57136);
        ImageRequestBuilder<TranscodeType> imageRequestBuilder = (ImageRequestBuilder) super.disableCache();
        AppMethodBeat.o(57136);
        return imageRequestBuilder;
    }

    /**
     * cloneRequest, cloneOptions and clone all end here. Every copy therefore comes from the base
     * cloneRequest, including one asked for through cloneOptions.
     */
    public ImageRequestBuilder<TranscodeType> cloneBuilder() {
        AppMethodBeat.i(57277);
        ImageRequestBuilder<TranscodeType> clone = (ImageRequestBuilder) super.cloneRequest();
        AppMethodBeat.o(57277);
        return clone;
    }

    // Overrides returning the base builder types delegate to the typed variants above.
    @Override
    public GlideRequestBuilder cloneRequest() {
        AppMethodBeat.i(57285);
        ImageRequestBuilder<TranscodeType> clone = cloneBuilder();
        AppMethodBeat.o(57285);
        return clone;
    }

    @Override
    public GlideRequestBuilder model(Object obj) {
        AppMethodBeat.i(57325);
        ImageRequestBuilder<TranscodeType> builder = applyModel(obj);
        AppMethodBeat.o(57325);
        return builder;
    }

    @Override
    public GlideRequestBuilder errorDrawable(Drawable drawable) {
        AppMethodBeat.i(57317);
        ImageRequestBuilder<TranscodeType> builder = applyErrorDrawable(drawable);
        AppMethodBeat.o(57317);
        return builder;
    }

    @Override
    public GlideRequestBuilder stringModel(String str) {
        AppMethodBeat.i(57315);
        ImageRequestBuilder<TranscodeType> builder = applyStringModel(str);
        AppMethodBeat.o(57315);
        return builder;
    }

    @Override
    public GlideRequestBuilder uriModel(Uri uri) {
        AppMethodBeat.i(57309);
        ImageRequestBuilder<TranscodeType> builder = applyUriModel(uri);
        AppMethodBeat.o(57309);
        return builder;
    }

    @Override
    public GlideRequestBuilder fileModel(File file) {
        AppMethodBeat.i(57304);
        ImageRequestBuilder<TranscodeType> builder = applyFileModel(file);
        AppMethodBeat.o(57304);
        return builder;
    }

    @Override
    public GlideRequestBuilder integerModel(Integer num) {
        AppMethodBeat.i(57300);
        ImageRequestBuilder<TranscodeType> builder = applyIntegerModel(num);
        AppMethodBeat.o(57300);
        return builder;
    }

    @Override
    public GlideRequestBuilder transitionOptions(TransitionBuilder transitionBuilder) {
        AppMethodBeat.i(57364);
        ImageRequestBuilder<TranscodeType> builder = applyTransitionOptions(transitionBuilder);
        AppMethodBeat.o(57364);
        return builder;
    }

    @Override
    public GlideRequestBuilder requestOptions(BaseBuilder baseBuilder) {
        AppMethodBeat.i(57369);
        ImageRequestBuilder<TranscodeType> builder = applyRequestOptions(baseBuilder);
        AppMethodBeat.o(57369);
        return builder;
    }

    @Override
    public GlideRequestBuilder thumbnail(GlideRequestBuilder glideRequestBuilder) {
        AppMethodBeat.i(57338);
        ImageRequestBuilder<TranscodeType> builder = applyThumbnail(glideRequestBuilder);
        AppMethodBeat.o(57338);
        return builder;
    }

    @Override
    public GlideRequestBuilder addListener(GlideRequestListener glideRequestListener) {
        AppMethodBeat.i(57359);
        ImageRequestBuilder<TranscodeType> builder = applyListenerChain(glideRequestListener);
        AppMethodBeat.o(57359);
        return builder;
    }

    @Override
    public GlideRequestBuilder listener(GlideRequestListener glideRequestListener) {
        AppMethodBeat.i(57351);
        ImageRequestBuilder<TranscodeType> builder = applyListener(glideRequestListener);
        AppMethodBeat.o(57351);
        return builder;
    }

    @Override
    public BaseBuilder disableTransition() {
        AppMethodBeat.i(57484);
        ImageRequestBuilder<TranscodeType> dontTransition = dontTransition();
        AppMethodBeat.o(57484);
        return dontTransition;
    }

    @Override
    public BaseBuilder disableCache() {
        AppMethodBeat.i(57474);
        ImageRequestBuilder<TranscodeType> dontCache = dontCache();
        AppMethodBeat.o(57474);
        return dontCache;
    }

    @Override
    public BaseBuilder lock() {
        AppMethodBeat.i(57451);
        ImageRequestBuilder<TranscodeType> applyLock = applyLock();
        AppMethodBeat.o(57451);
        return applyLock;
    }

    @Override
    public BaseBuilder bitmapTransforms(ResourceTransformer2[] resourceTransformer2Arr) {
        AppMethodBeat.i(57439);
        ImageRequestBuilder<TranscodeType> builder = applyBitmapTransforms(resourceTransformer2Arr);
        AppMethodBeat.o(57439);
        return builder;
    }

    @Override
    public BaseBuilder bitmapTransform(ResourceTransformer2 resourceTransformer2) {
        AppMethodBeat.i(57443);
        ImageRequestBuilder<TranscodeType> builder = applyBitmapTransform(resourceTransformer2);
        AppMethodBeat.o(57443);
        return builder;
    }

    @Override
    public BaseBuilder disableAnimation() {
        AppMethodBeat.i(57464);
        ImageRequestBuilder<TranscodeType> dontAnimate = dontAnimate();
        AppMethodBeat.o(57464);
        return dontAnimate;
    }

    @Override
    public BaseBuilder resourceClass(Class cls) {
        AppMethodBeat.i(57515);
        ImageRequestBuilder<TranscodeType> builder = applyResourceClass(cls);
        AppMethodBeat.o(57515);
        return builder;
    }

    @Override
    public BaseBuilder overrideSize(int width, int height) {
        AppMethodBeat.i(57532);
        ImageRequestBuilder<TranscodeType> builder = applyOverrideSize(width, height);
        AppMethodBeat.o(57532);
        return builder;
    }

    @Override
    public BaseBuilder placeholderResId(int i) {
        AppMethodBeat.i(57545);
        ImageRequestBuilder<TranscodeType> builder = applyPlaceholderResId(i);
        AppMethodBeat.o(57545);
        return builder;
    }

    @Override
    public BaseBuilder placeholder(Drawable drawable) {
        AppMethodBeat.i(57548);
        ImageRequestBuilder<TranscodeType> builder = applyPlaceholder(drawable);
        AppMethodBeat.o(57548);
        return builder;
    }

    @Override
    public BaseBuilder sizeMultiplier(float multiplier) {
        AppMethodBeat.i(57583);
        ImageRequestBuilder<TranscodeType> builder = applySizeMultiplier(multiplier);
        AppMethodBeat.o(57583);
        return builder;
    }

    /**
     * Routed to cloneBuilder like the other clone entry points, not to a base cloneOptions.
     */
    @Override
    public BaseBuilder cloneOptions() {
        AppMethodBeat.i(57522);
        ImageRequestBuilder<TranscodeType> clone = cloneBuilder();
        AppMethodBeat.o(57522);
        return clone;
    }

    @Override
    public BaseBuilder signature(DigestUpdater digestUpdater) {
        AppMethodBeat.i(57526);
        ImageRequestBuilder<TranscodeType> builder = applySignature(digestUpdater);
        AppMethodBeat.o(57526);
        return builder;
    }

    @Override
    public BaseBuilder cacheStrategy(CacheStrategy cacheStrategy) {
        AppMethodBeat.i(57568);
        ImageRequestBuilder<TranscodeType> builder = applyTransform(cacheStrategy);
        AppMethodBeat.o(57568);
        return builder;
    }

    @Override
    public BaseBuilder booleanOption(boolean enabled) {
        AppMethodBeat.i(57538);
        ImageRequestBuilder<TranscodeType> builder = applyBooleanOption(enabled);
        AppMethodBeat.o(57538);
        return builder;
    }

    @Override
    public BaseBuilder flag(boolean enabled) {
        AppMethodBeat.i(57574);
        ImageRequestBuilder<TranscodeType> builder = applyFlag(enabled);
        AppMethodBeat.o(57574);
        return builder;
    }

    /**
     * Cannot throw CloneNotSupportedException despite the clause, because the copy comes from
     * cloneBuilder and not from Object.clone.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        AppMethodBeat.i(57590);
        ImageRequestBuilder<TranscodeType> clone = cloneBuilder();
        AppMethodBeat.o(57590);
        return clone;
    }

    @Override
    public BaseBuilder errorPlaceholder(Drawable drawable) {
        AppMethodBeat.i(57561);
        ImageRequestBuilder<TranscodeType> builder = applyErrorPlaceholder(drawable);
        AppMethodBeat.o(57561);
        return builder;
    }

    @Override
    public BaseBuilder autoClone() {
        AppMethodBeat.i(57407);
        ImageRequestBuilder<TranscodeType> autoCloneSelf = autoCloneSelf();
        AppMethodBeat.o(57407);
        return autoCloneSelf;
    }

    @Override
    public BaseBuilder priority(Priority priority) {
        AppMethodBeat.i(57565);
        ImageRequestBuilder<TranscodeType> builder = applyPriority(priority);
        AppMethodBeat.o(57565);
        return builder;
    }

    /**
     * Merging goes through applyRequestOptions, so it ends in super.requestOptions rather than
     * super.mergeOptions. Both entry points therefore behave the same.
     */
    @Override
    public BaseBuilder mergeOptions(BaseBuilder baseBuilder) {
        AppMethodBeat.i(57410);
        ImageRequestBuilder<TranscodeType> builder = applyRequestOptions(baseBuilder);
        AppMethodBeat.o(57410);
        return builder;
    }

    @Override
    public BaseBuilder threshold(int i) {
        AppMethodBeat.i(57557);
        ImageRequestBuilder<TranscodeType> builder = applyThreshold(i);
        AppMethodBeat.o(57557);
        return builder;
    }

    @Override
    public BaseBuilder downsample(DownsampleStrategy downsampleStrategy) {
        AppMethodBeat.i(57494);
        ImageRequestBuilder<TranscodeType> builder = applyDownsample(downsampleStrategy);
        AppMethodBeat.o(57494);
        return builder;
    }

    /**
     * With a raw op9 and an Object value, the pairing enforced by Y above is not checked on this
     * path.
     */
    @Override
    public BaseBuilder optionValue(op9 option, Object value) {
        AppMethodBeat.i(57517);
        ImageRequestBuilder builder = applyOptionValue(option, value);
        AppMethodBeat.o(57517);
        return builder;
    }
}
