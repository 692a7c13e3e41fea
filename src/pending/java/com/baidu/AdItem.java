/*
 * Base class for an ad entry built from an ad source and its JSON. The constructor copies the id,
 * global id and zone from the source, and parseJson then lets JSON values override them before
 * handing the same object to the subclass's parseExtra. Click handling, title, file path and
 * messages come from subclasses. The base class adds network checking, toasts, and preparing a
 * download whose listener opens the finished file while the item is enabled.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.spdownload.store.DownloadInfo;

import java.io.File;

import org.json.JSONObject;

public abstract class AdItem {
    public String clickLink;
    public int clickType;
    /**
     * -1 means no ad id has been assigned; it stays -1 when the constructor receives a null source
     * or null JSON.
     */
    public int adId = -1;
    /**
     * -2 is the starting zone; parseJson turns it into -3 when neither the source nor the JSON
     * supplied a zone.
     */
    public int adZone = -2;
    public AdSourceInfo adSource;
    public DownloadInfo downloadInfo;
    /**
     * Checked when a download stops, so setEnabled(false) keeps a finished file from being opened.
     */
    public boolean enabled = true;
    public boolean handled = false;
    public String globalId;

    public boolean isDownloadable() {
        return false;
    }

    public boolean isValid() {
        return true;
    }

    public boolean isVisible() {
        return true;
    }

    /**
     * With a null source or null JSON every field keeps its initializer and no parsing happens.
     */
    public AdItem(AdSourceInfo adSourceInfo, JSONObject jsonObject) {
        if (jsonObject != null && adSourceInfo != null) {
            this.adSource = adSourceInfo;
            this.adId = this.adSource.getAdId();
            this.globalId = this.adSource.getGlobalId();
            this.adZone = this.adSource.getAdZone();
            // parseJson, and so parseExtra, runs inside this constructor, before any field
            // initializers of the subclass have run.
            parseJson(jsonObject);
        }
    }

    public final void parseJson(JSONObject jsonObject) {
        if (jsonObject != null) {
            this.clickLink = AdJsonParser.getInstance().getString(jsonObject, "click_link");
            if (jsonObject.has("ad_id")) {
                this.adId = AdJsonParser.getInstance().getInt(jsonObject, "ad_id");
            }
            if (jsonObject.has("global_id")) {
                this.globalId = AdJsonParser.getInstance().getString(jsonObject, "global_id");
            }
            // JSON keys take priority over source values. For example, when the source gives zone
            // 5 and the JSON has no ad_zone, the zone stays 5. When the source gives -2 and the
            // JSON has no ad_zone, the zone becomes -3.
            if (jsonObject.has("ad_zone")) {
                this.adZone = AdJsonParser.getInstance().getInt(jsonObject, "ad_zone");
            } else if (this.adZone == -2) {
                this.adZone = -3;
            }
            this.clickType = AdJsonParser.getInstance().getInt(jsonObject, "click_type");
            parseExtra(jsonObject);
        }
    }

    public AdSourceInfo getAdSource() {
        return this.adSource;
    }

    public int getClickType() {
        return this.clickType;
    }

    public String getGlobalId() {
        return this.globalId;
    }

    /**
     * An empty link is returned as null, so callers can test for null alone.
     */
    public String getClickLink() {
        if (TextUtils.isEmpty(this.clickLink)) {
            return null;
        }
        return this.clickLink;
    }

    /**
     * When the file at getFilePath exists, reports event 256 with the source type, position, ad id
     * and title, and returns true; otherwise returns false.
     */
    public boolean openDownloadedFile() {
        String filePath = getFilePath();
        if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
            return false;
        }
        AdManager.getInstance().report(256, this.adSource.getSourceType(), this.adSource.getPosition(), this.adSource.getAdId(), getTitle());
        return true;
    }

    public boolean hasClickLink() {
        if (!TextUtils.isEmpty(this.clickLink)) {
            return true;
        }
        return false;
    }

    /**
     * The network check runs first and may show a toast; the click handler runs only when a click
     * link is present.
     */
    public boolean canShow() {
        if (!checkNetwork()) {
            return false;
        }
        if (hasClickLink()) {
            return handleClick();
        }
        return false;
    }

    /**
     * Returns null for an empty key or when the item has no source; otherwise the path resolver
     * decides the value.
     */
    public String getParam(String str) {
        if (TextUtils.isEmpty(str) || getAdSource() == null) {
            return null;
        }
        return AdPathResolver.getInstance().resolve(str);
    }

    public final boolean isFileExists() {
        String filePath = getFilePath();
        if (!TextUtils.isEmpty(filePath)) {
            return new File(filePath).exists();
        }
        return false;
    }

    public final void setEnabled(boolean z) {
        this.enabled = z;
    }

    /**
     * Uses the item's own click link as the download URL, so an item without one cannot start a
     * download.
     */
    public final boolean startDownload(String str, String str2) {
        return startDownloadTo(str, str2, getClickLink());
    }

    /**
     * Returns false when the key, source or URL is missing, or when the current download is in
     * state 2. Otherwise it replaces downloadInfo, attaches the listener and reports event 3.
     */
    public final boolean startDownloadTo(String str, String str2, String str3) {
        if (TextUtils.isEmpty(str) || getAdSource() == null || TextUtils.isEmpty(str3)) {
            return false;
        }
        String param = getParam(str);
        DownloadInfo downloadInfo2 = this.downloadInfo;
        // A download in state 2 is already running
        if (downloadInfo2 != null && downloadInfo2.getState() == 2) {
            return false;
        }
        // The resolved parameter becomes the download's target path.
        DownloadInfo.Builder builder = new DownloadInfo.Builder();
        builder.url(str3);
        builder.path(param);
        this.downloadInfo = builder.build();
        this.downloadInfo.setListener(new EmptyLifecycleListener() {
            @Override
            public void onProgress(long j, long j2) {
            }

            // Opens the file only when it exists and the item is still enabled at the moment the
            // download stops.
            @Override
            public void onStop() {
                AppMethodBeat.i(74497);
                if (AdItem.this.isFileExists() && AdItem.this.enabled) {
                    AdItem.this.openDownloadedFile();
                }
                AppMethodBeat.o(74497);
            }

            // Shows message 4; in the base class getMessage returns null, so nothing appears
            // unless a subclass supplies text.
            @Override
            public void onError(Exception exc) {
                AppMethodBeat.i(74501);
                AdItem.this.showMessage(4);
                AppMethodBeat.o(74501);
            }
        });
        // The report is sent once the download info and listener are in place.
        AdManager.getInstance().report(3, this.adSource.getSourceType(), this.adSource.getPosition(), this.adSource.getAdId(), null);
        return true;
    }

    /**
     * Refreshes the network info and operator before reading AppGlobals.networkState.
     */
    public boolean checkNetwork() {
        NetworkStateUtils.updateNetworkInfo(AppGlobals.getApplication());
        NetworkStateUtils.refreshOperator(AppGlobals.getApplication());
        // A state of zero or below counts as offline: a fixed toast is shown and false is
        // returned.
        if (AppGlobals.networkState <= 0) {
            if (!TextUtils.isEmpty("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e\u54e6~")) {
                ToastUtils.showText(AppGlobals.getApplication(),
                        "\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e\u54e6~",
                        0);
            }
            return false;
        }
        return true;
    }

    /**
     * Looks up the text for a message code and shows it as a toast.
     */
    public final boolean showMessage(int i) {
        return showToast(getMessage(i));
    }

    /**
     * Shows nothing for empty text, but always returns true.
     */
    public final boolean showToast(String str) {
        if (!TextUtils.isEmpty(str)) {
            ToastUtils.showText(AppGlobals.getApplication(), str, 0);
        }
        return true;
    }

    /**
     * Default text lookup returns null for every code; subclasses override it to provide real
     * messages.
     */
    public String getMessage(int i) {
        return null;
    }

    public abstract void parseExtra(JSONObject jsonObject);

    public abstract boolean handleClick();

    public abstract String getTitle();

    public abstract String getFilePath();
}
