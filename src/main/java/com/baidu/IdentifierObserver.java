/*
 * Content observer that passes each change notification to an IdentifierClient, along with the
 * client id and identifier type fixed at construction. When there is no client, it only logs an
 * error.
 */
package com.baidu;

import android.database.ContentObserver;
import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class IdentifierObserver extends ContentObserver {
    public IdentifierClient client;
    public int clientId;
    public String identifier;

    public IdentifierObserver(IdentifierClient client, int clientId, String idType) {
        // No Handler is passed, so onChange runs on the thread that delivers the notification
        // instead of being posted to a looper.
        super(null);
        AppMethodBeat.i(34617);
        this.client = client;
        this.clientId = clientId;
        this.identifier = idType;
        AppMethodBeat.o(34617);
    }

    @Override
    public void onChange(boolean selfChange) {
        AppMethodBeat.i(34622);
        if (this.client != null) {
            this.client.onIdentifierChanged(this.clientId, this.identifier);
        } else {
            Log.e("VMS_IDLG_SDK_Observer", "mIdentifierIdClient is null");
        }
        AppMethodBeat.o(34622);
    }
}
