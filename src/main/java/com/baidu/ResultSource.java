/*
 * Contract for a component that takes a set of window configs and reports Product lists through a
 * callback.
 */
package com.baidu;

import java.util.List;
import java.util.Set;

public interface ResultSource {
    void setItems(Set<? extends BaseWindowConfig> set);

    void setResultCallback(ResultCallback resultCallback);

    interface ResultCallback {
        void onResults(List<Product> list);
    }
}
