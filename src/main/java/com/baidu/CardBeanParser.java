/*
 * Turns an API response into an array of cards for an RxJava map step. The response data is
 * serialized again with Gson and read back as an org.json array, and each object with a non-empty
 * tplid becomes a CardBean that holds that object. Every failure or empty outcome yields a fresh
 * zero-length array, so callers never get null.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.searchservice.bean.CardBean;
import com.google.gson.Gson;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CardBeanParser implements Function<Object, Object> {
    public CardBean[] parseCards(ApiResponse5<TranslateResult> apiResponse) {
        AppMethodBeat.i(149234);
        if (apiResponse == null) {
            CardBean[] emptyCards = emptyCards();
            AppMethodBeat.o(149234);
            return emptyCards;
        }
        try {
            // Any error here is caught below and gives an empty result, for example data that
            // serializes to an object or to null rather than to an array.
            String json = new Gson().toJson(apiResponse.data);
            JSONArray jSONArray = new JSONArray(json);
            if (jSONArray.length() == 0) {
                CardBean[] emptyCards2 = emptyCards();
                AppMethodBeat.o(149234);
                return emptyCards2;
            }
            List arrayList = new ArrayList();
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                String optString = jSONObject.optString("tplid");
                // For example, [{"tplid":"a"},{"x":1}] yields one card, because optString gives ""
                // for the missing key and isEmpty rejects it.
                if (!TextUtils.isEmpty(optString)) {
                    arrayList.add(new CardBean(optString, jSONObject));
                }
            }
            if (arrayList.size() <= 0) {
                CardBean[] emptyCards3 = emptyCards();
                AppMethodBeat.o(149234);
                return emptyCards3;
            }
            CardBean[] cardBeanArr = (CardBean[]) arrayList.toArray(new CardBean[arrayList.size()]);
            AppMethodBeat.o(149234);
            return cardBeanArr;
        } catch (Exception e) {
            CardBean[] emptyCards4 = emptyCards();
            AppMethodBeat.o(149234);
            return emptyCards4;
        }
    }

    @Override
    public Object apply(Object obj) throws Exception {
        AppMethodBeat.i(149235);
        // The cast is unchecked and sits outside the try block in parseCards, so an input of
        // another class fails here with ClassCastException instead of yielding an empty array.
        CardBean[] parseCards = parseCards((ApiResponse5<TranslateResult>) obj);
        AppMethodBeat.o(149235);
        return parseCards;
    }

    public final CardBean[] emptyCards() {
        return new CardBean[0];
    }
}
