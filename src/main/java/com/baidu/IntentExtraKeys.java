/*
 * Defines typed keys for the intent extras "tab", "sub_tab", "redirect_intent", "no_ads" and
 * "openAppFrom", each built with a null second argument. They are exposed as static fields and
 * also through getters on the shared instance. The type parameter records each value's type:
 * Parcel for the redirect key, Boolean for no_ads and String for the rest.
 */
package com.baidu;

import android.os.Parcel;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class IntentExtraKeys extends ConfigKeys {
    public static final IntentExtraKeys instance;

    public static final ConfigKeys.Key2<String> tabKey;
    public static final ConfigKeys.Key2<String> subTabKey;
    public static final ConfigKeys.Key2<Parcel> redirectIntentKey;
    public static final ConfigKeys.Key2<Boolean> noAdsKey;
    public static final ConfigKeys.Key2<String> openAppFromKey;

    static {
        AppMethodBeat.i(59268);
        // Created before the keys, which is harmless because the getters read the static fields
        // directly.
        instance = new IntentExtraKeys();
        tabKey = new ConfigKeys.Key2<>("tab", null);
        subTabKey = new ConfigKeys.Key2<>("sub_tab", null);
        redirectIntentKey = new ConfigKeys.Key2<>("redirect_intent", null);
        noAdsKey = new ConfigKeys.Key2<>("no_ads", null);
        openAppFromKey = new ConfigKeys.Key2<>("openAppFrom", null);
        AppMethodBeat.o(59268);
    }

    public final ConfigKeys.Key2<Boolean> getNoAdsKey() {
        return noAdsKey;
    }

    public final ConfigKeys.Key2<String> getOpenAppFromKey() {
        return openAppFromKey;
    }

    public final ConfigKeys.Key2<Parcel> getRedirectIntentKey() {
        return redirectIntentKey;
    }

    public final ConfigKeys.Key2<String> getSubTabKey() {
        return subTabKey;
    }

    public final ConfigKeys.Key2<String> getTabKey() {
        return tabKey;
    }
}
