/*
 * Works the same way as ExitApplicationAltRunnable. The final killProcess flag and exitCallback
 * set in the constructor are passed to ExtendUtils.doExitApplication each time run is called, so
 * the exit can be scheduled as a Runnable.
 */
package com.vivo.upgradelibrary.common.utils;

import com.vivo.upgradelibrary.common.interfaces.OnExitApplicationCallback;

/**
 * <p>描述：退出应用线程</p>
 */
public final class ExitApplicationRunnable implements Runnable {
    
    /**
     * 是否强制退出
     */
    public final boolean killProcess;
    
    /**
     * 回调
     */
    public final OnExitApplicationCallback exitCallback;
    
    /**
     * @param killProcess
     *            是否强制退出
     * @param exitCallback
     *            回调
     */
    public ExitApplicationRunnable(boolean killProcess, OnExitApplicationCallback exitCallback) {
        this.killProcess = killProcess;
        this.exitCallback = exitCallback;
    }
    
    @Override
    public final void run() {
        ExtendUtils.doExitApplication(killProcess, exitCallback);
    }
    
}
