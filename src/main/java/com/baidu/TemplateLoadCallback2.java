package com.baidu;

import com.baidu.input.imebusiness.card.TemplateWrapper;

import java.util.Map;

/**
 * Receives the card templates that were loaded, keyed by template id.
 */
public interface TemplateLoadCallback2 {

    void onLoaded(Map<String, TemplateWrapper> templates);
}
