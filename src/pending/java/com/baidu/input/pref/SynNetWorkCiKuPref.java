/*
 * Cloud dictionary sync preference. A click while logged out opens authorization; while logged in,
 * a click or excute posts LOGIC_ALERT_SYNC_BEGIN, which shows progress and starts a CiKuDownloader
 * writing to resultFilePath. toUI type 1 success posts LOGIC_PROXY_DOWNLOAD_CI, which starts a
 * CiKuSyncTask; type 118 success posts LOGIC_STEP_PARSE_RESULT, which imports side files, parses
 * the buffer, imports the dictionaries and shows a result alert. A second result element of "1" or
 * "2" logs out and shows a re-login dialog. The summary shows the last sync time stored under
 * statsStore key 2413.
 */
package com.baidu.input.pref;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;

import com.baidu.AppConfig;
import com.baidu.PathManager;
import com.baidu.SyncResultDialog;
import com.baidu.CiKuSyncTask;
import com.baidu.SyncCallback;
import com.baidu.CiKuDownloader;
import com.baidu.StatsLogger;
import com.baidu.RecoveryManager;
import com.baidu.AccountManager;
import com.baidu.FileUtil2;
import com.baidu.AppContextHolder;
import com.baidu.StringTable;
import com.baidu.input.ImeSubConfigActivity;
import com.baidu.input.VivoAuthorizationActivity;
import com.baidu.input_vivo.R;
import com.baidu.StatisticsManager;

import java.io.File;

/**
 * <br>功能简述:同步雲词库
 */
public final class SynNetWorkCiKuPref extends AbsCustPref implements SyncCallback {

    /**
     * Same 1000 ms click debounce as the recovery preference.
     */
    private long lastClickTime = 0;
    /**
     * Replaced each time LOGIC_PROXY_DOWNLOAD_CI runs; releaseSyncTask cancels it but keeps the
     * reference.
     */
    private CiKuSyncTask syncTask;
    /**
     * true:需要显示登录提示
     */
    private boolean hasLoginPrompt;
    /**
     * The downloader writes here and parseSyncResult reads it; it is deleted when a type 1 result
     * fails.
     */
    private String resultFilePath;
    /**
     * Lets the anonymous handler pass this preference as the callback.
     */
    private SynNetWorkCiKuPref self;

    /**
     * @param context Context
     * @param attrs   AttributeSet
     */
    public SynNetWorkCiKuPref(Context context, AttributeSet attrs) {
        super(context, attrs);
        clickCode = 10;
        self = this;
        showCancelButton = true;
        resultFilePath = PathManager.getInstance().getPath(
                "cikuresult.tmp");
        // Runs at construction, which also zeroes the stored sync time when logged out.
        refreshSummary();
    }

