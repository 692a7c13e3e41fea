/*
 * Declares a registry that pairs item classes with ItemViewBinder instances, so callers can look a
 * binder up by its class or by its position.
 */
package com.baidu.simeji.common.viewarch;

import java.util.List;

public interface TypePool {
    void register(Class<?> cls, ItemViewBinder itemViewBinder);

    int indexOf(Class<?> cls);

    <T extends ItemViewBinder> T getBinderByClass(Class<?> cls);

    ItemViewBinder getBinderByIndex(int i);

    List<Class<?>> getContents();

    List<ItemViewBinder> getItemViewBinders();
}
