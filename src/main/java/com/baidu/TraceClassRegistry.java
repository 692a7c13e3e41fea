/*
 * Registers two class pairs with ClassRegistry: AccountApi with AccountImpl, and
 * FeedbackVipChecker with VipProductController.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class TraceClassRegistry {
    public static void registerTraceClasses() {
        AppMethodBeat.i(48848);
        ClassRegistry.register(AccountApi.class, AccountImpl.class);
        ClassRegistry.register(FeedbackVipChecker.class, VipProductController.class);
        AppMethodBeat.o(48848);
    }
}
