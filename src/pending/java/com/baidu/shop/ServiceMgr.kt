/*
 * Loads skins for remote clients and reports each step to registered binder listeners. loadSkin
 * resolves a token to an installed theme or a new ThemeInfo, asks NetworkApi for a download URL,
 * downloads with SkinDownloader and installs through SkinDownloader.request, reporting through
 * notifyProgress. Every loadSkin body runs on the main looper, where loadSkinLock marks one load
 * in flight until a code at or above INSTALL_SUCCESS releases it. cancelDownload adds a token to
 * cancelSkins and blocks until a download callback consumes it through checkCancel, which then
 * wakes cancelLock. checkUpdate and deleteResItem look up installed themes by token, and one
 * shared instance is reached through get().
 */
package com.baidu.shop

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.RemoteCallbackList
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import com.baidu.CtaAgreementChecker
import com.baidu.FilePathManager
import com.baidu.InputModeName
import com.baidu.AppPrefs
import com.baidu.NetworkApi
import com.baidu.ResponseBean
import okhttp3.ResponseBody
import com.baidu.ResponseCallback2
import com.baidu.SkinDownloadWrapper
import com.baidu.SkinDownloader
import com.baidu.SkinInstaller
import com.baidu.SkinReloadTask
import com.baidu.SkinResourcePaths
import com.baidu.SkinUpdateHelper
import com.baidu.StatLogger2
import com.baidu.SysInfo
import com.baidu.InputContext
import com.baidu.ThreadPool2
import com.baidu.AppConfig3
import com.baidu.input.ime.scene.translate.getAppContext
import com.baidu.input.network.bean.SkinDownloadBean
import com.baidu.input.theme.ThemeInfo
import com.baidu.util.Base64Encoder
import java.io.File
import java.io.IOException
import java.util.LinkedList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ServiceMgr {
    /**
     * Holds the download in progress so that cancelDownload can pause it; onResult clears it when
     * a download finishes.
     */
    var skinDownloadWrapper: SkinDownloadWrapper? = null
    /**
     * Gates every log call in this class.
     */
    val debugLog = true
    /**
     * Receives every progress and result code; registerCallBack caps it at five listeners.
     */
    val receiveListeners = RemoteCallbackList<IReceiveMsgListener>()
    private val cancelSkinsLock = ReentrantLock()
    /**
     * Holds tokens whose cancellation is pending, guarded by cancelSkinsLock; checkCancel removes
     * a token when a callback sees it, so each cancel stops one step.
     */
    private val cancelSkins = LinkedList<String>()
    /**
     * Monitor that cancelDownload waits on and that every cancelled callback notifies after
     * consuming its token.
     */
    private val cancelLock = Object()
    /**
     * Held by the main thread while a load runs; it is only locked and unlocked inside handler
     * posts, so the owner thread always matches.
     */
    private val loadSkinLock = ReentrantLock()
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Queues the whole load on the main looper and returns at once; results arrive only through
     * notifyProgress.
     */
    fun loadSkin(msg: Msg) {
        handler.post {
            // isLocked is tested first because tryLock from the owning main thread would re-enter
            // and succeed, hiding a running load.
            if (loadSkinLock.isLocked || !loadSkinLock.tryLock()) {
                val now = System.currentTimeMillis()
                val lasttime = AppPrefs.defaultLog.getLong("load_skin_timestamp", 0)
                // a lock older than 5 seconds is treated as stale
                if (now - lasttime > 5000) {
                    AppPrefs.defaultLog.putLong("load_skin_timestamp", now).apply()
                } else {
                    if (debugLog) Log.i("bdimelog", "working on loadSkin")
                    // racing is true so this refusal does not release the lock owned by the load
                    // already running.
                    notifyProgress(msg.skinToken, FAILED_BY_WORKING, true)
                    return@post
                }
            } else {
                AppPrefs.defaultLog.putLong(
                        "load_skin_timestamp",
                        System.currentTimeMillis()
                ).apply()
            }
            // Drops any leftover cancel for this token so it cannot stop the new load; if the lock
            // is busy the entry stays.
            if (cancelSkinsLock.tryLock()) {
                cancelSkins.remove(msg.skinToken)
                cancelSkinsLock.unlock()
            }
            // Reserved tokens skip download and only reload the skin, then report INSTALL_SUCCESS
            // unless cancelled meanwhile.
            if ("default" == msg.skinToken || "\u9ed8\u8ba4" == msg.skinToken) {
                SkinReloadTask({ _: Int, _: Int ->
                    if (checkCancel(msg.skinToken)) {
                        try {
                            synchronized(cancelLock) { cancelLock.notifyAll() }
                        } catch (t: Throwable) {
                        }
                        return@SkinReloadTask
                    }
                    notifyProgress(msg.skinToken, INSTALL_SUCCESS)
                }, getAppContext()).start()
                return@post
            }
            // Stores the caller's extra data under a key built from the token, only when it is
            // non-empty.
            if (!TextUtils.isEmpty(msg.extra)) {
                val key = "skin_extra_" + msg.skinToken
                AppPrefs.defaultLog.putString(key, msg.extra).apply()
            }

            // Looks the token up with three extensions in turn; the first match wins.
            val ext = SkinResourcePaths.extensions[1]
            var info = InputContext.getInstance().findTheme(msg.skinToken + ext)
            if (info == null) {
                val ext3 = SkinResourcePaths.extensions[23]
                info = InputContext.getInstance().findTheme(msg.skinToken + ext3)
            }
            if (info == null) {
                val ext2 = SkinResourcePaths.extensions[11]
                info = InputContext.getInstance().findTheme(msg.skinToken + ext2)
            }

            if (info == null) {
                // No installed theme: a new ThemeInfo of type 4 whose path is the skins folder
                // plus the token, with no extension until the URL supplies one.
                val themeInfo = ThemeInfo(4.toByte())
                themeInfo.token = msg.skinToken
                val skinsDir = FilePathManager.getInstance()
                        .getExternalFilesPath("skins/")
                themeInfo.path = skinsDir + themeInfo.token
                // A token such as "../x" resolves outside the skins folder and is reported FAILED
                // before any request.
                if (!isInsideFolder(skinsDir, themeInfo.path)) {
                    notifyProgress(msg.skinToken, FAILED)
                    return@post
                }
                downSkin(themeInfo, msg, false)
                return@post
            }

            // The type is parsed again from the stored path before it is used to choose between
            // fetching and installing.
            info.type = ThemeInfo.parseType(info.path)
            // Installed themes of type 2 or 1, and type 4 when AppConfig3.mode is not 0, are
            // fetched again instead of being installed from disk.
            if (info.type == 2.toByte() ||
                    info.type == 1.toByte() ||
                    (info.type == 4.toByte() && AppConfig3.mode != 0)) {
                // hasExt is true because an installed theme's path already ends in its extension.
                downSkin(info, msg, true)
                return@post
            }

            // Any other installed type is installed straight from disk.
            installSkin(info)
        }
    }

    /**
     * 获取皮肤
     */
    private fun downSkin(themeInfo: ThemeInfo, msg: Msg, hasExt: Boolean) {
        // Needs CTA agreement; otherwise it reports FAILED_BY_CTA and makes no request.
        if (debugLog) {
            Log.i("bdimelog", "downSkin, try to getSkinUri: " + themeInfo.token + ", " + msg.openId)
        }
        if (!CtaAgreementChecker.isAgreed()) {
            if (debugLog) Log.i("bdimelog", "Haven't agree cta")

            notifyProgress(themeInfo.token, FAILED_BY_CTA)
            return
        }
        NetworkApi.fetchSkinDownload(
                msg.openId,
                msg.orderToken,
                msg.skinToken,
                msg.vivoResId,
                msg.vivoEnv
        ).enqueue(object : ResponseCallback2<ResponseBean<SkinDownloadBean>?> {
            override fun onSuc(response: ResponseBean<SkinDownloadBean>?) {
                try {
                    // A cancelled request stops here and wakes cancelDownload without reporting
                    // anything.
                    if (checkCancel(themeInfo.token)) {
                        try {
                            synchronized(cancelLock) { cancelLock.notifyAll() }
                        } catch (t: Throwable) {
                        }
                        return
                    }
                    themeInfo.downloadUrl = response?.data?.down_url
                    if (debugLog) {
                        Log.i(
                                "bdimelog",
                                "getSkinUrl succ: " + Base64Encoder.B64Encode(themeInfo.downloadUrl, "UTF-8")
                        )
                    }
                    // The type comes from the URL's last four characters, so URLs of four
                    // characters or fewer are reported FAILED.
                    if (!TextUtils.isEmpty(themeInfo.downloadUrl) && themeInfo.downloadUrl!!.length > 4) {
                        var suffix: CharSequence = themeInfo.downloadUrl!!.subSequence(
                                themeInfo.downloadUrl!!.length - 4, themeInfo.downloadUrl!!.length
                        )
                        // A suffix matching none of the three extensions keeps type 4; one
                        // matching extensions[23] gives type 7.
                        var type: Byte = 4
                        if (suffix == SkinResourcePaths.extensions[1]) {
                            type = 4
                        } else if (suffix == SkinResourcePaths.extensions[23]) {
                            type = 7
                        } else if (suffix == SkinResourcePaths.extensions[11]) {
                            type = 2
                        }
                        themeInfo.setType(type)
                        if (!hasExt) {
                            // New themes get the URL's suffix added to their path, so later
                            // lookups with that extension find them.
                            themeInfo.path = themeInfo.path + suffix
                        }
                        downSkin(themeInfo)
                    } else {
                        notifyProgress(themeInfo.token, FAILED)
                    }
                } catch (e: IOException) {
                    // An IOException anywhere in this block is reported as FAILED.
                    notifyProgress(themeInfo.token, FAILED)
                    e.printStackTrace()
                }

            }

            override fun onFail(code: Int, message: String) {
                if (debugLog) {
                    Log.i("bdimelog", "code:" + code + ", msg:" + message)
                }
                if (checkCancel(themeInfo.token)) {
                    try {
                        synchronized(cancelLock) { cancelLock.notifyAll() }
                    } catch (t: Throwable) {
                    }
                    return
                }
                // A failed URL request is reported as FAILED unless a cancel was pending, which it
                // consumes instead.
                notifyProgress(themeInfo.token, FAILED)
            }
        })
    }

    private fun downSkin(themeInfo: ThemeInfo) {
        if (debugLog) {
            Log.i("bdimelog", "downSkin: " + themeInfo.token)
        }
        // Installation is switched on before every download.
        SkinInstaller.setInstallEnabled(true)
        skinDownloadWrapper = SkinDownloader.download(SkinDownloader.ThemeDownloadRequest(themeInfo, true, false),
                object : SkinDownloader.ThemeCallback {
                    override fun onStart(response: SkinDownloader.ThemeResult) {

                    }

                    override fun onProgress(response: SkinDownloader.ThemeResult) {
                        // A cancel stops progress reports; the download keeps going until
                        // cancelDownload pauses the wrapper.
                        if (checkCancel(themeInfo.token)) {
                            try {
                                synchronized(cancelLock) { cancelLock.notifyAll() }
                            } catch (t: Throwable) {
                            }
                            return
                        }
                        if (response is SkinDownloader.ThemeProgress) {
                            // Only ThemeProgress results carry a progress value; it goes to
                            // listeners with racing false.
                            notifyProgress(themeInfo.token, response.progress)
                        }
                    }

                    override fun onResult(response: SkinDownloader.ThemeResult) {
                        if (debugLog) {
                            if (response is SkinDownloader.ThemeProgress) {
                                Log.i(
                                        "bdimelog",
                                        "downloadSkinTheme: " + response.code + " , " + response.detail
                                )
                            } else {
                                Log.i("bdimelog", "downloadSkinTheme: " + response.code + " ")
                            }
                        }
                        // On cancel the returned theme is reloaded, nothing is installed or
                        // reported, and cancelDownload is woken.
                        if (checkCancel(themeInfo.token)) {
                            val info = response.themeInfo
                            if (info != null) {
                                InputContext.getInstance().reloadTheme(info, true)
                            }
                            try {
                                synchronized(cancelLock) { cancelLock.notifyAll() }
                            } catch (t: Throwable) {
                            }
                            return
                        }
                        StatLogger2.logProgress(response as SkinDownloader.ThemeProgress)
                        // The finished download is paused and dropped so a later cancelDownload
                        // does not touch it.
                        skinDownloadWrapper?.setPaused(true)
                        skinDownloadWrapper = null
                        // Code 0 means success: the downloaded theme is installed, or FAILED is
                        // reported if no theme came back.
                        if (response.code == 0) {
                            val info = response.themeInfo
                            if (info != null) {
                                installSkin(info)
                            } else {
                                notifyProgress(themeInfo.token, FAILED)
                            }
                        } else {
                            // Any other code reports FAILED and reloads the returned theme when
                            // there is one.
                            notifyProgress(themeInfo.token, FAILED)
                            val info = response.themeInfo
                            if (info != null) {
                                InputContext.getInstance().reloadTheme(info, true)
                            }
                        }
                    }
                })
    }

    /**
     * Compares canonical paths, so "." and ".." segments are resolved first. The separator in the
     * prefix check means base /a/skins does not contain /a/skins2/x. A null argument becomes the
     * text "null", and an IOException during resolution returns false.
     */
    private fun isInsideFolder(base: String?, path: String?): Boolean {
        return try {
            val baseFile = File(base.toString()).canonicalFile
            val target = File(path.toString()).canonicalFile
            target == baseFile || target.path.startsWith(baseFile.path + File.separator)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Installs an already present theme; InstallSkinCallback receives the outcome.
     */
    private fun installSkin(info: ThemeInfo) {
        SkinDownloader.request(
                SkinDownloader.ThemeRequest(info),
                InstallSkinCallback(this, info)
        )
    }

    /**
     * Blocks the calling thread for up to five seconds. If cancelSkinsLock is busy, the cancel is
     * neither recorded nor waited on.
     */
    fun cancelDownload(msg: Msg) {
        if (cancelSkinsLock.tryLock()) {
            // Over 100 pending tokens, the oldest is dropped so the list stays bounded.
            if (cancelSkins.size > 100) {
                if (debugLog) Log.i("bdimelog", "cancelSkins.size > 100, $cancelSkins")
                cancelSkins.removeFirst()
            }
            // A token is added only once, so repeated cancels share one entry.
            if (!cancelSkins.contains(msg.skinToken)) {
                cancelSkins.add(msg.skinToken)
            }
            cancelSkinsLock.unlock()
            // Waits until checkCancel consumes this token, which happens on the next progress,
            // result or reply of the matching download, for 5 seconds at most, as no reply may come.
            val deadline = System.currentTimeMillis() + 5000
            synchronized(cancelLock) {
                // Rechecks under the lock after every wake, so an early notify for another token
                // waits again until the deadline.
                while (System.currentTimeMillis() < deadline && cancelSkinsLock.withLock { cancelSkins.contains(msg.skinToken) }) {
                    try {
                        cancelLock.wait(5000)
                    } catch (t: Throwable) {
                        break
                    }

                }
            }
            // Pauses whatever download is current, which may belong to a token other than the
            // cancelled one.
            if (skinDownloadWrapper != null) {
                skinDownloadWrapper!!.setPaused(true)
            }
        }
    }

    /**
     * Returns true once per pending cancel and consumes it. When the lock is contended it returns
     * false, and the next callback checks again.
     */
    private fun checkCancel(skin: String): Boolean {
        var cancelled = false
        if (cancelSkinsLock.tryLock()) {
            if (cancelSkins.contains(skin)) {
                cancelSkins.remove(skin)
                if (debugLog) {
                    Log.i(
                            "bdimelog", Log.getStackTraceString(
                            Throwable("checkCancel Interrupt, $skin")
                    )
                    )
                }
                cancelled = true
            }
            cancelSkinsLock.unlock()
        }
        return cancelled
    }

    /**
     * Sends the version of each token found as .bds or .bda; tokens found under neither are left
     * out of the request.
     */
    fun checkUpdate(skinTokens: Array<String>, callback: IUpdateCallback) {
        val array = JSONArray()
        try {
            for (i in skinTokens.indices) {
                val ext = skinTokens[i] + ".bds"
                var info = InputContext.getInstance().findTheme(ext)
                if (info == null) {
                    val ext2 = skinTokens[i] + ".bda"
                    info = InputContext.getInstance().findTheme(ext2)
                }
                if (info != null) {
                    val item = JSONObject()
                    // Example entry for token "abc": {"id":"sabc","version_code":3} when that
                    // theme's versionCode is 3.
                    item.put("id", "s" + skinTokens[i])
                    item.put("version_code", info.versionCode)
                    array.put(item)
                }
            }
        } catch (e: JSONException) {
            if (debugLog) Log.i("bdimelog", Log.getStackTraceString(e))
        }

        if (debugLog) Log.i("bdimelog", "checkUpdate: $array")

        // Runs on the ThreadPool2 io pool, so callback.onReceive is not called on the main thread.
        NetworkApi.fetchByUrl(array.toString()).executeOn(ThreadPool2.io())
                .enqueue(object : ResponseCallback2<ResponseBody?> {
                    override fun onSuc(body: ResponseBody?) {
                        try {
                            var json = body?.string()
                            if (debugLog) Log.i("bdimelog", "checkUpdate succ: $json")
                            // applyUpdates gets the raw body before the empty check, including a
                            // null or empty one.
                            SkinUpdateHelper.applyUpdates(json)
                            if (json.isNullOrEmpty()) {
                                callback.onReceive(null)
                                return
                            }
                            try {
                                // A reply without a "list" array gives the callback null.
                                val ja = JSONObject(json).optJSONArray("list") ?: run { callback.onReceive(null); return }
                                val skinTokens: Array<String?> = Array(ja.length()) { "" }
                                for (i in skinTokens.indices) {
                                    // Example: {"list":[{"token":"a"},{"token":"b"}]} gives
                                    // ["a","b"]; an entry without "token" gives "".
                                    skinTokens[i] = ja.optJSONObject(i)
                                            .optString("token")
                                }
                                callback.onReceive(skinTokens)
                            } catch (e3: JSONException) {
                                callback.onReceive(null)
                                if (debugLog) {
                                    Log.i("bdimelog", Log.getStackTraceString(e3))
                                }
                            }
                        } catch (e2: IOException) {
                            // A body read failure gives the callback null, the same as a network
                            // failure.
                            callback.onReceive(null)
                            if (debugLog) {
                                Log.i("bdimelog", Log.getStackTraceString(e2))
                            }
                        }
                    }

                    override fun onFail(code: Int, message: String?) {
                        if (debugLog) Log.i("bdimelog", "checkUpdate fail: $code $message")
                        callback.onReceive(null)
                    }
                })
    }

    fun registerCallBack(listener: IReceiveMsgListener): Boolean {
        // A sixth listener is refused with false while five are registered.
        return if (receiveListeners.registeredCallbackCount < 5)
            receiveListeners.register(listener)
        else
            false
    }

    fun unregisterCallBack(listener: IReceiveMsgListener): Boolean {
        return receiveListeners.unregister(listener)
    }

    /**
     * Looks the token up with three extensions in turn and reloads the match. If its path contains
     * the current skin token, the skin is reloaded as well. It returns true whether or not a theme
     * was found.
     */
    fun deleteResItem(ctx: Context, msg: Msg): Boolean {
        SysInfo.prepare(ctx)
        var info = InputContext.getInstance().findTheme(msg.skinToken + ".bds")
        if (info == null) {
            info = InputContext.getInstance().findTheme(msg.skinToken + ".bda")
        }
        if (info == null) {
            info = InputContext.getInstance().findTheme(msg.skinToken + ".bdt")
        }
        if (info != null) {
            InputContext.getInstance().reloadTheme(info, true)
            val path = info.path
            if (path.contains(currentSkinId)) {
                SkinReloadTask(null, ctx).start()
            }
            return true
        }
        return true
    }

    val currentInputType: String
        get() {
            // Any mode other than the three listed is reported as "py9".
            val currentMode = InputModeName.getCurrentInputMode()
            if ("py9" == currentMode || "py26" == currentMode || "en26" == currentMode)
                return currentMode
            return "py9"
        }

    val currentSkinId: String
        get() = InputContext.getCurrentSkinToken()

    fun notifyProgress(token: String, code: Int) {
        notifyProgress(token, code, false)
    }

    /**
     * beginBroadcast and finishBroadcast are paired in finally, so the list is released even when
     * a listener throws.
     */
    private fun notifyProgress(skinToken: String, code: Int, racing: Boolean) {
        try {
            val N = receiveListeners.beginBroadcast()
            if (debugLog) Log.i("bdimelog", "onReceive, $skinToken, $code")
            // Codes at or above INSTALL_SUCCESS end a load, so the lock is released on the main
            // thread that owns it. Progress values below 10000 keep it held.
            if (!racing && code >= INSTALL_SUCCESS) {
                handler.post {
                    if (loadSkinLock.isLocked) {
                        loadSkinLock.unlock()
                    }
                }
            }
            for (i in 0 until N) {
                val listener = receiveListeners.getBroadcastItem(i)
                if (listener != null) {
                    if (debugLog) {
                        Log.i("bdimelog", "listener: $listener")
                    }

                    try {
                        // Each listener gets a new Msg carrying only the token and the code. A
                        // RemoteException from one listener does not stop the others.
                        listener.onReceive(Msg(null, null, skinToken, 0L, code, null))
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        } finally {
            receiveListeners.finishBroadcast()
        }
    }

    /**
     * Result codes start at 10000, so notifyProgress treats anything lower as download progress.
     */
    companion object {
        private var instance: ServiceMgr? = null
        /**
         * Creates the instance on first use and returns the same one afterwards.
         */
        private fun getInstance(): ServiceMgr {
            if (instance == null) {
                instance = ServiceMgr()
            }
            return instance!!
        }

        fun get(): ServiceMgr {
            return getInstance()
        }

        /**
         * 安装成功
         */
        const val INSTALL_SUCCESS = 10000
        /**
         * 安装失败
         */
        const val FAILED = 10001
        /**
         * 没有签署CTA协议
         */
        const val FAILED_BY_CTA = 10002
        /**
         * 正在安装中
         */
        const val FAILED_BY_WORKING = 10003
    }
}
