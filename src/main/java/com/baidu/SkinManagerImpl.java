/*
 * Serves the skin service on top of the InputContext theme store, turning its ThemeInfo records
 * into InstalledSkinInfo through buildSkinInfo; every listing, current-skin and install result
 * passes through it. Listing waits for the store to load via runWhenLoaded. Applying a skin
 * resolves a token plus a type to a ThemeInfo and hands it to ThemeTasks.apply. Installing moves a
 * downloaded file into the theme or skins folder before ThemeTasks.install runs, and editor JSON
 * becomes a DIY skin on its own thread. Outcomes reach a SkinCallback as onSuccess or onError with
 * a byte code, and most methods bracket their body with AppMethodBeat.i and o calls sharing one
 * number.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.cocomodule.skin.InstalledSkinInfo;
import com.baidu.input.cocomodule.skin.diy.SkinDiyConfigResultInfo;
import com.baidu.input.simulation.MechanicalKbUtils;
import com.baidu.input.theme.ThemeInfo;
import com.baidu.input_vivo.R;
import com.baidu.stats.impl.TraceStats;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


/**
 * The only field is the checker built by init; the skin data itself is read from and written to
 * InputContext.
 */
public class SkinManagerImpl extends AppStateHolder implements SkinService {
    /**
     * Public and handed out by getChecker; the constructor calls init, so it holds a new
     * StateChecker from construction on unless outside code reassigns it.
     */
    public SkinService.SkinPredicate callback;

    public SkinManagerImpl() {
        AppMethodBeat.i(64449);
        init();
        AppMethodBeat.o(64449);
    }

    /**
     * Static form of buildSkinInfo, used by the install callback in downloadSkin; it gives the
     * same result, including null for an unusable theme.
     */
    public static InstalledSkinInfo getSkinInfo(ThemeInfo themeInfo) {
        AppMethodBeat.i(64665);
        InstalledSkinInfo buildSkinInfo = buildSkinInfo(themeInfo);
        AppMethodBeat.o(64665);
        return buildSkinInfo;
    }

    @Override
    public void reportThemeVersions() {
        AppMethodBeat.i(64640);
        new ThemeVersionReporter().uploadThemeVersions();
        AppMethodBeat.o(64640);
    }

    @Override
    public InstalledSkinInfo getCurrentSkin() {
        AppMethodBeat.i(64628);
        // If both the current theme and the default are null, buildSkinInfo hits a
        // NullPointerException on themeInfo.type, catches it and returns null.
        ThemeInfo themeInfo = InputContext.getInstance().getCurrentTheme();
        if (themeInfo == null) {
            themeInfo = InputContext.getInstance().getDefaultInfo();
        }
        InstalledSkinInfo buildSkinInfo = buildSkinInfo(themeInfo);
        AppMethodBeat.o(64628);
        return buildSkinInfo;
    }

    // Themes are looked up by token plus a suffix that depends on the file type.
    public final ThemeInfo findThemeInfo(String token, byte type) {
        AppMethodBeat.i(64456);
        // Gives null when no theme has that key; isSkinInstalled and applyThemeByToken both read
        // null as "not found".
        ThemeInfo theme = InputContext.getInstance().findTheme(token + SkinFileUtil.getKeySuffix(type));
        AppMethodBeat.o(64456);
        return theme;
    }

    public final void deliverInstalledSkins(SkinService.SkinCallback<List<InstalledSkinInfo>> skinCallback) {
        AppMethodBeat.i(64593);
        // The full theme list goes through as is, unlike deliverCustomSkins, which filters first.
        fillInstalledSkins(skinCallback, InputContext.getInstance().getThemeList());
        AppMethodBeat.o(64593);
    }

    public final void deliverCustomSkins(SkinService.SkinCallback<List<InstalledSkinInfo>> skinCallback) {
        AppMethodBeat.i(64588);
        ArrayList<ThemeInfo> customThemes = InputContext.getInstance().getCustomThemes();
        // filterThemes runs on the same list object that fillInstalledSkins then reads, so
        // whatever it does to the list in place carries through.
        MechanicalKbUtils.filterThemes(customThemes);
        fillInstalledSkins(skinCallback, customThemes);
        AppMethodBeat.o(64588);
    }

