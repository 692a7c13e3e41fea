/*
 * Delivers messages on the main thread to a weakly held AnimatedDrawable2. Each message either
 * invalidates the drawable or passes an index to its listeners.
 */
package com.baidu;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.ref.WeakReference;

public class DrawableHandler extends Handler {
    public final WeakReference<AnimatedDrawable2> drawableRef;

    public DrawableHandler(AnimatedDrawable2 drawable) {
        super(Looper.getMainLooper());
        AppMethodBeat.i(73234);
        // The weak reference lets the drawable be collected while messages are pending, and those
        // messages are then dropped.
        this.drawableRef = new WeakReference<>(drawable);
        AppMethodBeat.o(73234);
    }

    @Override
    public void handleMessage(Message msg) {
        AppMethodBeat.i(73241);
        AnimatedDrawable2 drawable = this.drawableRef.get();
        if (drawable == null) {
            AppMethodBeat.o(73241);
        } else {
            int index;
            // 0xFFFFFFFF is -1 as an int and requests a redraw. Any other what value goes to every
            // listener as the selected page index.
            if (msg.what == 0xFFFFFFFF) {
                drawable.invalidateSelf();
            } else {
                index = msg.what;
                for (PageSelectionListener2 listener : drawable.listeners) {
                    listener.onPageSelected(index);
                }
            }
            AppMethodBeat.o(73241);
        }
    }
}
