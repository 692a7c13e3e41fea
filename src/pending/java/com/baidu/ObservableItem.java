package com.baidu;

/**
 * Adds a label to the three inherited contracts. getLabel does not use T.
 */
public interface ObservableItem<T> extends BaseFunction, Declaration, Classifier {
    String getLabel();
}
