/*
 * Named object that supplies a label provider and an item provider.
 */
package com.baidu;

public interface SkinTrialHost extends Nameable {
    LabelProvider getLabelProvider();

    ItemProvider getItemProvider();
}
