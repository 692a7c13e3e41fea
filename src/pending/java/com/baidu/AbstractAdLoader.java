package com.baidu;

import kotlin.Unit;

import android.app.Activity;
import android.os.SystemClock;

import com.baidu.input.ad.api.loader.AdParam;

public abstract class AbstractAdLoader implements AdLoader {
    public final int adType;
    public Long requestStartTime;

    @Override
    public String getAdKey() {
        return AdLoader.DefaultImpls.getAdKey(this);
    }

    @Override
    public int getAdType() {
        return this.adType;
    }

    @Override
    public void loadAd(Activity activity, AdParam adParam, SingleArgCallback<? super AdResult, Unit> callback) {
        Preconditions.checkParameterNotNull(activity, "activity");
        Preconditions.checkParameterNotNull(callback, "callback");
        boolean hasCodeId = false;
        CharSequence codeId = adParam == null ? null : adParam.getCodeId();
        // A null adParam or an empty codeId fails at once through the callback. doLoad is not
        // called and no start time is recorded.
        if (codeId != null && codeId.length() != 0) {
            hasCodeId = true;
        }
        if (hasCodeId) {
            // elapsedRealtime is monotonic, so changes to the wall clock cannot skew the measured
            // cost. Each new load overwrites the previous start time.
            this.requestStartTime = SystemClock.elapsedRealtime();
            doLoad(activity, adParam, callback);
        } else {
            callback.invoke(AdLoadResult.Companion.failure(new AdParam(getAdPlacement(), null, null, null, null, 28, null), getAdKey() + " codeId is empty"));
        }
    }

    public abstract void doLoad(Activity activity, AdParam adParam, SingleArgCallback<? super AdLoadResult, Unit> callback);

    public AbstractAdLoader(int adType) {
        this.adType = adType;
    }

    /**
     * Must follow a loadAd that reached doLoad; otherwise requestStartTime is null and
     * checkNotNull fails. For example, a start of 1000 and a result at 1350 store a cost of 350
     * ms.
     */
    public final void notifyLoadResult(AdLoadResult adLoadResult) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Long startTime = this.requestStartTime;
        Preconditions.checkNotNull(startTime);
        long cost = elapsedRealtime - startTime.longValue();
        if (adLoadResult != null) {
            adLoadResult.setTimestamp(cost);
        }
    }
}
