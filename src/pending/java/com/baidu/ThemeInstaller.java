/*
 * Installs and applies a theme from a remote url or a local path as a small state machine. Each
 * step sets state and posts this object to its handler, and run dispatches on that state. Remote
 * themes are downloaded into the theme folder, while local ones go straight to installDownloaded.
 * installDownloaded copies the file under its final name and then either asks for confirmation or
 * applies it. applyTheme starts ThemeApplyTask, and onInstallResult sets state 38 so that run
 * calls onApplied, which reports and finishes. States that run does not handle, including the
 * failure state 3, fall through to the superclass.
 */
package com.baidu;

import com.baidu.SkinResourcePaths;
import com.baidu.ToastUtil;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.installer.AbsInstaller;
import com.baidu.input.theme.ThemeInfo;
import com.baidu.input_vivo.R;

import java.io.File;
import java.net.URI;

public class ThemeInstaller extends AbsInstaller {
    public int installResult;
    public String url;
    public String themeName;
    public boolean returnToShop;
    public boolean confirmBeforeApply;
    public String themePath;

    public ThemeInstaller(Context context, String url, String themeName, boolean returnToShop, boolean confirmBeforeApply) {
        super(context);
        AppMethodBeat.i(99335);
        this.url = url;
        this.themeName = themeName;
        this.returnToShop = returnToShop;
        this.confirmBeforeApply = confirmBeforeApply;
        AppInitializer.prepare(context);
        if (AppConfig3.keyboardVisible) {
            String scheme;
            try {
                scheme = URI.create(url).getScheme();
            } catch (Exception e) {
                scheme = null;
            }
            // Only the schemes "http" and "https", in any case, start a download. A url with any
            // other scheme, with none, or one that fails to parse is used as a local path.
            if (scheme == null || !(scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))) {
                // The local path starts at the first '/' of the url. For example,
                // "file:/sdcard/a.zip" gives "/sdcard/a.zip", and "/sdcard/a.zip" with no scheme
                // is kept whole. A url without any '/' makes indexOf return -1, and substring then
                // throws StringIndexOutOfBoundsException.
                this.themePath = resolveLocalPath(url.substring(url.indexOf(47)));
                this.state = 40;
                this.handler.post(this);
            } else {
                // A download targets the theme folder, saved as themeName plus the extension at
                // index 11. If that file already exists, state 39 waits for the dialog, and its
                // positive click downloads again.
                this.themePath = FilePathManager.getInstance().getExternalFilesPath("theme/") + this.themeName + SkinResourcePaths.extensions[11];
                if (new File(this.themePath).exists()) {
                    this.state = 39;
                    showDialog((byte) 40, context.getString(R.string.noti_already_downloaded), R.string.bt_download, com.baidu.input.api.R.string.bt_cancel, 0);
                } else {
                    startDownload();
                }
            }
        } else {
            ToastUtils.showText(context, R.string.sdcard_removed);
            finish();
        }
        AppMethodBeat.o(99335);
    }

    @Override
    public boolean onDialogClick(int i) {
        AppMethodBeat.i(99451);
        // Only a click code of -1 acts. In state 39 it restarts the download, and in state 37 it
        // applies the theme, both returning false; every other case returns true.
        if (i == -1) {
            byte b = this.state;
            if (b == (byte) 39) {
                startDownload();
                AppMethodBeat.o(99451);
                return false;
            } else if (b == (byte) 37) {
                applyTheme();
                AppMethodBeat.o(99451);
                return false;
            }
        }
        AppMethodBeat.o(99451);
        return true;
    }

    @Override
    public void onInstallResult(int i, int result) {
        this.installResult = result;
        this.state = 38;
    }

    @Override
    public void handleResult(int i, String[] strArr) {
        AppMethodBeat.i(99431);
        // Only request code 10 is handled. A first result of "false" moves to state 3, and
        // anything else moves to 40, which installs the file on the next run.
        if (i == 10) {
            if (strArr[0].equals("false")) {
                this.state = 3;
            } else {
                this.state = 40;
            }
        }
        AppMethodBeat.o(99431);
    }

    public final void startDownload() {
        AppMethodBeat.i(99343);
        busy = true;
        showProgress((byte) 51, ImeStrings.get((byte) 21));
        DownloadTask.Builder builder = new DownloadTask.Builder();
        builder.withUrl(this.url);
        builder.withTargetFile(new File(this.themePath));
        builder.withProgressListener(new ProgressListener() {
            @Override
            public void onProgress(long current, long total, boolean z) {
                AppMethodBeat.i(54184);
                ThemeInstaller.this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        AppMethodBeat.i(152200);
                        // Computes the percentage of bytes received in double, truncates it to
                        // int, and raises it to 0 if negative; 512 of 2048 bytes gives 25. A total
                        // of 0 makes the division NaN or infinite, which the cast turns into 0 or
                        // Integer.MAX_VALUE.
                        int i = (int) ((((double) current) * 1.0d) / ((double) total) * 100.0d);
                        if (i < 0) {
                            i = 0;
                        }
                        ThemeInstaller.this.toUI(40, new String[]{String.valueOf(i)});
                        AppMethodBeat.o(152200);
                    }
                });
                AppMethodBeat.o(54184);
            }
        });
        builder.build().enqueue(new RequestCallback<DownloadTask.DownloadResult>() {
            @Override
            public void onFail(int i, String error) {
                AppMethodBeat.i(106933);
                ThemeInstaller.this.state = 3;
                if (ThemeInstaller.this.handler != null) {
                    ThemeInstaller.this.handler.post(ThemeInstaller.this);
                }
                AppMethodBeat.o(106933);
            }

            @Override
            public void onSuc(DownloadTask.DownloadResult downloadResult) {
                AppMethodBeat.i(106939);
                // A reported success installs on the next run through state 40, while an
                // unsuccessful result is treated like onFail with state 3.
                if (downloadResult.isSuccess()) {
                    ThemeInstaller.this.state = 40;
                } else {
                    ThemeInstaller.this.state = 3;
                }
                if (ThemeInstaller.this.handler != null) {
                    ThemeInstaller.this.handler.post(ThemeInstaller.this);
                }
                AppMethodBeat.o(106939);
            }
        });
        AppMethodBeat.o(99343);
    }

    public final void installDownloaded() {
        AppMethodBeat.i(99377);
        // The base name starts as the part after the last '/'. A name read from the theme file
        // replaces it when there is one; otherwise everything from the last '.' is stripped. For
        // example, /a/ocean.zip gives ocean.
        String substring = this.themePath.substring(this.themePath.lastIndexOf(47) + 1);
        String metaName = ThemeInfo.readFileName(this.themePath, null);
        if (metaName != null) {
            substring = metaName;
        } else if (substring.lastIndexOf(46) >= 0) {
            substring = substring.substring(0, substring.lastIndexOf(46));
        }
        String externalFilesPath = FilePathManager.getInstance().getExternalFilesPath("theme/");
        String targetPath = externalFilesPath + substring + SkinResourcePaths.extensions[11];
        String extractPath = externalFilesPath + substring + SkinResourcePaths.extensions[6];
        // The display name from the file wins, then a themeName given by the caller, then the base
        // name.
        metaName = ThemeInfo.extractDisplayName(this.themePath, extractPath);
        if (metaName != null) {
            this.themeName = metaName;
        } else if (this.themeName == null) {
            this.themeName = substring;
        }
        // Move the theme file into the theme folder under its final name
        if (!targetPath.equals(this.themePath)) {
            FileUtil.writeFile(targetPath, FileUtil.readFile(this.themePath, this.themePath.startsWith(externalFilesPath)));
            this.themePath = targetPath;
        }
        setCompleted(true);
        // With confirmation, state 37 makes the dialog's positive click call applyTheme; without
        // it, the theme is applied at once.
        if (this.confirmBeforeApply) {
            this.message = this.messages[4] + "\n" + this.messages[49];
            this.state = 37;
            showDialog((byte) 51, this.message, R.string.bt_apply, com.baidu.input.api.R.string.bt_cancel, 0);
        } else {
            applyTheme();
        }
        AppMethodBeat.o(99377);
    }

    public final void applyTheme() {
        AppMethodBeat.i(99427);
        ImeService imeService = ImeGlobal.imeService;
        if (imeService != null) {
            imeService.hideSoft(true);
        }
        showProgress((byte) 51, ImeStrings.get((byte) 21));
        ThemeInfo themeInfo = new ThemeInfo((byte) 2);
        themeInfo.filePath = this.themePath;
        new ThemeApplyTask(this, themeInfo, this.context).start();
        AppMethodBeat.o(99427);
    }

    public final void onApplied() {
        AppMethodBeat.i(99390);
        if (this.themeName != null) {
            ToastUtil.showText(this.context, this.context.getString(R.string.theme_applied, new Object[]{this.themeName}), 0);
        }
        if (this.returnToShop) {
            ActionLogger.openShop(this.context, 0, null);
        } else {
            // When not returning to the shop, the global keyboard type gains the bit with value 2
            // and split mode is switched on.
            ImeGlobal.cachedKeyboardType |= 2;
            ImeGlobal.isSplitMode = true;
        }
        finish();
        AppMethodBeat.o(99390);
    }

    @Override
    public void run() {
        AppMethodBeat.i(99356);
        // Nothing runs once the installer is no longer active, so posts that arrive after that are
        // ignored.
        if (!active) {
            AppMethodBeat.o(99356);
        } else if (this.state == (byte) 37) {
            applyTheme();
            AppMethodBeat.o(99356);
        } else if (this.state == (byte) 38) {
            onApplied();
            AppMethodBeat.o(99356);
        } else if (this.state == (byte) 40) {
            installDownloaded();
            AppMethodBeat.o(99356);
        } else {
            super.run();
            AppMethodBeat.o(99356);
        }
    }
}
