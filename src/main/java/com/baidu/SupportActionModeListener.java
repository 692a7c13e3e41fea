/*
 * Three hooks: one returns an ActionModeCompat for a Callback2, and the other two receive a mode
 * as it starts and as it finishes.
 */
package com.baidu;

/**
 * action mode 回调，可以回调 action mode 的启动与结束
 */
public interface SupportActionModeListener {
    ActionModeCompat onWindowStartingSupportActionMode(
            ActionModeCompat.Callback2 callback);

    void onSupportActionModeStarted(ActionModeCompat mode);

    void onSupportActionModeFinished(ActionModeCompat mode);
}
