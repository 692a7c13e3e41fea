package com.baidu;

import com.baidu.mint.dom.Template;

/**
 * Templates kept by string key. putTemplate and getTemplate use the same key.
 */
public interface TemplateStore {
    void clear();

    Template getTemplate(String str);

    void putTemplate(String str, Template template);

    /** Drops the template kept under the key; false when it cannot be dropped. */
    boolean delete(String str);
}
