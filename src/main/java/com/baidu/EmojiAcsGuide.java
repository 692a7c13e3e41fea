/*
 * Decides when to show a guide dialog about an ACS service and shows it over a given view's
 * window. showGuideIfNeeded either forces the dialog or asks shouldShowGuide, which checks through
 * AcsServiceChecker whether the service is on and reads a show counter and a last-shown time from
 * AppPrefs.defaultLog. showGuideDialog updates both stored values only on automatic shows. The one
 * open dialog is tracked in the shared static ImeEventHub.currentDialog2.
 */
package com.baidu;

import android.app.Dialog;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class EmojiAcsGuide {

    public AcsServiceChecker acsChecker;
    public View anchorView;

    public EmojiAcsGuide(View anchorView) {
        AppMethodBeat.i(133748);
        this.anchorView = anchorView;
        // Errors from the checker are logged under 1807, and the full exception is logged only
        // when DebugFlags2.isDebug is set.
        this.acsChecker = new AcsServiceChecker(anchorView.getContext(), new ErrorCallback2() {
            @Override
            public void onError(Exception exception, String message) {
                AppMethodBeat.i(133676);
                Logger9.logError(1807, exception.getMessage());
                if (DebugFlags2.isDebug) {
                    Logger11.logException(exception);
                }
                AppMethodBeat.o(133676);
            }
        });
        AppMethodBeat.o(133748);
    }

    /**
     * Returns true whenever a dialog was shown; force skips every limit checked by
     * shouldShowGuide.
     */
    public boolean showGuideIfNeeded(boolean force) {
        AppMethodBeat.i(133749);
        if (force) {
            showGuideDialog(true);
            AppMethodBeat.o(133749);
            return true;
        }
        if (shouldShowGuide()) {
            showGuideDialog(false);
            AppMethodBeat.o(133749);
            return true;
        }
        AppMethodBeat.o(133749);
        return false;
    }

    public boolean isAcsServiceInstalled() {
        AppMethodBeat.i(133754);
        String packageName = anchorView.getContext().getPackageName();
        // Builds a package/class component name, for example
        // com.example/com.baidu.acs.service.AcsService, for the checker to look up.
        String acsService = packageName + "/com.baidu.acs.service.AcsService";
        boolean a = acsChecker.isServiceEnabled(acsService);
        AppMethodBeat.o(133754);
        return a;
    }

    public boolean isAcsAvailable() {
        AppMethodBeat.i(133752);
        boolean a = acsChecker.isEnabled();
        AppMethodBeat.o(133752);
        return a;
    }

    public final void showGuideDialog(boolean fromSettings) {
        AppMethodBeat.i(133755);
        // Only one guide dialog is kept at a time. Any showing dialog is dismissed before
        // ImeEventHub is pointed at the new one.
        if (ImeEventHub.currentDialog2 != null &&
                ImeEventHub.currentDialog2.isShowing()) {
            ImeEventHub.currentDialog2.dismiss();
        }

        final Dialog dialog = new DialogBuilder(anchorView.getContext()).create();
        dialog.setCanceledOnTouchOutside(true);
        ImeEventHub.currentDialog2 = dialog;

        AppConfig3.showDialog(dialog, anchorView.getWindowToken());
        // Forced shows pass true here and leave the counter and timestamp untouched, so they do
        // not use up the automatic shows.
        if (!fromSettings) {
            int showNum = AppPrefs.defaultLog.getInt("emoji_acs_guide_show", 0);
            AppPrefs.defaultLog
                    .putInt("emoji_acs_guide_show", showNum + 1)
                    .apply();
            AppPrefs.defaultLog
                    .putLong("acs_emoji_guide_timestamp", System.currentTimeMillis())
                    .apply();
        }
        AppMethodBeat.o(133755);
    }

    public final boolean shouldShowGuide() {
        AppMethodBeat.i(133751);
        boolean hasAcs = isAcsAvailable() && isAcsServiceInstalled();
        int showNum = AppPrefs.defaultLog.getInt("emoji_acs_guide_show", 0);
        long lastTimestamp = AppPrefs.defaultLog.getLong("acs_emoji_guide_timestamp", 0L);
        long now = System.currentTimeMillis();
        // 每周只提醒一次，最多提醒三次
        boolean result = !hasAcs && showNum < 3 && now - lastTimestamp >= 7 * 24 * 60 * 60 * 1000;
        AppMethodBeat.o(133751);
        return result;
    }
}
