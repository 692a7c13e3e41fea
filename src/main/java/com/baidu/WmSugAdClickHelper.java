/*
 * Drives the click flow for a suggestion ad, using static state shared by every caller.
 * beforeSugAdClick records the click in sugAdClick, reports it and always runs the caller's
 * callback. afterSugAdClick later uses that record to find the cached ad request by place id and
 * word, and if the request succeeded it opens the ad according to its source. Csj ads go through
 * the core's ad action, openSugUrl and openCoreSugAd/openAppMarket, while Wm ads open an
 * openwmappad url and keep the holder in wmAd. It then reports success or failure and resets
 * speech input. reset and dismissAdDialog clear the click record and the popup that adDialog
 * refers to.
 */
package com.baidu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Point;
import android.net.Uri;
import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.ime.cloudinput.CloudOutputService;
import com.baidu.input.ime.cloudinput.manage.SugFrom;
import com.baidu.input.ime.cloudinput.manage.WmSugAdReqState;
import com.baidu.input.ime.cloudinput.manage.WmSugTriggerType;
import com.baidu.input.support.state.AppAdTrigger;
import com.baidu.iptcore.info.IptCoreCandInfo;
import com.baidu.iptcore.info.IptCoreDutyInfo;
import com.baidu.iptcore.info.IptCoreSugAdAction;
import com.baidu.iptcore.info.IptCoreSugAdInfo;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.List;

public final class WmSugAdClickHelper {
    public static final WmSugAdClickHelper INSTANCE;

    /**
     * A weak reference, so holding it does not keep the popup alive. isAdShowing and
     * dismissAdDialog read it, and dismissAdDialog sets it to null.
     */
    public static WeakReference<CloudPopup> adDialog;

    /**
     * Written by the Wm branch of afterSugAdClick just before the ad page is opened, and also
     * reachable through setWmAd and getWmAd.
     */
    public static AdNativeHolder wmAd;

    /**
     * Written by beforeSugAdClick, read by afterSugAdClick and cleared only by reset, so
     * afterSugAdClick returns false until a click has been recorded.
     */
    public static SugAdClickState sugAdClick;

    // Join point for the intercepted setComposingText call
    public static JoinPoint.StaticPart joinPoint = null;

    static {
        AppMethodBeat.i(151055);
        // Must run before anything else in the class is used, because openSugUrl builds each
        // invocation from the joinPoint this sets.
        initJoinPoints();
        INSTANCE = new WmSugAdClickHelper();
        AppMethodBeat.o(151055);
    }

    public static void initJoinPoints() {
        AppMethodBeat.i(151058);
        // The factory is tied to the source name and to this class, so the join point it describes
        // belongs to this helper.
        JoinPointFactory reflectFactory = new JoinPointFactory("WmSugAdClickHelper.kt", WmSugAdClickHelper.class);
        // Describes the InputConnection.setComposingText(CharSequence, int) call that openSugUrl
        // makes through JoinPointFactory.newInvoker.
        joinPoint = reflectFactory.createMethodId("method-call", reflectFactory.parseMethod("401", "setComposingText", "android.view.inputmethod.InputConnection", "java.lang.CharSequence:int", "arg0:arg1", "", "boolean"), 277);
        AppMethodBeat.o(151058);
    }

    public final void setWmAd(AdNativeHolder adNativeHolder) {
        wmAd = adNativeHolder;
    }

    public final AdNativeHolder getWmAd() {
        return wmAd;
    }

    public final boolean isAdShowing() {
        AppMethodBeat.i(151049);
        WeakReference<CloudPopup> weakReference = adDialog;
        // Returns false when no reference was stored, when the popup has been collected, or when
        // it is no longer showing.
        boolean showing = false;
        if (weakReference != null) {
            CloudPopup dialog = weakReference.get();
            if (dialog != null) {
                showing = dialog.isShowing();
            }
        }
        AppMethodBeat.o(151049);
        return showing;
    }

