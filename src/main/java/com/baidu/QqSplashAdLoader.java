/*
 * Wraps a SplashAD so it can be shown in a container the caller supplies. showInContainer
 * registers the listener, clears and shows the container, has the SDK render into it, and reports
 * a display failure with a visibility diagnosis if the container is not really on screen.
 * reportExtraInfo copies the ad's request_id and eCPM into the base class's source id and
 * priority. onLoadFinished forwards bidding results to the SDK, and release drops the ad. Showing
 * through attachShowListener alone is not supported.
 */
package com.baidu;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ad.api.loader.AdParam;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.splash.SplashAD;

import java.util.Map;

public final class QqSplashAdLoader extends AdBaseWrapper {
    /**
     * Null until setSplashAd is called and again after release; each use below checks it first.
     */
    public SplashAD splashAd;

    public QqSplashAdLoader(AdParam adParam) {
        super(adParam, true, 0, "");
        Preconditions4.checkParameterNotNull(adParam, "adParam");
        AppMethodBeat.i(33649);
        AppMethodBeat.o(33649);
    }

    public final void setSplashAd(SplashAD splashAD) {
        this.splashAd = splashAD;
    }

    public void release() {
        AppMethodBeat.i(33698);
        super.release();
        this.splashAd = null;
        AppMethodBeat.o(33698);
    }

    public boolean isEnabled() {
        AppMethodBeat.i(33659);
        LiteAbstractAD liteAbstractAD = this.splashAd;
        // Enabled only when an ad is set and the SDK still reports it as valid.
        boolean z = liteAbstractAD != null && liteAbstractAD.isValid();
        AppMethodBeat.o(33659);
        return z;
    }

    public final AdEventListener getAdShowInfo() {
        AppMethodBeat.i(33656);
        AdEventListener adEventListener = getShowAdListener();
        AppMethodBeat.o(33656);
        return adEventListener;
    }

    public final void reportExtraInfo() {
        AppMethodBeat.i(33693);
        LiteAbstractAD liteAbstractAD = this.splashAd;
        int i = 0;
        // A missing ad, extra-info map or request_id gives an empty source id instead of null.
        Map extraInfo = liteAbstractAD == null ? null : liteAbstractAD.getExtraInfo();
        Object obj = extraInfo == null ? null : extraInfo.get("request_id");
        String str = "";
        if (obj != null) {
            String obj2 = obj.toString();
            if (obj2 != null) {
                str = obj2;
            }
        }
        setSourceId(str);
        LiteAbstractAD liteAbstractAD2 = this.splashAd;
        if (liteAbstractAD2 != null) {
            // Priority is 0 when no ad is set; otherwise it is the ad's eCPM.
            i = liteAbstractAD2.getECPM();
        }
        setPriority(i);
        AppMethodBeat.o(33693);
    }

    public void attachShowListener(AdEventListener adEventListener) {
        AppMethodBeat.i(33662);
        Preconditions4.checkParameterNotNull(adEventListener, "adShowListener");
        // Splash ads must be shown through showInContainer, so this overload always throws.
        UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException("qq union splash not support showAd");
        AppMethodBeat.o(33662);
        throw unsupportedOperationException;
    }

    public void showInContainer(ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams, AdEventListener adEventListener) {
        AppMethodBeat.i(33681);
        Preconditions4.checkParameterNotNull(viewGroup, "adContainer");
        Preconditions4.checkParameterNotNull(adEventListener, "adShowListener");
        // Calls the base implementation directly, skipping this class's throwing override, so the
        // listener is registered before rendering.
        super.attachShowListener(adEventListener);
        if (this.splashAd != null) {
            // Clears earlier content so that only this splash is in the container.
            viewGroup.removeAllViews();
            viewGroup.setVisibility(View.VISIBLE);
            SplashAD splashAD = this.splashAd;
            if (splashAD != null) {
                splashAD.showAd(viewGroup);
            }
            // Reports only when any of three checks fails: the container's own visibility, isShown
            // for the whole hierarchy, or window visibility (0 is View.VISIBLE).
            if (!(viewGroup.getVisibility() == View.VISIBLE && viewGroup.isShown() && viewGroup.getWindowVisibility() == 0)) {
                boolean isShown = viewGroup.isShown();
                SplashAdStatsReporter splashAdStatsReporter = SplashAdStatsReporter.INSTANCE;
                int sourceType = getAdSourceType();
                long timestamp = getViewTime();
                StringBuilder sb = new StringBuilder();
                sb.append("view not show ");
                sb.append(viewGroup.getVisibility());
                sb.append(", ");
                // When isShown is false, describeVisibility's diagnosis of the ancestors replaces
                // the word true.
                sb.append(isShown ? "true" : describeVisibility(viewGroup));
                sb.append(", ");
                sb.append(viewGroup.getWindowVisibility());
                sb.append(", ");
                sb.append(viewGroup.isAttachedToWindow());
                sb.append(", ");
                sb.append(viewGroup.getWidth());
                sb.append('x');
                sb.append(viewGroup.getHeight());
                // The message joins visibility, shown state, window visibility, attachment and
                // size; for example, "view not show 0, true, 8, true, 1080x1920".
                splashAdStatsReporter.reportAdDisplay(sourceType, timestamp, 5, sb.toString(), getSlotId(), getSourceId());
            }
        }
        AppMethodBeat.o(33681);
    }

    /**
     * Walks up through the parents, counting levels from 1. It returns " N is V" for the first
     * ancestor that is not VISIBLE, and "N not found" when it reaches a parent that is not a View
     * or the top of the tree. For example, a visible parent with a GONE grandparent gives " 2 is
     * 8".
     */
    public final String describeVisibility(ViewGroup viewGroup) {
        AppMethodBeat.i(33690);
        String str;
        ViewParent parent = viewGroup.getParent();
        int i2 = 1;
        while (parent != null) {
            View view = parent instanceof View ? (View) parent : null;
            if (view == null) {
                StringBuilder sb = new StringBuilder();
                sb.append(i2);
                sb.append(" not found");
                str = sb.toString();
                AppMethodBeat.o(33690);
                return str;
            } else if (view.getVisibility() != View.VISIBLE) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(' ');
                sb2.append(i2);
                sb2.append(" is ");
                sb2.append(view.getVisibility());
                str = sb2.toString();
                AppMethodBeat.o(33690);
                return str;
            } else {
                parent = view.getParent();
                i2++;
            }
        }
        StringBuilder sb3 = new StringBuilder();
        sb3.append(i2);
        sb3.append(" not found");
        str = sb3.toString();
        AppMethodBeat.o(33690);
        return str;
    }

    /**
     * After the base handling, passes the bidding outcome to the ad when one is set.
     */
    public void onLoadFinished(boolean z, Integer num, boolean z2, Integer num2) {
        AppMethodBeat.i(33701);
        super.onLoadFinished(z, num, z2, num2);
        SplashAD splashAD = this.splashAd;
        if (splashAD != null) {
            BiddingNotificationKt.notifyBiddingResult(splashAD, z, num, z2);
        }
        AppMethodBeat.o(33701);
    }
}
