/*
 * Holds one process-wide AcsClient and a main-thread Handler. The client is set up with error
 * reporting, a word query provider and a debug config. getInstance builds the object lazily with
 * double-checked locking, and the other methods forward to the client or the handler.
 * scheduleHeartbeat turns AccessibilityHandler on and arms a delayed message that turns it off
 * again. notifyKeyboardBounced posts to the main thread only while the client is connected.
 */
package com.baidu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

public class AcsServiceManager {
    /**
     * Volatile so that the unlocked read in getInstance only ever sees a fully built instance.
     */
    public volatile static AcsServiceManager INSTANCE;
    public AcsClient client;
    public Handler handler;
    public Context context;

    public AcsServiceManager(Context context) {
        AppMethodBeat.i(152529);
        // Keeps the application context when there is one, so the shared instance does not hold on
        // to the caller's own context.
        this.context = (context.getApplicationContext() != null ? context.getApplicationContext() : context);
        client = new AcsClient(this.context, new ErrorCallback2() {
            @Override
            public void onError(Exception e, String url) {
                AppMethodBeat.i(152612);
                // Client errors are reported with their message under code 518; the url argument
                // is not used.
                StatLogger.report(518, e.getMessage());
                AppMethodBeat.o(152612);
            }
        });
        client.register(new ErrorReportListener());
        client.register(new WordQueryProvider());
        client.register(new DebugConfig() {
            @Override
            public boolean isDebug() {
                return false;
            }

            @Override
            public void onModuleSelected(String moduleName) {
                AppMethodBeat.i(107972);
                ImeService service = ImeGlobal.imeService;
                // Either the service or its listener may be absent, and the selection is then
                // dropped.
                if (service != null && service.appSelectListener != null) {
                    service.appSelectListener.onAppSelected(moduleName);
                }
                AppMethodBeat.o(107972);
            }
        });
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                AppMethodBeat.i(55726);
                // Message 1 is the heartbeat timeout armed by scheduleHeartbeat; any other code is
                // ignored.
                if (msg.what == 1) {
                    AccessibilityHandler.disable();
                }
                AppMethodBeat.o(55726);
            }
        };
        AppMethodBeat.o(152529);
    }

    /**
     * The context only matters on the first call; later calls return the existing instance
     * whatever context they pass.
     */
    public static AcsServiceManager getInstance(Context context) {
        AppMethodBeat.i(152530);
        if (INSTANCE == null) {
            synchronized (AcsServiceManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AcsServiceManager(context);
                }
            }
        }
        AcsServiceManager acsServiceManager = INSTANCE;
        AppMethodBeat.o(152530);
        return acsServiceManager;
    }

    public boolean isConnected() {
        AppMethodBeat.i(152531);
        boolean connected = client.isConnected();
        AppMethodBeat.o(152531);
        return connected;
    }

    public boolean isAcsServiceBound() {
        AppMethodBeat.i(152532);
        // Asks about the component named "<own package>/com.baidu.acs.service.AcsService".
        boolean bound = client.isServiceEnabled(new StringBuilder().append(this.context.getPackageName()).append("/com.baidu.acs.service.AcsService").toString());
        AppMethodBeat.o(152532);
        return bound;
    }

    public void scheduleHeartbeat() {
        AppMethodBeat.i(152533);
        // Dropping the pending timeout first makes each call restart the 5000 ms window: calls at
        // 0 ms and 3000 ms leave a single disable at 8000 ms.
        handler.removeMessages(1);
        AccessibilityHandler.enable();
        handler.sendEmptyMessageDelayed(1, 5000);
        AppMethodBeat.o(152533);
    }

    public void notifyKeyboardBounced(final String packageName) {
        AppMethodBeat.i(152534);
        // The connection is checked now, on the calling thread; the posted call runs later on the
        // main looper without checking again.
        if (isConnected()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(110072);
                    ServiceManager2.getInstance().getService().onIMEKeyboardBounced(packageName);
                    AppMethodBeat.o(110072);
                }
            });
        }
        AppMethodBeat.o(152534);
    }

    public String getClientId() {
        AppMethodBeat.i(152544);
        String clientId = client.getClientId();
        AppMethodBeat.o(152544);
        return clientId;
    }
}
