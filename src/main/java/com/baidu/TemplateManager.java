package com.baidu;

import com.baidu.input.imebusiness.card.TemplateWrapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The card templates known to the keyboard (id, version, url), as {@link CardManager} uses them:
 * the list bundled in the assets merged with the one saved by {@link TemplateInfoStore}, the
 * server's updates to it ({@link TemplateQuery}), and the templates added or removed after an
 * update. Callbacks run on the manager's own worker thread, never on the caller's.
 */
public final class TemplateManager {

    /**
     * The card framework version sent as "frm_version" in the update request: empty.
     */
    public static final String FRM_VERSION = "";

    /**
     * The "search_tpl_version" sent in the update request. The version arrives with
     * the "search_tpl_version" notice (SearchTplVersionHandler), which does not pass it on; 0
     * until something does.
     */
    public static final long SEARCH_TPL_VERSION = 0L;

    private static volatile TemplateManager instance;

    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /** Templates by id; null until first loaded. Touched only on the worker thread. */
    private Map<String, TemplateWrapper> templates;

    private TemplateManager() {
    }

    public static TemplateManager getInstance() {
        if (instance == null) {
            synchronized (TemplateManager.class) {
                if (instance == null) {
                    instance = new TemplateManager();
                }
            }
        }
        return instance;
    }

    /** Hands the known templates to the callback, loading them first if that was not done yet. */
    public void subscribe(final TemplateLoadCallback2 callback) {
        worker.execute(() -> {
            if (templates == null) {
                templates = TemplateInfoStore.loadAllTemplates();
            }
            deliver(callback, new HashMap<>(templates));
        });
    }

    /** Loads all templates again (bundled and saved) and hands them to the callback. */
    public void fetchTemplates(final TemplateLoadCallback2 callback) {
        worker.execute(() -> {
            templates = TemplateInfoStore.loadAllTemplates();
            deliver(callback, new HashMap<>(templates));
        });
    }

    /**
     * Asks the server what changed in the known templates; the callback gets the changed ones by
     * id (type "1" add, "2" remove), or null when the request failed or gave nothing.
     */
    public void fetchTemplateUpdates(final TemplateLoadCallback2 callback) {
        worker.execute(() -> {
            if (templates == null) {
                templates = TemplateInfoStore.loadAllTemplates();
            }
            new TemplateQuery((action, info) -> {
                String body = info == null || info.length == 0 ? null : info[0];
                if (body == null) {
                    deliver(callback, null);
                    return;
                }
                List<TemplateWrapper> list = new TemplateListParser().parse(body);
                deliver(callback, TemplateInfoStore.toTemplateMap(list));
            }, FRM_VERSION, SEARCH_TPL_VERSION, new HashMap<>(templates));
        });
    }

    /** Keeps the template (its resources are loaded) and saves the list. */
    public void addTemplate(final TemplateWrapper wrapper) {
        if (wrapper == null) {
            return;
        }
        worker.execute(() -> {
            if (templates == null) {
                templates = TemplateInfoStore.loadAllTemplates();
            }
            templates.put(wrapper.getTemplateId(), wrapper);
            TemplateInfoStore.saveTemplateInfo(templates);
        });
    }

    /** Drops the template with this id and saves the list. */
    public void removeTemplate(final String templateId) {
        worker.execute(() -> {
            if (templates == null) {
                templates = TemplateInfoStore.loadAllTemplates();
            }
            if (templates.remove(templateId) != null) {
                TemplateInfoStore.saveTemplateInfo(templates);
            }
        });
    }

    private static void deliver(TemplateLoadCallback2 callback, Map<String, TemplateWrapper> map) {
        if (callback != null) {
            callback.onLoaded(map);
        }
    }
}
