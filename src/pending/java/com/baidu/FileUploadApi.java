/*
 * Sends a byte array as a multipart form file upload through a lazily created FileUploadService,
 * over one of two calls. Both upload methods build the same octet-stream form part and differ only
 * in calling send or sendAlternate. CallWrappers wraps whichever call is made.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class FileUploadApi {
    /**
     * Created once per process by getService; volatile so the double-checked read sees a fully
     * built service.
     */
    public static volatile FileUploadService sService;

    public static FileUploadService getService() {
        AppMethodBeat.i(42203);
        // Without a network configuration this throws AssertionError, even if the service already
        // exists.
        if (NetworkConfig.getConfiguration() == null) {
            AssertionError error = new AssertionError("configuration can not be null.");
            AppMethodBeat.o(42203);
            throw error;
        }
        if (sService == null) {
            // Locks on NetworkConfig.class, so any other code that synchronizes on that class
            // shares this lock.
            synchronized (NetworkConfig.class) {
                if (sService == null) {
                    sService = NetworkConfig.getServiceFactory().create(FileUploadService.class);
                }
            }
        }
        FileUploadService service = sService;
        AppMethodBeat.o(42203);
        return service;
    }

    public static CallWrapper<HttpResponseBody> uploadFileAlternate(String name, String fileName, byte[] data) {
        AppMethodBeat.i(42216);
        // data becomes the body of one form part named name with file name fileName, typed
        // application/octet-stream.
        HttpRequestBody body = HttpRequestBody.create(HttpMediaType.parse("application/octet-stream"), data);
        MultipartForm.Builder builder = new MultipartForm.Builder();
        builder.setType(MultipartForm.FORM);
        builder.addFormDataPart(name, fileName, body);
        CallWrapper<HttpResponseBody> result = CallWrappers.wrap(getService().sendAlternate(builder.build()));
        AppMethodBeat.o(42216);
        return result;
    }

    public static CallWrapper<HttpResponseBody> uploadFile(String name, String fileName, byte[] data) {
        AppMethodBeat.i(42222);
        HttpRequestBody body = HttpRequestBody.create(HttpMediaType.parse("application/octet-stream"), data);
        MultipartForm.Builder builder = new MultipartForm.Builder();
        builder.setType(MultipartForm.FORM);
        builder.addFormDataPart(name, fileName, body);
        // Same form as uploadFileAlternate, sent through send instead.
        CallWrapper<HttpResponseBody> result = CallWrappers.wrap(getService().send(builder.build()));
        AppMethodBeat.o(42222);
        return result;
    }
}
