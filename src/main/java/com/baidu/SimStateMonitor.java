/*
 * Tracks whether a SIM state change has been seen since the last reset and combines that with
 * three flags from a JSON config to decide readiness. parseConfig sets the flags and registers or
 * unregisters a receiver for SIM_STATE_CHANGED. The receiver updates simState and loadedSims, and
 * isReady and getSimStatus read them. A shared instance comes from getInstance, though the
 * constructor is public.
 */
package com.baidu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashSet;

import org.json.JSONObject;

public class SimStateMonitor {
    /**
     * volatile so the double-checked locking in getInstance never hands out a half-built object.
     */
    public static volatile SimStateMonitor instance;
    public boolean enabled = false;
    public boolean forceReady = false;
    public boolean hasConfig = false;
    public HashSet<String> loadedSims = new HashSet<>();
    public BroadcastReceiver receiver;
    /**
     * 0 until the receiver marks it 1. Only reset returns it to 0.
     */
    public int simState = 0;

    public SimStateMonitor() {
        AppMethodBeat.i(20800);
        AppMethodBeat.o(20800);
    }

    public static SimStateMonitor getInstance() {
        AppMethodBeat.i(20806);
        if (instance == null) {
            synchronized (SimStateMonitor.class) {
                try {
                    if (instance == null) {
                        instance = new SimStateMonitor();
                    }
                } catch (Throwable th) {
                    // The catch only closes the trace call before rethrowing. Creation still
                    // happens at most once under the class lock.
                    AppMethodBeat.o(20806);
                    throw th;
                }
            }
        }
        SimStateMonitor simStateMonitor = instance;
        AppMethodBeat.o(20806);
        return simStateMonitor;
    }

    public void reset() {
        AppMethodBeat.i(20822);
        this.simState = 0;
        this.loadedSims.clear();
        AppMethodBeat.o(20822);
    }

    public class SimStateReceiver extends BroadcastReceiver {
        public SimStateReceiver() {
            AppMethodBeat.i(27704);
            AppMethodBeat.o(27704);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            AppMethodBeat.i(27715);
            String stringExtra = intent.getStringExtra("ss");
            // Once simState is 1, further broadcasts are ignored until reset.
            if (SimStateMonitor.this.simState == 1) {
                AppMethodBeat.o(27715);
                return;
            }
            if (TextUtils.isEmpty(stringExtra)) {
                SimStateMonitor.this.simState = 1;
            } else if (!"LOADED".equals(stringExtra)) {
                SimStateMonitor.this.simState = 1;
                SimStateMonitor.this.loadedSims.add(stringExtra);
            } else if (!SimStateMonitor.this.loadedSims.isEmpty()) {
                SimStateMonitor.this.simState = 1;
            }
            AppMethodBeat.o(27715);
        }
    }

    /**
     * Without config, returns false. With hasConfig true and forceReady false, returns true
     * whatever the SIM did. With forceReady, enabled true and simState 1, returns false.
     */
    public boolean isReady() {
        if (!this.hasConfig) {
            return false;
        }
        if (this.forceReady) {
            return this.enabled && this.simState != 1;
        }
        return true;
    }

    public int getSimStatus() {
        if (!this.enabled) {
            // -1000 marks "disabled" and is kept apart from the states 0 and 1.
            return -1000;
        }
        return this.simState;
    }

    public void registerReceiver(Context context) {
        AppMethodBeat.i(20832);
        // Repeated calls keep a single receiver registered.
        if (this.receiver != null) {
            AppMethodBeat.o(20832);
            return;
        }
        try {
            this.receiver = new SimStateReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.SIM_STATE_CHANGED");
            context.registerReceiver(this.receiver, intentFilter);
        } catch (Throwable th) {
            Logger5.report(th);
        }
        AppMethodBeat.o(20832);
    }

    public void unregisterReceiver(Context context) {
        AppMethodBeat.i(20838);
        if (this.receiver == null) {
            AppMethodBeat.o(20838);
            return;
        }
        try {
            context.unregisterReceiver(this.receiver);
            // Cleared only after a successful unregister, so a failure leaves it set for another
            // attempt.
            this.receiver = null;
        } catch (Throwable th) {
            Logger5.report(th);
        }
        AppMethodBeat.o(20838);
    }

    public void parseConfig(Context context, JSONObject jSONObject) {
        AppMethodBeat.i(20857);
        boolean z = true;
        // Each key is read as an int flag; a missing key or any value but 1 means off. For
        // example, {"1":1,"2":1} gives hasConfig and enabled true, forceReady false, and registers
        // the receiver.
        this.hasConfig = jSONObject.optInt("1", 0) == 1;
        this.enabled = jSONObject.optInt("2", 0) == 1;
        if (jSONObject.optInt("3", 0) != 1) {
            z = false;
        }
        this.forceReady = z;
        if (this.enabled) {
            registerReceiver(context);
        } else {
            unregisterReceiver(context);
        }
        AppMethodBeat.o(20857);
    }
}
