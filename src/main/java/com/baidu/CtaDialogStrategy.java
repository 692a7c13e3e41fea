/*
 * Shows the input method's consent dialog, which has agree and disagree buttons and a description
 * whose agreement, privacy and permission phrases are clickable links, and reports the user's
 * choice through a CtaCallback. load builds the dialog, stores it in the static ctaDialog,
 * attaches it to the keyboard window when running inside the ImeService, and shows it 100 ms later
 * on the main thread. The permissions link dismisses the consent dialog and opens a second dialog
 * through showPermissionDialog. Closing that second dialog calls showCurrentDialog, which brings
 * the stored consent dialog back while the user has not agreed. The fields agreed and
 * permissionPending carry state between these listeners.
 */
package com.baidu;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.BaseVivoUrlActivity;
import com.baidu.input.ImeService;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input_vivo.R;

import java.util.List;

public class CtaDialogStrategy implements PanelLoader {
    /**
     * Set to false when a dialog is built, and to true by the agree and disagree buttons and by
     * cancel. Its value at dismissal is passed to onDismiss, so a dismissal caused by a link click
     * reports false.
     */
    public boolean agreed;
    /**
     * While true, the dismiss listener keeps ctaDialog instead of clearing it.
     */
    public boolean ignoreDismiss;
    /**
     * Delay in milliseconds between pressing agree and calling onAgree; 400 by default.
     */
    public long dismissDelay;
    /**
     * True from a permissions-link click until the permission dialog is closed. While it is true,
     * dismissing the consent dialog keeps it in ctaDialog so it can be shown again.
     */
    public boolean permissionPending;
    /**
     * Static, so the latest consent dialog is shared by all instances and is reachable from
     * showCurrentDialog.
     */
    public static Dialog ctaDialog;

    public CtaDialogStrategy() {
        this.agreed = false;
        this.ignoreDismiss = false;
        this.dismissDelay = 400;
        this.permissionPending = false;
    }

