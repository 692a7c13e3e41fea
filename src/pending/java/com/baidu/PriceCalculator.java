/*
 * Sends a price calculation request and reports the outcome through a ResultData callback.
 * calculatePrice builds the common headers, plus a BDUSS cookie when the bundle supplies one, and
 * form parameters taken from the bundle, then sends them to the calc-money URL. The anonymous
 * callback requests string responses delivered on the main thread. Both its failure path and its
 * parse path pass a PriceInfo to onResult: errorLevel 0 on success, otherwise the server's level
 * or 2.
 */
package com.baidu;

import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.json.JSONObject;

public class PriceCalculator {
    public static void calculatePrice(Bundle bundle, final ResultData resultData) {
        AppMethodBeat.i(7217);
        RequestHeaders headers = new RequestHeaders();
        HeaderUtils.addCommonHeaders(headers);
        // If formatting yields an empty value, no Cookie header is added.
        String bduss = CashierParamUtils.formatBduss(bundle.getString("bduss"));
        if (!TextUtils.isEmpty(bduss)) {
            headers.add("Cookie", "BDUSS=" + bduss);
        }
        StringPairHolder stringPairHolder = new StringPairHolder();
        CashierParamUtils.addCommonParams(stringPairHolder);
        // appKey, totalAmount, rightCode and hostMarketingDetail are always put, and getString
        // returns null for missing keys. tradeToken and promotionTag are added only when
        // non-empty.
        stringPairHolder.put("appKey", bundle.getString("appKey"));
        stringPairHolder.put("totalAmount", bundle.getString("totalAmount"));
        stringPairHolder.put("rightCode", bundle.getString("rightCode"));
        String tradeToken = PayParams.getInstance().getTradeToken();
        if (!TextUtils.isEmpty(tradeToken)) {
            stringPairHolder.put("tradeToken", tradeToken);
        }
        stringPairHolder.put("hostMarketingDetail", bundle.getString("hostMarketingDetail"));
        // Sent as "1" only when true; otherwise the parameter is left out rather than sent as "0".
        if (bundle.getBoolean("needCalcHuabei", false)) {
            stringPairHolder.put("needCalcHuabei", "1");
        }
        String string = bundle.getString("promotionTag");
        if (!TextUtils.isEmpty(string)) {
            stringPairHolder.put("promotionTag", string);
        }
        new HttpRequester().send(CashierUrls.calcMoneyUrl(true), headers, stringPairHolder, new HttpCallback() {
            @Override
            public boolean isMainThreadCallback() {
                return true;
            }

            @Override
            public boolean isStringResponse() {
                return true;
            }

            @Override
            public void onFailure(Throwable th, int i, String str) {
                AppMethodBeat.i(7111);
                // The throwable, code and message are ignored; the result is always level 2 with
                // the localized default error text.
                ResultData.PriceInfo data = new ResultData.PriceInfo();
                data.errorLevel = 2;
                data.message = AppContext.getContext().getResources().getString(StringResources5.calculate_price_default_error);
                resultData.onResult(data);
                AppMethodBeat.o(7111);
            }

            @Override
            public void onSuccess(Object obj) {
                AppMethodBeat.i(7118);
                parseResult((String) obj);
                AppMethodBeat.o(7118);
            }

            public void parseResult(String str) {
                AppMethodBeat.i(7105);
                ResultData.PriceInfo data = new ResultData.PriceInfo();
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    // optInt returns 0 when errno is missing, so a response without errno takes
                    // the success path.
                    if (jSONObject.optInt("errno") == 0) {
                        data.errorLevel = 0;
                        data.message = jSONObject.optString("msg");
                        JSONObject optJSONObject = jSONObject.optJSONObject("data");
                        // Missing numbers read as 0 and missing strings as "". A missing "data"
                        // object makes optJSONObject return null, and the next call throws into
                        // the catch below.
                        data.totalAmount = optJSONObject.optLong("totalAmount");
                        data.userPayAmount = optJSONObject.optLong("userPayAmount");
                        data.usedHostMarketingDetail = optJSONObject.optString("usedhostMarketingDetail");
                        ((ResultData.PriceInfo.PromotionStatus) null).parse(optJSONObject.optJSONArray("promotionStatus"));
                        data.huabeiDetails = ResultData.PriceInfo.HuabeiDetail.parseList(optJSONObject.optJSONArray("huabeiDetail"));
                    } else {
                        // A server error keeps the server's errorLevel, or 2 when it is absent,
                        // along with the server's msg.
                        data.errorLevel = jSONObject.optInt("errorLevel", 2);
                        data.message = jSONObject.optString("msg");
                    }
                } catch (Exception unused) {
                    // Any parse failure, including text that is not JSON, becomes level 2 with the
                    // default error text.
                    data.errorLevel = 2;
                    data.message = AppContext.getContext().getResources().getString(StringResources5.calculate_price_default_error);
                }
                resultData.onResult(data);
                AppMethodBeat.o(7105);
            }
        });
        AppMethodBeat.o(7217);
    }
}
