package com.baidu;

import com.baidu.mint.dom.Template;

import org.json.JSONObject;

/**
 * The data loader that {@link TemplateViewManager} makes from its configuration: it answers a
 * request for a template with the template that the configuration's memory cache holds under the
 * request's URL. Requests run on the configuration's executor when it has one.
 */
public class DefaultRequester implements Requester {
    public TemplateCacheManager config;

    public DefaultRequester(TemplateCacheManager config) {
        this.config = config;
    }

    @Override
    public void get(String url, TemplateCallback callback) {
        request(url, callback);
    }

    @Override
    public void post(String url, String data, TemplateCallback callback) {
        request(url, callback);
    }

    @Override
    public void postWithParams(String url, String data, JSONObject params, int start, int count,
                               TemplateCallback callback) {
        request(url, callback);
    }

    /**
     * Reports the cached template of the URL, or a failure when there is none (or the loader is
     * released). The program holds no parser that makes a template from loaded text, so nothing
     * else is fetched.
     */
    private void request(final String url, final TemplateCallback callback) {
        final TemplateCacheManager cfg = this.config;
        if (callback == null) {
            return;
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                Template template = cfg != null && cfg.memoryCache != null ? cfg.memoryCache.getTemplate(url) : null;
                if (template != null) {
                    callback.onSuccess(template);
                } else {
                    callback.onFail("no template for " + url);
                }
            }
        };
        if (cfg != null && cfg.executor != null) {
            cfg.executor.execute(task);
        } else {
            task.run();
        }
    }

    @Override
    public void release() {
        this.config = null;
    }
}
