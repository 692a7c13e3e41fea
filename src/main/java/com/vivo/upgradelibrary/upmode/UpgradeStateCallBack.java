package com.vivo.upgradelibrary.upmode;

/**
 * The host's callback for the states of a running upgrade, told on the main thread.
 */
public interface UpgradeStateCallBack {
    void onUpgradeCallBack(UpGradeState state);
}
