/*
 * Contract with two setters: one for a listener of this same type and one for a ListenerTarget.
 */
package com.baidu;

public interface MiniMapEventListener {
    void setListener(MiniMapEventListener listener);

    void setTarget(ListenerTarget target);
}
