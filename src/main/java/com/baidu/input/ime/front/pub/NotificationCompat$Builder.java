/*
 * Builds a bare Notification stamped with the current time, with audioStreamType set to -1
 * (Notification.STREAM_DEFAULT), and exposes it through the public field so callers can fill in
 * the rest.
 */
package com.baidu.input.ime.front.pub;

import android.app.Notification;
import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;

public class NotificationCompat$Builder {
    public Notification notification;
    public NotificationCompat$Builder(Context context) {
        AppMethodBeat.i(142567);
        new ArrayList();
        notification = new Notification();
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = -1;
        AppMethodBeat.o(142567);
    }
}
