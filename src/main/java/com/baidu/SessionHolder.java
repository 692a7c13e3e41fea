/*
 * Holds one translate session and an enabled flag in static fields, so INSTANCE and any other
 * instance share the same state.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class SessionHolder {
    public static final SessionHolder INSTANCE;
    public static boolean enabled;
    public static TranslateDelegate session;

    static {
        AppMethodBeat.i(81438);
        INSTANCE = new SessionHolder();
        AppMethodBeat.o(81438);
    }

    public final void setEnabled(boolean enabled) {
        SessionHolder.enabled = enabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Dismisses the current popup before replacing the session, then shows the new one.
     * closeSession keeps its reference, so a later reset calls dismissPopup on it again.
     */
    public final void resetSession() {
        AppMethodBeat.i(81425);
        TranslateDelegate current = session;
        if (current != null) {
            current.dismissPopup();
        }

        session = new TranslateDelegate();
        current = session;
        if (current != null) {
            current.showPopup();
        }
        AppMethodBeat.o(81425);
    }

    public final void closeSession() {
        AppMethodBeat.i(81433);
        TranslateDelegate current = session;
        if (current != null) {
            current.dismissPopup();
        }
        AppMethodBeat.o(81433);
    }
}