    public final void reset() {
        AppMethodBeat.i(151048);
        // The popup is dismissed before the click record is dropped; after this, afterSugAdClick
        // does nothing until beforeSugAdClick runs again.
        dismissAdDialog();
        sugAdClick = null;
        AppMethodBeat.o(151048);
    }

    public final void beforeSugAdClick(int clickPosition, CloudOutputService cloudData, SugClickExtraInfo clickExtraInfo, Function0<Unit> callback) {
        AppMethodBeat.i(151041);
        Preconditions4.checkParameterIsNotNull(cloudData, "cloudData");
        Preconditions4.checkParameterIsNotNull(clickExtraInfo, "clickExtraInfo");
        Preconditions4.checkParameterIsNotNull(callback, "callback");
        IptCoreCandInfo.WmSugAdInfo sugAdStyle = (IptCoreCandInfo.WmSugAdInfo) cloudData.getSugAdStyle();
        // When there is no ad style, no click state is recorded and nothing is reported, so the
        // later afterSugAdClick returns false.
        if (sugAdStyle == null) {
            Logger5.log("wmsug", "beforeSugAdClick, sugAdInfo is null");
            callback.invoke();
            AppMethodBeat.o(151041);
            return;
        }
        String placeId = sugAdStyle.placeId;
        // The place id and word default to non-null values, so the request lookup key and the
        // stored state never hold null.
        if (placeId == null) {
            placeId = "PLACE_ID_PLACEHOLDER";
        }
        String word = cloudData.word;
        if (word == null) {
            word = "";
        }
        // The source recorded here comes from the style's isFromCsj flag; afterSugAdClick uses it
        // for the failure report when no request is found.
        SugAdClickState sugAdClickState = new SugAdClickState(clickPosition, placeId, word, sugAdStyle.isFromCsj ? SugFrom.Csj : SugFrom.Wm, clickExtraInfo);
        sugAdClick = sugAdClickState;
        SugAdRequestState findRequest = SugAdManager.INSTANCE.findRequest(placeId, word);
        Logger5.log("wmsug", Preconditions4.stringPlus("beforeSugAdClick, state: ", findRequest));
        WmSugAdReqState reqState = findRequest == null ? null : findRequest.getReqState();
        // A null request gives a null state, so it falls through to the later report. In this
        // branch the request is non-null, which makes getTitle2 safe here; pending requests are
        // cleared first.
        if (reqState == WmSugAdReqState.None || reqState == WmSugAdReqState.Loading) {
            SugAdManager.INSTANCE.clearAllRequests(3);
            SugStatsReporter.reportWmAdClick$default(SugStatsReporter.INSTANCE, clickPosition, word, sugAdStyle, findRequest.getTitle2(), SugAdManager.INSTANCE.getTriggerType(), null, 32, null);
            callback.invoke();
            AppMethodBeat.o(151041);
            return;
        }
        SugStatsReporter.reportWmAdClick$default(SugStatsReporter.INSTANCE, clickPosition, word, sugAdStyle, findRequest == null ? null : findRequest.getTitle2(), SugAdManager.INSTANCE.getTriggerType(), null, 32, null);
        // The callback runs exactly once on each path through this method.
        callback.invoke();
        AppMethodBeat.o(151041);
    }

