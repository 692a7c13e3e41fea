package com.baidu;

import com.baidu.mint.dom.Template;

import org.json.JSONObject;

/**
 * The data loader that {@link TemplateViewManager} makes from its configuration. Its requests
 * run on the configuration's executor: {@link #post} loads the template named by its first
 * argument from the memory cache, the disk cache or the zip at the url
 * ({@link RemoteTemplateLoader2}); {@link #postWithParams} loads it the same way and then binds
 * the card's data to a copy of it at the given width and height ({@link TemplateLoader2});
 * {@link #get} drops the template ({@link DeleteTemplateTask}).
 */
public class DefaultRequester implements Requester {
    public TemplateCacheManager config;

    public DefaultRequester(TemplateCacheManager config) {
        this.config = config;
    }

    @Override
    public void get(String name, TemplateCallback callback) {
        submit(new DeleteTemplateTask(name, config, callback));
    }

    @Override
    public void post(String name, String url, TemplateCallback callback) {
        submit(new RemoteTemplateLoader2(name, url, config, callback));
    }

    @Override
    public void postWithParams(final String name, String url, final JSONObject data, final int width,
                               final int height, final TemplateCallback callback) {
        final TemplateCacheManager cfg = this.config;
        submit(new RemoteTemplateLoader2(name, url, cfg, new TemplateCallback() {
            @Override
            public void onSuccess(Template template) {
                new TemplateLoader2(name, cfg, width, height, template, data, callback).call();
            }

            @Override
            public void onFail(String error) {
                if (callback != null) {
                    callback.onFail(error);
                }
            }
        }));
    }

    private void submit(AsyncTemplateTask<?> task) {
        TemplateCacheManager cfg = this.config;
        if (cfg == null) {
            task.deliverFailure("template loader released");
        } else if (cfg.executor != null) {
            cfg.executor.submit(task);
        } else {
            task.call();
        }
    }

    @Override
    public void release() {
        this.config = null;
    }
}
