/*
 * Handles account-center events: a social bind or a finish result only has its argument checked
 * for null and is otherwise ignored, while a jump request opens the given URL in a browser, using
 * the global input service as the context.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.sapi2.callback.AccountCenterCallback;
import com.baidu.sapi2.result.AccountCenterResult;

public final class AccountCenterCallbackImpl extends AccountCenterCallback {
    @Override
    public void onSocialBind(String str) {
        AppMethodBeat.i(148617);
        Preconditions4.checkNotNullParameter(str, "");
        AppMethodBeat.o(148617);
    }

    @Override
    public void onFinish(AccountCenterResult accountCenterResult) {
        AppMethodBeat.i(148618);
        Preconditions4.checkNotNullParameter(accountCenterResult, "accountCenterResult");
        AppMethodBeat.o(148618);
    }

    @Override
    public void onJumpTo(String str) {
        AppMethodBeat.i(148619);
        Preconditions4.checkNotNullParameter(str, "url");
        ActivityRouter2.openBrowseUrl(ImeGlobal.imeService, str);
        AppMethodBeat.o(148619);
    }
}
