/*
 * One link in a chain of pay-flow handlers. A task moves on to the next handler only when the
 * configured account reports a login; otherwise the task fails with code 1.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class AccountCheckStep extends ImePayFlowBase {
    @Override
    public void handle(PayTask data) {
        AppMethodBeat.i(34942);
        this.logDebug("start account check");
        boolean account = PayManager.getInstance().getConfig().getAccount().isLogin();
        this.logDebug("account check: " + account);
        if (!account) {
            data.failByCode(1);
        } else {
            PayFlowHandler handler = this.getHandler();
            // If no next handler is set, a logged-in task is left as it is.
            if (handler != null) {
                handler.handle(data);
            }
        }
        AppMethodBeat.o(34942);
    }
}
