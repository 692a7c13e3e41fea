/*
 * Callback for one changed key or for a whole loaded map of values.
 */
package com.baidu;

import java.util.Map;

public interface PreferenceChangeListener {
   void onKeyChanged(String key);

   void onValuesLoaded(Map<String, ?> values);
}
