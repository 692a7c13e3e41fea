package com.baidu;

import com.baidu.mint.dom.Template;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Templates kept in memory, at most maxSize of them: the least recently used one goes when a new
 * one would pass the limit.
 */
public class MemoryTemplateStore implements TemplateStore {
    public final int maxSize;
    private final LinkedHashMap<String, Template> templates;

    public MemoryTemplateStore(int maxSize) {
        this.maxSize = Math.max(1, maxSize);
        this.templates = new LinkedHashMap<String, Template>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, Template> eldest) {
                return size() > MemoryTemplateStore.this.maxSize;
            }
        };
    }

    @Override
    public synchronized void clear() {
        templates.clear();
    }

    @Override
    public synchronized Template getTemplate(String key) {
        return key == null ? null : templates.get(key);
    }

    @Override
    public synchronized void putTemplate(String key, Template template) {
        if (key == null || template == null) {
            return;
        }
        templates.put(key, template);
    }

    @Override
    public synchronized boolean delete(String key) {
        if (key == null) {
            return false;
        }
        templates.remove(key);
        return true;
    }
}
