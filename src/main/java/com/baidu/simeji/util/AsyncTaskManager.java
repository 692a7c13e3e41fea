/*
 * Runs AsyncTasks, optionally tracked by a key so that a new task replaces and cancels the
 * previous one with the same key. A keyed push stores the task in taskmap, starts a checker
 * thread, then runs the task, or the supplied callback instead. The checker sleeps in 10-second
 * rounds, drops finished tasks, and exits once the map is empty. The checking flag lets only one
 * checker loop run at a time.
 */
package com.baidu.simeji.util;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AsyncTaskManager {
    /**
     * Shared instance, created on the first getInstance call.
     */
    public static AsyncTaskManager self = null;
    public ConcurrentHashMap<String, AsyncTask> taskmap;
    public final String threadName = "AsyncTaskManager";
    /**
     * Milliseconds slept before each sweep of finished tasks.
     */
    public final long checkTime = 10000L;
    private final AtomicBoolean checking = new AtomicBoolean(false);

    public static AsyncTaskManager getInstance() {
        AppMethodBeat.i(46091);
        if (null == self) {
            self = new AsyncTaskManager();
        }
        AsyncTaskManager asyncTaskManager = self;
        AppMethodBeat.o(46091);
        return asyncTaskManager;
    }

    public AsyncTaskManager() {
        AppMethodBeat.i(46088);
        taskmap = new ConcurrentHashMap();
        AppMethodBeat.o(46088);
    }

    public void push(AsyncTask task) {
        AppMethodBeat.i(46095);
        push("", task, null);
        AppMethodBeat.o(46095);
    }

    public void push(String key, AsyncTask task) {
        AppMethodBeat.i(46100);
        push(key, task, null);
        AppMethodBeat.o(46100);
    }

    public void push(AsyncTask task, IAsyncTaskExecute exec) {
        AppMethodBeat.i(46105);
        push("", task, exec);
        AppMethodBeat.o(46105);
    }

    public void push(String key, AsyncTask task, IAsyncTaskExecute exec) {
        AppMethodBeat.i(46119);
        // A null or empty key runs the task without storing it, so it can't be replaced later.
        if (TextUtils.isEmpty(key)) {
            //No need to save to the map
            runAsyncTask(task, exec);
        } else {

            Iterator<String> iterator = taskmap.keySet().iterator();
            while (iterator.hasNext()) {
                String k = iterator.next();
                if (k.equals(key)) {
                    AsyncTask lastTask = taskmap.get(k);
                    if (null == lastTask) continue;
                    // cancel(true) may interrupt a running task. Either way the old entry is
                    // removed before the new task takes the key.
                    if (lastTask.getStatus() != AsyncTask.Status.FINISHED) {
                        //Cancel jobs that are still working.
                        lastTask.cancel(true);
                        taskmap.remove(k);
                    } else {
                        taskmap.remove(k);
                    }
                    break;
                }
            }
            taskmap.put(key, task);
            // Every keyed push starts a thread. Extra threads return at once while another checker
            // holds the flag.
            runListCheck();
            runAsyncTask(task, exec);
        }
        AppMethodBeat.o(46119);

    }

    private void runAsyncTask(AsyncTask task, IAsyncTaskExecute exec) {
        AppMethodBeat.i(46125);
        try {
            // A non-null exec runs in place of task.execute(), although the task is still stored
            // under its key. Exceptions, such as execute on an already started task, are printed
            // and swallowed.
            if (null == exec) {
                if (null != task) {
                    task.execute();
                }
            } else {
                exec.run();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(46125);
    }

    private void runListCheck() {
        AppMethodBeat.i(46129);
        Thread thread = new Thread(mapCheckRunnable);
        thread.setName(threadName);
        thread.start();
        AppMethodBeat.o(46129);
    }

    // Periodically drops finished tasks until the map is empty; only one checker thread runs at a time.
    public Runnable mapCheckRunnable = new Runnable() {
        @Override
        public void run() {
            AppMethodBeat.i(52711);
            // If the flag is already set, another checker is running.
            if (!checking.compareAndSet(false, true)) {
                AppMethodBeat.o(52711);
                return;
            }

            // After clearing the flag, the map is checked again. A push landing between the inner
            // loop's exit and the flag reset would have seen the flag set and bailed, so this loop
            // retakes the flag and keeps sweeping.
            do {
                while (!taskmap.isEmpty()) {
                    try {
                        // The sleep comes before the sweep, so a task that has just finished stays
                        // in the map for up to 10 seconds.
                        Thread.sleep(checkTime);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Iterator<String> iterator = taskmap.keySet().iterator();
                    while (iterator.hasNext()) {
                        String k = iterator.next();
                        AsyncTask lastTask = taskmap.get(k);
                        if (null == lastTask) continue;
                        if (lastTask.getStatus() == AsyncTask.Status.FINISHED) {
                            taskmap.remove(k);
                        }
                    }
                }
                checking.set(false);
            } while (!taskmap.isEmpty() && checking.compareAndSet(false, true));
            AppMethodBeat.o(52711);
        }
    };

    public interface IAsyncTaskExecute {
        void run();
    }
}