    private void parseSyncResult() {
        // Side files are imported before the result buffer is parsed.
        clearTempFiles();
        byte[] buf = FileUtil2.readBytes(resultFilePath, true);
        // parseResult fills these slots; the code reads indices 0, 2, 3, 5 and 9 to 11.
        int[] parseresult = new int[12];
        String corpusData = CiKuDownloader.parseResult(buf, parseresult);
        StringBuffer hintString = new StringBuffer();
        if (1 == parseresult[0]) {
            // A first extraction returning 0 imports ch.tmp; 0 or -4 goes on to the second
            // extraction. Example: first -4, second 0 imports only en.tmp and counts as success;
            // first 0, second -2 shows string 85 even though ch.tmp was imported.
            int ret = CiKuDownloader.extractDict(buf, parseresult, true);
            if (ret == 0 || -4 == ret) {
                if (ret == 0) {
                    AppContextHolder.engine.importDict(
                            PathManager.getInstance().getPath("ch.tmp"), 1);
                }
                ret = CiKuDownloader.extractDict(buf, parseresult, false);
                if (ret == 0) {
                    AppContextHolder.engine.importDict(PathManager.getInstance().getPath("en.tmp"), 2);
                }
            }
            if (ret == 0 || -4 == ret) {
                // Example of the template fill: "a$b&c" with parseresult[10] = 7 and corpusData
                // "x" gives "a7bxc". Only the first '$' and first '&' are replaced, and legfg2
                // wins over flary.
                boolean flary = parseresult[11] > 0
                        && 1 == parseresult[2];
                boolean legfg2 = parseresult[10] > 0
                        && 1 == parseresult[3] &&
                        (null != corpusData && !corpusData.equals(""));
                if (legfg2) {
                    String vkpromptstr;
                    if (AppConfig.vkLabelEnabled &&
                            2 == parseresult[5]) {
                        vkpromptstr = StringTable.strings[78];
                    } else {
                        vkpromptstr = StringTable.strings[77];
                    }
                    int pos = vkpromptstr.indexOf('$');
                    hintString.append(vkpromptstr);
                    if (pos >= 0) {
                        hintString.deleteCharAt(pos);
                        hintString.insert(pos, parseresult[10]);
                    }
                    pos = hintString.indexOf("&");
                    if (pos >= 0) {
                        hintString.deleteCharAt(pos);
                        hintString.insert(pos, corpusData);
                    }
                } else if (flary) {
                    hintString.append(StringTable.strings[79]);
                } else {
                    hintString.append(StringTable.strings[80]);
                }
                // Only a successful parse records the stat, stores the current time in
                // milliseconds, and refreshes the summary.
                StatsLogger.record(parseresult[9]);
                AppContextHolder.statsStore.putLong(
                        (short) 2413, System.currentTimeMillis());
                sendMessageNow(LOGIC_REFRESH_LAST_SYNC_TIME);
            } else if (-2 == ret) {
                hintString.append(StringTable.strings[85]);
            } else {
                hintString.append(StringTable.strings[81]);
            }
        } else {
            hintString.append(StringTable.strings[81]);
        }
        // A login prompt replaces whatever hint was built.
        if (hasLoginPrompt) {
            hintString = new StringBuffer(StringTable.strings[84]);
        }
        buildAlert((byte) 20, hintString.toString(), 0, 0,
                R.string.bt_confirm);
        // The temporary dictionaries are deleted whatever the outcome.
        FileUtil2.delete(PathManager.getInstance().getPath("ch.tmp"));
        FileUtil2.delete(PathManager.getInstance().getPath("en.tmp"));
    }

    private void refreshSummary() {
        long sync = 0;
        if (AccountManager.getInstance().
                isLogin()) {
            sync = AppContextHolder.statsStore.
                    getLong((short) 2413);
        } else {
            AppContextHolder.statsStore.putLong((short) 2413,
                    0);
        }
        // Milliseconds become whole seconds, e.g. 5000 ms gives 5. A zero time leaves the summary
        // unchanged.
        if (sync > 0) {
            int s = (int) (sync / 1000);
            setSummary(StringTable.strings[82] + RecoveryManager.formatTime(s));
        }
    }

    /**
     * 启动登录授权界面
     */
    private void startAuthorization() {
        ((ImeSubConfigActivity) context).childLaunched = true;
        Intent intent = new Intent();
        intent.setClass(context, VivoAuthorizationActivity.class);
        ((ImeSubConfigActivity) context).startActivityForResult(intent, 9);
    }

    /**
     * The downloader is stopped and dropped so a new sync starts fresh.
     */
    private void releaseSyncTask() {
        if (syncTask != null) {
            syncTask.cancel();
        }
        if (pendingTask != null) {
            pendingTask.stop();
            pendingTask = null;
        }
    }

    private static final int LOGIC_REFRESH_LAST_SYNC_TIME = 1;
    private static final int LOGIC_ALERT_SYNC_BEGIN = 2;
    private static final int LOGIC_STEP_PARSE_RESULT = 3;
    private static final int LOGIC_PROXY_DOWNLOAD_CI = 4;

