/*
 * Subclasses replace the item, and the class is the runtime class of the given item.
 */
package com.baidu.simeji.common.viewarch;

public abstract class FlatTypeItemAdapter implements FlatTypeAdapter {
    @Override
    public abstract Object onFlattenItem(Object item);

    @Override
    public Class onFlattenClass(Object item) {
        return item.getClass();
    }
}
