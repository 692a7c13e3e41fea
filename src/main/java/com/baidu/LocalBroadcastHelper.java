package com.baidu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-process broadcasts: receivers registered here get the intents sent here (matched by their
 * filters), delivered on the main thread; nothing leaves the process.
 */
public final class LocalBroadcastHelper {
    private static volatile LocalBroadcastHelper instance;

    private final Context appContext;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<BroadcastReceiver, List<IntentFilter>> receivers = new HashMap<>();

    private LocalBroadcastHelper(Context context) {
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The process-wide helper. */
    public static LocalBroadcastHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (LocalBroadcastHelper.class) {
                if (instance == null) {
                    instance = new LocalBroadcastHelper(context);
                }
            }
        }
        return instance;
    }

    /** Same as {@link #getInstance}. */
    public static LocalBroadcastHelper of(Context context) {
        return getInstance(context);
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (receiver == null || filter == null) {
            return;
        }
        synchronized (receivers) {
            List<IntentFilter> filters = receivers.get(receiver);
            if (filters == null) {
                filters = new ArrayList<>();
                receivers.put(receiver, filters);
            }
            filters.add(filter);
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (receivers) {
            receivers.remove(receiver);
        }
    }

    /** Delivers the intent to every receiver whose filter matches it; true when one did. */
    public boolean sendBroadcast(final Intent intent) {
        if (intent == null) {
            return false;
        }
        final List<BroadcastReceiver> targets = new ArrayList<>();
        synchronized (receivers) {
            for (Map.Entry<BroadcastReceiver, List<IntentFilter>> e : receivers.entrySet()) {
                for (IntentFilter f : e.getValue()) {
                    if (f.match(intent.getAction(), intent.getType(), intent.getScheme(), intent.getData(),
                            intent.getCategories(), "LocalBroadcastHelper") >= 0) {
                        targets.add(e.getKey());
                        break;
                    }
                }
            }
        }
        if (targets.isEmpty()) {
            return false;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (BroadcastReceiver r : targets) {
                    r.onReceive(appContext, intent);
                }
            }
        });
        return true;
    }
}
