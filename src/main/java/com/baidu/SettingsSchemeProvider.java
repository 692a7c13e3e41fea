/*
 * Registers two scheme hosts and creates a SettingsSchemeHandler for each incoming uri. It passes
 * itself to the handler so the handler can call back into launchSettings. launchSettings builds an
 * intent for the settings activity from the uri's data, then routes it through ActivityRouter2
 * with a bundle flag that is true when ads should be hidden.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeMainConfigActivity;

import java.util.List;

public final class SettingsSchemeProvider extends SchemeHandlerFactory {
    public final List<String> supportedHosts;

    public SettingsSchemeProvider() {
        AppMethodBeat.i(152133);
        // Arrays.asList returns a fixed-size list, so code holding the list from getHosts cannot
        // add or remove hosts.
        supportedHosts = java.util.Arrays.asList(new String[]{"inputsettings", "openinputsettings"});
        AppMethodBeat.o(152133);
    }

    public static final void launchSettingsFor(SettingsSchemeProvider provider, Context context, String pageSource, boolean showAd, Uri uri) {
        AppMethodBeat.i(152136);
        provider.launchSettings(context, pageSource, showAd, uri);
        AppMethodBeat.o(152136);
    }

    @Override
    public List<String> getHosts() {
        return this.supportedHosts;
    }

    @Override
    public SchemeHandler createHandler(Uri uri) {
        AppMethodBeat.i(152134);
        SettingsSchemeHandler settingsSchemeHandler = new SettingsSchemeHandler(uri, this);
        AppMethodBeat.o(152134);
        return settingsSchemeHandler;
    }

    public final void launchSettings(final Context context, final String pageSource, final boolean showAd, Uri uri) {
        AppMethodBeat.i(152135);
        final Intent intent = new Intent();
        // Uri data is copied into extras first, so the explicit extras put below overwrite any uri
        // keys with the same names.
        Bundle extras = UriHelper.INSTANCE.toBundle(uri);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.setClass(context, ImeMainConfigActivity.class);
        // 268435456 is FLAG_ACTIVITY_NEW_TASK and 32768 is FLAG_ACTIVITY_CLEAR_TASK. Together they
        // open the activity as the root of a fresh task and allow starting it from a non-activity
        // context.
        intent.addFlags(268435456);
        intent.addFlags(32768);
        intent.putExtra("checkimestate", false);
        intent.putExtra("redirect_setting", true);
        if (!TextUtils.isEmpty(pageSource)) {
            intent.putExtra("page_source", pageSource);
        }
        Bundle noAds = new Bundle();
        noAds.putBoolean(IntentExtraKeys.instance.getNoAdsKey().getKey(), !showAd);
        ActivityRouter2.openShopPage(context, 0, noAds, intent);
        AppMethodBeat.o(152135);
    }
}
