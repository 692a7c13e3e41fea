/*
 * Declares an asynchronous source of Product lists: callers check readiness, set window-config
 * filters, and get results through a ValueConsumer callback.
 */
package com.baidu;

import android.app.Activity;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public interface AsyncProductProvider {
    boolean isReady();

    void queryAll(ValueConsumer<List<Product>> valueConsumer);

    void queryProducts(Activity activity, Executor executor, ValueConsumer<List<Product>> valueConsumer);

    void setFilters(Set<? extends BaseWindowConfig> set);
}
