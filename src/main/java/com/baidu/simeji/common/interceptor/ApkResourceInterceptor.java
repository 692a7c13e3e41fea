package com.baidu.simeji.common.interceptor;

import android.content.Context;
import android.content.pm.PackageManager;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Protocol;

public class ApkResourceInterceptor implements Interceptor {
    /**
     * Only used to create contexts for other packages through createPackageContext.
     */
    public final Context mAppContext;
    /**
     * Cache from package name to that package's Context; every read and write of it happens inside
     * synchronized(this).
     */
    public final Map<String, Context> mWeakContextMap;

    public ApkResourceInterceptor(Context context) {
        AppMethodBeat.i(48410);
        mWeakContextMap = new WeakHashMap<>();
        mAppContext = context;
        AppMethodBeat.o(48410);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        AppMethodBeat.i(48454);
        Request request = chain.request();
        HttpUrl url = request.url();
        if (url.isHttps() && ApkResourceRequestBuilder.DEFAULT_HOST.equals(url.host()) && ApkResourceRequestBuilder.DEFAULT_PORT == url.port()) {
            List<String> segments = url.pathSegments();
            if (segments != null && segments.size() > 2) {
                String packageName = segments.get(0); //包名
                Context targetContext;
                synchronized (this) {
                    targetContext = mWeakContextMap.get(packageName);
                }
                // Double-checked lookup: the map is read again under the lock so two concurrent
                // first requests for one package create and store a single context.
                if (targetContext == null) {
                    synchronized (this) {
                        targetContext = mWeakContextMap.get(packageName);
                        if (targetContext == null) {
                            try {
                                targetContext = mAppContext.createPackageContext(packageName, 0);
                                mWeakContextMap.put(packageName, targetContext);
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                //无法找package
                if (targetContext == null) {
                    IOException e = new IOException("Cannot find the package: " + packageName);
                    AppMethodBeat.o(48454);
                    throw e;
                }

                String type = segments.get(1); //res或asset
                InputStream inputStream;
                switch (type) {
                    case ApkResourceRequestBuilder.SEGMENT_ASSET:
                        // The asset path is everything after the type segment, e.g.
                        // .../com.a/asset/img/a.png opens "img/a.png".
                        inputStream = targetContext.getAssets().open(buildResourcePath(segments));
                        break;
                    case ApkResourceRequestBuilder.SEGMENT_RESOURCE:
                        // No default type or package is passed, so the path must carry its own
                        // type, e.g. .../com.a/res/drawable/icon looks up "drawable/icon" in
                        // com.a; getIdentifier returns 0 when nothing matches.
                        int resId = targetContext.getResources().getIdentifier(buildResourcePath(segments), null, packageName);
                        if (resId == 0) {
                            IOException e = new IOException("Cannot find the resource (" + buildResourcePath(segments) + ") from " + packageName);
                            AppMethodBeat.o(48454);
                            throw e;
                        }
                        inputStream = targetContext.getResources().openRawResource(resId);
                        break;
                    default:
                        IOException e = new IOException("Unknown resource type: " + type);
                        AppMethodBeat.o(48454);
                        throw e;
                }

                // From here the response body owns the stream, and closing the body closes it.
                Response response = newInputStreamResponse(request, inputStream);
                AppMethodBeat.o(48454);
                return response;
            }
        }
        Response response = chain.proceed(request);
        AppMethodBeat.o(48454);
        return response;
    }

    /**
     * Rejoins the decoded segments from index 2 onward with "/", e.g. [com.a, asset, img, a.png]
     * gives "img/a.png".
     */
    private String buildResourcePath(List<String> segments) {
        AppMethodBeat.i(48466);
        StringBuilder builder = new StringBuilder();
        int size = segments.size();
        for (int i = 2; i < size; i++) {
            if (i != 2) {
                builder.append("/");
            }
            builder.append(segments.get(i));
        }
        String path = builder.toString();
        AppMethodBeat.o(48466);
        return path;
    }

    /**
     * Synthesises a 200 "OK" response with no network exchange; HTTP_2 is only the protocol label,
     * and the body reports no content type and unknown length.
     */
    public static Response newInputStreamResponse(Request request, InputStream inputStream) {
        AppMethodBeat.i(48470);
        Response.Builder requestBuilder = new Response.Builder();
        requestBuilder.request(request);
        requestBuilder.protocol(Protocol.HTTP_2);
        requestBuilder.code(200);
        requestBuilder.message("OK");
        requestBuilder.body(new InputStreamResponseBody(inputStream));
        Response response = requestBuilder.build();
        AppMethodBeat.o(48470);
        return response;
    }
}
