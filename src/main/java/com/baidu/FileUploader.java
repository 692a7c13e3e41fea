/*
 * Uploads a file as the multipart part named "file" through a LogSalvageApi service that is built
 * lazily from ConfigHolder's service factory and then shared. getService requires ConfigHolder's
 * configuration to be set and creates the service once under a lock on ConfigHolder.class. Both
 * uploadFile overloads build the same part and differ only in which service method receives it,
 * and ObservableWrapper turns that result into an ApiCall.
 */
package com.baidu;

import okhttp3.ResponseBody;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;

public class FileUploader {
    /**
     * Volatile so the unlocked null check in getService sees a fully published instance from
     * another thread.
     */
    public static volatile LogSalvageApi service;

    // Lazily creates the API service with double-checked locking.
    public static LogSalvageApi getService() {
        AppMethodBeat.i(7073);
        // Checked on every call, even once the service exists, so a missing configuration always
        // fails here.
        if (ConfigHolder.getConfiguration() == null) {
            AssertionError assertionError = new AssertionError("configuration can not be null.");
            AppMethodBeat.o(7073);
            throw assertionError;
        }
        if (service == null) {
            synchronized (ConfigHolder.class) {
                try {
                    // Checked again inside the lock so two threads that both saw null create only
                    // one instance.
                    if (service == null) {
                        service = ConfigHolder.getServiceFactory().create(LogSalvageApi.class);
                    }
                } catch (Throwable th) {
                    AppMethodBeat.o(7073);
                    throw th;
                }
            }
        }
        LogSalvageApi logSalvageApi = service;
        AppMethodBeat.o(7073);
        return logSalvageApi;
    }

    public static ApiCall<ResponseBody> uploadFile(String str, File file) {
        AppMethodBeat.i(7088);
        RequestBody create = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part carries the file's own name, not its path.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), create);
        ApiCall<ResponseBody> call = ObservableWrapper.wrap(getService().uploadLog(str, part));
        AppMethodBeat.o(7088);
        return call;
    }

    public static ApiCall<ResponseBody> uploadFile(String str, String str2, File file) {
        AppMethodBeat.i(7081);
        RequestBody create = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), create);
        ApiCall<ResponseBody> call = ObservableWrapper.wrap(getService().uploadResourceFile(str, str2, part));
        AppMethodBeat.o(7081);
        return call;
    }
}
