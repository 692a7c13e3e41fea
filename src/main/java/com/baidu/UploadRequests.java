package com.baidu;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import okhttp3.ResponseBody;

/**
 * Uploads of local data files that name the source they come from (DataFileUploader): the file
 * goes up as one octet-stream part, with the source's id and type beside it, through the server's
 * multipart upload ({@link NetworkApi#fetchResourceBatch}), and the server's answer body comes
 * back to the callback.
 */
public final class UploadRequests {

    /** Form field names of the source's id and type: placeholders, the code does not give them. */
    public static final String FIELD_SOURCE_ID = "id";
    public static final String FIELD_SOURCE_TYPE = "type";

    private UploadRequests() {
    }

    /**
     * The upload of {@code data} as the part {@code fieldName} with the file name {@code fileName},
     * for the source {@code sourceId} of type {@code sourceType}. It starts when enqueued; the
     * callback gets the answer body, or the failure as {@link ObservableWrapper} reports it.
     */
    public static ApiCall<ResponseBody> uploadWithIds(int sourceId, int sourceType, String fieldName,
            String fileName, byte[] data) {
        return NetworkApi.fetchResourceBatch(Collections.<String, String>emptyMap(),
                Arrays.asList(FIELD_SOURCE_ID, FIELD_SOURCE_TYPE, fieldName),
                Arrays.asList(null, null, fileName),
                Arrays.asList(String.valueOf(sourceId).getBytes(StandardCharsets.UTF_8),
                        String.valueOf(sourceType).getBytes(StandardCharsets.UTF_8), data));
    }
}
