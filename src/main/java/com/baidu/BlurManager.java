/*
 * Holds one process-wide instance that forwards a View or a Canvas to a single registered
 * Listener, passing false as disableBlur on every call. setListener replaces any earlier listener
 * and clearListener drops it; while none is set, both notify methods do nothing.
 */
package com.baidu;

import android.graphics.Canvas;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class BlurManager {
    public Listener listener;

    public BlurManager() {

    }

    public void notifyView(final View view) {
        AppMethodBeat.i(38007);
        if (listener != null) {
            listener.onView(false, view);
        }
        AppMethodBeat.o(38007);
    }

    public void notifyCanvas(final Canvas canvas) {
        AppMethodBeat.i(38021);
        if (listener != null) {
            listener.onCanvas(false, canvas);
        }
        AppMethodBeat.o(38021);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        this.listener = null;
    }

    /**
     * The instance is built in InstanceHolder's static initializer, which the JVM runs once, on
     * the first call to get.
     */
    public static BlurManager getInstance() {
        AppMethodBeat.i(37994);
        BlurManager instance = InstanceHolder.get();
        AppMethodBeat.o(37994);
        return instance;
    }

    public static class InstanceHolder {
        static {
            AppMethodBeat.i(77629);
            instance = new BlurManager();
            AppMethodBeat.o(77629);
        }

        public static BlurManager instance;

        public static BlurManager get() {
            return instance;
        }
    }

    /**
     * Both callbacks receive false as disableBlur from this class.
     */
    public interface Listener {

        void onCanvas(boolean disableBlur, Canvas canvas);

        void onView(boolean disableBlur, View view);
    }
}
