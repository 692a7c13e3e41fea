/*
 * Builds the voice-input dialogs and popups behind PopupFactory: each create method checks its
 * required arguments for null and passes them to one specific dialog class, and bindView gives a
 * view a rounded, night-mode-aware background. getThemedContext returns a Service or Activity
 * context unchanged and wraps any other context through an AlertDialogBuilder.
 */
package com.baidu;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.customize.LanguageChangedDialog;
import com.baidu.input.ime.voicerecognize.customize.LanguageSettingDialog;
import com.baidu.input.ime.voicerecognize.customize.OfflineGuideDialog;

public final class VoiceDialogFactory implements PopupFactory {
    @Override
    public void bindView(View view) {
        AppMethodBeat.i(4757);
        Preconditions4.checkParameterNotNull(view, "view");
        float dp1 = AppConfig3.dp1;
        // Only the bottom corners are rounded
        NightModeUtils.setNightBackground(view, new int[]{ColorResolver2.getDefaultCandidateColor(), ColorResolver2.getDefaultCandidateColor(), ColorResolver2.getDefaultCandidateColor(), ColorResolver2.getDefaultCandidateColor()}, new float[]{0.0f, 0.0f, 0.0f, 0.0f, dp1 * 4.0f, dp1 * 4.0f, dp1 * 4.0f, dp1 * 4.0f}, 0);
        AppMethodBeat.o(4757);
    }

    @Override
    public DialogWrapper createDialogBuilder(Context context, int i, int i2, DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener onClickListener2) {
        AppMethodBeat.i(4740);
        Preconditions4.checkParameterNotNull(context, "context");
        Preconditions4.checkParameterNotNull(onClickListener, "okCallback");
        Preconditions4.checkParameterNotNull(onClickListener2, "cancelCallback");
        // Both integer arguments are passed on unchanged, and both callbacks must be non-null.
        OfflineGuideDialog offlineGuideDialog = new OfflineGuideDialog(context, i, i2, onClickListener, onClickListener2);
        AppMethodBeat.o(4740);
        return offlineGuideDialog;
    }

    @Override
    public ListPopup createListPopup(Context context, View view, CharSequence[] items, int i) {
        AppMethodBeat.i(4734);
        Preconditions4.checkParameterNotNull(context, "context");
        // Only the context is checked; the view, the items and the index go to the dialog as they
        // are.
        LanguageChangedDialog languageChangedDialog = new LanguageChangedDialog(context, view, items, i);
        AppMethodBeat.o(4734);
        return languageChangedDialog;
    }

    @Override
    public ContextMenuPopup createPopup(Context context, View view) {
        AppMethodBeat.i(4727);
        Preconditions4.checkParameterNotNull(context, "context");
        Preconditions4.checkParameterNotNull(view, "contentView");
        // The dialog always gets the fixed arguments 0, 4 and null after the content view.
        LanguageSettingDialog languageSettingDialog = new LanguageSettingDialog(context, view, 0, 4, null);
        AppMethodBeat.o(4727);
        return languageSettingDialog;
    }

    @Override
    public Context getThemedContext(int i, Context context) {
        AppMethodBeat.i(4725);
        Preconditions4.checkParameterNotNull(context, "base");
        // Other contexts, such as the application context, are replaced by the context of a
        // builder initialised with theme 0.
        if (!(context instanceof Service) && !(context instanceof Activity)) {
            ComposeDialogBuilder builder = new AlertDialogBuilder();
            builder.init(context, 0);
            Context themedContext = builder.getContext();
            // Fails the check if the builder returns no context.
            Preconditions4.checkExpressionNotNull(themedContext, "ComposeDialogBuilder(base).context");
            AppMethodBeat.o(4725);
            return themedContext;
        }
        AppMethodBeat.o(4725);
        return context;
    }
}