    public void applyDefaultSkin(final SkinService.SkinCallback skinCallback) {
        AppMethodBeat.i(64477);
        ThemeInfo defaultTheme = InputContext.getInstance().getDefaultInfo();
        // With no default theme, error code 1 is reported, the same code applyThemeByToken uses
        // for an unknown token.
        if (defaultTheme == null) {
            if (skinCallback != null) {
                skinCallback.onError((byte) 1, "getDefaultSkin fail");
            }
            AppMethodBeat.o(64477);
            return;
        }
        applyTheme(defaultTheme, skinCallback);
        AppMethodBeat.o(64477);
    }

    public final void init() {
        AppMethodBeat.i(64453);
        this.callback = new StateChecker();
        AppMethodBeat.o(64453);
    }

    @Override
    public String getSkinName() {
        AppMethodBeat.i(64623);
        String skinName = InputContext.resolveCurrentSkinName();
        AppMethodBeat.o(64623);
        return skinName;
    }

    @Override
    public SkinService.SkinPredicate getChecker() {
        return this.callback;
    }

    @Override
    public boolean isSkinInstalled(String token, byte type) {
        AppMethodBeat.i(64471);
        // Besides answering true or false, a found theme is passed to reloadTheme, and the default
        // skin is applied if that theme was the active one.
        ThemeInfo findThemeInfo = findThemeInfo(token, type);
        if (findThemeInfo != null) {
            String currentPath = InputContext.getCurrentSkinPath();
            // z is decided by comparing paths before reloadTheme runs; a null current skin path
            // counts as not active.
            boolean z = false;
            if (currentPath != null) {
                z = currentPath.equals(findThemeInfo.path);
            }
            InputContext.getInstance().reloadTheme(findThemeInfo, true);
            // The removed theme was the active one, so fall back to the default skin.
            if (z) {
                applyDefaultSkin(new SkinService.SkinCallback() {
                    @Override
                    public void onSuccess(Object obj) {
                        AppMethodBeat.i(148048);
                        // applyTheme's onResult only ever calls onSuccess with null, so obj is
                        // null here and the cast passes.
                        handleDefaultSkin((InstalledSkinInfo) obj);
                        AppMethodBeat.o(148048);
                    }

                    // Empty, so a successful fallback has no further effect; only a failure is
                    // logged.
                    public void handleDefaultSkin(InstalledSkinInfo installedSkinInfo) {
                    }

                    @Override
                    public void onError(byte errorCode, String message) {
                        AppMethodBeat.i(148047);
                        Logger17.e("skin", "restore default skin fail");
                        AppMethodBeat.o(148047);
                    }
                });
            }
            // True is returned at once; applying the default skin finishes later and its outcome
            // does not change this result.
            AppMethodBeat.o(64471);
            return true;
        }
        AppMethodBeat.o(64471);
        return false;
    }

