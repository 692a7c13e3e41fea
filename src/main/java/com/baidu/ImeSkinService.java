package com.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.input.cocomodule.skin.InstalledSkinInfo;
import com.baidu.input.cocomodule.skin.diy.SkinDiyConfigResultInfo;
import com.baidu.input.simulation.MechanicalKbUtils;
import com.baidu.input.theme.ThemeInfo;
import com.baidu.input_vivo.R;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The keyboard's {@link SkinService}: it answers from the theme manager ({@link InputContext}: the
 * installed skins, the one in force, whether they are loaded), applies a skin through
 * {@link ThemeApplyTask} and reads the dark look from {@link SettingsManager2}. It holds nothing
 * of its own besides its checker, so one instance serves every lookup.
 */
public class ImeSkinService extends AppStateHolder implements SkinService {
    /** The type of the built-in default skin (InputContext's default theme). */
    private static final byte TYPE_DEFAULT = 3;
    /** The type of a skin installed under theme/ (all others go to skins/). */
    private static final byte TYPE_THEME_DIR = 2;

    private final SkinPredicate checker = new StateChecker();

    /** The name of the skin in force, as the theme manager records it. */
    @Override
    public String getSkinName() {
        return InputContext.resolveCurrentSkinName();
    }

    @Override
    public SkinPredicate getChecker() {
        return checker;
    }

    /**
     * Applies the installed skin skinId of the given type (a theme type: its file suffix finds it
     * among the installed skins); type 3 applies the default skin whatever the id. The callback
     * hears the skin applied, or error 1 when no such skin is installed, or the install's result
     * code when the install failed.
     */
    @Override
    public void applySkin(String skinId, byte type, final SkinCallback callback) {
        final ThemeInfo theme;
        if (type == TYPE_DEFAULT) {
            theme = InputContext.getInstance().getDefaultInfo();
        } else {
            theme = findTheme(skinId, type);
        }
        if (theme == null) {
            if (callback != null) {
                callback.onError((byte) 1, "token given:" + skinId + " is invalid");
            }
            return;
        }
        final ThemeApplyTask[] task = new ThemeApplyTask[1];
        task[0] = new ThemeApplyTask((stage, result) -> {
            if (callback == null) {
                return;
            }
            // The task reports 1 for success, 0 otherwise; its result code tells why.
            if (result == 1) {
                callback.onSuccess(toSkinInfo(theme));
            } else {
                callback.onError((byte) task[0].getLastResult(), "apply skin " + skinId + " failed");
            }
        }, theme, AppConfig3.getApplication());
        task[0].start2();
    }

    /** Whether skinId of the given type is among the installed skins; the default skin always is. */
    @Override
    public boolean isSkinInstalled(String skinId, byte type) {
        return type == TYPE_DEFAULT || findTheme(skinId, type) != null;
    }

    /**
     * The program keeps no per-skin support mark: false (the shop then offers sharing the skin).
     */
    @Override
    public Boolean isSkinSupported(String skinId) {
        return false;
    }

    /** Whether skinId is the skin in force. */
    @Override
    public Boolean isSkinEnabled(String skinId) {
        // "Enabled" means the skin is the one in use.
        return skinId != null && skinId.equals(InputContext.getCurrentSkinToken());
    }

    /** The skin in force, or the default skin while none is set. */
    @Override
    public InstalledSkinInfo getCurrentSkin() {
        ThemeInfo theme = InputContext.getInstance().getCurrentTheme();
        if (theme == null) {
            theme = InputContext.getInstance().getDefaultInfo();
        }
        return toSkinInfo(theme);
    }

