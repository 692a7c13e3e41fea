/*
 * A Kotlin Function that is also a Declaration and a Classifier, exposing a label.
 */
package com.baidu;

import kotlin.Function;

public interface ObservableItem<T> extends Function, Declaration, Classifier {
    String getLabel();
}