    /**
     * Returns null when the theme lacks a name or file path (unless its state is 5), when writing
     * the built-in preview fails, or on any Exception, which also covers a null themeInfo.
     */
    public static InstalledSkinInfo buildSkinInfo(ThemeInfo themeInfo) {
        AppMethodBeat.i(64585);
        InstalledSkinInfo installedSkinInfo = new InstalledSkinInfo();
        try {
            installedSkinInfo.setType(themeInfo.type);
            // For example, state 5 with an empty name is accepted, while state 3 with name "A" and
            // an empty filePath gives null.
            if (themeInfo.state == 5 || !(TextUtils.isEmpty(themeInfo.getName()) || TextUtils.isEmpty(themeInfo.filePath))) {
                if (TextUtils.isEmpty(themeInfo.token)) {
                    // A missing token is derived from the path and written back into the caller's
                    // ThemeInfo, not into a copy.
                    themeInfo.token = ThemeInfo.getFileName(themeInfo.path);
                }
                installedSkinInfo.setToken(themeInfo.token);
                installedSkinInfo.setName(themeInfo.getName());
                // previewPath wins when set; otherwise the thumbnail path is derived from
                // filePath.
                installedSkinInfo.setThumbnailPath(themeInfo.previewPath != null ? themeInfo.previewPath : ThemeInfo.getThumbPath(themeInfo.filePath));
                // Custom when the id passes isSkinName, or when the name equals the app's
                // localized custom theme name string.
                if ((!TextUtils.isEmpty(themeInfo.id) && ThemeInfo.isSkinName(themeInfo.id)) || (!TextUtils.isEmpty(themeInfo.getName()) && themeInfo.getName().equals(AppConfig3.getApplication().getString(R.string.custom_theme_info_name)))) {
                    installedSkinInfo.setCustom(true);
                }
                installedSkinInfo.setState(themeInfo.state);
                installedSkinInfo.setPath(themeInfo.path);
                installedSkinInfo.setVersion(themeInfo.version);
                installedSkinInfo.setAuthor(themeInfo.author);
                installedSkinInfo.setInstallTime(themeInfo.installTime);
                installedSkinInfo.setDarkMode(themeInfo.darkMode);
                installedSkinInfo.setFileSize(themeInfo.size);
                installedSkinInfo.setVip(themeInfo.vip);
                // The id goes through NumberParser with 0 as the fallback argument.
                installedSkinInfo.setThemeId(NumberParser.parseIntOrDefault(themeInfo.id, 0));
                installedSkinInfo.setDescription(themeInfo.description);
                // The shop tells the user's own (custom and DIY) skins by this flag.
                installedSkinInfo.setDiyFlag(themeInfo.isSkin() ? "1" : "0");
                if (installedSkinInfo.getType() == 3) {
                    // The built-in skin uses a preview image copied once into the cache directory.
                    if (VivoNightModeHelper.isNightModeEnabled(AppConfig3.getApplication())) {
                        boolean darkThumbCopied = AppPrefs.defaultLog.getBoolean("copy_default_dark_thumb", false);
                        String str = AppConfig3.getApplication().getCacheDir().getAbsolutePath() + File.separator + "default_dark.png";
                        // The cached file is reused only when it exists and the flag is set; a
                        // file present without the flag is written again.
                        if (FileUtils8.exists4(str) && darkThumbCopied) {
                            installedSkinInfo.setThumbnailPath(str);
                        } else {
                            Bitmap decodeResource = BitmapFactory.decodeResource(AppConfig3.getApplication().getResources(), R.drawable.classic_def_skin_demo_dark_w);
                            FileOutputStream fileOutputStream = new FileOutputStream(str);
                            boolean darkCompressed;
                            try {
                                // Encoded as WEBP at quality 100; finally closes the stream even
                                // if compress throws, and that exception then reaches the outer
                                // catch, which returns null.
                                darkCompressed = decodeResource.compress(Bitmap.CompressFormat.WEBP, 100, fileOutputStream);
                            } finally {
                                fileOutputStream.close();
                            }
                            // On a false compress the whole info is dropped and the flag stays
                            // false, so the next call tries the copy again.
                            if (darkCompressed) {
                                installedSkinInfo.setThumbnailPath(str);
                                AppPrefs.defaultLog.putBoolean("copy_default_dark_thumb", true).apply();
                            } else {
                                AppMethodBeat.o(64585);
                                return null;
                            }
                        }
                    } else {
                        // Same scheme as the dark branch, with default.png and the
                        // copy_default_thumb flag.
                        boolean thumbCopied = AppPrefs.defaultLog.getBoolean("copy_default_thumb", false);
                        String str2 = AppConfig3.getApplication().getCacheDir().getAbsolutePath() + File.separator + "default.png";
                        if (FileUtils8.exists4(str2) && thumbCopied) {
                            installedSkinInfo.setThumbnailPath(str2);
                        } else {
                            Bitmap decodeResource2 = BitmapFactory.decodeResource(AppConfig3.getApplication().getResources(), R.drawable.classic_def_skin_demo_w);
                            FileOutputStream fileOutputStream2 = null;
                            boolean compress;
                            try {
                                fileOutputStream2 = new FileOutputStream(str2);
                                compress = decodeResource2.compress(Bitmap.CompressFormat.WEBP, 100, fileOutputStream2);
                            } catch (Throwable th) {
                                if (fileOutputStream2 != null) {
                                    fileOutputStream2.close();
                                }
                                AppMethodBeat.o(64585);
                                throw th;
                            }
                            fileOutputStream2.close();
                            if (compress) {
                                installedSkinInfo.setThumbnailPath(str2);
                                AppPrefs.defaultLog.putBoolean("copy_default_thumb", true).apply();
                            } else {
                                AppMethodBeat.o(64585);
                                return null;
                            }
                        }
                    }
                } else if (installedSkinInfo.getType() == 1) {
                    installedSkinInfo.setCustom(true);
                }
                AppMethodBeat.o(64585);
                return installedSkinInfo;
            }
            AppMethodBeat.o(64585);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(64585);
            return null;
        }
    }

