/*
 * Declares a source that has a label and reports whether it holds a key.
 */
package com.baidu;

public interface SettingsSource {

    boolean containsKey(String key);

    String getLabel();
}
