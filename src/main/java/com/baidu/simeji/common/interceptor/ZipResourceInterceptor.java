package com.baidu.simeji.common.interceptor;

import android.content.Context;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Collections;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import okhttp3.Protocol;

public class ZipResourceInterceptor implements Interceptor {

    public final Context mAppContext;
    /**
     * Maps archive path to an open ZipFile; the code here only adds entries, so each archive is
     * reused by later requests.
     */
    public final Map<String, ZipFile> mWeakZipFileMap;

    public ZipResourceInterceptor(Context context) {
        AppMethodBeat.i(48569);
        mWeakZipFileMap = Collections.synchronizedMap(new HashMap<String, ZipFile>());
        mAppContext = context;
        AppMethodBeat.o(48569);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        AppMethodBeat.i(48599);
        Request request = chain.request();
        HttpUrl url = request.url();
        if (url.isHttps() && ZipResourceRequestBuilder.DEFAULT_HOST.equals(url.host()) && ZipResourceRequestBuilder.DEFAULT_PORT == url.port()) {
            // queryParameter decodes percent escapes, so the %2f written by
            // ZipResourceRequestBuilder becomes "/" again; a missing parameter yields null.
            String filePath = url.queryParameter("zip"); //存放压缩包的路径
            String name = url.queryParameter("file"); //文件/文件夹的名称
            // The synchronized map makes this unlocked get atomic; the lock is taken only on a
            // miss.
            ZipFile zipFile = mWeakZipFileMap.get(filePath);
            if (zipFile == null) {
                // Re-checked under the lock so concurrent first requests for one archive open and
                // store it once.
                synchronized (this) {
                    zipFile = mWeakZipFileMap.get(filePath);
                    if (zipFile == null) {
                        try {
                            zipFile = new ZipFile(filePath);
                            mWeakZipFileMap.put(filePath, zipFile);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            if (zipFile != null) { //找得到压缩包，则继续
                ZipEntry entry = zipFile.getEntry(name);
                if (entry != null) {
                    // The entry stream is handed to the response body, which closes it when the
                    // body is closed.
                    Response response = newInputStreamResponse(request, zipFile.getInputStream(entry));
                    AppMethodBeat.o(48599);
                    return response;
                } //else 如果在当前压缩包找不到文件/文件夹，则继续
            } //else 如果找不到压缩包，则继续
        } //else 如果不是获取压缩包内的文件，则继续

        Response response = chain.proceed(request);
        AppMethodBeat.o(48599);
        return response;
    }

    public static Response newInputStreamResponse(Request request, InputStream inputStream) {
        AppMethodBeat.i(48610);
        Response.Builder requestBuilder = new Response.Builder();
        requestBuilder.request(request);
        requestBuilder.protocol(Protocol.HTTP_2);
        requestBuilder.code(200);
        requestBuilder.message("OK");
        requestBuilder.body(new InputStreamResponseBody(inputStream));
        Response response = requestBuilder.build();
        AppMethodBeat.o(48610);
        return response;
    }
}