    @Override
    public Boolean isSkinSupported(String str) {
        AppMethodBeat.i(64652);
        Boolean bool = false;
        AppMethodBeat.o(64652);
        return bool;
    }

    /**
     * Returns before the theme is applied; the outcome arrives later through onResult.
     */
    public final void applyTheme(ThemeInfo themeInfo, final SkinService.SkinCallback skinCallback) {
        AppMethodBeat.i(64482);
        ThemeTasks.apply(new ThemeTasks.ThemeRequest(themeInfo), new ThemeTasks.ThemeCallback() {
            @Override
            public void onStart(ThemeTasks.ThemeResult themeResult) {
            }

            @Override
            public void onResult(ThemeTasks.ThemeResult themeResult) {
                AppMethodBeat.i(152579);
                // Success needs code 0 and a non-null info; code 0 with a null info is reported
                // through onError with code 0.
                if (themeResult.code == 0) {
                    ThemeInfo appliedTheme = themeResult.info;
                    if (appliedTheme != null) {
                        byte type = appliedTheme.type;
                        // For types 4 and 3 a trace string "<skin.token contents>|<now in
                        // ms>|<minWidth>" is sent; a missing token file leaves the first part
                        // empty, as in "|<ms>|<width>".
                        if (type == 4 || type == 3) {
                            StringBuilder sb = new StringBuilder();
                            byte[] readFile = FileUtil.readFile(FilePathManager.getInstance().getInternalFilesPath("skin.token"), false);
                            if (readFile != null) {
                                sb.append(new String(readFile));
                            } else {
                                sb.append("");
                            }
                            StringBuilder append = sb.append("|").append(System.currentTimeMillis()).append("|");
                            append.append(AppConfig3.minWidth);
                            ServiceLocator5.getService(TraceStats.class).sendString((byte) 24, (byte) 16, sb.toString());
                        }
                        if (skinCallback != null) {
                            skinCallback.onSuccess(null);
                        }
                        AppMethodBeat.o(152579);
                        return;
                    }
                    if (skinCallback != null) {
                        // The int code is narrowed to a byte, so codes above 127 wrap, e.g. 200
                        // becomes -56.
                        skinCallback.onError((byte) themeResult.code, themeResult.toString());
                    }
                    AppMethodBeat.o(152579);
                    return;
                }
                // Non-zero codes are logged before the callback hears them.
                Logger17.e("run skin", "run skin error" + themeResult.code);
                if (skinCallback != null) {
                    skinCallback.onError((byte) themeResult.code, themeResult.toString());
                }
                AppMethodBeat.o(152579);
            }

            @Override
            public void onProgress(ThemeTasks.ThemeResult themeResult) {
            }
        });
        AppMethodBeat.o(64482);
    }

    @Override
    public void applySkin(String token, byte type, final SkinService.SkinCallback skinCallback) {
        AppMethodBeat.i(64493);
        // Type 3 ignores the token and applies the default skin.
        if (type == 3) {
            applyDefaultSkin(skinCallback);
            AppMethodBeat.o(64493);
            return;
        }
        // The key is token plus the type's suffix, as in findThemeInfo; a miss becomes error 1 in
        // applyThemeByToken.
        applyThemeByToken(findThemeInfo(token, type), token, skinCallback);
        AppMethodBeat.o(64493);
    }

    public final void applyThemeByToken(ThemeInfo themeInfo, String token, SkinService.SkinCallback skinCallback) {
        AppMethodBeat.i(64501);
        if (themeInfo == null) {
            if (skinCallback != null) {
                skinCallback.onError((byte) 1, "token given:" + token + " is invalid");
            }
            AppMethodBeat.o(64501);
            return;
        }
        applyTheme(themeInfo, skinCallback);
        AppMethodBeat.o(64501);
    }

