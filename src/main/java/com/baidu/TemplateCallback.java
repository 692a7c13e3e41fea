package com.baidu;

import com.baidu.mint.dom.Template;

/**
 * Result callback for loading a Template, giving either the template or a failure message.
 */
public interface TemplateCallback {
    void onFail(String message);

    void onSuccess(Template template);
}
