/*
 * Shows a modal download confirmation for an ad app while the input method service is alive, with
 * its content inflated and filled from IptCoreSugAdInfo. showDownloadDialog builds the dialog and
 * wires the confirm and cancel buttons, and createDialogView wires the close icon and the
 * description, privacy and permission links. Every handler ends in dismissDialog, which clears
 * ImeGlobal.activeDialog, while the dismiss listener separately clears currentDialog. Confirm
 * reports the download start before opening the ad URL, and cancel and close both report
 * onDownloadCancelled after dismissing.
 */
package com.baidu;

import androidx.core.widget.ImageViewCompat;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.modular.ObservableImeService;
import com.baidu.input.support.state.AppAdTrigger;
import com.baidu.input_vivo.R;
import com.baidu.iptcore.info.IptCoreSugAdAction;
import com.baidu.iptcore.info.IptCoreSugAdInfo;

/**
 * Singleton that builds and shows the ad download confirmation dialog. Only one dialog stored in
 * ImeGlobal.activeDialog is shown at a time. Every early return repeats the closing AppMethodBeat
 * call with the method's own id, so the opening and closing calls stay paired.
 */
public final class AdDownloadDialogHelper {
    /**
     * Points at the same dialog as ImeGlobal.activeDialog after a show. It is reset to null only
     * by onDialogDismiss, not by dismissDialog.
     */
    public static Dialog currentDialog;
    /**
     * The static click handlers reach dismissDialog through this instance.
     */
    public static final AdDownloadDialogHelper INSTANCE;

    static {
        AppMethodBeat.i(62681);
        INSTANCE = new AdDownloadDialogHelper();
        AppMethodBeat.o(62681);
    }

    /**
     * Returns null before the first show and after the dismiss listener has run.
     */
    public static final Dialog getCurrentDialog() {
        return currentDialog;
    }

    /**
     * Opens the permissions URL only when it is neither null nor empty, then closes the dialog
     * either way, so an empty URL just closes it.
     */
    public static final void onPermissionClick(IptCoreSugAdInfo info, View v) {
        AppMethodBeat.i(62677);
        Intrinsics.checkNotNullParameter(info, "$info");
        String url = info.getPermissionsUrl();
        if (!(url == null || url.length() == 0)) {
            Intrinsics.checkNotNullExpressionValue(url, "url");
            UrlOpener.openSystemBrowser(url);
        }
        INSTANCE.dismissDialog();
        AppMethodBeat.o(62677);
    }

    /**
     * Does nothing when the service is null or destroyed. Otherwise it builds a new dialog but
     * shows it only if no other active dialog is currently showing.
     */
    public final void showDownloadDialog(AppAdTrigger trigger, int downloadId, IptCoreSugAdInfo adInfo,
                                         IptCoreSugAdAction adAction) {
        AppMethodBeat.i(62592);
        Intrinsics.checkNotNullParameter(trigger, "trigger");
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        Intrinsics.checkNotNullParameter(adAction, "adAction");
        ObservableImeService imeserv = ImeGlobal.imeService;
        if (imeserv == null || imeserv.isDestroyed()) {
            AppMethodBeat.o(62592);
            return;
        }
        // The dialog is themed from the wrapped service context rather than from an activity.
        DialogBuilder builder = new DialogBuilder(ImeGlobal.wrapContext(ImeGlobal.imeService));
        builder.setStyleRes(1);
        ImeService imeserv2 = ImeGlobal.imeService;
        Intrinsics.checkNotNullExpressionValue(imeserv2, "imeserv");
        builder.setCustomViewHolder(createDialogView(imeserv2, adInfo));
        // The lambda captures adAction, downloadId and trigger so that the confirm handler can
        // report and open the right download.
        builder.setPositiveButtonText("\u7acb\u5373\u4e0b\u8f7d",
                (dialog, which) -> onDownloadConfirm(adAction, downloadId, trigger, dialog, which));
        builder.setNegativeButtonText("\u53d6\u6d88\u4e0b\u8f7d", AdDownloadDialogHelper::onCancelDownload);
        builder.setOnDismissListener((DialogInterface.OnDismissListener) AdDownloadDialogHelper::onDialogDismiss);
        // Non-cancelable, so the dialog is meant to close through the buttons, the close icon or
        // the links, each of which calls dismissDialog.
        builder.setCancelable(false);
        Dialog alertDialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(alertDialog, "builder.create<Dialog>()");
        // If another dialog is still showing, the dialog just built is dropped without being
        // shown. A stale active dialog that is no longer showing gets replaced.
        if (ImeGlobal.activeDialog != null) {
            Dialog dialog = ImeGlobal.activeDialog;
            if (dialog != null && dialog.isShowing()) {
                AppMethodBeat.o(62592);
                return;
            }
        }
        // Both references are set before showing, so any handler that fires afterwards finds this
        // dialog in ImeGlobal.activeDialog.
        ImeGlobal.activeDialog = alertDialog;
        currentDialog = alertDialog;
        ImeGlobal.showDialogDefault(alertDialog);
        AppMethodBeat.o(62592);
    }

    public static final void onPrivacyClick(IptCoreSugAdInfo info, View v) {
        AppMethodBeat.i(62651);
        Intrinsics.checkNotNullParameter(info, "$info");
        String url = info.getPrivacyPolicyUrl();
        if (!(url == null || url.length() == 0)) {
            Intrinsics.checkNotNullExpressionValue(url, "url");
            UrlOpener.openSystemBrowser(url);
        }
        INSTANCE.dismissDialog();
        AppMethodBeat.o(62651);
    }

