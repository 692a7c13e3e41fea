/*
 * Gives onStart, onResume, onPaused, onStop and onComplete of DownloadCallback empty bodies, so
 * subclasses override only the ones they need.
 */
package com.baidu;

public abstract class EmptyLifecycleListener implements DownloadCallback {
    @Override
    public void onComplete() {
    }

    @Override
    public void onPaused() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
