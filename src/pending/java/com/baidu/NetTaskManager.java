/*
 * Keeps a process-wide singleton that queues BdNetTask objects by priority and hands out a bounded
 * pool of BdNetEngine objects. addTask puts a task into the queue at the same index as its
 * priority in priorities. pollTask scans the queues from index 0 upward, so the lowest priority
 * value is served first, in first-in first-out order within a queue. obtainEngine reuses an idle
 * recycled engine before creating a new one, up to six. These three methods lock the instance,
 * while getInstance locks the class.
 */
package com.baidu;

import android.annotation.SuppressLint;
import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.webkit.net.BdNetEngine;
import com.baidu.webkit.net.BdNetTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public final class NetTaskManager {

    @SuppressLint("StaticFieldLeak")
    public static NetTaskManager instance;
    public static final int[] priorities;
    public Vector<BdNetEngine> engines;
    public List<Vector<BdNetTask>> taskQueues;
    public Context context;
    public static boolean ready;

    static {
        AppMethodBeat.i(123030);
        // Priority values 0 to 3; position i maps to taskQueues index i, so queue order is
        // priority order.
        priorities = new int[]{0, 1, 2, 3};
        AppMethodBeat.o(123030);
    }

    public static NetTaskManager getInstance() {
        AppMethodBeat.i(123017);
        // Creation is locked on the class so that concurrent first calls build only one instance.
        synchronized (NetTaskManager.class){
            if (instance == null) {
                instance = new NetTaskManager();
            }
        }
        NetTaskManager netTaskManager = instance;
        AppMethodBeat.o(123017);
        return netTaskManager;
    }

    /**
     * Creates one task queue per priority and an empty engine pool.
     * Normally obtained through getInstance().
     */
    public NetTaskManager() {
        AppMethodBeat.i(123015);
        int len = priorities.length;
        taskQueues = new ArrayList<Vector<BdNetTask>>(len);
        for (int i = 0; i < len; i++) {
            Vector<BdNetTask> q = new Vector<BdNetTask>();
            taskQueues.add(q);
        }

        engines = new Vector<BdNetEngine>();
        AppMethodBeat.o(123015);
    }

    /**
     * Reset static instance as null.
     */
    public static void resetInstance() {
        instance = null;
    }

    /**
     * @return the ready flag
     */
    public static boolean isReady() {
        return ready;
    }

    /**
     * Queues the task under the given priority; tasks with an unknown priority are dropped.
     */
    public final synchronized void addTask(BdNetTask task, int priority) {
        AppMethodBeat.i(123022);
        if (null == task) {
            AppMethodBeat.o(123022);
            return;
        } else {
            // The queues are rebuilt if the field was nulled or emptied, so the index lookup below
            // has a queue for every priority.
            if (taskQueues == null) {
                taskQueues = new ArrayList<Vector<BdNetTask>>(priorities.length);
            }
            if (taskQueues.isEmpty()) {
                int len = priorities.length;
                for (int i = 0; i < len; i++) {
                    Vector<BdNetTask> q = new Vector<BdNetTask>();
                    taskQueues.add(q);
                }
            }

            int len = priorities.length;
            for (int i = 0; i < len; i++) {
                // For example, priority 2 goes to taskQueues.get(2), while priority 7 or -1
                // matches nothing and the method returns without queuing.
                if (priority == priorities[i]) {
                    taskQueues.get(i).add(task);
                    AppMethodBeat.o(123022);
                    return;
                }
            }
            AppMethodBeat.o(123022);
            return;
        }
    }

    /**
     * @Return If there exists some task to execute, then return the task,
     *         otherwise return null.
     */
    public final synchronized BdNetTask pollTask() {
        AppMethodBeat.i(123024);
        int size = taskQueues.size();
        for (int i=0; i<size; i++) {
            Vector<BdNetTask> q = taskQueues.get(i);
            if(q.size()>0) {
                // remove(0) takes the oldest task in the first non-empty queue.
                BdNetTask task = q.remove(0);
                AppMethodBeat.o(123024);
                return task;
            } 
        }
        AppMethodBeat.o(123024);
        return null;       
    }

    /**
     * @Return an idle recycled engine, else a new engine while fewer than six exist,
     *         otherwise null.
     */
    public final synchronized BdNetEngine obtainEngine() {
        AppMethodBeat.i(123028);
        BdNetEngine engine = null; 
        int size = engines.size();
        for (int i=0; i<size; i++) {
            engine = engines.get(i);
            // An engine is reused only when it is not working and is marked recycled; allocate()
            // is called on it before it is returned, as with a new engine.
            if (!engine.isWorking() && engine.isRecycle()) {
                engine.allocate();
                AppMethodBeat.o(123028);
                return engine;
            }
        }
        // size is the count before adding, so this path stops at six engines; with six engines all
        // busy, later calls return null until one is recycled.
        if (size < 6) {
            engine = new BdNetEngine();
            engine.allocate();
            engines.add(engine);
            AppMethodBeat.o(123028);
            return engine;        
        } else {
            AppMethodBeat.o(123028);
            return null;
        }
    }
}
