/*
 * Holds a certificate's contents, expiration time, MD5 and update time as strings and converts
 * them to and from a JSONObject. toJson and fromJson use the same four snake_case keys, so an
 * object written by one can be read back by the other. verifyStatus is neither written nor read by
 * them and appears only in toString.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 证书信息
 */
public class CertificateInfo {

    // 证书内容
    public String contents;
    // 证书过期时间
    public String expirationTime;
    // 证书MD5
    public String md5;
    // 证书更新时间
    public String updateTime;
    /**
     * 证书验证状态，不参与序列化
     */
    @Deprecated
    public int verifyStatus;

    /**
     * Null or empty fields are written as "" instead of being left out, so all four keys are
     * present in the result. A JSONException is printed, and the partly filled object is still
     * returned.
     */
    public JSONObject toJson() {
        AppMethodBeat.i(36339);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("contents", TextUtils.isEmpty(contents) ? "" : contents);
            jsonObject.put("expiration_time", TextUtils.isEmpty(expirationTime) ? "" : expirationTime);
            jsonObject.put("md5", TextUtils.isEmpty(md5) ? "" : md5);
            jsonObject.put("update_time", TextUtils.isEmpty(updateTime) ? "" : updateTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(36339);
        return jsonObject;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(36326);
        StringBuffer buffer = new StringBuffer();
        buffer.append("CertificateInfo ===>").append(" contents=").append(contents).append(" expiration_time=")
                .append(expirationTime).append(" md5=").append(md5).append(" update_time=").append(updateTime)
                .append(" verifyStatus=").append(verifyStatus);
        String result = buffer.toString();
        AppMethodBeat.o(36326);
        return result;
    }

    /**
     * 从json解析成证书信息对象
     *
     * @param jsonObject json对象
     * @return 证书信息，jsonObject 为 null 时返回 null
     */
    public static CertificateInfo fromJson(JSONObject jsonObject) {
        AppMethodBeat.i(36346);
        CertificateInfo certificateInfo = new CertificateInfo();
        // The new instance is discarded when jsonObject is null, so callers must handle a null
        // result.
        if (jsonObject == null) {
            AppMethodBeat.o(36346);
            return null;
        }
        // optString yields "" for a missing key, so absent keys produce empty strings rather than
        // null fields.
        certificateInfo.contents = jsonObject.optString("contents");
        certificateInfo.expirationTime = jsonObject.optString("expiration_time");
        certificateInfo.md5 = jsonObject.optString("md5");
        certificateInfo.updateTime = jsonObject.optString("update_time");
        AppMethodBeat.o(36346);
        return certificateInfo;
    }
}
