/*
 * Builds the form-encoded HTTPS POST that fetches cards for one bubble, overriding HttpRequest's
 * hooks for form fields, endpoint and parser. RecommendRequest chains content, params, requestId,
 * retry count and timeout before calling request(). content must be set first, because buildParam
 * reads the bubble without a null check.
 */
package com.vivo.imesdk.recommend;

import android.location.Address;
import android.location.Location;
import android.util.ArrayMap;

import com.vivo.imesdk.bean.BubbleBean;
import com.vivo.imesdk.bean.CardBean;
import com.vivo.imesdk.http.HttpRequest;
import com.vivo.imesdk.http.NetListener;
import com.vivo.imesdk.http.ResponseParser;
import com.vivo.imesdk.http.UrlConfig;
import com.vivo.imesdk.locate.LocationHolder;
import com.vivo.imesdk.util.SystemUtil;

import java.util.List;
import java.util.Map;

public class RecommendHttpRequest extends HttpRequest<List<CardBean>> {
    private BubbleBean mBean;
    private Map<String, String> mParams;
    /**
     * Sent as the request_id field. RecommendRequest passes the same id it later sets on the
     * returned cards.
     */
    private String mRequestId;

    public RecommendHttpRequest(NetListener<List<CardBean>> listener) {
        super(listener);
    }

    RecommendHttpRequest content(BubbleBean bubbleBean) {
        mBean = bubbleBean;
        return this;
    }

    RecommendHttpRequest params(Map<String, String> params) {
        mParams = params;
        return this;
    }

    RecommendHttpRequest requestId(String requestId) {
        mRequestId = requestId;
        return this;
    }

    RecommendHttpRequest timeout(int timeout) {
        mConnectTimeout = timeout;
        return this;
    }

    /**
     * RecommendRequest passes 0 here.
     */
    RecommendHttpRequest maxRetryTimes(int maxTimes) {
        mMaxRetryTimes = maxTimes;
        return this;
    }

    @Override
    protected Map<String, String> buildParam() {
        // A caller map is filled in place, so these fixed keys overwrite same-named caller
        // entries.
        Map<String, String> params = mParams != null ? mParams : new ArrayMap<String, String>();
        params.put("imei", SystemUtil.getUserId());
        params.put("user_id", SystemUtil.getAppPkgName());
        params.put("client_version", SystemUtil.getAppVersionCode());
        params.put("client_time", String.valueOf(System.currentTimeMillis()));
        params.put("sdk_version", String.valueOf(1002));
        Location location = LocationHolder.getInstance().getLatestLocationInfo();
        // Location and address fields are added only when LocationHolder has them.
        if (location != null) {
            params.put("latitude", String.valueOf(location.getLatitude()));
            params.put("longitude", String.valueOf(location.getLongitude()));
        }
        Address lastLocation = LocationHolder.getInstance().getLastAddress();
        if (lastLocation != null) {
            params.put("country", lastLocation.getCountryName());
            params.put("province", lastLocation.getAdminArea());
            params.put("city", lastLocation.getLocality());
            params.put("district", lastLocation.getSubLocality());
        }
        params.put("intent", mBean.getIntent());
        // A bubble without a slot still sends an empty JSON object. Otherwise the slot's toString
        // form is sent.
        params.put("slot", mBean.getSlot() == null ? "{}" : mBean.getSlot().toString());
        // Written even when null, in which case the field carries no id.
        params.put("request_id", mRequestId);
        return params;
    }

    @Override
    protected UrlConfig buildUrl() {
        return new UrlConfig.Builder()
                .contentType("application/x-www-form-urlencoded;charset=utf-8")
                .useHttps(true)
                .method(UrlConfig.HttpMethod.POST)
                .host("service-gateway.example")
                .path("input/data_search")
                .encrypt(true)
                .build();
    }

    @Override
    protected ResponseParser<List<CardBean>> buildResponseParser() {
        // The parser picks a card type from the reply's intent field.
        return new RecommendResponseParser();
    }
}
