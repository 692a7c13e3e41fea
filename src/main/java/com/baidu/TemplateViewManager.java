/*
 * A lazily created process-wide manager that, once initialized with a TemplateCacheManager, owns a
 * request loader, a module dispatcher that holds load callbacks, and a template renderer built on
 * that dispatcher. init must run before rendering or loading. Until a configuration is stored,
 * renderTemplate returns null and the load methods do nothing. release tears the three parts down,
 * clears the memory cache and forgets the configuration. Callback registration and event snapshots
 * go straight to the dispatcher, so they also need init to have created it.
 */
package com.baidu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.mint.dom.Template;

import org.json.JSONObject;

public class TemplateViewManager {
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    public static volatile TemplateViewManager instance;

    public TemplateRenderer viewRenderer;
    public Requester dataLoader;
    public ImageSource listenerManager;
    public TemplateCacheManager config;

    /**
     * The unlocked read skips locking once the instance exists, and the second check inside the
     * lock stops two racing threads from both constructing one.
     */
    public static TemplateViewManager getInstance() {
        AppMethodBeat.i(97225);
        if (instance == null) {
            synchronized (TemplateViewManager.class) {
                if (instance == null) {
                    instance = new TemplateViewManager();
                }
            }
        }
        TemplateViewManager manager = instance;
        AppMethodBeat.o(97225);
        return manager;
    }

    public TemplateViewManager() {
        AppMethodBeat.i(97217);
        config = null;
        new Handler(Looper.getMainLooper());
        AppMethodBeat.o(97217);
    }

    /**
     * A first call stores config and sets up the path manager and display metrics. Later calls
     * keep the first config but still run the passed config's cache strategy init and typeface
     * setup. Each missing component is created once, from whichever config is passed at that time.
     */
    public synchronized void init(Context context, TemplateCacheManager config) {
        AppMethodBeat.i(97237);
        // Rejects null before any state is touched, so a failed call leaves the manager as it was.
        if (config == null) {
            IllegalArgumentException e = new IllegalArgumentException("view creator configuration can not be initialized with null");
            AppMethodBeat.o(97237);
            throw e;
        }
        if (this.config == null) {
            Logger5.info("init configuration");
            this.config = config;
            TemplatePathManager.getInstance().init(config.cachePath);
            DisplayUtils.initMetrics(context);
        } else {
            Logger5.warn("configuration is already initialized");
        }
        config.cacheStrategy.init();
        TypefaceHolder.initTypeface(context);
        if (dataLoader == null) {
            dataLoader = createDataLoader(config);
        }
        if (this.listenerManager == null) {
            this.listenerManager = createListenerManager(config);
        }
        // Built after the dispatcher because the renderer takes listenerManager as an argument.
        if (this.viewRenderer == null) {
            this.viewRenderer = createViewRenderer(context, config, this.listenerManager);
        }
        AppMethodBeat.o(97237);
    }

    public final Requester createDataLoader(TemplateCacheManager config) {
        AppMethodBeat.i(97252);
        Requester requester = new DefaultRequester(config);
        AppMethodBeat.o(97252);
        return requester;
    }

    public final ImageSource createListenerManager(TemplateCacheManager config) {
        AppMethodBeat.i(97240);
        ImageSource source = new ModuleDispatcher(config);
        AppMethodBeat.o(97240);
        return source;
    }

    public final TemplateRenderer createViewRenderer(
            Context context, TemplateCacheManager config, ImageSource manager) {
        AppMethodBeat.i(97246);
        TemplateRenderer renderer = new DefaultTemplateRenderer(context, config, manager);
        AppMethodBeat.o(97246);
        return renderer;
    }

    /**
     * Must follow init, because each component is used directly. Nulling the components lets a
     * later init rebuild them, and config is cleared only after clearCache, which reads it.
     */
    public void release() {
        AppMethodBeat.i(97327);
        viewRenderer.release();
        viewRenderer = null;

        listenerManager.release();
        listenerManager = null;

        dataLoader.release();
        dataLoader = null;

        clearCache();
        config = null;
        AppMethodBeat.o(97327);
    }

    public ModuleInvoker getEventState() {
        AppMethodBeat.i(97255);
        ModuleInvoker dispatcher = listenerManager.getSnapshot();
        AppMethodBeat.o(97255);
        return dispatcher;
    }

    public void addListener(TemplateLoadCallback callback) {
        AppMethodBeat.i(97263);
        listenerManager.register(callback);
        AppMethodBeat.o(97263);
    }

    public void removeListener(TemplateLoadCallback callback) {
        AppMethodBeat.i(97259);
        listenerManager.unregister(callback);
        AppMethodBeat.o(97259);
    }

    /**
     * Callers must handle null before init or after release.
     */
    public TemplateContainer renderTemplate(Template data, JSONObject rawModel) {
        AppMethodBeat.i(97272);
        if (config == null) {
            AppMethodBeat.o(97272);
            return null;
        }
        TemplateContainer container = viewRenderer.create(data, rawModel);
        AppMethodBeat.o(97272);
        return container;
    }

    /**
     * Sends body to url through the loader's post, with the result going to callback; skipped when
     * no configuration is stored.
     */
    public void loadData(String url, String body, TemplateCallback callback) {
        AppMethodBeat.i(97293);
        if (config == null) {
            AppMethodBeat.o(97293);
            return;
        }
        dataLoader.post(url, body, callback);
        AppMethodBeat.o(97293);
    }

    /**
     * Same gating as the post variant, but issues a get with no body.
     */
    public void loadData(String url, TemplateCallback callback) {
        AppMethodBeat.i(97298);
        if (config == null) {
            AppMethodBeat.o(97298);
            return;
        }
        dataLoader.get(url, callback);
        AppMethodBeat.o(97298);
    }

    /**
     * Paged variant that also carries a header JSON object, the page index and the page size.
     */
    public void loadDataPage(String url, String body, JSONObject header,
                             int pageIndex, int pageSize, TemplateCallback callback) {
        AppMethodBeat.i(97303);
        if (config == null) {
            AppMethodBeat.o(97303);
            return;
        }
        dataLoader.postWithParams(url, body, header, pageIndex, pageSize, callback);
        AppMethodBeat.o(97303);
    }

    public void clearCache() {
        AppMethodBeat.i(97315);
        // Reads the field once into a local, so the null check and the clear use the same
        // reference.
        TemplateCacheManager config = this.config;
        if (config == null) {
            AppMethodBeat.o(97315);
            return;
        }
        config.memoryCache.clear();
        AppMethodBeat.o(97315);
    }
}
