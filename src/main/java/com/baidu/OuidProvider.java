/*
 * Supplies the OUID identifier from an OpenIdClient. initialize must run first: it creates the
 * client and binds its service, and getKey reads through idStore, which is null until then.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class OuidProvider implements PluginEntry {
    public OpenIdClient idStore = null;

    public OuidProvider() {
        AppMethodBeat.i(26046);
        AppMethodBeat.o(26046);
    }

    @Override
    public void initialize(Context context, OpenIdCallback openIdCallback) {
        AppMethodBeat.i(26048);
        this.idStore = new OpenIdClient(context);
        this.idStore.bindOpenIdService();
        AppMethodBeat.o(26048);
    }

    @Override
    public String getKey() {
        AppMethodBeat.i(26051);
        String identifier = this.idStore.getIdentifier("OUID");
        AppMethodBeat.o(26051);
        return identifier;
    }
}
