/*
 * Extends Nameable with one accessor that returns a label string.
 */
package com.baidu;

public interface LabeledItem extends Nameable {
    String getLabel();
}
