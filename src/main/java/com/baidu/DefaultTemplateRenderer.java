package com.baidu;

import android.content.Context;

import com.baidu.mint.dom.Template;

import org.json.JSONObject;

/**
 * The view renderer that {@link TemplateViewManager} makes: it gives a template container bound to
 * the template. The container's view group stays unset until its user sets one; the program holds
 * no view builder of the template engine, so the data is not bound to views here.
 */
public class DefaultTemplateRenderer implements TemplateRenderer {
    public Context context;
    public TemplateCacheManager config;
    public ImageSource listenerManager;

    public DefaultTemplateRenderer(Context context, TemplateCacheManager config, ImageSource listenerManager) {
        this.context = context;
        this.config = config;
        this.listenerManager = listenerManager;
    }

    @Override
    public TemplateContainer create(Template template, JSONObject data) {
        TemplateContainer container = TemplateContainer.create();
        container.bindTemplate(template);
        return container;
    }

    @Override
    public void release() {
        this.context = null;
        this.config = null;
        this.listenerManager = null;
    }
}
