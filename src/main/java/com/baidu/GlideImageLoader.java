/*
 * Implements ImageEngine on Glide. Each load method wraps its destination (an ImageView, a view
 * background, an ImageTarget, an ImageCallback or a file callback) in a Glide Target.
 * buildDrawableRequest and buildFileRequest resolve the source through resolveSource and attach
 * headers to http sources, and buildDrawableRequest also applies buildOptions and a transition.
 * loadWithTarget adds an optional thumbnail and wraps the started request in ImageLoadRequest,
 * which clearRequest later hands to Glide.clear. init sets the tag id Glide's ViewTarget stores on
 * views, once per process under a static flag.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.common.imageloader.ImageType;
import com.baidu.input.common.imageloader.Priority;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Map;

public class GlideImageLoader implements ImageEngine {

    @Override
    public void init() {
        AppMethodBeat.i(54978);
        // Glide takes its view tag once a process; a later engine keeps the one set.
        synchronized (GlideImageLoader.class) {
            if (!tagIdSet) {
                ViewTarget.setTagId(R.id.glide_tag);
                tagIdSet = true;
            }
        }
        AppMethodBeat.o(54978);
    }

    /**
     * Static, so shared by all instances; read and written only under the class lock in init.
     */
    private static boolean tagIdSet;

    @Override
    public void clearMemory(Context ctx) {
        AppMethodBeat.i(54992);
        Glide.get(ctx).clearMemory();
        AppMethodBeat.o(54992);
    }

    @Override
    public void clearRequest(Context ctx, ImageRequest task) {
        AppMethodBeat.i(54984);
        // Other ImageRequest kinds carry no Glide target and are ignored.
        if (task instanceof ImageLoadRequest) {
            Glide.with(ctx).clear(((ImageLoadRequest) task).getTarget());
        }
        AppMethodBeat.o(54984);
    }

    @Override
    public ImageLoadRequest loadIntoView(
            final ImageLoader.RequestBuilder builder, ImageView target) {
        AppMethodBeat.i(55027);
        ImageLoadOptions options = builder.options;
        // The options still reach buildOptions through loadWithTarget, besides the scale types
        // passed here.
        Target resultSource = ViewTargetFactory.create(
                target, options.fitScaleType, options.circleScaleType, options.cropScaleType, builder.placeholder);
        ImageLoadRequest request = loadWithTarget(builder, resultSource);
        AppMethodBeat.o(55027);
        return request;
    }

    @Override
    public ImageLoadRequest loadIntoBackground(
            final ImageLoader.RequestBuilder builder, View target) {
        AppMethodBeat.i(55035);
        // Shows the drawable as the view's background; builder.placeholder serves here only as an
        // ImageCallback told of success or failure.
        ViewTarget<View, Object> val = new ViewTarget<View, Object>(target) {
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                AppMethodBeat.i(54086);
                ImageCallback placeholder = builder.placeholder;
                if (placeholder != null) {
                    placeholder.onFailed(errorDrawable);
                }
                AppMethodBeat.o(54086);
            }

            @Override
            public void onResourceReady(Object resource, Transition glideAnimation) {
                AppMethodBeat.i(54094);
                // Glide calls this generic overload; the cast holds because buildDrawableRequest
                // produces Drawable requests.
                onResourceReady((Drawable)resource, glideAnimation);
                AppMethodBeat.o(54094);
            }

            public void onResourceReady(Drawable resource, Transition glideAnimation) {
                AppMethodBeat.i(54083);
                // setBackground exists from API 16 (JELLY_BEAN); older releases only have
                // setBackgroundDrawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    view.setBackground(resource);
                } else {
                    view.setBackgroundDrawable(resource);
                }
                ImageCallback placeholder = builder.placeholder;
                if (placeholder != null) {
                    placeholder.onLoaded(resource);
                }
                AppMethodBeat.o(54083);
            }
        };
        ImageLoadRequest request = loadWithTarget(builder, val);
        AppMethodBeat.o(55035);
        return request;
    }

    @Override
    public ImageLoadRequest loadWithImageSetter(
            final ImageLoader.RequestBuilder builder, final ImageTarget target) {
        AppMethodBeat.i(55043);
        // Sized from options.width and height (0, no size given, loads the original size). Success
        // and error drawables both go to setImage, so the target cannot tell them apart.
        Target val = new SimpleTarget<Object>(builder.options.width > 0 ? builder.options.width : Target.SIZE_ORIGINAL,
                builder.options.height > 0 ? builder.options.height : Target.SIZE_ORIGINAL) {
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                AppMethodBeat.i(55582);
                target.setImage(errorDrawable);
                AppMethodBeat.o(55582);
            }

            @Override
            public void onResourceReady(Object resource, Transition glideAnimation) {
                AppMethodBeat.i(55586);
                onResourceReady((Drawable)resource, glideAnimation);
                AppMethodBeat.o(55586);
            }

            public void onResourceReady(Drawable resource, Transition<? super Drawable> glideAnimation) {
                AppMethodBeat.i(55578);
                target.setImage(resource);
                AppMethodBeat.o(55578);
            }
        };
        ImageLoadRequest request = loadWithTarget(builder, val);
        AppMethodBeat.o(55043);
        return request;
    }

    @Override
    public ImageLoadRequest loadWithCallback(
            final ImageLoader.RequestBuilder builder,
            final ImageCallback callback) {
        AppMethodBeat.i(55054);
        // Sized from options.width and height (0, no size given, loads the original size).
        // Success and failure are forwarded to callback as they arrive.
        Target val = new SimpleTarget<Object>(builder.options.width > 0 ? builder.options.width : Target.SIZE_ORIGINAL,
                builder.options.height > 0 ? builder.options.height : Target.SIZE_ORIGINAL) {
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                AppMethodBeat.i(54285);
                callback.onFailed(errorDrawable);
                AppMethodBeat.o(54285);
            }

            @Override
            public void onResourceReady(Object resource, Transition glideAnimation) {
                AppMethodBeat.i(54290);
                onResourceReady((Drawable)resource, glideAnimation);
                AppMethodBeat.o(54290);
            }

            public void onResourceReady(Drawable resource, Transition<? super Drawable> glideAnimation) {
                AppMethodBeat.i(54280);
                callback.onLoaded(resource);
                AppMethodBeat.o(54280);
            }
        };
        ImageLoadRequest request = loadWithTarget(builder, val);
        AppMethodBeat.o(55054);
        return request;
    }

    @Override
    public ImageLoadRequest loadFileForType(
            final ImageLoader.RequestBuilder builder,
            final ImageLoadCallback callback) {
        AppMethodBeat.i(55062);
        RequestBuilder<File> fileBuilder = buildFileRequest(builder);
        // No size is given, so Glide fetches the file as is; onLoadStarted reports onLoading.
        Target target = new SimpleTarget<Object>() {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                callback.onLoading();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                AppMethodBeat.i(55695);
                callback.onImageFailed();
                AppMethodBeat.o(55695);
            }

            @Override
            public void onResourceReady(Object resource, Transition glideAnimation) {
                AppMethodBeat.i(55698);
                onResourceReady((File)resource, glideAnimation);
                AppMethodBeat.o(55698);
            }

            public void onResourceReady(File resource, Transition<? super File> glideAnimation) {
                AppMethodBeat.i(55691);
                FileInputStream fis = null;
                try {
                    // The file is opened only to detect its image type; on FileNotFoundException
                    // neither onImageReady nor onImageFailed is called, and finally closes the
                    // stream either way.
                    fis = new FileInputStream(resource);
                    ImageType type = ImageTypeDetector.detectImageType(fis);
                    callback.onImageReady(resource, type);
                } catch (FileNotFoundException e) {
                    // silent exception
                } finally {
                    IoUtils4.closeQuietly((Closeable) fis);
                    AppMethodBeat.o(55691);
                }
            }
        };
        // Unlike loadWithTarget, this request gets no buildOptions, transition or thumbnail.
        ImageLoadRequest task = new ImageLoadRequest(fileBuilder.into(target));
        AppMethodBeat.o(55062);
        return task;
    }

    /**
     * The thumbnail goes through the same pipeline; when there is none, thumbRequest stays null
     * and Glide's thumbnail(null) adds nothing.
     */
    public final ImageLoadRequest loadWithTarget(
            final ImageLoader.RequestBuilder builder, final Target target) {
        AppMethodBeat.i(55071);
        ImageLoader.RequestBuilder thumb = builder.thumbnail;
        RequestBuilder<Drawable> thumbRequest = null;
        if (thumb != null) {
            thumbRequest = buildDrawableRequest(thumb);
        }
        RequestBuilder<Drawable> req = buildDrawableRequest(builder).thumbnail(thumbRequest);
        // into(target) starts the load and returns the target, which ImageLoadRequest keeps so
        // clearRequest can cancel it.
        ImageLoadRequest task = new ImageLoadRequest(req.into(target));
        AppMethodBeat.o(55071);
        return task;
    }

    public final RequestBuilder<File> buildFileRequest(ImageLoader.RequestBuilder builder) {
        AppMethodBeat.i(55115);
        Object target = resolveSource(builder.tag);
        RequestBuilder<File> request;
        if (builder.options.headers.isEmpty()) {
            request = Glide.with(builder.context).asFile().load(target);
        } else {
            // Headers apply only to String sources starting with "http", carried in a GlideUrl;
            // any other source loads without them.
            if (isNetworkUrl(target)) {
                LazyHeaders.Builder hb = new LazyHeaders.Builder();
                for (Map.Entry<String, String> header : builder.options.headers.entrySet()) {
                    hb.addHeader(header.getKey(), header.getValue());
                }
                request = Glide.with(builder.context).asFile().load((Object) new GlideUrl((String)target, hb.build()));
            } else {
                request = Glide.with(builder.context).asFile().load(target);
            }
        }
        AppMethodBeat.o(55115);
        return request;
    }

    public final RequestBuilder<Drawable> buildDrawableRequest(ImageLoader.RequestBuilder builder) {
        AppMethodBeat.i(55101);
        Object target = resolveSource(builder.tag);
        RequestBuilder<Drawable> drawable;

        if (builder.options.headers.isEmpty()) {
            drawable = Glide.with(builder.context).load(target);
        } else {
            if (isNetworkUrl(target)) {
                LazyHeaders.Builder hb = new LazyHeaders.Builder();
                for (Map.Entry<String, String> header : builder.options.headers.entrySet()) {
                    hb.addHeader(header.getKey(), header.getValue());
                }
                drawable = Glide.with(builder.context).load(new GlideUrl((String)target, hb.build()));
            } else {
                drawable = Glide.with(builder.context).load(target);
            }
        }

        RequestBuilder<Drawable> request = drawable.apply(buildOptions(builder));
        // Cross-fade is tied to the resize flag; without it the request is told not to transition
        // at all.
        if (builder.options.resize) {
            request = request.transition(new DrawableTransitionOptions().crossFade());
        } else {
            TransitionOptions<DrawableTransitionOptions, Drawable> transition = new DrawableTransitionOptions();
            transition.dontTransition();
            request = request.transition(transition);
        }

        AppMethodBeat.o(55101);
        return request;
    }

    public final Object  resolveSource(Object source) {
        AppMethodBeat.i(55173);
        if (source instanceof String) {
            String uri = (String)source;
            if (uri.startsWith("drawable://")) {
                Object drawable = Integer.parseInt(uri.substring(11));
                AppMethodBeat.o(55173);
                return drawable;
            }
        }
        AppMethodBeat.o(55173);
        return source;
    }

    public final boolean isNetworkUrl(Object source) {
        AppMethodBeat.i(55178);
        if (source instanceof String) {
            boolean result = ((String) source).startsWith("http");
            AppMethodBeat.o(55178);
            return result;
        }
        AppMethodBeat.o(55178);
        return false;
    }

    /**
     * Maps ImageLoadOptions onto a RequestOptions. The result of every call is kept and carried into
     * the next one.
     */
    public final RequestOptions buildOptions(ImageLoader.RequestBuilder builder) {
        AppMethodBeat.i(55164);
        ImageLoadOptions options = builder.options;
        RequestOptions request = new RequestOptions();
        // Scale type
        if (options.fitScaleType == ImageView.ScaleType.FIT_CENTER) {
            request = request.fitCenter();
        } else if (options.fitScaleType == ImageView.ScaleType.CENTER_CROP) {
            request = request.centerCrop();
        } else if (options.fitScaleType == ImageView.ScaleType.CENTER_INSIDE) {
            request = request.centerInside();
        } else if (options.fitScaleType == ImageView.ScaleType.FIT_XY) {
            // FIT_XY, like any other value including null, gets centerInside.
            request = request.centerInside();
        } else {
            request = request.centerInside();
        }

        // Cache
        if (options.memoryCache) {
            request = request.skipMemoryCache(false);
        } else {
            request = request.skipMemoryCache(true);
        }
        if (!options.diskCache) {
            request = request.diskCacheStrategy(DiskCacheStrategy.NONE);
        } else {
            request = request.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        }

        // Priority
        if (options.priority == Priority.IMMEDIATE) {
            request = request.priority(com.bumptech.glide.Priority.IMMEDIATE);
        } else if (options.priority == Priority.HIGH) {
            request = request.priority(com.bumptech.glide.Priority.HIGH);
        } else if (options.priority == Priority.NORMAL) {
            request = request.priority(com.bumptech.glide.Priority.NORMAL);
        } else if (options.priority == Priority.LOW) {
            request = request.priority(com.bumptech.glide.Priority.LOW);
        } else {
            // A null or unrecognised priority falls back to NORMAL.
            request = request.priority(com.bumptech.glide.Priority.NORMAL);
        }

        // Placeholders
        if (options.placeholderResId != -1) {
            request = request.placeholder(options.placeholderResId);
        } else if (options.placeholder != null) {
            request = request.placeholder(options.placeholder);
        }
        if (options.errorResId != -1) {
            request = request.error(options.errorResId);
        } else if (options.errorDrawable != null) {
            request = request.error(options.errorDrawable);
        }

        // Resize
        if (options.width > 0 && options.height > 0) {
            request = request.override(options.width, options.height);
        }

        // Tag
        if (!TextUtils.isEmpty(options.tag)) {
            request = request.signature(new ObjectKey(options.tag));
        }
        if (builder.transformation != null) {
            request = request.transform(builder.transformation);
        }

        // Animations
        if (!options.fadeIn) {
            request = request.dontAnimate();
        }

        // The centerCrop flag only selects the RGB_565 decode format; cropping itself comes from
        // fitScaleType above.
        if (options.centerCrop) {
            request = request.format(DecodeFormat.PREFER_RGB_565);
        }
        AppMethodBeat.o(55164);
        return request;
    }
}
