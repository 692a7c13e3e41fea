/*
 * Downloads or picks up a skin file, copies it into the app's skins directory and applies it as a
 * theme, reporting progress and results through dialogs and messages. Work advances as a state
 * machine: steps set the byte state and post this object to handler, and run dispatches 40 to
 * onSkinReady, 37 to applySkin, 38 to showApplyResult and other states to AbsInstaller.run. The
 * constructor starts at prepareSkinSource, or first runs a permission check of type 2 whose grant
 * resumes it. A confirm dialog, when enabled, sits between readiness and applying, and the theme
 * applier reports back through onSizeChanged, which moves to state 38.
 */
package com.baidu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.installer.AbsInstaller;
import com.baidu.input.theme.ThemeInfo;
import com.baidu.input_vivo.R;

import java.io.File;
import java.io.IOException;
import java.net.URI;

public class SkinInstaller2 extends AbsInstaller implements SizeChangeListener2 {
    /**
     * When true, a successful apply also opens the shop through ActivityRouter2.openShop.
     */
    public boolean notifyOnApply;
    public ThemeApplyTask themeApplier;
    /**
     * Set by onInstallResult; showApplyResult treats 1 as success and any other value as failure.
     */
    public int resultCode;
    /**
     * First the local source or download target, then after onSkinReady the final file in the
     * skins directory, which applySkin and cleanupTempFile use.
     */
    public String skinPath;
    public String skinUrl;
    public String skinName;
    /**
     * Gates both the permission check in the constructor and the confirm dialog before applying.
     */
    public boolean showConfirmDialog;
    /** Text of the confirm dialog shown before the skin is applied. */
    public String dialogMessage;

