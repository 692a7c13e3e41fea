/*
 * Downloads an updated skin for a theme, moves it to the theme's path, and then applies or
 * installs it. startUpdate returns at once unless AppConfig3.keyboardVisible is true. Otherwise it
 * resolves the theme, downloads into a cache file and reports through toUI with code 10. toUI
 * moves the file into place, reloads the theme and either applies it at once or marks the update
 * ready, calling startInstall when the input view is hidden. startInstall runs a ThemeApplyTask
 * whose outcome arrives in onSizeChanged, which clears all update state; the single instance's
 * fields carry state between these steps and the download callbacks.
 */
package com.baidu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeUpdateActivity;
import com.baidu.input.theme.ThemeInfo;

import java.io.File;
import java.io.IOException;

public class SkinUpdater implements UiCallback, SizeChangeListener2 {
    public ThemeApplyTask applyTask;
    public boolean installing;
    /** The running skin download (the subscription of the DownloadTask4 call), null when none runs. */
    public Pausable downloadTask;
    public String tempPath = null;
    public boolean ready;
    /** Counts started skin downloads so that only the latest one reports back. */
    private volatile int downloadGeneration;
    public static volatile SkinUpdater instance;
    public ThemeInfo themeInfo;
    public String themeId;

    /**
     * Double-checked lazy creation: the volatile instance field lets the unlocked first read see a
     * fully built object. The catch only closes the trace and rethrows.
     */
    public static SkinUpdater getInstance() {
        AppMethodBeat.i(108155);
        if (instance == null) {
            synchronized (SkinUpdater.class) {
                try {
                    if (instance == null) {
                        instance = new SkinUpdater();
                    }
                } catch (Throwable th) {
                    AppMethodBeat.o(108155);
                    throw th;
                }
            }
        }
        SkinUpdater skinUpdater = instance;
        AppMethodBeat.o(108155);
        return skinUpdater;
    }

    public boolean isReadyToApply() {
        return this.ready;
    }

    public void startInstall() {
        AppMethodBeat.i(108187);
        String currentThemeId = currentThemeId();
        if (this.themeInfo != null) {
            Logger5.log("bdimelog", "skin startInstall " + currentThemeId + " " + this.themeInfo.id);
        }
        // Starts an install when no theme is pending or when the pending theme is already the
        // current one; otherwise nothing starts and installing keeps its value.
        if (this.themeInfo == null || TextUtils.equals(currentThemeId(), this.themeInfo.id)) {
            this.installing = true;
            this.applyTask = new ThemeApplyTask(this, this.themeInfo, AppConfig3.getApplication());
            this.applyTask.start2();
            AppMethodBeat.o(108187);
            return;
        }
        AppMethodBeat.o(108187);
    }

    @Override
    public void toUI(int i, String[] strArr) {
        AppMethodBeat.i(108219);
        // Acts only on code 10 with "true" as the first element; any other call just clears
        // downloadTask. strArr[0] is read without a length check, so a non-null array must hold at
        // least one element.
        if (strArr != null && strArr[0].equals("true") && i == 10) {
            int i2 = 0;
            // i3 is a failure flag: it starts at 1 and drops to 0 only when the downloaded file
            // ends up at themeInfo.path, by rename or else by copy then delete. A null tempPath or
            // a missing file leaves it at 1.
            int i3 = 1;
            if (this.tempPath != null) {
                File file = new File(this.tempPath);
                File file2 = new File(this.themeInfo.path);
                if (file.exists()) {
                    if (!file.renameTo(file2)) {
                        try {
                            FileUtils.copyFileOrDirectory(file, file2);
                            file.delete();
                            i3 = 0;
                        } catch (IOException e) {
                            // copy failed: i3 stays 1 and the update is dropped
                        }
                    } else {
                        i3 = 0;
                    }
                }
            }
            // Cleared before the early return below, so a later call cannot pick up a stale cache
            // path.
            this.tempPath = null;
            if (i3 != 0) {
                this.ready = false;
                AppMethodBeat.o(108219);
                return;
            }
            ThemeInfo currentTheme = InputContext.getInstance().getCurrentTheme();
            String str = this.themeInfo.id;
            // i2 records whether the updated theme is the one in use, taken before the reload
            // below.
            if (str != null && currentTheme != null && str.equals(currentTheme.id)) {
                i2 = 1;
            }
            this.themeInfo.load(this.themeInfo.path, true);
            // States 3 and 4 take the deferred path: a theme in use is marked ready and installed
            // now only when the input view is not shown, and a theme not in use is left alone. Any
            // other state applies the theme right away.
            if (this.themeInfo.state == 3 || this.themeInfo.state == 4) {
                if (i2 != 0) {
                    this.ready = true;
                    InputMethodService service = ImeGlobal.imeService;
                    if (service != null && !service.isInputViewShown()) {
                        startInstall();
                    }
                }
            } else {
                InputContext.getInstance().applyTheme(this.themeInfo, true);
            }
        }
        this.downloadTask = null;
        AppMethodBeat.o(108219);
    }