    public final boolean afterSugAdClick(IptCoreDutyInfo dutyInfo) {
        boolean success;
        SugStatsReporter sugStatsReporter;
        AppMethodBeat.i(151042);
        // Returns false with no reporting and no speech reset when no click was recorded or when
        // the core supplied no duty info.
        if (sugAdClick == null || dutyInfo == null) {
            AppMethodBeat.o(151042);
            return false;
        }
        SugAdClickState sugAdClickState = sugAdClick;
        Preconditions4.checkNotNull(sugAdClickState);
        int clickPos = sugAdClickState.getClickPosition();
        SugAdClickState sugAdClickState2 = sugAdClick;
        Preconditions4.checkNotNull(sugAdClickState2);
        String placeId = sugAdClickState2.getPlaceId();
        SugAdClickState sugAdClickState3 = sugAdClick;
        Preconditions4.checkNotNull(sugAdClickState3);
        String word = sugAdClickState3.getWord();
        SugAdClickState sugAdClickState4 = sugAdClick;
        Preconditions4.checkNotNull(sugAdClickState4);
        SugClickExtraInfo sugClickExtraInfo = sugAdClickState4.getExtraInfo();
        // The global click coordinates are truncated to ints; the same point is passed twice to
        // coreSugAdClick.
        Point point = new Point((int) sugClickExtraInfo.getGlobalClickPoint().x, (int) sugClickExtraInfo.getGlobalClickPoint().y);
        SugAdRequestState findRequest = SugAdManager.INSTANCE.findRequest(placeId, word);
        // Only a request whose state is Success opens an ad; any other state, including a missing
        // request, goes to the failure branch.
        if ((findRequest == null ? null : findRequest.getReqState()) == WmSugAdReqState.Success) {
            SugFrom from = findRequest.getFrom();
            switch (from) {
                case Csj: {
                    IptCoreSugAdAction adAction = IptCoreManager.getPlatformEnv().coreSugAdClick(findRequest.getRetryCount(), AppAdTrigger.Sug, sugClickExtraInfo.getBounds(), point, point);
                    Logger5.log("wmsug", "afterSugAdClick, csj:" + word + ", " + adAction);
                    CharSequence url = adAction.getUrl();
                    // An empty action url returns false right away, which also skips the action
                    // message, the stats event and the speech reset at the end of the method.
                    if (url == null || url.length() == 0) {
                        AppMethodBeat.o(151042);
                        return false;
                    }
                    String url2 = adAction.getUrl();
                    Preconditions4.checkExpressionValueIsNotNull(url2, "adAction.url");
                    // Handled in-app: type 1 reports an app open and a deep-link success, types 2
                    // and 3 report a fallback-url open, and other types report nothing.
                    if (openSugUrl(url2)) {
                        Logger5.log("wmsug", "afterSugAdClick, csj islocalurl :" + word + ", " + adAction);
                        int type = adAction.getType();
                        if (type != 1) {
                            if (type == 2 || type == 3) {
                                IptCoreManager.getPlatformEnv().coreSugAdOpenFallbackUrl(findRequest.getRetryCount(), AppAdTrigger.Sug);
                            }
                        } else {
                            IptCoreManager.getPlatformEnv().coreSugAdOpenUrlApp(findRequest.getRetryCount(), AppAdTrigger.Sug);
                            IptCoreManager.getPlatformEnv().coreSugAdDplSuccess(findRequest.getRetryCount(), AppAdTrigger.Sug);
                        }
                        break;
                    }
                    Preconditions4.checkExpressionValueIsNotNull(adAction, "adAction");
                    String appPackage = findRequest.getAdInfo().appPackage;
                    Preconditions4.checkExpressionValueIsNotNull(appPackage, "task.adInfo.appPackage");
                    AppAdTrigger appAdTrigger = AppAdTrigger.Sug;
                    int retryCount = findRequest.getRetryCount();
                    Object response = findRequest.getResponse();
                    // Otherwise the ad's own package drives openCoreSugAd, and the retry count is
                    // passed in its action parameter. The cached response is used only if it is an
                    // IptCoreSugAdInfo.
                    openCoreSugAd(adAction, appPackage, appAdTrigger, retryCount, response instanceof IptCoreSugAdInfo ? (IptCoreSugAdInfo) response : null);
                    break;
                }
                case Wm: {
                    Object response = findRequest.getResponse();
                    // A response of any other type leaves adNativeHolder and adInfo null, so the
                    // unique id falls back to "".
                    AdNativeHolder adNativeHolder = response instanceof AdNativeHolder ? (AdNativeHolder) response : null;
                    FeedAdModel adInfo = adNativeHolder == null ? null : adNativeHolder.toAdInfo();
                    Logger5.log("wmsug", "afterSugAdClick, wm:" + word + ", " + adInfo);
                    String uniqueId = adInfo == null ? null : adInfo.getUniqueId();
                    if (uniqueId == null) {
                        uniqueId = "";
                    }
                    // Both values are URL-encoded to keep them safe as query parameters; for
                    // example a unique id of "a b" becomes "a+b".
                    String encUniqueId = URLEncoder.encode(uniqueId);
                    String encPlaceId = URLEncoder.encode(placeId);
                    wmAd = adNativeHolder;
                    UrlOpener.openUrl$default("openwmappad?uniqueId=" + encUniqueId + "&placeId=" + encPlaceId + "&trigger=" + AppAdTrigger.Sug.pos, 0, null, false, false, 30, null);
                    // The soft keyboard is hidden once the ad page has been requested.
                    ImeGlobal.imeService.hideSoft(true);
                    break;
                }
                default:
                    break;
            }
            boolean allowChannel = findRequest.getAdInfo().allowChannel;
            boolean isAct = findRequest.getAdInfo().isAct;
            // Reaching this point counts as success for any source that does not return early,
            // including the default branch, which opens nothing.
            IptCoreManager.getPlatformEnv().sendWmSugAdAction(0, 0);
            sugStatsReporter = SugStatsReporter.INSTANCE;
            String title2 = findRequest.getTitle2();
            WmSugTriggerType triggerType = SugAdManager.INSTANCE.getTriggerType();
            SugFrom from2 = findRequest.getFrom();
            success = true;
            SugStatsReporter.reportWmEvent$default(sugStatsReporter, clickPos, word, placeId, isAct, allowChannel, title2, triggerType, "BISEventWmSugJumpSuccessFit", from2, null, 512, null);
        } else {
            // The failure report takes its source from the recorded click, because the request may
            // be null here and its title is then reported as null.
            IptCoreManager.getPlatformEnv().sendWmSugAdAction(0, 4);
            SugAdClickState sugAdClickState5 = sugAdClick;
            Preconditions4.checkNotNull(sugAdClickState5);
            SugFrom clickFrom = sugAdClickState5.getFrom();
            SugStatsReporter.reportWmEvent$default(SugStatsReporter.INSTANCE, clickPos, word, placeId, false, false, findRequest == null ? null : findRequest.getTitle2(), SugAdManager.INSTANCE.getTriggerType(), "BISEventWmSugJumpFail", clickFrom, null, 512, null);
            success = false;
        }
        ImeService imeService = ImeGlobal.imeService;
        // Speech is stopped and the input controller reset for both outcomes, each only when the
        // service and its controller exist; sugAdClick itself is kept.
        if (imeService != null && imeService.inputController != null) {
            imeService.inputController.stopSpeech();
        }
        ImeService imeService2 = ImeGlobal.imeService;
        if (imeService2 != null && imeService2.inputController != null) {
            imeService2.inputController.onDeprecatedReset();
        }
        AppMethodBeat.o(151042);
        return success;
    }

