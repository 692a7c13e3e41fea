package com.baidu.simeji.http.promise;

/**
 * How a request is sent: parameters in the query (GET), as a form (POST) or as multipart parts,
 * files included (MULTIPART_POST).
 */
public enum Method {
    GET,
    POST,
    MULTIPART_POST
}
