/*
 * Stand-in for the initializer of the device-token service SDK (the push/account token service
 * that ComponentManager fronts). That SDK is not in this build, so starting it does nothing:
 * ComponentManager reports the service off and no token is issued.
 */
package com.baidu;

import android.content.Context;

public final class TokenInitializer {
    private final Context context;

    private TokenInitializer(Context context) {
        this.context = context;
    }

    /** Starts the token service; without the SDK there is nothing to start. */
    public void start() {
    }

    /** Collects what the token service starts with. */
    public static final class Builder {
        private Context context;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public TokenInitializer build() {
            return new TokenInitializer(context);
        }
    }
}
