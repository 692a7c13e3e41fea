package com.baidu;

import android.text.TextUtils;

import com.baidu.input.ime.ocr.bean.OCRBaseBean;
import com.baidu.input.ime.ocr.bean.OcrResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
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

    /** The service over the current base address, made once. */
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

    /** Makes the service lazily and reads the JSON answers. */
    final class Holder {
        /** Used while no base address was set. */
        static final String DEFAULT_BASE_URL = "https://api.example/";
        static final Type OCR_TYPE = new TypeToken<OCRBaseBean<OcrResponse>>() { }.getType();
        private static final Gson GSON = new Gson();
        private static volatile NetworkApi service;

        private Holder() {
        }

        static NetworkApi get() {
            NetworkApi api = service;
            if (api == null) {
                synchronized (Holder.class) {
                    api = service;
                    if (api == null) {
                        String base = NetworkConfig.getCachedBaseUrl();
                        if (TextUtils.isEmpty(base)) {
                            base = DEFAULT_BASE_URL;
                        }
                        api = new Retrofit.Builder().baseUrl(base).build().create(NetworkApi.class);
                        service = api;
                    }
                }
            }
            return api;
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
    }
}
