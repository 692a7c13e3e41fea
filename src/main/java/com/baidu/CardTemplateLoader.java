package com.baidu;

import android.content.Context;

import com.baidu.mint.util.download.RemoteTemplateLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The template loader of the cards (CardManager): besides files, it downloads http(s) template
 * zips and copies "assets://" ones from the app's assets, each into a file of the app's cache.
 */
public class CardTemplateLoader extends ContextTemplateLoader {
    private static OkHttpClient client;

    public CardTemplateLoader(Context context) {
        super(context);
    }

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /** Fetches the zip with a GET; a failed response throws IOException. */
    @Override
    public String downloadTemplate(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        try (Response response = getClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("template download failed: " + response.code() + " " + url);
            }
            return save(url, body.byteStream());
        }
    }

    /** Copies the asset named after the "assets://" prefix. */
    @Override
    public String loadFromAssets(String url) throws IOException {
        String path = RemoteTemplateLoader.Scheme.ASSETS.crop(url);
        try (InputStream in = context.getAssets().open(path)) {
            return save(url, in);
        }
    }

    private String save(String url, InputStream in) throws IOException {
        File dir = new File(context.getCacheDir(), "template_zip");
        dir.mkdirs();
        File file = new File(dir, Integer.toHexString(url.hashCode()) + ".zip");
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        return file.getAbsolutePath();
    }
}
