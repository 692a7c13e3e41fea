/*
 * Runs AR material commands on its own thread. Callers post a load, unload or stop request into
 * one pending slot under lock. run waits on that lock, takes the command, clears the slot and acts
 * on it. Code 0 loads the package at command.text through the loader, code 1 clears the AR
 * emotion, and any other code does nothing. Because the slot holds one command, a request posted
 * before run takes the previous one replaces it.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.atomic.AtomicReference;

public class ArRenderThread extends Thread {
    public ArEngine loader;

    public boolean stopped;
    public final Object lock = new Object();
    /**
     * Holds at most one command; null means run has nothing to do and keeps waiting.
     */
    public final AtomicReference<ImeCommand> pendingCommand = new AtomicReference();

    public ArRenderThread(ArEngine loader) {
        AppMethodBeat.i(134887);
        this.loader = loader;
        AppMethodBeat.o(134887);
    }

    /**
     * 设置 AR 素材包路径
     * @param path AR 素材包路径
     */
    public void setArPackagePath(String path, ArPackageLoadCallback callback) {
        AppMethodBeat.i(134888);
        Logger5.debug("ARLOG", "MaterialLoadThread:setARPackagePath");
        // After a stop request, new loads are dropped without ever calling the callback.
        if (isStopped()) {
            Logger5.debug("ARLOG", "MaterialLoadThread:setARPackagePath:checkThreadState=true");
            AppMethodBeat.o(134888);
            return;
        }

        synchronized(lock) {
            final ImeCommand command = new ImeCommand(path, callback);
            pendingCommand.set(command);
            lock.notifyAll();
        }
        AppMethodBeat.o(134888);
    }

    /**
     * 请求卸载 AR 素材
     */
    public void requestUnload() {
        AppMethodBeat.i(134890);
        if (isStopped()) {
            AppMethodBeat.o(134890);
            return;
        }

        synchronized(lock) {
            final ImeCommand command = new ImeCommand(1);
            pendingCommand.set(command);
            lock.notifyAll();
        }
        AppMethodBeat.o(134890);
    }

    /**
     * 线程停止
     */
    public void requestStop() {
        AppMethodBeat.i(134891);
        if (isStopped()) {
            AppMethodBeat.o(134891);
            return;
        }

        // Set before posting, so run, once woken by this command, sees stopped and leaves its
        // loop; later requests return early.
        stopped = true;
        synchronized(lock) {
            final ImeCommand command = new ImeCommand(2);
            pendingCommand.set(command);
            lock.notifyAll();
        }
        AppMethodBeat.o(134891);
    }

    @Override
    public void run() {
        AppMethodBeat.i(134892);
        try {
            while (!isStopped()) {
                // A fresh flag and monitor for each command, so a late callback from an earlier
                // load cannot mark this one finished.
                final Object doneLock = new Object();
                final AtomicReference<Boolean> done = new AtomicReference();
                done.set(false);
                final ImeCommand command;
                synchronized (lock) {
                    while (pendingCommand.get() == null) {
                        lock.wait();
                    }
                    // 取出现有命令，并释放出去
                    command = pendingCommand.get();
                    // Clearing the slot makes the next pass block until a new request arrives.
                    pendingCommand.set(null);
                }
                switch (command.code) {
                    case 0:
                        Logger5.debug("ARLOG", "MaterialLoadThread:run:setARPackagePath");
                        // 确保package load完成
                        loader.setArPackagePath(command.text, () -> {
                            AppMethodBeat.i(134893);
                            // The caller's callback runs before the worker thread is released.
                            command.extra.onLoaded();
                            synchronized (doneLock) {
                                done.set(true);
                                doneLock.notifyAll();
                            }
                            AppMethodBeat.o(134893);
                        });
                        synchronized(doneLock) {
                            // 最多等待10秒
                            while (!done.get()) {
                                doneLock.wait(10000L);
                                // Forced true after one wait, so the worker moves on after a
                                // notify or after 10 seconds, even if the load never reports back.
                                done.set(true);
                            }
                        }
                        break;
                    case 1:
                        loader.clearAREmotion();
                        break;
                    default:
                        break;
                }
            }
        } catch (InterruptedException e) {
            if (DebugConfig.DEBUG) {
                Logger5.error(e);
            }
        }
        AppMethodBeat.o(134892);
    }

    public final boolean isStopped() {
        return stopped;
    }
}
