/*
 * Builds the URLs that ApkResourceInterceptor recognises. A package name must be set, then
 * withAsset, withResource or withResourceId selects what to load. Each selector first clears both
 * paths, so the last one called wins. buildUri assembles the URL and build wraps it in an OkHttp
 * Request.
 */
package com.baidu.simeji.common.interceptor;

import android.net.Uri;
import android.text.TextUtils;

import okhttp3.Request;
import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * <H1>构建使用 {@link ApkResourceInterceptor} 拦截的请求</H1>
 */
public class ApkResourceRequestBuilder {

    /**
     * Host and port must match the interceptor's check exactly; DEFAULT_URL repeats both and has
     * to stay in step with them.
     */
    public static final String DEFAULT_HOST = "localhost";
    public static final int DEFAULT_PORT = 9527;
    public static final String DEFAULT_URL = "https://localhost:9527/";
    /**路径片段——Asset*/
    public static final String SEGMENT_ASSET = "asset";
    /**路径片段——Resource*/
    public static final String SEGMENT_RESOURCE = "res";

    public String mPackageName;
    public String mAssetPath;
    public String mResourcePath;

    public ApkResourceRequestBuilder() {
    }

    public ApkResourceRequestBuilder packageName(String packageName) {
        mPackageName = packageName;
        return this;
    }

    public ApkResourceRequestBuilder withAsset(String path) {
        AppMethodBeat.i(52443);
        clearPath();
        mAssetPath = path;
        AppMethodBeat.o(52443);
        return this;
    }

    public ApkResourceRequestBuilder withResource(String name) {
        AppMethodBeat.i(52449);
        clearPath();
        mResourcePath = name;
        AppMethodBeat.o(52449);
        return this;
    }

    /**
     * The id goes into the res path as its decimal text, e.g. 42 gives .../res/42.
     */
    public ApkResourceRequestBuilder withResourceId(int resId) {
        AppMethodBeat.i(52453);
        clearPath();
        mResourcePath = String.valueOf(resId);
        AppMethodBeat.o(52453);
        return this;
    }

    private void clearPath() {
        mAssetPath = null;
        mResourcePath = null;
    }

    public Uri buildUri() {
        AppMethodBeat.i(52472);
        StringBuilder builder = new StringBuilder(DEFAULT_URL);
        if (TextUtils.isEmpty(mPackageName)) {
            RuntimeException e = new RuntimeException(new IllegalArgumentException("Package name cannot be empty."));
            AppMethodBeat.o(52472);
            throw e;
        }
        builder.append(mPackageName);
        builder.append("/");
        if (!TextUtils.isEmpty(mAssetPath)) {
            builder.append(SEGMENT_ASSET);
            builder.append("/");
            builder.append(mAssetPath);
        } else if (!TextUtils.isEmpty(mResourcePath)) {
            builder.append(SEGMENT_RESOURCE);
            builder.append("/");
            builder.append(mResourcePath);
        } else {
            RuntimeException e = new RuntimeException(new IllegalArgumentException("Resource path cannot be empty."));
            AppMethodBeat.o(52472);
            throw e;
        }
        Uri parse = Uri.parse(builder.toString());
        AppMethodBeat.o(52472);
        return parse;
    }

    /**
     * Validation happens in buildUri, so the same exceptions surface here before any Request is
     * built.
     */
    public Request build() {
        AppMethodBeat.i(52460);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(buildUri().toString());
        Request request = requestBuilder.build();
        AppMethodBeat.o(52460);
        return request;
    }
}
