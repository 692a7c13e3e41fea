/*
 * Requests data using the local version, then flattens it into three comma-joined strings and
 * stores each one under two preference keys. The data is a JSON array of three arrays.
 * checkChanged emits true in every case that does not throw.
 */
package com.baidu;

import io.reactivex.Observable;
import io.reactivex.Single;

import com.google.gson.Gson;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.json.JSONArray;
import org.json.JSONException;

public class SettingsUploadTask extends AbstractNotiSubscriber<Object> {
    @Override
    public Observable<ResponseBean<Object>> requestData(NotiHandlerParam notiHandlerParam) {
        AppMethodBeat.i(113816);
        Observable<ResponseBean<Object>> responseBeanObservable = RequestManager.getService().getIconRedPoint(notiHandlerParam.getLocalVersion());
        AppMethodBeat.o(113816);
        return responseBeanObservable;
    }

    @Override
    public Single<Boolean> checkChanged(ResponseBean<Object> responseBean) throws JSONException {
        AppMethodBeat.i(113848);
        // Gson turns the data into text so that org.json can index it. getJSONArray throws
        // JSONException when any of the first three elements is missing or not an array, and that
        // exception leaves checkChanged.
        JSONArray rootArray = new JSONArray(new Gson().toJson(responseBean.data));
        JSONArray firstArray = rootArray.getJSONArray(0);
        JSONArray secondArray = rootArray.getJSONArray(1);
        JSONArray thirdArray = rootArray.getJSONArray(2);
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        StringBuilder sb3 = new StringBuilder();
        if (thirdArray != null) {
            for (int i = 0; i < thirdArray.length(); i++) {
                String value = thirdArray.optString(i);
                if (value != null) {
                    sb3.append(value);
                    sb3.append(",");
                }
            }
        }
        if (secondArray != null) {
            for (int i2 = 0; i2 < secondArray.length(); i2++) {
                String value = secondArray.optString(i2);
                if (value != null) {
                    sb2.append(value);
                    sb2.append(",");
                }
            }
        }
        if (firstArray != null) {
            for (int i3 = 0; i3 < firstArray.length(); i3++) {
                String value = firstArray.optString(i3);
                if (value != null) {
                    sb.append(value);
                    sb.append(",");
                }
            }
        }
        // The trailing comma is cut at its last index, so values a and b build "a,b," and end as
        // "a,b". An empty array stays "", and the equality check keeps it away from substring.
        String first = sb.toString();
        if (first != null && !first.equals("")) {
            first = first.substring(0, first.lastIndexOf(","));
        }
        String second = sb2.toString();
        if (second != null && !second.equals("")) {
            second = second.substring(0, second.lastIndexOf(","));
        }
        String third = sb3.toString();
        if (third != null && !third.equals("")) {
            third = third.substring(0, third.lastIndexOf(","));
        }
        // With a null store nothing is saved, yet true is still returned.
        PreferenceStore preferenceStore = AppPrefs.legacyLog;
        if (preferenceStore != null) {
            preferenceStore.putString(274, first);
            preferenceStore.putString(275, second);
            preferenceStore.putString(276, third);
            preferenceStore.putString(277, first);
            preferenceStore.putString(278, second);
            preferenceStore.putString(279, third);
            preferenceStore.apply();
        }
        Single<Boolean> result = Single.just(true);
        AppMethodBeat.o(113848);
        return result;
    }
}
