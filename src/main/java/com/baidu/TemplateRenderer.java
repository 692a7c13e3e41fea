/*
 * Builds a TemplateContainer from a Template plus JSON data, and frees resources through release.
 */
package com.baidu;

import com.baidu.mint.dom.Template;

import org.json.JSONObject;

public interface TemplateRenderer {
    TemplateContainer create(Template template, JSONObject data);

    void release();
}