    /**
     * With a non-empty action URL it first reports the start for downloadId and trigger, then
     * opens the URL. With an empty or null URL it only closes. The dialog argument is ignored,
     * because closing always goes through activeDialog.
     */
    public static final void onDownloadConfirm(IptCoreSugAdAction iptCoreSugAdAction, int downloadId,
                                               AppAdTrigger trigger, DialogInterface dialog, int i) {
        AppMethodBeat.i(62616);
        Intrinsics.checkNotNullParameter(iptCoreSugAdAction, "$adAction");
        Intrinsics.checkNotNullParameter(trigger, "$trigger");
        String url = iptCoreSugAdAction.getUrl();
        if (!(url == null || url.length() == 0)) {
            IptCoreManager.getPlatformEnv().coreSugAdDownloadStart(downloadId, trigger);
            Intrinsics.checkNotNullExpressionValue(url, "url");
            UrlOpener.openSystemBrowser(url);
        }
        INSTANCE.dismissDialog();
        AppMethodBeat.o(62616);
    }

    /**
     * Negative button handler. It closes the dialog first and then reports the cancellation, the
     * same steps as onCloseClick.
     */
    public static final void onCancelDownload(DialogInterface dialogInterface, int i) {
        AppMethodBeat.i(62622);
        INSTANCE.dismissDialog();
        IptCoreManager.getPlatformEnv().onDownloadCancelled();
        AppMethodBeat.o(62622);
    }

    /**
     * Dismiss listener that clears only currentDialog. activeDialog is cleared separately inside
     * dismissDialog.
     */
    public static final void onDialogDismiss(DialogInterface it) {
        currentDialog = null;
    }

    /**
     * Inflates the layout with no parent and fills the icon, name, version and developer from
     * adInfo. It hooks the close icon and the three link views to their handlers.
     */
    public final View createDialogView(Context context, IptCoreSugAdInfo adInfo) {
        AppMethodBeat.i(62605);
        View root = LayoutInflater.from(context).inflate(R.layout.core_sug_ad_download_dialog, null);
        ImageView closeImage = (ImageView) root.findViewById(R.id.close);
        closeImage.setOnClickListener(AdDownloadDialogHelper::onCloseClick);
        // Night mode picks the dark title color. The same color tints the close icon and colors
        // the app name.
        int textColor = VivoNightModeHelper.isNightModeEnabled(context)
                ? ColorResolver.getColor(context.getResources(), R.color.ime_alert_dialog_title_text_color_dark, context.getTheme())
                : ColorResolver.getColor(context.getResources(), com.baidu.input_vivo.R.color.ime_alert_dialog_title_text_color,
                        context.getTheme());
        ImageViewCompat.setImageTintList(closeImage, ColorStateList.valueOf(textColor));
        ImageView logo = (ImageView) root.findViewById(R.id.logo);
        ImageLoader.RequestBuilder requestBuilder = ImageLoader.with(context);
        // Corners are rounded by 10 dp converted to pixels, and the icon source is handed to the
        // loader as its tag.
        requestBuilder.setTransformation(new RoundedCornersTransformation2(DensityUtils.dp2px(10.0f)));
        requestBuilder.setTag(adInfo.getIcon());
        requestBuilder.load(logo);
        TextView appName = (TextView) root.findViewById(R.id.app_name);
        appName.setText(adInfo.getAppName());
        appName.setTextColor(textColor);
        ((TextView) root.findViewById(R.id.version)).setText(Intrinsics.stringPlus("\u7248\u672c  ", (Object) adInfo.getAppVersion()));
        ((TextView) root.findViewById(R.id.developer)).setText(adInfo.getDeveloperName());
        ((TextView) root.findViewById(R.id.desc)).setOnClickListener(v -> onDescClick(adInfo, v));
        ((TextView) root.findViewById(R.id.privacy)).setOnClickListener(v -> onPrivacyClick(adInfo, v));
        ((TextView) root.findViewById(R.id.permission)).setOnClickListener(v -> onPermissionClick(adInfo, v));
        Intrinsics.checkNotNullExpressionValue(root, "root");
        AppMethodBeat.o(62605);
        return root;
    }

    /**
     * Close icon handler. It behaves exactly like the negative button: dismiss, then report the
     * cancellation.
     */
    public static final void onCloseClick(View view) {
        AppMethodBeat.i(62629);
        INSTANCE.dismissDialog();
        IptCoreManager.getPlatformEnv().onDownloadCancelled();
        AppMethodBeat.o(62629);
    }

    /**
     * Opens the description URL when it is present, and closes the dialog in every case.
     */
    public static final void onDescClick(IptCoreSugAdInfo info, View it) {
        AppMethodBeat.i(62641);
        Intrinsics.checkNotNullParameter(info, "$info");
        String url = info.getDescUrl();
        if (!(url == null || url.length() == 0)) {
            Intrinsics.checkNotNullExpressionValue(url, "url");
            UrlOpener.openSystemBrowser(url);
        }
        INSTANCE.dismissDialog();
        AppMethodBeat.o(62641);
    }

    /**
     * Acts only when the active dialog is showing, and then dismisses it and clears the global. A
     * non-showing active dialog stays referenced until the next showDownloadDialog replaces it.
     */
    public final void dismissDialog() {
        AppMethodBeat.i(62608);
        Dialog dialog = null;
        if (ImeGlobal.activeDialog != null) {
            dialog = ImeGlobal.activeDialog;
            if (dialog != null && dialog.isShowing()) {
                dialog = ImeGlobal.activeDialog;
                dialog.dismiss();
                ImeGlobal.activeDialog = null;
            }
        }
        AppMethodBeat.o(62608);
    }
}
