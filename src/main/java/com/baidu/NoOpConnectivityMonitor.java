package com.baidu;

import com.bumptech.glide.manager.ConnectivityMonitor;

/**
 * The monitor given when the app may not read the network state: it never reports a change.
 */
public final class NoOpConnectivityMonitor implements ConnectivityMonitor {
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
