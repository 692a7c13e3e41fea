/*
 * Configures the payment module's shared settings from a Builder and forwards pay requests to
 * PayDispatcher. Builder fields are handed to static setters when the initializer is constructed,
 * so each construction calls them again with the new builder's values, and startPay reads no
 * instance state.
 */
package com.baidu;

import android.content.Context;
import android.os.Bundle;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.poly.wallet.paychannel.IChannelAuth;
import com.baidu.poly.wallet.paychannel.IChannelPay;

public class PolyPayInitializer implements PayEntry {

    /**
     * Collects settings for create(); context and polyAppAbility must be set before create(), or
     * the constructor throws IllegalArgumentException.
     */
    public static class Builder {
        public Context context;
        public int mode = 1;
        public CuidProvider polyAppAbility;
        public boolean debug = false;
        /**
         * Has no setter, so it stays false unless the public field is assigned directly.
         */
        public boolean tracking = false;

        public PolyPayInitializer create() {
            AppMethodBeat.i(45);
            // The null marker only selects the forwarding constructor.
            PolyPayInitializer polyPayInitializer = new PolyPayInitializer(this, null);
            AppMethodBeat.o(45);
            return polyPayInitializer;
        }

        public Builder setContext(Context context2) {
            this.context = context2;
            return this;
        }

        public Builder setDebug(boolean z) {
            this.debug = z;
            return this;
        }

        public Builder setMode(int i) {
            this.mode = i;
            return this;
        }

        public Builder setPolyAppAbility(CuidProvider cuidProvider) {
            this.polyAppAbility = cuidProvider;
            return this;
        }
    }

    public PolyPayInitializer(Builder builder, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(builder);
    }

    @Override // com.baidu.PayEntry
    public void startPay(Context context, Bundle bundle, IChannelPay iChannelPay, IChannelAuth iChannelAuth, ActivityNavigator activityNavigator, PayEntry.PayCallback payCallback) {
        AppMethodBeat.i(91);
        PayDispatcher.startPay(context, bundle, iChannelPay, iChannelAuth, activityNavigator, payCallback);
        AppMethodBeat.o(91);
    }

    /**
     * Checks builder, then context, then polyAppAbility, throwing on the first null one; nothing
     * is configured unless all three pass.
     */
    public PolyPayInitializer(Builder builder) {
        AppMethodBeat.i(86);
        if (builder == null) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("builder can not be null");
            AppMethodBeat.o(86);
            throw illegalArgumentException;
        } else if (builder.context == null) {
            IllegalArgumentException illegalArgumentException2 = new IllegalArgumentException("context can not be null");
            AppMethodBeat.o(86);
            throw illegalArgumentException2;
        } else if (builder.polyAppAbility == null) {
            IllegalArgumentException illegalArgumentException3 = new IllegalArgumentException("polyAppAbility can not be null");
            AppMethodBeat.o(86);
            throw illegalArgumentException3;
        } else {
            // The application context is stored rather than the one passed in, so an Activity
            // given to the builder is not itself the stored context.
            AppGlobals.setContext(builder.context.getApplicationContext());
            AppGlobals.setDelegate(builder.polyAppAbility);
            AppGlobals.setEnabled(builder.tracking);
            PayEnvironment.setMode(builder.mode);
            ImageLoaderHolder.init(ImageLoaderFactory.create(builder.context.getApplicationContext()));
            ErrorLogger2.debug = builder.debug;
            // Each initialization starts in the logged-out state.
            LoginStateStore.setLoggedIn(false);
            AppMethodBeat.o(86);
        }
    }
}
