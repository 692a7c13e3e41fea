/*
 * Connects the app to the input-method core run through IptCoreManager. It builds an EnvConfig
 * that wires in the two callbacks, the logger, the trace listener, the dictionary-copy callback
 * and package info, then opens, reopens or closes the core. It also pushes device, editor,
 * language, theme and server settings into the core's config. init and reinit run initCore, which
 * opens the core and then starts one-time and background jobs: installing keyword, emoji and
 * dictionary cells, loading a word list and trimming the user dictionary. The volatile ready flag
 * is changed only under synchronized(this), and abTestConfig option 1938 marks the cell import as
 * done; any failed install sets it back to false so a later initCore retries.
 */
package com.baidu;

import com.baidu.iptcore.info.IptCellInfo;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.EditorInfo;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.abtest.ABTestManager;
import com.baidu.input.emotion.data.manager.emoji.update.EmojiUpdateHelper;
import com.baidu.input.ime.inline.ComposingModeManager;
import com.baidu.input.ime.newcore.CoreDutyDispatcher;
import com.baidu.input.ime.newcore.ImeCoreCallback;
import com.baidu.input.ime.newcore.ImeEnvCallback;
import com.baidu.input.theme.ThemeInfo;
import com.baidu.input_vivo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/**
 * Most methods wrap their body in AppMethodBeat.i and AppMethodBeat.o calls that carry the same
 * id. Every early return calls .o first, so keep that pairing when adding a return.
 */
public class CoreHandler extends TraceLogHelper {
    static {
        AppMethodBeat.i(111106);
        Arrays.asList("com.tencent.mtt");
        AppMethodBeat.o(111106);
    }

    /**
     * Both callbacks live as long as this handler and are reused by every EnvConfig that
     * buildCoreConfig makes: envCallback directly, and coreCallback through PlatformEnvAdapter and
     * the CoreDutyDispatcher.
     */
    public final ImeCoreCallback coreCallback;
    public final ImeEnvCallback envCallback;
    /**
     * Written only inside synchronized(this) blocks; volatile so that isUninitialized can read it
     * without taking the lock.
     */
    public volatile boolean ready;

    public CoreHandler() {
        AppMethodBeat.i(110731);
        coreCallback = new ImeCoreCallback();
        envCallback = new ImeEnvCallback();
        ready = false;
        AppMethodBeat.o(110731);
    }

    /**
     * 重命名文件
     *
     * @param dstFile 重命名后的文件名
     * @param scrFile 重命名前的文件名
     */
    public final void moveFile(String dstFile, String scrFile) {
        AppMethodBeat.i(110820);
        // The data directory string and the file name are joined directly, so the names passed in
        // are plain file names relative to that directory.
        File dst = new File(getDataDir() + dstFile);
        File src = new File(getDataDir() + scrFile);
        boolean failed = false;
        try {
            // The conditions short-circuit: renameTo is tried only when the destination is missing
            // and the source exists, and the copy runs only when renameTo returns false.
            if (!dst.exists()
                    //目标文件不存才
                    && src.exists()
                    //需要重命名的文件存在
                    && !src.renameTo(dst)) {//尝试使用renameTo
                FileUtils8.copyFileOrDirectory(src, dst);//重命名失败，则复制文件
            }
        } catch (Exception e) {
            //异常不处理
            failed = true;
        } finally {
            // The source is deleted after a rename, after a copy, and also when the destination
            // already existed and nothing was moved. It is kept when the copy failed.
            if (!failed) {
                FileUtils8.forceDelete(src);
            }
            AppMethodBeat.o(110820);
        }
    }

