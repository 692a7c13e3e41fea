package com.baidu;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Uploads of local data files that name the source they come from (DataFileUploader): the file
 * goes up as one octet-stream part, with the source's id and type beside it, and the server's
 * answer body comes back to the callback.
 */
public final class UploadRequests {

    /**
     * Address of the upload: a placeholder, the code does not give it. While it is empty every
     * upload fails at once (onFail with -1).
     */
    public static final String UPLOAD_URL = "";

    /** Form field names of the source's id and type: placeholders, the code does not give them. */
    public static final String FIELD_SOURCE_ID = "id";
    public static final String FIELD_SOURCE_TYPE = "type";

    private static OkHttpClient client;

    private UploadRequests() {
    }

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /**
     * The upload of {@code data} as the part {@code fieldName} with the file name {@code fileName},
     * for the source {@code sourceId} of type {@code sourceType}. It starts when enqueued; the
     * callback gets the answer body, or -1 and a message when the upload fails or the server
     * answers with an error status.
     */
    public static CallbackTask<ResponseBody> uploadWithIds(int sourceId, int sourceType, String fieldName,
            String fileName, byte[] data) {
        return CallbackTaskWrapper.wrap(callback -> {
            if (UPLOAD_URL.isEmpty()) {
                callback.onFail(-1, "no upload address");
                return;
            }
            RequestBody file = RequestBody.create(MediaType.parse("application/octet-stream"), data);
            MultipartBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart(FIELD_SOURCE_ID, String.valueOf(sourceId))
                    .addFormDataPart(FIELD_SOURCE_TYPE, String.valueOf(sourceType))
                    .addFormDataPart(fieldName, fileName, file)
                    .build();
            Request request = new Request.Builder().url(UPLOAD_URL).post(body).build();
            getClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callback.onFail(-1, e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) {
                    if (!response.isSuccessful()) {
                        callback.onFail(response.code(), response.message());
                        response.close();
                        return;
                    }
                    callback.onSuc(response.body());
                }
            });
        });
    }
}
