/*
 * Lets callers chain glide request options and models while keeping the ImageRequestBuilder type,
 * so no caller-side casts are needed. A call such as diskCacheStrategy(ALL) goes to the override
 * here, then to applyTransform(ALL), then to super.diskCacheStrategy(ALL), and the result is cast
 * back before it is returned. Each method other than the constructor wraps its body in
 * AppMethodBeat.i and AppMethodBeat.o with one numeric id passed to both. The class adds no
 * fields, so all request state lives in the glide base and is shared by every call on the same
 * instance.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.io.File;

/**
 * Typed facade over glide's RequestBuilder. Every applyX or dontX method calls the base through super
 * and casts the result back. Every base override further down forwards to one of those typed
 * methods. This split is what keeps the two layers from calling each other forever. An applyX must
 * call super.x, never plain x, because x is overridden here to call applyX again.
 */
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Passes all four arguments unchanged to the glide constructor; nothing else needs setting up
     * because the class declares no fields.
     */
    public ImageRequestBuilder(Glide appContext2, RequestManager requestManager, Class<TranscodeType> cls, Context context) {
        super(appContext2, requestManager, cls, context);
    }

    public ImageRequestBuilder<TranscodeType> applySizeMultiplier(float multiplier) {
        // The i and o calls carry the same id and enclose the whole body; if the body is changed,
        // keep both calls in place with the same id, as every other method here does.
        AppMethodBeat.i(57003);
        // The cast holds because glide's setters return this builder, or a copy of it when
        // auto-clone is on, and a copy made through clone keeps the runtime class
        // ImageRequestBuilder.
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.sizeMultiplier(multiplier);
        AppMethodBeat.o(57003);
        return builder;
    }

    /**
     * Sets glide's disk cache strategy rather than a transformation; the diskCacheStrategy
     * override further down reaches the base only through this method.
     */
    public ImageRequestBuilder<TranscodeType> applyTransform(DiskCacheStrategy cacheStrategy) {
        AppMethodBeat.i(57024);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.diskCacheStrategy(cacheStrategy);
        AppMethodBeat.o(57024);
        return builder;
    }

    /**
     * Sets the request priority; the priority override reaches the base only through here.
     */
    public ImageRequestBuilder<TranscodeType> applyPriority(Priority priority) {
        AppMethodBeat.i(57028);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.priority(priority);
        AppMethodBeat.o(57028);
        return builder;
    }

    /**
     * Sets the drawable glide shows when the load fails; error(Drawable) further down forwards
     * here.
     */
    public ImageRequestBuilder<TranscodeType> applyErrorPlaceholder(Drawable drawable) {
        AppMethodBeat.i(57031);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.error(drawable);
        AppMethodBeat.o(57031);
        return builder;
    }

    /**
     * Hands i to glide's timeout option; timeout(int) forwards here.
     */
    public ImageRequestBuilder<TranscodeType> applyThreshold(int i) {
        AppMethodBeat.i(57037);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.timeout(i);
        AppMethodBeat.o(57037);
        return builder;
    }

    /**
     * With enabled true, glide serves the request only from its caches and does not fetch from the
     * source.
     */
    public ImageRequestBuilder<TranscodeType> applyFlag(boolean enabled) {
        AppMethodBeat.i(57012);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.onlyRetrieveFromCache(enabled);
        AppMethodBeat.o(57012);
        return builder;
    }

    /**
     * Calls super.load, so the drawable becomes the model being loaded, not a fallback image;
     * load(Drawable) routes here.
     */
    public ImageRequestBuilder<TranscodeType> applyErrorDrawable(Drawable drawable) {
        AppMethodBeat.i(57245);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.load(drawable);
        AppMethodBeat.o(57245);
        return builder;
    }

    /**
     * Drawable shown while the load is in progress; placeholder(Drawable) forwards here.
     */
    public ImageRequestBuilder<TranscodeType> applyPlaceholder(Drawable drawable) {
        AppMethodBeat.i(57052);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.placeholder(drawable);
        AppMethodBeat.o(57052);
        return builder;
    }

    /**
     * Same as the drawable placeholder, but given as an Android resource id.
     */
    public ImageRequestBuilder<TranscodeType> applyPlaceholderResId(int i) {
        AppMethodBeat.i(57059);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.placeholder(i);
        AppMethodBeat.o(57059);
        return builder;
    }

    /**
     * Passes enabled to skipMemoryCache, so true makes glide bypass its memory cache for this
     * request.
     */
    public ImageRequestBuilder<TranscodeType> applyBooleanOption(boolean enabled) {
        AppMethodBeat.i(57067);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.skipMemoryCache(enabled);
        AppMethodBeat.o(57067);
        return builder;
    }

    /**
     * Fixes the size glide loads at, in pixels, instead of the target's size.
     */
    public ImageRequestBuilder<TranscodeType> applyOverrideSize(int width, int height) {
        AppMethodBeat.i(57075);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.override(width, height);
        AppMethodBeat.o(57075);
        return builder;
    }

    /**
     * Glide mixes the key into its cache key, so giving a different key makes earlier cached
     * results miss.
     */
    public ImageRequestBuilder<TranscodeType> applySignature(Key key) {
        AppMethodBeat.i(57084);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.signature(key);
        AppMethodBeat.o(57084);
        return builder;
    }

    /**
     * Stores one typed option value; the matching generic set override forwards here with the same
     * Y.
     */
    public <Y> ImageRequestBuilder<TranscodeType> applyOptionValue(Option<Y> option, Y value) {
        AppMethodBeat.i(57092);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.set(option, value);
        AppMethodBeat.o(57092);
        return builder;
    }

    /**
     * Tells glide which resource class to decode into; decode(Class) forwards here.
     */
    public ImageRequestBuilder<TranscodeType> applyResourceClass(Class<?> cls) {
        AppMethodBeat.i(57099);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.decode(cls);
        AppMethodBeat.o(57099);
        return builder;
    }

    /**
     * Sets how glide scales the image down when decoding; downsample forwards here.
     */
    public ImageRequestBuilder<TranscodeType> applyDownsample(DownsampleStrategy downsampleStrategy) {
        AppMethodBeat.i(57122);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.downsample(downsampleStrategy);
        AppMethodBeat.o(57122);
        return builder;
    }

    /**
     * Calls super.autoClone and ignores its result, so the value returned is always this same
     * builder. Once auto-clone is on, later setters work on a copy, so callers must chain on the
     * builder each setter returns.
     */
    public ImageRequestBuilder<TranscodeType> autoCloneSelf() {
        AppMethodBeat.i(57185);
        super.autoClone();
        ImageRequestBuilder<TranscodeType> imageRequestBuilder = this;
        AppMethodBeat.o(57185);
        return imageRequestBuilder;
    }

    /**
     * Calls super.dontTransform, so it removes transformations rather than transitions; the
     * dontTransform override forwards here.
     */
    public ImageRequestBuilder<TranscodeType> dontTransition() {
        AppMethodBeat.i(57130);
        ImageRequestBuilder<TranscodeType> imageRequestBuilder = (ImageRequestBuilder) super.dontTransform();
        AppMethodBeat.o(57130);
        return imageRequestBuilder;
    }

    /**
     * Applies a single bitmap transformation; transform(Transformation) forwards here.
     */
    public ImageRequestBuilder<TranscodeType> applyBitmapTransform(Transformation<Bitmap> resourceTransformer2) {
        AppMethodBeat.i(57154);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.transform(resourceTransformer2);
        AppMethodBeat.o(57154);
        return builder;
    }

    /**
     * Glide chains the transformations and applies them in array order.
     */
    public ImageRequestBuilder<TranscodeType> applyBitmapTransforms(Transformation<Bitmap>... resourceTransformer2Arr) {
        AppMethodBeat.i(57159);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.transform(resourceTransformer2Arr);
        AppMethodBeat.o(57159);
        return builder;
    }

    /**
     * This has the base's name and signature, so it overrides it; it calls super directly and
     * disableAnimation reaches it.
     */
    public ImageRequestBuilder<TranscodeType> dontAnimate() {
        AppMethodBeat.i(57143);
        ImageRequestBuilder<TranscodeType> imageRequestBuilder = (ImageRequestBuilder) super.dontAnimate();
        AppMethodBeat.o(57143);
        return imageRequestBuilder;
    }

    /**
     * Glide merges the given options into this builder's, and options set in baseBuilder replace
     * the matching ones here. Both apply and mergeOptions route here.
     */
    public ImageRequestBuilder<TranscodeType> applyRequestOptions(BaseRequestOptions<?> baseBuilder) {
        AppMethodBeat.i(57191);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.apply(baseBuilder);
        AppMethodBeat.o(57191);
        return builder;
    }

    /**
     * Sets the animation used when the result is shown; transition forwards here.
     */
    public ImageRequestBuilder<TranscodeType> applyTransitionOptions(TransitionOptions<?, ? super TranscodeType> transitionBuilder) {
        AppMethodBeat.i(57195);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.transition(transitionBuilder);
        AppMethodBeat.o(57195);
        return builder;
    }

    /**
     * Glide's listener replaces any listeners already set, unlike applyListenerChain, which
     * appends.
     */
    public ImageRequestBuilder<TranscodeType> applyListener(RequestListener<TranscodeType> glideRequestListener) {
        AppMethodBeat.i(57205);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.listener(glideRequestListener);
        AppMethodBeat.o(57205);
        return builder;
    }

    /**
     * Adds a request that glide runs alongside this one, with its result shown until the main load
     * finishes.
     */
    public ImageRequestBuilder<TranscodeType> applyThumbnail(RequestBuilder<TranscodeType> glideRequestBuilder) {
        AppMethodBeat.i(57222);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.thumbnail(glideRequestBuilder);
        AppMethodBeat.o(57222);
        return builder;
    }

    /**
     * Glide's addListener keeps the listeners already set and adds this one after them.
     */
    public ImageRequestBuilder<TranscodeType> applyListenerChain(RequestListener<TranscodeType> glideRequestListener) {
        AppMethodBeat.i(57200);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.addListener(glideRequestListener);
        AppMethodBeat.o(57200);
        return builder;
    }

    /**
     * Sets any object as the model; load(Object) routes here.
     */
    public ImageRequestBuilder<TranscodeType> applyModel(Object obj) {
        AppMethodBeat.i(57238);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.load(obj);
        AppMethodBeat.o(57238);
        return builder;
    }

    /**
     * String model, typically a URL or path; load(String) routes here.
     */
    public ImageRequestBuilder<TranscodeType> applyStringModel(String str) {
        AppMethodBeat.i(57250);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.load(str);
        AppMethodBeat.o(57250);
        return builder;
    }

    /**
     * Uri model; load(Uri) routes here.
     */
    public ImageRequestBuilder<TranscodeType> applyUriModel(Uri uri) {
        AppMethodBeat.i(57255);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.load(uri);
        AppMethodBeat.o(57255);
        return builder;
    }

    /**
     * File model; load(File) routes here.
     */
    public ImageRequestBuilder<TranscodeType> applyFileModel(File file) {
        AppMethodBeat.i(57261);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.load(file);
        AppMethodBeat.o(57261);
        return builder;
    }

    /**
     * Glide treats an Integer model as an Android resource id; load(Integer) routes here.
     */
    public ImageRequestBuilder<TranscodeType> applyIntegerModel(Integer num) {
        AppMethodBeat.i(57264);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.load(num);
        AppMethodBeat.o(57264);
        return builder;
    }

    /**
     * Glide locks the options; later changes are allowed only through auto-clone, which works on a
     * copy.
     */
    public ImageRequestBuilder<TranscodeType> applyLock() {
        AppMethodBeat.i(57152);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.lock();
        AppMethodBeat.o(57152);
        return builder;
    }

    /**
     * Same effect as applyBooleanOption(true) but calls super directly; disableCache reaches the
     * base through here.
     */
    public ImageRequestBuilder<TranscodeType> dontCache() {
        AppMethodBeat.i(57136);
        ImageRequestBuilder<TranscodeType> imageRequestBuilder = (ImageRequestBuilder) super.skipMemoryCache(true);
        AppMethodBeat.o(57136);
        return imageRequestBuilder;
    }

    /**
     * The only call to super.clone here; clone, cloneRequest and cloneOptions all end up here.
     * Calling this.clone in its place would loop, because clone is overridden to call this method.
     */
    public ImageRequestBuilder<TranscodeType> cloneBuilder() {
        AppMethodBeat.i(57277);
        ImageRequestBuilder<TranscodeType> clone = (ImageRequestBuilder) super.clone();
        AppMethodBeat.o(57277);
        return clone;
    }

    // Overrides of the glide base methods delegate to the typed variants above.
    public ImageRequestBuilder<TranscodeType> cloneRequest() {
        // Another name for cloneBuilder with its own tracing id.
        AppMethodBeat.i(57285);
        ImageRequestBuilder<TranscodeType> clone = cloneBuilder();
        AppMethodBeat.o(57285);
        return clone;
    }

    /**
     * Each override from here on forwards to one typed method above and never calls super itself.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> load(Object obj) {
        AppMethodBeat.i(57325);
        ImageRequestBuilder<TranscodeType> builder = applyModel(obj);
        AppMethodBeat.o(57325);
        return builder;
    }

    /**
     * Routes to applyErrorDrawable, which loads the drawable as the model.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> load(Drawable drawable) {
        AppMethodBeat.i(57317);
        ImageRequestBuilder<TranscodeType> builder = applyErrorDrawable(drawable);
        AppMethodBeat.o(57317);
        return builder;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(String str) {
        AppMethodBeat.i(57315);
        ImageRequestBuilder<TranscodeType> builder = applyStringModel(str);
        AppMethodBeat.o(57315);
        return builder;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(Uri uri) {
        AppMethodBeat.i(57309);
        ImageRequestBuilder<TranscodeType> builder = applyUriModel(uri);
        AppMethodBeat.o(57309);
        return builder;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(File file) {
        AppMethodBeat.i(57304);
        ImageRequestBuilder<TranscodeType> builder = applyFileModel(file);
        AppMethodBeat.o(57304);
        return builder;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(Integer num) {
        AppMethodBeat.i(57300);
        ImageRequestBuilder<TranscodeType> builder = applyIntegerModel(num);
        AppMethodBeat.o(57300);
        return builder;
    }

    /**
     * Forwards to applyTransitionOptions.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionBuilder) {
        AppMethodBeat.i(57364);
        ImageRequestBuilder<TranscodeType> builder = applyTransitionOptions(transitionBuilder);
        AppMethodBeat.o(57364);
        return builder;
    }

    /**
     * Forwards to applyRequestOptions, the same method mergeOptions uses.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> baseBuilder) {
        AppMethodBeat.i(57369);
        ImageRequestBuilder<TranscodeType> builder = applyRequestOptions(baseBuilder);
        AppMethodBeat.o(57369);
        return builder;
    }

    /**
     * Forwards to applyThumbnail.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> thumbnail(RequestBuilder<TranscodeType> glideRequestBuilder) {
        AppMethodBeat.i(57338);
        ImageRequestBuilder<TranscodeType> builder = applyThumbnail(glideRequestBuilder);
        AppMethodBeat.o(57338);
        return builder;
    }

    /**
     * Appends a listener through applyListenerChain.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> glideRequestListener) {
        AppMethodBeat.i(57359);
        ImageRequestBuilder<TranscodeType> builder = applyListenerChain(glideRequestListener);
        AppMethodBeat.o(57359);
        return builder;
    }

    /**
     * Replaces listeners through applyListener.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> glideRequestListener) {
        AppMethodBeat.i(57351);
        ImageRequestBuilder<TranscodeType> builder = applyListener(glideRequestListener);
        AppMethodBeat.o(57351);
        return builder;
    }

    /**
     * Forwards to dontTransition, which calls super.dontTransform.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> dontTransform() {
        AppMethodBeat.i(57484);
        ImageRequestBuilder<TranscodeType> dontTransition = dontTransition();
        AppMethodBeat.o(57484);
        return dontTransition;
    }

    /**
     * Not a base override; reaches super.skipMemoryCache(true) through dontCache.
     */
    public ImageRequestBuilder<TranscodeType> disableCache() {
        AppMethodBeat.i(57474);
        ImageRequestBuilder<TranscodeType> dontCache = dontCache();
        AppMethodBeat.o(57474);
        return dontCache;
    }

    /**
     * Forwards to applyLock.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> lock() {
        AppMethodBeat.i(57451);
        ImageRequestBuilder<TranscodeType> applyLock = applyLock();
        AppMethodBeat.o(57451);
        return applyLock;
    }

    /**
     * Varargs form; forwards the array unchanged to applyBitmapTransforms.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> transform(Transformation<Bitmap>... resourceTransformer2Arr) {
        AppMethodBeat.i(57439);
        ImageRequestBuilder<TranscodeType> builder = applyBitmapTransforms(resourceTransformer2Arr);
        AppMethodBeat.o(57439);
        return builder;
    }

    /**
     * Single form; forwards to applyBitmapTransform.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> transform(Transformation<Bitmap> resourceTransformer2) {
        AppMethodBeat.i(57443);
        ImageRequestBuilder<TranscodeType> builder = applyBitmapTransform(resourceTransformer2);
        AppMethodBeat.o(57443);
        return builder;
    }

    /**
     * Not a base override; reaches super.dontAnimate through dontAnimate.
     */
    public ImageRequestBuilder<TranscodeType> disableAnimation() {
        AppMethodBeat.i(57464);
        ImageRequestBuilder<TranscodeType> dontAnimate = dontAnimate();
        AppMethodBeat.o(57464);
        return dontAnimate;
    }

    /**
     * Forwards to applyResourceClass.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> decode(Class<?> cls) {
        AppMethodBeat.i(57515);
        ImageRequestBuilder<TranscodeType> builder = applyResourceClass(cls);
        AppMethodBeat.o(57515);
        return builder;
    }

    /**
     * Forwards to applyOverrideSize with width and height in the same order.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> override(int width, int height) {
        AppMethodBeat.i(57532);
        ImageRequestBuilder<TranscodeType> builder = applyOverrideSize(width, height);
        AppMethodBeat.o(57532);
        return builder;
    }

    /**
     * Resource-id placeholder; forwards to applyPlaceholderResId.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> placeholder(int i) {
        AppMethodBeat.i(57545);
        ImageRequestBuilder<TranscodeType> builder = applyPlaceholderResId(i);
        AppMethodBeat.o(57545);
        return builder;
    }

    /**
     * Drawable placeholder; forwards to applyPlaceholder.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        AppMethodBeat.i(57548);
        ImageRequestBuilder<TranscodeType> builder = applyPlaceholder(drawable);
        AppMethodBeat.o(57548);
        return builder;
    }

    /**
     * Glide scales the target size by the multiplier, which must be in 0 to 1: with 0.5 and a 200
     * by 100 target, it loads at 100 by 50.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> sizeMultiplier(float multiplier) {
        AppMethodBeat.i(57583);
        ImageRequestBuilder<TranscodeType> builder = applySizeMultiplier(multiplier);
        AppMethodBeat.o(57583);
        return builder;
    }

    /**
     * Another name for cloneBuilder with its own tracing id.
     */
    public ImageRequestBuilder<TranscodeType> cloneOptions() {
        AppMethodBeat.i(57522);
        ImageRequestBuilder<TranscodeType> clone = cloneBuilder();
        AppMethodBeat.o(57522);
        return clone;
    }

    /**
     * Forwards to applySignature.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> signature(Key digestUpdater) {
        AppMethodBeat.i(57526);
        ImageRequestBuilder<TranscodeType> builder = applySignature(digestUpdater);
        AppMethodBeat.o(57526);
        return builder;
    }

    /**
     * Forwards to applyTransform, which sets the disk cache strategy, for example
     * diskCacheStrategy(ALL) becomes super.diskCacheStrategy(ALL).
     */
    @Override
    public ImageRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy cacheStrategy) {
        AppMethodBeat.i(57568);
        ImageRequestBuilder<TranscodeType> builder = applyTransform(cacheStrategy);
        AppMethodBeat.o(57568);
        return builder;
    }

    /**
     * Forwards to applyBooleanOption, which passes enabled to super.skipMemoryCache.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> skipMemoryCache(boolean enabled) {
        AppMethodBeat.i(57538);
        ImageRequestBuilder<TranscodeType> builder = applyBooleanOption(enabled);
        AppMethodBeat.o(57538);
        return builder;
    }

    /**
     * Forwards to applyFlag, which passes enabled to super.onlyRetrieveFromCache.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean enabled) {
        AppMethodBeat.i(57574);
        ImageRequestBuilder<TranscodeType> builder = applyFlag(enabled);
        AppMethodBeat.o(57574);
        return builder;
    }

    /**
     * Calls to clone from glide's base code also land here by virtual dispatch, so a copy made for
     * auto-clone goes through cloneBuilder and keeps this class.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        AppMethodBeat.i(57590);
        ImageRequestBuilder<TranscodeType> clone = cloneBuilder();
        AppMethodBeat.o(57590);
        return clone;
    }

    /**
     * Forwards to applyErrorPlaceholder.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> error(Drawable drawable) {
        AppMethodBeat.i(57561);
        ImageRequestBuilder<TranscodeType> builder = applyErrorPlaceholder(drawable);
        AppMethodBeat.o(57561);
        return builder;
    }

    /**
     * Forwards to autoCloneSelf, which returns this builder.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> autoClone() {
        AppMethodBeat.i(57407);
        ImageRequestBuilder<TranscodeType> autoCloneSelf = autoCloneSelf();
        AppMethodBeat.o(57407);
        return autoCloneSelf;
    }

    /**
     * Forwards to applyPriority.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> priority(Priority priority) {
        AppMethodBeat.i(57565);
        ImageRequestBuilder<TranscodeType> builder = applyPriority(priority);
        AppMethodBeat.o(57565);
        return builder;
    }

    /**
     * Not a base override; merges options the same way as apply.
     */
    public ImageRequestBuilder<TranscodeType> mergeOptions(BaseRequestOptions<?> baseBuilder) {
        AppMethodBeat.i(57410);
        ImageRequestBuilder<TranscodeType> builder = applyRequestOptions(baseBuilder);
        AppMethodBeat.o(57410);
        return builder;
    }

    /**
     * Forwards to applyThreshold, which passes i to super.timeout.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> timeout(int i) {
        AppMethodBeat.i(57557);
        ImageRequestBuilder<TranscodeType> builder = applyThreshold(i);
        AppMethodBeat.o(57557);
        return builder;
    }

    /**
     * Forwards to applyDownsample.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> downsample(DownsampleStrategy downsampleStrategy) {
        AppMethodBeat.i(57494);
        ImageRequestBuilder<TranscodeType> builder = applyDownsample(downsampleStrategy);
        AppMethodBeat.o(57494);
        return builder;
    }

    /**
     * Forwards the option and its value to applyOptionValue.
     */
    @Override
    public <Y> ImageRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
        AppMethodBeat.i(57517);
        ImageRequestBuilder<TranscodeType> builder = applyOptionValue(option, value);
        AppMethodBeat.o(57517);
        return builder;
    }
}
