/*
 * Acts as the SDK's public facade. init runs system info, location, logging, preferences, config
 * and request monitoring setup on a background executor, and sets isInit when that setup is done.
 * nluQuery and recommend check their input and report bad or early calls as failure responses on
 * the main thread. For valid calls they trigger a rate-limited config sync, then wrap the work in
 * a request on the shared RequestQueue and return its id. Config readers fall back to defaults
 * before init, and cancel, clear and destroy do nothing until init has finished.
 */
package com.vivo.imesdk;

import android.content.Context;
import androidx.annotation.Keep;
import android.text.TextUtils;

import com.vivo.imesdk.bean.BubbleBean;
import com.vivo.imesdk.bean.CardBean;
import com.vivo.imesdk.bean.VivoRecResponse;
import com.vivo.imesdk.config.ConfigBean;
import com.vivo.imesdk.config.ConfigManager;
import com.vivo.imesdk.config.ConfigUtil;
import com.vivo.imesdk.exception.ImeSdkException;
import com.vivo.imesdk.interf.VivoRecCallback;
import com.vivo.imesdk.interf.VivoRecInterf;
import com.vivo.imesdk.locate.LocationHolder;
import com.vivo.imesdk.nlu.NluRequest;
import com.vivo.imesdk.recommend.RecommendRequest;
import com.vivo.imesdk.request.RequestMonitor;
import com.vivo.imesdk.request.RequestQueue;
import com.vivo.imesdk.util.CommonUtil;
import com.vivo.imesdk.util.ExecutorsUtils;
import com.vivo.imesdk.util.LogUtil;
import com.vivo.imesdk.util.PrefsManager;
import com.vivo.imesdk.util.SystemUtil;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

@Keep
public class VivoImeRecManager implements VivoRecInterf {

    private final static String TAG = LogUtil.genTag(VivoImeRecManager.class);
    /**
     * Set to true only as the last step of init's background task, and back to false by destroy.
     * Every public method reads it under mLock, so a call made before the background setup
     * completes is treated as not initialized.
     */
    private AtomicBoolean isInit = new AtomicBoolean(false);
    /**
     * Holds the NluRequest and RecommendRequest objects built here; cancelRequest and
     * clearRequests act on this same queue.
     */
    private RequestQueue mQueue = new RequestQueue();
    private final Object mLock = new Object();

    /**
     * Private, so the only instance is the one Holder creates.
     */
    private VivoImeRecManager() {}

