/*
 * Coordinates suggestion-bar ad requests from two sources, Wm served through WmAdService and Csj
 * served by the input core, keyed by place id and query. updateRequests rebuilds the shared static
 * request list and schedules requestPendingAds, which moves each new request to Loading and starts
 * either an SDK query or a single core load guarded by a timeout. Results come back through
 * AdRequestCallback or onCoreSugAdResult. These mark the request Success, let comparePrice pick a
 * winner between the two sources for the same slot, and call showAd to wake waiting tasks and
 * refresh the sug bar. showAdInPlace later reports the display of whichever request findRequest
 * chooses.
 */
package com.baidu;

import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.view.inputmethod.InputConnection;

import com.baidu.input.ImeService;
import com.baidu.input.ime.cloudinput.manage.Compete;
import com.baidu.input.ime.cloudinput.manage.SugFrom;
import com.baidu.input.ime.cloudinput.manage.WmSugAdReqState;
import com.baidu.input.ime.cloudinput.manage.WmSugTriggerType;
import com.baidu.input.support.state.AppAdTrigger;
import com.baidu.iptcore.info.IptCoreCandInfo;
import com.baidu.iptcore.info.IptCoreSugAdInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class SugAdManager {

    private static final String TAG = "wmsug";

    public static final SugAdManager INSTANCE = new SugAdManager();

    /**
     * Shared request list for both sources. Csj entries are dropped and rebuilt on every
     * updateRequests, while Wm entries persist so their state carries across updates until
     * clearAllRequests.
     */
    public static final List<SugAdRequestState> requests = new ArrayList();

    /**
     * Tasks waiting for an ad; notifyTaskListeners matches a task to a request when the task's
     * name equals the place id and its description equals the query.
     */
    public static final List<NamedItem6> pendingTasks = new ArrayList();

    /**
     * Every place id recorded since the last reset, in insertion order; reset releases each one in
     * the SDK, and onCoreSugAdResult uses the first as a default place id.
     */
    public static final Set<String> placeIds = new LinkedHashSet();

    /**
     * Posted 250 ms after each updateRequests to send whatever requests are still in None;
     * clearAllRequests cancels it.
     */
    public static final Runnable pendingRunnable = SugAdManager::requestPendingAds;

    /**
     * Core ad timeout in milliseconds; loadCoreSugAd overwrites it only with a positive value from
     * the platform, so the last positive value, or 500 if there was none, stays in force.
     */
    public static int timeoutMs = 500;

    /**
     * Tells the core its sug ad load timed out, passing timeoutMs as read when it runs;
     * onCoreSugAdResult cancels it when a result arrives first.
     */
    public static final Runnable timeoutRunnable = () -> {
        IptCoreManager.getPlatformEnv().coreSugAdTimeout(timeoutMs, AppAdTrigger.Sug);
    };

    /**
     * Key when the suggestions came from typing, ShowPanel when the panel opened on an empty
     * field; set by updateTriggerType and passed to the stats reports.
     */
    public static WmSugTriggerType triggerType = WmSugTriggerType.None;

    public final WmSugTriggerType getTriggerType() {
        return triggerType;
    }

    /**
     * Drops every request and waiting task and cancels the queued send; the reason code is only
     * logged. placeIds and triggerType are kept here and cleared by reset.
     */
    public final void clearAllRequests(int reason) {
        Logger5.log(TAG, "clearAllRequest " + reason);
        ThreadPool2.getHandler().removeCallbacks(pendingRunnable);
        requests.clear();
        pendingTasks.clear();
    }

    /**
     * Sends each request still in None, marking it Loading first so a later pass skips it. For
     * example, two pending Csj requests and one pending Wm request give one doRequestAd call and
     * one loadCoreSugAd call.
     */
    public static final void requestPendingAds() {
        int coreSize = 0;
        for (SugAdRequestState item : requests) {
            if (item.getReqState() == WmSugAdReqState.None) {
                Logger5.log(TAG, "WillRequest " + item.getFrom() + ": " + item.getQuery());
                item.setReqState(WmSugAdReqState.Loading);
                switch (item.getFrom()) {
                    case Wm:
                        INSTANCE.doRequestAd(item);
                        break;

                    case Csj:
                        SugStatsReporter.INSTANCE.reportWmLoad(item.getPosition(), item.getQuery(), INSTANCE.getTriggerType(), SugFrom.Csj,
                                null);
                        coreSize++;
                        break;
                    default:
                        break;
                }
            }
        }

        // The core loads all sug ads in one call, so it is started once however many Csj requests
        // were pending; onCoreSugAdResult matches its results back by app name.
        if (coreSize > 0) {
            INSTANCE.loadCoreSugAd();
        }
    }

    /**
     * Starts an SDK query for one Wm request. The trigger type is captured now and held by the
     * callback, so a later updateTriggerType does not change what this request's stats report.
     */
    public final void doRequestAd(SugAdRequestState item) {
        Logger5.log(TAG, "doRequestAd, " + item.getPlaceId() + "&" + item.getQuery());
        WmSugTriggerType type = triggerType;
        SugStatsReporter.INSTANCE.reportWmLoad(item.getPosition(), item.getQuery(), type, SugFrom.Wm,
                null);
        IptCoreManager.getPlatformEnv().sendWmSugAdAction(item.getPosition(), 101);

        // The SDK is initialised on demand if it is not ready yet, before the query is made.
        WmAdService sm = ModuleManager.get(WmAdService.class);
        if (!sm.isSdkReady()) {
            sm.init();
        }
        ImeService imeserv = ImeGlobal.imeService;
        // The suggestion query goes to the SDK under the input_sug key, and the answer arrives in
        // AdRequestCallback.
        Map params = MapsKt.mapOf(PairBuilder.of("input_sug", item.getQuery()));
        sm.queryAvailableFeedAd(imeserv, item.getPlaceId(), new AdRequestCallback(item, type), params, 2000);
    }

    /**
     * Full teardown: clears requests and tasks with reason 2, releases every place id in the SDK
     * when it is ready, then forgets the place ids and the trigger type.
     */
    public final void reset() {
        clearAllRequests(2);
        WmAdService sm = ModuleManager.get(WmAdService.class);
        if (sm.isSdkReady()) {
            for (String placeId : placeIds) {
                sm.release(placeId);
            }
        }
        placeIds.clear();
        triggerType = WmSugTriggerType.None;
    }

    /**
     * Rebuilds the request list from the core's current sug candidates. Csj entries are always
     * discarded and recreated, one per candidate flagged isFromCsj, while a Wm candidate reuses a
     * Wm entry that has the same place id and query. Every candidate's place id is recorded and a
     * display is reported.
     */
    public final void updateRequests(List<WmSugAdRequest> list) {
        Iterator it = requests.iterator();
        while (it.hasNext()) {
            if (((SugAdRequestState) it.next()).getFrom() == SugFrom.Csj) {
                it.remove();
            }
        }
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            WmSugAdRequest state = (WmSugAdRequest) it2.next();
            String placeId = state.getSugInfo().placeId;
            // A missing place id is stored as an empty string, so such candidates still match each
            // other by equals.
            if (placeId == null) {
                placeId = "";
            }
            boolean z = state.getSugInfo().isFromWm;
            boolean z2 = state.getSugInfo().isFromCsj;
            if (z) {
                SugAdRequestState item = null;
                try {
                    Iterator it3 = requests.iterator();
                    while (it3.hasNext()) {
                        SugAdRequestState it4 = (SugAdRequestState) it3.next();
                        if (Objects.equals(it4.getPlaceId(), placeId) && Objects.equals(it4.getQuery(), state.getQuery()) && it4.getFrom() == SugFrom.Wm) {
                            item = it4;
                            break;
                        }
                    }
                } catch (Exception e) {
                }
                // With no match the state is null, which falls through to the last branch and adds
                // a new Wm request.
                WmSugAdReqState reqState = item == null ? null : item.getReqState();
                // Requests that are pending or loading are left alone
                if (reqState == WmSugAdReqState.Success) {
                    // An ad already loaded for this slot is marked Win without a price comparison
                    // and the sug bar is refreshed; no new query is sent.
                    item.setCompete(Compete.Win);
                    INSTANCE.refreshUiIfShown(item, SugFrom.Wm, null);
                } else if (reqState == WmSugAdReqState.Error) {
                    // Failed request is reset so that it is sent again
                    item.setAdInfo(state.getSugInfo());
                    // Position and ad info are taken from the current candidate because its index
                    // in the list may differ from the one used by the failed attempt.
                    item.setPosition(state.getIndex());
                    item.setReqState(WmSugAdReqState.None);
                } else if (reqState != WmSugAdReqState.None && reqState != WmSugAdReqState.Loading) {
                    // Reached when no matching Wm request exists, that is with a null state.
                    requests.add(new SugAdRequestState(SugFrom.Wm, state.getIndex(), placeId, state.getQuery(),
                            state.getSugInfo()));
                }
            }
            // A candidate flagged for both sources yields one Wm and one Csj request for the same
            // slot, which comparePrice later weighs against each other.
            if (z2) {
                requests.add(new SugAdRequestState(SugFrom.Csj, state.getIndex(), placeId, state.getQuery(),
                        state.getSugInfo()));
            }
            placeIds.add(placeId);
            SugStatsReporter.INSTANCE.reportWmDisplay(state.getIndex(), state.getQuery(), state.getSugInfo(), null, INSTANCE.getTriggerType(),
                    null);
        }
        // Requests are sent from requestPendingAds after 250 ms rather than here; a
        // clearAllRequests call within that window cancels the send.
        ThreadPool2.getHandler().postDelayed(pendingRunnable, 250L);
    }

    /**
     * Asks the core to load its sug ads and re-arms the timeout, removing any earlier one so only
     * the latest load is timed. If the platform returns 0, timeoutMs stays at 500 or its previous
     * positive value. If it returns 800, timeoutMs becomes 800 for this load and for later ones.
     */
    public final void loadCoreSugAd() {
        Logger5.log(TAG, "loadCoreSugAd");
        IptCoreManager.getPlatformEnv().loadCoreSugAd(AppAdTrigger.Sug);
        Handler g = ThreadPool2.getHandler();
        g.removeCallbacks(timeoutRunnable);
        int timeout = IptCoreManager.getPlatformEnv().getSugAdTimeoutMs();
        if (timeout > 0) {
            timeoutMs = timeout;
        }
        Logger5.log(TAG, "loadCoreSugAd timeout: " + timeout + ", real:" + timeoutMs);
        g.postDelayed(timeoutRunnable, (long) timeoutMs);
    }

    /**
     * Decides the trigger type from the single character before the cursor: any text means Key, no
     * text means ShowPanel.
     */
    public final void updateTriggerType() {
        CharSequence title = null;
        ImeService imeService = ImeGlobal.imeService;
        if (imeService != null) {
            // The text just before the cursor in the field being edited (none: the panel opened
            // on an empty field).
            android.view.inputmethod.InputConnection connection = imeService.getCurrentInputConnection();
            if (connection != null) {
                title = connection.getTextBeforeCursor(1, 0);
            }
        }
        if (title != null && title.length() != 0) {
            triggerType = WmSugTriggerType.Key;
            return;
        }
        // If the service's own connection gives no text, the input provider's connection is tried
        // through InputMonitor before settling on ShowPanel.
        InputConnection inputConnection = ModuleManager.get(ImeInputProvider.class).getInputConnection();
        if (inputConnection != null) {
            CharSequence before = InputMonitor.getInstance().getTextBeforeCursor(inputConnection, 1, 0);
            if (before != null && before.length() != 0) {
                triggerType = WmSugTriggerType.Key;
                return;
            }
        }
        triggerType = WmSugTriggerType.ShowPanel;
    }

    /**
     * Called once a request has reached Success. It wakes the tasks waiting on this place and
     * query and reports the display with the given query: the ad title for Wm, the suggestion
     * query for Csj. Then it refreshes the sug bar.
     */
    public final void showAd(SugAdRequestState item, String query, WmSugTriggerType triggerType, SugFrom from, String uniqueId) {
        notifyTaskListeners(item);
        SugStatsReporter.INSTANCE.reportWmDisplayFrom(item.getPosition(), item.getQuery(), item.getAdInfo(), query, triggerType, from, null);
        refreshUiIfShown(item, from, uniqueId);
    }

    /**
     * Refreshes the sug bar only if a request with the same source, query and place id is still
     * tracked, so results for requests cleared in the meantime are dropped. The bar is reached
     * through the service, view manager and current session, each of which may be null; the
     * success log is written only when markAdLoaded returns true.
     */
    public final void refreshUiIfShown(SugAdRequestState item, SugFrom from, String uniqueId) {
        boolean found = false;
        List<SugAdRequestState> shownList = new ArrayList<SugAdRequestState>();
        // A copy is scanned so the loop does not iterate the shared list directly.
        shownList.addAll(requests);
        for (SugAdRequestState i : shownList) {
            if (item.getFrom() == i.getFrom() && Objects.equals(item.getQuery(), i.getQuery()) && Objects.equals(item.getPlaceId(), i.getPlaceId())) {
                found = true;
                break;
            }
        }
        if (!found) {
            Logger5.log(TAG, "ad not shown, " + item.getPlaceId() + "&" + item.getQuery() + ", reqs: " + requests);
            return;
        }
        ImeService imeService = ImeGlobal.imeService;
        Boolean success = null;
        if (imeService != null) {
            ImeViewManager viewManager = imeService.viewManager;
            if (viewManager != null) {
                AnchorProvider currentSession = viewManager.getCurrentSession();
                if (currentSession != null) {
                    SugBarView f = currentSession.getSugBar();
                    if (f != null) {
                        success = f.markAdLoaded(item.getPlaceId(), item.getQuery());
                    }
                }
            }
        }
        if (Boolean.TRUE.equals(success)) {
            Logger5.log(TAG, "wmsugShowSugAdOk refreshUiWhenTaskLoaded: " + item.getQuery() + ", from:" + from + ", " + uniqueId);
        }
    }

    /**
     * Calls every waiting task whose name is the request's place id and whose description is its
     * query, iterating a copy so handlers can change pendingTasks. The callback also calls it on
     * failure, so waiting tasks learn that the request ended either way.
     */
    public final void notifyTaskListeners(SugAdRequestState item) {
        List<NamedItem6> tasks = new ArrayList<NamedItem6>();
        tasks.addAll(pendingTasks);
        for (NamedItem6 it : tasks) {
            if (Objects.equals(it.getDescription(), item.getQuery()) && Objects.equals(it.getName(), item.getPlaceId())) {
                it.handle(item);
            }
        }
    }

    /**
     * Reports that the ad for a suggestion slot is being shown; sugId is compared with the
     * request's place id. A unique id comes only from a Wm response that holds the SDK's native
     * holder, and a Csj show is also passed to the core with its result index and the on-screen
     * rect.
     */
    public final void showAdInPlace(String sugId, String query, Rect rect) {
        SugAdRequestState findRequest = findRequest(sugId, query);
        if (findRequest != null) {
            Object response = findRequest.getResponse();
            String uniqueId = null;
            if (findRequest.getFrom() == SugFrom.Wm && (response instanceof AdNativeHolder)) {
                uniqueId = ((AdNativeHolder) response).getNativeResponse().getUniqueId();
            }
            INSTANCE.reportShowSuccess(findRequest, findRequest.getFrom(), uniqueId);
            if (findRequest.getFrom() == SugFrom.Csj) {
                IptCoreManager.getPlatformEnv().coreSugAdShow(findRequest.getRetryCount(), rect, AppAdTrigger.Sug);
            }
        }
    }

    /**
     * A Wm show counts only with a non-empty unique id. In that case action 100 goes to the core
     * and the show is reported to stats and to the SDK, with an SDK error logged rather than
     * thrown. A Csj show is always reported to stats.
     */
    public final void reportShowSuccess(SugAdRequestState item, SugFrom from, String uniqueId) {
        boolean z = false;
        String placeId = item.getAdInfo().placeId;
        boolean isAct = item.getAdInfo().isAct;
        boolean allowChannel = item.getAdInfo().allowChannel;
        if (from == SugFrom.Wm) {
            if (!TextUtils.isEmpty(uniqueId)) {
                z = true;
            }
            if (z) {
                IptCoreManager.getPlatformEnv().sendWmSugAdAction(item.getPosition(), 100);
                SugStatsReporter.INSTANCE.reportWmShowAdDataOk(item.getPosition(), item.getQuery(), placeId, isAct,
                        allowChannel, item.getQuery(), triggerType, from, null);
                try {
                    ModuleManager.get(WmAdService.class).reportAdEvent(item.getPlaceId(), uniqueId == null ? "" : uniqueId);
                    Logger5.log(TAG, "showSugAdOk wm : uniqueId");
                } catch (Exception e) {
                    Logger5.log(TAG, "showSugAdOk err : " + e);
                }
            }
        } else if (from == SugFrom.Csj) {
            SugStatsReporter.INSTANCE.reportWmShowAdDataOk(item.getPosition(), item.getQuery(), placeId, isAct,
                    allowChannel, item.getQuery(), triggerType, from, null);
        }
        Logger5.log(TAG, "showSugAdOk: " + from + ", " + uniqueId + ", " + item.getPlaceId() + "&" + item.getQuery());
    }

    /**
     * Handles the core's sug ad batch, cancelling the timeout first, even for a null result. An
     * item matches a Csj request whose query equals the item's app name. A matched request keeps
     * the item's index, becomes Success, is price-compared and shown. An unmatched item is only
     * reported as arrived, with its index as position and its app name as query.
     */
    public final void onCoreSugAdResult(SugAdState se) {
        ThreadPool2.getHandler().removeCallbacks(timeoutRunnable);
        if (se == null) {
            Logger5.log(TAG, "coreSugAdResult is empty");
            return;
        }
        int count = se.getCount();
        // Default place id for unmatched items: the first recorded place id, or empty. After a
        // match it becomes that request's place id and carries over to later unmatched items in
        // the batch.
        String placeId = CollectionsKt.firstOrNull(placeIds);
        if (placeId == null) {
            placeId = "";
        }
        for (int i = 0; i < count; i++) {
            IptCoreSugAdInfo it = se.getItem(i);
            Logger5.log(TAG, "coreSugAdResult " + i + ": " + it);
            SugAdRequestState request = null;
            for (SugAdRequestState item : requests) {
                if (Objects.equals(item.getQuery(), it.getAppName()) && item.getFrom() == SugFrom.Csj) {
                    request = item;
                    break;
                }
            }
            int position = request == null ? i : request.getPosition();
            String query = request == null ? null : request.getQuery();
            if (query == null) {
                query = it.getAppName();
            }
            IptCoreCandInfo.WmSugAdInfo adInfo = (request == null ? null : request.getAdInfo());
            Boolean requestAllowAct = adInfo == null ? null : adInfo.allowAct;
            // The request's allow flags take precedence; the core item's own flags are used only
            // when there is no request or the request's value is null.
            boolean allowAct = requestAllowAct == null ? it.isAllowAct() : requestAllowAct;
            Boolean requestAllowChannel = adInfo == null ? null : adInfo.allowChannel;
            boolean allowChannel2 = requestAllowChannel == null ? it.isAllowChannel() : requestAllowChannel;
            if (request != null) {
                // The index within this batch is kept as the retry count, which later identifies
                // this ad to the core in coreSugAdShow, coreSugAdWin and coreSugAdFail.
                request.setRetryCount(i);
                request.setResponse(it);
                request.setReqState(WmSugAdReqState.Success);
                comparePrice(request);
                showAd(request, request.getQuery(), triggerType, SugFrom.Csj, null);
                placeId = request.getPlaceId();
            } else {
                SugStatsReporter.INSTANCE.reportWmAdDataArrive(position, query, placeId, allowAct, allowChannel2, query, triggerType, SugFrom.Csj, null);
            }
            // Fetch success is reported for every item, matched or not.
            SugStatsReporter.INSTANCE.reportWmFetchAdOk(position, query, placeId, allowAct, allowChannel2, query, triggerType, SugFrom.Csj, null);
        }
    }

    /**
     * Settles the contest between the two sources for one slot and does nothing until the current
     * request has a response. The rival is the first request with the same query and place id but
     * a different source. Current loses only if the rival's price2 is strictly higher: 30 against
     * 50 gives current Fail and rival Win, while 50 against 50 or no rival gives current Win. For
     * a Csj current, the core is told the outcome, with the rival's price on a loss.
     */
    public final void comparePrice(SugAdRequestState current) {
        if (current.getResponse() == null) {
            return;
        }
        SugFrom myFrom = current.getFrom();
        // Same sug slot served by the other ad source
        SugAdRequestState other = null;
        for (SugAdRequestState it3 : requests) {
            if (Objects.equals(it3.getQuery(), current.getQuery()) && Objects.equals(it3.getPlaceId(), current.getPlaceId()) && it3.getFrom() != myFrom) {
                other = it3;
                break;
            }
        }
        if (other != null && other.getPrice2() > current.getPrice2()) {
            current.setCompete(Compete.Fail);
            other.setCompete(Compete.Win);
            if (current.getFrom() == SugFrom.Csj) {
                IptCoreManager.getPlatformEnv().coreSugAdFail(current.getRetryCount(), 1, other.getPrice2(), AppAdTrigger.Sug);
            }
        } else {
            current.setCompete(Compete.Win);
            if (other != null) {
                other.setCompete(Compete.Fail);
            }
            if (current.getFrom() == SugFrom.Csj) {
                IptCoreManager.getPlatformEnv().coreSugAdWin(current.getRetryCount(), AppAdTrigger.Sug);
            }
        }
        Logger5.log(TAG, "compare price, " + current.getFrom() + ':' + current.getPrice2() + " vs other:" + (other != null ? Integer.valueOf(other.getPrice2()) : null));
    }

    /**
     * Picks the request for a shown slot among those whose place id is sugId and whose query
     * matches: one marked Win is preferred, otherwise the first in list order, or null if none
     * match.
     */
    public final SugAdRequestState findRequest(String sugId, String query) {
        List<SugAdRequestState> ads = new ArrayList();
        ads.addAll(requests);
        List<SugAdRequestState> shown = new ArrayList();
        for (SugAdRequestState it : ads) {
            if (Objects.equals(it.getPlaceId(), sugId) && Objects.equals(it.getQuery(), query)) {
                shown.add(it);
            }
        }
        SugAdRequestState result;
        if (shown.size() > 1) {
            result = null;
            for (SugAdRequestState it : shown) {
                if (it.getCompete() == Compete.Win) {
                    result = it;
                    break;
                }
            }
            if (result == null) {
                result = CollectionsKt.firstOrNull(shown);
            }
        } else {
            result = CollectionsKt.firstOrNull(shown);
        }
        return result;
    }

    /**
     * SDK callback bound to one Wm request and to the trigger type captured when that request was
     * sent.
     */
    public static final class AdRequestCallback extends ElectedAdListener {
        private final SugAdRequestState request;
        private final WmSugTriggerType triggerType;

        public AdRequestCallback(SugAdRequestState request, WmSugTriggerType triggerType) {
            super();
            this.request = request;
            this.triggerType = triggerType;
        }

        /**
         * A null holder or ad model is handled as a failure. Fetch success is reported before the
         * package check, and only an ad that passes that check reaches Success, price comparison
         * and display.
         */
        @Override
        public void onNativeResponse(AdNativeHolder holder) {
            FeedAdModel feedInfo = null;
            if (holder != null) {
                feedInfo = holder.toAdInfo();
            }
            if (feedInfo == null) {
                onNativeFail(-1, "AdModel is null");
                return;
            }
            SugStatsReporter.INSTANCE.reportWmFetchAdOk(this.request.getPosition(), this.request.getQuery(), this.request.getAdInfo().placeId, this.request.getAdInfo().allowAct, this.request.getAdInfo().allowChannel, feedInfo.getTitle(), this.triggerType, SugFrom.Wm, null);
            Logger5.log(SugAdManager.TAG, "onNativeResponse, " + this.request.getPlaceId() + "&" + this.request.getQuery() + "->" + feedInfo.getAppPackage() + "&" + feedInfo.getCpm() + "&" + feedInfo.getTitle());
            // An ad whose app package differs from the candidate's expected package is rejected
            // through the failure path and reported as a mismatch.
            if (!Objects.equals(feedInfo.getAppPackage(), this.request.getAdInfo().appPackage)) {
                onNativeFail(-1, "Ad not match, query: " + this.request.getQuery() + ", result: " + feedInfo.getTitle() + ", " + feedInfo.getAppPackage());
                SugStatsReporter.INSTANCE.reportAdQueryNotCompare(this.request.getQuery(), feedInfo.getAppPackage(), this.request.getPlaceId(), null, null);
                return;
            }
            this.request.setResponse(holder);
            this.request.setReqState(WmSugAdReqState.Success);
            SugAdManager.INSTANCE.comparePrice(this.request);
            SugAdManager.INSTANCE.showAd(this.request, feedInfo.getTitle(), this.triggerType, SugFrom.Wm, feedInfo.getUniqueId());
        }

        /**
         * Marks the request Error only if no response was stored, so an ad that already succeeded
         * keeps Success. An Error request is reset and sent again on the next updateRequests.
         */
        @Override
        public void onNativeFail(int code, String message) {
            if (this.request.getResponse() == null) {
                this.request.setReqState(WmSugAdReqState.Error);
            }
            SugAdManager.INSTANCE.notifyTaskListeners(this.request);
            Logger5.log(SugAdManager.TAG, "onNativeFail: " + this.request.getPlaceId() + "&" + this.request.getQuery() + " -> " + code + ", " + message);
        }

        /**
         * Handled like onNativeFail: the request becomes Error unless it already holds a response,
         * and waiting tasks are notified.
         */
        @Override
        public void onVideoDownloadFailed() {
            if (this.request.getResponse() == null) {
                this.request.setReqState(WmSugAdReqState.Error);
            }
            SugAdManager.INSTANCE.notifyTaskListeners(this.request);
            Logger5.log(SugAdManager.TAG, "onVideoDownloadFailed, " + this.request.getPlaceId() + "&" + this.request.getQuery());
        }
    }
}
