/*
 * Keeps one lazily created ImeConfig that wraps the numbered option store "option_log" with typed
 * byte, boolean, short and long accessors and many alias names. It also holds a 3072-byte buffer
 * of little-endian 16-bit usage counters, persisted as FileUtils4 record 2. The constructor opens
 * the store and, when it is empty, writes defaults through applyDefaults and initDefaults.
 * handleVersionChange compares the version stored by its previous run with AppConfig3.versionName:
 * on a change it resets and migrates many options, preferences and files, otherwise it reloads the
 * buffer. saveOptions writes the store and flushes the buffer when forced or after more than 128
 * buffer writes. Other helpers build the font list on an IO thread from an asset list and copy
 * channel assets into files.
 */
package com.baidu;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.cocomodule.IEmotion;
import com.baidu.input.emotion.data.manager.DefaultEmotion;
import com.baidu.input.ime.cand.business.CandDistributeIconManager;
import com.baidu.input.ime.font.FontInfo;
import com.baidu.input.lazy.LazyCorpusManger;
import com.baidu.input.mpermissions.StoragePermissionException;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input.pub.VivoLayoutChooseManager;
import com.baidu.input.simulation.MechanicalKbUtils;
import com.baidu.input_vivo.R;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Process-wide holder of the numbered options in optionStore and of a byte buffer saved through
 * FileUtils4 record 2. It also runs the one-time work after an app version change. Every
 * AppMethodBeat.i(n) is paired with AppMethodBeat.o(n) on each exit path, and edits should keep
 * that pairing.
 */
public final class ImeConfig implements ImeOptions, MarkerInterface17 {
    /**
     * Volatile so that the unlocked null check in getInstance sees a fully constructed object
     * written by another thread.
     */
    public static volatile ImeConfig instance;

    /**
     * Set to true only at the end of initDefaults; the constructor starts it at false.
     */
    public boolean initialized;
    /**
     * Keyed by int option ids shared across the methods here, e.g. id 168 holds the keyboard mode
     * bits read by isKeyboardModeEnabled and changed by setModeFlag and clearModeFlag.
     */
    public final PreferenceStore optionStore;
    /**
     * Null until handleVersionChange reloads it from record 2 or calls allocateBuffer; while null,
     * reads return 0 and writes are dropped.
     */
    public byte[] buffer;
    // number of pending buffer changes; a flush happens once it passes 128
    public short bufferLimit;

    /**
     * Created on the first scheduleFontSync call and reused afterwards, so only one debounced
     * subscription exists.
     */
    public PublishSubject<Integer> debounceSubject;

    public ImeConfig() {
        AppMethodBeat.i(147288);
        this.initialized = false;
        // ResourceStrings must be initialised first because handleVersionChange later reads
        // ResourceStrings.sysFiles.
        if (ResourceStrings.sysFiles == null) {
            ResourceStrings.init(AppConfig3.getApplication(), false);
        }
        // The timestamp in slot 3 is taken before the store opens; handleVersionChange later
        // zeroes that slot when the version changed.
        markStartTime();
        optionStore = AppState.instance.open("option_log");
        // An empty store means no option was ever saved or all were cleared; applyDefaults(false)
        // takes the branch that turns option 70 off instead of calling FastSingleManager.
        if (optionStore.isEmpty()) {
            Logger17.info("bdimelog", "op is empty");
            applyDefaults(false);
        }
        AppMethodBeat.o(147288);
    }

    public static ImeConfig getInstance() {
        AppMethodBeat.i(147287);
        // Double-checked locking: only the first callers contend for the class lock, and the
        // second check stops a second thread from building another instance after the first one
        // released the lock.
        if (instance == null) {
            synchronized (ImeConfig.class) {
                try {
                    if (instance == null) {
                        instance = new ImeConfig();
                    }
                } catch (Throwable e) {
                    AppMethodBeat.o(147287);
                    throw e;
                }
            }
        }
        // The volatile field is read once into a local so the value returned is the one just
        // checked.
        ImeConfig config = instance;
        AppMethodBeat.o(147287);
        return config;
    }

    /**
     * Treats a byte option as a countdown: with a stored 3 it returns true three times, storing 2,
     * 1 and 0, and false from then on; zero, negative or unset values return false and are left
     * unchanged.
     */
    public final boolean consumeCounter(int counterId) {
        AppMethodBeat.i(147308);
        byte value = this.optionStore.getByte(counterId, (byte) 0);
        if (value > (byte) 0) {
            this.optionStore.putByte(counterId, (byte) (value - 1));
            AppMethodBeat.o(147308);
            return true;
        }
        AppMethodBeat.o(147308);
        return false;
    }

    public final boolean getBoolOption(int optionId) {
        AppMethodBeat.i(147323);
        // An option never written reads as false.
        boolean value = this.optionStore.getBoolean(optionId, false);
        AppMethodBeat.o(147323);
        return value;
    }

    public final byte getByteOption(int optionId) {
        AppMethodBeat.i(147325);
        byte value = this.optionStore.getByte(optionId, (byte) 0);
        AppMethodBeat.o(147325);
        return value;
    }

    public final void setBoolOption(int optionId, boolean value) {
        AppMethodBeat.i(147322);
        this.optionStore.putBoolean(optionId, value);
        AppMethodBeat.o(147322);
    }

    public final void setByteOption(int optionId, int value) {
        AppMethodBeat.i(147324);
        // Only the low 8 bits are kept: 300 is stored as 44.
        this.optionStore.putByte(optionId, (byte) value);
        AppMethodBeat.o(147324);
    }

    /**
     * The id is a short, so ids above 32767 cannot be reached through this setter or
     * getLongOption.
     */
    public final void setLongOption(short optionId, long value) {
        AppMethodBeat.i(147320);
        this.optionStore.putLong(optionId, value);
        AppMethodBeat.o(147320);
    }

    public final long getLongOption(short optionId) {
        AppMethodBeat.i(147321);
        long value = this.optionStore.getLong(optionId, 0L);
        AppMethodBeat.o(147321);
        return value;
    }

    public final void setShortOption(int optionId, int value) {
        AppMethodBeat.i(147327);
        // Only the low 16 bits are kept: 70000 is stored as 4464.
        this.optionStore.putShort(optionId, (short) value);
        AppMethodBeat.o(147327);
    }

    public final int getShortOption(int optionId) {
        AppMethodBeat.i(147328);
        // The stored short is sign-extended into the int result, and an unset id gives 0.
        short value = this.optionStore.getShort(optionId, (short) 0);
        AppMethodBeat.o(147328);
        return value;
    }

    public final int getShortOrDefault(int optionId, short defaultValue) {
        AppMethodBeat.i(147329);
        // Unlike getShortOption, an unset id returns the caller's default.
        short value = this.optionStore.getShort(optionId, defaultValue);
        AppMethodBeat.o(147329);
        return value;
    }

    public final void clearOption(int optionId) {
        AppMethodBeat.i(147330);
        // Same store call as removeOption; both drop the id so later getters fall back to their
        // defaults.
        this.optionStore.remove(optionId);
        AppMethodBeat.o(147330);
    }

    public final void removeOption(int optionId) {
        AppMethodBeat.i(147326);
        this.optionStore.remove(optionId);
        AppMethodBeat.o(147326);
    }

    public final void allocateBuffer() {
        // The pending count starts at 3072, above the 128 threshold, so the next
        // saveOptions(false) writes the new zeroed buffer to record 2 at once.
        this.bufferLimit = (short) 3072;
        this.buffer = new byte[3072];
    }

    public final void markStartTime() {
        AppMethodBeat.i(147302);
        // Slot 3 of ImeGlobal.timestampArray holds this wall-clock start time in milliseconds.
        ImeGlobal.timestampArray[3] = System.currentTimeMillis();
        AppMethodBeat.o(147302);
    }

