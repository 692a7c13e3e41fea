/*
 * Stand-in for com.baidu.sapi2.SapiAccountManager of Baidu's passport (sign-in) SDK, which is not
 * available. It holds no session: nobody is signed in, and there is no token.
 */
package com.baidu.sapi2;

/** Stand-in: the sign-in SDK's session store, always empty. */
public final class SapiAccountManager {
    private static final SapiAccountManager INSTANCE = new SapiAccountManager();
    private boolean initialized;

    private SapiAccountManager() {
    }

    public static SapiAccountManager getInstance() {
        return INSTANCE;
    }

    /** Marks the SDK as started; there is nothing else to start. */
    public void init(android.content.Context context) {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isLogin() {
        return false;
    }

    /** The signed-in account: always null. */
    public SapiAccount getSession() {
        return null;
    }

    /** Nothing to sign out of. */
    public void logout() {
    }

    private final SapiConfiguration configuration = new SapiConfiguration();

    /** The SDK's options (the SDK's own spelling), which callers change in place. */
    public SapiConfiguration getConfignation() {
        return configuration;
    }
}
