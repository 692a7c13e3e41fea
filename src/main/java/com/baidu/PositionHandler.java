/*
 * Fetches position data as a notification subscriber. requestData asks the request service for it
 * with an empty "apinfo" parameter. checkChanged turns the Base64 response into a Single that
 * caches the decoded JSON, saves its city in preferences and records the city as a privacy entry.
 * A city that differs from a stored non-empty one invalidates the "new_sug_app" notification data.
 */
package com.baidu;

import io.reactivex.Observable;

import io.reactivex.Single;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.privacy.api.data.PrivacyRecord;
import com.baidu.util.Base64Encoder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PositionHandler extends AbstractNotiSubscriber<String> {
    @Override
    public Single<Boolean> checkChanged(ResponseBean<String> responseBean) throws Exception {
        AppMethodBeat.i(103839);
        // Nothing runs until the Single is subscribed. A decode or JSON error thrown in the lambda
        // reaches the subscriber as an error; otherwise the result is true.
        Single<Boolean> task = Single.create(emitter -> {
            AppMethodBeat.i(103851);
            String json = PhoneInfoCache.cachedSubscriberId = Base64Encoder.B64Decode(responseBean.data, "UTF-8");
            String optString = new JSONObject(json).optString("city");
            // A missing or empty city skips the saving steps but still succeeds.
            if (!TextUtils.isEmpty(optString)) {
                PhoneInfoCache.cachedDeviceId = optString;
                PrefEditor sharedPreferences = AppPrefs.defaultLog;
                // With no preference store, the city is only cached, not saved or recorded.
                if (sharedPreferences != null) {
                    String string = sharedPreferences.getString("noti_lbs_city", "");
                    // A changed city invalidates the suggested apps.
                    if (!TextUtils.isEmpty(string) && !optString.equals(string)) {
                        ModuleManager2.get(NotiCenterApi.class).invalidate("new_sug_app");
                    }
                    AppPrefs.defaultLog.putString("noti_lbs_city", optString);
                    AppPrefs.defaultLog.apply();
                    recordCity(optString);
                }
            }
            emitter.onSuccess(true);
            AppMethodBeat.o(103851);
        });
        AppMethodBeat.o(103839);
        return task;
    }

    @Override
    public Observable<ResponseBean<String>> requestData(NotiHandlerParam notiHandlerParam) {
        AppMethodBeat.i(103834);
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("apinfo", "");
        Observable<ResponseBean<String>> observable = RequestManager.getService().getPositionInfo(hashMap);
        AppMethodBeat.o(103834);
        return observable;
    }

    public final void recordCity(String str) {
        AppMethodBeat.i(103846);
        if (str == null) {
            AppMethodBeat.o(103846);
            return;
        }
        try {
            // The timestamp is in whole seconds. A failure here is logged and does not fail the
            // Single.
            ModuleManager2.get(PrivacyCallback.class).recordPrivacy(new PrivacyRecord(str, System.currentTimeMillis() / 1000L));
        } catch (Exception e) {
            Logger11.logException(e);
        }
        AppMethodBeat.o(103846);
    }
}