    public final void handleVersionChange(Context context) {
        AppMethodBeat.i(147290);
        String currentVersion = AppConfig3.versionName;
        // This is the version the previous run recorded under pref_key_now_version, with option 0
        // as fallback, i.e. the version of the data now on disk.
        String lastVersion = getCurrentVersion();
        Logger17.debug("bdimelog", "nowVersion :" + currentVersion + ", lastVersion :" + lastVersion);
        // fresh install or downgrade
        if (TextUtils.isEmpty(lastVersion) || isVersionNewer(lastVersion, currentVersion)) {
            Logger17.info("bdimelog", "last:" + lastVersion + " cur:" + currentVersion);
            ImeGlobal.timestampArray[3] = 0L;
            // Option 2794 gets the current time here and again in the version-change branch, so
            // both a fresh install and a change record it.
            this.optionStore.putLong(2794, System.currentTimeMillis());
            VersionReporter.getInstance().onFreshInstall();
            // The quick switch value is written as 0 in this branch and as 1 in the version-change
            // branch; when both run, the later write of 1 is the one left.
            if (VIVOUtils.isQuickSwitchInvalid()) {
                Logger17.error("bdimelog",
                        "\u65b0\u7528\u6237\uff0c\u7cfb\u7edf\u5feb\u6377\u5207\u6362\u5f00\u5173\u503c\u65e0\u6548\uff0c\u5411\u7cfb\u7edf\u5f00\u5173\u5199\u51650");
                VIVOUtils.writeQuickSwitch(context, 0);
            }
            AppPrefs.legacyLog.putBoolean(PreferenceKeys.getInstance().getKey(366), true).apply();
        }
        // Runs on every call, even with an unchanged version; applyVersionFlags itself only acts
        // when the stored version is empty or older than 8.5.203.2742.
        applyVersionFlags(lastVersion);
        // TextUtils.equals accepts null, and an empty stored version also differs from the running
        // one, so a fresh install takes this branch as well.
        if (!TextUtils.equals(lastVersion, currentVersion)) {
            Logger17.info("bdimelog", "last:" + lastVersion + " cur:" + currentVersion);
            // The keyboard mode flags of the old version are checked once the input view is up.
            migrationPending = true;
            AppState.instance.migrate(AppPrefs.defaultLog, "log_preferences");
            ServiceRegistry.get(IEmotion.class).onAppUpgrade();
            UpgradeMigrator.migrate(context);
            LegacyDataCleaner.cleanFiles(context);
            LegacyDataCleaner.cleanPrefs(context);
            // The keyboard vibration level is copied to the system setting only when the system
            // has such a switch and sync was not set; enabled means a size above 0, and marking
            // sync afterwards keeps later upgrades from copying it again.
            boolean systemVibrateSet = VibratorHelper.isKeyboardVibrationSync(context);
            if (VibratorHelper.hasSysVibratorSwitch() && !systemVibrateSet) {
                int vibrateSize = getVibrateSize(AppPrefs.legacyLog);
                Logger17.error("bdimelog", "resetVer setSysImeVibratorSettings:" + vibrateSize);
                VibratorHelper.setSysImeVibratorEnabled(context, vibrateSize > 0 ? 1 : 0);
                VibratorHelper.setSecureVibrationSync(context, true);
            }
            if (VIVOUtils.isQuickSwitchInvalid()) {
                Logger17.error("bdimelog",
                        "\u8001\u7528\u6237\uff0c\u7cfb\u7edf\u5feb\u6377\u5207\u6362\u5f00\u5173\u503c\u65e0\u6548\uff0c\u5411\u7cfb\u7edf\u5f00\u5173\u5199\u51651");
                VIVOUtils.writeQuickSwitch(context, 1);
            }
            scheduleFontSync(context);
            // The input service may not exist yet when this runs, so its statistics are cleared
            // only if it does.
            if (ImeGlobal.imeService != null) {
                ImeGlobal.imeService.statistics.clear();
            }
            // Zeroes byte options 256 to 1940 but keeps 1802, 1839 and 1806 to 1825; this covers
            // the low ids of the per-slot key counts of recordKey, e.g. slot 1 with key code 10 is
            // id 266.
            for (int i = 256; i <= 1940; i++) {
                if (1802 != i && 1839 != i && (i < 1806 || i > 1825)) {
                    this.optionStore.putByte(i, (byte) 0);
                }
            }
            // Upgrade-only steps; a fresh install has an empty stored version and skips them.
            if (!TextUtils.isEmpty(lastVersion)) {
                this.optionStore.putBoolean(2483, true);
                this.optionStore.putBoolean(2756, true);
                // control_verinfo_shown is set to 3 at the end of every call, so the update hint
                // is raised only when that preference is still below 3, i.e. this method never
                // finished on the data being upgraded.
                if (3 > AppPrefs.defaultLog.getInt("control_verinfo_shown", 0)) {
                    AppPrefs.defaultLog.putBoolean("version_update_hint_show", true).apply();
                }
            }
            this.optionStore.putByte(1801, (byte) 1);
            this.optionStore.putByte(1891, (byte) 5);
            this.optionStore.putByte(1885, (byte) 5);
            this.optionStore.putByte(1886, (byte) 5);
            this.optionStore.putByte(2476, (byte) 3);
            this.optionStore.putByte(1889, (byte) 5);
            this.optionStore.putByte(1702, (byte) 0);
            this.optionStore.putBoolean(1936, false);
            this.optionStore.putBoolean(1890, true);
            this.optionStore.putByte(1834, (byte) 1);
            this.optionStore.putShort(1892, (short) 360);
            long currentTimeMillis = System.currentTimeMillis();
            // 20 days before now
            this.optionStore.putLong(1864, currentTimeMillis - 1728000000L);
            this.optionStore.putByte(1836, (byte) 1);
            this.optionStore.putByte(1835, (byte) 3);
            this.optionStore.putByte(1880, (byte) 1);
            this.optionStore.putByte(1838, (byte) 1);
            this.optionStore.remove(2150);
            this.optionStore.putBoolean(2517, false);
            // Makes sure the keyboard mode bits in option 168 include the modes a new version
            // expects and copies the recorded input types into preferences.
            initInputTypeDefaults(context);
            // Option 1934 is turned on only for the full edition and when ImeSettings2.skinMode is
            // not 2.
            if (!ImeGlobal.isLiteVersion() && ImeSettings2.skinMode != 2) {
                this.optionStore.putBoolean(1934, true);
            }
            this.optionStore.putBoolean(1712, true);
            this.optionStore.putBoolean(1713, false);
            this.optionStore.putBoolean(1736, true);
            this.optionStore.putBoolean(2813, false);
            // Copies the schannel asset only if the data file does not exist yet.
            copySchannel(context);
            String[] deleteFiles = context.getResources().getStringArray(R.array.DELFILES);
            int deleteCount = deleteFiles.length;
            // Option 34 of zero marks a first start; it then receives the time in seconds, while
            // 2430 below stores milliseconds.
            if (this.optionStore.getLong(34, 0L) == 0L) {
                this.optionStore.putLong(34, currentTimeMillis / 1000L);
                // The pair 2430/2429 is initialised only when option 2439 is not already set.
                if (!this.optionStore.getBoolean(2439, false)) {
                    this.optionStore.putLong(2430, currentTimeMillis);
                    this.optionStore.putByte(2429, (byte) 0);
                }
            } else {
                // the last two entries are only deleted on first start
                deleteCount -= 2;
            }
            // With the first-start case, all entries of DELFILES are deleted; if the array had
            // fewer than two entries, the reduced count is zero or negative and nothing is
            // deleted.
            for (int i = 0; i < deleteCount; i++) {
                context.deleteFile(deleteFiles[i]);
            }
            this.optionStore.putBoolean(1938, false);
            ImeController.prefs().putLong("pref_key_noti_emoji_update_time", 0L).apply();
            File apkFile = context.getFileStreamPath("ime.apk");
            if (apkFile != null && apkFile.exists()) {
                apkFile.delete();
            }
            File guideFile = new File(FilePathManager.getInstance().filesPath("guideswitch.apk"));
            if (guideFile.exists()) {
                guideFile.delete();
            }
            File emojiOrderFile = new File(FilePathManager.getInstance().filesPath("emojiorder.txt"));
            if (emojiOrderFile.exists()) {
                emojiOrderFile.delete();
            }
            File autoDownBuffer = context.getFileStreamPath("ime.apk_autodown_buffer");
            if (autoDownBuffer != null && autoDownBuffer.exists()) {
                autoDownBuffer.delete();
            }
            File notiBuffer = context.getFileStreamPath("ime.apk_noti_buffer");
            if (notiBuffer != null && notiBuffer.exists()) {
                notiBuffer.delete();
            }
            File searchDatabase = context.getDatabasePath("settings_search_20170927.db");
            // The settings search database is removed only from the main process;
            // SQLiteDatabase.deleteDatabase also removes its journal and related files, unlike the
            // plain delete used for chuck.db.
            if (searchDatabase != null && searchDatabase.exists() && DeviceInfo.isMainProcess()) {
                SQLiteDatabase.deleteDatabase(searchDatabase);
            }
            File chuckDatabase = context.getDatabasePath("chuck.db");
            if (chuckDatabase != null && chuckDatabase.exists()) {
                chuckDatabase.delete();
            }
            // Deleting the emoji directory tree is handed to AsyncTask's shared executor, so this
            // method does not wait for it and it may still be running when the method returns.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(140296);
                    String newEmojiDir = FilePathManager.getInstance().externalPath("/.emoji/") + "newEmoji/";
                    if (new File(newEmojiDir).exists()) {
                        FileUtils7.deleteRecursively(new File(newEmojiDir));
                    }
                    AppMethodBeat.o(140296);
                }
            });
            // Moves the corpus.ini of the LAZY_MY corpus into its cache path; if the copy or
            // delete fails, the whole old corpus directory is deleted instead.
            try {
                String corpusDir = FilePathManager.getInstance().legacyPath(".corpus/") + LazyCorpusManger.DefaultLazy.LAZY_MY.getType();
                File oldCorpus = new File(corpusDir, "corpus.ini");
                File newCorpus = new File(LazyCorpusManger.getCacheFilePath(LazyCorpusManger.DefaultLazy.LAZY_MY.getType()));
                if (oldCorpus.exists() && oldCorpus.canRead()) {
                    try {
                        FileUtils8.copyFile(oldCorpus, newCorpus);
                        FileUtils8.forceDelete(oldCorpus);
                    } catch (IOException e) {
                        FileUtils8.forceDelete(new File(corpusDir));
                    }
                }
            } catch (StoragePermissionException e) {
                // the corpus is not moved without storage permission
            }
            // These two strings are what getLastVersion and getCurrentVersion read on the next
            // run, so they must be written in every version-change pass.
            AppPrefs.defaultLog.putString("pref_key_last_version", lastVersion).apply();
            AppPrefs.defaultLog.putString("pref_key_now_version", currentVersion).apply();
            this.optionStore.putLong(1784, currentTimeMillis);
            this.optionStore.putBoolean(1800, true);
            this.optionStore.putBoolean(2607, true);
            this.optionStore.putBoolean(2554, false);
            this.optionStore.putBoolean(2555, false);
            this.optionStore.putBoolean(2556, false);
            Long now = System.currentTimeMillis();
            this.optionStore.putLong(2557, now.longValue());
            this.optionStore.putLong(2421, 0L);
            this.optionStore.putBoolean(2625, false);
            this.optionStore.putBoolean(2626, false);
            // Option 2710 holds the inverse of ImeSettings2.cloudEnabled.
            this.optionStore.putBoolean(2710, !ImeSettings2.cloudEnabled);
            // The version-change branch does not reload the buffer; when none is in memory the
            // file named by ResourceStrings.sysFiles[0] is deleted, and allocateBuffer after the
            // branch starts a zeroed buffer.
            if (this.buffer == null) {
                FileUtil.deleteFile(FilePathManager.getInstance().filesPath(ResourceStrings.sysFiles[0]));
            }
            ImeGlobal.timestampArray[3] = 0L;
            this.optionStore.putLong(2794, System.currentTimeMillis());
            this.optionStore.putBoolean(2856, false);
            // Writes the option changes of this branch before the upgrade report and the
            // preference work below.
            this.optionStore.apply();
            // Skipped on a fresh install; a downgrade has a non-empty stored version, so it
            // reaches both this report and onFreshInstall above.
            if (!TextUtils.isEmpty(lastVersion)) {
                VersionReporter.getInstance().onUpgrade();
            }
            PrefEditor prefs = AppPrefs.defaultLog;
            prefs.putLong("hotpatch_id", -1L);
            prefs.putLong("hotpatch_version", -1L);
            AppPrefs.legacyLog.putInt("vivo_upgrade_noti_times", 0);
            prefs.apply();
            AppPrefs.legacyLog.putLong("pref_key_scene_voice_pid_ver", 0L);
            FileUtils8.forceDelete(FilePathManager.getInstance().filesPath("voice_pid_whitelist"));
            PanelCache.getInstance().clear();
            if (!TextUtils.isEmpty(lastVersion) && !isVersionNewer(lastVersion, "8.2.0.0")) {
                prefs.putBoolean("acg_mode_overlay_install", ImeGlobal.isAcgModeOn());
                prefs.apply();
                if (this.optionStore.getBoolean(2481, false)) {
                    AppPrefs.legacyLog.putString(336, String.valueOf(1)).apply();
                }
            }
            SkinCenter.getInstance().refresh();
            AppPrefs.legacyLog.putBoolean(PreferenceKeys.getInstance().getKey(74), true);
            AppPrefs.defaultLog.putLong("operating_activity_timestamp", 0L);
            AppPrefs.defaultLog.putLong("voice_input_mode_version", 0L).apply();
            NoticeSync.reset();
            AppPrefs.defaultLog.putLong("vivo_data_collect_update_version", 0L).apply();
            AppPrefs.defaultLog.putBoolean("copy_default_thumb", false).apply();
            AppPrefs.defaultLog.putBoolean("copy_default_dark_thumb", false).apply();
            if (TextUtils.isEmpty(lastVersion) || isVersionNewer("8.5.204.1", lastVersion)) {
                loadFontList(context, TextUtils.isEmpty(lastVersion));
            }
            AppPrefs.defaultLog.putLong("pref_key_voice_optimize_with_core_ver", 0L).apply();
            // Integer.parseInt reads "0102" as 102, so this compares against 8.5.102.154.
            if (!TextUtils.isEmpty(lastVersion) && !isVersionNewer(lastVersion, "8.5.0102.154")
                    && AppPrefs.legacyLog.getInt(PreferenceKeys.getInstance().getKey(70), 0) == 0) {
                AppPrefs.legacyLog.putInt(PreferenceKeys.getInstance().getKey(70), 0).apply();
            }
            if (!TextUtils.isEmpty(lastVersion) && !isVersionNewer(lastVersion, "8.5.0104.49")) {
                // Keys 45 and 46 get "3" on a pad device and "1" otherwise.
                AppPrefs.legacyLog.putString(PreferenceKeys.getInstance().getKey(45), DeviceInfo.isPadDevice() ? "3" : "1")
                        .putString(PreferenceKeys.getInstance().getKey(46), DeviceInfo.isPadDevice() ? "3" : "1").apply();
            }
            // Only a fresh install sets enable_sym26_panel, from the inverse of the hidden check.
            if (TextUtils.isEmpty(lastVersion)) {
                boolean showSym26Panel = !VIVOUtils.isSym26PanelHidden();
                AppPrefs.defaultLog.putBoolean("enable_sym26_panel", showSym26Panel);
            }
            AppPrefs.defaultLog.putLong("pref_key_voice_optimize_with_core_ver", 0L).apply();
            NotiCenterApi switchStore = ServiceRegistry.get(NotiCenterApi.class);
            // Drops all cached versions and the md5 caches of the three named configs, so these
            // are no longer taken as up to date.
            switchStore.clearVersionCacheAll();
            switchStore.clearMd5CacheByKey("kernel_blacklist");
            switchStore.clearMd5CacheByKey("minimalist_voice_cand");
            switchStore.clearMd5CacheByKey("noti_switch_new");
            // Same leading-zero rule: the bound is 8.5.110.53.
            if (!TextUtils.isEmpty(lastVersion) && !isVersionNewer(lastVersion, "8.5.0110.53")) {
                LegacySettings.migrate();
            }
            // The core update task starts only after the user agreement and when an update is
            // pending or the core is outdated.
            if ((CoreUpdateState.INSTANCE.hasPendingUpdate() || CoreUpdateState.INSTANCE.isOutdated())
                    && SystemModeUtil.isUserAgreed()) {
                new CoreUpdateTask(true, true).start();
            }
            // The layout manager also receives an empty string on a fresh install.
            VivoLayoutChooseManager.Companion.getInstance().migrateLayout(lastVersion);
            VivoLayoutChooseManager.Companion.getInstance().migrateSettings(lastVersion);
            if (!TextUtils.isEmpty(lastVersion) && isVersionNewer(lastVersion, "8.5.0201.34")
                    && !isVersionNewer(lastVersion, "8.5.203.1346")) {
                String sourceKey = PreferenceKeys.getInstance().getKey(50);
                String targetKey = PreferenceKeys.getInstance().getKey(51);
                boolean value = AppPrefs.legacyLog.getBoolean(sourceKey, true);
                AppPrefs.legacyLog.putBoolean(targetKey, value).apply();
            }
            // Range above 8.5.203.2160 up to 8.5.203.2465, and only with the user agreement and
            // READ_SMS granted.
            if (!TextUtils.isEmpty(lastVersion) && isVersionNewer(lastVersion, "8.5.203.2160")
                    && !isVersionNewer(lastVersion, "8.5.203.2465") && SystemModeUtil.isUserAgreed()
                    && PermissionUtils.isGranted("android.permission.READ_SMS")) {
                AppPrefs.legacyLog.putBoolean(PrefKeys.uniqueResultSwitchKey, true).apply();
                // The SMS code observer is started on the main thread; from any other thread the call is
                // posted to the main looper.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    SmsVerificationCodeManager.getInstance().startSmsObserverIfAllowed();
                } else {
                    ThreadPools.getMainExecutor().execute(() -> {
                        AppMethodBeat.i(147333);
                        SmsVerificationCodeManager.getInstance().startSmsObserverIfAllowed();
                        AppMethodBeat.o(147333);
                    });
                }
            }
            // A slightly wider range than the SMS case, up to 8.5.203.2467.
            if (!TextUtils.isEmpty(lastVersion) && isVersionNewer(lastVersion, "8.5.203.2160")
                    && !isVersionNewer(lastVersion, "8.5.203.2467")) {
                AppPrefs.defaultLog.putBoolean("pref_key_a_version", true);
            }
            if (!TextUtils.isEmpty(lastVersion) && !isVersionNewer(lastVersion, "8.5.204.567")
                    && PermissionUtils.isGranted("android.permission.ACCESS_COARSE_LOCATION")) {
                AppPrefs.legacyLog.putBoolean(PreferenceKeys.getInstance().getKey(125), true).apply();
            }
            // The boolean tells the icon manager whether this is a fresh install.
            CandDistributeIconManager.INSTANCE.onVersionChecked(TextUtils.isEmpty(lastVersion));
            if (AppPrefs.legacyLog.getBoolean(PreferenceKeys.getInstance().getKey(37), false)) {
                AppPrefs.defaultLog.putBoolean("pref key_set_big5_from_setting", true);
            }
        } else if (this.buffer == null) {
            // When the version is unchanged, the buffer saved as FileUtils4 record 2 is reloaded.
            this.buffer = FileUtils4.readRecord((byte) 2);
        }
        // isVersionNewer returns true when its second argument is empty, so a fresh install also
        // sets the flag; otherwise it is set when the stored version is below 9.6.0.2.
        LegacyVersionFlag.set(isVersionNewer("9.6.0.2", lastVersion));
        // Still null when record 2 could not be read or when the version changed, so a new
        // 3072-byte buffer is allocated.
        if (this.buffer == null) {
            allocateBuffer();
        }
        // These final writes run on every call, whether or not the version changed.
        AppPrefs.legacyLog.putBoolean(OptionKeys.versionCheckKey, true).apply();
        AppPrefs.defaultLog.putInt("control_verinfo_shown", 3).apply();
        CandDistributeIconManager.switchIconBlacklisted = AppPrefs.defaultLog.getBoolean("key_switch_icon_bl", false);
        AppMethodBeat.o(147290);
    }

    public final void fillChannel(Context context) {
        AppMethodBeat.i(147303);
        // An already filled AppConfig3.labelText means the channel was resolved before, so nothing
        // is read again.
        if (!TextUtils.isEmpty(AppConfig3.labelText)) {
            AppMethodBeat.o(147303);
            return;
        }
        byte[] channelBytes = AssetUtils.readAssetBytes(context, "channel");
        if (channelBytes != null) {
            // The label is taken from the trimmed asset text before the placeholder test, and
            // replaced by "1000e" if the test matches.
            AppConfig3.labelText = AppConfig3.urlEncode(new String(channelBytes).trim());
            // eight leading 'f' bytes mark a placeholder channel
            int i = 0;
            while (i < 8 && channelBytes[i] == (byte) 102) {
                i++;
            }
            if (i != 8) {
                String destPath = FilePathManager.getInstance().filesPath("channel");
                // The channel file is written once and then left as it is.
                if (!new File(destPath).exists()) {
                    FileUtil.writeFile(destPath, channelBytes);
                }
                String pathCfrom = FilePathManager.getInstance().filesPath("cfrom");
                byte[] cfromValue = FileUtil.readFile(pathCfrom, false);
                // True when cfrom is missing or its encoded content differs from the label; the
                // file is then rewritten and option 2607 raised.
                boolean z;
                if (cfromValue == null) {
                    z = true;
                } else {
                    z = !AppConfig3.labelText.equals(AppConfig3.urlEncode(new String(cfromValue).trim()));
                }
                if (z) {
                    FileUtil.writeFile(pathCfrom, channelBytes);
                    this.optionStore.putBoolean(2607, true);
                }
            } else {
                AppConfig3.labelText = "1000e";
            }
        } else {
            // A missing channel asset also falls back to "1000e".
            AppConfig3.labelText = "1000e";
        }
        AppMethodBeat.o(147303);
    }

    public final void copySchannel(Context context) {
        AppMethodBeat.i(147304);
        String destPath = FilePathManager.getInstance().dataPath("schannel");
        // Only a missing schannel data file is created; a present one is never replaced.
        if (!new File(destPath).exists()) {
            byte[] value = AssetUtils.readAssetBytes(context, "schannel");
            if (value != null) {
                int i = 0;
                while (i < 8 && value[i] == (byte) 102) {
                    i++;
                }
                // The same eight-byte placeholder test as in fillChannel; a placeholder is not
                // written.
                if (i != 8) {
                    FileUtil.writeFile(destPath, value);
                }
            }
        }
        AppMethodBeat.o(147304);
    }

    public final void resetSlotOption(byte slot, int modeValue) {
        AppMethodBeat.i(147307);
        // Accepts slots 1 to 14 and mode values 1 to 61439, as recordKey does, and removes the id
        // it counts into: slot 2 with value 5 gives (2 - 1) * 88 + 256 + 5 = 349.
        if (!(slot <= (byte) 0 || slot > (byte) 14 || modeValue <= 0 || modeValue >= 61440)) {
            this.optionStore.remove((((slot - 1) * 88) + 256) + (modeValue & 65535));
        }
        AppMethodBeat.o(147307);
    }

    public final void saveOptions(boolean useCommit) {
        AppMethodBeat.i(147306);
        // useCommit chooses commit over apply for the option store and also forces the buffer
        // write below.
        if (useCommit) {
            this.optionStore.commit();
        } else {
            this.optionStore.apply();
        }
        // Without useCommit the buffer is written only after more than 128 changes; the counter is
        // reset before the write.
        if (this.buffer != null && (useCommit || this.bufferLimit > (short) 128)) {
            this.bufferLimit = (short) 0;
            FileUtils4.writeRecord((byte) 2, this.buffer);
        }
        AppMethodBeat.o(147306);
    }

    public final void writeBufferShort(short offset, int value) {
        if (this.buffer != null) {
            // Values outside 0 to 32000 are dropped and not counted; 300 is stored as low byte 44
            // and high byte 1, and offset + 1 must lie inside the 3072 bytes.
            if (value >= 0 && value <= 32000) {
                this.buffer[offset] = (byte) value;
                this.buffer[offset + 1] = (byte) (value >> 8);
                this.bufferLimit++;
            }
        }
    }

    public final void incrementBufferValue(short offset) {
        AppMethodBeat.i(147309);
        // Since writes above 32000 are rejected, a counter stops rising at 32000; with no buffer
        // the read gives 0 and the write is dropped.
        writeBufferShort(offset, readBufferShort(offset) + 1);
        AppMethodBeat.o(147309);
    }

    public final int readBufferShort(short startIndex) {
        if (this.buffer == null) {
            return 0;
        }
        // Both bytes are masked to unsigned before joining, so bytes 44 and 1 read back as 300,
        // with 0 to 65535 possible.
        return (this.buffer[startIndex] & 255) | ((this.buffer[startIndex + 1] & 255) << 8);
    }

    public final void fillFontPaths(FontInfo font) {
        AppMethodBeat.i(147299);
        // The token-named file serves as preview and token plus "_tbumb" as thumbnail, both in the
        // external .font directory.
        String fontBase = FilePathManager.getInstance().externalPath(".font/") + font.getToken();
        String thumbFile = fontBase + "_tbumb";
        // Missing files are filled from the font_thumb and font_preview assets, so the URLs set
        // below point to existing files unless a write fails.
        if (!new File(thumbFile).exists()) {
            byte[] previewBytes = AssetUtils.readAssetBytes(AppConfig3.getApplication(), "font_thumb");
            FileUtils8.writeBytesToFile(previewBytes, thumbFile);
        }
        if (!new File(fontBase).exists()) {
            byte[] previewBytes2 = AssetUtils.readAssetBytes(AppConfig3.getApplication(), "font_preview");
            FileUtils8.writeBytesToFile(previewBytes2, fontBase);
        }
        font.setThumbUrl(thumbFile);
        font.setPreviewUrl(fontBase);
        AppMethodBeat.o(147299);
    }

    public final boolean resolveFontFiles(FontInfo font) {
        AppMethodBeat.i(147300);
        String fontBase = FilePathManager.getInstance().externalPath(".font/") + font.getToken();
        String thumbFile = fontBase + "_tbumb";
        // The thumbnail is attached when present but does not affect the result; only the preview
        // file's existence is returned.
        boolean z = new File(thumbFile).exists();
        if (z) {
            font.setThumbUrl(thumbFile);
        }
        z = new File(fontBase).exists();
        if (z) {
            font.setPreviewUrl(fontBase);
        }
        AppMethodBeat.o(147300);
        return z;
    }

    public final void copyAcgFont(String targetPath) {
        AppMethodBeat.i(147301);
        String sourcePath = FilePathManager.getInstance().filesPath("acgfont.ttf");
        // Copies only when acgfont.ttf exists in the files directory; copy errors are logged and
        // not passed on.
        if (new File(sourcePath).exists()) {
            try {
                FileUtils8.copyFileByPath(sourcePath, targetPath);
            } catch (IOException e) {
                Logger17.error("Option", Log.getStackTraceString(e));
            }
        }
        AppMethodBeat.o(147301);
    }

    public final void loadFontList(Context context, boolean forceRefresh) {
        AppMethodBeat.i(147297);
        // All work runs on the IO executor, so the call returns before the list is built and
        // fontRepository is filled later.
        ThreadPools.getIoExecutor().execute(() -> {
            AppMethodBeat.i(147331);
            String fontPath = FilePathManager.getInstance().externalPath(".font/");
            File fontDir = new File(fontPath);
            if (!fontDir.exists()) {
                fontDir.mkdir();
            }
            FontRepository fontRepository = new DefaultFontRepository();
            // A forced refresh lists only the system font, with asset placeholders for its images,
            // and skips the asset list.
            if (forceRefresh) {
                FontInfo systemFont = new FontInfo();
                systemFont.setToken("system");
                systemFont.setName("\u7cfb\u7edf\u5b57\u4f53");
                fillFontPaths(systemFont);
                fontRepository.addFont(systemFont);
            } else {
                try {
                    // Moves an old .font directory from the legacy path to the external one; any
                    // failure is logged and the list is still built.
                    String from = FilePathManager.getInstance().legacyPath(".font/");
                    FileUtils8.copyFileByPath(from, fontPath);
                    FileUtils8.forceDelete(from);
                    Logger17.info("option", "copy font file from: " + from + " to " + fontPath);
                } catch (Exception e) {
                    Logger17.error("option", Log.getStackTraceString(e));
                }
                byte[] configBytes = AssetUtils.readAssetBytes(context, "font");
                if (configBytes != null && configBytes.length > 0) {
                    List<FontInfo> fontList;
                    try {
                        // The anonymous TypeToken subclass keeps the generic List<FontInfo> type
                        // so Gson can build FontInfo elements.
                        Type listType = new TypeToken<List<FontInfo>>() {
                        }.getType();
                        fontList = (List<FontInfo>) new Gson().fromJson(new String(configBytes), listType);
                    } catch (Exception e) {
                        Logger17.error("Option", Log.getStackTraceString(e));
                        // Bad JSON leaves fontList null, and then no list is set.
                        fontList = null;
                    }
                    String currentFont = DialogHelper.getCurrentFontName();
                    if (fontList != null && !fontList.isEmpty()) {
                        List<FontInfo> availableFonts = new ArrayList<>();
                        for (FontInfo font : fontList) {
                            if (font == null) {
                                continue;
                            }
                            String fontFile = fontPath + font.getToken() + ".ttf";
                            font.setFilePath(fontFile);
                            // System-token fonts are listed without any .ttf check and get
                            // placeholder images.
                            if (DialogHelper.isSystemFontToken(font.getToken())) {
                                fillFontPaths(font);
                                availableFonts.add(font);
                                continue;
                            }
                            // The ACG font is copied into the font directory before the existence
                            // check, so it counts as available when the copy worked.
                            if (DialogHelper.isAcgFont(font.getToken())) {
                                copyAcgFont(fontFile);
                            }
                            boolean exists = new File(fontFile).exists();
                            if (exists) {
                                availableFonts.add(font);
                            }
                            // the selected font is gone or incomplete
                            if (!DialogHelper.isSystemFontToken(currentFont) && currentFont != null && currentFont.equals(font.getToken())
                                    && (!exists || !resolveFontFiles(font))) {
                                DialogHelper.setSystemFont(context, null);
                            }
                        }
                        // Only the fonts found on disk, plus system fonts, reach the repository.
                        fontRepository.setFonts(availableFonts);
                    }
                }
            }
            AppMethodBeat.o(147331);
        });
        AppMethodBeat.o(147297);
    }

    public static int mapKeyboardType(int id) {
        // Ids 5, 6, 7 and 8 map to 14, 12, 13 and 5; every other id, including 14 and 12, returns
        // itself.
        switch (id) {
            case 5:
                return 14;
            case 7:
                return 13;
            case 6:
                return 12;
            case 8:
                return 5;
            default:
                return id;
        }
    }

    public final boolean isKeyboardModeEnabled(int kbType) {
        AppMethodBeat.i(147316);
        short kbFlags = this.optionStore.getShort(168, (short) 0);
        boolean val = false;
        // Types 0, 1 and 5 are always on; 2, 3 and 4 need bits 4, 16 and 8 of option 168, the same
        // bits setModeFlag and clearModeFlag change; 6, 7 and values outside 0 to 7 give false.
        if (kbType >= 0 && kbType < 8) {
            switch (kbType) {
                case 0:
                case 1:
                case 5:
                    val = true;
                    break;
                case 2:
                    if ((kbFlags & 4) != 0) {
                        val = true;
                        break;
                    }
                    break;
                case 3:
                    if ((kbFlags & 16) != 0) {
                        val = true;
                        break;
                    }
                    break;
                case 4:
                    if ((kbFlags & 8) != 0) {
                        val = true;
                        break;
                    }
                    break;
            }
        }
        AppMethodBeat.o(147316);
        return val;
    }

    public static int getVibrateSize(PrefEditor sp) {
        AppMethodBeat.i(147298);
        // Sources are tried in order: the synced black-axis size, a connected mechanical keyboard,
        // key 215 when DeviceLevel.sCandidateIndex is set, else key 70 with the default level.
        if (VibratorHelper.isVibrationSyncEnabled()) {
            int value = AppPrefs.defaultLog.getInt("black_axis_vibrate_size", ImeSettings2.getDefaultBlackAxisSize());
            AppMethodBeat.o(147298);
            return value;
        } else if (MechanicalKbUtils.isConnected()) {
            int value = MechanicalKbUtils.getVibrateSize();
            AppMethodBeat.o(147298);
            return value;
        } else if (DeviceLevel.sCandidateIndex != -1) {
            int value = sp.getInt(PreferenceKeys.getInstance().getKey(215), DeviceLevel.sCandidateIndex);
            AppMethodBeat.o(147298);
            return value;
        } else {
            int value = sp.getInt(PreferenceKeys.getInstance().getKey(70), ImeSettings2.getDefaultVibrateLevel());
            AppMethodBeat.o(147298);
            return value;
        }
    }

    public static byte getScaleLevel() {
        AppMethodBeat.i(147305);
        // Height divided by width: 2340 by 1080 gives about 2.17, level 5.
        byte result = scaleToLevel(((float) AppConfig3.displayHeight) / ((float) AppConfig3.displayWidth));
        AppMethodBeat.o(147305);
        return result;
    }

    public static byte scaleToLevel(float heightRatio) {
        int level = 4;
        // At least 1.75 gives 5, 1.58 up to 1.75 gives 4, at most 0.625 gives 2, everything else
        // 3: 1.6 gives 4, 1.33 gives 3, 0.5625 gives 2.
        if (((double) heightRatio) >= 1.75d) {
            level = 5;
        } else if (!(((double) heightRatio) >= 1.64d) && !(((double) heightRatio) >= 1.58d)) {
            level = ((double) heightRatio) <= 0.625d ? 2 : 3;
        }
        return (byte) level;
    }

    public static void clearSoftHeightOptions() {
        AppMethodBeat.i(147313);
        // The service is reset first; the two key removals share the one apply on the second call.
        ServiceLocator.getService().reset();
        AppPrefs.defaultLog.remove("opt_port_soft_height");
        AppPrefs.defaultLog.remove("opt_cand_soft_height").apply();
        AppMethodBeat.o(147313);
    }

    public String getLastVersion() {
        AppMethodBeat.i(147293);
        String lastVer = AppPrefs.defaultLog.getString("pref_key_last_version", "");
        // When the string preference is empty, the packed number in option 1926 is decoded
        // instead; both empty give "".
        if (TextUtils.isEmpty(lastVer)) {
            lastVer = formatVersion(Long.valueOf(this.optionStore.getLong(1926, 0L)));
        }
        AppMethodBeat.o(147293);
        return lastVer;
    }

    public String getCurrentVersion() {
        AppMethodBeat.i(147292);
        String currentVer = AppPrefs.defaultLog.getString("pref_key_now_version", "");
        // Same fallback with option 0; handleVersionChange treats this as the stored version.
        if (TextUtils.isEmpty(currentVer)) {
            currentVer = formatVersion(Long.valueOf(this.optionStore.getLong(0, 0L)));
        }
        AppMethodBeat.o(147292);
        return currentVer;
    }

    public String formatVersion(Long bytes) {
        AppMethodBeat.i(147294);
        // A zero code means no version was stored and gives the empty string that callers test
        // with TextUtils.isEmpty.
        if (bytes.longValue() == 0) {
            AppMethodBeat.o(147294);
            return "";
        }
        long code = bytes.longValue();
        // Four 11-bit fields: major from bit 33, minor from bit 22, patch from bit 11, build from
        // bit 0.
        int major = (int) ((code / 8589934592L) & 2047);
        int minor = (int) ((code / 4194304) & 2047);
        int patch;
        int build;
        // a patch field of 204 stands for 203 with builds from 2048 on
        if ((int) ((code / 2048) & 2047) == 204) {
            patch = 203;
            build = ((int) (code & 2047)) + 2048;
        } else {
            patch = (int) ((code / 2048) & 2047);
            build = (int) (code & 2047);
        }
        String result = major + "." + minor + "." + patch + "." + build;
        AppMethodBeat.o(147294);
        return result;
    }

    public boolean isVersionNewer(String checkVer, String baseVer) {
        AppMethodBeat.i(147295);
        // An empty checkVer is never newer, and any non-empty checkVer is newer than an empty
        // baseVer.
        if (TextUtils.isEmpty(checkVer)) {
            AppMethodBeat.o(147295);
            return false;
        } else if (TextUtils.isEmpty(baseVer)) {
            AppMethodBeat.o(147295);
            return true;
        }
        boolean newer = false;
        try {
            // anything after '_' is ignored
            int checkEnd = checkVer.indexOf('_');
            String checkCore = checkVer.substring(0, checkEnd < 0 ? checkVer.length() : checkEnd);
            int baseEnd = baseVer.indexOf('_');
            String baseCore = baseVer.substring(0, baseEnd < 0 ? baseVer.length() : baseEnd);
            String[] checkParts = checkCore.split("\\.");
            String[] baseParts = baseCore.split("\\.");
            // Only as many parts as checkVer has are compared; a longer baseVer with an equal
            // prefix gives false, and a longer checkVer, a non-number or a null part ends in the
            // catch with false.
            for (int i = 0; i < checkParts.length; i++) {
                int checkPart = Integer.parseInt(checkParts[i]);
                int basePart = Integer.parseInt(baseParts[i]);
                if (checkPart > basePart) {
                    newer = true;
                    break;
                }
                if (checkPart < basePart) {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(147295);
        return newer;
    }

    public final void initInputTypeDefaults(Context context) {
        AppMethodBeat.i(147315);
        short selectedInputType = this.optionStore.getShort(168, (short) 0);
        // With neither bit 1 nor bit 2 set, all six low bits (63) are stored; otherwise bits 4 and
        // 32 are added, e.g. 3 becomes 39.
        if ((selectedInputType & 3) == 0) {
            this.optionStore.putShort(168, (short) 63);
        } else {
            this.optionStore.putShort(168, (short) ((selectedInputType | 4) | 32));
        }
        PrefEditor sp = AppPrefs.defaultLog;
        // Each recorded input type preference that is still 0 is filled from byte options 156,
        // 158, 160 and 162.
        if (sp.getInt("value_rec_port_inputtype_lang", 0) == 0) {
            sp.putInt("value_rec_port_inputtype_lang", this.optionStore.getByte(156, (byte) 0));
        }
        if (sp.getInt("value_rec_port_inputtype_ch", 0) == 0) {
            sp.putInt("value_rec_port_inputtype_ch", this.optionStore.getByte(158, (byte) 0));
        }
        if (sp.getInt("value_rec_land_inputtype_lang", 0) == 0) {
            sp.putInt("value_rec_land_inputtype_lang", this.optionStore.getByte(160, (byte) 0));
        }
        if (sp.getInt("value_rec_land_inputtype_ch", 0) == 0) {
            sp.putInt("value_rec_land_inputtype_ch", this.optionStore.getByte(162, (byte) 0));
        }
        sp.apply();
        AppMethodBeat.o(147315);
    }

    public final void applyVersionFlags(String lastVersion) {
        AppMethodBeat.i(147291);
        // A fresh install follows the system mode, takes flag 32 from the system night setting and
        // the SMS code default from the device helper.
        if (TextUtils.isEmpty(lastVersion)) {
            boolean nightMode = VivoNightModeHelper.isNightModeEnabled(ImeGlobal.imeService);
            ImeSettings2.setFollowSystemMode(true);
            ImeGlobal.abTestConfig.setFlag(32, nightMode);
            AppPrefs.legacyLog.putBoolean(PrefKeys.uniqueResultSwitchKey, VIVOUtils.isSmsCodeEnabledByDefault()).apply();
        } else if (!isVersionNewer(lastVersion, "8.5.203.2742") && !"8.5.203.2742".equals(lastVersion)) {
            boolean nightMode = ThemeUtils2.isNightMode(InputContext.current());
            boolean systemNight = VivoNightModeHelper.isNightModeEnabled(ImeGlobal.imeService);
            boolean follow = ImeGlobal.abTestConfig.getFlag(32);
            boolean followSystem = false;
            // With night mode on, following is kept when the system is dark or flag 32 is off, and
            // flag 32 is raised when the system is dark but it was off; with night mode off,
            // following needs the system and flag 32 to agree, e.g. both off.
            if (nightMode) {
                if (systemNight || !follow) {
                    followSystem = true;
                }
                if (systemNight && !follow) {
                    ImeGlobal.abTestConfig.setFlag(32, true);
                }
            } else if (!systemNight && !follow || systemNight && follow) {
                followSystem = true;
            }
            ImeSettings2.setFollowSystemMode(followSystem);
        }
        AppMethodBeat.o(147291);
    }

    public void setModeFlag(int mode) {
        AppMethodBeat.i(147317);
        PreferenceStore ime = this.optionStore;
        short kbFlags = ime.getShort(168, (short) 0);
        // Modes 2, 3 and 4 set bits 4, 16 and 8 of option 168; any other mode leaves it unchanged.
        switch (mode) {
            case 2:
                ime.putShort(168, (short) (kbFlags | 4));
                break;
            case 3:
                ime.putShort(168, (short) (kbFlags | 16));
                break;
            case 4:
                ime.putShort(168, (short) (kbFlags | 8));
                break;
        }
        AppMethodBeat.o(147317);
    }

    public final void initDefaults() {
        AppMethodBeat.i(147314);
        // Options 128 to 133 and 134 to 139 are two groups of six bytes; 128 starts at 17 on
        // tablets and 16 otherwise.
        if (AppConfig3.isTablet) {
            this.optionStore.putByte(128, (byte) 17);
        } else {
            this.optionStore.putByte(128, (byte) 16);
        }
        this.optionStore.putByte(129, (byte) 17);
        this.optionStore.putByte(130, (byte) 0);
        this.optionStore.putByte(131, (byte) 1);
        this.optionStore.putByte(132, (byte) 0);
        this.optionStore.putByte(133, (byte) 0);
        this.optionStore.putByte(134, (byte) 17);
        this.optionStore.putByte(135, (byte) 17);
        this.optionStore.putByte(136, (byte) 0);
        this.optionStore.putByte(137, (byte) 1);
        this.optionStore.putByte(138, (byte) 0);
        this.optionStore.putByte(139, (byte) 0);
        // The compact layout check overrides both group heads, 128 and 134, with 16.
        if (VIVOUtils.useCompactLayout()) {
            this.optionStore.putByte(128, (byte) 16);
            this.optionStore.putByte(134, (byte) 16);
        }
        // 63 enables every keyboard mode bit that isKeyboardModeEnabled tests.
        this.optionStore.putShort(168, (short) 63);
        PrefEditor sp = AppPrefs.defaultLog;
        // Defaults 32 and 33 are written only where the preference is still 0, so choices already
        // stored survive.
        if (sp.getInt("value_rec_port_inputtype_lang", 0) == 0) {
            sp.putInt("value_rec_port_inputtype_lang", 32);
        }
        if (sp.getInt("value_rec_port_inputtype_ch", 0) == 0) {
            sp.putInt("value_rec_port_inputtype_ch", 33);
        }
        if (sp.getInt("value_rec_land_inputtype_lang", 0) == 0) {
            sp.putInt("value_rec_land_inputtype_lang", 32);
        }
        if (sp.getInt("value_rec_land_inputtype_ch", 0) == 0) {
            sp.putInt("value_rec_land_inputtype_ch", 33);
        }
        sp.apply();
        this.initialized = true;
        AppMethodBeat.o(147314);
    }

    public final void applyDefaults(boolean reset) {
        AppMethodBeat.i(147312);
        // initDefaults runs first, so options 128 to 139 and 168 are set before the rest.
        initDefaults();
        AppPrefs.defaultLog.putInt("opt_selected_cand_size_level", 3).apply();
        this.optionStore.putByte(24, (byte) 111);
        this.optionStore.putByte(25, (byte) 15);
        clearSoftHeightOptions();
        PreferenceStore sp = this.optionStore;
        // Options 160 and 164 are first given the int value of option 156.
        sp.putInt(160, sp.getInt(156, 0));
        sp = this.optionStore;
        sp.putInt(164, sp.getInt(156, 0));
        this.optionStore.putByte(166, (byte) 33);
        this.optionStore.putByte(164, (byte) 32);
        // Bytes 180 to 196, seventeen ids, are cleared.
        for (int i = 0; i < 17; i++) {
            this.optionStore.putByte(i + 180, (byte) 0);
        }
        // A reset (from resetDefaults) goes through FastSingleManager; the first-run path only
        // turns option 70 off.
        if (reset) {
            FastSingleManager.getInstance().applySingleMode(false, true);
        } else {
            setBoolOption(70, false);
        }
        // Bytes 68 to 71 are cleared.
        for (int i2 = 0; i2 < 4; i2++) {
            this.optionStore.putByte(i2 + 68, (byte) 0);
        }
        this.optionStore.putByte(2496, (byte) 2);
        // 29% of the display width: 1080 gives 313.
        this.optionStore.putShort(2498, (short) ((AppConfig3.displayWidth * 29) / 100));
        this.optionStore.putShort(2500, AppConfig3.displayWidth);
        this.optionStore.putShort(2502, (short) 0);
        this.optionStore.putShort(2504, (short) 7100);
        ImeController.prefs().putString("last_sym_uid", DefaultEmotion.SYM_CHAR_HOT.getUid());
        ImeController.prefs().putString("last_tietu_uid", DefaultEmotion.TIETU_RECOMMEND.getUid());
        // The screen content settings are applied once with true and once with false, each time
        // with this instance and true.
        ScreenCapability.applyContent(true, this, true);
        ScreenCapability.applyContent(false, this, true);
        this.optionStore.putByte(1839, (byte) 1);
        AppMethodBeat.o(147312);
    }

    public final void resetDefaults() {
        AppMethodBeat.i(147311);
        // Passing true is the only difference from the constructor's first-run call.
        applyDefaults(true);
        AppMethodBeat.o(147311);
    }

    public void clearModeFlag(byte language) {
        AppMethodBeat.i(147318);
        PreferenceStore sp = this.optionStore;
        short kbFlags = sp.getShort(168, (short) 0);
        switch (language) {
            case 2:
                // The masks clear one bit each: -5 clears 4, -17 clears 16, -9 clears 8; flags 63
                // with language 3 become 47.
                sp.putShort(168, (short) (kbFlags & -5));
                break;
            case 3:
                sp.putShort(168, (short) (kbFlags & -17));
                break;
            case 4:
                sp.putShort(168, (short) (kbFlags & -9));
                break;
        }
        AppMethodBeat.o(147318);
    }

    /**
     * The subject and its subscription are created only once, with the Context from that first
     * call; the font list is loaded with its application context. Each call pushes a value through
     * the 1000 ms timed stage before the font list is loaded again (loadFontList, not forced).
     */
    public final void scheduleFontSync(Context context) {
        AppMethodBeat.i(147296);
        if (debounceSubject == null) {
            debounceSubject = PublishSubject.create();
            // Values arriving within 1000 ms collapse into one reload; the result is observed on
            // the main thread, and loadFontList then hands its work to the IO executor.
            debounceSubject.debounce(1000L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Consumer<Integer>) num -> {
                        AppMethodBeat.i(147332);
                        loadFontList(context.getApplicationContext(), false);
                        AppMethodBeat.o(147332);
                    }, (Consumer<Throwable>) error -> {
                        // errors are ignored
                    });
        }
        // The value itself is ignored; each push only restarts the 1000 ms wait.
        debounceSubject.onNext(Integer.valueOf(0));
        AppMethodBeat.o(147296);
    }

    // --- Other names callers use for the option and counter accessors above (e4) ---

    /** Same as {@link #setBoolOption(int, boolean)}. */
    public final void setBoolean(int optionId, boolean value) {
        setBoolOption(optionId, value);
    }

    public final void setFlag(int optionId, boolean value) {
        // Another alias of setBoolOption, with the same id and default rules.
        setBoolOption(optionId, value);
    }

    public final void putBoolean(int optionId, boolean value) {
        // Another alias of setBoolOption.
        setBoolOption(optionId, value);
    }

    /** Same as {@link #getBoolOption(int)}. */
    public final boolean getBoolean(int optionId) {
        return getBoolOption(optionId);
    }

    public final boolean getFlag(int optionId) {
        // The aliases from here to isSwitchOn all return getBoolOption, false for an unset id.
        return getBoolOption(optionId);
    }

    public final boolean isEnabled(int optionId) {
        return getBoolOption(optionId);
    }

    public final boolean isFlagSet(int optionId) {
        return getBoolOption(optionId);
    }

    public final boolean isSwitchOn(int optionId) {
        return getBoolOption(optionId);
    }

    /** Same as {@link #getByteOption(int)}. */
    public final byte getByte(int optionId) {
        return getByteOption(optionId);
    }

    public final int get(int optionId) {
        // Returns the signed byte widened to int, so a stored 200 reads back as -56.
        return getByteOption(optionId);
    }

    /** Same as {@link #setByteOption(int, int)}. */
    public final void setByte(int optionId, int value) {
        setByteOption(optionId, value);
    }

    public final void set(int optionId, int value) {
        // Both set and recordValue keep only the low 8 bits of the value, like setByteOption.
        setByteOption(optionId, value);
    }

    public final void recordValue(int optionId, int value) {
        setByteOption(optionId, value);
    }

    /** Same as {@link #getShortOption(int)}. */
    public final int getInt(int optionId) {
        // Sign-extended like getShortOption: 40000 stored through setInt reads back as -25536.
        return getShortOption(optionId);
    }

    public final int getValue(int optionId) {
        return getShortOption(optionId);
    }

    /** Same as {@link #setShortOption(int, int)}. */
    public final void setInt(int optionId, int value) {
        setShortOption(optionId, value);
    }

    public final void putInt(int optionId, int value) {
        setShortOption(optionId, value);
    }

    public final void putValue(int optionId, int value) {
        setShortOption(optionId, value);
    }

    public final void setValue(int optionId, int value) {
        setShortOption(optionId, value);
    }

    public final void setDefault(int optionId, int value) {
        setShortOption(optionId, value);
    }

    public final void reportValue(int optionId, int value) {
        setShortOption(optionId, value);
    }

    public final void put(int optionId, int value) {
        setShortOption(optionId, value);
    }

    public final void update(int optionId, int value) {
        // Unlike put, this alias stores a byte through setByteOption.
        setByteOption(optionId, value);
    }

    /** Raises a short option by one. */
    public final void increment(int optionId) {
        // The short wraps: 32767 plus one is stored as -32768.
        setShortOption(optionId, getShortOption(optionId) + 1);
    }

    /** Same as {@link #getLongOption(short)}. */
    public final long getLong(int optionId) {
        // The int id is cast to short, so ids above 32767 map to negative ids, e.g. 40000 to
        // -25536.
        return getLongOption((short) optionId);
    }

    /** Same as {@link #setLongOption(short, long)}. */
    public final void setLong(short optionId, long value) {
        setLongOption(optionId, value);
    }

    public final void report(short optionId, long value) {
        // Same as setLong, through setLongOption.
        setLongOption(optionId, value);
    }

    /** Same as {@link #incrementBufferValue(short)}: counts one more of a usage event. */
    public final void count(short offset) {
        // These counting aliases share incrementBufferValue's limit of 32000 per counter.
        incrementBufferValue(offset);
    }

    public final void record(short offset) {
        incrementBufferValue(offset);
    }

    public final void reportEvent(short offset) {
        incrementBufferValue(offset);
    }

    public final void logEvent(short offset) {
        incrementBufferValue(offset);
    }

    public final void logSwitch(short offset) {
        incrementBufferValue(offset);
    }

    public final void logCount(int offset) {
        // The int offset is cast to short before use.
        incrementBufferValue((short) offset);
    }

    /** Same as {@link #saveOptions(boolean)}. */
    public final void commit(boolean useCommit) {
        saveOptions(useCommit);
    }

    /** Same as {@link #handleVersionChange(Context)}. */
    public final void migrateOnVersionChange(Context context) {
        handleVersionChange(context);
    }

    /** Same as {@link #fillChannel(Context)}. */
    public final void initChannel(Context context) {
        fillChannel(context);
    }

    /**
     * Set when the version changed, until the input mode controller has checked the stored keyboard
     * mode flags (options 128 + index) against the new version.
     */
    public boolean migrationPending;

    /** The option offset (above 128) that holds the mode flags of a keyboard index. */
    public static int keyIndex(byte index) {
        // Widening keeps the sign, so index -1 returns -1.
        return index;
    }

    /**
     * Set when the in-keyboard browse (search) page is opened from the keyboard; nothing clears
     * or reads it yet.
     */
    public boolean browseActive;

    public void setBrowseActive(boolean active) {
        this.browseActive = active;
    }

    /**
     * Counts one press of a key in an input type: the byte option of the slot (the input type, 1
     * to 14) and the key code, at the id that {@link #resetSlotOption} clears (256 + (slot - 1) *
     * 88 + code). Other input is ignored, as there; a count stops at the byte's largest value.
     */
    public final void recordKey(byte slot, int keyCode) {
        if (slot <= (byte) 0 || slot > (byte) 14 || keyCode <= 0 || keyCode >= 61440) {
            return;
        }
        // E.g. slot 3 with key code 65 gives (3 - 1) * 88 + 256 + 65 = 497.
        int optionId = (((slot - 1) * 88) + 256) + (keyCode & 65535);
        byte count = getByteOption(optionId);
        if (count < Byte.MAX_VALUE) {
            setByteOption(optionId, count + 1);
        }
    }
}
