package com.baidu;

import android.content.Context;

import okhttp3.ResponseBody;

/**
 * Uploads the log that the AR camera's SDK writes ("ar.log" in the app's files), then empties it.
 */
public class ArLogCollector extends BaseCollector {

    @Override
    public byte[] collectData(Context context) {
        return FileUtil.readFile(FilePathManager.getInstance().getInternalFilesPath("ar.log"), false);
    }

    @Override
    public ApiCall<ResponseBody> upload(byte[] data) {
        return NetworkApi.fetchResourceBytes("bn3", "arlog", data);
    }

    @Override
    public void reset() {
        FileUtil.deleteFile(FilePathManager.getInstance().getInternalFilesPath("ar.log"));
    }
}
