/*
 * Declares fetch calls that each return an ApiCall over an OkHttp ResponseBody: for a single URL,
 * a URL with a file, a URL with destination and temporary files, a URL with a header and byte
 * payload, and three batch forms over lists or arrays. hashResource is the one member that returns
 * its String result directly from a byte array.
 */
package com.baidu;

import java.io.File;
import java.util.List;
import java.util.Map;
import okhttp3.ResponseBody;

public interface ResourceRepository {

    ApiCall<ResponseBody> fetchResource(String url);

    ApiCall<ResponseBody> fetchResourceToFile(String url, File file);

    ApiCall<ResponseBody> fetchResourceWithBackup(String url,
                                         File  dst,
                                         File  tmp);

    ApiCall<ResponseBody> fetchResourceBytes(String url,
                                    String header,
                                    byte[] data);

    ApiCall<ResponseBody> fetchResourceBatch(Map<String, String> headers,
                                    List<String> url,
                                    List<String> folder,
                                    List<byte[]> data);

    ApiCall<ResponseBody> fetchResourceArrays(String[] url,
                                     String[] folder,
                                     byte[][] data);

    String hashResource(byte[] arr);

    ApiCall<ResponseBody> fetchResourceArraysAsync(String[] url,
                                          String[] folder,
                                          byte[][] data);

}
