/*
 * Loads card templates by id, renders them into view containers for callers, and keeps the local
 * template set in step with template updates. load asks the repository for the current template
 * map and finds the wrapper for the id. The engine then fetches the page with the caller's JSON
 * data, and the result is rendered on the main thread and tagged with id, query and index before
 * it reaches the callback. The engine and the repository are shared singletons. The static card
 * strategy must be set through setCardStrategy before any manager is built, because initEngine and
 * every status report read it, and a load after release calls initEngine again to rebuild the
 * engine.
 */
package com.baidu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.imebusiness.card.TemplateWrapper;
import com.baidu.mint.dom.Template;

import java.util.Map;

import org.json.JSONObject;

/**
 * 卡片模板加载与渲染管理类
 */
public class CardManager implements ResourceLoader3 {

    /**
     * Shared by every instance; getCardStrategy throws while this is still null, so it has to be
     * set before getInstance builds the first manager.
     */
    public static CardDataSource cardStrategy;

    @Override
    public void load(final String templateId, final int index, final JSONObject data, final int width, final int height, final LoadCallback callback) {
        AppMethodBeat.i(3712);
        // release sets this flag, so a load after release first rebuilds the engine, using the
        // application context because no context is passed in here.
        if (released) {
            Context context = AppConfig3.getApplication();
            initEngine(context);
        }
        // All further work happens inside this subscription, so load itself returns at once and
        // the caller hears back only through callback.
        templateRepository.subscribe(new TemplateLoadCallback2() {
            @Override
            public void onLoaded(Map<String, TemplateWrapper> templates) {
                AppMethodBeat.i(4975);
                TemplateWrapper wrapper = templates.get(templateId);
                // A type "2" wrapper is handled the same as a missing one; handleTemplateWrapper
                // uses type "2" to remove a template. Both cases fail and report status code 0.
                if (wrapper == null || "2".equals(wrapper.getType())) {
                    if (callback != null) {
                        callback.onFail("no such template info");
                    }
                    getCardStrategy().notifyStatus(0, "Card: templateId is " + templateId + ", no such template info");
                    AppMethodBeat.o(4975);
                    return;
                }

                // On engine failure, the engine's own error text is appended to the status
                // message: for id t1 and error "timeout", the strategy gets "Card: templateId is
                // t1, timeout".
                templateEngine.loadDataPage(templateId, wrapper.getTemplateUrl(), data, width, height, new TemplateCallback() {
                    @Override
                    public void onSuccess(final Template template) {
                        AppMethodBeat.i(8279);
                        // The work is moved to the main looper, so rendering and the caller's
                        // onSuccess both run on the main thread.
                        runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                AppMethodBeat.i(9267);
                                try {
                                    // A missing query key gives null here, and null becomes an
                                    // empty string, so the container's Query entry is never null.
                                    String query = data.optString("query", null);
                                    final String finalQuery = query == null ? "" : query;
                                    TemplateContainer container = createCard(template, data);

                                    // A null container fails the load but, unlike the other
                                    // failure paths, sends no status to the strategy.
                                    if (container == null) {
                                        if (callback != null) {
                                            callback.onFail("no card container");
                                        }
                                        AppMethodBeat.o(9267);
                                        return;
                                    }

                                    container.put("TemplateId", templateId);
                                    container.put("Query", finalQuery);
                                    container.put("Index", index);
                                    if (callback != null) {
                                        // The second argument is the rendered template's own id
                                        // turned into text with String.valueOf, not the templateId
                                        // that was requested.
                                        callback.onSuccess(container.getContainer(), String.valueOf(template.getId()));
                                    }
                                } catch (Exception e) {
                                    if (callback != null) {
                                        callback.onFail("wrong json data");
                                    }
                                    getCardStrategy().notifyStatus(1, "Card: templateId is " + templateId + ", wrong json data");
                                }
                                AppMethodBeat.o(9267);
                            }
                        });
                        AppMethodBeat.o(8279);
                    }

                    @Override
                    public void onFail(String error) {
                        AppMethodBeat.i(8289);
                        if (callback != null) {
                            callback.onFail(error);
                        }
                        getCardStrategy().notifyStatus(0, "Card: templateId is " + templateId + ", " + error);
                        AppMethodBeat.o(8289);
                    }
                });
                AppMethodBeat.o(4975);
            }
        });
        AppMethodBeat.o(3712);
    }

    /**
     * Hands rendering to the engine; load checks the returned container for null before using it.
     */
    public final TemplateContainer createCard(Template template, JSONObject data) {
        AppMethodBeat.i(3716);
        TemplateContainer container = templateEngine.renderTemplate(template, data);
        AppMethodBeat.o(3716);
        return container;
    }

    /**
     * Runs the task inline when the caller is already on the main looper. Otherwise it posts the
     * task to a new main-looper Handler and returns without waiting for it.
     */
    public final void runOnMainThread(Runnable runnable) {
        AppMethodBeat.i(3724);
        if (Looper.getMainLooper() != Looper.myLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(8427);
                    runnable.run();
                    AppMethodBeat.o(8427);
                }
            });
        } else {
            runnable.run();
        }
        AppMethodBeat.o(3724);
    }

    /**
     * 把全部模板的数据预加载到模板引擎
     */
    public void preloadTemplates() {
        AppMethodBeat.i(3726);
        // Every wrapper in the fetched map is passed to the engine with a null callback, so
        // nothing here observes whether a load worked; a null map changes nothing.
        templateRepository.fetchTemplates(new TemplateLoadCallback2() {
            @Override
            public void onLoaded(Map<String, TemplateWrapper> templates) {
                AppMethodBeat.i(8252);
                if (templates == null) {
                    AppMethodBeat.o(8252);
                    return;
                }

                for (Map.Entry<String, TemplateWrapper> entry : templates.entrySet()) {
                    TemplateWrapper wrapper = entry.getValue();
                    templateEngine.loadData(wrapper.getTemplateId(), wrapper.getTemplateUrl(), null);
                }
                AppMethodBeat.o(8252);
            }
        });
        AppMethodBeat.o(3726);
    }

    /**
     * 处理模板变更：类型 1 加载并保存，类型 2 删除
     */
    public void loadTemplates() {
        AppMethodBeat.i(3728);
        // Each entry of the update map goes through handleTemplateWrapper in map order, and a null
        // map is skipped.
        templateRepository.fetchTemplateUpdates(new TemplateLoadCallback2() {
            @Override
            public void onLoaded(Map<String, TemplateWrapper> templates) {
                AppMethodBeat.i(3944);
                if (templates != null) {
                    for (Map.Entry<String, TemplateWrapper> entry : templates.entrySet()) {
                        TemplateWrapper wrapper = entry.getValue();
                        handleTemplateWrapper(wrapper);
                    }
                }
                AppMethodBeat.o(3944);
            }
        });
        AppMethodBeat.o(3728);
    }

    /**
     * For type "1", the repository gains the wrapper only after the engine reports success, so a
     * failed load leaves the repository unchanged. For type "2", the repository entry is removed
     * first, then the id goes to the two-argument loadData with callbacks that ignore both
     * outcomes. Any other type is ignored.
     */
    public final void handleTemplateWrapper(final TemplateWrapper wrapper) {
        AppMethodBeat.i(3741);
        if (wrapper.getType().equals("1")) {
            templateEngine.loadData(wrapper.getTemplateId(), wrapper.getTemplateUrl(), new TemplateCallback() {
                @Override
                public void onSuccess(Template template) {
                    AppMethodBeat.i(7579);
                    templateRepository.addTemplate(wrapper);
                    AppMethodBeat.o(7579);
                }

                @Override
                public void onFail(String error) {
                }
            });
        } else if (wrapper.getType().equals("2")) {
            templateRepository.removeTemplate(wrapper.getTemplateId());
            templateEngine.loadData(wrapper.getTemplateId(), new TemplateCallback() {

                @Override
                public void onSuccess(Template template) {
                }

                @Override
                public void onFail(String error) {
                }
            });
        }
        AppMethodBeat.o(3741);
    }

    /**
     * Shared engine singleton, taken in the constructor and set up again by each initEngine call.
     */
    public TemplateViewManager templateEngine;
    public TemplateManager templateRepository;
    /**
     * volatile so that a release on one thread is seen by load on another; it stays true from
     * release until the next initEngine.
     */
    public volatile boolean released = false;

    /**
     * Calls initEngine, so building a manager before the card strategy is set throws
     * NullPointerException.
     */
    public CardManager(Context context) {
        AppMethodBeat.i(3682);
        templateEngine = TemplateViewManager.getInstance();
        templateRepository = TemplateManager.getInstance();
        initEngine(context);
        AppMethodBeat.o(3682);
    }

    public static volatile CardManager instance;

    /**
     * Double-checked locking on the volatile field. The context from the first call builds the
     * manager, and contexts passed later are ignored.
     */
    public static CardManager getInstance(Context context) {
        AppMethodBeat.i(3677);
        if (instance == null) {
            synchronized (CardManager.class) {
                if (instance == null) {
                    instance = new CardManager(context);
                }
            }
        }
        CardManager cardManager = instance;
        AppMethodBeat.o(3677);
        return cardManager;
    }

    /**
     * Builds the template cache with a path under the internal config directory, a card loader,
     * and a renderer, resource fetcher and listeners from the strategy. It starts the engine with
     * that cache and registers the strategy's panel, which release later removes. released is
     * cleared only after the engine is ready.
     */
    public final void initEngine(Context context) {
        AppMethodBeat.i(3689);
        getCardStrategy().init(context);
        TemplateCacheManager.Builder templateCacheManagerBuilder = new TemplateCacheManager.Builder(context);
        templateCacheManagerBuilder.setCachePath(FilePathManager.getInstance().getInternalConfigPath("dynamic_template/"));
        templateCacheManagerBuilder.setTemplateLoader(new CardTemplateLoader(context));
        templateCacheManagerBuilder.setRenderer(getCardStrategy().getStore());
        templateCacheManagerBuilder.setResourceFetcher(getCardStrategy().getConfig());
        templateCacheManagerBuilder.setListeners(getCardStrategy().loadItems(context));
        templateEngine.init(context, templateCacheManagerBuilder.build());

        templateEngine.addListener(getCardStrategy().getPanel());
        released = false;
        AppMethodBeat.o(3689);
    }

    public static void setCardStrategy(CardDataSource cardStrategy) {
        CardManager.cardStrategy = cardStrategy;
    }

    /**
     * Fails fast with a NullPointerException and a message instead of returning null, so callers
     * need no null check.
     */
    public static CardDataSource getCardStrategy() {
        AppMethodBeat.i(3697);
        if (cardStrategy == null) {
            NullPointerException nullPointerException = new NullPointerException("must init card strategy first");
            AppMethodBeat.o(3697);
            throw nullPointerException;
        }
        AppMethodBeat.o(3697);
        return cardStrategy;
    }

    @Override
    public void release() {
        // Guarded by released, so repeated calls tear down only once: the panel listener is
        // removed, then the engine is released, then the strategy.
        AppMethodBeat.i(3706);
        if (!released) {
            templateEngine.removeListener(getCardStrategy().getPanel());
            templateEngine.release();
            getCardStrategy().release();
            released = true;
        }
        AppMethodBeat.o(3706);
    }
}
