/*
 * Runs a keyword search through a request dispatcher, keeps the returned EmotionBean list, and
 * serves it by count and index; it also sends a chosen item and reports the outcome to a loading
 * view. putValue records the type, shows loading and dispatches parameters built by
 * buildSearchParams, and its callback replaces the list only on a non-empty success. getCount and
 * setItem read that list, so before any successful search they see an empty list. onCreate and
 * start both start the dispatcher, and onDestroy cancels it.
 */
package com.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.common.EmotionSourceTypes;
import com.baidu.input.emotion.data.db.greendao.gen.EmotionBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmotionSearchPresenter implements ServiceLifecycle {
    /**
     * Seconds since the epoch, taken once at construction; it is sent as the sid parameter on
     * every request and returned by getTimestamp, so all searches from one presenter share it.
     */
    public final Long createTime;
    public Context context;
    /**
     * Starts empty and is reassigned only on a non-empty successful response; an error or an empty
     * result leaves the previous list in place.
     */
    public List<EmotionBean> emotions;
    public StickerSendTask emotionSender;
    public LoadingView2 view;
    /**
     * Set before the request is sent, so getName returns the latest type even when that search
     * fails.
     */
    public String sourceType;
    public RequestDispatcher searchLoader;

    public EmotionSearchPresenter(Context context, LoadingView2 view) {
        AppMethodBeat.i(121293);
        this.createTime = System.currentTimeMillis() / 1000;
        this.context = context;
        this.view = view;
        this.searchLoader = new SearchRequestDispatcher();
        this.emotions = new ArrayList();
        this.emotionSender = new StickerSendTask();
        AppMethodBeat.o(121293);
    }

    @Override // com.baidu.ServiceLifecycle
    public void putValue(String key, String type) {
        AppMethodBeat.i(121314);
        this.sourceType = type;
        this.view.showLoadingView();
        // The callback picks one view method per outcome: onDestroy4 on error, onResume on an
        // empty list, and onPause after storing a non-empty list.
        this.searchLoader.request(key, buildSearchParams(key, type), response -> {
            AppMethodBeat.i(121345);
            if (response.hasError()) {
                this.view.onDestroy4();
            } else if (response.getEmotions().size() == 0) {
                this.view.onResume();
            } else {
                this.emotions = response.getEmotions();
                this.view.onPause();
            }
            AppMethodBeat.o(121345);
        });
        AppMethodBeat.o(121314);
    }

    /**
     * s_qr is added only for a non-empty keyword, and only types "3" and "2" add their own flag
     * plus a client value. Example: keyword "cat" with type "2" gives 11 entries, while a null
     * keyword with type "1" gives 8.
     */
    public final Map<String, String> buildSearchParams(String keyword, String type) {
        AppMethodBeat.i(121324);
        HashMap<String, String> params = new HashMap<>(8);
        params.put("qt", String.valueOf(3));
        params.put("svc_id", "-1");
        params.put("s_hot", "0");
        if (!TextUtils.isEmpty(keyword)) {
            params.put("s_qr", keyword);
        }
        if ("3".equals(type)) {
            params.put("qipao", "1");
            params.put("client", getClientPackageType());
        }
        if ("2".equals(type)) {
            params.put("wenzi", "1");
            params.put("client", getClientPackageType());
        }
        params.put("source", "2");
        params.put("s_ac", "1");
        params.put("del_more_card", "1");
        params.put("type", EmotionSourceTypes.EmotionPanelSearch.getValue());
        params.put("sid", String.valueOf(this.createTime));
        AppMethodBeat.o(121324);
        return params;
    }

    @Override // com.baidu.ServiceLifecycle
    public int getCount() {
        AppMethodBeat.i(121335);
        int size = this.emotions.size();
        AppMethodBeat.o(121335);
        return size;
    }

    @Override // com.baidu.ServiceLifecycle
    public String getName() {
        return this.sourceType;
    }

    @Override // com.baidu.ServiceLifecycle
    public void onCreate() {
        AppMethodBeat.i(121308);
        this.searchLoader.start();
        AppMethodBeat.o(121308);
    }

    @Override // com.baidu.Startable
    public void start() {
        this.searchLoader.start();
    }

    @Override // com.baidu.ServiceLifecycle
    public void onDestroy() {
        AppMethodBeat.i(121310);
        this.searchLoader.cancel();
        AppMethodBeat.o(121310);
    }

    @Override // com.baidu.ServiceLifecycle
    public Long getTimestamp() {
        return this.createTime;
    }

    /**
     * Maps the host package name to a client code: null or empty gives "1", the two listed package
     * names give "2" and "3", and anything else falls back to "1".
     */
    public final String getClientPackageType() {
        AppMethodBeat.i(121328);
        String packageName = AppConfig3.getPackageName2();
        if (TextUtils.isEmpty(packageName)) {
            AppMethodBeat.o(121328);
            return "1";
        } else if ("com.tencent.mm".equals(packageName)) {
            AppMethodBeat.o(121328);
            return "2";
        } else if ("com.tencent.mobileqq".equals(packageName)) {
            AppMethodBeat.o(121328);
            return "3";
        } else {
            AppMethodBeat.o(121328);
            return "1";
        }
    }

    @Override // com.baidu.ServiceLifecycle
    public void bindListener(ImageItem qualityEmotionBean) {
        AppMethodBeat.i(121331);
        // Result 1 records the item through navigate and hides the view, 0 calls view.onCreate,
        // and any other value commits the send-failure string as text through ImeHost before
        // hiding the view.
        this.emotionSender.send(qualityEmotionBean, num -> {
            AppMethodBeat.i(121342);
            if (num == 1) {
                this.searchLoader.navigate(qualityEmotionBean);
                this.view.hide2();
            } else if (num == 0) {
                this.view.onCreate();
            } else {
                ImeHost imeHost = ModuleManager2.get(ImeHost.class);
                imeHost.commitText(this.context.getResources().getString(StringResourceIds3.emotion_tietu_send_fail), false);
                this.view.hide2();
            }
            AppMethodBeat.o(121342);
        });
        AppMethodBeat.o(121331);
    }

    @Override // com.baidu.ServiceLifecycle
    public void setItem(EmotionSelectListener emotionSelectListener, int i) {
        AppMethodBeat.i(121333);
        // i must be a valid index into the current list, otherwise get throws
        // IndexOutOfBoundsException.
        emotionSelectListener.onEmotionSelected(this.emotions.get(i), i);
        AppMethodBeat.o(121333);
    }
}
