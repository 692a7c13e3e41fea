/*
 * Keeps the module's implementation APK current: it checks a server for an update, downloads the
 * APK over Wi-Fi, verifies its signature and copies it to a fixed path, reporting each outcome to
 * listeners as an integer code. init checks access first, then starts a handler thread and
 * registers a connectivity receiver. Each Wi-Fi connection schedules MSG_CHECK_UPGRADE after a
 * random delay, and handleMessage then runs checkUpgrade. checkUpgrade loads the shared config
 * file, decides whether a check is due and sends an UpgradeRequest. Its callback either reports a
 * result or goes through downloadApk, doDownloadApk and onDownloadSuccess/verify. notifyListeners
 * ends most paths by resetting mState to STATE_NONE and releasing the config file, which lets the
 * next check start.
 */
package com.vivo.vcode.impl.upgrade;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import androidx.annotation.Keep;
import android.text.TextUtils;

import com.baidu.LogUtil2;
import com.vivo.vcode.TrackerConfig;
import com.vivo.vcode.bean.ConfigInfo;
import com.vivo.vcode.bean.UpgradeInfo;
import com.vivo.vcode.fuse.FuseUtil;
import com.vivo.vcode.impl.upgrade.request.UpgradeRequest;
import com.vivo.vcode.impl.upgrade.request.UpgradeParser;
import com.vivo.vcode.impl.upgrade.download.DownloadCallback;
import com.vivo.vcode.impl.upgrade.download.DownloadTask;
import com.vivo.vcodecommon.DelayUtil;
import com.vivo.vcodecommon.Md5Utils;
import com.vivo.vcodecommon.PackageUtil;
import com.vivo.vcodecommon.RuleUtil;
import com.vivo.vcodecommon.io.FileUtil;
import com.vivo.vcodecommon.logcat.LogUtil;
import com.vivo.vcodecommon.net.NetListener;
import com.vivo.vcodecommon.net.NetworkUtils;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class UpgradeManager implements Handler.Callback {
    private static final String TAG = RuleUtil.genTag(UpgradeManager.class);

    private static final int STATE_NONE = 0;
    private static final int STATE_UPGRADING = 0x01;
    private static final int PERMISSION_SYSTEM = 1;
    private static final int PERMISSION_OTHER = 0x02;
    /**
     * 1 * 60 * 1000 * 20 = 1,200,000 ms, or 20 minutes. This is the exclusive upper bound of the
     * random check delay.
     */
    private static final int DELAY_CHECK_UPGRADE = 1 * 60 * 1000 * 20;
    private static final int MSG_CHECK_UPGRADE = 1;
    private Context mContext;
    private ConnectivityReceiver mReceiver;
    private HandlerThread mThread;
    private Handler mHandler;
    private UpgradeInfo mUpgradeInfo;
    private ManagedFile mConfigFile;
    private ConfigInfo mConfigInfo;
    private ManagedFile mImplFile;
    private List<OnUpgradeListener> mListeners;
    /**
     * Guards mListeners. Adding, removing and iterating all synchronize on it.
     */
    private final Object mLock;
    /**
     * -1 means not probed yet. After the first checkWritePermission call it holds
     * PERMISSION_SYSTEM (writable) or PERMISSION_OTHER (not writable).
     */
    private int mWritePermission;
    private int mState;

    /**
     * The only instance comes from InstanceHolder. It starts with the write permission unknown and
     * no upgrade running.
     */
    private UpgradeManager() {
        mWritePermission = -1;
        mState = STATE_NONE;
        mListeners = new ArrayList<OnUpgradeListener>();
        mLock = new Object();
    }

    /**
     * The holder class is initialized once on first use, so concurrent first calls get the same
     * instance.
     */
    public static UpgradeManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The managed files are created before the checks. If network permission or write access is
     * missing, no thread, handler or receiver is set up, so no automatic checks are ever
     * scheduled.
     */
    public void init(Context context) {
        mContext = context.getApplicationContext();
        mConfigFile = new ManagedFile("/data/bbkcore/vcode/config");
        mImplFile = new ManagedFile("/data/bbkcore/vcode/VCodeImpl.apk");
        if(!PackageUtil.checkBasicNetworkPermission(mContext)
            || !checkWritePermission()) {
            return;
        }
        mThread = new HandlerThread("VCodeUpgradeThread");
        mThread.start();
        mHandler = new Handler(mThread.getLooper(), this);
        IntentFilter filter = new IntentFilter();
        mReceiver = new ConnectivityReceiver();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mContext.registerReceiver(mReceiver, filter);
        LogUtil.i(TAG, "registerReceiver");
    }

    /**
     * Pending check messages are removed before the thread quits. mHandler keeps its reference,
     * but its looper is gone.
     */
    public void deinit() {
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mThread != null) {
            mThread.quit();
            mThread = null;
        }
    }

    /**
     * Duplicates are ignored through contains, so a listener is notified once per status even if
     * it is added twice.
     */
    public void addUpgradeListener(OnUpgradeListener listener) {
        if (listener != null) {
            synchronized (mLock) {
                if (!mListeners.contains(listener)) {
                    mListeners.add(listener);
                }
            }
        }
    }

    public void removeUpgradeListener(OnUpgradeListener listener) {
        if (listener != null) {
            synchronized (mLock) {
                if (mListeners.contains(listener)) {
                    mListeners.remove(listener);
                }
            }
        }
    }

    /**
     * The finally block resets the state and releases the config file even when a listener throws.
     */
    private void notifyListeners(int statusCode) {
        try {
            notifyListenersOnly(statusCode);
        } finally {
            updateState(STATE_NONE);
            mConfigFile.release();
        }
    }

    /**
     * Reportable codes go to StatusReporter before listeners are called. Listeners run on the
     * calling thread while mLock is held.
     */
    private void notifyListenersOnly(int statusCode) {
        LogUtil.i(TAG, "notify status code = " + statusCode);

        if (StatusCodes.isReportable(statusCode)) {
            StatusReporter.report(statusCode);
        }
        synchronized (mLock) {
            for (OnUpgradeListener listener : mListeners) {
                listener.onUpgrade(statusCode);
            }
        }
    }

    private void updateState(int state) {
        if (mState != state) {
            LogUtil.i(TAG, "update state from " + mState + " to " + state);
            mState = state;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only MSG_CHECK_UPGRADE does work. Every message is reported as handled by returning
        // true.
        switch (msg.what) {
            case MSG_CHECK_UPGRADE:
                checkUpgrade();
                break;
        }
        return true;
    }

    /**
     * The steps run in this order. Disabled or fused tracking returns silently. Missing access
     * reports code 1 and resets. A run already in progress reports 10 and leaves state and config
     * untouched. A config file that fails to load reports 10 and resets. Otherwise the config is
     * read and the check may be skipped.
     */
    public synchronized void checkUpgrade() {
        if (!canUpgrade()) {
            return;
        }

        // 非系统 APP 不检测升级
        if (!PackageUtil.checkBasicNetworkPermission(mContext)
            || !checkWritePermission()) {
            notifyListeners(1);
            return;
        }
        // 正在升级，不允许重复升级
        if (mState != STATE_NONE) {
            // notifyListenersOnly is used here so the running upgrade keeps its STATE_UPGRADING
            // state and its hold on the config file.
            notifyListenersOnly(10);
            return;
        }
        mConfigFile.load(false, true);
        if (mConfigFile.getFileInfo() == null) {
            notifyListeners(10);
            return;
        }

        mConfigInfo = readConfig();
        LogUtil.d(TAG, "config = " + (null == mConfigInfo ? null : mConfigInfo.toJsonString()));
        // A missing or unreadable config counts as a check being due. When a check is not due, the
        // config file is released directly because no listener is notified.
        if (mConfigInfo != null && !mConfigInfo.isCheckDue()) {
            LogUtil.d(TAG, "check upgrade not long ago, don't check again.");
            mConfigFile.release();
            return;
        }

        updateState(STATE_UPGRADING);
        // Server results map to codes: a failure or code 300 gives 5, and 301 gives 4. Any other
        // answer records updateTime; 200 then reports 6, and every other code starts the download.
        UpgradeRequest req = new UpgradeRequest(mContext, new UpgradeParser(), new NetListener<UpgradeInfo>() {
            @Override
            public void onSuccess(UpgradeInfo info) {
                handleUpgradeInfo(info);
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtil.i(TAG, "check upgrade fail " + errorCode);
                notifyListeners(5);
            }

            private void handleUpgradeInfo(UpgradeInfo info) {
                mUpgradeInfo = info;
                if (info == null || info.code == 300) {
                    LogUtil.i(TAG, "check upgrade server fail 300");
                    notifyListeners(5);
                } else if (info.code == 301) {
                    LogUtil.i(TAG, "check upgrade server fail 301");
                    notifyListeners(4);
                } else {
                    if (mConfigInfo == null) {
                        mConfigInfo = new ConfigInfo();
                        mConfigInfo.checkTime = System.currentTimeMillis();
                    }
                    mConfigInfo.updateTime = System.currentTimeMillis();
                    writeConfig();

                    if (mUpgradeInfo.code == 200) {
                        LogUtil.i(TAG, "check upgrade already latest ");
                        notifyListeners(6);
                    } else {
                        downloadApk();
                    }
                }
            }
        });

        LogUtil.i(TAG, "check upgrade begin");
        // The check time is saved before the request is sent, so it is recorded even if the
        // request then fails.
        if(null == mConfigInfo) {
            mConfigInfo = new ConfigInfo();
        }
        mConfigInfo.checkTime = System.currentTimeMillis();
        writeConfig();
        req.request();
    }

    /**
     * File.length gives 0 when the file does not exist, so a missing partial download has a size
     * of 0.
     */
    private long getDownloadedSize(String downloadUrl) {
        if (downloadUrl == null) return 0;
        return getDownloadTargetFile(downloadUrl).length();
    }

    private String getDownloadTargetFilePath(String downloadUrl) {
        File file = getDownloadTargetFile(downloadUrl);
        return file == null ? null : file.getPath();
    }

    /**
     * The name comes from the URL's hash, so the same URL maps to the same file on every run. This
     * lets downloadApk find and reuse an earlier download. For example, hashCode -12345 gives
     * vcode-12345.dlfull.
     */
    private File getDownloadTargetFile(String downloadUrl) {
        if (downloadUrl == null) {
            return null;
        }

        String name = String.valueOf(Math.abs(downloadUrl.hashCode()));
        String path = "/data/bbkcore/vcode/vcode-" + name + ".dlfull";

        return new File(path);
    }

    /**
     * Download error 3 becomes code 2, and 5 becomes 7. Every other error, including 6 from
     * unexpected exceptions, becomes 8.
     */
    private void onDownloadFail(int errorCode) {
        if(errorCode == 3) {
            notifyListeners(2);
        } else if(errorCode == 5) {
            notifyListeners(7);
        } else {
            notifyListeners(8);
        }
    }

    private void onDownloadSuccess(File targetFile) {
        LogUtil.d(TAG, "onDownloadSuccess");
        // The code starts as 9, so if verify throws, the finally block still reports 9 to
        // listeners.
        int verifyCode = 9;

        try {
            verifyCode = verify(targetFile);
            LogUtil.d(TAG, "verify code = " + verifyCode);

            // A file with result 9 is deleted so the next attempt downloads it again instead of
            // reusing it.
            if (verifyCode == 9) {
                targetFile.delete();
            }
        } finally {
            notifyListeners(verifyCode);
        }
    }

    /**
     * Tracking must be allowed and Wi-Fi present both before starting and at every progress
     * update.
     */
    private void doDownloadApk() {
        LogUtil.d(TAG, "doDownloadApk");
        if (!canUpgrade() || !checkNetworkOk()) {
            onDownloadFail(5);
            return;
        }

        // 创建下载回调
        DownloadCallback callback = new DownloadCallback() {
            private boolean cancelled;

            @Override
            public void onProgress(long totalSize, long downloadedSize) {
                // 如果状态变了 NO Upgrade 或者 网络中断 cancel 下载
                cancelled = !canUpgrade() || !checkNetworkOk();
            }

            @Override
            public void onComplete(int errorCode, String targetFile) {
                // Error code 0 means success, and targetFile then names the completed file.
                if (errorCode == 0) {
                    File target = new File(targetFile);
                    onDownloadSuccess(target);
                } else {
                    onDownloadFail(errorCode);
                }
            }

            @Override
            public boolean isCancelled() {
                return cancelled;
            }

        };
        // 创建下载任务
        try {
            // An UpgradeException from run carries its own error code. Any other exception while
            // building or running the task is reported as download error 6.
            DownloadTask task = new DownloadTask.DownloadBuilder(mContext, mUpgradeInfo.downloadUrl)
                                        .setUpgradeInfo(mUpgradeInfo)
                                        .setTargetPath(getDownloadTargetFilePath(mUpgradeInfo.downloadUrl))
                                        .setCallback(callback).build();
            LogUtil.i(TAG, "start download");
            try {
                task.run();
            } catch (UpgradeException e) {
                LogUtil.e(TAG, "download failed. ", e);
                onDownloadFail(e.getCode());
            } finally {
                LogUtil.i(TAG, "download end");
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "download unexpected error .", e);
            onDownloadFail(6);
        }
    }

    private void downloadApk() {
        LogUtil.d(TAG, "downloadApk app vercode = " + mUpgradeInfo.versionCode
                + ", app vername = " + mUpgradeInfo.versionName
                + ", download url = " + mUpgradeInfo.downloadUrl);

        // The target file is null only when the server sent no URL, which reports code 4.
        File targetFile = getDownloadTargetFile(mUpgradeInfo.downloadUrl);

        if (targetFile == null) {
            notifyListeners(4);
            return;
        }
        if (targetFile.exists()) {
            LogUtil.d(TAG, "targetFile exist!");
            String md5 = Md5Utils.calculateMdFive(targetFile);
            LogUtil.d(TAG, "md5 = " + md5);
            // 已下载过，且 md5 值相同
            if (mUpgradeInfo.md5.equals(md5)
                    && mUpgradeInfo.fileSize == getDownloadedSize(mUpgradeInfo.downloadUrl)) {
                onDownloadSuccess(targetFile);
            } else {
                targetFile.delete();
                doDownloadApk();
            }
        } else {
            doDownloadApk();
        }
    }

    /**
     * Returns 0 on success, 9 for a signature mismatch or a failed copy, and 11 if the
     * implementation file never becomes available.
     */
    private int verify(File targetFile) {
        LogUtil.d(TAG, "verify");
        final String SIGN_UPGRADE_SUCCESS = "CB3817D94474EE58AB37D0825BD25F69";
        String signMd5 = PackageUtil.getApkSignatureMd5(mContext, targetFile.getPath());
        // The APK's signature MD5 is compared case-insensitively with a fixed expected value.
        if (!SIGN_UPGRADE_SUCCESS.equalsIgnoreCase(signMd5)) {
            return 9;
        } else {
            // 签名校验通过，等待 impl 文件可用后拷贝到指定目录
            mImplFile.load(false, true);
            long wait = 0;
            try {
                // The loop polls every 2 s while wait is at most 60,000. That runs wait = 0,
                // 2,000, …, 60,000, so there are 31 polls and about 62 s of waiting at most.
                while (mImplFile.getFileInfo() == null && wait <= 1*60*1000) {
                    DelayUtil.delayMs(TAG, 2 * 1000);
                    mImplFile.load(false, false);
                    wait += 2 * 1000;
                }
                if (mImplFile.getFileInfo() == null) {
                    return 11;
                }
                
                File target = new File("/data/bbkcore/vcode/VCodeImpl.apk");
                // After a successful copy the target is opened to all users and the downloaded
                // file is deleted. A failed copy falls through to 9.
                if(FileUtil.copyFileByChannel(targetFile, target)) {
                    FileUtil.chmod777(target);
                    targetFile.delete();
                    return 0;
                }
            } finally {
                // The implementation file is released only if it was actually obtained.
                if(mImplFile.getFileInfo() != null) {
                    mImplFile.release();
                }
            }
        }
        return 9;
    }

    /**
     * The probe result is cached, so the file system is touched only on the first call.
     */
    private boolean checkWritePermission() {
        if (mWritePermission != -1) {
            return mWritePermission == PERMISSION_SYSTEM;
        }

        boolean hasWritePermission = false;
        File file = new File("/data/bbkcore/vcode/temp" + System.currentTimeMillis());
        try {
            File dir = file.getParentFile();
            // If the directory is missing, creating it counts as write access and it is opened to
            // all users. If it exists, creating a timestamp-named temp file is the test.
            if (!dir.exists()) {
                hasWritePermission = dir.mkdirs();
                if (hasWritePermission) {
                    FileUtil.chmod777(dir);
                }
            } else {
                hasWritePermission = file.createNewFile();
            }
        } catch (IOException e) {
            LogUtil.i(TAG, mContext.getPackageName() + " create file error " + e.getMessage());
        } finally {
            // The probe file is always removed so it never builds up in the directory.
            if (file.exists()) {
                file.delete();
            }
        }

        if (hasWritePermission) {
            mWritePermission = PERMISSION_SYSTEM;
        } else {
            mWritePermission = PERMISSION_OTHER;
        }

        return hasWritePermission;
    }


    private boolean checkNetworkOk() {
        // A usable network here means Wi-Fi only. This gates scheduling, the download start and
        // every progress step.
        return NetworkUtils.isWifi(mContext);
    }

    private void writeConfig() {
        // Writing needs the config file to be loaded with an open channel. Otherwise the call does
        // nothing.
        if (mConfigFile.getFileInfo() == null || mConfigFile.getChannel() == null) return;

        String jsonString = mConfigInfo == null ? "" : mConfigInfo.toJsonString();

        FileChannel channel = mConfigFile.getChannel();

        if (channel != null && channel.isOpen()) {
            try {
                byte[] bytes = jsonString.getBytes("UTF-8");
                ByteBuffer buf = ByteBuffer.wrap(bytes);
                LogUtil.d(TAG, "buf position" + buf.position() + ", limit = " + buf.limit() + ", size = " + bytes.length);
                // Seeking to 0 and truncating to the new length removes leftover bytes from a
                // longer earlier JSON. For example, an old 120-byte config replaced by 80 bytes
                // leaves an 80-byte file. A null config writes an empty file.
                channel.position(0);
                channel.truncate(bytes.length);
                channel.write(buf);
            } catch (IOException e) {
                LogUtil2.printStackTrace(e);
            }
        }
    }

    /**
     * Returns null when the file is not loaded, missing, empty or not valid JSON. checkUpgrade
     * treats all of these as a check being due.
     */
    private ConfigInfo readConfig() {
        if (mConfigFile.getFileInfo() == null || mConfigFile.getChannel() == null
            || !mConfigFile.getFile().exists()) return null;

        ConfigInfo info = null;
        String json = read(mConfigFile.getChannel());
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject js = new JSONObject(json);
                info = new ConfigInfo(js);
            } catch (JSONException e) {
                LogUtil2.printStackTrace(e);
            }
        }
        return info;
    }

    private String read(FileChannel channel) {
        String json = null;
        if (channel != null && channel.isOpen()) {
            // A single read from the channel's current position takes at most 1024 bytes. Returns
            // null if nothing was read or reading failed.
            ByteBuffer buf = ByteBuffer.allocate(1024);
            try {
                int len = channel.read(buf);
                if (len > 0) {
                    List<Byte> list = new ArrayList<Byte>(len);
                    buf.flip();
                    while (buf.hasRemaining()) {
                        byte b = buf.get();
                        list.add(b);
                    }
                    LogUtil.d(TAG, "read size = " + list.size());
                    byte[] array = new byte[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        array[i] = list.get(i);
                    }
                    json = new String(array, "UTF-8");
                }
            } catch (IOException e) {
                LogUtil2.printStackTrace(e);
            }
        }
        return json;
    }

    /**
     * Tracking must be enabled and the fuse not tripped. This is checked before a check and again
     * during the download.
     */
    private boolean canUpgrade() {
        if(!TrackerConfig.isTrackerEnabled()) {// 判断关闭采集
            LogUtil.d(TAG, "can't upgrade tracker not enable");
            return false;
        }
        if(FuseUtil.isFused()) { // 判断是否熔断
            LogUtil.d(TAG, "can't upgrade, is Fused!");
            return false;
        }
        return true;
    }

    private static class InstanceHolder {
        private static UpgradeManager INSTANCE = new UpgradeManager();
    }

    static class ConnectivityReceiver extends BroadcastReceiver {

        private ConnectivityReceiver() {}

        @Override
       public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(ConnectivityManager.CONNECTIVITY_ACTION, intent.getAction())) {
                // On Wi-Fi, any pending check is replaced by one at a random delay in [0,
                // 1,200,000) ms, so repeated connectivity changes never stack checks. For example,
                // 300,000 runs the check 5 minutes later. Without Wi-Fi, any pending check is
                // cancelled.
                if (UpgradeManager.getInstance().checkNetworkOk()) {
                    Random random = new Random();
                    int delay = random.nextInt(DELAY_CHECK_UPGRADE);
                    LogUtil.i(TAG, "schedule upgrade task in " + delay);
                    if (getInstance().mHandler.hasMessages(MSG_CHECK_UPGRADE)) {
                        getInstance().mHandler.removeMessages(MSG_CHECK_UPGRADE);
                    }
                    getInstance().mHandler.sendEmptyMessageDelayed(MSG_CHECK_UPGRADE, delay);
                } else {
                    LogUtil.i(TAG, "cancel upgrade task");
                    if (getInstance().mHandler.hasMessages(MSG_CHECK_UPGRADE)) {
                        getInstance().mHandler.removeMessages(MSG_CHECK_UPGRADE);
                    }
                }
            }
        }

    }
}
