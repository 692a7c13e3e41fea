/*
 * Builds the query URL that ZipResourceInterceptor answers, on port 9528, apart from the APK
 * resource URLs on 9527.
 */
package com.baidu.simeji.common.interceptor;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * <H1>构建用于获取压缩包里资源的URL</H1>
 */
public class ZipResourceRequestBuilder {

    public static final String DEFAULT_HOST = "localhost";
    public static final int DEFAULT_PORT = 9528;
    public static final String DEFAULT_URL = "https://localhost:9528/";

    public static String buildUrl(String zipPath, String fileName) {
        AppMethodBeat.i(52424);
        // Only "/" in the archive path is escaped, e.g. /data/x.zip becomes %2fdata%2fx.zip; the
        // file name is appended exactly as given.
        String s = DEFAULT_URL + "?zip=" + zipPath.replace("/", "%2f") + "&file=" + fileName;
        AppMethodBeat.o(52424);
        return s;
    }
}