    public SkinInstaller2(Context context, String url, String name, boolean notifyOnApply, boolean showConfirmDialog, boolean delayed) {
        super(context);
        AppMethodBeat.i(143000);
        skinUrl = url;
        skinName = name;
        this.notifyOnApply = notifyOnApply;
        this.showConfirmDialog = showConfirmDialog;
        AppInitializer.initIfNeeded(context);
        // The permission check runs only when showConfirmDialog is true and
        // CtaPermissionManager.hasAnyValid(2) returns true; in every other case preparation starts
        // at once.
        if (!showConfirmDialog || !CtaPermissionManager.hasAnyValid(2)) {
            prepareSkinSource();
        } else if (delayed) {
            // With delayed set, the check is posted to the main looper 150 ms later instead of
            // running inside the constructor.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(140178);
                    SkinInstaller2.startPermissionCheck(SkinInstaller2.this);
                    AppMethodBeat.o(140178);
                }
            }, 150);
        } else {
            requestStoragePermission();
        }
        AppMethodBeat.o(143000);
    }

    /**
     * The anonymous Runnable and permission callback call these with SkinInstaller2.this.
     */
    public static void startPermissionCheck(SkinInstaller2 skinInstaller2) {
        AppMethodBeat.i(143011);
        skinInstaller2.requestStoragePermission();
        AppMethodBeat.o(143011);
    }

    public static void resumePrepare(SkinInstaller2 skinInstaller2) {
        AppMethodBeat.i(143012);
        skinInstaller2.prepareSkinSource();
        AppMethodBeat.o(143012);
    }

    @Override
    public void cleanupTempFile() {
        AppMethodBeat.i(143008);
        // skinPath must be set before this runs, since new File(null) throws NullPointerException;
        // after onSkinReady it points at the copied file.
        File file = new File(skinPath);
        if (file.exists()) {
            file.delete();
        }
        super.cleanupTempFile();
        AppMethodBeat.o(143008);
    }

    public final void requestStoragePermission() {
        AppMethodBeat.i(143001);
        CtaPermissionManager permissionManager = CtaPermissionManager.with(context);
        // Type 2 is the same type hasAnyValid(2) tests in the constructor.
        permissionManager.types(new int[]{2});
        permissionManager.enablePrompt();
        permissionManager.callback(new PermissionCallback3() {
            @Override
            public void onResult(PermissionCheckStatus permissionCheckStatus) {
                AppMethodBeat.i(143080);
                // Preparation resumes only when no requested type stays unauthorized; a denial or
                // a cancel finishes the installer.
                if (permissionCheckStatus.hasNoUnauthorized()) {
                    SkinInstaller2.resumePrepare(SkinInstaller2.this);
                } else {
                    SkinInstaller2.this.finish();
                }
                AppMethodBeat.o(143080);
            }

            @Override
            public void onCancel() {
                AppMethodBeat.i(143081);
                SkinInstaller2.this.finish();
                AppMethodBeat.o(143081);
            }
        });
        permissionManager.start();
        AppMethodBeat.o(143001);
    }

    public final void downloadSkin() {
        AppMethodBeat.i(143003);
        downloading = true;
        showStatus((byte) 51, ResourceStrings.getSymbolLabel((byte) 21));
        DownloadTask4.Builder builder = new DownloadTask4.Builder();
        builder.setUrl(skinUrl);
        builder.setTargetFile(new File(skinPath));
        builder.setProgressListener(new ProgressListener() {
            @Override
            public void onProgress(final long current, final long total, boolean completed) {
                AppMethodBeat.i(152706);
                // Progress is posted to handler, so toUI runs on the handler's thread rather than
                // in the listener.
                SkinInstaller2.this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        AppMethodBeat.i(144888);
                        // Percent of bytes received, e.g. current 512 and total 2048 give 25;
                        // negative results are raised to 0.
                        int i = (int) (((((double) current) * 1.0d) / ((double) total)) * 100.0d);
                        if (i < 0) {
                            i = 0;
                        }
                        SkinInstaller2.this.toUI(40, new String[]{String.valueOf(i)});
                        AppMethodBeat.o(144888);
                    }
                });
                AppMethodBeat.o(152706);
            }
        });
        builder.build().enqueue(new ResponseCallback2() {
            public void onResult(DownloadTask4.DownloadResult downloadResult) {
                AppMethodBeat.i(146619);
                // Success moves to state 40, so run calls onSkinReady; failure moves to state 3,
                // which run passes to AbsInstaller.run.
                if (downloadResult.isSuccess()) {
                    SkinInstaller2.this.state = 40;
                } else {
                    SkinInstaller2.this.state = 3;
                }
                // Without a handler the new state is stored but nothing runs it.
                if (SkinInstaller2.this.handler != null) {
                    SkinInstaller2.this.handler.post(SkinInstaller2.this);
                }
                AppMethodBeat.o(146619);
            }

            @Override
            public void onFail(int code, String message) {
                AppMethodBeat.i(146618);
                SkinInstaller2.this.state = 3;
                if (SkinInstaller2.this.handler != null) {
                    SkinInstaller2.this.handler.post(SkinInstaller2.this);
                }
                AppMethodBeat.o(146618);
            }

            @Override
            public void onSuc(Object obj) {
                // Casts the object to DownloadResult and takes the same path as onResult.
                AppMethodBeat.i(146620);
                onResult((DownloadTask4.DownloadResult) obj);
                AppMethodBeat.o(146620);
            }
        });
        AppMethodBeat.o(143003);
    }

    public final void onSkinReady() {
        AppMethodBeat.i(143007);
        String path = this.skinPath;
        // Keeps the text after the last char 47; with none, lastIndexOf gives -1 and the whole
        // path remains.
        String baseName = path.substring(path.lastIndexOf(47) + 1);
        String externalFilesPath = FilePathManager.getInstance().getExternalFilesPath("skins/");
        String skinSuffix = getSkinSuffix();
        String themeId = ThemeInfo.readThemeId(this.skinPath, null);
        // The theme ID becomes the base name only when the resulting target resolves inside the
        // skins directory; otherwise the file name loses everything from its last char 46, if it
        // has one.
        if (themeId != null && isInsideDir(externalFilesPath, externalFilesPath + themeId + skinSuffix)) {
            baseName = themeId;
        } else if (baseName.lastIndexOf(46) >= 0) {
            baseName = baseName.substring(0, baseName.lastIndexOf(46));
        }
        StringBuilder targetPathBuilder = new StringBuilder();
        targetPathBuilder.append(externalFilesPath);
        targetPathBuilder.append(baseName);
        targetPathBuilder.append(skinSuffix);
        String targetPath = targetPathBuilder.toString();
        StringBuilder configPathBuilder = new StringBuilder();
        configPathBuilder.append(externalFilesPath);
        configPathBuilder.append(baseName);
        configPathBuilder.append(SkinResourcePaths.extensions[6]);
        // readThemeName gets both the skin file and a config path built from extensions[6] next to
        // the target.
        String themeName = ThemeInfo.readThemeName(this.skinPath, configPathBuilder.toString());
        // Name priority: the name read from the theme, then a name passed by the caller, then the
        // base name.
        if (themeName != null) {
            this.skinName = themeName;
        } else if (this.skinName == null) {
            this.skinName = baseName;
        }
        // Move the skin file into the skins directory under its final name
        if (!targetPath.equals(this.skinPath)) {
            // The source is read whole into memory and written to the target. It is removed only
            // when it lies in the app's external files directory, where our own downloads go.
            byte[] content = FileUtil.readFile(this.skinPath, this.skinPath.startsWith(externalFilesPath));
            FileUtil.writeFile(targetPath, content);
            // Later steps, applySkin and cleanupTempFile, now use the copied file.
            this.skinPath = targetPath;
        }
        setReady(true);
        if (showConfirmDialog) {
            // State 37 is set before the dialog so that a positive answer in handleDialogResult
            // applies the skin; the dialog appears 100 ms later with apply and cancel buttons.
            dialogMessage = String.valueOf(ResourceStrings.infos[4]) + "\n" + ResourceStrings.infos[49];
            state = 37;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(143010);
                    SkinInstaller2.this.showDialog((byte) 51, dialogMessage, R.string.bt_apply, com.baidu.input.api.R.string.bt_cancel, 0);
                    AppMethodBeat.o(143010);
                }
            }, 100);
        } else {
            applySkin();
        }
        AppMethodBeat.o(143007);
    }

    public String getSkinSuffix() {
        return SkinResourcePaths.extensions[1];
    }

    /**
     * Canonical paths resolve ".." segments and links before comparing; the separator is appended
     * so a sibling like /a/skins2/x does not pass as inside /a/skins. The directory itself, or an
     * IOException, gives false.
     */
    private static boolean isInsideDir(String dir, String path) {
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    public final void prepareSkinSource() {
        AppMethodBeat.i(143002);
        // Preparation runs only when SystemModeUtil.isNotPrivacyLocked() returns false; when it
        // returns true the sdcard_removed message is shown and the installer finishes.
        if (!SystemModeUtil.isNotPrivacyLocked()) {
            String scheme = null;
            try {
                scheme = URI.create(skinUrl).getScheme();
            } catch (Exception ignored) {
                // an unparsable address is treated as a local path
            }
            // Only the schemes "http" and "https", in any case, are downloaded. Any other scheme,
            // or none, is treated as a local file, taken from the first char 47 onward.
            if (scheme == null || !(scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))) {
                String url = this.skinUrl;
                // skinUrl must contain char 47: with none, indexOf returns -1 and substring
                // throws. The local file is used in place and goes straight to state 40.
                this.skinPath = resolvePath(url.substring(url.indexOf(47)));
                this.state = 40;
                this.handler.post(this);
            } else {
                // Download target is skinName plus the skin suffix inside the skins directory.
                String skinsDir = FilePathManager.getInstance().getExternalFilesPath("skins/");
                StringBuilder sb = new StringBuilder();
                sb.append(skinsDir);
                sb.append(skinName);
                sb.append(getSkinSuffix());
                this.skinPath = sb.toString();
                // A skinName whose path resolves outside that directory, such as one with ".."
                // segments, fails with state 3 and no download.
                if (!isInsideDir(skinsDir, this.skinPath)) {
                    this.state = 3;
                    this.handler.post(this);
                } else if (new File(this.skinPath).exists()) {
                    // An existing file leads to state 39 and a dialog; a positive answer downloads
                    // again through handleDialogResult.
                    this.state = 39;
                    showDialog((byte) 40, this.context.getString(R.string.noti_already_downloaded), R.string.bt_download, com.baidu.input.api.R.string.bt_cancel, 0);
                } else {
                    downloadSkin();
                }
            }
        } else {
            MessageUtils.showMessage(R.string.sdcard_removed, false);
            finish();
        }
        AppMethodBeat.o(143002);
    }

    /**
     * Hides the soft keyboard if the service is running, then hands the file at skinPath to a new
     * ThemeApplyTask as the theme applier.
     */
    public final void applySkin() {
        AppMethodBeat.i(143004);
        ImeService imeService = ImeGlobal.imeService;
        if (imeService != null) {
            imeService.hideSoft(true);
        }
        showStatus((byte) 51, ResourceStrings.getSymbolLabel((byte) 21));
        ThemeInfo themeInfo = new ThemeInfo(getInstallType());
        themeInfo.path = this.skinPath;
        this.themeApplier = new ThemeApplyTask(this, themeInfo, this.context);
        this.themeApplier.start2();
        AppMethodBeat.o(143004);
    }

    public final void showApplyResult() {
        AppMethodBeat.i(143005);
        // Only 1 counts as success: the applied message names skinName, the shop opens if
        // notifyOnApply, and the installer finishes.
        if (this.resultCode == 1) {
            MessageUtils.showMessage(this.context.getString(R.string.skin_applied, new Object[]{this.skinName}), false);
            if (this.notifyOnApply) {
                ActivityRouter2.openShop(this.context, 0, null);
            }
            finish();
            AppMethodBeat.o(143005);
            return;
        }
        // themeApplier is only set by applySkin, so this path relies on applySkin having run.
        int lastResult = this.themeApplier.getLastResult();
        StringBuilder sb = new StringBuilder();
        sb.append(this.skinName);
        // Checks in order: bit 16, then exactly 8, then bit 128. For example 144 (16 + 128) picks
        // infos[46], and 24 (16 + 8) also picks infos[46] because 8 is compared exactly.
        if ((lastResult & 16) != 0) {
            sb.append(ResourceStrings.infos[46]);
        } else if (lastResult == 8) {
            sb.append(ResourceStrings.infos[50]);
        } else if ((lastResult & 128) != 0) {
            sb.append(ResourceStrings.infos[94]);
        } else {
            sb.append(ResourceStrings.infos[47]);
        }
        showDialog((byte) 40, sb.toString(), 0, 0, R.string.bt_confirm);
        AppMethodBeat.o(143005);
    }

    @Override
    public final void run() {
        AppMethodBeat.i(143006);
        // Posts that arrive after the installer is inactive are dropped.
        if (!active) {
            AppMethodBeat.o(143006);
            return;
        }
        byte currentState = state;
        if (currentState == 37) {
            applySkin();
        } else if (currentState == 38) {
            showApplyResult();
        } else if (currentState == 40) {
            onSkinReady();
        } else {
            // Every other state, including 3 for failures and 39, is handled by AbsInstaller.run.
            super.run();
        }
        AppMethodBeat.o(143006);
    }

    @Override
    public boolean handleDialogResult(int i) {
        AppMethodBeat.i(143009);
        // Only i == -1 is acted on, at state 39 by downloading again and at 37 by applying; those
        // return false, every other case returns true.
        if (i == -1) {
            byte currentState = state;
            if (currentState == 39) {
                downloadSkin();
                AppMethodBeat.o(143009);
                return false;
            } else if (currentState == 37) {
                applySkin();
                AppMethodBeat.o(143009);
                return false;
            }
        }
        AppMethodBeat.o(143009);
        return true;
    }

    @Override
    public void onInstallResult(int i, int code) {
        // The first argument is ignored; only the code is kept. State 38 is set but nothing is
        // posted here, so showApplyResult waits for the next run call.
        this.resultCode = code;
        this.state = 38;
    }

    public byte getInstallType() {
        return 4;
    }

    /** The theme applier's result: its error code, and 1 for success or 0. */
    @Override
    public void onSizeChanged(int errorCode, int success) {
        // The success flag becomes resultCode, so a success of 1 leads showApplyResult to the
        // applied message.
        onInstallResult(errorCode, success);
    }
}