    public final boolean openSugUrl(String url) {
        AppMethodBeat.i(151043);
        // Only urls that UrlOpener handles in-app are considered; everything else returns false
        // without touching the input.
        if (UrlOpener.shouldHandleInApp(url)) {
            ImeService imeService = ImeGlobal.imeService;
            if (imeService != null) {
                InputConnection currentInputConnection = imeService.getCurrentInputConnection();
                // The composing text is cleared and the keyboard task closed before the url is
                // checked, so this happens even when the url is then not opened.
                if (currentInputConnection != null) {
                    // Clear the composing text through the intercepted call
                    JoinPoint methodInvocation = JoinPointFactory.newInvoker(joinPoint, this, currentInputConnection, "", Conversions.intObject(0));
                    Conversions.booleanValue(setComposingTextSafe(this, currentInputConnection, "", 0, methodInvocation, InputConnectionAspect.aspectOf(), (ProceedingJoinPoint) methodInvocation, currentInputConnection, "", 0));
                }
            }
            ImeService imeService2 = ImeGlobal.imeService;
            if (imeService2 != null) {
                ImeInputController imeInputController = imeService2.inputController;
                if (imeInputController != null) {
                    imeInputController.closeKeyboardTask();
                }
            }
            Uri parse = Uri.parse(url);
            String path = parse.getPath();
            if (path != null && path.startsWith("open")) {
                // Only scheme-less "open" urls are opened in the app
                CharSequence scheme = parse.getScheme();
                if (scheme == null || scheme.length() == 0) {
                    // The result is whatever UrlOpener reports for the open.
                    boolean opened = UrlOpener.openUrl$default(url, 0, null, false, false, 30, null);
                    AppMethodBeat.o(151043);
                    return opened;
                }
            }
        }
        AppMethodBeat.o(151043);
        return false;
    }

