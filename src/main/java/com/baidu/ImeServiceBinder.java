/*
 * Binds to ImeForWebService and talks to it through a Messenger built from the binder the service
 * returns. bind starts the connection, and onServiceConnected stores the Messenger, marks the
 * binder bound and notifies the callback. Only after that can sendMessage forward a code to the
 * service. onServiceDisconnected clears the Messenger, and unbind releases the connection and
 * drops the callback.
 */
package com.baidu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.event.ImeForWebService;

public class ImeServiceBinder {
    public ServiceCallback callback;
    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            AppMethodBeat.i(3754);
            ImeServiceBinder.this.messenger = new Messenger(service);
            ImeServiceBinder.this.isBound = true;
            if (ImeServiceBinder.this.callback != null) {
                ImeServiceBinder.this.callback.onConnected();
            }
            AppMethodBeat.o(3754);
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            AppMethodBeat.i(3761);
            // A disconnect leaves bindRequested set, so a later unbind still releases the binding.
            ImeServiceBinder.this.messenger = null;
            ImeServiceBinder.this.isBound = false;
            AppMethodBeat.o(3761);
        }
    };
    public Context context;
    public boolean isBound;
    public Messenger messenger;
    private boolean bindRequested;

    public interface ServiceCallback {
        void onConnected();
    }

    public ImeServiceBinder(Context context, ServiceCallback callback) {
        AppMethodBeat.i(35369);
        this.context = context;
        this.callback = callback;
        AppMethodBeat.o(35369);
    }

    public boolean isBound() {
        return this.isBound;
    }

    public void bind() {
        AppMethodBeat.i(35374);
        // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not running.
        // messenger and isBound change only later, when the system calls the connection back.
        this.context.bindService(new Intent(this.context, ImeForWebService.class), this.connection, 1);
        this.bindRequested = true;
        AppMethodBeat.o(35374);
    }

    /**
     * Does nothing unless bind() was called and not yet undone. Clearing callback stops any later
     * onConnected from reaching the caller.
     */
    public void unbind() {
        AppMethodBeat.i(35384);
        // The guard keeps a second unbind from passing an unregistered connection to
        // unbindService, which Android rejects with IllegalArgumentException.
        if (this.bindRequested) {
            this.bindRequested = false;
            this.context.unbindService(this.connection);
            this.callback = null;
            this.isBound = false;
        }
        AppMethodBeat.o(35384);
    }

    public void sendMessage(int what) {
        AppMethodBeat.i(35381);
        // Messages sent before the connection is up or after a disconnect are dropped silently.
        if (this.messenger != null && this.isBound) {
            try {
                // The caller's code travels in arg1 of a message whose what is fixed at 272.
                Message msg = Message.obtain(null, 272);
                msg.arg1 = what;
                this.messenger.send(msg);
            } catch (RemoteException e) {
                Logger11.log(e);
            }
        }
        AppMethodBeat.o(35381);
    }
}
