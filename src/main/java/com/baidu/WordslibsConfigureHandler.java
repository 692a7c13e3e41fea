/*
 * Fetches a word-library configuration and syncs the enabled flags of cached word libraries with
 * it. checkChanged converts the response data through Gson into a JSONObject and reads its items
 * array. For each cached item it searches that array for an entry whose wordslib_id equals the
 * item's id. Every path that returns emits true.
 */
package com.baidu;

import com.google.gson.Gson;
import io.reactivex.Observable;
import io.reactivex.Single;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WordslibsConfigureHandler extends AbstractNotiSubscriber<Object> {
    @Override
    public Observable<ResponseBean<Object>> requestData(NotiHandlerParam param) {
        AppMethodBeat.i(62465);
        Observable<ResponseBean<Object>> fetchCategories = RequestManager.getService().getWordsLibConfig();
        AppMethodBeat.o(62465);
        return fetchCategories;
    }

    @Override
    public Single<Boolean> checkChanged(ResponseBean<Object> bean) throws JSONException {
        AppMethodBeat.i(62481);
        boolean found;
        // Serialising bean.data with Gson and parsing the text again lets untyped data be read as
        // JSON. A null payload serialises to "null", which the JSONObject constructor rejects with
        // JSONException.
        JSONArray optJSONArray = new JSONObject(new Gson().toJson(bean.data)).optJSONArray("items");
        if (optJSONArray == null || optJSONArray.length() <= 0) {
            Single<Boolean> result = Single.just(Boolean.valueOf(true));
            AppMethodBeat.o(62481);
            return result;
        }
        CellInfo[] items = ItemCacheUtils.getItems(true);
        if (items == null || items.length == 0) {
            Single<Boolean> result = Single.just(Boolean.valueOf(true));
            AppMethodBeat.o(62481);
            return result;
        }
        // Listed items with operation_type 0 are disabled; items missing from the list are enabled again.
        for (CellInfo cellInfo : items) {
            int i = 0;
            found = false;
            while (i < optJSONArray.length()) {
                JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                if (optJSONObject.optLong("wordslib_id") == cellInfo.getId()) {
                    if (optJSONObject.optInt("operation_type") == 0) {
                        ItemCacheUtils.setItemEnabled(cellInfo.getKey(), false);
                    }
                    found = true;
                    break;
                }
                i++;
            }
            if (!found && !cellInfo.isEnabled()) {
                ItemCacheUtils.setItemEnabled(cellInfo.getKey(), true);
            }
        }
        Single<Boolean> result = Single.just(Boolean.valueOf(true));
        AppMethodBeat.o(62481);
        return result;
    }
}
