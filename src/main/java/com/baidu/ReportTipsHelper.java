/*
 * Asks for confirmation, then opens a browser page at REPORT_URL with the device cuid and an item
 * id added as query parameters. showDialog records the latest arguments and shows one reused
 * dialog. That dialog's confirm callback passes those arguments through openReport to
 * openReportPage.
 */
package com.baidu;

import android.content.Context;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.cocomodule.browser.BrowseParam;

public class ReportTipsHelper {
    public static final String REPORT_URL;
    public ConfirmDialog2 dialog;
    private View currentView;
    private String currentCuid;
    private long currentId;

    static {
        AppMethodBeat.i(140187);
        // Built once at class load by prefixing the path with AppConfig3.getLanguage().
        REPORT_URL = AppConfig3
            .getLanguage() + "static/activitysrc/reporttips/index.html?page=view";
        AppMethodBeat.o(140187);
    }

    public void showDialog(final View view, final long id, boolean show) {
        AppMethodBeat.i(140181);
        // The cuid is looked up again on every call, even when the dialog already exists.
        final String cuid = DeviceTokenUtil.getCuid(AppConfig3.getApplication());
        // The dialog and its callback are built only on the first call; confirming uses the view,
        // cuid and id of the latest call. Later calls only show it again.
        currentView = view;
        currentCuid = cuid;
        currentId = id;
        if (dialog == null) {
            // The dialog is bound to the first view's context and kept for later calls, even calls
            // from other views.
            dialog = new ConfirmDialog2(view.getContext(), new ConfirmDialog2.Callback() {
                @Override
                public void onConfirm() {
                    AppMethodBeat.i(119319);
                    openReport(ReportTipsHelper.this, currentView.getContext(), currentCuid, currentId);
                    AppMethodBeat.o(119319);
                }

                @Override
                public void onCancel() {
                }
            });
            dialog.setTexts(
                StringResIds.bt_cancel,
                StringResIds.report_problem,
                StringResIds.is_report_ar_emotion);
        }
        dialog.show(view, show);
        AppMethodBeat.o(140181);
    }

    public final void openReportPage(Context context, String cuid, long id) {
        AppMethodBeat.i(140182);
        // cuid abc and id 42 give REPORT_URL followed by &cuid=abc&id=42, after its existing
        // page=view parameter.
        String url = REPORT_URL + "&cuid=" + cuid + "&id=" + id;
        BrowseParam.Builder builder = new BrowseParam.Builder(1);
        builder.setUrl(url);
        builder.setTitle(AppConfig3.defaultText);
        ActivityRouter2.openBrowse(context, builder.build());
        AppMethodBeat.o(140182);
    }

    /**
     * Static entry point used by the anonymous dialog callback; it only forwards to the instance
     * method.
     */
    public static void openReport(ReportTipsHelper reportTipsHelper, Context context, String cuid, long id) {
        AppMethodBeat.i(140185);
        reportTipsHelper.openReportPage(context, cuid, id);
        AppMethodBeat.o(140185);
    }
}
