/*
 * Contract for a key-handling component: lifecycle hooks, key down and up events, a
 * key-consumption check, enabled and visible queries, and a listener setter.
 */
package com.baidu;

import android.view.KeyEvent;

public interface KeyHandler {
    boolean consumeKey(int i);

    boolean isEnabled();

    boolean isVisible();

    void onDestroy();

    void onInit();

    boolean onKeyUp(int i, KeyEvent keyEvent);

    void onKeyDown(int i, KeyEvent keyEvent);

    void onPause();

    void onResume();

    void setKeyListener(InputState2 inputState2);
}