    // Returns the name of the first invalid parameter (the last one checked wins), or null.
    public final String validateParams(String filePath, String token, byte serverFileType) {
        AppMethodBeat.i(64505);
        String invalidParam;
        if (TextUtils.isEmpty(filePath)) {
            invalidParam = "filePath";
        } else {
            invalidParam = null;
        }
        // Example: an empty filePath plus serverFileType 5 returns "serverFileType", since each
        // later check overwrites the earlier result.
        if (TextUtils.isEmpty(token)) {
            invalidParam = "token";
        }
        // Only 1, 2 and 3 are accepted, inclusive at both ends.
        if (serverFileType < 1 || serverFileType > 3) {
            invalidParam = "serverFileType";
        }
        AppMethodBeat.o(64505);
        return invalidParam;
    }

    @Override
    public void downloadSkin(final String filePath, String token, byte serverFileType, final SkinService.SkinCallback skinCallback) {
        AppMethodBeat.i(64532);
        try {
            String validateParams = validateParams(filePath, token, serverFileType);
            if (validateParams != null) {
                if (skinCallback != null) {
                    skinCallback.onError((byte) 1, "paramName:" + validateParams + " is invalid");
                }
                AppMethodBeat.o(64532);
                return;
            }
            String themeDir = FilePathManager.getInstance().getExternalFilesPath("theme/");
            String skinDir = FilePathManager.getInstance().getExternalFilesPath("skins/");
            // The ThemeInfo is built from the server type mapped by toThemeType, and its name
            // field holds the source file path.
            final ThemeInfo themeInfo = new ThemeInfo(SkinFileUtil.toThemeType(serverFileType));
            themeInfo.token = token;
            themeInfo.name = filePath;
            String extension = SkinFileUtil.getFileExtension(serverFileType);
            // Theme type 2 goes under theme/ and every other type under skins/, named token plus
            // the type's extension: token "t1" with type 2 gives theme/t1 plus that extension.
            if (themeInfo.type == 2) {
                themeInfo.path = themeDir + themeInfo.token + extension;
            } else {
                themeInfo.path = skinDir + themeInfo.token + extension;
            }
            File file = new File(filePath);
            final File destFile = new File(themeInfo.path);
            // A missing source file skips install and ends in error 2 below.
            if (file.exists()) {
                // Fall back to copy and delete when the file cannot be moved.
                if (!file.renameTo(destFile)) {
                    try {
                        FileUtils8.copyFileOrDirectory(file, destFile);
                        file.delete();
                    } catch (IOException e) {
                        // The partial copy is removed so that no half-written file stays at the
                        // destination.
                        destFile.delete();
                        Logger11.logException(e);
                        if (skinCallback != null) {
                            skinCallback.onError((byte) 2, "destPath:" + destFile.getPath() + " is not availabledue to " + Log.getStackTraceString(e));
                        }
                        AppMethodBeat.o(64532);
                        return;
                    }
                }
                // Install is asynchronous; downloadSkin returns before onResult runs.
                ThemeTasks.install(themeInfo, new ThemeTasks.ThemeCallback() {
                    @Override
                    public void onStart(ThemeTasks.ThemeResult themeResult) {
                    }

                    @Override
                    public void onResult(ThemeTasks.ThemeResult themeResult) {
                        AppMethodBeat.i(148244);
                        if (themeResult.code == 0) {
                            // State 4 after install is read as an update: this ThemeInfo and the
                            // cached one with the same key are both set to state 3, and the cache
                            // is not refreshed.
                            boolean isUpdate = themeInfo.state == 4;
                            if (isUpdate) {
                                themeInfo.state = 3;
                                ThemeInfo installed = InputContext.getInstance().findTheme(themeInfo.token + SkinFileUtil.getKeySuffix(themeInfo.type));
                                if (installed != null) {
                                    installed.state = 3;
                                }
                            } else {
                                // For a new install the ThemeInfo is added to the theme cache.
                                InputContext.getInstance().refreshThemeCache(themeInfo);
                            }
                            if (skinCallback != null) {
                                // getSkinInfo can return null, so onSuccess may receive null.
                                skinCallback.onSuccess(SkinManagerImpl.getSkinInfo(themeInfo));
                            }
                        } else {
                            // The source was already renamed or deleted, so removing the
                            // destination leaves no copy of the download behind.
                            destFile.delete();
                            if (skinCallback != null) {
                                skinCallback.onError((byte) 3, "filePath:" + filePath + " is invalid");
                            }
                        }
                        AppMethodBeat.o(148244);
                    }

                    @Override
                    public void onProgress(ThemeTasks.ThemeResult themeResult) {
                    }
                });
                AppMethodBeat.o(64532);
                return;
            }
            // Error 2 covers both a missing source file and a failed move.
            if (skinCallback != null) {
                skinCallback.onError((byte) 2, "filePath:" + filePath + " is not available");
            }
            AppMethodBeat.o(64532);
        } catch (Exception ex) {
            if (skinCallback != null) {
                skinCallback.onError((byte) 0, Log.getStackTraceString(ex));
                Logger11.logException(ex);
            }
            AppMethodBeat.o(64532);
        }
    }

