package com.baidu;

import android.content.Context;

import java.io.File;

import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Sends the feedback files waiting in the zip folder ("zipfiles/") in one form to the server's
 * feedback address (v5/fb/an); the callback hears the server's answer, or the failure.
 */
public class FeedbackUploader {
    public final Context context;

    public FeedbackUploader(Context context) {
        this.context = context;
    }

    public void upload(final ResponseCallback2 callback) {
        File[] files = new File(FilePathManager.getInstance().filesPath("zipfiles/")).listFiles();
        if (files == null || files.length == 0) {
            callback.onFail(-1, "no feedback file");
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (File file : files) {
            builder.addFormDataPart("file", file.getName(),
                    RequestBody.create(MediaType.parse("application/zip"), file));
        }
        RequestManager.getService().postFeedback(builder.build())
                .subscribeOn(Schedulers.io())
                .subscribe(body -> callback.onSuc(body), error -> callback.onFail(-1, String.valueOf(error.getMessage())));
    }
}
