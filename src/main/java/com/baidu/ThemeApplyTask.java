/*
 * Installs a keyboard theme or skin described by a ThemeInfo, as a delayed task. execute() resets
 * shared install state, then takes a static lock, but only while installs are enabled and the host
 * is composing. It then branches on theme.fileType through runInstallByType() to the install
 * routines, which write preferences, the skin.token file and unpacked skin files. The main
 * routine, installFromBytes(), reads a zip archive held in memory in two passes and builds
 * ResourceGroups that map archive folders to internal target directories. Results are bit flags,
 * where 0 and 8 both count as success, and any failed install falls back to the default theme or
 * skin.
 */
package com.baidu;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.common.utils.ZipLoader;
import com.baidu.input.ime.cand.business.CandSwitchRepository;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input.simulation.MechanicalKbUtils;
import com.baidu.input.simulation.SimulationSkinBean;
import com.baidu.input.theme.ThemeInfo;
import com.baidu.input_vivo.R;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantLock;

public class ThemeApplyTask extends DelayedTask {
    /**
     * Read twice in execute(), once before and once after the lock is taken, so clearing it stops
     * an install that has not yet started.
     */
    public static volatile boolean installEnabled = true;
    /**
     * Static, so at most one install runs across all instances; execute() uses tryLock(), so a
     * second install returns 1 at once instead of waiting.
     */
    public static final ReentrantLock installLock;
    public Context context;
    /**
     * Result flags of the latest execute(): 0 or 8 on success, 1 when skipped, 2 for a missing
     * theme or context, 64 on an exception, or flags from the install routines.
     */
    public int lastResult = 0;
    public ThemeInfo theme;

    static {
        AppMethodBeat.i(142095);
        installLock = new ReentrantLock();
        AppMethodBeat.o(142095);
    }

    public ThemeApplyTask(SizeChangeListener2 sizeChangeListener2, ThemeInfo themeInfo, Context context) {
        super(sizeChangeListener2, 101);
        this.theme = themeInfo;
        this.context = context;
    }

    /**
     * Decides which gate checkInstallCode() uses; a null theme counts as not ready.
     */
    public final boolean isThemeReady() {
        AppMethodBeat.i(142088);
        ThemeInfo themeInfo = this.theme;
        boolean ready = (themeInfo == null || !themeInfo.isNewFormat()) ? false : true;
        AppMethodBeat.o(142088);
        return ready;
    }

    public static boolean isInstallEnabled() {
        return installEnabled;
    }

    public static ReentrantLock getInstallLock() {
        return installLock;
    }

    /**
     * Needs a non-null theme. A missing token is filled from the theme's file name. For mechanical
     * or simulation skins, the stored bean's vibration is capped at the tertiary level. Without a
     * bean, the defaults are the secondary level, volume 5 and the token's default axis type. The
     * three values are written to preferences, each applied on its own.
     */
    public final void applyVibrationSettings() {
        AppMethodBeat.i(142089);
        if (TextUtils.isEmpty(this.theme.token)) {
            ThemeInfo themeInfo = this.theme;
            themeInfo.token = ThemeInfo.getFileName(themeInfo.filePath);
        }
        if (MechanicalKbUtils.isMechanicalSkin(this.theme.token, true) || this.theme.isSimulation) {
            SimulationSkinBean bean = SimulationSkinStore.load(this.theme.token);
            if (bean != null && bean.getVibrate() > VivoLraConfig.getTertiaryLevel()) {
                bean.setVibrate(VivoLraConfig.getTertiaryLevel());
            }
            int vibrate = bean == null ? VivoLraConfig.getSecondaryLevel() : bean.getVibrate();
            int volume = bean == null ? 5 : bean.getVolume();
            int axisType = bean == null ? MechanicalKbUtils.getDefaultAxisType(this.theme.token) : bean.getAxisType();
            AppPrefs.legacyLog.putInt(PreferenceKeys.getInstance().getKey(76), vibrate).apply();
            AppPrefs.legacyLog.putInt(PreferenceKeys.getInstance().getKey(77), volume).apply();
            AppPrefs.legacyLog.putInt(PreferenceKeys.getInstance().getKey(78), axisType).apply();
        }
        AppMethodBeat.o(142089);
    }

    /**
     * Exceptions from cleaning the key maps are reported with code 64 and not rethrown, so sound
     * reset and reload still run; ensureLayout runs even when no service exists.
     */
    public final void resetKeyMaps() {
        AppMethodBeat.i(142082);
        if (ImeGlobal.imeService != null) {
            try {
                ImeGlobal.imeService.cleanKeyMaps(true);
            } catch (Exception e) {
                StatLogger.report(64, this.theme, "saveSkinException! " + Log.getStackTraceString(e));
            }
            SoundManager.getInstance().reset();
            SoundManager.getInstance().reload(ImeGlobal.imeService, false);
        }
        ScaleConfigProvider.ensureLayout((byte) 0);
        AppMethodBeat.o(142082);
    }

    public static void setInstallEnabled(boolean enabled) {
        installEnabled = enabled;
    }

    /**
     * Order matters: normal theme settings first, then default skin preferences, then the archive
     * at the default path. Only the last step's result is returned.
     */
    public final int installDefaultTheme() throws IOException {
        AppMethodBeat.i(142084);
        installNormalTheme();
        installDefaultSkin();
        int result = installFromDefaultPath();
        AppMethodBeat.o(142084);
        return result;
    }