    @Override
    public void load(final Context context, List<PanelState> list, final CtaCallback ctaCallback) {
        AppMethodBeat.i(144462);
        // A consent dialog still showing from an earlier load is closed first. Its dismiss
        // listener is removed beforehand so that callback does not fire for the old dialog.
        // Dismiss errors are only logged.
        if (ctaDialog != null && ctaDialog.isShowing()) {
            ctaDialog.setOnDismissListener(null);
            try {
                ctaDialog.dismiss();
            } catch (Throwable th) {
                Logger17.log("bdimelog", "VIVOCTADialogStrategy#handleShowDialog dismiss error:" + th.getMessage());
            }
        }
        // An Application context is swapped for the running ImeService, so resources, inflation
        // and window attachment all use the service.
        Context imeService = context instanceof Application ? ImeGlobal.imeService : context;
        String suffix = imeService.getString(R.string.vivo_cta_dialog_des_suffix);
        // Description style 0 chooses the first template filled with the comma string; any other
        // style uses the second template with the period string. Both get the same suffix.
        SpannableStringBuilder spannableStringBuilder = CtaState.getDescriptionStyle() == 0 ? new SpannableStringBuilder(imeService.getString(R.string.vivo_cta_dialog_des, new Object[]{imeService.getString(R.string.cta_all) + imeService.getString(R.string.cta_douhao), suffix})) : new SpannableStringBuilder(imeService.getString(R.string.vivo_cta_dialog_des2, new Object[]{imeService.getString(R.string.cta_all) + imeService.getString(R.string.cta_juhao), suffix}));
        View inflate = LayoutInflater.from(imeService).inflate(R.layout.vivo_cta_dialog_view, (ViewGroup) null);
        TextView textView = (TextView) inflate.findViewById(R.id.dialog_content);
        // In portrait with a compact dialog, the bottom padding of the text is removed.
        if (AppConfig3.isPortrait && VIVOUtils.needsCompactDialog()) {
            textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), 0);
        }
        // Reset for each new dialog so that a previous choice does not carry over into this
        // dialog's onDismiss.
        this.agreed = false;
        DialogBuilder dialogBuilder = new DialogBuilder(imeService, -2);
        dialogBuilder.setIcon(ResourceCompat.getDrawable(imeService, ColorUtils.isNightModeEnabled(imeService) ? R.drawable.icon : R.drawable.icon_cta_light));
        dialogBuilder.setCustomViewHolder(inflate);
        // The agree action is wired to the negative button slot, and disagree to the positive
        // slot.
        dialogBuilder.setNegativeButton(R.string.bt_agree, (dialog, which) -> {
            AppMethodBeat.i(144472);
            CtaDialogStrategy.this.agreed = true;
            // Records the privacy agreement, and stores the user agreement only if it is not
            // already stored.
            SystemModeUtil.onPrivacyAgreed();
            if (!SystemModeUtil.isUserAgreed()) {
                SystemModeUtil.saveUserAgreed();
            }
            // onAgree is posted on the content view so it runs dismissDelay ms later rather than
            // inside the click. Its argument comes from the SMS check made at that later time.
            inflate.postDelayed(() -> {
                AppMethodBeat.i(144473);
                ctaCallback.onAgree(AccountManager3.getInstance().isSmsInputAllowed(true));
                AppMethodBeat.o(144473);
            }, this.dismissDelay);
            if (ImeGlobal.imeService != null && ImeGlobal.imeService.inputView != null) {
                ImeGlobal.imeService.inputView.refresh();
            }
            // Clears the pending-update flag that the delayed show set to true; every closing path
            // clears it.
            ImeGlobal.isPendingUpdate = false;
            AppMethodBeat.o(144472);
        });
        dialogBuilder.setPositiveButton(R.string.bt_disagree, (dialog, which) -> {
            AppMethodBeat.i(144471);
            // Disagree also sets agreed, so onDismiss receives true after either button.
            CtaDialogStrategy.this.agreed = true;
            ctaCallback.onDisagree();
            if (ImeGlobal.imeService != null && ImeGlobal.imeService.inputView != null) {
                ImeGlobal.imeService.inputView.refresh();
            }
            ImeGlobal.isPendingUpdate = false;
            AppMethodBeat.o(144471);
        });
        dialogBuilder.setOnDismissListener((DialogInterface.OnDismissListener) (DialogInterface dialog) -> {
            AppMethodBeat.i(144470);
            Logger17.log("bdimelog", "CTA dialog dismiss");
            VIVOUtils.onCtaDialogDismissed();
            // Clears the global current-dialog reference only if it still points at this dialog,
            // so a newer dialog shown in the meantime stays registered.
            if (AppConfig3.currentDialog == dialog) {
                AppConfig3.currentDialog = null;
            }
            ctaCallback.onDismiss(CtaDialogStrategy.this.agreed);
            // ctaDialog is released only when it is this dialog and neither flag is set. After a
            // permissions-link click, the dialog stays stored for showCurrentDialog.
            if (CtaDialogStrategy.ctaDialog == dialog && !CtaDialogStrategy.this.ignoreDismiss && !CtaDialogStrategy.this.permissionPending) {
                CtaDialogStrategy.this.ignoreDismiss = false;
                CtaDialogStrategy.ctaDialog = null;
            }
            if (ImeGlobal.imeService != null && ImeGlobal.imeService.inputView != null) {
                ImeGlobal.imeService.inputView.refresh();
            }
            ImeGlobal.isPendingUpdate = false;
            AppMethodBeat.o(144470);
        });
        // Cancel marks agreed before calling onCancel, so onDismiss also gets true. Unlike the
        // buttons, it does not refresh the input view here.
        dialogBuilder.setOnCancelListener((DialogInterface.OnCancelListener) (DialogInterface dialog) -> {
            AppMethodBeat.i(144469);
            CtaDialogStrategy.this.agreed = true;
            ctaCallback.onCancel();
            Logger17.log("bdimelog", "CTA dialog cancel");
            ImeGlobal.isPendingUpdate = false;
            AppMethodBeat.o(144469);
        });
        dialogBuilder.setCancelable(true);
        ctaDialog = dialogBuilder.create();
        // Cancelable with back but not by touches outside; showCurrentDialog re-applies both
        // settings.
        ctaDialog.setCanceledOnTouchOutside(false);
        // Registers the dialog as the global current one whenever it is shown, including re-shows.
        ctaDialog.setOnShowListener((DialogInterface.OnShowListener) (DialogInterface dialog) -> AppConfig3.currentDialog = (Dialog) dialog);
        setAgreementText(imeService, spannableStringBuilder, textView, ctaDialog);
        if (imeService instanceof ImeService) {
            // On KITKAT and later, if the keyboard view is not attached to a window, load returns
            // without scheduling the show. The dialog is still stored in ctaDialog.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !ImeGlobal.imeService.getKeymapViewManager().getKeymapView().isAttachedToWindow()) {
                AppMethodBeat.o(144462);
                return;
            }
            Window window = ctaDialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The window token comes from the input view in skin mode and from the keyboard view
            // otherwise, tying the dialog to the keyboard's window.
            if (ImeGlobal.isInSkinMode()) {
                attributes.token = ImeGlobal.imeService.inputView.getWindowToken();
            } else {
                attributes.token = ImeGlobal.imeService.getKeymapViewManager().getKeymapView().getWindowToken();
            }
            attributes.type = 1003;
            window.setAttributes(attributes);
        }
        // Showing is deferred by 100 ms on the main looper. The pending-update flag set here stays
        // true until a button, cancel or dismissal clears it.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            AppMethodBeat.i(144468);
            Logger17.log("bdimelog", "CTA dialog show");
            if (ctaCallback != null) {
                ctaCallback.onShow();
            }
            AppConfig3.currentDialog = ctaDialog;
            ImeGlobal.showDialogDefault(AppConfig3.currentDialog);
            ImeGlobal.isPendingUpdate = true;
            AppMethodBeat.o(144468);
        }, 100L);
        AppMethodBeat.o(144462);
    }

    /**
     * Re-shows the stored consent dialog after the permission dialog closes. It does nothing when
     * no dialog is stored and silently ignores failures to show.
     */
    public static void showCurrentDialog() {
        AppMethodBeat.i(144463);
        if (ctaDialog != null) {
            ctaDialog.setCancelable(true);
            ctaDialog.setCanceledOnTouchOutside(false);
            try {
                ctaDialog.show();
            } catch (Exception e) {
            }
        }
        AppMethodBeat.o(144463);
    }

    /**
     * Colors the description and turns phrases in it into links, locating each phrase with
     * indexOf. If the user-agreement phrase is not found, the text is set plainly with no colors
     * or links.
     */
    public final void setAgreementText(final Context context, SpannableStringBuilder spannableStringBuilder, TextView textView, final Dialog dialog) {
        AppMethodBeat.i(144464);
        String text = spannableStringBuilder.toString();
        String userAgreement = context.getString(R.string.cta_user_agreement);
        int agreementStart = text.indexOf(userAgreement);
        if (agreementStart < 0) {
            textView.setText(spannableStringBuilder);
            AppMethodBeat.o(144464);
            return;
        }
        // Text before the agreement phrase gets the main text color.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceCompat.getColor(context, R.color.color_main_text)), 0, agreementStart, 33);
        int agreementEnd = agreementStart + userAgreement.length();
        // Computed once: the system theme color when one exists, otherwise the logo selection
        // color.
        final int linkColor = VIVOUtils.hasThemeColor() ? VIVOUtils.getThemeColor() : ResourceCompat.getColor(context, R.color.logo_text_select);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AppMethodBeat.i(149097);
                // Opens the service agreement page and closes the consent dialog. Because agreed
                // is still false at that point, onDismiss reports false.
                BaseVivoUrlActivity.openActivity(AppConfig3.getApplication(), BaseVivoUrlActivity.WebType.SERVICE_AGREEMENT);
                if (dialog != null) {
                    dialog.dismiss();
                }
                AppMethodBeat.o(149097);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                int resolved;
                AppMethodBeat.i(149098);
                // Starts from the logo selection color and switches to linkColor under a custom
                // background, or if the background check throws. Links are never underlined.
                int color = ResourceCompat.getColor(context, R.color.logo_text_select);
                try {
                    if (ThemeHolder.hasCustomBackground()) {
                        color = linkColor;
                    }
                    resolved = color;
                } catch (Exception e) {
                    resolved = linkColor;
                }
                ds.setColor(resolved);
                ds.setUnderlineText(false);
                AppMethodBeat.o(149098);
            }
        }, agreementStart, agreementEnd, 33);
        String privacyPolicy = context.getString(R.string.cta_privacy_policy);
        int privacyStart = text.indexOf(privacyPolicy);
        int privacyEnd = privacyStart + privacyPolicy.length();
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AppMethodBeat.i(150206);
                // Same as the agreement link, but opens the privacy policy page.
                BaseVivoUrlActivity.openActivity(AppConfig3.getApplication(), BaseVivoUrlActivity.WebType.PRIVACY_POLICY);
                if (dialog != null) {
                    dialog.dismiss();
                }
                AppMethodBeat.o(150206);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                int resolved;
                AppMethodBeat.i(150207);
                int color = ResourceCompat.getColor(context, R.color.logo_text_select);
                try {
                    if (ThemeHolder.hasCustomBackground()) {
                        color = linkColor;
                    }
                    resolved = color;
                } catch (Exception e) {
                    resolved = linkColor;
                }
                ds.setColor(resolved);
                ds.setUnderlineText(false);
                AppMethodBeat.o(150207);
            }
        }, privacyStart, privacyEnd, 33);
        String permissionsInstructions = context.getString(R.string.cta_permissions_instructions);
        int permissionsStart = text.indexOf(permissionsInstructions);
        int permissionsEnd = permissionsStart + permissionsInstructions.length();
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AppMethodBeat.i(144419);
                if (dialog != null) {
                    dialog.dismiss();
                }
                Resources resources = context.getResources();
                // Marks the permission flow before showing the permission dialog, so the consent
                // dialog survives in ctaDialog; -1 is passed as the dialog style.
                CtaDialogStrategy.this.permissionPending = true;
                CtaDialogStrategy.this.showPermissionDialog(context, resources.getString(R.string.cta_permissions_instructions_title), resources.getString(R.string.cta_permissions_instructions_content), resources.getString(R.string.cta_permissions_instructions_sub_content), R.string.bt_i_kown, -1);
                AppMethodBeat.o(144419);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                int resolved;
                AppMethodBeat.i(144420);
                int color = ResourceCompat.getColor(context, R.color.logo_text_select);
                try {
                    if (ThemeHolder.hasCustomBackground()) {
                        color = linkColor;
                    }
                    resolved = color;
                } catch (Exception e) {
                    resolved = linkColor;
                }
                ds.setColor(resolved);
                ds.setUnderlineText(false);
                AppMethodBeat.o(144420);
            }
        }, permissionsStart, permissionsEnd, 33);
        // The link movement method is needed for the clickable spans to receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableStringBuilder);
        AppMethodBeat.o(144464);
    }

    /**
     * Builds and shows a dialog with a title, a main content and a sub-content, both texts passed
     * through TextConverter, and a single button. Nothing is shown when either text is null or the
     * button id is 0.
     */
    public final void showPermissionDialog(Context context, String title, String content, String subContent, int buttonTextId, int style) {
        AppMethodBeat.i(144465);
        if (content == null || subContent == null || buttonTextId == 0) {
            AppMethodBeat.o(144465);
            return;
        }
        DialogBuilder dialogBuilder = new DialogBuilder(context, style);
        dialogBuilder.setTitle(title);
        dialogBuilder.setNeutralText(TextConverter.convert(content));
        dialogBuilder.setMessage(TextConverter.convert(subContent));
        // The button and cancel behave alike: close this dialog, bring back the consent dialog if
        // the user has not agreed yet, and end the permission flow.
        dialogBuilder.setNegativeButton(buttonTextId, (DialogInterface.OnClickListener) (DialogInterface dialog, int value) -> {
            AppMethodBeat.i(144467);
            if (dialog != null) {
                dialog.dismiss();
            }
            if (!SystemModeUtil.isUserAgreed()) {
                showCurrentDialog();
            }
            permissionPending = false;
            AppMethodBeat.o(144467);
        });
        dialogBuilder.setOnCancelListener((DialogInterface.OnCancelListener) (DialogInterface dialog) -> {
            AppMethodBeat.i(144466);
            if (dialog != null) {
                dialog.dismiss();
            }
            if (!SystemModeUtil.isUserAgreed()) {
                showCurrentDialog();
            }
            permissionPending = false;
            AppMethodBeat.o(144466);
        });
        dialogBuilder.setCancelable(true);
        // The permission dialog directly replaces the global current dialog.
        AppConfig3.currentDialog = dialogBuilder.create();
        AppConfig3.currentDialog.setCanceledOnTouchOutside(false);
        Window window = AppConfig3.currentDialog.getWindow();
        // Attachment to the keyboard window is applied only when the context is the ImeService;
        // otherwise the dialog keeps its default window.
        if (window != null && context != null && (context instanceof ImeService)) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (ImeGlobal.isInSkinMode()) {
                attributes.token = ImeGlobal.imeService.inputView.getWindowToken();
            } else {
                attributes.token = ImeGlobal.imeService.getKeymapViewManager().getKeymapView().getWindowToken();
            }
            attributes.type = 1003;
            window.setAttributes(attributes);
        }
        ImeGlobal.showDialogDefault(AppConfig3.currentDialog);
        AppMethodBeat.o(144465);
    }
}
