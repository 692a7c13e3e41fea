/*
 * Callback that receives the scene and panel ids when a size change occurs.
 */
package com.baidu;

public interface SizeChangeListener2 {
    void onSizeChanged(int sceneId, int panelId);
}
