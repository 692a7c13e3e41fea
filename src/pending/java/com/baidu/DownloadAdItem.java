/*
 * Download advertisement item built from ad info and JSON, extending DownloadItem with a click
 * title, a pre-download flag and an option to open a web address. handleClick picks one action
 * from the current state: show status while a job runs, open the installed app or the address,
 * install a finished download, or start a new download. getStatusText supplies the text for the
 * status codes shown along the way.
 */
package com.baidu;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

import org.json.JSONObject;

public class DownloadAdItem extends DownloadItem {
    public String clickTitle;
    public boolean otherClientWeb;
    public String otherClientWebAddress;

    public DownloadAdItem(AdInfo2 adInfo, JSONObject json) {
        super(adInfo, json);
        AppMethodBeat.i(78845);
        // Runs after the superclass constructor, so type is 1 once construction ends, whatever the
        // superclass set.
        initDefaults();
        AppMethodBeat.o(78845);
    }

    @Override
    public void parseJson(JSONObject json) {
        AppMethodBeat.i(78874);
        // Base fields are parsed first, then the ad-specific fields are added on top.
        super.parseJson(json);
        this.clickTitle = JsonFieldReader.getInstance().getString(json, "click_title");
        boolean preDown = true;
        // pre_down must equal 1 to turn pre-download on; any other value turns it off.
        if (JsonFieldReader.getInstance().getInt(json, "pre_down") != 1) {
            preDown = false;
        }
        this.preDownload = preDown;
        // Like pre_down, only the value 1 enables opening the address instead of the installed
        // app.
        this.otherClientWeb = JsonFieldReader.getInstance().getInt(json, "other_client_web") == 1;
        this.otherClientWebAddress = JsonFieldReader.getInstance().getString(json, "other_client_web_address");
        AppMethodBeat.o(78874);
    }

    @Override
    public boolean handleClick() {
        AppMethodBeat.i(78900);
        // Without a package name nothing can be opened, installed or downloaded, so the click is
        // reported as not handled.
        if (!TextUtils.isEmpty(this.packageName)) {
            DownloadJob downloadJob = this.downloadJob;
            // A running job only shows status 3, the downloading text, so a second click does not
            // start another download.
            if (downloadJob != null && downloadJob.isRunning()) {
                boolean shown = showStatus(3);
                AppMethodBeat.o(78900);
                return shown;
            } else if (AppConfig3.getPackageInfo2(this.packageName, 0) != null) {
                // The app is already installed: open it, or the configured address instead
                if (this.otherClientWeb) {
                    // The address string is passed as the Intent's data.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.otherClientWebAddress));
                    // The activity is started from the Application context, which Android requires
                    // FLAG_ACTIVITY_NEW_TASK for.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppConfig3.getApplication().startActivity(intent);
                    AppMethodBeat.o(78900);
                    return true;
                }
                boolean opened = ClickHandler.openApp(this.packageName);
                AppMethodBeat.o(78900);
                return opened;
            } else if (isDownloaded()) {
                boolean installed = install();
                AppMethodBeat.o(78900);
                return installed;
            } else {
                // Status 1 shows the start text with the click title before the download begins,
                // and the same title is passed to startDownload.
                showStatus(1);
                boolean started = startDownload(this.packageName, this.clickTitle);
                AppMethodBeat.o(78900);
                return started;
            }
        } else {
            AppMethodBeat.o(78900);
            return false;
        }
    }

    @Override
    public boolean hasTitle() {
        AppMethodBeat.i(78857);
        // A title counts if the base item has one or the click title is non-empty.
        boolean z = super.hasTitle() || !TextUtils.isEmpty(this.clickTitle);
        AppMethodBeat.o(78857);
        return z;
    }

    @Override
    public boolean isPreDownload() {
        AppMethodBeat.i(78862);
        // With pre_down set, pre-download counts as done only once the package is downloaded;
        // otherwise the superclass decides.
        if (this.preDownload) {
            boolean downloaded = isDownloaded();
            AppMethodBeat.o(78862);
            return downloaded;
        }
        boolean result = super.isPreDownload();
        AppMethodBeat.o(78862);
        return result;
    }

    public final void initDefaults() {
        this.type = 1;
    }

    @Override
    public String getStatusText(int i) {
        AppMethodBeat.i(78911);
        // Codes map as: 1 to the start text plus the click title, 3 to the downloading text plus
        // the click title, 4 to the failure text, and any other code to null.
        if (i == 1) {
            String str = AppConfig3.getApplication().getResources().getString(R.string.start_downloading_text) + this.clickTitle;
            AppMethodBeat.o(78911);
            return str;
        } else if (i != 3) {
            String str2 = null;
            if (i != 4) {
                AppMethodBeat.o(78911);
                return str2;
            }
            String string = AppConfig3.getApplication().getResources().getString(R.string.ad_download_fail);
            AppMethodBeat.o(78911);
            return string;
        } else {
            String str3 = AppConfig3.getApplication().getResources().getString(R.string.now_downloading_text) + this.clickTitle;
            AppMethodBeat.o(78911);
            return str3;
        }
    }
}
