/*
 * Receives the ContainerView on add and on remove events.
 */
package com.baidu;

public interface LifecycleListener4 {
    void onAdded(ContainerView containerView);

    void onRemoved(ContainerView containerView);
}
