package com.baidu;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps the background workers by task id. Activating an id starts its workers that are not
 * running; a worker registered deferred waits until the app reaches the given mode.
 */
public final class WorkerRegistry {
    private static final Map<Integer, List<BaseWorker>> WORKERS = new HashMap<>();
    private static final List<Deferred> DEFERRED = new ArrayList<>();

    private WorkerRegistry() {
    }

    private static final class Deferred {
        final BaseWorker worker;
        final int mode;

        Deferred(BaseWorker worker, int mode) {
            this.worker = worker;
            this.mode = mode;
        }
    }

    public static synchronized void register(int id, BaseWorker worker) {
        if (worker == null) {
            return;
        }
        List<BaseWorker> list = WORKERS.get(id);
        if (list == null) {
            list = new ArrayList<>();
            WORKERS.put(id, list);
        }
        if (!list.contains(worker)) {
            list.add(worker);
        }
    }

    /** Starts the workers of this id that are not running. */
    public static void activate(int id) {
        List<BaseWorker> toStart = new ArrayList<>();
        synchronized (WorkerRegistry.class) {
            List<BaseWorker> list = WORKERS.get(id);
            if (list != null) {
                for (BaseWorker worker : list) {
                    if (!worker.isRunning()) {
                        toStart.add(worker);
                    }
                }
            }
        }
        for (BaseWorker worker : toStart) {
            worker.startWorker();
        }
    }

    /** Keeps the worker until the app mode reaches the given one (see {@link #onModeChanged}). */
    public static synchronized void registerDeferred(Context context, BaseWorker worker, int mode) {
        if (worker != null) {
            DEFERRED.add(new Deferred(worker, mode));
        }
    }

    /** The app mode changed: deferred workers whose mode is reached are registered and started. */
    public static void onModeChanged(int mode) {
        List<BaseWorker> ready = new ArrayList<>();
        synchronized (WorkerRegistry.class) {
            Iterator<Deferred> it = DEFERRED.iterator();
            while (it.hasNext()) {
                Deferred d = it.next();
                if (mode >= d.mode) {
                    it.remove();
                    ready.add(d.worker);
                }
            }
        }
        for (BaseWorker worker : ready) {
            register(worker.getTaskId(), worker);
            activate(worker.getTaskId());
        }
    }

    public static synchronized void unregister(int id, BaseWorker worker) {
        List<BaseWorker> list = WORKERS.get(id);
        if (list != null) {
            list.remove(worker);
            if (list.isEmpty()) {
                WORKERS.remove(id);
            }
        }
        Iterator<Deferred> it = DEFERRED.iterator();
        while (it.hasNext()) {
            if (it.next().worker == worker) {
                it.remove();
            }
        }
    }

    /** The worker registered first under this id, or null when none is. */
    public static synchronized BaseWorker get(int id) {
        List<BaseWorker> list = WORKERS.get(id);
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /** The task id of an item's worker of one kind: the kind in the top byte, the item's id below. */
    public static int buildKey(byte kind, int id) {
        return (kind << 24) | (id & 0xFFFFFF);
    }

    /** Stops the workers of this id and forgets them. */
    public static void remove(int id) {
        List<BaseWorker> list;
        synchronized (WorkerRegistry.class) {
            list = WORKERS.remove(id);
        }
        if (list != null) {
            for (BaseWorker worker : list) {
                worker.stopWorker();
            }
        }
    }
}
