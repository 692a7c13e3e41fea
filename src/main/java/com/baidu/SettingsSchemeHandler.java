/*
 * Handles a settings scheme link. The provider opens settings only when the app's package name
 * differs from AppConfig3.getPackageName2() and SettingsSwitch is both enabled and supported.
 * Otherwise the handler reports a reason string, navigates through ActivityRouter2 with the page
 * source, and hides the soft input view if it is showing.
 */
package com.baidu;

import android.app.Activity;
import android.inputmethodservice.InputMethodService;
import android.net.Uri;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.business.imescheme.handlers.AbsSchemeHandler;

public final class SettingsSchemeHandler extends AbsSchemeHandler {
    private final Uri uri;
    private final SettingsSchemeProvider provider;

    public SettingsSchemeHandler(Uri data, SettingsSchemeProvider settingsSchemeProvider) {
        super(data);
        this.uri = data;
        this.provider = settingsSchemeProvider;
    }

    @Override
    public void handleDefault(Activity context) {
        AppMethodBeat.i(86959);
        Uri uri = this.uri;
        // The page_source query parameter is optional; a null uri or a missing parameter leaves
        // pageSource null.
        String pageSource = uri == null ? null : uri.getQueryParameter("page_source");
        if (!Preconditions.areEqual(AppConfig3.getApplication().getPackageName(), AppConfig3.getPackageName2())) {
            if (SettingsSwitch.isEnabled()) {
                if (SettingsSwitch.isSupported()) {
                    SettingsSchemeProvider settingsSchemeProvider = this.provider;
                    Preconditions.checkNotNull(context);
                    SettingsSchemeProvider.launchSettingsFor(settingsSchemeProvider, context, pageSource, this.isShowAd(), this.uri);
                    // Returns early, so the fallback below runs only when one of the three checks
                    // fails.
                    AppMethodBeat.o(86959);
                    return;
                }
            }
        }
        ServiceLocator2.get(FloatingPanelView.class).getConfig().reportAdLoadSimple(0, 1, "setting switch disabled", null);
        ActivityRouter2.navigate(context, (byte)2, pageSource);
        InputMethodService simeService = ImeGlobal.imeService;
        if (simeService != null && simeService.isInputViewShown()) {
            ImeGlobal.imeService.hideSoft(true);
        }
        AppMethodBeat.o(86959);
    }
}
