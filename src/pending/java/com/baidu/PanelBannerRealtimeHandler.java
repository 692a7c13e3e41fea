/*
 * Fetches a panel banner ad in real time and keeps a capped, expiring record of shown banners on
 * disk. onEvent prunes the record, sends it with the request and parses the reply into a card ad
 * or an SSP banner. When nothing usable comes back or the request fails, it hands the request to
 * nextHandler. loadLocalData restores the record from the internal file, addBannerItem appends to
 * it and persists through a background write, and every write goes through the synchronized
 * writeLocalData.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.imebusiness.cardad.CardAdInfo;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import okhttp3.ResponseBody;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class PanelBannerRealtimeHandler extends BannerDataHandler {
    /**
     * 14 days, or 1,209,600,000 ms; entries shown longer ago than this are pruned.
     */
    public static final long cacheExpireMillis;
    /**
     * Record of shown banners, sent with each request and mirrored in the panel_banner_latest_show
     * file; null until it is loaded or an item is first added.
     */
    public AdCallbacks bannerCache;

    static {
        AppMethodBeat.i(4860);
        cacheExpireMillis = TimeUnit.DAYS.toMillis(14L);
        AppMethodBeat.o(4860);
    }

    /**
     * An empty file leaves the cache as it was. Malformed JSON is logged and also leaves it
     * unchanged.
     */
    public void loadLocalData() {
        AppMethodBeat.i(4788);
        String content = FileUtils8.readFileToString(new File(FilePathManager.getInstance().getInternalFilesPath("panel_banner_latest_show")));
        if (!TextUtils.isEmpty(content)) {
            try {
                this.bannerCache = new Gson().fromJson(content, AdCallbacks.class);
            } catch (JsonSyntaxException e) {
                Logger5.log("RealtimeDataHandler", "loadLocalData error, data:" + content);
            }
        }
        AppMethodBeat.o(4788);
    }

    /**
     * Prunes, then serializes on the calling thread, so the written snapshot is fixed before the
     * background write runs.
     */
    public final void persistCache() {
        AppMethodBeat.i(4807);
        pruneExpired();
        String data = new Gson().toJson(this.bannerCache);
        ThreadPool2.getExecutor().execute(() -> {
            AppMethodBeat.i(4847);
            writeLocalData(data);
            AppMethodBeat.o(4847);
        });
        AppMethodBeat.o(4807);
    }

    @Override
    public void onEvent(FilterBuilder filterBuilder) {
        AppMethodBeat.i(4753);
        String packageName = AppConfig3.getPackageName2();
        // Pruning first keeps stale entries out of the cache that is sent with the request.
        pruneExpired();
        String oaid = AdSwitch.getInstance().getOaid();
        ParamsHolder params = new OaidParamsHolder(oaid);
        // A one-element array lets the response parser hand the SSP global id to the response
        // handler. It stays empty when the reply has no SSP ad.
        String[] adGlobalId = {""};
        params.getParams().a((Function) ((Function<RequestParams, io.reactivex.ObservableSource>) requestParams -> {
            AppMethodBeat.i(4852);
            Observable<ResponseBody> request = PanelBannerApi.fetchBanner(packageName, AdSwitch.getInstance().getAppId(), AdSwitch.getInstance().getChannel(), this.bannerCache, requestParams);
            AppMethodBeat.o(4852);
            return request;
        })).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).b(new Function() {
            public ApiResponse5<CardAdResponse> parseResponse(ResponseBody body) throws Exception {
                AppMethodBeat.i(7615);
                String realResponseJson = body.string();
                Type returnType = new TypeToken<ApiResponse5<CardAdResponse>>() {
                }.getType();
                try {
                    // Follows the path data.ssp.ads[0].global_id. Any missing step throws and is
                    // ignored, which keeps the earlier value.
                    adGlobalId[0] = new JSONObject(realResponseJson).getJSONObject("data").getJSONObject("ssp").getJSONArray("ads").getJSONObject(0).getString("global_id");
                } catch (Exception e) {
                    // responses without an SSP ad carry no global id
                }
                ApiResponse5<CardAdResponse> response = (ApiResponse5) new Gson().fromJson(realResponseJson, returnType);
                AppMethodBeat.o(7615);
                return response;
            }

            @Override
            public Object apply(Object o) throws Exception {
                AppMethodBeat.i(7622);
                ApiResponse5<CardAdResponse> response = parseResponse((ResponseBody) o);
                AppMethodBeat.o(7622);
                return response;
            }
        }).a(new ayb() {
            public void handleResponse(ApiResponse5<CardAdResponse> response) throws Exception {
                AppMethodBeat.i(3982);
                // A null result means neither a card list nor a valid SSP banner was found.
                NameHolder result = PanelBannerRealtimeHandler.parseBannerResponse(PanelBannerRealtimeHandler.this, filterBuilder, response, adGlobalId[0]);
                if (result != null) {
                    filterBuilder.listener.onResult(result);
                } else {
                    BannerRequestHandler next = PanelBannerRealtimeHandler.this.nextHandler;
                    if (next != null) {
                        next.onEvent(filterBuilder);
                    }
                }
                AppMethodBeat.o(3982);
            }

            @Override
            public void accept(Object o) throws Exception {
                AppMethodBeat.i(3986);
                handleResponse((ApiResponse5) o);
                AppMethodBeat.o(3986);
            }
        }, new ayb() {
            // Failures are logged and then treated like an empty reply, falling through to
            // nextHandler.
            public void handleError(Throwable throwable) throws Exception {
                AppMethodBeat.i(8404);
                Logger11.log(throwable);
                BannerRequestHandler next = PanelBannerRealtimeHandler.this.nextHandler;
                if (next != null) {
                    next.onEvent(filterBuilder);
                }
                AppMethodBeat.o(8404);
            }

            @Override
            public void accept(Object o) throws Exception {
                AppMethodBeat.i(8406);
                handleError((Throwable) o);
                AppMethodBeat.o(8406);
            }
        });
        // Stamped when the request is started, not when it finishes.
        LogChannels.editor.putLong("last_realtime_panel_banner_request_time", System.currentTimeMillis()).apply();
        AppMethodBeat.o(4753);
    }

    /**
     * Returns null for a missing response, a nonzero error or missing data. A non-empty card list
     * takes precedence: it is saved and CardAdStore picks one by the builder's label and indices.
     * Otherwise the first SSP ad is saved and checked by buildBannerResult, which can still return
     * null after the save.
     */
    public final NameHolder parseResponseData(FilterBuilder filterBuilder, ApiResponse5<CardAdResponse> response, String adGlobalId) {
        AppMethodBeat.i(4772);
        if (!(response == null || response.error != 0 || response.data == null)) {
            if (!CollectionUtils2.isEmpty(response.data.getList())) {
                CardAdStore.save(response.data.getList());
                CardAdInfo info = CardAdStore.pickCardAd(filterBuilder.label, filterBuilder.indices, response.data.getList());
                AppMethodBeat.o(4772);
                return info;
            } else if (!(response.data.getSsp() == null || CollectionUtils2.isEmpty(response.data.getSsp().getAds()))) {
                List<SspBannerInfo> fillInfoList = Arrays.asList(new SspBannerInfo[]{new SspBannerInfo((AdData) response.data.getSsp().getAds().get(0), adGlobalId)});
                CardAdStore.save(fillInfoList);
                NameHolder result = buildBannerResult(response.data.getSsp(), adGlobalId);
                AppMethodBeat.o(4772);
                return result;
            }
        }
        AppMethodBeat.o(4772);
        return null;
    }

    /**
     * Static bridge so the response handler can call the instance parser.
     */
    public static NameHolder parseBannerResponse(PanelBannerRealtimeHandler handler, FilterBuilder filterBuilder, ApiResponse5<CardAdResponse> response, String adGlobalId) {
        AppMethodBeat.i(4857);
        NameHolder result = handler.parseResponseData(filterBuilder, response, adGlobalId);
        AppMethodBeat.o(4857);
        return result;
    }

    /**
     * Returns the first ad only if a CandidateRule named by the global id, with the reply's
     * includes, channel keys and time ranges, builds as valid. An empty ad list returns null.
     */
    public final NameHolder buildBannerResult(SspAdResponse bannerAd, String adGlobalId) {
        AppMethodBeat.i(4782);
        if (CollectionUtils2.isEmpty(bannerAd.getAds())) {
            AppMethodBeat.o(4782);
            return null;
        }
        CandidateRule.Builder builder = new CandidateRule.Builder();
        builder.setName(adGlobalId);
        builder.setIncludes(bannerAd.getIncludes());
        builder.setChannelKeys(bannerAd.getChannelKeys());
        builder.setTimeRanges(bannerAd.getTimeRanges());
        if (builder.build().isValid()) {
            SspBannerInfo info = new SspBannerInfo((AdData) bannerAd.getAds().get(0), adGlobalId);
            AppMethodBeat.o(4782);
            return info;
        }
        AppMethodBeat.o(4782);
        return null;
    }

    /**
     * Static and synchronized on the class, so overlapping background writes run one at a time.
     */
    public static synchronized void writeLocalData(String data) {
        AppMethodBeat.i(4812);
        FileUtils8.writeStringToFile(data, new File(FilePathManager.getInstance().getInternalFilesPath("panel_banner_latest_show")));
        AppMethodBeat.o(4812);
    }

    /**
     * Creates the cache and its item list when absent, appends the item, then prunes and persists.
     * The new item itself can be dropped by that pruning, for example when its show time is
     * already past the expiry window.
     */
    public void addBannerItem(AdCallbacks.AdCallback item) {
        AppMethodBeat.i(4800);
        if (this.bannerCache == null) {
            this.bannerCache = new AdCallbacks();
        }
        List<AdCallbacks.AdCallback> oldItems = this.bannerCache.getItems();
        if (oldItems == null) {
            oldItems = new ArrayList<>();
            this.bannerCache.setItems(oldItems);
        }
        oldItems.add(item);
        persistCache();
        AppMethodBeat.o(4800);
    }

    // Drops entries older than the expiry window and caps the cache at 50 entries
    public final void pruneExpired() {
        AppMethodBeat.i(4831);
        if (this.bannerCache == null) {
            AppMethodBeat.o(4831);
            return;
        }
        List<AdCallbacks.AdCallback> cache = this.bannerCache.getItems();
        if (CollectionUtils2.isEmpty(cache)) {
            AppMethodBeat.o(4831);
            return;
        }
        // Sorting uses the items' own ordering, so the cap removes entries from the front of that
        // order.
        Collections.sort(cache);
        long currentTime = System.currentTimeMillis();
        Iterator<AdCallbacks.AdCallback> cacheIt = cache.iterator();
        while (cacheIt.hasNext()) {
            // Show times are in seconds. Example: an entry shown 15 days ago is older than 14 days
            // and is removed. Among the rest, entries are removed from the front while more than
            // 50 remain, so 53 fresh entries lose the first 3.
            if (currentTime - TimeUnit.SECONDS.toMillis(cacheIt.next().getShowTime()) > cacheExpireMillis) {
                cacheIt.remove();
            } else if (cache.size() > 50) {
                cacheIt.remove();
            }
        }
        AppMethodBeat.o(4831);
    }
}
