package com.vivo.upgradelibrary.common.modulebridge;

import android.view.View;

import com.vivo.upgradelibrary.common.modulebridge.bridge.UiBridge;
import com.vivo.upgradelibrary.normal.upgrademode.UiBaseUpgradeCallback;

/**
 * Null-object bridge: every call does nothing, and isShowing and isPaused always return false.
 * Callers can skip null checks when no UI bridge is set.
 */
public final class NoopUiBridge implements UiBridge {
    @Override
    public final void show() {
    }

    @Override
    public final void hide() {
    }

    @Override
    public final boolean isShowing() {
        return false;
    }

    @Override
    public final void bindView(View view, String md5Info) {
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void release() {
    }

    @Override
    public final void setState(int state) {
    }

    @Override
    public final void pause() {
    }

    @Override
    public final boolean isPaused() {
        return false;
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void setState(int state, String fileMd5) {
    }

    @Override
    public final void init() {
    }

    @Override
    public final void showUpgradeDialog(String[] infos, UiBaseUpgradeCallback callback) {
    }

    @Override
    public final void stop() {
    }

    @Override
    public final void start() {
    }
}
