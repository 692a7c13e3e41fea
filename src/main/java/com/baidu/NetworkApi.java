package com.baidu;

import com.baidu.input.ime.ocr.bean.OCRBaseBean;
import com.baidu.input.ime.ocr.bean.OcrResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The input method server's routes that the screens call directly, with the static calls that
 * run them as {@link ApiCall}s. The paths follow the project's Retrofit interfaces
 * ({@link CloudApiService}: "sapi/v1/ocr/..." beside its "sapi/v1/ocr/ocrtranslateresult"),
 * relative to the server base address that {@link NetworkConfig} keeps.
 */
public interface NetworkApi {

    /** Recognises the text in an image (Base64 JPEG). */
    @FormUrlEncoded
    @POST("sapi/v1/ocr/ocrresult")
    Call<ResponseBody> ocr(@Field("image") String image);

    /** Recognises the text in an image (Base64 JPEG), split into segments of the given type. */
    @FormUrlEncoded
    @POST("sapi/v1/ocr/ocrresult")
    Call<ResponseBody> ocrSegmented(@Field("image") String image, @Field("segment_type") String segmentType);

    /** The service over the current base address. */
    static NetworkApi getService() {
        return Holder.get();
    }

    static ApiCall<OCRBaseBean<OcrResponse>> requestOcr(String image) {
        return ObservableWrapper.wrap(Observable.fromCallable(
                () -> Holder.<OCRBaseBean<OcrResponse>>parse(getService().ocr(image).execute(), Holder.OCR_TYPE)));
    }

    static ApiCall<OCRBaseBean<OcrResponse>> requestOcrSegmented(String image, String segmentType) {
        return ObservableWrapper.wrap(Observable.fromCallable(
                () -> Holder.<OCRBaseBean<OcrResponse>>parse(getService().ocrSegmented(image, segmentType).execute(), Holder.OCR_TYPE)));
    }

    /** A GET of a server path (relative to the base address) with the given query parameters. */
    @GET
    Call<ResponseBody> getWithQuery(@Url String path, @QueryMap Map<String, String> params);

    /**
     * Runs {@link #getWithQuery} when enqueued: the callback gets the answer's body, or the HTTP
     * status and message of an error answer, or -1 and the message of a failed request (as
     * {@link ObservableWrapper} reports failures).
     */
    static CallbackTask<ResponseBody> fetchWithMap(String path, Map<String, String> params) {
        return CallbackTaskWrapper.wrap(callback -> getService().getWithQuery(path, params).enqueue(
                new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        ResponseBody body = response.body();
                        if (response.isSuccessful() && body != null) {
                            callback.onSuc(body);
                        } else {
                            callback.onFail(response.code(), response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        callback.onFail(-1, t == null ? null : t.getMessage());
                    }
                }));
    }

    /**
     * The route of the multipart uploads without credentials ({@link #fetchResourceBytes} and its
     * kin).
     */
    String UPLOAD_PATH = "v5/upload";

    /**
     * The route of the coverage files' object store; the object's key follows it.
     */
    String OBJECT_PATH = "v5/object/";

    /**
     * The names of the parts that carry the files of the backup upload and delete.
     */
    String BACKUP_FILE_PART = "file";
    String BACKUP_SECOND_FILE_PART = "file2";

    /** Posts the parts, with the given query parameters, to {@link #UPLOAD_PATH}. */
    @retrofit2.http.Multipart
    @POST(UPLOAD_PATH)
    Call<ResponseBody> uploadParts(@QueryMap Map<String, String> params, @retrofit2.http.Part java.util.List<okhttp3.MultipartBody.Part> parts);

    /** Puts the bytes as the object at the path. */
    @retrofit2.http.PUT
    Call<ResponseBody> putObject(@Url String path, @retrofit2.http.Body okhttp3.RequestBody body);

    /**
     * A GET of a full address (a page of the content server, which the res array {@code uri}
     * names); the answer's body is the result, an error answer or a failed request an error.
     */
    static ApiCall<ResponseBody> fetchByToken(String url) {
        return ObservableWrapper.wrap(Observable.<ResponseBody>create(emitter -> {
            final AtomicBoolean answered = new AtomicBoolean();
            NetTask task = new NetCall<ResponseBody>(url).enqueue(new RequestCallback<Object>() {
                @Override
                public void onSuc(Object body) {
                    answered.set(true);
                    emitter.onNext((ResponseBody) body);
                    emitter.onComplete();
                }

                @Override
                public void onFail(int code, String message) {
                    emitter.tryOnError(new IOException("HTTP " + code + " " + message));
                }
            });
            // Once the answer is handed on, its body is still to be read (on the observer's
            // thread): the end of the stream must not cancel the call under it.
            emitter.setCancellable(() -> {
                if (!answered.get()) {
                    task.cancel();
                }
            });
        }));
    }

    /**
     * The recommended skins of a user mode (1 the classic mode's, 2 the acg mode's) from the
     * content server (res string {@code store_server_url}): its domain, image prefix and the
     * skins' list, in the form of the skin store's lists.
     */
    static ApiCall<ResponseBody> fetchByCode(int code) {
        return fetchByToken(AppConfig3.getApplication().getString(com.baidu.input_vivo.R.string.store_server_url)
                + "skin/recommend?code=" + code);
    }

