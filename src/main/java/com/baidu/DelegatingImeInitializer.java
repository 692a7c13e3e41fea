/*
 * Plugin entry that, on initialize, creates an OpenIdServiceConnector for the given context and
 * binds its service, then answers getKey with that connector's open id.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DelegatingImeInitializer implements PluginEntry {
    public OpenIdServiceConnector delegate;

    @Override
    public void initialize(Context ctx, final OpenIdCallback aCallback) {
        AppMethodBeat.i(19134);
        // initialize must run before getKey, because getKey reads delegate and delegate is
        // assigned only here.
        delegate = new OpenIdServiceConnector(ctx);
        delegate.bindOpenIdService();
        AppMethodBeat.o(19134);
    }

    @Override
    public String getKey() {
        AppMethodBeat.i(19136);
        String openId = delegate.getOpenId();
        AppMethodBeat.o(19136);
        return openId;
    }

}
