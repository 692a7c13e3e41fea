/*
 * Maps an item to a class and to the object used in its place.
 */
package com.baidu.simeji.common.viewarch;

public interface FlatTypeAdapter {
    Class<?> onFlattenClass(Object item);
    Object onFlattenItem(Object item);
}
