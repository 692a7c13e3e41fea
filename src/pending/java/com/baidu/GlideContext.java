/*
 * Application-scoped context that carries the Glide loading components handed to its constructor
 * and serves them to callers. Most getters return the stored references; getTransitionOptions
 * resolves options per class with a fallback, and getDefaultRequestManager builds the default
 * request builder on first use and then reuses it. The wrapper sits around the application
 * context, not the context passed in.
 */
package com.baidu;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bumptech.glide.Registry;

import java.util.List;
import java.util.Map;

public class GlideContext extends ContextWrapper {
    /**
     * One shared instance, created when the class loads and returned for every class without a
     * matching entry.
     */
    public static final TransitionBuilder<?, ?> defaultTransitionOptions;
    public final ArrayPool arrayPool;
    public final List<GlideRequestListener<Object>> defaultRequestListeners;
    public final ObjectStore engine;
    public final ImageViewTargetFactory imageViewTargetFactory;
    public final int logLevel;
    public RequestBuilder requestManagerCache;
    public final ComponentRegistry4 requestOptionsFactory;
    public final AppContext2.RequestManagerFactory requestManagerFactory;
    public final Registry registry;
    public final Map<Class<?>, TransitionBuilder<?, ?>> transitionOptionsMap;

    static {
        AppMethodBeat.i(20846);
        defaultTransitionOptions = new DefaultTransitionOptions<>();
        AppMethodBeat.o(20846);
    }

    public GlideContext(Context context, ObjectStore engine, Registry registry, ImageViewTargetFactory imageViewTargetFactory, AppContext2.RequestManagerFactory requestManagerFactory, Map<Class<?>, TransitionBuilder<?, ?>> map, List<GlideRequestListener<Object>> list, ArrayPool arrayPool, ComponentRegistry4 requestOptionsFactory, int logLevel) {
        // Wrapping the application context means an Activity passed in is not retained by this
        // object.
        super(context.getApplicationContext());
        AppMethodBeat.i(20792);
        this.engine = engine;
        this.registry = registry;
        this.imageViewTargetFactory = imageViewTargetFactory;
        this.requestManagerFactory = requestManagerFactory;
        this.defaultRequestListeners = list;
        this.transitionOptionsMap = map;
        this.arrayPool = arrayPool;
        this.requestOptionsFactory = requestOptionsFactory;
        this.logLevel = logLevel;
        AppMethodBeat.o(20792);
    }

    // Exact match first, else the last registered supertype match, else the default options.
    public <T> TransitionBuilder<?, T> getTransitionOptions(Class<T> cls) {
        AppMethodBeat.i(20814);
        TransitionBuilder transitionOptions = this.transitionOptionsMap.get(cls);
        if (transitionOptions == null) {
            // The loop does not stop at the first match, so when several keys are supertypes of
            // cls, such as both Drawable and Object for BitmapDrawable, the value seen last in the
            // map's iteration order is used.
            for (Map.Entry<Class<?>, TransitionBuilder<?, ?>> entry : this.transitionOptionsMap.entrySet()) {
                if (entry.getKey().isAssignableFrom(cls)) {
                    transitionOptions = entry.getValue();
                }
            }
        }
        if (transitionOptions == null) {
            transitionOptions = defaultTransitionOptions;
        }
        // Unchecked assignment from the raw type; callers get whatever options were registered for
        // the key, typed for T.
        TransitionBuilder<?, T> transitionBuilder = transitionOptions;
        AppMethodBeat.o(20814);
        return transitionBuilder;
    }

    public List<GlideRequestListener<Object>> getDefaultRequestListeners() {
        return this.defaultRequestListeners;
    }

    /**
     * Synchronized so that concurrent first calls build and lock the request builder only once.
     */
    public synchronized RequestBuilder getDefaultRequestManager() {
        RequestBuilder requestBuilder;
        AppMethodBeat.i(20801);
        // A null cache triggers the build; later calls return the same cached object.
        if (this.requestManagerCache == null) {
            this.requestManagerCache = this.requestManagerFactory.build().lock();
        }
        requestBuilder = this.requestManagerCache;
        AppMethodBeat.o(20801);
        return requestBuilder;
    }

    public ArrayPool getArrayPool() {
        return this.arrayPool;
    }

    public ComponentRegistry4 getRequestOptionsFactory() {
        return this.requestOptionsFactory;
    }

    public int getLogLevel() {
        return this.logLevel;
    }

    public Registry getRegistry() {
        return this.registry;
    }

    public <X> ImageViewTarget2<ImageView, X> buildImageViewTarget(ImageView imageView, Class<X> cls) {
        AppMethodBeat.i(20815);
        // Delegates to the factory given at construction, passing the view and class unchanged.
        ImageViewTarget2<ImageView, X> buildTarget = this.imageViewTargetFactory.buildTarget(imageView, cls);
        AppMethodBeat.o(20815);
        return buildTarget;
    }

    public ObjectStore getEngine() {
        return this.engine;
    }
}