    public final void openCoreSugAd(IptCoreSugAdAction adAction, String appPackage, AppAdTrigger trigger, int action, IptCoreSugAdInfo sugAdInfo) {
        AppMethodBeat.i(151044);
        Preconditions4.checkParameterIsNotNull(adAction, "adAction");
        Preconditions4.checkParameterIsNotNull(appPackage, "appPackage");
        Preconditions4.checkParameterIsNotNull(trigger, "trigger");
        Logger5.log("wmsug", Preconditions4.stringPlus("wmappad openCoreSugAd, actionType:", adAction));
        // Fallback data suppresses every core reporting call below and skips the deep-link
        // resolution check.
        boolean isFallback = sugAdInfo != null && sugAdInfo.isFallbackData();
        int type = adAction.getType();
        if (type == 1) {
            // Open the advertised app through its deep link
            try {
                CharSequence url = adAction.getUrl();
                String deepLink = (url == null || url.length() == 0) ? "" : adAction.getUrl();
                if (!isFallback) {
                    Uri uri = Uri.parse(deepLink);
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(uri);
                    // 65536 is PackageManager.MATCH_DEFAULT_ONLY. If no activity can view the deep
                    // link, a deep-link failure is reported and nothing is opened.
                    List<ResolveInfo> list = ImeGlobal.queryIntentActivities(intent, 65536);
                    if (list == null || list.size() == 0) {
                        IptCoreManager.getPlatformEnv().coreSugAdDplFailed(action, trigger);
                        AppMethodBeat.o(151044);
                        return;
                    }
                }
                if (!isFallback) {
                    IptCoreManager.getPlatformEnv().coreSugAdOpenUrlApp(action, trigger);
                }
                String encPackage = URLEncoder.encode(appPackage);
                String encUrl = URLEncoder.encode(deepLink);
                // The package and the deep link are each URL-encoded into one openpackage command.
                UrlOpener.openUrl(AppConfig3.getApplication(), "openpackage?package=" + encPackage + "&url=" + encUrl);
                if (!isFallback) {
                    IptCoreManager.getPlatformEnv().coreSugAdDplSuccess(action, trigger);
                }
            } catch (Exception e) {
                if (!isFallback) {
                    IptCoreManager.getPlatformEnv().coreSugAdDplFailed(action, trigger);
                }
            }
        } else if (type == 2) {
            openAppMarket(adAction, appPackage, trigger, action, isFallback);
        } else if (type == 3) {
            // For fallback data, type 3 goes straight to the market instead of the download dialog.
            if (isFallback) {
                openAppMarket(adAction, appPackage, trigger, action, true);
                AppMethodBeat.o(151044);
                return;
            }
            // Without ad info, a non-fallback type 3 shows nothing; types other than 1, 2 and 3 do
            // nothing at all.
            if (sugAdInfo != null) {
                AdDownloadDialogHelper.INSTANCE.showDownloadDialog(trigger, action, sugAdInfo, adAction);
            }
        }
        AppMethodBeat.o(151044);
    }

