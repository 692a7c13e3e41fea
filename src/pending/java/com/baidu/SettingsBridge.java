/*
 * Answers AccountStatusProvider calls by passing each one to the AccountManager2 singleton, except
 * isEditMode, which reads ImeToggleSettings. It keeps no state of its own, so each answer reflects
 * those classes at the time of the call.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SettingsBridge implements AccountStatusProvider {
    @Override
    public void refresh() {
        AppMethodBeat.i(53335);
        AccountManager2.getInstance().refresh();
        AppMethodBeat.o(53335);
    }

    @Override
    public boolean isBound() {
        AppMethodBeat.i(53324);
        boolean bound = AccountManager2.getInstance().isBound();
        AppMethodBeat.o(53324);
        return bound;
    }

    @Override
    public boolean isVerified() {
        AppMethodBeat.i(53329);
        boolean verified = AccountManager2.getInstance().isVerified();
        AppMethodBeat.o(53329);
        return verified;
    }

    @Override
    public void checkStatus(final RequestCallback<Boolean> callback) {
        AppMethodBeat.i(53338);
        // The result reaches callback.onSuc whenever AccountManager2 invokes the lambda; a null
        // callback simply drops it.
        AccountManager2.getInstance().checkStatus(result -> {
            AppMethodBeat.i(53343);
            if (callback != null) {
                callback.onSuc(result);
            }
            AppMethodBeat.o(53343);
        });
        AppMethodBeat.o(53338);
    }

    @Override
    public boolean isEditMode() {
        AppMethodBeat.i(53332);
        boolean isEditMode = ImeToggleSettings.isEditMode();
        AppMethodBeat.o(53332);
        return isEditMode;
    }

    @Override
    public boolean isLoggedIn() {
        AppMethodBeat.i(53328);
        boolean loggedIn = AccountManager2.getInstance().isLoggedIn();
        AppMethodBeat.o(53328);
        return loggedIn;
    }
}
