package com.baidu;

import com.baidu.input.network.bean.CheckWifiBean;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Sends a trace record that StatsReporter picks to go out at once, through the realtime feedback
 * upload ({@link ApiUploader}).
 */
public class StatsUploader {
    /**
     * Uploads the record as stats type, command, then its data. The form field "cfile" is the one
     * the other realtime uploads use.
     */
    public static void upload(byte commandType, byte statsType, byte[] data) {
        byte[] payload = new byte[data.length + 2];
        payload[0] = statsType;
        payload[1] = commandType;
        System.arraycopy(data, 0, payload, 2, data.length);
        // A realtime trace goes to the realtime endpoint with its stats type as log type
        ApiUploader.uploadFile("cfile", "cfile", CipherUtils.reencrypt(payload), statsType).enqueue(new ResponseCallback2<ResponseBody>() {
            @Override
            public void onSuc(ResponseBody result) {
            }

            @Override
            public void onFail(int code, String message) {
            }
        });
    }

    /**
     * Sends a report: its fields as the query, its payload as the "cfile" part; the callback gets
     * the server's answer.
     */
    public static void upload(Map<String, String> fields, byte[] data, String key, ResponseCallback2<CheckWifiBean> callback) {
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("cfile", key, RequestBody.create(MediaType.parse("application/octet-stream"), data))
                .build();
        ObservableWrapper.wrap(RequestManager.getService().checkWifi(fields, body)).enqueue(callback);
    }
}
