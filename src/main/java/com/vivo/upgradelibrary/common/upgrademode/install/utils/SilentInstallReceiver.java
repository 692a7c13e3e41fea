/*
 * Passes silent-install results from PackageInstaller broadcasts to waiting callers.
 * pendingInstalls maps a package name to an inner map from apk path to InstallWaiter. onReceive
 * holds SilentInstallUtils.lock, copies the broadcast status into each waiter registered for that
 * package and releases each latch. removeCallback drops single entries and getPendingCount totals
 * them.
 */
package com.vivo.upgradelibrary.common.upgrademode.install.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;

import com.vivo.upgradelibrary.common.log.Logger2;

import java.util.HashMap;
import java.util.Iterator;

/**
 * 静默安装广播接收器，用于接收静默安装的安装结果
 */
public final class SilentInstallReceiver extends BroadcastReceiver {
    /**
     * onReceive leaves entries in place after delivering a result; removeCallback is what takes
     * them out.
     */
    public final HashMap pendingInstalls = new HashMap<>();

    /**
     * 从待处理安装队列移除回调
     */
    public final void removeCallback(String packageName, String apkPath) {
        HashMap callbacks = (HashMap) pendingInstalls.get(packageName);
        if (callbacks != null) {
            callbacks.remove(apkPath);
            // 如果该包名下没有更多回调，移除整个条目
            if (callbacks.isEmpty()) {
                pendingInstalls.remove(packageName);
            }
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        synchronized (SilentInstallUtils.lock) {
            String packageName = intent.getStringExtra(PackageInstaller.EXTRA_PACKAGE_NAME);
            Logger2.debug("SlientInstallUtils", "packageName SilentReceiver " + this.toString());
            // 从 pendingInstalls 中查找对应的 InstallWaiter
            HashMap callbacks = (HashMap) pendingInstalls.get(packageName);
            // A broadcast for a package with no registered waiters is ignored.
            if (callbacks != null && !callbacks.isEmpty()) {
                Iterator iterator = callbacks.values().iterator();
                while(true) {
                    InstallWaiter waiter;
                    // Every waiter under the package gets the same result. For example, two apk
                    // paths queued for one package are both released by a single broadcast.
                    while(iterator.hasNext()) {
                        waiter = (InstallWaiter)iterator.next();
                        if (waiter != null) {
                            waiter.result.packageName = packageName;
                            // A broadcast without a status extra is recorded as STATUS_FAILURE.
                            waiter.result.stateCode = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
                            waiter.result.extraMessage = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE);
                            Logger2.debug("SlientInstallUtils", "packageName SilentReceiver " + waiter.result.toString());
                            waiter.latch.countDown();
                        }
                    }
                    // The method returns after one pass over the waiters, with the lock still held
                    // for the whole pass.
                    return;
                }
            }
        }
    }

    /**
     * 获取待处理安装数量
     */
    public final int getPendingCount() {
        if (pendingInstalls.isEmpty()) {
            return 0;
        }
        // Counts apk-path entries across all packages. For example, package a with two paths and
        // package b with one path gives 3.
        int count = 0;
        for (Object packageObj : pendingInstalls.values()) {
            HashMap pkgMap = (HashMap) packageObj;
            if (pkgMap != null && !pkgMap.isEmpty()) {
                count += pkgMap.size();
            }
        }
        return count;
    }
}
