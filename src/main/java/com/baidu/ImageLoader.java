/*
 * Static entry point for image loading that keeps one shared ImageEngine and hands out
 * RequestBuilder objects. A builder collects a context, tag, options, thumbnail, placeholder and
 * transformation, and each load variant passes the whole builder to the matching engine method.
 * initialize() must run before any builder loads or a request is cancelled, because until then
 * engine is null. Each AppMethodBeat.i call is paired with an o call carrying the same number on
 * every exit, including early returns and throws.
 */
package com.baidu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ImageLoader {
    /**
     * Null until initialize() runs. with() copies whatever is here into the builder, so a builder
     * made earlier holds null and fails with a NullPointerException once it reaches the engine.
     */
    public static ImageEngine engine = null;

    /**
     * Set by with(), not by initialize(), so trimMemory clears nothing until at least one builder
     * has been created.
     */
    public static boolean initialized = false;

    /**
     * Each call replaces the shared engine with a fresh GlideImageLoader and runs its init again,
     * and existing builders keep the old instance.
     */
    public static void initialize() {
        AppMethodBeat.i(54837);
        engine = new GlideImageLoader();
        engine.init();
        AppMethodBeat.o(54837);
    }

    /**
     * 建造一个request
     */
    public static RequestBuilder with(Context context) {
        AppMethodBeat.i(54845);
        // Marks the loader as used, which lets trimMemory reach the engine from then on.
        initialized = true;
        RequestBuilder requestBuilder = new RequestBuilder(context, engine);
        AppMethodBeat.o(54845);
        return requestBuilder;
    }

    public static void trimMemory(Context context) {
        AppMethodBeat.i(54849);
        if (initialized) {
            engine.clearMemory(context);
        }
        AppMethodBeat.o(54849);
    }

    /**
     * 图片图片库，取消一个请求
     */
    public static void cancelRequest(Context context, ImageRequest request) {
        AppMethodBeat.i(54873);
        // Unlike trimMemory this does not check initialized, so the engine must already be set.
        engine.clearRequest(context, request);
        AppMethodBeat.o(54873);
    }

    /**
     * Mutable request description whose setters return this for chaining. Each load method returns
     * null without touching the engine when isInvalid() is true.
     */
    public static class RequestBuilder {

        public Context context;
        public ImageEngine engine;
        public Object tag;
        public ImageLoadOptions options;
        public RequestBuilder thumbnail;
        public ImageCallback placeholder;
        public BitmapTransformation transformation;

        public RequestBuilder(Context context, ImageEngine engine) {
            AppMethodBeat.i(56636);
            this.context = context;
            this.engine = engine;
            // Starts with default options, so setOptions is only needed to override them, and the
            // setters never store null options.
            this.options = ImageLoadOptions.createDefault();
            AppMethodBeat.o(56636);
        }

        /**
         * Unlike the option, thumbnail and transformation setters, setTag and setPlaceholder
         * accept null.
         */
        public RequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public ImageRequest loadCallback(ImageCallback callback) {
            AppMethodBeat.i(56672);
            if (isInvalid()) {
                AppMethodBeat.o(56672);
                return null;
            }
            ImageRequest request = engine.loadWithCallback(this, callback);
            AppMethodBeat.o(56672);
            return request;
        }

        public RequestBuilder setOptions(ImageLoadOptions imageOption) {
            AppMethodBeat.i(56644);
            // The o call runs before the throw so the trace pairing stays balanced on the error
            // path.
            if (imageOption == null) {
                IllegalArgumentException exception = new IllegalArgumentException("ImageOption cannot be null");
                AppMethodBeat.o(56644);
                throw exception;
            }
            this.options = imageOption;
            AppMethodBeat.o(56644);
            return this;
        }

        public RequestBuilder setThumbnail(RequestBuilder thumbnail) {
            AppMethodBeat.i(56651);
            if (thumbnail == null) {
                IllegalArgumentException exception = new IllegalArgumentException("Thumbnail request cannot be null");
                AppMethodBeat.o(56651);
                throw exception;
            }
            this.thumbnail = thumbnail;
            AppMethodBeat.o(56651);
            return this;
        }

        public RequestBuilder setTransformation(BitmapTransformation transformation) {
            AppMethodBeat.i(56656);
            if (transformation == null) {
                IllegalArgumentException exception = new IllegalArgumentException("transformation cannot be null");
                AppMethodBeat.o(56656);
                throw exception;
            }
            this.transformation = transformation;
            AppMethodBeat.o(56656);
            return this;
        }

        public RequestBuilder setPlaceholder(ImageCallback placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public ImageRequest load(ImageView view) {
            AppMethodBeat.i(56664);
            if (isInvalid()) {
                AppMethodBeat.o(56664);
                return null;
            }
            // The overload is chosen at compile time by static type, so an ImageView held in a
            // View variable goes to loadIntoBackground instead.
            ImageRequest request = engine.loadIntoView(this, view);
            AppMethodBeat.o(56664);
            return request;
        }

        public ImageRequest load(ImageTarget target) {
            AppMethodBeat.i(56668);
            if (isInvalid()) {
                AppMethodBeat.o(56668);
                return null;
            }
            ImageRequest request = engine.loadWithImageSetter(this, target);
            AppMethodBeat.o(56668);
            return request;
        }

        public ImageRequest load(View view) {
            AppMethodBeat.i(56676);
            if (isInvalid()) {
                AppMethodBeat.o(56676);
                return null;
            }
            ImageRequest request = engine.loadIntoBackground(this, view);
            AppMethodBeat.o(56676);
            return request;
        }

        public ImageRequest load(ImageLoadCallback callback) {
            AppMethodBeat.i(56681);
            if (isInvalid()) {
                AppMethodBeat.o(56681);
                return  null;
            }
            ImageRequest request = engine.loadFileForType(this, callback);
            AppMethodBeat.o(56681);
            return request;
        }

        // 上下文为空或 Activity 正在结束时不再加载
        public final boolean isInvalid() {
            AppMethodBeat.i(56686);
            // For example, a finishing Activity yields true, while a non-Activity context such as
            // the application context is invalid only when null.
            boolean isInvalid = context == null || (context instanceof Activity && ((Activity)context).isFinishing());
            AppMethodBeat.o(56686);
            return isInvalid;
        }

    }

    /**
     * Loads an AR item's picture into {@code view} and then tells {@code callback}: the thumbnail
     * url when {@code thumbnail} is true, else the full image url. Returns null where the view's
     * context can't load (see {@link RequestBuilder#isInvalid()}).
     */
    public static ImageRequest load(ArBaseBean bean, final ImageView view, final ImageCallback callback, boolean thumbnail) {
        // The view's own context drives the validity check, so view must not be null.
        RequestBuilder builder = with(view.getContext());
        // The image url reaches the builder only as its tag, choosing the thumbnail url or the
        // full url by the flag.
        builder.setTag(thumbnail ? bean.getThumbnailUrl() : bean.getImageUrl());
        return builder.loadCallback(new ImageCallback() {
            @Override
            public void onLoaded(Drawable drawable) {
                // On success the drawable is always set on the view before the caller's callback,
                // if any, is told.
                view.setImageDrawable(drawable);
                if (callback != null) {
                    callback.onLoaded(drawable);
                }
            }

            @Override
            public void onFailed(Drawable errorDrawable) {
                // With no error drawable the view keeps whatever image it already shows.
                if (errorDrawable != null) {
                    view.setImageDrawable(errorDrawable);
                }
                if (callback != null) {
                    callback.onFailed(errorDrawable);
                }
            }
        });
    }
}