    /**
     * Installs a skin file that the shop has downloaded: the file at filePath moves to the skin
     * folder as token plus the type's suffix (type 2
     * to theme/, others to skins/) and joins the installed skins. Errors: 1 a parameter is
     * missing, 2 the file is not there or can't be moved, 3 the file is no skin.
     */
    @Override
    public void downloadSkin(String filePath, String token, byte type, SkinCallback<InstalledSkinInfo> callback) {
        // The arguments are SkinManagerImpl's (file, token, kind); type is a theme type.
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(token)) {
            if (callback != null) {
                callback.onError((byte) 1, "paramName:" + (TextUtils.isEmpty(token) ? "token" : "filePath") + " is invalid");
            }
            return;
        }
        String dir = FilePathManager.getInstance().getExternalFilesPath(type == TYPE_THEME_DIR ? "theme/" : "skins/");
        File source = new File(filePath);
        File dest = new File(dir + token + InputContext.getInstance().getTypeSuffix(type));
        if (!source.exists()) {
            if (callback != null) {
                callback.onError((byte) 2, "filePath:" + filePath + " is not available");
            }
            return;
        }
        // Fall back to copy and delete when the file cannot be moved.
        if (!source.renameTo(dest)) {
            try {
                FileUtils8.copyFileOrDirectory(source, dest);
                source.delete();
            } catch (IOException e) {
                dest.delete();
                if (callback != null) {
                    callback.onError((byte) 2, "destPath:" + dest.getPath() + " is not available due to " + e);
                }
                return;
            }
        }
        ThemeInfo theme = new ThemeInfo(type);
        theme.load(dest.getPath(), true);
        if (theme.filePath == null) {
            dest.delete();
            if (callback != null) {
                callback.onError((byte) 3, "filePath:" + filePath + " is invalid");
            }
            return;
        }
        if (TextUtils.isEmpty(theme.token)) {
            theme.token = token;
        }
        InputContext.getInstance().refreshThemeCache(theme);
        if (callback != null) {
            callback.onSuccess(toSkinInfo(theme));
        }
    }

    /**
     * Scans the skin folders again, then hands the user's own skins (custom and DIY, without the
     * mechanical-keyboard ones) to the callback, on the scanning thread.
     */
    @Override
    public void refreshInstalledSkins(final SkinCallback<List<InstalledSkinInfo>> callback) {
        InputContext.getInstance().reload(() -> {
            ArrayList<ThemeInfo> themes = InputContext.getInstance().getCustomThemes();
            MechanicalKbUtils.filterThemes(themes);
            deliver(themes, callback);
        });
    }

    /**
     * Hands all installed skins to the callback: at once when they are loaded, else on a thread
     * that waits for the theme manager.
     */
    @Override
    public void loadInstalledSkins(final SkinCallback<List<InstalledSkinInfo>> callback) {
        final InputContext manager = InputContext.getInstance();
        if (manager.isReady()) {
            deliver(manager.getThemeList(), callback);
            return;
        }
        new Thread(() -> deliver(manager.getThemeList(), callback)).start();
    }

    /**
     * Makes a DIY skin from the editor's config (a {@link UserConfig} as JSON) on a thread of its
     * own, as the DIY module's SaveSkinTask does: {@link DiySkinManager} writes the config's diy
     * folder, the info and token ({@link SkinFileUtils}) make the folder a skin package in the
     * skin folder, which joins the user's skins. The callback hears the skin's token, or error 24
     * with the failure. Called with a made skin's token and its name (the upload page), it hands the skin to {@link DiySkinManager#checkAndUploadSkin}, type telling
     * whether the user contributes it.
     */
    @Override
    public void applyDiyConfig(String skinId, String config, int type, SkinCallback<SkinDiyConfigResultInfo> callback) {
        if (config == null || !config.trim().startsWith("{")) {
            new DiySkinManager().checkAndUploadSkin(skinId, config, type, callback);
            return;
        }
        new Thread(() -> saveDiySkin(config, callback), "diy-skin").start();
    }

    private void saveDiySkin(String config, SkinCallback<SkinDiyConfigResultInfo> callback) {
        final ThemeInfo theme = new ThemeInfo((byte) 7);
        try {
            UserConfig skin = new Gson().fromJson(config, UserConfig.class);
            String diyType = "DiyCommon";
            String path = SkinFileUtils.getSkinCacheDir() + "diy_skin" + File.separator;
            FileUtils8.forceDelete(new File(path));
            new File(path).mkdirs();
            new DiySkinManager().buildDiyPackage(skin, diyType, path);
            Context context = AppConfig3.getApplication();
            String name = skin.getSkin() != null ? skin.getSkin().getSkinName() : null;
            String author = skin.getName() != null ? skin.getName().getName() : null;
            SkinFileUtils.saveInfo(TextUtils.isEmpty(name) ? context.getString(R.string.custom_theme_info_name) : name, path,
                    String.valueOf(SkinFileUtils.getDiyType(diyType)),
                    TextUtils.isEmpty(author) ? context.getString(R.string.custom_theme_info_author) : author);
            String token = diyType + SkinFileUtils.computeMd5(path);
            SkinFileUtils.saveToken(token, path);
            String target = SkinFileUtils.getSkinDir() + token + SkinResourcePaths.extensions[23];
            // The user's skins are the ones labelled with the custom skin name (InputContext.getCustomThemes).
            FileUtils8.writeStringToFile(context.getString(R.string.custom_theme_info_name), new File(ThemeInfo.getExtraFilePath(target)));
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
            info.setId(theme.token);
            info.setToken(theme.token);
            callback.onSuccess(info);
        }
    }

    /** Lets go of the theme manager's skins (it saves their update state first). */
    @Override
    public void release() {
        InputContext manager = InputContext.instance;
        if (manager != null) {
            manager.release();
        }
    }

    /** Whether the keyboard looks dark: a dark skin is in force or night mode is on. */
    @Override
    public boolean isDarkMode() {
        return SettingsManager2.getInstance().isDarkMode();
    }

    /** Whether the theme manager has been started and has loaded the installed skins. */
    @Override
    public boolean isReady() {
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

    /** The installed skin skinId of the given type: the theme cache keys skins by id and suffix. */
    private ThemeInfo findTheme(String skinId, byte type) {
        if (TextUtils.isEmpty(skinId)) {
            return null;
        }
        InputContext manager = InputContext.getInstance();
        return manager.findTheme(skinId + manager.getTypeSuffix(type));
    }

    private static void deliver(List<ThemeInfo> themes, SkinCallback<List<InstalledSkinInfo>> callback) {
        if (callback == null) {
            return;
        }
        List<InstalledSkinInfo> skins = new ArrayList<>();
        for (ThemeInfo theme : themes) {
            // A list entry with no file of its own is no installed skin (the custom slot before
            // a custom skin is made); the built-in skins are.
            if (theme == null || (theme.filePath == null && theme.path == null && !theme.isBuiltin())) {
                continue;
            }
            InstalledSkinInfo info = toSkinInfo(theme);
            if (info != null) {
                skins.add(info);
            }
        }
        callback.onSuccess(skins);
    }

    /** The skin service's view of a theme; null for none. */
    private static InstalledSkinInfo toSkinInfo(ThemeInfo theme) {
        if (theme == null) {
            return null;
        }
        Context context = AppConfig3.getApplication();
        InstalledSkinInfo info = new InstalledSkinInfo();
        info.setType(theme.type);
        info.setState(theme.state);
        info.setToken(TextUtils.isEmpty(theme.token) ? theme.key : theme.token);
        info.setName(theme.getName());
        info.setFilePath(theme.filePath);
        info.setPath(theme.path);
        info.setResourcePath(theme.themePath);
        info.setThumbnailPath(theme.previewPath);
        info.setDescription(theme.description);
        info.setThemeId(NumberParser.parseIntOrDefault(theme.id, 0));
        // A custom skin: made by the user, or named as the custom theme is.
        boolean custom = theme.isSkin() || (context != null && theme.sourceId == null
                && context.getString(com.baidu.input_vivo.R.string.custom_theme_info_name).equals(theme.label));
        info.setCustom(custom);
        info.setDiyFlag(theme.isSkin() ? "1" : "0");
        return info;
    }
}
