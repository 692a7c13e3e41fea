/*
 * Uploads a zip file using two request keys derived from the device id, a time value and the file
 * name, then deletes the local file once the request either succeeds or fails. uploadZip builds
 * the path and keys; the callback from createUploadCallback forwards the outcome to the optional
 * callback before cleanUp removes the file.
 */
package com.baidu;

import okhttp3.ResponseBody;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.util.Base64Encoder;

import java.io.File;
import java.util.ArrayList;

public class ZipUploader implements ZipUploadTarget {
    /**
     * Optional; when null, upload results are dropped but the file is still deleted.
     */
    public RequestCallback<ResponseBody> callback;

    @Override
    public void uploadZip(String path, String relativePath, long t) {
        AppMethodBeat.i(7500);
        // The time value is part of the local file name but not of the key's name: path /logs/,
        // relativePath app and t 5 give /logs/app5.zip, with keys built from app.zip.
        File file = new File(path + relativePath + t + ".zip");
        ArrayList<String> logTimeKeys = buildUploadKeys(relativePath + ".zip", t);
        // buildUploadKeys returns exactly two entries, object key then signature, so this check
        // passes for the code shown.
        if (logTimeKeys != null && logTimeKeys.size() == 2) {
            RequestCallback<ResponseBody> cb = createUploadCallback(file);
            FileUploader.uploadFile(logTimeKeys.get(0), logTimeKeys.get(1), file).subscribe(cb);
        }
        AppMethodBeat.o(7500);
    }

    public final ArrayList<String> buildUploadKeys(String fileName, long t) {
        AppMethodBeat.i(7512);
        // The object key is /<cuid>/android/$date/<t>/<fileName>; the signature Base64-encodes the
        // cuid prefixed to that key.
        String bosObjectKey = "/" + DeviceTokenUtil.getCuid(AppConfig3.getApplication()) + "/android/$date/" + t + "/" + fileName;
        String objectKey = Base64Encoder.B64Encode(bosObjectKey, "UTF-8");
        String sig = Base64Encoder.B64Encode(DeviceTokenUtil.getCuid(AppConfig3.getApplication()) + bosObjectKey, "UTF-8");
        ArrayList<String> keys = new ArrayList();
        // Appending an empty string leaves the encoded key unchanged.
        keys.add(objectKey + "");
        keys.add(sig);
        AppMethodBeat.o(7512);
        return keys;
    }

    public final void deleteFile(File file) {
        AppMethodBeat.i(7525);
        if (file != null) {
            FileUtils8.forceDelete(file);
        }
        AppMethodBeat.o(7525);
    }

    public final RequestCallback<ResponseBody> createUploadCallback(final File file) {
        AppMethodBeat.i(7519);
        RequestCallback uploadCallback = new RequestCallback() {
            public void handleSuccess(ResponseBody responseBody) {
                AppMethodBeat.i(7441);
                if (ZipUploader.this.callback != null) {
                    ZipUploader.this.callback.onSuc(responseBody);
                }
                // The file is deleted after the callback returns, on success and failure alike.
                ZipUploader.cleanUp(ZipUploader.this, file);
                AppMethodBeat.o(7441);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                AppMethodBeat.i(7439);
                if (ZipUploader.this.callback != null) {
                    ZipUploader.this.callback.onFail(errCode, errMsg);
                }
                ZipUploader.cleanUp(ZipUploader.this, file);
                AppMethodBeat.o(7439);
            }

            @Override
            public void onSuc(Object responseBody) {
                AppMethodBeat.i(7444);
                // Untyped success entry point; it casts to ResponseBody, so any other type throws
                // ClassCastException.
                handleSuccess((ResponseBody) responseBody);
                AppMethodBeat.o(7444);
            }
        };
        AppMethodBeat.o(7519);
        return uploadCallback;
    }

    public static void cleanUp(ZipUploader zipUploader, File file) {
        AppMethodBeat.i(7534);
        zipUploader.deleteFile(file);
        AppMethodBeat.o(7534);
    }

    @Override
    public void setCallback(RequestCallback<ResponseBody> callback) {
        this.callback = callback;
    }
}
