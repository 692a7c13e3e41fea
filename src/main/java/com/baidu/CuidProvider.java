/*
 * Contract for a source of the cuid, settings and SDK version, and for string-map values for a
 * list of names, delivered through a JsonModel.
 */
package com.baidu;

import java.util.List;
import java.util.Map;

public interface CuidProvider {
    String getCuid();

    ActionHandler4 getSettings();

    String getSdkVersion();

    void requestValues(List<String> list, JsonModel<Map<String, String>> jsonModel);
}