    /**
     * Sends the session id only after the user has agreed. The id is created on first use, stored
     * in AppInitializer.sessionId and reused by later calls. The link info is sent whether or not
     * the user agreed.
     */
    public void sendIdentifiers() {
        AppMethodBeat.i(110922);
        if (SystemModeUtil.isUserAgreed()) {
            if (TextUtils.isEmpty(AppInitializer.sessionId)) {
                AppInitializer.sessionId = AndroidIdProvider.getId();
            }
            IptCoreManager.getCoreConfig().set(CoreConfigKeys.KEY_SESSION_ID, AppInitializer.sessionId);
        }
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.KEY_LINK_INFO, AdLinkOpener.getLinkInfo());
        AppMethodBeat.o(110922);
    }

    @Override
    public void init(Context context) {
        AppMethodBeat.i(110736);
        // Holding the lock keeps a concurrent init, reinit, close or unload from interleaving with
        // callback setup and the ready update.
        synchronized (this) {
            coreCallback.setImeService(ImeGlobal.imeService);
            envCallback.setImeService(ImeGlobal.imeService);
            // The dispatcher is created only once per handler, so repeated init calls keep the
            // same CoreDutyDispatcher and only refresh the service reference.
            if (envCallback.handler == null) {
                // The core's duty info reaches the editor through the core callback.
                envCallback.setHandler(new CoreDutyDispatcher(coreCallback));
            }
            // Skips a second core start when one has already succeeded. If the last initCore
            // returned false, the next init tries again.
            if (!ready) {
                ready = initCore(context);
            }
        }
        AppMethodBeat.o(110736);
    }

    @Override
    public void reinit(Context context) {
        // Unlike init, this runs initCore even when ready is already true and leaves the
        // callbacks' service references unchanged.
        AppMethodBeat.i(110741);
        ensureInit();
        synchronized (this) {
            ready = initCore(context);
        }
        AppMethodBeat.o(110741);
    }

    @Override
    public boolean hasDataFile() {
        AppMethodBeat.i(110770);
        // A data file counts as present only when hw7.bin exists in the data directory and is not
        // empty; a zero-length file gives false.
        File file = new File(getDataDir() + "hw7.bin");
        boolean hasFile = file.exists()
                && file.length() > 0;
        AppMethodBeat.o(110770);
        return hasFile;
    }

    @Override
    public boolean isUninitialized() {
        return !ready;
    }

    public final void copyKeywordFilesAsync(Context context) {
        AppMethodBeat.i(110831);
        // Option 1938 acts as a done flag. It is set to true before the thread starts, so a second
        // call cannot start another import while one is running. Any install failure inside
        // copyKeywordFiles sets it back to false, so the next initCore repeats the whole import.
        // Nothing happens when abTestConfig is null.
        if (ImeGlobal.abTestConfig != null
                && !ImeGlobal.abTestConfig.getBoolOption(1938)) {
            ImeGlobal.abTestConfig.setBoolOption(1938, true);
            new Thread(() -> {
                AppMethodBeat.i(111095);
                copyKeywordFiles(context);
                AppMethodBeat.o(111095);
            }).start();
        }
        AppMethodBeat.o(110831);
    }

    @Override
    public String getDataDir() {
        AppMethodBeat.i(110807);
        // Passes an empty name, so the result is the internal files path itself; the other methods
        // add file names to it.
        String path = FilePathManager.getInstance().getInternalFilesPath("");
        AppMethodBeat.o(110807);
        return path;
    }

    /**
     * 检测文件是否拷贝成功，如果失败，需要重新拷贝用户词库文件
     */
    public final void checkCellFile(String bcdName) {
        AppMethodBeat.i(110844);
        // A negative result from importCellFile counts as failure and clears option 1938, which
        // makes the next initCore run copyKeywordFilesAsync again.
        if (IptCoreManager.getFeatureConfig().importCellFile(getDataDir() + bcdName, false)
                < 0) {
            ImeGlobal.abTestConfig.setBoolOption(1938, false);
        }
        AppMethodBeat.o(110844);
    }

    public void setSkinToken(String token) {
        AppMethodBeat.i(111029);
        Logger11.d("setCurrentSkinToken", "CoreHandler2,setCurrentSkinToken," + token);
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.KEY_SKIN_TOKEN, token);
        AppMethodBeat.o(111029);
    }

    public final void loadRubbishWords() {
        AppMethodBeat.i(110873);
        try {
            // Each string in the rubbish array is added to the cache manager with an empty second
            // argument and 1. Option 2626 is then saved as true. An exception skips the save and
            // is swallowed, but loadRubbishAsync has already set 2626 in memory before starting
            // this method.
            String[] rubbishes = AppConfig3.getApplication().getResources().getStringArray(R.array.rubbish);
            for (int i = 0; i < rubbishes.length; i++) {
                ImeGlobal.getCacheManager().addWord(rubbishes[i], "", 1);
            }
            ImeGlobal.abTestConfig.setBoolOption(2626, true);
            ImeGlobal.abTestConfig.saveOptions(true);
        } catch (Exception e) {
            //PASS
        }
        AppMethodBeat.o(110873);
    }

    public final void trimOverflow() {
        AppMethodBeat.i(110861);
        // Runs on a new thread so that counting and trimming do not hold up initCore.
        new Thread(() -> {
            AppMethodBeat.i(111092);
            int keywordsSum = ImeGlobal.getCacheManager().getWordCount();
            // Trims only above 150000 words. For example, 200000 words gives reducePercent(200000)
            // = 25, and the core is asked to drop 25% of the user words.
            if (keywordsSum > 150000) {
                IptCoreManager.getFeatureConfig().reduceUsWord2(reducePercent(keywordsSum));
            }
            AppMethodBeat.o(111092);
        }).start();
        AppMethodBeat.o(110861);
    }

    public String getCurrentThemeName() {
        AppMethodBeat.i(111035);
        String name;
        // Returns "default" for the default theme, the token of the active theme when it has one,
        // and "" otherwise. applyEditorInfo sends the result as the skin token.
        if (SettingsManager2.getInstance().isDefaultTheme()) {
            name = "default";
            AppMethodBeat.o(111035);
            return name;
        } else if (InputContext.getInstance().isThemeActive()) {
            ThemeInfo info = InputContext.getInstance().getCurrentTheme();
            if (info == null) {
                AppMethodBeat.o(111035);
                return "";
            } else if (info.token != null) {
                name = info.token;
                AppMethodBeat.o(111035);
                return name;
            } else {
                AppMethodBeat.o(111035);
                return "";
            }
        } else {
            AppMethodBeat.o(111035);
            return "";
        }
    }

    /**
     * Set as the storage callback of every EnvConfig, so the core calls it while it copies
     * dictionary files. onClosed creates the validator, openPageWithParams uses it when it is
     * present, and onLoaded drops it.
     */
    public class DictCopyCallback implements ShopViewCallback {
        /**
         * 字典检查对象
         */
        public CoreFileValidator dictLoader;

        public DictCopyCallback() {
        }

        @Override
        public void onClosed() {
            AppMethodBeat.i(126912);
            // A new validator is made on each call, so every copy pass checks files against the
            // current AppConfig3.valueText.
            dictLoader = new CoreFileValidator(AppConfig3.valueText);
            // 处理用户词库文件名变化
            if (!AppPrefs.prefs.getBoolean(
                    "is_new_core_usrdict_inheritated", false)) {
                String[] iptFiles = ResourceStrings.getIptFiles();
                moveFile("usr2.bin", iptFiles[1]);
                moveFile("sylian.bin", iptFiles[7]);
                AppPrefs.prefs
                        .putBoolean("is_new_core_usrdict_inheritated",
                                true).apply();
            }
            TraceLogHelper.getRecentEvents().appendEntry(5, "before copy dict");
            AppMethodBeat.o(126912);
        }

        @Override
        public void openPage(Context packageContext, String fileName) {
            AppMethodBeat.i(126920);
            // Records the failing file name in the secondary trace buffer and reports it under id
            // 5637 with a "recordInstallError:" prefix.
            TraceLogHelper.getSecondaryBuffer().append(fileName);
            ErrorReporter3.report(5637, "recordInstallError:" + fileName);
            AppMethodBeat.o(126920);
        }

        @Override
        public void openPageWithParams(Context context, String fileName, String subDir,
                                       String path) {
            AppMethodBeat.i(126916);
            // Skipped files are left untouched: no validation, no copy, and no update of
            // isFirstLaunch.
            if (isSkippedFile(fileName)) {
                AppMethodBeat.o(126916);
                return;
            }
            File dstFile = new File(path);
            // A contact file that is missing or no larger than 2192 bytes is deleted and
            // contactCleaned is set to false. A larger file sets it to true and then goes through
            // the normal checks below.
            if ("ctat_contact.bin".equals(fileName)) {
                if (!dstFile.exists() || dstFile.length() <= 2192) {
                    FileUtils8.forceDelete(dstFile);
                    CleanState.contactCleaned = false;
                } else {
                    CleanState.contactCleaned = true;
                }
            }

            /* 检查已有文件 */
            boolean backupExist = false;
            // An existing file is kept only if it passes the validator's content check and then
            // its length check. A file that fails is deleted and logged with its length and
            // whether the delete succeeded.
            if (dstFile.exists()) {
                if (dictLoader != null) {
                    backupExist = dictLoader.checkIptFile(dstFile, fileName);
                    if (backupExist) {
                        backupExist = dictLoader.checkFileLength(dstFile, fileName);
                    }
                } else {
                    // Without a validator, for example after onLoaded has cleared it, any
                    // non-empty file is kept.
                    backupExist = dstFile.length() > 0;
                }
                //如果备份文件异常
                if (!backupExist) {
                    boolean ret = dstFile.delete();
                    // 将文件写入日志
                    TraceLogHelper.appendFileInfo(context, dstFile,
                            "exist file error, len=" + dstFile.length() + ", ret=" + ret);
                }
            }

            // Copies when the file was missing or was just deleted as invalid. The bytes come from
            // the asset under subDir and are written under fileName in the context's private
            // files. If the asset returns null, nothing is written.
            if (!backupExist) {
                FileOutputStream outputStream = null;
                try {
                    byte[] bytes = AssetUtils.openAssetBytes(context, subDir, 2);
                    if (bytes != null) {
                        outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
                        outputStream.write(bytes);
                    }
                } catch (Exception e) {
                    // A failed copy deletes the partial file. A stack trace is logged only for
                    // names that FileUtils4 whitelists.
                    dstFile.delete();
                    if (FileUtils4.isWhitelistedFile(dstFile.getName())) {
                        TraceLogHelper.appendFileInfo(context, dstFile, Log.getStackTraceString(e));
                    }
                } finally {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (Exception e2) {
                            //pass
                        }
                    }
                }
            }

            // Read after the copy attempt; File.length gives 0 for a missing file, so
            // isFirstLaunch becomes true only when def.bin ends up non-empty.
            long fileLen = dstFile.length();
            if ("def.bin".equals(fileName)) {
                ImeGlobal.isFirstLaunch = fileLen > 0;
            }
            AppMethodBeat.o(126916);
        }

        @Override
        public void onLoaded() {
            AppMethodBeat.i(126919);
            // The version check is read before verifyAllFiles runs. With no validator it stays
            // false.
            boolean defValid = false;
            if (dictLoader != null) {
                defValid = dictLoader.isVersionValid();
                dictLoader.verifyAllFiles();
            }
            // Cleared so that any later openPageWithParams call falls back to the plain length
            // check.
            dictLoader = null;
            try {
                StringBuilder sb = new StringBuilder();
                sb.append("after copy dict, beforePassed=").append(defValid);
                // Builds a debug line such as "after copy dict,
                // beforePassed=truecz5.bin:1024|hz2.bin:-1|", where -1 marks a missing file. Any
                // exception is ignored so this logging cannot affect the copy.
                String[] files = new String[]{"cz5.bin", "hz2.bin"};
                for (String file : files) {
                    File f = new File(FilePathManager.getInstance().getInternalFilesPath(file));
                    sb.append(file).append(":")
                            .append(f.exists() ? f.length() : -1).append("|");
                }
                TraceLogHelper.getRecentEvents().appendEntry(5, sb.toString());
            } catch (Exception e) {
                //debug 信息，不允许影响其他逻辑
            }
            AppMethodBeat.o(126919);
        }

        /**
         * 是否跳过该文件的拷贝流程
         *
         * @return true：跳过
         */
        public final boolean isSkippedFile(String fileName) {
            AppMethodBeat.i(126917);
            // A null or empty name is always skipped. Entry 24 of the ipt file table is skipped
            // only while option 1937 is set. All other names are copied.
            if (TextUtils.isEmpty(fileName)) {
                AppMethodBeat.o(126917);
                return true;
            }
            if (fileName.equals(ResourceStrings.getIptFile(24))) {
                if ((ImeGlobal.abTestConfig != null)
                        && ImeGlobal.abTestConfig.getBoolOption(1937)) {
                    AppMethodBeat.o(126917);
                    return true;
                }
            }
            AppMethodBeat.o(126917);
            return false;
        }
    }

    public final long getUptimeSeconds() {
        AppMethodBeat.i(110971);
        // Subtracting the time since boot from wall-clock time gives the boot moment in epoch
        // seconds. For example, 5,000,000 ms minus 2,000,000 ms is 3000 seconds. applyCoreConfig
        // sends it as KEY_BOOT_TIME.
        long uptime = (System.currentTimeMillis() - SystemClock.elapsedRealtime()) / 1000L;
        AppMethodBeat.o(110971);
        return uptime;
    }

    public final int getKeymapType() {
        // The flags are checked in a fixed order and the first one set decides the result. For
        // example, if both flags 21 and 80 are set the result is 1. Flag 77 is checked last and
        // gives 3; 0 means none is set.
        boolean[] flags = ImeGlobal.featureFlags;
        if (flags[21]) {
            return 1;
        } else if (flags[80]) {
            return 2;
        } else if (flags[74]) {
            return 4;
        } else if (flags[29]) {
            return 5;
        } else if (flags[82]) {
            return 6;
        } else if (flags[77]) {
            return 3;
        } else {
            return 0;
        }
    }

    public final int getCellType() {
        AppMethodBeat.i(110991);
        int type;
        // Only the low byte of getImeY is used. For example, 0x105 masks to 5 and gives 4. The
        // values 0 and 8 through 255 all give 13.
        switch (ImeGlobal.getImeY() & 0xff) {
            case 1:
                type = 14;
                break;
            case 2:
                type = 1;
                break;
            case 3:
                type = 6;
                break;
            case 4:
                type = 7;
                break;
            case 5:
                type = 4;
                break;
            case 6:
                type = 9;
                break;
            case 7:
                type = 12;
                break;
            default:
                type = 13;
                break;
        }
        AppMethodBeat.o(110991);
        return type;
    }

    public final int getDensityBucket() {
        // For example, density 3.0 gives 720, 1.5 gives 480, and 1.0 gives 320. Each bound
        // includes its own value.
        float density = AppConfig3.density;
        if (density >= 2.0f) {
            return 720;
        } else if (density >= 1.5f) {
            return 480;
        } else {
            return 320;
        }
    }

    public final long getTotalStorage() {
        AppMethodBeat.i(110962);
        // The total size of the data partition, found by multiplying block size by block count.
        // For example, 4096 bytes × 1,000,000 blocks = 4,096,000,000 bytes.
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = statFs.getBlockSizeLong();
        long availableBlocks = statFs.getBlockCountLong();
        long totalStorage = blockSize * availableBlocks;
        AppMethodBeat.o(110962);
        return totalStorage;
    }

    public int getSimOperatorType() {
        AppMethodBeat.i(111065);
        int operator = 0;
        // Returns 0 unless the user has agreed, READ_PHONE_STATE is granted, the SIM is ready and
        // its operator string is in one of the three groups below.
        if (!SystemModeUtil.isUserAgreed()) {
            AppMethodBeat.o(111065);
            return operator;
        }
        if (EmojiSwitch.isPermissionGrantedChecked(Manifest.permission.READ_PHONE_STATE)) {
            try {
                TelephonyManager tm =
                        (TelephonyManager) AppConfig3.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
                if (tm.getSimState() == TelephonyManager.SIM_STATE_READY) {
                    String simOperator = tm.getSimOperator();
                    // Switching on a null String throws NullPointerException. The catch turns
                    // that, like any other failure, into 0; unlisted operator strings also leave
                    // 0.
                    switch (simOperator) {
                        case "46000":
                        case "46002":
                        case "46007":
                        case "46020":
                            operator = 1;
                            break;
                        case "46001":
                        case "46006":
                        case "46009":
                            operator = 2;
                            break;
                        case "46003":
                        case "46005":
                        case "46011":
                            operator = 3;
                            break;
                    }
                }
            } catch (Exception e) {
                operator = 0;
            }
        }
        AppMethodBeat.o(111065);
        return operator;
    }

    public final int getDebugFlag() {
        return ImeSettingsLoader.enabledFlag ? 1 : 0;
    }

    public final long getTotalMemory() {
        AppMethodBeat.i(110969);
        // android系统总内存,ram
        ActivityManager am = (ActivityManager) AppConfig3.getApplication().getSystemService(
                Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        // totalMem is the device's total RAM in bytes as reported by ActivityManager;
        // applyCoreConfig sends it as KEY_TOTAL_MEMORY.
        am.getMemoryInfo(mi);
        long mTotalMem = mi.totalMem;
        AppMethodBeat.o(110969);
        return mTotalMem;
    }

    /**
     * The share of the user's words (in percent, rounded up) that the core drops so that
     * {@code count} words come back down to the 150,000 above which trimOverflow trims.
     */
    public static int reducePercent(int count) {
        if (count <= 150000) {
            return 0;
        }
        // Rounds up by adding count − 1 before dividing. For example, 160000 words: (10000·100 +
        // 159999) / 160000 = 7, where the exact share is 6.25%. The long cast keeps (count −
        // 150000)·100 from overflowing int for large counts.
        return (int) (((long) (count - 150000) * 100 + count - 1) / count);
    }

    public final void initOnce() {
        AppMethodBeat.i(110864);
        // Option 2625 limits these runOnce calls to a single run. loadRubbishAsync has its own
        // guard on option 2626, so it starts the word-list load only if that has not run yet.
        if (ImeGlobal.abTestConfig != null && !ImeGlobal.abTestConfig.getBoolOption(2625)) {
            CollectionRepository.runOnce();
            CacheKeyParser.runOnce();
            ImeGlobal.abTestConfig.setBoolOption(2625, true);

            loadRubbishAsync();
        }
        AppMethodBeat.o(110864);
    }

    public final void setServerConfig() {
        AppMethodBeat.i(111022);
        // The URI table is loaded on first use. Entries 1, 19, 2, 20, 27 and 28 are read from it.
        if (ResourceStrings.uris == null) {
            ResourceStrings.loadUris(AppConfig3.getApplication().getResources());
        }
        String jsonURL = ResourceStrings.uris[1];
        String controlURL = ResourceStrings.uris[19];
        String platformAPPIP = ResourceStrings.uris[2];
        String dictURL = ResourceStrings.uris[20];
        String ngxURL = ResourceStrings.uris[27];
        // Access is restricted when lockState is 3 or there is no cached token, but never once
        // AppConfig3.initialized is true. For example, lockState 3 together with initialized true
        // gives false.
        boolean restrict = AppConfig3.lockState == 3 || AppConfig3.cachedToken == null;
        if (AppConfig3.initialized) {
            restrict = false;
        }
        // User agreement is set before the server config, together with the ports passed alongside
        // each URI.
        IptCoreManager.getCoreConfig().setUserAgreed(SystemModeUtil.isUserAgreed());
        IptCoreManager.getCoreConfig().setConfig(jsonURL, 80, platformAPPIP, 4040,
                controlURL, 80, dictURL, 404, ngxURL, 80, restrict, false);

        String udid = ResourceStrings.uris[28];
        IptCoreManager.getCoreConfig().setEntry(udid, 80);
        AppMethodBeat.o(111022);
    }

    public final void loadRubbishAsync() {
        AppMethodBeat.i(110869);
        // Sets option 2626 before starting the thread, so repeated calls start at most one load.
        if (ImeGlobal.abTestConfig != null
                && !ImeGlobal.abTestConfig.getBoolOption(2626)) {
            ImeGlobal.abTestConfig.setBoolOption(2626, true);
            new Thread(this::loadRubbishWords).start();
        }
        AppMethodBeat.o(110869);
    }

    public final void removeServerCell() {
        AppMethodBeat.i(110880);
        // Scans the installed cells and uninstalls only the first one whose serverId is 1007,
        // using the low 16 bits of its cellId. The type argument 1 is the same one that
        // addEmojiVoiceCell uses to install.
        int count = IptCoreManager.getFeatureConfig().getCellCount2();
        for (int i = 0; i < count; i++) {
            IptCellInfo info = IptCoreManager.getFeatureConfig().getCellInfoByIndex2(i);
            if (info != null && info.serverId == 1007) {
                IptCoreManager.getFeatureConfig().uninstallCell2(1, info.cellId & 0xffff);
                break;
            }
        }
        AppMethodBeat.o(110880);
    }

    @Override
    public void unload() {
        AppMethodBeat.i(110757);
        // close sets ready to false before the lock is taken here. The check below therefore
        // clears the service references unless another thread has re-initialised the core in
        // between.
        ensureInit();
        close();
        synchronized (this) {
            if (!ready) {
                coreCallback.setImeService((ImeService) null);
                envCallback.setImeService((ImeService) null);
            }
        }
        AppMethodBeat.o(110757);
    }

    public final boolean initCore(Context context) {
        AppMethodBeat.i(110779);
        // The logger id depends on AppInitializer.isEnabled(). Both trace buffers are cleared so
        // they only hold entries from this start.
        LogRecorder logger = TraceLogHelper.getLogger(
                AppInitializer.isEnabled() ? 7936384
                        : 5607972);
        logger.init(context, "iptcore", "5.78.1.12");
        TraceLogHelper.getPrimaryBuffer().clear();
        TraceLogHelper.getSecondaryBuffer().clear();

        // Building the config also sets AppConfig3.titleText and creates a new DictCopyCallback,
        // which the core uses while the core opens.
        EnvConfig config = buildCoreConfig(context);

        IptCoreManager.openCore2(config);

        if (ImeGlobal.getThemeFactory().needsPreload()) {
            ImeGlobal.getCacheManager().preload();
        }

        // Cell import runs on its own thread and may still be going while the remaining steps
        // below run.
        copyKeywordFilesAsync(context);
        initOnce();

        removeServerCell();

        // 处理超出的关键词
        trimOverflow();
        // Sends device and app settings now that the core is open; this also sends identifiers,
        // language and server config.
        applyCoreConfig();

        //清空上一次的缓存数据
        ImeGlobal.getPageCache().clear();

        // Success means only that the package info lookup in buildCoreConfig worked. Failures in
        // the steps above do not change the result.
        boolean initSuccess = config.packageInfo != null;
        AppMethodBeat.o(110779);
        return initSuccess;
    }

    public final void copyKeywordFiles(Context context) {
        AppMethodBeat.i(110843);
        try {
            // Imports the phrase and other-word files from the data directory, then installs each
            // keyword cell. Every install failure clears option 1938, and so does an exception, so
            // the next initCore repeats the import.
            String phraseName = getDataDir() + "phrase_plus.ini";
            IptCoreManager.getFeatureConfig().importPhrase2(phraseName, false);
            String otherWord = getDataDir() + "otherword.txt";
            IptCoreManager.getFeatureConfig().otherwordImport2(otherWord, false);
            context.deleteFile("emoji_invert_id");
            loadKeywordCell("fast_input.kwd");
            loadKeywordCell("media.kwd");
            loadKeywordCell("emojiextend.kwd");
            loadKeywordCell("nijigen.kwd");

            // When an emoji update is needed, the bundled kwd files in the data directory are
            // installed. Otherwise the cells come from paths that EmojiUpdateHelper supplies,
            // which are passed as is without the data-directory prefix.
            if (EmojiDictionary.needsEmojiUpdate()) {
                loadKeywordCell("emoji_voice.kwd");
            } else {
                addEmojiVoiceCell(EmojiUpdateHelper.getEmojiVoiceCell());
            }
            loadKeywordCell("emoticon_voice.kwd");
            if (EmojiDictionary.needsEmojiUpdate()) {
                addEmoticonCell("emoji.kwd");
            } else {
                addEmojiCell(EmojiUpdateHelper.getEmojiCell());
            }
            addEmoticonCell("emoticon.kwd");

            loadIdMapFile("idmap.idm");
            // If the old user cell file named by the OLD_UZ_5_1 resource exists, it is merged into
            // Cell.bin and then both files are deleted. Only when it is absent is 1.bcd installed.
            String cell = context.getString(R.string.OLD_UZ_5_1);
            File tmp = new File(FilePathManager.getInstance()
                    .getInternalFilesPath(cell));
            if (tmp.exists()) {
                // 旧文件存在时进行融合
                IptCoreManager.getFeatureConfig().mergeCells(FilePathManager.getInstance()
                        .getInternalFilesPath("Cell.bin"), FilePathManager.getInstance()
                        .getInternalFilesPath(cell));
                tmp.delete();
                new File(FilePathManager.getInstance()
                        .getInternalFilesPath("Cell.bin")).delete();
            } else {
                loadBcdFile("1.bcd");
            }
            // Runs last, so its import of email.txt can also clear option 1938.
            checkCellFile("email.txt");
        } catch (Exception e) {
            ImeGlobal.abTestConfig.setBoolOption(1938, false);
        }
        AppMethodBeat.o(110843);
    }

    public final void loadBcdFile(String fileName) {
        AppMethodBeat.i(110845);
        // Installs with type 0 and enables the cell only when the returned index is non-negative.
        // A negative index clears option 1938.
        int cellIndex = IptCoreManager.getFeatureConfig().installCell2(0,
                getDataDir() + fileName);
        if (cellIndex < 0) {
            ImeGlobal.abTestConfig.setBoolOption(1938, false);
        } else {
            IptCoreManager.getFeatureConfig().enableCell2(cellIndex, true);
        }
        AppMethodBeat.o(110845);
    }

    public final void loadKeywordCell(String fileName) {
        AppMethodBeat.i(110852);
        // Installs through addEmojiVoiceCell with type 1. For nijigen.kwd, a successful install
        // also saves version info for the new index and resets long option 2687 to 0.
        int index = addEmojiVoiceCell(getDataDir() + fileName);
        if ("nijigen.kwd".equals(fileName) && index >= 0) {
            EmojiPackLoader.saveVersionInfo(index, -1, 0);
            ImeGlobal.abTestConfig.setLongOption((short) 2687, 0L);
        }
        AppMethodBeat.o(110852);
    }

    public final void loadIdMapFile(String fileName) {
        AppMethodBeat.i(110846);
        // Installs with type 3 and, unlike loadBcdFile, does not enable the cell.
        int cellIndex = IptCoreManager.getFeatureConfig()
                .installCell2(3, getDataDir() + fileName);
        if (cellIndex < 0) {
            ImeGlobal.abTestConfig.setBoolOption(1938, false);
        }
        AppMethodBeat.o(110846);
    }

    @Override
    public String getDictPath(int name) {
        AppMethodBeat.i(110811);
        // Builds a path relative to the assets root, for example "dict" + separator + the table's
        // file name for that index.
        String path = "dict" + File.separator + ResourceStrings.getIptFile(name);
        AppMethodBeat.o(110811);
        return path;
    }

    public final void addEmoticonCell(String fileName) {
        AppMethodBeat.i(110849);
        // For emoticon.kwd, the installed cell index is written as decimal text to sym_cell_id.
        // For example, index 12 is stored as the two bytes "12".
        int index = addEmojiCell(getDataDir() + fileName);
        if ("emoticon.kwd".equals(fileName) && index >= 0) {
            String filePath = FilePathManager.getInstance().
                    getInternalFilesPath("sym_cell_id");
            FileUtils8.writeBytesToFile(String.valueOf(index).getBytes(), filePath);
        }
        AppMethodBeat.o(110849);
    }

    public final int addEmojiCell(String fileName) {
        AppMethodBeat.i(110850);
        // Installs with type 2 from a full path and returns the core's index. Negative means
        // failure and clears option 1938.
        int index = IptCoreManager.getFeatureConfig().installCell2(2, fileName);
        if (index < 0) {
            ImeGlobal.abTestConfig.setBoolOption(1938, false);
        }
        AppMethodBeat.o(110850);
        return index;
    }

    public final int addEmojiVoiceCell(String fileName) {
        AppMethodBeat.i(110854);
        // Installs with type 1 from a full path. loadKeywordCell and the emoji voice cells both
        // use this method.
        int index = IptCoreManager.getFeatureConfig().installCell2(1, fileName);
        if (index < 0) {
            ImeGlobal.abTestConfig.setBoolOption(1938, false);
        }
        AppMethodBeat.o(110854);
        return index;
    }

    @Override
    public void close() {
        AppMethodBeat.i(110751);
        ensureInit();
        // The core is closed and ready is cleared together under the lock, so init sees a
        // consistent state and starts the core again.
        synchronized (this) {
            IptCoreManager.closeCore2();
            ready = false;
        }
        AppMethodBeat.o(110751);
    }

    @Override
    public void applyCoreConfig() {
        AppMethodBeat.i(110912);
        // Pushes the app, device and screen settings to the core. Callers are initCore after
        // opening and updateConfig after reopening.
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.KEY_STARTUP_SWITCH, false);
        // userInfo must have at least 5 entries.
        if (AppInitializer.userInfo != null) {
            IptCoreManager.getCoreConfig().set(CoreConfigKeys.KEY_APP_PART, AppInitializer.userInfo[4]);
        }
        if (AppInitializer.deviceId != null) {
            IptCoreManager.getCoreConfig().set(CoreConfigKeys.KEY_DEVICE_ID, AppInitializer.deviceId);
        }
        if (AppConfig3.defaultText != null) {
            IptCoreManager.getCoreConfig().set(CoreConfigKeys.KEY_APP_NAME, AppConfig3.defaultText);
        }
        // Screen sizes are stored as short and long edges whatever the orientation. For example,
        // 1080×2340 and 2340×1080 both give short 1080 and long 2340.
        if (AppConfig3.displayWidth <= AppConfig3.displayHeight) {
            IptCoreManager.getCoreConfig().set(CoreConfigKeys.KEY_SCREEN_SHORT, AppConfig3.displayWidth);
            IptCoreManager.getCoreConfig().set(CoreConfigKeys.KEY_SCREEN_LONG, AppConfig3.displayHeight);
        } else {
            IptCoreManager.getCoreConfig().set(CoreConfigKeys.KEY_SCREEN_SHORT, AppConfig3.displayHeight);
            IptCoreManager.getCoreConfig().set(CoreConfigKeys.KEY_SCREEN_LONG, AppConfig3.displayWidth);
        }
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.KEY_MODEL, Build.MODEL);
        if (!TextUtils.isEmpty(ImeGlobal.cachedPackageName)) {
            IptCoreManager.getCoreConfig().set(CoreConfigKeys.KEY_PACKAGE_NAME, ImeGlobal.cachedPackageName);
        }
        if (!TextUtils.isEmpty(AppConfig3.labelText)) {
            IptCoreManager.getCoreConfig().set(CoreConfigKeys.KEY_LABEL,
                    AppConfig3.labelText);
        }
        if (!TextUtils.isEmpty(AppConfig3.hintText)) {
            IptCoreManager.getCoreConfig().set(CoreConfigKeys.KEY_HINT,
                    AppConfig3.hintText);
        }
        SaveManager.setEnabled(ImeGlobal.abTestConfig
                .getBoolOption(1814));
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.KEY_INIT_OPTION, false);
        IptCoreManager.getCoreConfig().setIntOption(2097152,
                65536);
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.KEY_CORE_ENABLED, true);
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.KEY_DELAY_MS, 250);
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.KEY_MANUFACTURER, Build.MANUFACTURER);
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.KEY_OS_VERSION, Build.VERSION.RELEASE);
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.KEY_SIM_OPERATOR, getSimOperatorType());
        IptCoreManager.getCoreConfig().setLong(CoreConfigKeys.KEY_BOOT_TIME, getUptimeSeconds());
        IptCoreManager.getCoreConfig().setLong(CoreConfigKeys.KEY_TOTAL_MEMORY, getTotalMemory());
        IptCoreManager.getCoreConfig().setLong(CoreConfigKeys.KEY_TOTAL_STORAGE, getTotalStorage());
        IptCoreManager.getCoreConfig().setLong(CoreConfigKeys.KEY_BUILD_TIME, Build.TIME * 1000);
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.KEY_EXTRA_CONFIG, CoreParams.getExtraConfig());
        // Identifiers and language options are sent here as well. setLanguageOptions in turn
        // resends the full server config.
        sendIdentifiers();
        if (ImeGlobal.imeService != null && ImeGlobal.imeService.wordListManager != null) {
            ImeGlobal.imeService.wordListManager.refresh();
        }
        setLanguageOptions();
        if (ImeGlobal.imeService != null
                && ImeGlobal.imeService.keyboardView != null) {
            int id = ImeGlobal.imeService.keyboardView.getKeymapId();
            // Keymap id 0 skips the keyboard switch. The early return calls AppMethodBeat.o
            // itself.
            if (id == 0) {
                AppMethodBeat.o(110912);
                return;
            }
            IptCoreManager.getPlatformEnv().switchKeyboard(id);
        }
        AppMethodBeat.o(110912);
    }

    @Override
    public void setKeyboardState(int state) {
        AppMethodBeat.i(110744);
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.KEY_KEYBOARD_STATE, state);
        AppMethodBeat.o(110744);
    }

    @Override
    public void updateConfig(Context context) {
        AppMethodBeat.i(110765);
        ensureInit();
        // Reopens the core with a fresh EnvConfig built from the application context, then
        // reapplies the settings. Unlike initCore, this does not change ready or rerun the import
        // jobs.
        synchronized (this) {
            IptCoreManager.reopenCore(buildCoreConfig(context.getApplicationContext()));
            applyCoreConfig();

            if (ImeGlobal.getThemeFactory().needsPreload()) {
                ImeGlobal.getCacheManager().preload();
            }
        }
        AppMethodBeat.o(110765);
    }

    public final EnvConfig buildCoreConfig(Context context) {
        AppMethodBeat.i(110792);
        // A null context falls back to the application. The package info is then looked up with
        // its signatures.
        if (context == null) {
            context = AppConfig3.getApplication();
        }
        Context applicationContext = context.getApplicationContext();
        PackageInfo info = null;
        try {
            // The package name is also stored in AppConfig3.titleText, a global side effect of
            // every build.
            AppConfig3.titleText = applicationContext.getPackageName();
            if (!TextUtils.isEmpty(AppConfig3.titleText)) {
                PackageManager pm = applicationContext.getPackageManager();
                info = pm.getPackageInfo(AppConfig3.titleText, PackageManager.GET_SIGNATURES);
            }
        } catch (Exception e) {
            Logger5.debug("BDLOG-iptcore", e, "");
        }
        Logger5.debug("BDLOG-iptcore", "init core get pkg:" + AppConfig3.titleText);
        Logger5.debug("BDLOG-iptcore", "init core get pi:" + describeSignatures(info));
        // A failed lookup is only logged, so info stays null; initCore then reports failure.
        EnvConfig.Builder builder = new EnvConfig.Builder();
        builder.setContext(context);
        builder.setTracing(true);
        builder.setReportEnabled(true);
        builder.setSkipInit(false);
        builder.setDispatcher(new CoreLogger());
        builder.setProcessor(new CoreHandler.MethodTimingListener());
        builder.setMemoryCache(true);
        builder.setTransport(new NetworkErrorReporter());
        builder.setSandboxed(false);
        // A new DictCopyCallback is made on every build, so validator state never carries over
        // between opens.
        builder.setStorage(new DictCopyCallback());
        builder.setAppId(getDataDir());
        builder.setCallback(envCallback);
        builder.setPlatformEnv(new PlatformEnvAdapter(coreCallback));
        // Null is passed through here when the lookup failed.
        builder.setPackageInfo(info);

        builder.setFlavor(4);
        EnvConfig config = builder.build();
        AppMethodBeat.o(110792);
        return config;
    }

    public final String describeSignatures(PackageInfo info) {
        AppMethodBeat.i(110804);
        StringBuilder sigStr = new StringBuilder();
        // Gives "null" for no info, "sigs null" when there are no signatures, and otherwise each
        // signature's hash code in brackets with a trailing comma, such as "[123,456,]".
        if (info == null) {
            sigStr.append("null");
        } else {
            if (info.signatures != null) {
                sigStr.append("[");
                for (int i = 0; i < info.signatures.length; i++) {
                    sigStr.append(info.signatures[i].hashCode()).append(",");
                }
                sigStr.append("]");
            } else {
                sigStr.append("sigs null");
            }
        }

        String result = sigStr.toString();
        AppMethodBeat.o(110804);
        return result;
    }

    @Override
    public void setLanguageOptions() {
        AppMethodBeat.i(111006);
        int langId = 0;
        // Modes 1 to 3 map to the same id, mode 4 maps to 10, and any other mode maps to 0.
        switch (AppConfig3.mode) {
            case 1:
                langId = 1;
                break;
            case 2:
                langId = 2;
                break;
            case 3:
                langId = 3;
                break;
            case 4:
                langId = 10;
                break;
            default:
                break;
        }
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.KEY_LANGUAGE, langId);
        // The server config is sent again on every call, so each editor update and each
        // applyCoreConfig resends it.
        setServerConfig();
        AppMethodBeat.o(111006);
    }

    @Override
    public byte[] readKeyBytes(String path) {
        AppMethodBeat.i(111075);
        // Allocates a 32-byte buffer and has verifyFileMd5 fill it for the path. The buffer is
        // returned whatever that call reports.
        byte[] keyMd5 = new byte[32];
        IptCoreManager.verifyFileMd5(path, keyMd5);
        AppMethodBeat.o(111075);
        return keyMd5;
    }

    @Override
    public void applyEditorInfo(EditorInfo info) {
        AppMethodBeat.i(110949);
        // info must not be null, since its packageName is read first.
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.KEY_EDITOR_PACKAGE, info.packageName);
        // The value cached in PhoneInfoCache.cachedDeviceId is loaded from the "noti_lbs_city"
        // preference when empty. It is sent as KEY_CITY only if it is still non-empty.
        if (TextUtils.isEmpty(PhoneInfoCache.cachedDeviceId)) {
            PhoneInfoCache.cachedDeviceId = AppPrefs.prefs.getString("noti_lbs_city", null);
        }
        if (!TextUtils.isEmpty(PhoneInfoCache.cachedDeviceId)) {
            IptCoreManager.getCoreConfig().set(CoreConfigKeys.KEY_CITY, PhoneInfoCache.cachedDeviceId);
        }
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.KEY_DENSITY_BUCKET, getDensityBucket());
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.KEY_KEYMAP_TYPE, getKeymapType());
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.KEY_CELL_TYPE, getCellType());
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.KEY_DEBUG_FLAG, getDebugFlag());
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.KEY_EDITOR_HINT, info.hintText == null ? "" : info.hintText.toString());
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.KEY_EDITOR_FLAG, false);
        // Portrait is sent as 2 and any other orientation as 1.
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.KEY_ORIENTATION, AppConfig3.isPortrait ? 2 : 1);
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.KEY_EDITOR_OPTION, false);
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.KEY_EDITOR_FLAG, false);
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.KEY_EDITOR_EXTRA, false);
        sendIdentifiers();
        setLanguageOptions();
        setSkinToken(getCurrentThemeName());
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.KEY_EDITOR_ACTIVE, true);
        boolean cEngineUse = ComposingModeManager.isComposingEnabled();
        // Engine type 2 is chosen when composing is enabled, otherwise type 1.
        if (!cEngineUse) {
            IptCoreManager.getCoreConfig().setEngineType(1);
        } else {
            IptCoreManager.getCoreConfig().setEngineType(2);
        }
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.KEY_COMPOSING_MODE, ComposingModeManager.getComposingMode());

        //判断用户是否在相应键盘界面显示智能推荐
        boolean recommendEnable = false;
        // Smart recommendation is on only when no panel is open, there is no active input state,
        // dark mode is off, and the remote switch is non-zero. Any one of these failing sends 0.
        if (!PanelStateManager.getInstance().isOpenPanel()
                && (ImeGlobal.currentInputState == null || !ImeGlobal.currentInputState.isActive())
                && !DarkModeChecker.isDarkMode(AppConfig3.getApplication())
                && ABTestManager.getSwitch("smart_recommend_enable", 0) != 0) {
            recommendEnable = true;
        }
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.KEY_SMART_RECOMMEND, recommendEnable ? 1 : 0);
        AppMethodBeat.o(110949);
    }

    @Override
    public int measureInput(String input) {
        AppMethodBeat.i(111086);
        // Null or empty input returns 0 without calling the core.
        if (!TextUtils.isEmpty(input)) {
            int length = IptCoreManager.getPlatformEnv().countInput(input.toCharArray(),
                    input.length());
            AppMethodBeat.o(111086);
            return length;
        }
        AppMethodBeat.o(111086);
        return 0;
    }

    public final void ensureInit() {
    }

    /**
     * Set as the trace processor of each EnvConfig. It receives timing reports from the core.
     */
    public static class MethodTimingListener implements TraceListener {
        @Override
        public void onTrace(String module, long cost) {
            // Every trace is kept in the recent-events buffer with entry type 1, in the form
            // "module:cost", for example "load:35".
            AppMethodBeat.i(95787);
            // 耗时信息记录到缓存中
            TraceLogHelper.getRecentEvents().appendEntry(1, module + ":" + cost);
            Logger5.info("iptcore", module);
            AppMethodBeat.o(95787);
        }

        @Override
        public void onTraceDetail(String method, long cost, long otherCost, TraceListener.TraceStats2 stats) {
            AppMethodBeat.i(95795);
            // Only calls costing 100 or more are logged as errors, together with the keymap state,
            // and reported under id 5637.
            if (cost >= 100) {
                String msg = "LONG CORE METHOD: " + method + "(cost: " + cost + ")" + stats;
                Logger5.error("iptcore", msg);
                Logger5.error("iptcore", describeKeymap());
                ErrorReporter3.report(5637, msg);
            }
            AppMethodBeat.o(95795);
        }

        public final String describeKeymap() {
            AppMethodBeat.i(95812);
            // Each lookup has its own try, so a missing service, view or session leaves keymapId
            // at −1 or inputStr at null while the other value is still read.
            byte keymapId = -1;
            try {
                keymapId = ImeGlobal.imeService.keyboardView.currentKeymap.getCurrentPanel().getMapId();
            } catch (Exception e) {
            }
            String inputStr = null;
            try {
                inputStr = ImeGlobal.imeService.inputHandler.getSession().getComposingText();
            } catch (Exception e) {
            }
            int padId = IptCoreManager.getPlatformEnv().getPadId();
            // Gives a line such as "keymapId=-1, inputStr=null, padId=3".
            String info = String.format("keymapId=%d, inputStr=%s, padId=%d", keymapId, inputStr,
                    padId);
            AppMethodBeat.o(95812);
            return info;
        }
    }

    /**
     * Set as the dispatcher of each EnvConfig. It forwards core log calls to Logger5 at the
     * matching level, and method a goes to the error level.
     */
    public static class CoreLogger implements Logger8 {
        @Override
        public void a(String component, String message) {
            // Messages from a are also kept in the recent-events buffer with entry type 0.
            // Messages from w are kept with type 2. Messages from i, v and e are only forwarded.
            AppMethodBeat.i(81219);
            // 需要缓存到最近事件中
            TraceLogHelper.getRecentEvents().appendEntry(0, message);
            Logger5.error(component, message);
            AppMethodBeat.o(81219);
        }

        @Override
        public void i(String component, String message) {
            AppMethodBeat.i(81197);
            Logger5.info(component, message);
            AppMethodBeat.o(81197);
        }

        @Override
        public void v(String component, String message) {
            AppMethodBeat.i(81187);
            Logger5.verbose(component, message);
            AppMethodBeat.o(81187);
        }

        @Override
        public void e(String component, String message) {
            AppMethodBeat.i(81214);
            Logger5.error(component, message);
            AppMethodBeat.o(81214);
        }

        @Override
        public void w(String component, String message) {
            AppMethodBeat.i(81206);
            TraceLogHelper.getRecentEvents().appendEntry(2, message);
            Logger5.warn(component, message);
            AppMethodBeat.o(81206);
        }
    }
}
