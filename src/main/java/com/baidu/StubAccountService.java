/*
 * Implements AccountApi with no account behind it. The state queries answer as if no user is
 * signed in: the string getters return empty strings, isLogin and isSupported return false, and
 * login and refresh do nothing. Every other method throws kotlin's NotImplementedError with the
 * same message, so callers that reach this implementation must avoid those methods or handle the
 * error.
 */
package com.baidu;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.account.api.AccountBean;

import kotlin.NotImplementedError;

public final class StubAccountService implements AccountApi {
    @Override
    public void addListener(OperationCallback operationCallback) {
        // The message is assembled in a StringBuilder, and each throwing method builds identical
        // text. AppMethodBeat.o is called before the throw so that the trace bracket closes.
        AppMethodBeat.i(100445);
        StringBuilder sb = new StringBuilder();
        sb.append("An operation is not implemented: ");
        sb.append("Not yet implemented");
        NotImplementedError notImplementedError = new NotImplementedError(sb.toString());
        AppMethodBeat.o(100445);
        throw notImplementedError;
    }

    @Override
    public void addListenerWithType(OperationCallback operationCallback, int i) {
        AppMethodBeat.i(100449);
        StringBuilder sb = new StringBuilder();
        sb.append("An operation is not implemented: ");
        sb.append("Not yet implemented");
        NotImplementedError notImplementedError = new NotImplementedError(sb.toString());
        AppMethodBeat.o(100449);
        throw notImplementedError;
    }

    @Override
    public String getToken(Context context) {
        AppMethodBeat.i(100441);
        StringBuilder sb = new StringBuilder();
        sb.append("An operation is not implemented: ");
        sb.append("Not yet implemented");
        NotImplementedError notImplementedError = new NotImplementedError(sb.toString());
        AppMethodBeat.o(100441);
        throw notImplementedError;
    }

    @Override
    public String getNickname() {
        // Returns an empty string rather than null, so the result can be used without a null
        // check.
        return "";
    }

    @Override
    public AccountBean getAccountBean() {
        AppMethodBeat.i(100424);
        StringBuilder sb = new StringBuilder();
        sb.append("An operation is not implemented: ");
        sb.append("Not yet implemented");
        NotImplementedError notImplementedError = new NotImplementedError(sb.toString());
        AppMethodBeat.o(100424);
        throw notImplementedError;
    }

    @Override
    public String getAvatarUrl() {
        return "";
    }

    @Override
    public String getUserId() {
        return "";
    }

    @Override
    public String getPhone() {
        return "";
    }

    @Override
    public boolean isSupported(ToggleListener2 toggleListener2) {
        return false;
    }

    @Override
    public void loginWith(Context context, Bundle bundle, OperationCallback operationCallback) {
        AppMethodBeat.i(100453);
        StringBuilder sb = new StringBuilder();
        sb.append("An operation is not implemented: ");
        sb.append("Not yet implemented");
        NotImplementedError notImplementedError = new NotImplementedError(sb.toString());
        AppMethodBeat.o(100453);
        throw notImplementedError;
    }

    @Override
    public void login(Activity activity, int i, Bundle bundle) {
    }

    @Override
    public void logout() {
        AppMethodBeat.i(100493);
        StringBuilder sb = new StringBuilder();
        sb.append("An operation is not implemented: ");
        sb.append("Not yet implemented");
        NotImplementedError notImplementedError = new NotImplementedError(sb.toString());
        AppMethodBeat.o(100493);
        throw notImplementedError;
    }

    @Override
    public boolean isLogin() {
        return false;
    }

    @Override
    public void refresh() {
    }

    @Override
    public void init() {
        AppMethodBeat.i(100502);
        StringBuilder sb = new StringBuilder();
        sb.append("An operation is not implemented: ");
        sb.append("Not yet implemented");
        NotImplementedError notImplementedError = new NotImplementedError(sb.toString());
        AppMethodBeat.o(100502);
        throw notImplementedError;
    }

    @Override
    public boolean isVip() {
        AppMethodBeat.i(100497);
        StringBuilder sb = new StringBuilder();
        sb.append("An operation is not implemented: ");
        sb.append("Not yet implemented");
        NotImplementedError notImplementedError = new NotImplementedError(sb.toString());
        AppMethodBeat.o(100497);
        throw notImplementedError;
    }
}