    /**
     * 初始化SDK，须在智能语义使用之前执行。
     * 可以在onCreate()方法中添加此调用。
     *
     * @param context Android Context. 入口方法中传入的app context，不能为空。
     * @param userId  设备唯一id
     * @throws ImeSdkException context为空时抛出此异常
     */
    @Override
    public void init(final Context context, final String userId) throws ImeSdkException {
        // A null context is rejected before the initialized check, so it throws even when the SDK
        // is already set up.
        if (context == null) {
            throw new ImeSdkException("Context should not be null！");
        }
        synchronized (mLock) {
            if (isInit.get()) {
                return;
            }
        }
        // Everything up to the executor call, including the manifest check, runs synchronously on
        // the caller's thread.
        LogUtil.i(TAG, "init sdk");
        //检测是否已根据文档要求添加基础配置信息到manifest
        CommonUtil.checkBasicConfiguration(context);
        //耗时任务放在线程池
        ExecutorsUtils.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                //系统相关信息初始化
                SystemUtil.setupContext(context);
                SystemUtil.setupUserId(userId);
                //定位
                LocationHolder.getInstance().init(context);
                //Log
                LogUtil.init(context);
                //PrefsManager
                PrefsManager.init(context);
                //配置信息初始化
                ConfigManager.getInstance().init(context);
                //请求监控
                RequestMonitor.getInstance().init();
                // PrefsManager is initialized before ConfigManager because ConfigManager.init
                // reads the stored config and timestamps from it. The flag is raised last so that
                // no public method proceeds until every step above has run.
                synchronized (mLock) {
                    isInit.set(true);
                }
            }
        });
    }

    /**
     * nlu查询专用接口。此接口接收开发者想要查询上下文的消息文本进行NLU查询，返回结果不排序。
     *
     * @param message     待获取上下文的消息文本，不能为空(不为空字符串，长度不少于两个字符)。
     * @param inputType   输入框类型，请根据app情况手动填写，如：
     *                    {@link EditorInfo#TYPE_TEXT_VARIATION_EMAIL_ADDRESS}，仅用于nlu查询过滤条件。
     * @param userType    发送类型（0：接收消息，1：发送消息），仅用于nlu查询过滤条件。
     * @param callback    结果回调方法。在UI线程上执行。
     * @param requestInfo 请求消息内容。
     * @return 此次请求的唯一id。callback为null时返回null。
     */
    @Override
    public String nluQuery(final String message,
                           final int inputType,
                           final int userType,
                           final VivoRecCallback<List<BubbleBean>> callback,
                           final Map<String, String> requestInfo) {
        // Returns null when callback is null, because there is nowhere to deliver a result; every
        // other path returns an id, failures included.
        String uuid = null;
        if (callback == null) {
            return uuid;
        }
        synchronized (mLock) {
            if (!isInit.get()) {
                LogUtil.e(TAG, "nluQuery not init yet");
                // Each failure response gets a fresh random id that is both returned and placed in
                // the response, so the caller can match the callback to this call.
                uuid = UUID.randomUUID().toString();
                notifyCallback(callback, CommonUtil.<List<BubbleBean>>getCommonFailResponse(100, uuid, 303, "not init yet"));
                return uuid;
            }
        }
        LogUtil.i(TAG, "nluQuery");
        //message为空或者长度不足两个字符，通过回调callback.onResponse返回错误码信息
        if (TextUtils.isEmpty(message) || message.trim().length() < 2) {
            // Reached when message is null or empty, or shorter than two characters after
            // trimming. For example " a " trims to "a", which has length 1 and gets code 301.
            uuid = UUID.randomUUID().toString();
            notifyCallback(callback, CommonUtil.<List<BubbleBean>>getCommonFailResponse(100, uuid, 301, "params illegal"));
            return uuid;
        }

        // Both the filter and the request use this trimmed text.
        String newMessage = message.trim();

        //内容过滤
        if (shouldFilter(newMessage)) {
            // Code 302 means a configured regex matched the whole trimmed message, so no request
            // is made.
            uuid = UUID.randomUUID().toString();
            notifyCallback(callback, CommonUtil.<List<BubbleBean>>getCommonFailResponse(100, uuid, 302, "filter query"));
            return uuid;
        }

        //必要情况下，从服务器请求配置信息
        ConfigManager.getInstance().maySyncConfigFromServer();

        //创建请求
        NluRequest request = new NluRequest(newMessage, inputType, userType, callback, requestInfo);
        //请求入队
        mQueue.enqueue(request);
        //记录请求id
        uuid = request.getRequestId();

        // The id comes from the request object itself, so the same string can be passed to
        // cancelRequest.
        return uuid;
    }

    /**
     * 是否满足过滤条件
     *
     * @param message 需要过滤的信息数据源
     * @return true：过滤，不发起网络请求 false：不过滤，发起网络请求
     */
    private boolean shouldFilter(final String message) {
        // Reads the current config on every call, so a sync that replaces it takes effect for the
        // next query. A null or empty rule list lets every message through.
        ConfigBean config = ConfigManager.getInstance().getConfig();
        List<String> filterRegexList = config.getfilterRegex();
        if (filterRegexList == null || filterRegexList.size() <= 0) {
            return false;
        }
        for (String rule : filterRegexList) {
            try {
                // Pattern.matches requires the whole message to match: rule \d+ matches "12345"
                // but not "abc123". The first matching rule returns true, and a rule that fails to
                // compile throws and is skipped.
                if (Pattern.matches(rule, message)) {
                    return true;
                }
            } catch (Exception e) {
                // something wrong with the regex, just skip
            }
        }
        return false;
    }

    /**
     * 获取白名单列表
     *
     * @return 白名单包名列表，未初始化时返回null
     */
    @Override
    public List<String> getWhiteList() {
        // Returns null before init, not a default list.
        synchronized (mLock) {
            if (!isInit.get()) {
                return null;
            }
        }

        //必要情况下，从服务器请求配置信息
        ConfigManager.getInstance().maySyncConfigFromServer();

        // The list returned is the one held by the current ConfigBean, not a copy, so a caller
        // that changes it changes the config.
        ConfigBean bean = ConfigManager.getInstance().getConfig();
        List<String> list = null;
        if (bean != null) {
            list = bean.getWhiteApps();
        }
        return list;
    }

    /**
     * 获取泡泡被点击去掉的有效次数
     */
    @Override
    public int getMaxBubbleRemoveTimes() {
        // Before init, or when no config exists, the result is ConfigUtil.DEF_MAX_REMOVE_TIMES,
        // which is 5.
        synchronized (mLock) {
            if (!isInit.get()) {
                return ConfigUtil.DEF_MAX_REMOVE_TIMES;
            }
        }

        //必要情况下，从服务器请求配置信息
        ConfigManager.getInstance().maySyncConfigFromServer();

        ConfigBean bean = ConfigManager.getInstance().getConfig();
        int times = ConfigUtil.DEF_MAX_REMOVE_TIMES;
        if (bean != null) {
            times = bean.getMaxRemoveTimes();
        }
        return times;
    }

    /**
     * 推荐查询。
     *
     * @param bubbleBean  泡泡数据，不能为空。
     * @param inputType   输入框类型，请根据app情况手动填写，如：
     *                    {@link EditorInfo#TYPE_TEXT_VARIATION_EMAIL_ADDRESS}
     * @param callback    结果回调方法。在UI线程上执行。
     * @param requestInfo 请求消息内容。
     * @return 此次请求的唯一id。callback为null时返回null。
     */
    @Override
    public String recommend(final BubbleBean bubbleBean,
                            final int inputType,
                            final VivoRecCallback<List<CardBean>> callback,
                            final Map<String, String> requestInfo) {
        // Same contract as nluQuery: a null callback gives null, and failures go through the
        // callback with a fresh id. There is no length check and no regex filtering here.
        String uuid = null;
        if (callback == null) {
            return uuid;
        }
        synchronized (mLock) {
            if (!isInit.get()) {
                LogUtil.e(TAG, "recommend not init yet");
                uuid = UUID.randomUUID().toString();
                notifyCallback(callback, CommonUtil.<List<CardBean>>getCommonFailResponse(100, uuid, 303, "not init yet"));
                return uuid;
            }
        }
        LogUtil.i(TAG, "recommend");

        //bubbleBean为null，通过回调callback.onResponse返回错误码信息
        if (bubbleBean == null) {
            // A null bubble is the only input rejected here, with code 301.
            uuid = UUID.randomUUID().toString();
            notifyCallback(callback, CommonUtil.<List<CardBean>>getCommonFailResponse(100, uuid, 301, "params illegal"));
            return uuid;
        }

        //必要情况下，从服务器请求配置信息
        ConfigManager.getInstance().maySyncConfigFromServer();

        //创建请求
        RecommendRequest request = new RecommendRequest(bubbleBean, inputType, callback, requestInfo);
        //请求入队
        mQueue.enqueue(request);
        //记录请求id
        uuid = request.getRequestId();

        return uuid;
    }

    /**
     * 通过request id 取消对应请求。对应请求可能已经在等待队列中，也可能在正在执行。
     * 如果正在执行，则此操作不一定能够取消成功。
     *
     * @param uuid request id
     */
    @Override
    public void cancelRequest(final String uuid) {
        // Before init the call is ignored; after init the id is passed to the queue unchecked.
        synchronized (mLock) {
            if (!isInit.get()) {
                return;
            }
        }
        mQueue.cancelRequest(uuid);
    }

    /**
     * Posts the response through ExecutorsUtils.runInMainThread, so every early-failure callback
     * reaches the caller on the main thread.
     */
    private <T> void notifyCallback(final VivoRecCallback<T> callback, final VivoRecResponse<T> response) {
        ExecutorsUtils.runInMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(response);
            }
        });
    }

    /**
     * 取消所有进行中的网络请求。可以在切换应用、页面等情况下调用
     */
    @Override
    public void clearRequests() {
        // Ignored before init; after init it empties the queue through RequestQueue.clearRequests.
        synchronized (mLock) {
            if (!isInit.get()) {
                return;
            }
        }
        mQueue.clearRequests();
    }

    /**
     * 注销SDK。
     * 可以在onDestroy()方法中添加此调用。
     *
     * @param context Android Context. 入口方法中传入的app context，不能为空。
     */
    @Override
    public void destroy(Context context) {
        // Only location, logging and request monitoring are torn down; the queue, the config and
        // the preferences are left as they are. Resetting the flag lets a later init run its setup
        // again.
        synchronized (mLock) {
            if (!isInit.get()) {
                LogUtil.i(TAG, "not init yet, nothing to destroy");
                return;
            }
        }
        //销毁定位
        LocationHolder.getInstance().deinit();
        //销毁Log
        LogUtil.deinit(context);
        //销毁请求监听
        RequestMonitor.getInstance().deinit();
        //更新状态
        synchronized (mLock) {
            isInit.set(false);
        }
    }

    /**
     * The instance is created when Holder is first loaded, which the JVM does once and
     * thread-safely.
     */
    public static VivoImeRecManager getInstance() {
        return Holder.INSTANCE;
    }

    static class Holder {
        private static final VivoImeRecManager
                INSTANCE = new VivoImeRecManager();

        private Holder() {}
    }
}
