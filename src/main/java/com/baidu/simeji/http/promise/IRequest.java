package com.baidu.simeji.http.promise;

import java.util.Map;

/**
 * One request to the Simeji server: the host and path it goes to, how it is sent, its headers
 * and its parameters.
 */
public interface IRequest {
    String path();

    Map<String, String> headers();

    String host();

    Method method();

    Map<String, Object> params();
}
