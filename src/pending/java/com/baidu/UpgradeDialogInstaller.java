/*
 * Offers an app update in a dialog and starts the download when the user confirms. The constructor
 * builds the summary from the guide preferences, inflates and queues the dialog, adjusts two rows,
 * tags the view with 3 and loads the download settings. onClick later checks that tag before
 * startDownload hands the settings to DownloadLauncher. The dialog itself is created in a Runnable
 * posted to the inherited handler, so it is not shown synchronously.
 */
package com.baidu;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.installer.AbsInstaller;
import com.baidu.input_vivo.R;

/**
 * 输入法升级安装类
 */
public class UpgradeDialogInstaller extends AbsInstaller {
    public String apkPath;
    public String summaryText;

    public View dialogView;
    public Context appContext;
    public Downloader.DtConfig downloadConfig;
    public boolean dialogShown;

    public UpgradeDialogInstaller(Context context) {
        super(context);
        AppMethodBeat.i(132837);
        FileCleaner.updateNetworkInfo(context);
        appContext = context;
        apkPath = FilePathManager.getInstance().getInternalFilesPath("guideswitch.apk");
        summaryText = "";

        SharedPreferences guidePrefs = InfoCollector.getGuidePreferences(context);
        String version = guidePrefs.getString("dversion", "");
        String summary = guidePrefs.getString("dsummary", "");

        // The version runs straight into the header with no separator, so version 9.1 yields
        // 9.1更新功能: with the summary starting on the next line.
        summaryText += version;
        summaryText += "更新功能:\n";
        // Literal backslash-n pairs in the stored summary become real line breaks.
        summaryText += convertNewlines(summary);

        // Must follow the summary assembly, since showUpdateDialog copies summaryText into the
        // view when it inflates.
        dialogView = showUpdateDialog();

        // The wifi_only row is hidden when AppConfig3.lockState is 3; the patch row is always
        // hidden.
        dialogView.findViewById(R.id.wifi_only).setVisibility(AppConfig3.lockState == 3 ? View.GONE : View.VISIBLE);
        dialogView.findViewById(R.id.use_patch).setVisibility(View.GONE);
        // onClick downloads only while this tag is 3.
        dialogView.setTag(Integer.valueOf(3));
        // downloadConfig stays null until this call, and startDownload passes it on as is.
        loadDownloadConfig();
        AppMethodBeat.o(132837);
    }

    public final String convertNewlines(String s) {
        AppMethodBeat.i(132840);
        if (s != null) {
            // Only the two-character sequence backslash-n is replaced; null input returns null.
            String converted = s.replace("\\n", "\n");
            AppMethodBeat.o(132840);
            return converted;
        } else {
            AppMethodBeat.o(132840);
            return null;
        }
    }

    public final void startDownload() {
        AppMethodBeat.i(132850);
        new DownloadLauncher(downloadConfig, appContext).launch();
        AppMethodBeat.o(132850);
    }

    public final void loadDownloadConfig() {
        AppMethodBeat.i(132853);
        downloadConfig = new Downloader.DtConfig();
        downloadConfig.savePath = apkPath;
        SharedPreferences guidePrefs = InfoCollector.getGuidePreferences(appContext);
        String version = guidePrefs.getString("dversion", "");
        downloadConfig.url = guidePrefs.getString("url", "");
        // The md5 is derived by passing the stored encrypt_md5 value, also kept as fileName,
        // through TokenVerifier.decryptToken.
        downloadConfig.fileName = guidePrefs.getString("encrypt_md5", "");
        downloadConfig.md5 = TokenVerifier.decryptToken(downloadConfig.fileName);
        downloadConfig.size = guidePrefs.getInt("size", 0);
        AppMethodBeat.o(132853);
    }

    public final View showUpdateDialog() {
        AppMethodBeat.i(132844);
        View customView = LayoutInflater.from(context).inflate(R.layout.upware_dialog, null);
        ((TextView) customView.findViewById(R.id.summary)).setText(summaryText);
        final DialogBuilder builder = new DialogBuilder(context, -2);
        builder.setTitle(context.getString(com.qq.e.R.string.app_name));
        builder.setCustomViewHolder(customView);
        // Both buttons report to this object's onClick, which filters on the button code.
        builder.setNegativeButton(R.string.bt_yes, this);
        builder.setPositiveButton(R.string.bt_no, this);
        handler.post(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(146414);
                Dialog alertDialog = builder.create();
                // dialogShown becomes true only when the posted Runnable runs, not when
                // showUpdateDialog returns.
                dialogShown = true;
                alertDialog.setOnDismissListener(UpgradeDialogInstaller.this);
                alertDialog.show();
                AppMethodBeat.o(146414);
            }
        });
        AppMethodBeat.o(132844);
        // The view is returned before the dialog exists, so the constructor can still change its
        // rows ahead of display.
        return customView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppMethodBeat.i(132847);
        // Downloads only for button code -1 and only while the view's tag is still the 3 set in
        // the constructor.
        if (which == -1) {
            if (((Integer) dialogView.getTag()).intValue() == 3) {
                startDownload();
            }
        }
        AppMethodBeat.o(132847);
    }
}
