/*
 * Subclasses choose the class, and the item passes through unchanged.
 */
package com.baidu.simeji.common.viewarch;

public abstract class FlatTypeClassAdapter implements FlatTypeAdapter {
    @Override
    public Object onFlattenItem(Object item) {
        return item;
    }

    @Override
    public abstract Class onFlattenClass(Object item);
}