    public boolean isInstalling() {
        return this.installing;
    }

    public void startUpdate(String str) {
        AppMethodBeat.i(108175);
        Logger5.log("bdimelog", "skin startUpdate " + str);
        AppInitializer.initIfNeeded(AppConfig3.getApplication());
        if (!AppConfig3.keyboardVisible) {
            AppMethodBeat.o(108175);
            return;
        }
        this.themeId = str;
        this.themeInfo = InputContext.getInstance().findTheme(this.themeId);
        // For example, a second startUpdate raises the count from 1 to 2, so the first download's
        // callbacks, which hold 1, return without calling toUI.
        final int generation = ++this.downloadGeneration;
        this.tempPath = FilePathManager.getInstance().getExternalFilesPath("skin_cache/") + this.themeId;
        File file = new File(this.tempPath);
        // An older file at the same path is deleted so that the download writes to an empty
        // target.
        if (file.exists()) {
            file.delete();
        }
        DownloadTask4.Builder builder = new DownloadTask4.Builder();
        builder.cacheEnabled = true;
        // themeInfo is used here, so themeId must resolve to a theme. The theme's etag is the
        // address the skin is fetched from (as for the other DownloadTask4 downloads).
        builder.setUrl(this.themeInfo.etag);
        builder.setTargetFile(new File(this.tempPath));
        this.downloadTask = builder.build().download().subscribe(new ResponseCallback2() {
            public void onDownloadSuccess(DownloadTask4.DownloadResult downloadResult) {
                AppMethodBeat.i(142002);
                Logger5.log("bdimelog", "skin update download success");
                if (generation != SkinUpdater.this.downloadGeneration) {
                    AppMethodBeat.o(142002);
                    return;
                }
                // toUI expects the string "true" or "false" in slot 0. The path is passed too, but
                // toUI reads tempPath from the field.
                String str2 = "false";
                if (downloadResult.isSuccess()) {
                    str2 = "true";
                }
                SkinUpdater.this.toUI(10, new String[]{str2, SkinUpdater.this.tempPath});
                AppMethodBeat.o(142002);
            }

            @Override
            public void onFail(int i, String str2) {
                AppMethodBeat.i(142001);
                Logger5.log("bdimelog", "skin update download fail " + i + str2);
                if (generation != SkinUpdater.this.downloadGeneration) {
                    AppMethodBeat.o(142001);
                    return;
                }
                SkinUpdater.this.toUI(10, new String[]{"false", SkinUpdater.this.tempPath});
                AppMethodBeat.o(142001);
            }

            @Override
            public void onSuc(Object o) {
                AppMethodBeat.i(142003);
                // The cast requires the result to be a DownloadTask4.DownloadResult; any other
                // type throws ClassCastException here.
                onDownloadSuccess((DownloadTask4.DownloadResult) o);
                AppMethodBeat.o(142003);
            }
        });
        AppMethodBeat.o(108175);
    }

    @SuppressLint({"InlinedApi"})
    public void openUpdateActivity(Context context) {
        AppMethodBeat.i(108196);
        Intent intent = new Intent(context, ImeUpdateActivity.class);
        intent.putExtra("type", (byte) 30);
        intent.addFlags(268435456);
        intent.addFlags(134217728);
        context.startActivity(intent);
        AppMethodBeat.o(108196);
    }

    /**
     * Only code 101 applies anything: with no apply task, or when i2 is not 1, the theme is
     * applied directly; otherwise the theme found under the id plus its suffix gets state 3. Every
     * code then resets all pending update state and sends a local broadcast that hides the
     * progress display.
     */
    @Override
    public void onSizeChanged(int i, int i2) {
        AppMethodBeat.i(108226);
        if (i == 101) {
            if (this.applyTask == null || i2 != 1) {
                InputContext.getInstance().applyTheme(this.themeInfo, true);
            } else {
                String str = this.themeInfo.id + this.themeInfo.getSuffix();
                InputContext.getInstance().findTheme(str).state = (byte) 3;
            }
        }
        this.applyTask = null;
        this.installing = false;
        this.ready = false;
        this.themeId = null;
        this.themeInfo = null;
        Intent intent = new Intent();
        intent.setAction("com.baidu.input.silent.install.ACTION_HIDE_SILENT_PROGRESS");
        LocalBroadcastHelper.getInstance(AppConfig3.getApplication()).sendBroadcast(intent);
        AppMethodBeat.o(108226);
    }

    /** Id of the theme in use, or null when none is set yet. */
    public static String currentThemeId() {
        ThemeInfo current = InputContext.getInstance().getCurrentTheme();
        return current == null ? null : current.id;
    }
}
