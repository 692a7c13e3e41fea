/*
 * Runs one BdNetTask on behalf of a BdNet through the shared NetTaskManager. startTask links the
 * task, the net and this worker, then either starts the download on an engine taken from the
 * manager or queues the task by priority. Both happen only when the manager is not ready or the
 * task is higher priority; otherwise the task is just held. setEngine attaches an engine later,
 * and stopTask detaches and stops the held task.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.webkit.net.BdNet;
import com.baidu.webkit.net.BdNetEngine;
import com.baidu.webkit.net.BdNetTask;
import com.baidu.webkit.sdk.Log;

public class NetTaskWorker {
    public static final String TAG;
    public BdNetEngine engine;
    public BdNet net;
    public BdNetTask task;

    static {
        AppMethodBeat.i(123067);
        TAG = NetTaskWorker.class.getSimpleName();
        AppMethodBeat.o(123067);
    }

    public NetTaskWorker(BdNet netImpl) {
        this.net = netImpl;
    }

    public final boolean startTask(BdNetTask newTask) {
        AppMethodBeat.i(123063);
        // A null task returns false and leaves the previous task, engine and net untouched.
        if (newTask == null) {
            AppMethodBeat.o(123063);
            return false;
        }
        try {
            this.task = newTask;
            this.task.setNet(this.net);
            this.task.setWorker(this);
            // The manager's context is set only while it is still null, so the first worker to
            // start supplies it.
            if (NetTaskManager.getInstance().context == null) {
                NetTaskManager.getInstance().context = this.net.getContext();
            }
            this.engine = NetTaskManager.getInstance().obtainEngine();
            if (this.engine != null) {
                this.engine.setEventListener(this.net);
                if (!NetTaskManager.getInstance().isReady() || newTask.isHigherPriority()) {
                    this.engine.startDownload(newTask);
                }
            } else if (!NetTaskManager.getInstance().isReady() || newTask.isHigherPriority()) {
                // Tasks with no priority are queued at the ordinal of PRIORITY_NORMAL.
                if (newTask.getTaskPriority() == null) {
                    NetTaskManager.getInstance().addTask(newTask, BdNetTask.b.PRIORITY_NORMAL.ordinal());
                } else {
                    NetTaskManager.getInstance().addTask(newTask, newTask.getTaskPriority().ordinal());
                }
            }
        } catch (Exception e) {
            // On failure the current engine, if any, is recycled and the net is told via
            // startError; the task field stays set, so hasTask still returns true.
            if (this.engine != null) {
                this.engine.recycle();
            }
            if (this.net != null) {
                this.net.startError(newTask);
            }
            AppMethodBeat.o(123063);
            return false;
        }
        AppMethodBeat.o(123063);
        return true;
    }

    public final void setEngine(BdNetEngine newEngine) {
        AppMethodBeat.i(123058);
        this.engine = newEngine;
        // newEngine must be non-null, since its listener is set straight away.
        this.engine.setEventListener(this.net);
        AppMethodBeat.o(123058);
    }

    public final boolean hasTask() {
        return this.task != null;
    }

    public final void stopTask() {
        AppMethodBeat.i(123066);
        try {
            // Exceptions from stop are logged and swallowed; if one is thrown, task keeps its
            // reference because the nulling is skipped.
            if (this.task != null) {
                this.task.setWorker(null);
                this.task.stop();
                this.task = null;
            }
        } catch (Exception e) {
            Log.d(TAG, "stop Exception", e);
        }
        AppMethodBeat.o(123066);
    }
}
