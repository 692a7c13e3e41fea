package com.baidu.input.ime.event;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The service that web pages of the IME bind to (through ImeServiceBinder) to send it requests.
 * A request is a message with code {@link #MSG_WEB_REQUEST} whose arg1 names what is asked; the
 * listeners registered here are told of each one on the main thread.
 */
public class ImeForWebService extends Service {
    /** The message code of a web request. */
    public static final int MSG_WEB_REQUEST = 272;

    /** Told of each request sent by a web page. */
    public interface RequestListener {
        void onWebRequest(int request);
    }

    private static final CopyOnWriteArrayList<RequestListener> LISTENERS = new CopyOnWriteArrayList<>();

    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_WEB_REQUEST) {
                for (RequestListener listener : LISTENERS) {
                    listener.onWebRequest(msg.arg1);
                }
            } else {
                super.handleMessage(msg);
            }
        }
    });

    public static void addRequestListener(RequestListener listener) {
        if (listener != null) {
            LISTENERS.addIfAbsent(listener);
        }
    }

    public static void removeRequestListener(RequestListener listener) {
        LISTENERS.remove(listener);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }
}