    /**
     * Uses the default label as name, path and title with a null token, so saveSkinSettings()
     * deletes skin.token; always returns 0.
     */
    public final byte installDefaultSkin() {
        AppMethodBeat.i(142083);
        String string = this.context.getString(R.string.label_def);
        saveSkinSettings(string, string, string, null, ThemeInfo.SkinType.SKIN_NORMAL);
        FileUtils4.getSkinDirectory(false, "port/");
        FileUtils4.getSkinDirectory(false, "land/");
        FileUtils4.getSkinDirectory(false, "dark");
        FileUtils4.getSkinDirectory(false, "light");
        AppMethodBeat.o(142083);
        return (byte) 0;
    }

    /**
     * The code comes from info field 3 of an archive; new-format themes are checked with
     * isWithinLevel, all others with isSupported.
     */
    public final boolean checkInstallCode(int code) {
        AppMethodBeat.i(142087);
        if (isThemeReady()) {
            boolean isWithinLevel = FeatureLevelGate.isWithinLevel(code);
            AppMethodBeat.o(142087);
            return isWithinLevel;
        }
        boolean isSupported = FeatureLevelGate.isSupported(code);
        AppMethodBeat.o(142087);
        return isSupported;
    }

    /**
     * Passes a null themePath, so saveThemeSettings() skips the keymap reload; records file type 0
     * and always returns 0.
     */
    public final byte installNormalTheme() {
        AppMethodBeat.i(142078);
        saveThemeSettings(null, (byte) 0, null, ThemeInfo.ThemeType.THEME_NORMAL);
        FileUtils4.getSkinDirectory(false, "theme/");
        AppMethodBeat.o(142078);
        return (byte) 0;
    }

    @Override
    public final void execute() {
        int result;
        String errorDetail = null;
        AppMethodBeat.i(142067);
        Logger17.e("bdimelog", "theme install start");
        prepareInstallState();
        // Result 2 is used when theme or context is missing; no lock is taken.
        if (this.theme == null || this.context == null) {
            result = 2;
        } else if (installEnabled && ServiceLocator2.get(ImeHost.class).isComposing() && installLock.tryLock()) {
            // Checked again under the lock, so a flag that changed before the lock was taken still
            // stops the install with result 1.
            if (installEnabled && ServiceLocator2.get(ImeHost.class).isComposing()) {
                try {
                    result = runInstallByType();
                } catch (Exception e) {
                    // Any Exception becomes 64, and the detail holds the exception text plus the
                    // first app frame, for example "java.io.IOException: x:com.baidu.Foo.bar(12)".
                    result = 64;
                    StringBuilder sb = new StringBuilder();
                    sb.append(e.toString() + ":");
                    StackTraceElement[] stackTrace = e.getStackTrace();
                    if (stackTrace != null) {
                        // Only the first frame from the app's own code is reported
                        for (StackTraceElement element : stackTrace) {
                            if (element.getClassName().contains("com.baidu")) {
                                sb.append(element.getClassName() + "." + element.getMethodName() + "(" + element.getLineNumber() + ")");
                                break;
                            }
                        }
                    }
                    errorDetail = sb.toString();
                } catch (Throwable th) {
                    // For a non-Exception Throwable the same three global flags are set before it
                    // is rethrown, so they end the same way on every path out of the install.
                    ImeGlobal.cachedKeyboardType |= 4;
                    ImeGlobal.isSplitMode = true;
                    ImeGlobal.isEnabledFlag = true;
                    AppMethodBeat.o(142067);
                    throw th;
                }
                ImeGlobal.cachedKeyboardType |= 4;
                ImeGlobal.isSplitMode = true;
                ImeGlobal.isEnabledFlag = true;
            } else {
                result = 1;
            }
            // Reached only on this branch, where tryLock() succeeded.
            installLock.unlock();
        } else {
            result = 1;
        }
        boolean isSuccessCode = isSuccessCode(result);
        // On success both variants of the IME settings are refreshed, true first and then false.
        if (isSuccessCode && ImeGlobal.imeService != null) {
            ImeSettings imeSettings = ImeGlobal.imeService.imeSettings;
            if (imeSettings != null) {
                imeSettings.update(true, null);
                imeSettings.update(false, null);
            }
        }
        // Stored before the candidate reset and the callback, so the callback and the stats report
        // see this run's result.
        this.lastResult = result;
        resetCandidateState();
        SizeChangeListener2 sizeChangeListener2 = this.callback;
        if (sizeChangeListener2 != null) {
            // The callback receives DelayedTask's errorCode plus 1 for success or 0 for failure.
            sizeChangeListener2.onSizeChanged(this.errorCode, isSuccessCode ? 1 : 0);
        }
        ColorResolver2.invalidatePickedColors();
        StatLogger.report(this.lastResult, this.theme, errorDetail);
        AppMethodBeat.o(142067);
    }

