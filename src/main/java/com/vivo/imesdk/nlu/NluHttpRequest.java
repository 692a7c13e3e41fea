/*
 * Builds the form-encoded HTTPS POST for an NLU query by overriding the HttpRequest hooks.
 * buildParam supplies the form fields, buildUrl the endpoint and transport settings, and
 * buildResponseParser the parser that turns the reply into bubbles. The chained setters return
 * this, so NluRequest can set content, params and timeout before calling request().
 */
package com.vivo.imesdk.nlu;

import android.location.Address;
import android.location.Location;
import android.util.ArrayMap;

import com.vivo.imesdk.bean.BubbleBean;
import com.vivo.imesdk.http.HttpRequest;
import com.vivo.imesdk.http.NetListener;
import com.vivo.imesdk.http.ResponseParser;
import com.vivo.imesdk.http.UrlConfig;
import com.vivo.imesdk.locate.LocationHolder;
import com.vivo.imesdk.util.SystemUtil;

import java.util.List;
import java.util.Map;

public class NluHttpRequest extends HttpRequest<List<BubbleBean>> {

    private String mContent;
    private Map<String, String> mParams;

    NluHttpRequest(NetListener<List<BubbleBean>> listener) {
        super(listener);
    }

    /**
     * The text is sent unchanged as the query field; NluRequest has already cut it to at most 128
     * characters.
     */
    NluHttpRequest content(String content) {
        mContent = content;
        return this;
    }

    NluHttpRequest params(Map<String, String> params) {
        mParams = params;
        return this;
    }

    NluHttpRequest timeout(int timeout) {
        mConnectTimeout = timeout;
        return this;
    }

    NluHttpRequest maxRetryTimes(int maxTimes) {
        mMaxRetryTimes = maxTimes;
        return this;
    }

    @Override
    protected Map<String, String> buildParam() {
        // A caller map is filled in place rather than copied, so the fixed keys below overwrite
        // caller entries with the same name.
        Map<String,String> params = mParams != null ? mParams : new ArrayMap<String, String>();
        params.put("imei",SystemUtil.getUserId());
        params.put("user_id",SystemUtil.getAppPkgName());
        params.put("client_time", String.valueOf(System.currentTimeMillis()));
        params.put("client_version",SystemUtil.getAppVersionCode());
        params.put("sdk_version", String.valueOf(1002));
        Location lastLocation = LocationHolder.getInstance().getLatestLocationInfo();
        // Coordinates and address fields are each sent only when LocationHolder has a value, so a
        // request without a location fix simply omits them.
        if (lastLocation != null) {
            params.put("latitude", String.valueOf(lastLocation.getLatitude()));
            params.put("longitude", String.valueOf(lastLocation.getLongitude()));
        }
        Address address = LocationHolder.getInstance().getLastAddress();
        if (address != null) {
            params.put("country", address.getCountryName());
            params.put("province", address.getAdminArea());
            params.put("city", address.getLocality());
            params.put("district", address.getSubLocality());
        }
        // Put last, so query always carries mContent even if the caller map held its own query
        // entry.
        params.put("query", mContent);
        return params;
    }

    @Override
    protected UrlConfig buildUrl() {
        return new UrlConfig.Builder()
                .contentType("application/x-www-form-urlencoded;charset=utf-8")
                .useHttps(true)
                .method(UrlConfig.HttpMethod.POST)
                .host("service-gateway.example")
                .path("input/nlu")
                .encrypt(true)
                .build();
    }

    @Override
    protected ResponseParser<List<BubbleBean>> buildResponseParser() {
        return new NluResponseParser();
    }
}
