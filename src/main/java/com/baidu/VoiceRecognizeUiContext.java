/*
 * Holds the collaborators the voice recognition UI is built from: theme, colours, styles,
 * drawables, configuration, the controller, and the pieces for each voice area, dialog, setting,
 * permission and toast. The constructor passes every parameter to
 * Preconditions4.checkParameterNotNull before any field is set. The getters then return the stored
 * references unchanged. The voice engine is the one value not stored: getVoiceEngine looks it up
 * anew on each call.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.customize.api.VoiceRecognizeConfiguration;

public final class VoiceRecognizeUiContext {
    /**
     * All fields are final and set once in the constructor. Under Java's final-field rules, other
     * threads see them fully set once the constructor has finished, without extra locking.
     */
    public final VoiceColors colors;
    public final VoiceRecognizeConfiguration configuration;
    public final ThemeProvider customizerGlobal;
    public final ValueProvider2 drawables;
    public final LanguageListView languageChange;
    public final Prioritized styles;
    public final FloatSource uiAudioAnim;
    public final PopupFactory uiDialog;
    public final ViewStyleProvider uiHardVoiceArea;
    public final VoiceLanguageViewFactory uiHardVoiceLanguageView;
    public final ScaleProvider uiKeymapVoice;
    public final KeyDrawingDelegate uiStandardVoiceArea;
    public final VoiceCommandHintUi uiVoiceCommandHint;
    public final ShareItemView uiVoiceSetting;
    public final ViewHost uiVoiceWhisper;
    /**
     * Filled from the constructor parameter spelled vocieNluCommandInterceptor, while the field
     * and its getter use voiceNluCommandInterceptor. Search for both spellings when renaming.
     */
    public final NluCommandInterceptor voiceNluCommandInterceptor;
    public final VoiceController voiceController;
    public final TimestampProvider2 voiceDialogSetting;
    public final VoicePermissionHandler voicePermission;
    public final LibraryPathResolver voicePostDelivery;
    public final ToastDisplayer voiceToast;

    /**
     * The parameter order differs from the field order. Callers must follow this signature
     * exactly. All 22 parameter types have different names, so swapping two arguments fails to
     * compile unless one type is assignable to the other.
     */
    public VoiceRecognizeUiContext(ThemeProvider customizerGlobal, VoiceColors colors, Prioritized styles, ValueProvider2 drawables, VoiceRecognizeConfiguration configuration, KeyDrawingDelegate uiStandardVoiceArea, VoiceController voiceController, FloatSource uiAudioAnim, LanguageListView languageChange, VoiceLanguageViewFactory uiHardVoiceLanguageView, ViewStyleProvider uiHardVoiceArea, PopupFactory uiDialog, ShareItemView uiVoiceSetting, OfflineVoiceDownloadUi uiOfflineVoiceDownload, VoiceCommandHintUi uiVoiceCommandHint, ViewHost uiVoiceWhisper, ScaleProvider uiKeymapVoice, VoicePermissionHandler voicePermission, LibraryPathResolver voicePostDelivery, ToastDisplayer voiceToast, TimestampProvider2 voiceDialogSetting, NluCommandInterceptor vocieNluCommandInterceptor) {
        // All checks come before the first assignment, so if one throws, no field has been set on
        // the half-built object.
        Preconditions4.checkParameterNotNull(customizerGlobal, "customizerGlobal");
        Preconditions4.checkParameterNotNull(colors, "colors");
        Preconditions4.checkParameterNotNull(styles, "styles");
        Preconditions4.checkParameterNotNull(drawables, "drawables");
        Preconditions4.checkParameterNotNull(configuration, "configuration");
        Preconditions4.checkParameterNotNull(uiStandardVoiceArea, "uiStandardVoiceArea");
        Preconditions4.checkParameterNotNull(voiceController, "voiceController");
        Preconditions4.checkParameterNotNull(uiAudioAnim, "uiAudioAnim");
        Preconditions4.checkParameterNotNull(languageChange, "languageChange");
        Preconditions4.checkParameterNotNull(uiHardVoiceLanguageView, "uiHardVoiceLanguageView");
        Preconditions4.checkParameterNotNull(uiHardVoiceArea, "uiHardVoiceArea");
        Preconditions4.checkParameterNotNull(uiDialog, "uiDialog");
        Preconditions4.checkParameterNotNull(uiVoiceSetting, "uiVoiceSetting");
        Preconditions4.checkParameterNotNull(uiOfflineVoiceDownload, "uiOfflineVoiceDownload");
        Preconditions4.checkParameterNotNull(uiVoiceCommandHint, "uiVoiceCommandHint");
        Preconditions4.checkParameterNotNull(uiVoiceWhisper, "uiVoiceWhisper");
        Preconditions4.checkParameterNotNull(uiKeymapVoice, "uiKeymapVoice");
        Preconditions4.checkParameterNotNull(voicePermission, "voicePermission");
        Preconditions4.checkParameterNotNull(voicePostDelivery, "voicePostDelivery");
        Preconditions4.checkParameterNotNull(voiceToast, "voiceToast");
        Preconditions4.checkParameterNotNull(voiceDialogSetting, "voiceDialogSetting");
        Preconditions4.checkParameterNotNull(vocieNluCommandInterceptor, "vocieNluCommandInterceptor");
        AppMethodBeat.i(142815);
        // Only references are copied. The objects passed in stay shared with whoever created them,
        // so changes made to them elsewhere are visible through these getters.
        this.customizerGlobal = customizerGlobal;
        this.colors = colors;
        this.styles = styles;
        this.drawables = drawables;
        this.configuration = configuration;
        this.uiStandardVoiceArea = uiStandardVoiceArea;
        this.voiceController = voiceController;
        this.uiAudioAnim = uiAudioAnim;
        this.languageChange = languageChange;
        this.uiHardVoiceLanguageView = uiHardVoiceLanguageView;
        this.uiHardVoiceArea = uiHardVoiceArea;
        this.uiDialog = uiDialog;
        this.uiVoiceSetting = uiVoiceSetting;
        this.uiVoiceCommandHint = uiVoiceCommandHint;
        this.uiVoiceWhisper = uiVoiceWhisper;
        this.uiKeymapVoice = uiKeymapVoice;
        this.voicePermission = voicePermission;
        this.voicePostDelivery = voicePostDelivery;
        this.voiceToast = voiceToast;
        this.voiceDialogSetting = voiceDialogSetting;
        this.voiceNluCommandInterceptor = vocieNluCommandInterceptor;
        AppMethodBeat.o(142815);
    }

    /**
     * The getters below add no logic; each returns its field as stored at construction.
     */
    public final VoiceColors getColors() {
        return this.colors;
    }

    public final VoiceRecognizeConfiguration getConfiguration() {
        return this.configuration;
    }

    public final ThemeProvider getCustomizerGlobal() {
        return this.customizerGlobal;
    }

    public final ValueProvider2 getDrawables() {
        return this.drawables;
    }

    public final LanguageListView getLanguageChange() {
        return this.languageChange;
    }

    public final Prioritized getStyles() {
        return this.styles;
    }

    public final FloatSource getUiAudioAnim() {
        return this.uiAudioAnim;
    }

    public final PopupFactory getUiDialog() {
        return this.uiDialog;
    }

    public final ViewStyleProvider getUiHardVoiceArea() {
        return this.uiHardVoiceArea;
    }

    public final VoiceLanguageViewFactory getUiHardVoiceLanguageView() {
        return this.uiHardVoiceLanguageView;
    }

    public final ScaleProvider getUiKeymapVoice() {
        return this.uiKeymapVoice;
    }

    public final KeyDrawingDelegate getUiStandardVoiceArea() {
        return this.uiStandardVoiceArea;
    }

    public final VoiceCommandHintUi getUiVoiceCommandHint() {
        return this.uiVoiceCommandHint;
    }

    public final ShareItemView getUiVoiceSetting() {
        return this.uiVoiceSetting;
    }

    public final ViewHost getUiVoiceWhisper() {
        return this.uiVoiceWhisper;
    }

    public final NluCommandInterceptor getVoiceNluCommandInterceptor() {
        return this.voiceNluCommandInterceptor;
    }

    public final VoiceController getVoiceController() {
        return this.voiceController;
    }

    public final TimestampProvider2 getVoiceDialogSetting() {
        return this.voiceDialogSetting;
    }

    /**
     * Not backed by a field. Each call asks VoiceResultProviders.get(), so the result is whatever
     * that call returns at the time rather than a value fixed when this context was built. The
     * local is a DefaultVoiceResultProvider but is exposed as VoiceResultProvider.
     */
    public final VoiceResultProvider getVoiceEngine() {
        AppMethodBeat.i(142816);
        DefaultVoiceResultProvider provider = VoiceResultProviders.get();
        AppMethodBeat.o(142816);
        return provider;
    }

    public final VoicePermissionHandler getVoicePermission() {
        return this.voicePermission;
    }

    public final LibraryPathResolver getVoicePostDelivery() {
        return this.voicePostDelivery;
    }

    public final ToastDisplayer getVoiceToast() {
        return this.voiceToast;
    }
}