    public final void fillInstalledSkins(SkinService.SkinCallback<List<InstalledSkinInfo>> skinCallback, ArrayList<ThemeInfo> arrayList) {
        AppMethodBeat.i(64601);
        ArrayList<InstalledSkinInfo> skinInfos = new ArrayList<>();
        // A null list throws here, outside any catch; themes whose info comes back null are
        // skipped.
        Iterator<ThemeInfo> it = arrayList.iterator();
        while (it.hasNext()) {
            InstalledSkinInfo buildSkinInfo = buildSkinInfo(it.next());
            if (buildSkinInfo != null) {
                skinInfos.add(buildSkinInfo);
            }
        }
        // The callback is always called when present, with an empty list if every theme was
        // skipped.
        if (skinCallback != null) {
            skinCallback.onSuccess(skinInfos);
        }
        AppMethodBeat.o(64601);
    }

    @Override
    public void refreshInstalledSkins(final SkinService.SkinCallback<List<InstalledSkinInfo>> skinCallback) {
        AppMethodBeat.i(64604);
        // Until the store is ready, delivery of the custom skins is deferred to runWhenLoaded;
        // once ready it happens on the calling thread.
        if (!InputContext.getInstance().isReady()) {
            InputContext.getInstance().runWhenLoaded(() -> {
                AppMethodBeat.i(64663);
                deliverCustomSkins(skinCallback);
                AppMethodBeat.o(64663);
            });
        } else {
            deliverCustomSkins(skinCallback);
        }
        AppMethodBeat.o(64604);
    }

    @Override
    public void loadInstalledSkins(SkinService.SkinCallback<List<InstalledSkinInfo>> skinCallback) {
        AppMethodBeat.i(64611);
        // Same deferral as refreshInstalledSkins, but the full installed list is delivered.
        if (!InputContext.getInstance().isReady()) {
            InputContext.getInstance().runWhenLoaded(() -> {
                AppMethodBeat.i(64660);
                deliverInstalledSkins(skinCallback);
                AppMethodBeat.o(64660);
            });
        } else {
            deliverInstalledSkins(skinCallback);
        }
        AppMethodBeat.o(64611);
    }

    @Override
    public Boolean isSkinEnabled(String str) {
        // "Enabled" means the skin is the one in use.
        return str != null && str.equals(InputContext.getCurrentSkinToken());
    }

    @Override
    public void applyDiyConfig(String str, String str2, int i, SkinService.SkinCallback skinCallback) {
        AppMethodBeat.i(64619);
        // The skin editor hands its config as JSON: that makes a DIY skin. Else str is a made
        // skin's token and str2 its name, to upload.
        if (str2 != null && str2.trim().startsWith("{")) {
            // The callback therefore fires on the "diy-skin" thread, after applyDiyConfig has
            // returned; leading spaces are allowed, so "  {...}" counts as a config.
            new Thread(() -> saveDiySkin(str2, skinCallback), "diy-skin").start();
            AppMethodBeat.o(64619);
            return;
        }
        // Any other str2, including null, goes to checkAndUploadSkin with the token, name and int
        // as given.
        new DiySkinManager().checkAndUploadSkin(str, str2, i, skinCallback);
        AppMethodBeat.o(64619);
    }

