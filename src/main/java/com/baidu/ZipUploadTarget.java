package com.baidu;

/**
 * Upload target of a {@link CandidateSource}: packs the files under a folder into a zip and
 * sends it.
 */
public interface ZipUploadTarget {

    /**
     * Uploads the zip {@code path + relativePath + time + ".zip"}.
     *
     * @param path folder of the zip, ending with a separator
     * @param relativePath name of the packed content
     * @param time time stamp that tells uploads apart
     */
    void uploadZip(String path, String relativePath, long time);

    /** Told of each upload's server answer or failure. */
    void setCallback(RequestCallback<okhttp3.ResponseBody> callback);
}
