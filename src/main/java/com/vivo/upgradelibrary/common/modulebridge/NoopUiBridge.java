/*
 * Implements UiBridge with empty bodies, so code holding a bridge from BridgeHolder.getUiBridge
 * can call dialog, progress, permission and click methods when no UI module is present.
 */
package com.vivo.upgradelibrary.common.modulebridge;

import android.view.View;

import com.vivo.upgradelibrary.common.modulebridge.bridge.UiBridge;
import com.vivo.upgradelibrary.normal.upgrademode.UiBaseUpgradeCallback;

/**
 * Null-object bridge: every call does nothing, and isDialogActive and isForeground always return false.
 * Callers can skip null checks when no UI bridge is set.
 */
public final class NoopUiBridge implements UiBridge {
    @Override
    public final void prepare() {
    }

    @Override
    public final void start() {
    }

    @Override
    public final void showDialog() {
    }

    @Override
    public final void updateDialog() {
    }

    @Override
    public final void dismissDialog() {
    }

    @Override
    public final void destroyDialog() {
    }

    @Override
    public final void removeDialog() {
    }

    @Override
    public final void recoverActivity() {
    }

    @Override
    public final void destroyDialogDelayed() {
    }

    @Override
    public final void releaseResources() {
    }

    /**
     * The progress value is discarded, so repeated calls have no cumulative effect.
     */
    @Override
    public final void setProgress(int progress) {
    }

    @Override
    public final boolean isDialogActive() {
        // With no dialog reported, callers that wait for or update a dialog treat it as absent.
        return false;
    }

    @Override
    public final boolean isForeground() {
        // False here makes the app look backgrounded to any caller that branches on foreground
        // state.
        return false;
    }

    @Override
    public final void setDialogView(View view, String text) {
    }

    @Override
    public final void setDialogMessage(int messageId, String text) {
    }

    /**
     * The callback is never invoked, so a caller waiting on the permission result receives no
     * answer from this bridge.
     */
    @Override
    public final void requestStoragePermission(String[] permissions, UiBaseUpgradeCallback callback) {
    }

    @Override
    public final void reportClick(View view, String text) {
    }
}
