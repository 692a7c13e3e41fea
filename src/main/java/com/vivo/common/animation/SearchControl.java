/*
 * Declares a search-control API for an attached View or ListView, with state, mode, an enabled
 * flag and a callback, but no member does any work: the constructor and every instance method
 * throw a RuntimeException with the message "Stub". Each method first creates the exception, then
 * calls AppMethodBeat.o with its own fixed number, and only then throws, so o runs on every exit.
 * Only NONE and the empty Callback interface can be used without an exception.
 */
package com.vivo.common.animation;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SearchControl {
    /**
     * NONE is assigned in the static block rather than in its declaration, so it is not a
     * compile-time constant: other classes read 0 from this field at run time instead of inlining
     * it.
     */
    public static final int NONE;

    static {
        NONE = 0;
    }

    /**
     * Has no methods, so any object can implement it, though passing one to setCallback still
     * throws.
     */
    public interface Callback {
    }

    /**
     * Throws before any field is set, so new SearchControl(context) never yields an instance.
     */
    public SearchControl(Context context) {
        RuntimeException runtimeException = new RuntimeException("Stub");
        AppMethodBeat.o(41005);
        throw runtimeException;
    }

    public int getState() {
        AppMethodBeat.i(41014);
        RuntimeException runtimeException = new RuntimeException("Stub");
        AppMethodBeat.o(41014);
        throw runtimeException;
    }

    public void setState(int state) {
        AppMethodBeat.i(41042);
        RuntimeException runtimeException = new RuntimeException("Stub");
        AppMethodBeat.o(41042);
        throw runtimeException;
    }

    public void attachView(View view) {
        AppMethodBeat.i(41010);
        RuntimeException runtimeException = new RuntimeException("Stub");
        AppMethodBeat.o(41010);
        throw runtimeException;
    }

    public void attachListView(ListView listView) {
        AppMethodBeat.i(41045);
        RuntimeException runtimeException = new RuntimeException("Stub");
        AppMethodBeat.o(41045);
        throw runtimeException;
    }

    public void setCallback(Callback callback) {
        AppMethodBeat.i(41033);
        RuntimeException runtimeException = new RuntimeException("Stub");
        AppMethodBeat.o(41033);
        throw runtimeException;
    }

    public void setEnabled(boolean enabled) {
        AppMethodBeat.i(41053);
        RuntimeException runtimeException = new RuntimeException("Stub");
        AppMethodBeat.o(41053);
        throw runtimeException;
    }

    public void startSearch() {
        AppMethodBeat.i(41061);
        RuntimeException runtimeException = new RuntimeException("Stub");
        AppMethodBeat.o(41061);
        throw runtimeException;
    }

    public void setMode(int mode) {
        AppMethodBeat.i(41049);
        RuntimeException runtimeException = new RuntimeException("Stub");
        AppMethodBeat.o(41049);
        throw runtimeException;
    }

    public void detachView(View view) {
        AppMethodBeat.i(41034);
        RuntimeException runtimeException = new RuntimeException("Stub");
        AppMethodBeat.o(41034);
        throw runtimeException;
    }

    public void hideView(View frontView) {
        AppMethodBeat.i(41039);
        RuntimeException runtimeException = new RuntimeException("Stub");
        AppMethodBeat.o(41039);
        throw runtimeException;
    }

    public void showView(View frontView) {
        AppMethodBeat.i(41057);
        RuntimeException runtimeException = new RuntimeException("Stub");
        AppMethodBeat.o(41057);
        throw runtimeException;
    }
}
