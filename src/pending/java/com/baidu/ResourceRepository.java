package com.baidu;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface ResourceRepository {

    /**
     * Every fetch method returns an ApiCall rather than a finished result.
     */
    ApiCall<alc> fetchResource(String url);

    ApiCall<alc> fetchResourceToFile(String url, File file);

    ApiCall<alc> fetchResourceWithBackup(String url,
                                         File  dst,
                                         File  tmp);

    ApiCall<alc> fetchResourceBytes(String url,
                                    String header,
                                    byte[] data);

    ApiCall<alc> fetchResourceBatch(Map<String, String> headers,
                                    List<String> url,
                                    List<String> folder,
                                    List<byte[]> data);

    ApiCall<alc> fetchResourceArrays(String[] url,
                                     String[] folder,
                                     byte[][] data);

    /**
     * This is the only member that answers directly instead of through an ApiCall.
     */
    String hashResource(byte[] arr);

    /**
     * Takes the same arguments as fetchResourceArrays.
     */
    ApiCall<alc> fetchResourceArraysAsync(String[] url,
                                          String[] folder,
                                          byte[][] data);

}