    @Override
    public void onPrepare() {
        AppMethodBeat.i(142065);
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadPools.getMainHandler().post(() -> {
                AppMethodBeat.i(142094);
                refreshAnimHandler();
                AppMethodBeat.o(142094);
            });
        } else {
            refreshAnimHandler();
        }
        AppMethodBeat.o(142065);
    }

    /**
     * Reads the skin type ordinal from key 145, the same key saveSkinSettings() writes, and
     * defaults to SKIN_NORMAL when preferences are absent. Heterotype-candidate and appearance
     * skins are replaced by the default skin before a file-type 1 or 2 theme is installed.
     */
    public final void refreshSkinType() {
        AppMethodBeat.i(142074);
        ThemeInfo.SkinType skinType = ThemeInfo.SkinType.SKIN_NORMAL;
        PrefEditor prefEditor = AppPrefs.legacyLog;
        if (prefEditor != null) {
            skinType = ThemeInfo.SkinType.fromByte((byte) prefEditor.getInt(PreferenceKeys.getInstance().getKey(145), ThemeInfo.SkinType.SKIN_NORMAL.ordinal()));
        }
        if (skinType == ThemeInfo.SkinType.SKIN_HETERTYPE_CAND || skinType == ThemeInfo.SkinType.SKIN_APPEARANCE) {
            installDefaultSkin();
        }
        AppMethodBeat.o(142074);
    }

    public final void refreshAnimHandler() {
        AppMethodBeat.i(142066);
        if (ImeGlobal.imeService != null && ImeGlobal.imeService.getAnimHandler() != null) {
            ImeGlobal.imeService.getAnimHandler().refresh();
        }
        AppMethodBeat.o(142066);
    }

    /**
     * Runs after every install, successful or not: it saves the sound switch and reloads the skin
     * variant index.
     */
    public final void resetCandidateState() {
        AppMethodBeat.i(142069);
        KeyboardDefaults.saveSoundSwitch();
        ImeSettings2.skinVariant = KeyboardDefaults.getSoundIndex();
        AppMethodBeat.o(142069);
    }

    /**
     * Runs before the lock is taken. It clears the both-hand, split and couple-skin flags so
     * values from an earlier skin do not survive a failed install; installFromBytes() sets them
     * again only on success.
     */
    public final void prepareInstallState() {
        AppMethodBeat.i(142068);
        KeyboardDefaults.onVolumeChanged(ImeSettings2.skinVariant);
        ImeSettings2.skinVariant = KeyboardDefaults.getSoundIndex();
        ImeGlobal.isSimejiTheme = false;
        ImeGlobal.isCustomSkinActive = false;
        CoupleSkinState.setUsingCoupleSkin(false);
        AppMethodBeat.o(142068);
    }

    public int getLastResult() {
        return this.lastResult;
    }

    /**
     * Called by runInstallByType() after any failed install. An IOException thrown here reaches
     * execute(), which reports it as 64.
     */
    public final void fallbackInstall() throws IOException {
        AppMethodBeat.i(142073);
        CoupleSkinState.setUsingCoupleSkin(false);
        if (ImeGlobal.isAbTestEnabled()) {
            installDefaultTheme();
        } else {
            installDefaultSkin();
        }
        AppMethodBeat.o(142073);
    }

    /**
     * Branches on fileType: 0 gives the normal theme; 1 refreshes the skin type and uses the local
     * theme path; 2 refreshes, resets and unzips the theme archive; 3 gives the default skin; 4
     * resets and installs the package, then records the result; 6 gives the default theme; 7
     * resets the theme and installs the package. Any other type keeps result 2 and falls back.
     */
    public int runInstallByType() throws Exception {
        AppMethodBeat.i(142070);
        ImeGlobal.isSimejiTheme = false;
        ImeGlobal.isCustomSkinActive = false;
        CoupleSkinState.setUsingCoupleSkin(false);
        byte fileType = this.theme.fileType;
        int result = 2;
        if (fileType != 0) {
            if (fileType != 1) {
                if (fileType != 2) {
                    if (fileType != 3) {
                        if (fileType != 4) {
                            if (fileType == 6) {
                                result = installDefaultTheme();
                            } else if (fileType == 7) {
                                installNormalTheme();
                                result = installThemeFile();
                            }
                        } else {
                            AppConfig3.getContext().getResources().getString(R.string.BLACK_SKIN);
                            installNormalTheme();
                            installDefaultSkin();
                            result = installBlackSkin();
                            notifyInstallResult(result);
                        }
                    } else {
                        installNormalTheme();
                        result = installDefaultSkin();
                    }
                } else {
                    refreshSkinType();
                    installNormalTheme();
                    result = unzipThemeArchive();
                }
            } else {
                refreshSkinType();
                result = installFromLocalFile();
            }
        } else {
            result = installNormalTheme();
        }
        // Success adds the theme to recents unless special mode is on or the token is the
        // black-skin label. It also makes the theme current and marks candidate and switch state
        // dirty.
        if (isSuccessCode(result)) {
            String blackSkin = AppConfig3.getContext().getResources().getString(R.string.BLACK_SKIN);
            if (!VIVOUtils.isSpecialMode() && !blackSkin.equals(this.theme.token)) {
                InputContext.getInstance().addRecent(this.theme);
            }
            InputContext.getInstance().setCurrentInfo(this.theme);
            CandSwitchRepository.INSTANCE.setCandDirty(true);
            CandSwitchRepository.INSTANCE.setSwitchDirty(true);
        } else {
            fallbackInstall();
        }
        Logger17.e("bdimelog", "theme install end, fileType:" + ((int) this.theme.fileType) + ",ret:" + result);
        AppMethodBeat.o(142070);
        return result;
    }

    /**
     * Installs the archive at the default path. On success the current InputContext info is saved
     * as the skin. On failure the file is force-deleted, including when it could not be read and
     * the install returned 4.
     */
    public final int installFromDefaultPath() throws IOException {
        AppMethodBeat.i(142085);
        KeyboardPanel.skinDirty = true;
        int installFromBytes = installFromBytes(ThemeFileUtils.readFileBytes(ThemeFileUtils.getAcgPath(ThemeFileUtils.getBdsFileName())));
        if (isSuccessCode(installFromBytes)) {
            ThemeInfo current = InputContext.getInstance().getCurrent();
            saveSkinSettings(current.skinName, current.filePath, current.skinTitle, current.token, current.skinType);
        } else {
            FileUtils8.forceDelete(new File(ThemeFileUtils.getAcgPath(ThemeFileUtils.getBdsFileName())));
        }
        AppMethodBeat.o(142085);
        return installFromBytes;
    }

    /**
     * Same path as installBlackSkin(); both delegate to installFromPackage().
     */
    public final int installThemeFile() throws IOException {
        AppMethodBeat.i(142072);
        int installFromPackage = installFromPackage();
        AppMethodBeat.o(142072);
        return installFromPackage;
    }

    public final int installBlackSkin() throws IOException {
        AppMethodBeat.i(142071);
        int installFromPackage = installFromPackage();
        AppMethodBeat.o(142071);
        return installFromPackage;
    }

    /**
     * Deletes skin.token first. Returns 4 when the info text cannot be loaded and 16 when
     * unzipping fails, and in both cases the token stays deleted. On success saveThemeSettings()
     * writes the token again and reloads keymaps.
     */
    public final byte unzipThemeArchive() {
        AppMethodBeat.i(142080);
        FileUtil.deleteFile(FilePathManager.getInstance().getInternalFilesPath("skin.token"));
        String infoText = InputContext.loadInfoText(this.theme.filePath);
        if (infoText == null) {
            AppMethodBeat.o(142080);
            return 4;
        }
        this.theme.update(infoText, true);
        String skinDirectory = FileUtils4.getSkinDirectory(true, "theme/");
        if (!ZipLoader.unzipPackage(this.theme.filePath, skinDirectory)) {
            AppMethodBeat.o(142080);
            return 16;
        }
        ThemeInfo themeInfo = this.theme;
        saveThemeSettings(themeInfo.themePath, themeInfo.fileType, themeInfo.token, themeInfo.themeType);
        AppMethodBeat.o(142080);
        return 0;
    }

    /**
     * When the theme path exists, records it with file type 1 and a null token, which deletes
     * skin.token. Otherwise resets to the normal theme and returns 4.
     */
    public final byte installFromLocalFile() {
        AppMethodBeat.i(142079);
        if (new File(this.theme.themePath).exists()) {
            ThemeInfo themeInfo = this.theme;
            saveThemeSettings(themeInfo.themePath, (byte) 1, null, themeInfo.themeType);
            AppMethodBeat.o(142079);
            return 0;
        }
        installNormalTheme();
        AppMethodBeat.o(142079);
        return (byte) 4;
    }

    /**
     * Returns 4 without touching the skin when the info text is missing. Vibration settings are
     * applied from the updated info before the archive is installed, and skin preferences are
     * saved only when installFromBytes() succeeds.
     */
    public final int installFromPackage() throws IOException {
        AppMethodBeat.i(142086);
        String infoText = InputContext.loadInfoText(this.theme.filePath);
        if (infoText == null) {
            AppMethodBeat.o(142086);
            return 4;
        }
        KeyboardPanel.skinDirty = true;
        this.theme.update(infoText, true);
        applyVibrationSettings();
        int installFromBytes = installFromBytes(FileUtil.readFile(this.theme.filePath, false));
        Logger17.e("bdimelog", "installFile error:" + installFromBytes);
        if (isSuccessCode(installFromBytes)) {
            ThemeInfo themeInfo = this.theme;
            saveSkinSettings(themeInfo.skinName, themeInfo.filePath, themeInfo.skinTitle, themeInfo.token, themeInfo.skinType);
        }
        AppMethodBeat.o(142086);
        return installFromBytes;
    }

    public final void notifyInstallResult(int result) {
        AppMethodBeat.i(142075);
        // True only when the install succeeded and the token equals ImeGlobal.nullHolder; a null
        // token gives false.
        ImeGlobal.abTestConfig.setBoolOption(42, isSuccessCode(result) && this.theme.token != null && this.theme.token.equals(ImeGlobal.nullHolder));
        AppMethodBeat.o(142075);
    }

    /**
     * A null array gives false and an empty one gives true; installFromBytes() uses it to stop the
     * required-file scan once nothing is missing.
     */
    public final boolean isAllZero(int[] values) {
        if (values == null) {
            return false;
        }
        for (int i = 0; i < values.length; i++) {
            if (values[i] != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Path, timestamp and theme type, where null means normal, are written only when preferences
     * exist. The file type goes to option 33 in every case, and the config object is created if
     * missing. Keymaps reload from this.theme, not from the arguments, and only for a non-null
     * themePath.
     */
    public final void saveThemeSettings(String themePath, byte fileType, String token, ThemeInfo.ThemeType themeType) {
        AppMethodBeat.i(142076);
        PrefEditor prefEditor = AppPrefs.legacyLog;
        if (prefEditor != null) {
            prefEditor.putString(PreferenceKeys.getInstance().getKey(149), themePath);
            prefEditor.putLong(PreferenceKeys.getInstance().getKey(150), System.currentTimeMillis());
            if (themeType == null) {
                themeType = ThemeInfo.ThemeType.THEME_NORMAL;
            }
            prefEditor.putInt(PreferenceKeys.getInstance().getKey(222), themeType.ordinal());
            prefEditor.apply();
        }
        if (ImeGlobal.abTestConfig == null) {
            ImeGlobal.abTestConfig = ImeConfig.getInstance();
        }
        ImeGlobal.abTestConfig.setByteOption(33, fileType);
        ImeGlobal.abTestConfig.saveOptions(true);
        if (token == null) {
            FileUtil.deleteFile(FilePathManager.getInstance().getInternalFilesPath("skin.token"));
        } else {
            FileUtil.writeFile(FilePathManager.getInstance().getInternalFilesPath("skin.token"), token.getBytes());
        }
        if (themePath != null) {
            resetAndReloadKeymap(this.theme);
        }
        AppMethodBeat.o(142076);
    }

    /**
     * Does nothing without an IME service. Keyboard type becomes 3 when no config exists or option
     * 70 is nonzero; otherwise bit 4 is added to the cached value.
     */
    public static final void resetAndReloadKeymap(ThemeInfo themeInfo) {
        AppMethodBeat.i(142077);
        if (ImeGlobal.imeService != null) {
            try {
                ImeGlobal.imeService.cleanKeyMaps(true);
            } catch (Exception e) {
                StatLogger.report(64, themeInfo, "resetAndReloadKeymapException! " + Log.getStackTraceString(e));
            }
            SoundManager.getInstance().reset();
            ScaleConfigProvider.applyLayout((byte) 0);
            AppInitializer.applyResources(ImeGlobal.imeService.getResources());
            ScaleConfigProvider.ensureLayout((byte) 0);
            if (themeInfo != null) {
                AppConfig.getSkinState().setFileType(themeInfo.fileType);
            }
            if (ImeGlobal.abTestConfig == null || ImeGlobal.abTestConfig.getByteOption(70) != 0) {
                ImeGlobal.cachedKeyboardType = 3;
            } else {
                ImeGlobal.cachedKeyboardType |= 4;
            }
            ImeGlobal.isSplitMode = true;
            ImeGlobal.isEnabledFlag = true;
        }
        AppMethodBeat.o(142077);
    }

    /**
     * Returns before any side effect when preferences are absent, so resources, keymaps and
     * skin.token are then left as they were. Index 215 is reset to -1 with each save. Keymaps are
     * reset only when the accessibility helper reports disabled.
     */
    public final void saveSkinSettings(String skinName, String filePath, String skinTitle, String token, ThemeInfo.SkinType skinType) {
        AppMethodBeat.i(142081);
        PrefEditor prefEditor = AppPrefs.legacyLog;
        if (prefEditor == null) {
            AppMethodBeat.o(142081);
            return;
        }
        prefEditor.putString(PreferenceKeys.getInstance().getKey(142), filePath);
        prefEditor.putString(PreferenceKeys.getInstance().getKey(144), skinTitle);
        prefEditor.putString(PreferenceKeys.getInstance().getKey(209), skinName);
        prefEditor.putInt(PreferenceKeys.getInstance().getKey(145), skinType.ordinal());
        prefEditor.putLong(PreferenceKeys.getInstance().getKey(143), System.currentTimeMillis());
        prefEditor.putIntByIndex(215, -1);
        prefEditor.apply();
        if (token != null) {
            BehaviorLogger.getInstance().addCount(50013, token);
        }
        AppInitializer.applyResources(this.context.getResources());
        ImeSettings2.applySkin(token);
        ImeSettings2.load(this.context, true);
        if (!AccessibilityHelper3.isEnabled()) {
            resetKeyMaps();
        }
        if (token == null) {
            FileUtil.deleteFile(FilePathManager.getInstance().getInternalFilesPath("skin.token"));
        } else {
            FileUtil.writeFile(FilePathManager.getInstance().getInternalFilesPath("skin.token"), token.getBytes());
        }
        if (ImeGlobal.imeService != null) {
            ImeGlobal.imeService.skinHandler.refresh();
        }
        AppMethodBeat.o(142081);
    }

    /**
     * Reads a skin's info file: one field a line (UTF-8), in order, into {@code fields}; lines are
     * trimmed, and fields without a line, or all of them without data, stay null.
     */
    public static void parseInfo(byte[] data, String[] fields) {
        if (data == null || fields == null) {
            return;
        }
        // The split accepts \n and \r\n, and trailing empty lines are dropped. For example,
        // "a\r\nb\n" gives ["a","b"], so fields from index 2 on keep their values.
        String[] lines = new String(data, java.nio.charset.StandardCharsets.UTF_8).split("\\r?\\n");
        for (int i = 0; i < fields.length && i < lines.length; i++) {
            fields[i] = lines[i].trim();
        }
    }

    public final int installFromBytes(byte[] data) throws IOException {
        AppMethodBeat.i(142090);
        // Null data, for example from an unreadable file, gives 4, the same code as missing info
        // text.
        if (data == null) {
            AppMethodBeat.o(142090);
            return 4;
        }
        ZipLoader zipLoader = new ZipLoader();
        zipLoader.filestream = new ByteArrayInputStream(data);
        // An archive that is not ready gives 16 before any parsing.
        if (!zipLoader.ready()) {
            zipLoader.clean();
            AppMethodBeat.o(142090);
            return 16;
        }
        String ForMatName = ResourceStrings.formatKey("info", (byte) 6);
        String[] infoFields = new String[6];
        zipLoader.getByName(ForMatName);
        parseInfo(zipLoader.filedata, infoFields);
        int infoFlag;
        // Only when field 4 contains "a" in any case is field 3 parsed as a required code.
        // Unparsable text becomes 0, and failing the check returns 1024. Without it the flag is 8,
        // which isSuccessCode() still counts as success.
        if (infoFields[4] != null && infoFields[4].toLowerCase(Locale.US).contains("a")) {
            int requiredCode = 0;
            try {
                requiredCode = Integer.parseInt(infoFields[3]);
            } catch (NumberFormatException unused) {
            }
            if (!checkInstallCode(requiredCode)) {
                AppMethodBeat.o(142090);
                return 1024;
            }
            infoFlag = 0;
        } else {
            infoFlag = 8;
        }
        // Each pass over the entries starts only after another ready() check; a failure adds 16 to
        // the flags gathered so far.
        if (!zipLoader.ready()) {
            zipLoader.clean();
            AppMethodBeat.o(142090);
            return infoFlag | 16;
        }
        // The couple skin is set only when field 5 parses to exactly 1; a missing or bad value
        // gives -1 and turns it off.
        boolean coupleSkin = NumberParser.parseIntOrDefault(infoFields[5], -1) == 1;
        CoupleSkinState.setUsingCoupleSkin(coupleSkin);
        ArrayList<String> filePaths = new ArrayList<>();
        ArrayList<String> patchDirs = new ArrayList<>();
        ArrayList<Integer> densities = new ArrayList<>();
        boolean bothHandSupported = VIVOUtils.isBothHandSupported();
        boolean hasBothHand = false;
        boolean hasCurve = false;
        // First pass, names only. The both-hand folder is looked for only on devices that support
        // it; the curve folder is looked for on every device.
        while (true) {
            String nextEntryName = zipLoader.getNextEntryName();
            if (nextEntryName == null) {
                break;
            }
            if (!hasBothHand && bothHandSupported) {
                hasBothHand = nextEntryName.contains("both_hand/");
            }
            if (!hasCurve) {
                hasCurve = nextEntryName.contains("curve/");
            }
            // A directory whose last segment is a positive number becomes a density candidate:
            // "skin/720/" is cut to "skin/720", and the text after the last separator gives 720.
            // Patch folders are also collected here.
            if (nextEntryName.endsWith(File.separator)) {
                String substring = nextEntryName.substring(0, nextEntryName.length() - 1);
                int lastIndexOf = substring.lastIndexOf(File.separator) + 1;
                int parseIntOrDefault = lastIndexOf <= substring.length() ? NumberParser.parseIntOrDefault(substring.substring(lastIndexOf), 0) : 0;
                if (parseIntOrDefault > 0) {
                    densities.add(Integer.valueOf(parseIntOrDefault));
                }
                if (isPatchCandidatePath(nextEntryName)) {
                    patchDirs.add(nextEntryName);
                }
            } else {
                // Files are stored with a leading separator so they match prefixes built as
                // separator plus folder.
                filePaths.add(File.separator + nextEntryName);
            }
        }
        // Pick the numbered folder closest to the display width
        int minDistance = 10000;
        int nearest = 0;
        // Example: with display width 1080 and folders 720 and 1080, the distances are 360 and 0,
        // so 1080 is chosen. With equal distances, the folder later in the list wins because the
        // loop runs backwards with a strict test. With no folders the result is "0/".
        for (int index = densities.size() - 1; index >= 0; index--) {
            int abs = Math.abs(AppConfig3.displayWidth - densities.get(index).intValue());
            if (abs < minDistance) {
                nearest = densities.get(index).intValue();
                minDistance = abs;
            }
        }
        String densityDir = String.valueOf(nearest) + File.separator;
        ArrayList<ResourceGroup> groups = new ArrayList<>();
        // An archive without a curve folder uses its root; otherwise "curve/" is used when the
        // game float is allowed and "normal/" when it is not.
        String curveDir = hasCurve ? !ImeGlobal.isGameFloatAllowed() ? "normal/" : "curve/" : "";
        collectPathGroups(groups, densityDir, curveDir, "", coupleSkin);
        if (hasBothHand) {
            collectPathGroups(groups, densityDir, "both_hand/", "both_hand/", false);
        }
        // Only the main and both-hand groups count for the required-file check below; patch groups
        // added next do not.
        int baseGroupCount = groups.size();
        addPatchCandidates(patchDirs, densityDir, groups);
        // A file joins a group only if it lies directly in a prefix folder: "/720/port/" takes
        // "/720/port/a.png" but not "/720/port/res/a.png". Prefixes run from most to least
        // specific and addEntry() keeps the first path per name, so density folders override
        // generic ones.
        for (ResourceGroup resourceGroup : groups) {
            String[] prefixes = resourceGroup.getPrefixes();
            if (prefixes != null) {
                for (String prefix : prefixes) {
                    for (String filePath : filePaths) {
                        if (filePath.startsWith(prefix) && filePath.lastIndexOf(File.separator) == prefix.length() - 1) {
                            resourceGroup.addEntry(filePath, filePath.substring(filePath.lastIndexOf(File.separator) + 1));
                        }
                    }
                }
            }
        }
        // File type 7 uses the appearance table and all other types use the default skin table;
        // each flag in tabIds stands for one required file name.
        TabSource wordConfigTable = this.theme.fileType != 7 ? new DefaultSkinConfig() : new AppearanceConfigRegistry();
        String[] tabNames = wordConfigTable.getTabNames();
        int[] tabIds = wordConfigTable.getTabIds();
        // Clear the flag of every required file that is present; stop once none is missing
        groupLoop:
        for (int groupIndex = 0; groupIndex < baseGroupCount; groupIndex++) {
            List<String> entryNames = groups.get(groupIndex).getEntryNames();
            for (int tabIndex = 0; tabIndex < tabNames.length && tabIndex < tabIds.length; tabIndex++) {
                if (tabNames[tabIndex] != null && entryNames.contains(tabNames[tabIndex])) {
                    tabIds[tabIndex] = 0;
                    if (isAllZero(tabIds)) {
                        break groupLoop;
                    }
                }
            }
        }
        // The ORed flags of still-missing files decide whether to go on. When the table rejects
        // them, they are returned before any file is written.
        int combineFlags = combineFlags(tabIds);
        if (!wordConfigTable.isTabEnabled(combineFlags)) {
            AppMethodBeat.o(142090);
            return combineFlags;
        } else if (!zipLoader.ready()) {
            zipLoader.clean();
            AppMethodBeat.o(142090);
            return combineFlags | 16;
        } else {
            // Second pass: each entry's data is written, flattened to its file name, into every
            // group that listed its path. The path is then removed, so a repeated entry is written
            // only once per group.
            boolean hasSplit = false;
            while (true) {
                String nextEntry = zipLoader.getNextEntry();
                if (nextEntry == null) {
                    break;
                }
                byte[] fileData = zipLoader.filedata;
                String entryPath = File.separator + nextEntry;
                String fileName = entryPath.substring(entryPath.lastIndexOf(File.separator) + 1);
                // The split folder only counts inside an archive that has a both-hand folder.
                if (hasBothHand && !hasSplit) {
                    hasSplit = entryPath.contains("split/");
                }
                for (ResourceGroup resourceGroup : groups) {
                    List<String> entryPaths = resourceGroup.getEntryPaths();
                    if (entryPaths.contains(entryPath)) {
                        entryPaths.remove(entryPath);
                        FileUtil.writeFile(resourceGroup.getRootPath() + fileName, fileData);
                    }
                }
            }
            zipLoader.clean();
            // The both-hand and split globals change only on success, after prepareInstallState()
            // cleared them.
            if (isSuccessCode(combineFlags)) {
                ImeGlobal.isSimejiTheme = hasBothHand;
                ImeGlobal.isCustomSkinActive = hasSplit;
            }
            AppMethodBeat.o(142090);
            return combineFlags;
        }
    }

    /**
     * Null gives 0. Example: [0, 2, 0, 4] gives 2 | 4 = 6.
     */
    public final int combineFlags(int[] flags) {
        int result = 0;
        if (flags != null) {
            int combined = 0;
            for (int i = 0; i < flags.length; i++) {
                if (flags[i] != 0) {
                    combined |= flags[i];
                }
            }
            result = combined;
        }
        return result;
    }

    /**
     * The patch directory path is requested even when there are no patch folders. A group with
     * null prefixes receives preference.txt directly, since the prefix loop skips it. Each patch
     * folder then gets groups that target the same relative path as its source.
     */
    public static void addPatchCandidates(ArrayList<String> patchDirs, String densityDir, ArrayList<ResourceGroup> groups) {
        AppMethodBeat.i(142091);
        String skinDirectory = FileUtils4.getSkinDirectory(false, "PatchCandidates/");
        if (patchDirs.size() <= 0) {
            AppMethodBeat.o(142091);
            return;
        }
        File file = new File(skinDirectory);
        if (!file.exists()) {
            file.mkdir();
        }
        ResourceGroup resourceGroup = new ResourceGroup(skinDirectory, null);
        resourceGroup.addEntry(File.separator + "PatchCandidates/preference.txt", "preference.txt");
        groups.add(resourceGroup);
        for (String patchDir : patchDirs) {
            collectPathGroups(groups, densityDir, patchDir, patchDir, false);
        }
        AppMethodBeat.o(142091);
    }

    /**
     * 16 is the length of "PatchCandidates/". Exactly one folder level is accepted:
     * "PatchCandidates/blue/" passes, while "PatchCandidates/blue/x/", "PatchCandidates/",
     * "PatchCandidates/./" and "PatchCandidates/../" fail.
     */
    public static boolean isPatchCandidatePath(String path) {
        AppMethodBeat.i(142092);
        if (!path.startsWith("PatchCandidates/") || path.indexOf(File.separator, 16) != path.length() - 1) {
            AppMethodBeat.o(142092);
            return false;
        }
        String dirName = path.substring(16, path.length() - 1);
        if (dirName.equals(".") || dirName.equals("..")) {
            AppMethodBeat.o(142092);
            return false;
        }
        AppMethodBeat.o(142092);
        return true;
    }

    /**
     * Creates the target directory. For each mode, either light and dark or a single empty mode,
     * it adds land, port, land-res and port-res groups. Prefixes run from most to least specific:
     * with source "", mode "" and density "720/", the port prefixes are "/720/port/", "/720/",
     * "/port/" and "/". A both-hand source also adds four split groups.
     */
    public static void collectPathGroups(ArrayList<ResourceGroup> groups, String densityDir, String sourceDir, String targetDir, boolean withModes) {
        String[] modes;
        AppMethodBeat.i(142093);
        String internalFilesPath = FilePathManager.getInstance().getInternalFilesPath(targetDir);
        File file = new File(internalFilesPath);
        if (!file.exists()) {
            file.mkdir();
        }
        if (withModes) {
            modes = new String[]{"light" + File.separator, "dark" + File.separator};
        } else {
            modes = new String[]{""};
        }
        String prefix = File.separator + sourceDir;
        for (String mode : modes) {
            String portDir = FileUtils4.getSkinDirectory(true, targetDir + mode + "port/");
            String landDir = FileUtils4.getSkinDirectory(true, targetDir + mode + "land/");
            String portResDir = portDir + "res/";
            String landResDir = landDir + "res/";
            String[] portPrefixes = new String[4];
            String[] portResPrefixes = new String[5];
            String[] landPrefixes = new String[4];
            String[] landResPrefixes = new String[5];
            // Land and port share the density and root prefixes, so a file such as "/720/a.png" is
            // written to both orientation directories.
            portPrefixes[3] = landPrefixes[3] = prefix + mode;
            portPrefixes[2] = prefix + mode + "port/";
            landPrefixes[2] = prefix + mode + "land/";
            portPrefixes[1] = landPrefixes[1] = prefix + mode + densityDir;
            portPrefixes[0] = prefix + mode + densityDir + "port/";
            landPrefixes[0] = prefix + mode + densityDir + "land/";
            portResPrefixes[4] = landResPrefixes[4] = prefix + mode + "res/logo/";
            portResPrefixes[3] = landResPrefixes[3] = prefix + mode + "res/";
            portResPrefixes[2] = portPrefixes[2] + "res/";
            landResPrefixes[2] = landPrefixes[2] + "res/";
            portResPrefixes[1] = landResPrefixes[1] = prefix + mode + densityDir + "res/";
            portResPrefixes[0] = portPrefixes[0] + "res/";
            landResPrefixes[0] = landPrefixes[0] + "res/";
            groups.add(new ResourceGroup(landDir, landPrefixes));
            groups.add(new ResourceGroup(portDir, portPrefixes));
            groups.add(new ResourceGroup(landResDir, landResPrefixes));
            groups.add(new ResourceGroup(portResDir, portResPrefixes));
            FileUtils4.getSkinDirectory(false, "both_hand/");
            if (prefix.contains("both_hand/")) {
                String portSplitDir = FilePathManager.getInstance().getInternalFilesPath(targetDir + "port/split/");
                String portSplitLeftDir = FilePathManager.getInstance().getInternalFilesPath(targetDir + "port/split_left/");
                String landSplitDir = FilePathManager.getInstance().getInternalFilesPath(targetDir + "land/split/");
                String landSplitLeftDir = FilePathManager.getInstance().getInternalFilesPath(targetDir + "land/split_left/");
                String[] portSplitPrefixes = new String[2];
                String[] portSplitLeftPrefixes = new String[2];
                String[] landSplitPrefixes = new String[2];
                String[] landSplitLeftPrefixes = new String[2];
                portSplitPrefixes[0] = prefix + "port/split/";
                portSplitPrefixes[1] = prefix + densityDir + "split/";
                portSplitLeftPrefixes[0] = prefix + "port/split_left/";
                portSplitLeftPrefixes[1] = prefix + densityDir + "split_left/";
                landSplitPrefixes[0] = prefix + "land/split/";
                landSplitPrefixes[1] = prefix + densityDir + "split/";
                landSplitLeftPrefixes[0] = prefix + "land/split_left/";
                landSplitLeftPrefixes[1] = prefix + densityDir + "split_left/";
                groups.add(new ResourceGroup(portSplitDir, portSplitPrefixes));
                groups.add(new ResourceGroup(portSplitLeftDir, portSplitLeftPrefixes));
                groups.add(new ResourceGroup(landSplitDir, landSplitPrefixes));
                groups.add(new ResourceGroup(landSplitLeftDir, landSplitLeftPrefixes));
            }
        }
        AppMethodBeat.o(142093);
    }

    public static final boolean isSuccessCode(int code) {
        // -9 is every bit except 8, so only flag 8 may be set: 0 and 8 succeed, while 4, 16, 24
        // and 1024 fail.
        return (code & -9) == 0;
    }

    /**
     * Holds one target directory and its prefixes. entryPaths and entryNames are parallel lists:
     * entryNames serves the required-file check, and entryPaths shrinks as the second pass writes
     * files.
     */
    public static class ResourceGroup {
        public final String rootPath;
        public String[] prefixes;
        public List<String> entryPaths;
        public List<String> entryNames;

        public ResourceGroup(String rootPath, String[] prefixes) {
            AppMethodBeat.i(118395);
            this.rootPath = rootPath;
            this.prefixes = prefixes;
            this.entryPaths = new ArrayList<>();
            this.entryNames = new ArrayList<>();
            AppMethodBeat.o(118395);
        }

        public String[] getPrefixes() {
            return this.prefixes;
        }

        public String getRootPath() {
            return this.rootPath;
        }

        public List<String> getEntryPaths() {
            return this.entryPaths;
        }

        public List<String> getEntryNames() {
            return this.entryNames;
        }

        /**
         * A name already present is ignored even when its path differs, so the first matching
         * prefix decides which file a group gets.
         */
        public void addEntry(String path, String name) {
            AppMethodBeat.i(118400);
            if (!this.entryNames.contains(name)) {
                this.entryPaths.add(path);
                this.entryNames.add(name);
            }
            AppMethodBeat.o(118400);
        }
    }
}