    /**
     * Clears every queued message first, so a pending summary refresh is lost if another step is
     * sent.
     */
    private void sendMessageNow(int what) {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler.sendEmptyMessage(what);
        }
    }

    protected Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LOGIC_REFRESH_LAST_SYNC_TIME:
                    refreshSummary();
                    break;
                // hasLoginPrompt is computed before the download so parseSyncResult can use it,
                // and older tasks are stopped first.
                case LOGIC_ALERT_SYNC_BEGIN:
                    buildProgress((byte) 31,
                            StringTable.strings[83]);
                    releaseSyncTask();
                    hasLoginPrompt = CiKuDownloader.shouldPromptLogin(context);
                    String name = AccountManager.getInstance().getUserName();
                    pendingOperation = null;
                    pendingTask = new CiKuDownloader(self, name,
                            resultFilePath);
                    pendingTask.start((byte) 1);
                    break;
                case LOGIC_STEP_PARSE_RESULT:
                    parseSyncResult();
                    break;
                case LOGIC_PROXY_DOWNLOAD_CI:
                    syncTask = createSyncTask(self);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // After the superclass handles the button, every running task and queued message is
        // dropped.
        super.onClick(dialog, which);
        releaseSyncTask();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected final void handleClick() {
        long crtTm = SystemClock.elapsedRealtime();
        // Same debounce as in recovery: lastClickTime moves even for dropped clicks.
        if (crtTm - lastClickTime > 1000) {
            if (!AccountManager.getInstance().
                    isLogin()) {
                startAuthorization();
            } else {
                sendMessageNow(LOGIC_ALERT_SYNC_BEGIN);
            }
        }
        lastClickTime = crtTm;
    }

    @Override
    public final void toUI(int type, String[] result) {
        // A null or empty result shows the network error. Otherwise the second element is checked
        // before type, and "1" or "2" forces re-login with request code 9, the same code
        // startAuthorization uses.
        if (result == null || result.length == 0) {
            buildAlert((byte) 20, context.getString(R.string.network_err), 0, 0, R.string.bt_confirm);
        } else if (result.length >= 2 &&
          ("1".equals(result[1]) || "2".equals(result[1]))) {//重新授权
            closeProgress();
            AccountManager.getInstance().logout();
            SyncResultDialog dg =
                    new SyncResultDialog(getTitle().toString());
            dg.show(this.context, 9);//恢复登入
        } else {
            switch (type) {
                case 1:
                    // A failed download also deletes the result file so a stale buffer is not
                    // parsed.
                    if (result[0].equals("false")) {
                        FileUtil2.delete(resultFilePath);
                        buildAlert((byte) 20, StringTable.strings[81], 0, 0,
                                R.string.bt_confirm);
                    } else {
                        sendMessageNow(LOGIC_PROXY_DOWNLOAD_CI);
                    }
                    break;
                case 118:
                    if (result[0].equals("false")) {
                        buildAlert((byte) 20, StringTable.strings[81], 0, 0,
                                R.string.bt_confirm);
                    } else {
                        sendMessageNow(LOGIC_STEP_PARSE_RESULT);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Does nothing when logged out and, unlike handleClick, is not debounced.
     */
    public final void excute() {
        if (AccountManager.getInstance().
                isLogin()) {
            sendMessageNow(LOGIC_ALERT_SYNC_BEGIN);
        }
    }

    private final CiKuSyncTask createSyncTask(SyncCallback callback) {
        CiKuSyncTask sync = new CiKuSyncTask(callback);
        sync.start();
        return sync;
    }

    /**
     * Imports and deletes each side file if present. Because hasempty carries over, a successful
     * first import with no vkword.txt skips counter 422, while a missing first file counts both.
     */
    private final void clearTempFiles() {
        boolean hasempty = false;
        String temp;
        temp = PathManager.getInstance().getPath("usrinfo_stat.ini");
        File file = new File(temp);
        if (file.exists()) {
            hasempty = AppContextHolder.engine.importUserInfo(temp);
            FileUtil2.delete(temp);
        }
        if (!hasempty) {
            StatisticsManager.getInstance().addCount(424);
        }
        temp = PathManager.getInstance().getPath("vkword.txt");
        file = new File(temp);
        if (file.exists()) {
            hasempty = AppContextHolder.engine.importWords(
                    temp, true);
            FileUtil2.delete(temp);
        }
        if (!hasempty) {
            StatisticsManager.getInstance().addCount(422);
        }
    }
}
