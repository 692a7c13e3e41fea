/*
 * Callback pair told of each AnimationFrame added or removed.
 */
package com.baidu;

public interface ItemChangeListener {
    void onAdded(AnimationFrame frame);

    void onRemoved(AnimationFrame frame);
}