    /**
     * Makes a DIY skin from the editor's config (a {@link UserConfig} as JSON), as the DIY module's
     * SaveSkinTask does: {@link DiySkinManager} writes the config's diy folder, the info and token
     * ({@link SkinFileUtils}) make the folder a skin package in the skin folder, which joins the
     * user's skins. The callback hears the skin's token, or error 24 with the failure.
     */
    private void saveDiySkin(String config, SkinService.SkinCallback<SkinDiyConfigResultInfo> callback) {
        // Type 7 is fixed for DIY skins; theme is final so that the success branch after the try
        // can read its token.
        final ThemeInfo theme = new ThemeInfo((byte) 7);
        try {
            UserConfig skin = new Gson().fromJson(config, UserConfig.class);
            String diyType = "DiyCommon";
            String path = SkinFileUtils.getSkinCacheDir() + "diy_skin" + File.separator;
            // The diy_skin folder is wiped and recreated so the package holds only this build's
            // files.
            FileUtils8.forceDelete(new File(path));
            new File(path).mkdirs();
            new DiySkinManager().buildDiyPackage(skin, diyType, path);
            Context context = AppConfig3.getApplication();
            // A missing skin name or author falls back to the app's custom theme name and author
            // strings.
            String name = skin.getSkin() != null ? skin.getSkin().getSkinName() : null;
            String author = skin.getName() != null ? skin.getName().getName() : null;
            SkinFileUtils.saveInfo(TextUtils.isEmpty(name) ? context.getString(R.string.custom_theme_info_name) : name, path,
                    String.valueOf(SkinFileUtils.getDiyType(diyType)),
                    TextUtils.isEmpty(author) ? context.getString(R.string.custom_theme_info_author) : author);
            // The token is "DiyCommon" followed by computeMd5's result for the folder path, and
            // the target file name is built from it.
            String token = diyType + SkinFileUtils.computeMd5(path);
            SkinFileUtils.saveToken(token, path);
            String target = SkinFileUtils.getSkinDir() + token + SkinResourcePaths.extensions[23];
            // The user's skins are the ones labelled with the custom skin name (InputContext.getCustomThemes).
            FileUtils8.writeStringToFile(context.getString(R.string.custom_theme_info_name), new File(ThemeInfo.getExtraFilePath(target)));
            // The ThemeInfo is loaded from the target file, then given the token, diy type and
            // file type before it enters the theme cache.
            theme.load(target, true);
            theme.token = token;
            theme.diyType = diyType;
            theme.fileType = ThemeInfo.getFileType(target);
            InputContext.getInstance().refreshThemeCache(theme);
        } catch (Exception e) {
            Logger5.printStackTrace(e);
            if (callback != null) {
                callback.onError((byte) 24, e.getMessage());
            }
            return;
        }
        if (callback != null) {
            SkinDiyConfigResultInfo info = new SkinDiyConfigResultInfo();
            // The token serves as both the id and the token of the result.
            info.setId(theme.token);
            info.setToken(theme.token);
            callback.onSuccess(info);
        }
    }

    /** Lets go of the theme manager's skins (it saves their update state first). */
    @Override
    public void release() {
        // The static field is read instead of getInstance(), and nothing happens when no manager
        // exists.
        InputContext manager = InputContext.instance;
        if (manager != null) {
            manager.release();
        }
    }

    /** Whether the keyboard looks dark: a dark skin is in force or night mode is on. */
    @Override
    public boolean isDarkMode() {
        // The answer comes from SettingsManager2, not from the current theme's darkMode field.
        return SettingsManager2.getInstance().isDarkMode();
    }

    /** Whether the theme manager has been started and has loaded the installed skins. */
    @Override
    public boolean isReady() {
        // False when no manager instance exists yet.
        InputContext manager = InputContext.instance;
        return manager != null && manager.isReady();
    }

    /**
     * Nothing in the program records when a skin's use runs out (no trial or unlock time is
     * kept): null, no skin has expired.
     */
    @Override
    public String getExpiredSkinId() {
        return null;
    }
}