    public final void openAppMarket(IptCoreSugAdAction adAction, String appPackage, AppAdTrigger trigger, int action, boolean isFallback) {
        AppMethodBeat.i(151045);
        // Exceptions are swallowed, and coreSugAdOpenFallbackUrl (market opened) is then not called.
        try {
            CharSequence url = adAction.getUrl();
            // An empty action url falls back to the standard market details url for the package.
            String marketUrl = (url == null || url.length() == 0) ? Preconditions4.stringPlus("market://details?id=", (Object) appPackage) : adAction.getUrl();
            if (isFallback) {
                Preconditions4.checkExpressionValueIsNotNull(marketUrl, "url");
                if (marketUrl.startsWith("appmarket://")) {
                    Preconditions4.checkExpressionValueIsNotNull(marketUrl, "url");
                    marketUrl = marketUrl.replace("appmarket://", "market://");
                }
            }
            // Devices other than those matched by DeviceRomInfo.isXiaomi(), and tablets, always
            // get an openpackage command with the encoded market url.
            if (!DeviceRomInfo.isXiaomi() || AppConfig3.isTablet) {
                UrlOpener.openUrl$default(Preconditions4.stringPlus("openpackage?url=", (Object) URLEncoder.encode(marketUrl)), 0, null, false, false, 30, null);
            } else {
                Preconditions4.checkExpressionValueIsNotNull(marketUrl, "url");
                if (marketUrl.startsWith("mimarket://") || marketUrl.startsWith("market://")) {
                    Preconditions4.checkExpressionValueIsNotNull(marketUrl, "url");
                    UrlOpener.openUrl$default(Preconditions4.stringPlus("opensysbrowser?url=", (Object) URLEncoder.encode(marketUrl.replace("mimarket://", "https://app.mi.com/").replace("market://", "https://app.mi.com/"))), 0, null, false, false, 30, null);
                } else {
                    UrlOpener.openUrl$default(Preconditions4.stringPlus("openpackage?url=", (Object) URLEncoder.encode(marketUrl)), 0, null, false, false, 30, null);
                }
            }
            // The core hears about the market open only for non-fallback data and only when no
            // exception occurred.
            if (!isFallback) {
                IptCoreManager.getPlatformEnv().coreSugAdOpenFallbackUrl(action, trigger);
            }
        } catch (Exception unused) {
        }
        AppMethodBeat.o(151045);
    }

    public final void dismissAdDialog() {
        AppMethodBeat.i(151047);
        // When nothing is showing, the method returns early and the stored reference is left as it
        // is rather than set to null.
        if (!isAdShowing()) {
            AppMethodBeat.o(151047);
            return;
        }
        WeakReference<CloudPopup> weakReference = adDialog;
        if (weakReference != null) {
            CloudPopup dialog = weakReference.get();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        adDialog = null;
        AppMethodBeat.o(151047);
    }

    /**
     * When the aspect reports the system connection active, the call goes through
     * ConnectionWrapperCache's wrapper with the second text and index. Otherwise setComposingTextDirect calls
     * the connection itself. The result comes back as a boxed Boolean.
     */
    public static final Object setComposingTextSafe(WmSugAdClickHelper wmSugAdClickHelper, InputConnection inputConnection, CharSequence charSequence, int i, JoinPoint methodInvocation, InputConnectionAspect inputConnectionAspect, ProceedingJoinPoint proceedingJoinPoint, InputConnection inputConnection2, CharSequence charSequence2, int i2) {
        AppMethodBeat.i(151057);
        // openSugUrl passes the same connection, text and index in both argument groups, so either
        // path sets an empty composing text at position 0.
        if (InputConnectionAspect.isSystemConnectionActive(inputConnectionAspect)) {
            Boolean valueOf = Boolean.valueOf(ConnectionWrapperCache.getSecondaryWrapper(inputConnection2).setComposingText(charSequence2, i2));
            AppMethodBeat.o(151057);
            return valueOf;
        }
        Object result = Conversions.booleanObject(setComposingTextDirect(wmSugAdClickHelper, inputConnection, charSequence, i, proceedingJoinPoint));
        AppMethodBeat.o(151057);
        return result;
    }

    public static final boolean setComposingTextDirect(WmSugAdClickHelper wmSugAdClickHelper, InputConnection inputConnection, CharSequence charSequence, int i, JoinPoint methodInvocation) {
        AppMethodBeat.i(151056);
        boolean composingText = inputConnection.setComposingText(charSequence, i);
        AppMethodBeat.o(151056);
        return composingText;
    }
}
