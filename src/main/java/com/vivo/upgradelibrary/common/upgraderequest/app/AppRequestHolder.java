package com.vivo.upgradelibrary.common.upgraderequest.app;

/**
 * Holds the library's one query state.
 */
public final class AppRequestHolder {
    public static final AppRequestState state = new AppRequestState();

    private AppRequestHolder() {
    }
}
