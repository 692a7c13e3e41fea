/*
 * Presents cloud-input results, turning an array of CloudOutputService results into a rendered
 * card view or hiding it. Each step runs as a message on a PresenterHandler so it can be delayed
 * and superseded. setServices passes allowed results to callback.onServices, which schedules
 * parsing of the first service's JSON 390 ms later. The ask object's tplid selects a template for
 * the loader, and the rendered view returns through callback as a RENDER message and is shown.
 * Every post is preceded by removing all six pending message kinds, so only the latest step
 * survives; currentId and currentData track what is on screen.
 */
package com.baidu;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.cloudinput.CloudOutputService;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudOutputPresenter implements CloudOutputListener {
    private final ViewContract view;
    private ResourceLoader3 loader;
    /**
     * Key of the result on screen, the hash of its ask JSON text. 0 means nothing is shown, so a
     * result whose hash is 0 is never de-duplicated.
     */
    private int currentId;
    private Handler handler;
    /**
     * Ask JSON of the last shown result; reset reads its query and tplid for counting and does not
     * clear it.
     */
    private JSONObject currentData;

    /**
     * 当前使用的回调
     */
    private OutputCallback viewCallback = new OutputCallback() {
        // Empty or null arrays count as no result. Otherwise the services are posted as SCHEDULE
        // with a 390 ms delay, which scheduleDelayed waits before parsing.
        @Override
        public void onServices(CloudOutputService[] services) {
            AppMethodBeat.i(131896);
            if (CollectionUtils2.isEmpty(services)) {
                onNoResult();
                AppMethodBeat.o(131896);
                return;
            }
            clearMessages();
            MessageObject object = new MessageObject();
            object.services = services;
            object.delay = 390L;
            handler.sendMessage(handler.obtainMessage(HANDLER_MSG_SCHEDULE, object));
            AppMethodBeat.o(131896);
        }

        @Override
        public void onTimeout() {
            AppMethodBeat.i(131899);
            clearMessages();
            // Hides after 390 ms via TIMEOUT, unless a newer post clears it first.
            handler.sendEmptyMessageDelayed(HANDLER_MSG_TIMEOUT, 390L);
            AppMethodBeat.o(131899);
        }

        @Override
        public void onShowResult(View renderedView, JSONObject data, int height, int key) {
            AppMethodBeat.i(131897);
            showView(renderedView, data, height, key);
            AppMethodBeat.o(131897);
        }

        @Override
        public void onNoResult() {
            AppMethodBeat.i(131898);
            clearMessages();
            MessageObject object = new MessageObject();
            // The HIDE message carries an empty MessageObject; hideView ignores its fields.
            handler.sendMessage(handler.obtainMessage(HANDLER_MSG_HIDE, object));
            AppMethodBeat.o(131898);
        }
    };

    /**
     * 另一个回调函数，创建后不被使用
     */
    {
        new OutputCallback() {
            @Override
            public void onServices(CloudOutputService[] services) {
                AppMethodBeat.i(115944);
                handleServices(services);
                AppMethodBeat.o(115944);
            }

            @Override
            public void onTimeout() {
                AppMethodBeat.i(115964);
                clearMessages();
                handler.sendEmptyMessageDelayed(HANDLER_MSG_TIMEOUT, 1000L);
                AppMethodBeat.o(115964);
            }

            @Override
            public void onShowResult(View view, JSONObject tplData, int height, int currentId) {
                AppMethodBeat.i(115950);
                showView(view, tplData, height, currentId);
                AppMethodBeat.o(115950);
            }

            @Override
            public void onNoResult() {
                AppMethodBeat.i(115954);
                notifyNoResult();
                AppMethodBeat.o(115954);
            }

            private void notifyNoResult() {
                AppMethodBeat.i(115961);
                clearMessages();
                MessageObject object = new MessageObject();
                handler.sendMessage(handler.obtainMessage(HANDLER_MSG_NO_RESULT, object));
                AppMethodBeat.o(115961);
            }
        };
    }

    /**
     * Set after viewCallback because field initializers run in textual order; placed above it,
     * callback would be null.
     */
    private OutputCallback callback = viewCallback;

    /**
     * Message kinds; clearMessages removes all six, so any new kind must be added there too.
     */
    private static final int HANDLER_MSG_RENDER = 0;
    private static final int HANDLER_MSG_NO_RESULT = 1;
    private static final int HANDLER_MSG_HIDE = 2;
    private static final int HANDLER_MSG_OUTPUT = 3;
    private static final int HANDLER_MSG_SCHEDULE = 4;
    private static final int HANDLER_MSG_TIMEOUT = 5;


    /**
     * Routes each message kind to the host's step; messages that arrive with a null host are
     * dropped.
     */
    private static class PresenterHandler extends WeakHandler<CloudOutputPresenter> {
        public PresenterHandler(CloudOutputPresenter host) {
            super(host);
        }

        @Override
        public void onHandleMessage(Message msg, CloudOutputPresenter host) {
            AppMethodBeat.i(146663);
            dispatchMessage(msg, host);
            AppMethodBeat.o(146663);
        }

        public void dispatchMessage(Message msg, CloudOutputPresenter host) {
            AppMethodBeat.i(146662);
            if (host == null) {
                AppMethodBeat.o(146662);
                return;
            }

            // TIMEOUT messages are posted empty, so object is null for them; that case does not
            // read it.
            MessageObject object = (MessageObject) msg.obj;
            switch (msg.what) {
                case HANDLER_MSG_RENDER:
                    dispatchApply(host, object);
                    break;
                case HANDLER_MSG_SCHEDULE:
                    dispatchSchedule(host, object);
                    break;
                case HANDLER_MSG_HIDE:
                    dispatchHide(host, object);
                    break;
                case HANDLER_MSG_TIMEOUT:
                    // TIMEOUT hides directly, with the same effect as hideView.
                    host.currentId = 0;
                    host.view.hide();
                    break;
                case HANDLER_MSG_OUTPUT:
                    dispatchOutput(host, object);
                    break;
                // NO_RESULT goes to handleTimeout, which goes through onStop and
                // callback.onTimeout to post a delayed TIMEOUT rather than hiding at once.
                case HANDLER_MSG_NO_RESULT:
                    dispatchTimeout(host, object);
                    break;
                default:
                    break;
            }
            AppMethodBeat.o(146662);
        }
    }

    public static void dispatchApply(CloudOutputPresenter host, MessageObject object) {
        AppMethodBeat.i(141044);
        host.applyMessage(object);
        AppMethodBeat.o(141044);
    }

    public static void dispatchTimeout(CloudOutputPresenter host, MessageObject object) {
        AppMethodBeat.i(141045);
        host.handleTimeout(object);
        AppMethodBeat.o(141045);
    }

    public static void dispatchHide(CloudOutputPresenter host, MessageObject object) {
        AppMethodBeat.i(141046);
        host.hideView(object);
        AppMethodBeat.o(141046);
    }

    public static void dispatchSchedule(CloudOutputPresenter host, MessageObject object) {
        AppMethodBeat.i(141047);
        host.scheduleDelayed(object);
        AppMethodBeat.o(141047);
    }

    public static void dispatchOutput(CloudOutputPresenter host, MessageObject object) {
        AppMethodBeat.i(141048);
        host.handleOutput(object);
        AppMethodBeat.o(141048);
    }

    @Override
    public void onRelease() {
        AppMethodBeat.i(141040);
        // Forgets the shown key and drops pending work, but leaves the view as it is.
        currentId = 0;
        clearMessages();
        AppMethodBeat.o(141040);
    }

    @Override
    public void onStop() {
        AppMethodBeat.i(141029);
        callback.onTimeout();
        AppMethodBeat.o(141029);
    }

    private void handleTimeout(MessageObject object) {
        AppMethodBeat.i(141028);
        onStop();
        AppMethodBeat.o(141028);
    }

    @Override
    public void reset() {
        AppMethodBeat.i(141041);
        // Records count 50280 keyed query + "_" + tplid; for example, query weather with tplid
        // 3006 gives weather_3006.
        if (currentData != null) {
            String query = currentData.optString("query");
            String tplid = currentData.optString("tplid");
            CountCollector2.getInstance().addCount(50280, query + "_" + tplid);
        }
        currentId = 0;
        view.hide();
        AppMethodBeat.o(141041);
    }

    public static class MessageObject {
        /**
         * delay is read only by scheduleDelayed; height, view, key and data by applyMessage;
         * services by scheduleDelayed and handleOutput.
         */
        long delay;
        int height;
        View view;
        int key;
        JSONObject data;
        CloudOutputService[] services;

        MessageObject() {
        }

        @Override
        public String toString() {
            AppMethodBeat.i(104682);
            String object = "MessageObject{" +
                    "height=" + height +
                    ", view=" + view +
                    '}';
            AppMethodBeat.o(104682);
            return object;
        }
    }

    private void applyMessage(MessageObject object) {
        AppMethodBeat.i(141027);
        // Skips a result equal to the one on screen: identical ask JSON text gives the same key as
        // currentId, so there is no re-show, count or AdSwitch reset.
        if (currentId != 0 && currentId == object.key) {
            AppMethodBeat.o(141027);
            return;
        }
        JSONObject data = object.data;
        if (data != null) {
            String query = data.optString("query");
            String tplid = data.optString("tplid");
            CountCollector2.getInstance().addCount(50281, query + "_" + tplid);
        }
        AdSwitch.getInstance().reset();
        currentData = object.data;
        int height = object.height;
        View renderedView = object.view;
        view.showResult(renderedView, height);
        // The key is stored only after showing, so a repeat of this result is skipped next time.
        currentId = object.key;
        AppMethodBeat.o(141027);
    }

    private void handleOutput(MessageObject object) {
        AppMethodBeat.i(141031);
        handleServices(object.services);
        AppMethodBeat.o(141031);
    }

    private void showView(View view, JSONObject tplData, int height, int key) {
        AppMethodBeat.i(141033);
        // Drops any pending hide, schedule or timeout so this render is the latest step.
        clearMessages();
        MessageObject object = new MessageObject();
        object.height = height;
        object.view = view;
        object.key = key;
        object.data = tplData;
        handler.sendMessage(handler.obtainMessage(HANDLER_MSG_RENDER, object));
        AppMethodBeat.o(141033);
    }

    private void hideView(MessageObject object) {
        AppMethodBeat.i(141030);
        currentId = 0;
        view.hide();
        AppMethodBeat.o(141030);
    }

    private void notifyNoResult() {
        AppMethodBeat.i(141039);
        callback.onNoResult();
        AppMethodBeat.o(141039);
    }

    private void handleServices(CloudOutputService[] services) {
        AppMethodBeat.i(141036);
        // Only the first service is used; an empty array, a null first entry or null or empty data
        // counts as no result.
        if (CollectionUtils2.isEmpty(services) || services[0] == null || TextUtils.isEmpty(services[0].data)) {
            notifyNoResult();
            AppMethodBeat.o(141036);
            return;
        }
        JSONObject askObject;
        try {
            JSONObject json = new JSONObject(services[0].data);
            // getJSONObject throws when "ask" is missing or is not an object; that, like malformed
            // JSON, lands in the catch as no result.
            askObject = json.getJSONObject("ask");
        } catch (JSONException e) {
            e.printStackTrace();
            notifyNoResult();
            AppMethodBeat.o(141036);
            return;
        }
        handleAskObject(askObject);
        AppMethodBeat.o(141036);
    }

    private void scheduleDelayed(MessageObject object) {
        AppMethodBeat.i(141034);
        clearMessages();
        MessageObject message = new MessageObject();
        message.services = object.services;
        // Posts OUTPUT after object.delay, 390 ms when it comes from onServices; any newer post
        // within that window removes it.
        handler.sendMessageDelayed(handler.obtainMessage(HANDLER_MSG_OUTPUT, message), object.delay);
        AppMethodBeat.o(141034);
    }

    private void clearMessages() {
        AppMethodBeat.i(141032);
        handler.removeMessages(HANDLER_MSG_RENDER);
        handler.removeMessages(HANDLER_MSG_NO_RESULT);
        handler.removeMessages(HANDLER_MSG_HIDE);
        handler.removeMessages(HANDLER_MSG_OUTPUT);
        handler.removeMessages(HANDLER_MSG_SCHEDULE);
        handler.removeMessages(HANDLER_MSG_TIMEOUT);
        AppMethodBeat.o(141032);
    }

    private int getDefaultHeight(JSONObject tplData) {
        // Ignores tplData, so every template gets the same minimum height.
        return AppConfig3.minHeight;
    }

    @Override
    public void setServices(CloudOutputService[] services) {
        AppMethodBeat.i(141035);
        PreferenceStore store = AppPrefs.legacyLog;
        // Results are shown only in portrait, outside skin mode, when not restricted, and when the
        // switch (read with default true) is on; a null store also counts as on.
        if (AppConfig3.isPortrait && !ImeGlobal.isInSkinMode() && !SettingsManager.getInstance().isRestricted()
                && (store == null || store.getBoolean(PrefKeys.uniqueResultSwitchKey, true))) {
            callback.onServices(services);
            AppMethodBeat.o(141035);
            return;
        }
        // Otherwise pending work is dropped and the view is hidden.
        clearMessages();
        MessageObject object = new MessageObject();
        handler.sendMessage(handler.obtainMessage(HANDLER_MSG_HIDE, object));
        AppMethodBeat.o(141035);
    }

    /**
     * 加载模板资源
     */
    private void loadTemplate(String tplId, JSONObject data) {
        AppMethodBeat.i(141037);
        int height = getTemplateHeight(tplId);
        ResourceLoader3.LoadCallback callback = new ResourceLoader3.LoadCallback() {
            @Override
            public void onSuccess(View contentView, String contentId) {
                AppMethodBeat.i(152466);
                // A null view from a successful load counts as a failure. Otherwise the view goes
                // back through callback and arrives on the handler as a RENDER message keyed by
                // the hash of the ask JSON text, which applyMessage compares with currentId.
                if (contentView == null) {
                    notifyNoResult();
                    AppMethodBeat.o(152466);
                    return;
                }
                (CloudOutputPresenter.this).callback.onShowResult(contentView, data, height, data.toString().hashCode());
                AppMethodBeat.o(152466);
            }

            @Override
            public void onFail(String errorReason) {
                AppMethodBeat.i(152467);
                notifyNoResult();
                AppMethodBeat.o(152467);
            }
        };
        // Passes the template id, 0, the ask data, the minimum height and the per-template height
        // computed above.
        loader.load(tplId, 0, data, getDefaultHeight(data), height, callback);
        AppMethodBeat.o(141037);
    }

    /**
     * 处理 ask 对象
     */
    private void handleAskObject(JSONObject askObject) {
        AppMethodBeat.i(141038);
        // A missing or empty tplid leaves no template to choose, so the result is no result.
        String tplId = askObject.optString("tplid");
        if (!TextUtils.isEmpty(tplId)) {
            loadTemplate(tplId, askObject);
            AppMethodBeat.o(141038);
            return;
        }
        notifyNoResult();
        AppMethodBeat.o(141038);
    }

    /**
     * 根据模板ID获取高度
     */
    private int getTemplateHeight(String tplId) {
        AppMethodBeat.i(141042);
        // Template 3006 gets 188dp; 3007, 3009 and 3010 get 131dp; any other id gets 112dp, each
        // truncated to int after conversion to pixels.
        if ("3006".equals(tplId)) {
            int height = (int) DensityUtils4.dpToPx(188.0F);
            AppMethodBeat.o(141042);
            return height;
        } else if ("3007".equals(tplId) || "3009".equals(tplId) || "3010".equals(tplId)) {
            int height = (int) DensityUtils4.dpToPx(131.0F);
            AppMethodBeat.o(141042);
            return height;
        } else {
            int height = (int) DensityUtils4.dpToPx(112.0F);
            AppMethodBeat.o(141042);
            return height;
        }
    }

    /**
     * 创建资源加载器
     */
    private ResourceLoader3 createLoader(ViewGroup parent) {
        AppMethodBeat.i(141043);
        // Hands the parent's application context to CardManager.getInstance; the returned manager
        // serves as the loader.
        CardManager manager = CardManager.getInstance(parent.getContext().getApplicationContext());
        AppMethodBeat.o(141043);
        return manager;
    }

    public CloudOutputPresenter(CloudOutputView view, AnchorProvider anchorProvider) {
        AppMethodBeat.i(141026);
        this.view = view;
        // handler is created after setPresenter, and every callback path posts to it, so events
        // must not arrive before the constructor finishes.
        view.setPresenter(this);
        handler = new CloudOutputPresenter.PresenterHandler(this);
        // The view is also the ViewGroup whose context seeds the loader.
        loader = createLoader(view);
        AppMethodBeat.o(141026);
    }

    /**
     * OutputCallback 接口定义
     */
    public interface OutputCallback {
        /**
         * 当接收到服务请求时被调用
         * @param services 服务数组
         */
        void onServices(CloudOutputService[] services);

        /**
         * 当发生超时时被调用
         */
        void onTimeout();

        /**
         * 当结果展示时调用
         * @param view 视图
         * @param data 相关数据
         * @param height 高度
         * @param key 唯一标识
         */
        void onShowResult(View view, JSONObject data, int height, int key);

        /**
         * 当没有结果时调用
         */
        void onNoResult();
    }

}
