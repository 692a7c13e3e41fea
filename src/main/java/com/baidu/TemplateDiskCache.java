package com.baidu;

import com.baidu.mint.dom.Template;

import java.io.IOException;

/**
 * The disk level of the template cache, asked after the memory store and before the online fetch
 * (RemoteTemplateLoader2.loadTemplate); a freshly parsed template is evicted and then saved here
 * (TemplateLoader). Set up once by TemplateViewManager.init through {@link #init()}.
 */
public interface TemplateDiskCache {

    /** The cache that keeps nothing on disk: every load misses, so templates come online. */
    TemplateDiskCache NONE = new TemplateDiskCache() {
        @Override
        public void init() {
        }

        @Override
        public Template load(String name) {
            return null;
        }

        @Override
        public void evict(String name) {
        }

        @Override
        public void save(String name, Template template) {
        }
    };

    /** Prepares the cache before its first use. */
    void init();

    /** The template kept under name, or null when there is none. */
    Template load(String name) throws IOException, ClassNotFoundException;

    /** Drops the template kept under name. */
    void evict(String name);

    /** Keeps template under name. */
    void save(String name, Template template);
}
