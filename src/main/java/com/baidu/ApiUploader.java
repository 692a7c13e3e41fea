/*
 * Sends a byte array as a one-part multipart form to one of several feedback endpoints. getApi
 * lazily builds a single FeedbackApi from ConfigHolder's service factory using double-checked
 * locking, and throws an AssertionError while no configuration is set. Every upload method builds
 * the same form and differs only in the endpoint and the extra arguments. executeRequest moves
 * subscription work to the RxJava io scheduler and wraps the result as an ApiCall.
 */
package com.baidu;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ApiUploader {

    /**
     * volatile, so a thread that sees the field as non-null outside the lock also sees a fully
     * built service.
     */
    public static volatile FeedbackApi apiService;

    public static FeedbackApi getApi() {
        AppMethodBeat.i(38196);

        // This check runs on every call, even after the service exists.
        if (ConfigHolder.getConfiguration() == null) {
            AssertionError error = new AssertionError("configuration can not be null.");
            AppMethodBeat.o(38196);
            throw error;
        }

        if (apiService == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from each creating a service.
            synchronized (ConfigHolder.class) {
                if (apiService == null) {
                    apiService = ConfigHolder.getServiceFactory().create(FeedbackApi.class);
                }
            }
        }

        FeedbackApi result = apiService;
        AppMethodBeat.o(38196);
        return result;
    }

    /**
     * Builds the same form as uploadFile but sends it to reportStartRealtime, passing flags
     * through.
     */
    public static ApiCall<ResponseBody> uploadFileAsync(String fieldName, String fileName, byte[] fileData, int flags) {
        AppMethodBeat.i(38222);
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), fileData);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart(fieldName, fileName, body);
        MultipartBody multipartBody = builder.build();
        ApiCall<ResponseBody> result = executeRequest(getApi().reportStartRealtime(multipartBody, flags));
        AppMethodBeat.o(38222);
        return result;
    }

    public static ApiCall<ResponseBody> uploadFileWithAgid(String fieldName, String fileName, byte[] fileData) {
        AppMethodBeat.i(38245);
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), fileData);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart(fieldName, fileName, body);
        MultipartBody multipartBody = builder.build();

        // The agid is read from SettingsPrefs on each call and is passed with a fixed second
        // argument of 0.
        ApiCall<ResponseBody> result = executeRequest(getApi().reportStatus(multipartBody, 0, SettingsPrefs.getAbtestAgid()));

        AppMethodBeat.o(38245);
        return result;
    }

    public static ApiCall<ResponseBody> uploadFileRetry(String fieldName, String fileName, byte[] fileData) {
        AppMethodBeat.i(38238);
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), fileData);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart(fieldName, fileName, body);
        MultipartBody multipartBody = builder.build();
        ApiCall<ResponseBody> result = executeRequest(getApi().reportResLoop(multipartBody));
        AppMethodBeat.o(38238);
        return result;
    }

    /**
     * subscribeOn only chooses the io scheduler for subscription; it does not start the request
     * itself.
     */
    public static <T> ApiCall<T> executeRequest(Observable<T> call) {
        AppMethodBeat.i(38201);
        ApiCall<T> result = ObservableWrapper.wrap(call.subscribeOn(Schedulers.io())).observeOn((byte) 0);
        AppMethodBeat.o(38201);
        return result;
    }

    /**
     * The part is typed application/octet-stream and carries fieldName and fileName as its form
     * name and file name.
     */
    public static ApiCall<ResponseBody> uploadFile(String fieldName, String fileName, byte[] fileData, int flags) {
        AppMethodBeat.i(38212);
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), fileData);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart(fieldName, fileName, body);
        MultipartBody multipartBody = builder.build();
        ApiCall<ResponseBody> result = executeRequest(getApi().reportRealtime(multipartBody, flags));
        AppMethodBeat.o(38212);
        return result;
    }

    public static ApiCall<ResponseBody> uploadFileDefault(String fieldName, String fileName, byte[] fileData) {
        AppMethodBeat.i(38230);
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), fileData);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart(fieldName, fileName, body);
        MultipartBody multipartBody = builder.build();
        ApiCall<ResponseBody> result = executeRequest(getApi().reportRealtimeQuery(multipartBody));
        AppMethodBeat.o(38230);
        return result;
    }
}
