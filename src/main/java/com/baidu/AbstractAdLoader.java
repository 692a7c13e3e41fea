package com.baidu;

import android.app.Activity;
import android.os.SystemClock;

import com.baidu.input.ad.api.loader.AdParam;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class AbstractAdLoader implements AdLoader {
    public final int adType;
    public Long requestStartTime;

    @Override
    public String getAdKey() {
        return AdLoader.super.getAdKey();
    }

    @Override
    public int getAdType() {
        return this.adType;
    }

    @Override
    public void loadAd(Activity activity, AdParam adParam, Function1<? super AdBaseWrapper, Unit> callback) {
        Preconditions4.checkParameterNotNull(activity, "activity");
        Preconditions4.checkParameterNotNull(callback, "callback");
        boolean hasCodeId = false;
        CharSequence codeId = adParam == null ? null : adParam.getCodeId();
        // A null adParam or an empty codeId fails at once through the callback. innerLoad is not
        // called and no start time is recorded.
        if (codeId != null && codeId.length() != 0) {
            hasCodeId = true;
        }
        if (hasCodeId) {
            // elapsedRealtime is monotonic, so changes to the wall clock cannot skew the measured
            // cost. Each new load overwrites the previous start time.
            this.requestStartTime = SystemClock.elapsedRealtime();
            innerLoad(activity, adParam, callback);
        } else {
            callback.invoke(AdBaseWrapper.Companion.create(new AdParam(getType(), null, null, null, null), getAdKey() + " codeId is empty"));
        }
    }

    public abstract void innerLoad(Activity activity, AdParam adParam, Function1<? super AdBaseWrapper, Unit> callback);

    public AbstractAdLoader(int adType) {
        this.adType = adType;
    }

    /**
     * Must follow a loadAd that reached innerLoad; otherwise requestStartTime is null and
     * checkNotNull fails. For example, a start of 1000 and a result at 1350 store a cost of 350
     * ms.
     */
    public final void notifyLoadResult(AdBaseWrapper adLoadResult) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Long startTime = this.requestStartTime;
        Preconditions4.checkNotNull(startTime);
        long cost = elapsedRealtime - startTime.longValue();
        if (adLoadResult != null) {
            adLoadResult.setViewTime(cost);
        }
    }
}