    /** The length in bytes of the file at the address, as its answer's body gives it. */
    static ApiCall<Long> fetchLength(String url) {
        return fetchByToken(url).map(body -> {
            try {
                return body.contentLength();
            } finally {
                body.close();
            }
        });
    }

    /** Downloads the address into the file at the path; true once the file is written. */
    static ApiCall<Boolean> checkWithConfig(String url, String path) {
        return fetchByToken(url).map(body -> {
            try (java.io.InputStream in = body.byteStream();
                 java.io.OutputStream out = new java.io.FileOutputStream(path)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            return Boolean.TRUE;
        });
    }

    /**
     * The lazy corpora changed between the two times: the body lists the corpora held
     * ({"cks":[{"id","version_code"}]}), the answer those to download ({"data":[{"id",
     * "version_code","file"}]}).
     */
    @POST("v5/lazycorpus/update")
    Call<ResponseBody> lazyCorpusUpdate(@retrofit2.http.Query("timestamp") long timestamp, @retrofit2.http.Query("time") long time,
            @retrofit2.http.Body okhttp3.RequestBody body);

    static ApiCall<ResponseBody> uploadWithLongs(long timestamp, long time, byte[] body) {
        return ObservableWrapper.wrap(Observable.fromCallable(() -> {
            Response<ResponseBody> response = getService().lazyCorpusUpdate(timestamp, time,
                    okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), body)).execute();
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            return response.body();
        }));
    }

    /** Asks whether a cell dictionary of this version and id has a newer version. */
    static ApiCall<com.baidu.input.network.bean.CheckCategoryCkBean> checkCategory(String ver, String wid) {
        return ObservableWrapper.wrap(RequestManager.getService().checkCategoryVersion(ver, wid));
    }

    /** A page of the hot words (the fresh word list, uri 13): num words from sf on, dsf already held. */
    static ApiCall<ResponseBody> fetchHotWords(int sf, int num, int dsf) {
        return fetchByToken(ResourceStrings.uris[13] + "?sf=" + sf + "&num=" + num + "&dsf=" + dsf);
    }

    /** A GET of a server path (relative to the base address), as {@link #fetchWithMap} with no parameters. */
    static CallbackTask<ResponseBody> get(String path) {
        return fetchWithMap(path, java.util.Collections.<String, String>emptyMap());
    }

    /**
     * Uploads the data as the object with the given key (under {@link #OBJECT_PATH}); the callback
     * gets the answer as {@link #fetchWithMap} reports it.
     */
    static CallbackTask<ResponseBody> uploadObject(byte[] data, String key) {
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/octet-stream"),
                data == null ? new byte[0] : data);
        return CallbackTaskWrapper.wrap(callback -> getService().putObject(OBJECT_PATH + key, body).enqueue(
                new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        ResponseBody answer = response.body();
                        if (response.isSuccessful() && answer != null) {
                            callback.onSuc(answer);
                        } else {
                            callback.onFail(response.code(), response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        callback.onFail(-1, t == null ? null : t.getMessage());
                    }
                }));
    }

    /** Uploads one part (its name, its file name, its bytes). */
    static ApiCall<ResponseBody> fetchResourceBytes(String name, String fileName, byte[] data) {
        return fetchResourceArrays(new String[]{name}, new String[]{fileName}, new byte[][]{data});
    }

    /** Uploads the parts: names, file names and bytes at the same index make one part. */
    static ApiCall<ResponseBody> fetchResourceArrays(String[] names, String[] fileNames, byte[][] data) {
        return fetchResourceBatch(java.util.Collections.<String, String>emptyMap(),
                names == null ? null : java.util.Arrays.asList(names),
                fileNames == null ? null : java.util.Arrays.asList(fileNames),
                data == null ? null : java.util.Arrays.asList(data));
    }

    /** Same as {@link #fetchResourceArrays}; the call runs when subscribed, like every ApiCall. */
    static ApiCall<ResponseBody> fetchResourceArraysAsync(String[] names, String[] fileNames, byte[][] data) {
        return fetchResourceArrays(names, fileNames, data);
    }

    /**
     * Uploads the parts with the given query parameters: names, file names and bytes at the same
     * index make one part (a null file name gives a plain form field).
     */
    static ApiCall<ResponseBody> fetchResourceBatch(Map<String, String> params, java.util.List<String> names,
            java.util.List<String> fileNames, java.util.List<byte[]> data) {
        java.util.List<okhttp3.MultipartBody.Part> parts = new java.util.ArrayList<>();
        int count = names == null ? 0 : names.size();
        for (int i = 0; i < count; i++) {
            String fileName = fileNames != null && i < fileNames.size() ? fileNames.get(i) : null;
            byte[] bytes = data != null && i < data.size() && data.get(i) != null ? data.get(i) : new byte[0];
            okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/octet-stream"), bytes);
            parts.add(okhttp3.MultipartBody.Part.createFormData(names.get(i), fileName, body));
        }
        Map<String, String> query = params == null ? java.util.Collections.<String, String>emptyMap() : params;
        return ObservableWrapper.wrap(Observable.fromCallable(() -> {
            Response<ResponseBody> response = getService().uploadParts(query, parts).execute();
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body();
        }));
    }

    /** The account's backups of the given file type (params: the encoded credentials). */
    static ApiCall<ResponseBody> fetchResource(String params, String fileType) {
        return ObservableWrapper.wrap(RequestManager.getService().listBackupsFiltered(params, fileType));
    }

    /** Deletes the account's backup of the given file type that the file names. */
    static ApiCall<ResponseBody> fetchResourceToFile(String params, String fileType, java.io.File file) {
        return ObservableWrapper.wrap(RequestManager.getService().deleteBackup(params, fileType,
                Holder.filePart(BACKUP_FILE_PART, file)));
    }

    /** Uploads the account's backup of the given file type: the two files. */
    static ApiCall<ResponseBody> fetchResourceWithBackup(String params, String fileType, java.io.File file, java.io.File file2) {
        return ObservableWrapper.wrap(RequestManager.getService().uploadBackup(params, fileType,
                Holder.filePart(BACKUP_FILE_PART, file), Holder.filePart(BACKUP_SECOND_FILE_PART, file2)));
    }

    /** Makes the service and reads the JSON answers. */
    final class Holder {
        static final Type OCR_TYPE = new TypeToken<OCRBaseBean<OcrResponse>>() { }.getType();
        private static final Gson GSON = new Gson();

        private Holder() {
        }

        /** The service from the app's configured service factory ({@link ConfigHolder}), as {@link RequestManager} makes its own. */
        static NetworkApi get() {
            return ConfigHolder.getServiceFactory().create(NetworkApi.class);
        }

        /** The answer's JSON body as {@code type}; an HTTP error or an empty body throws. */
        static <T> T parse(Response<ResponseBody> response, Type type) throws IOException {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            try (ResponseBody body = response.body()) {
                if (body == null) {
                    throw new IOException("empty body");
                }
                T value = GSON.fromJson(body.charStream(), type);
                if (value == null) {
                    throw new IOException("empty body");
                }
                return value;
            }
        }

        /** The file as an octet-stream part with the file's name. */
        static okhttp3.MultipartBody.Part filePart(String name, java.io.File file) {
            okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/octet-stream"), file);
            return okhttp3.MultipartBody.Part.createFormData(name, file.getName(), body);
        }
    }

    /** Whether the server already holds the DIY skin of the given MD5 ({@link CloudApiService#checkSkinExists}). */
    static ApiCall<ApiResponse5<com.baidu.input.network.bean.CheckUploadSkinBean>> checkUploadSkin(String md5) {
        return ObservableWrapper.wrap(RequestManager.getService().checkSkinExists(md5));
    }

    /**
     * Uploads a DIY skin ({@link CloudApiService#uploadCustomSkin}): the values go as the route's
     * parts in its order, the text background picture and the skin's diy zip (when there are) as
     * the two file parts.
     */
    static ApiCall<ApiResponse5<com.baidu.input.network.bean.UploadSkinBean>> uploadSkin(boolean hasLocalImage,
            int contribute, int type, String diyText, String name, String author, String uid, String ukey,
            String sign, int containGif, java.io.File backImage, java.io.File diyZip) {
        okhttp3.MediaType text = okhttp3.MediaType.parse("text/plain");
        okhttp3.MediaType binary = okhttp3.MediaType.parse("application/octet-stream");
        return ObservableWrapper.wrap(RequestManager.getService().uploadCustomSkin(
                okhttp3.RequestBody.create(text, hasLocalImage ? "1" : "0"),
                okhttp3.RequestBody.create(text, String.valueOf(contribute)),
                okhttp3.RequestBody.create(text, String.valueOf(type)),
                okhttp3.RequestBody.create(text, diyText == null ? "" : diyText),
                okhttp3.RequestBody.create(text, name == null ? "" : name),
                okhttp3.RequestBody.create(text, author == null ? "" : author),
                okhttp3.RequestBody.create(text, uid == null ? "" : uid),
                okhttp3.RequestBody.create(text, ukey == null ? "" : ukey),
                okhttp3.RequestBody.create(text, sign == null ? "" : sign),
                okhttp3.RequestBody.create(text, String.valueOf(containGif)),
                backImage == null ? null : okhttp3.MultipartBody.Part.createFormData("back_image", backImage.getName(),
                        okhttp3.RequestBody.create(binary, backImage)),
                diyZip == null ? null : okhttp3.MultipartBody.Part.createFormData("diy_file", diyZip.getName(),
                        okhttp3.RequestBody.create(binary, diyZip))));
    }

    /** Where the ACG font package of the type lies ({@link CloudApiService#getSkinFontList}). */
    static ApiCall<ApiResponse5<com.baidu.input.network.bean.ACGDownLoadBean>> fetchDownload(int type) {
        return ObservableWrapper.wrap(RequestManager.getService().getSkinFontList(type));
    }
}
