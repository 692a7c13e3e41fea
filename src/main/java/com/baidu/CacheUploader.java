package com.baidu;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Uploads the given byte blobs in one request and restores SettingsBackup from the reply.
 */
public final class CacheUploader {

    public HashMap<String, byte[]> files;
    public PermissionCallback2 callback;
    public SettingsBackup keyStore;
    public Pausable uploadTask;

    public CacheUploader(PermissionCallback2 callback, HashMap<String, byte[]> data) {
        AppMethodBeat.i(140595);
        this.callback = callback;
        files = data;
        keyStore = SettingsBackup.getInstance();
        AppMethodBeat.o(140595);
    }

    public void cancelUpload() {
        AppMethodBeat.i(140596);
        if (uploadTask != null) {
            uploadTask.stop();
            uploadTask = null;
        }
        AppMethodBeat.o(140596);
    }

    /**
     * collectFormData consumes the files, so a second call sends no parts. Exceptions from
     * onUploadResult are swallowed in both callbacks.
     */
    public void startUpload() {
        AppMethodBeat.i(140597);
        List<String> params = new ArrayList<String>();
        List<String> fields = new ArrayList<String>();
        List<byte[]> terms = new ArrayList<byte[]>();
        collectFormData(params, fields, terms);

        uploadTask = AccountManager4.getInstance().fetchResourceArrays(params.toArray(new String[0]), fields.toArray(new String[0]), terms.toArray(new byte[0][]))
                .subscribeOn(ThreadPool2.getExecutor())
                .enqueue(new ResponseCallback2<ResponseBody>() {
                    @Override
                    public void onSuc(ResponseBody data) {
                        AppMethodBeat.i(58327);
                        byte[] bytes = null;
                        try {
                            bytes = data != null ?
                                    data.bytes() :
                                    null;
                        }
                        catch (Exception ignored) {
                        }
                        try {
                            onUploadResult(bytes, 200);
                        }
                        catch (Exception ignored) {
                        }
                        AppMethodBeat.o(58327);
                    }

                    @Override
                    public void onFail(int error, String result) {
                        AppMethodBeat.i(58321);
                        try {
                            onUploadResult(null, error);
                        }
                        catch (Exception ignored) {
                        }
                        AppMethodBeat.o(58321);
                    }
                });
        AppMethodBeat.o(140597);
    }

    /**
     * Fills three parallel lists, where index i of each describes one part. A ukey part comes
     * first, then one "ck" field per file in HashMap order. Null or empty files leave all three
     * lists empty.
     */
    public final void collectFormData(List<String> params, List<String> fields, List<byte[]> terms) {
        AppMethodBeat.i(140598);
        if (files == null) {
            AppMethodBeat.o(140598);
            return;
        }
        if (files.size() <= 0) {
            AppMethodBeat.o(140598);
            return;
        }
        params.add("ukey");
        fields.add("ukey");
        terms.add(AccountManager4.getInstance().getEncodedCredentials().getBytes());
        for (Map.Entry<String, byte[]> entry : files.entrySet()) {
            String key = entry.getKey();
            byte[] value = entry.getValue();
            try {
                params.add(key);
                fields.add("ck");
                terms.add(value);
            }
            catch (Exception ex) {
                AppMethodBeat.o(140598);
                return;
            }
        }
        // Cleared so the same data is not collected twice.
        files = null;
        AppMethodBeat.o(140598);
    }

    /**
     * The backup is reset before any result, so a failed upload also leaves it empty. results[0]
     * is "true" only when the reply decoded. code is 200 on success and the failure code
     * otherwise.
     */
    public void onUploadResult(byte[] response, int code) throws Exception {
        AppMethodBeat.i(140599);
        String[] results = { String.valueOf(false) };
        if (keyStore != null) {
            keyStore.reset();
            if (response != null) {
                String responseStr = AccountManager4.getInstance().hashResource(response);
                if (responseStr != null) {
                    try {
                        keyStore.restore(new JSONObject(responseStr));
                        results[0] = String.valueOf(true);
                    }
                    catch (JSONException ignored) {
                    }
                }
            }
        }
        if (callback != null) {
            callback.onRequestPermissionsResult(107, results, code);
        }
        AppMethodBeat.o(140599);
    }
}
