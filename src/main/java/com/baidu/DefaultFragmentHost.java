/*
 * On construction, passes the listener from PayManager's config to ActivityHolder.INSTANCE; as a
 * ThemeProvider2 it returns a new DefaultPage from every getTheme call.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DefaultFragmentHost extends AppStateHolder implements ThemeProvider2 {
    public DefaultFragmentHost() {
        AppMethodBeat.i(34057);
        ActivityHolder.INSTANCE.setListener(PayManager.getInstance().getConfig().getListener());
        AppMethodBeat.o(34057);
    }

    @Override // com.baidu.ThemeProvider2
    public PayService getTheme() {
        AppMethodBeat.i(34060);
        // Nothing is cached, so each call yields a distinct page.
        DefaultPage defaultPage = new DefaultPage();
        AppMethodBeat.o(34060);
        return defaultPage;
    }
}
