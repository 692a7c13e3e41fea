package com.baidu.input.acgfont;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.BaseAdapter;

import com.baidu.AcgFontManager;
import com.baidu.AcgFontProgressListener;
import com.baidu.DialogHelper;
import com.baidu.FilePathManager;
import com.baidu.ThemeFileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a font's package from its address to the font folder (".font/KEY.zip" under the
 * app's external files, where the font list looks for it) on a thread of its own, telling its
 * listener the progress on the main thread; when the package is there, the font counts as
 * installed and the list is redrawn. Cancelling stops the download and drops the partial file.
 */
public class AcgFontDownInstallRunner extends Thread {
    private final AcgFontInfo fontInfo;
    private final Context context;
    private final BaseAdapter adapter;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile AcgFontProgressListener listener;
    private volatile boolean cancelled;

    public AcgFontDownInstallRunner(AcgFontInfo fontInfo, AcgFontProgressListener listener, AcgFontButton button,
            Context context, BaseAdapter adapter) {
        this.fontInfo = fontInfo;
        this.listener = listener;
        this.context = context;
        this.adapter = adapter;
    }

    public void setCallback(AcgFontProgressListener listener) {
        this.listener = listener;
    }

    public void cancel() {
        cancelled = true;
    }

    /** Lets go of the listener, so that the row's button is not held. */
    public void release() {
        listener = null;
    }

    @Override
    public void run() {
        // The built-in font brings its own package path, and the list keeps its package's address in fontPath.
        String link = fontInfo.url != null ? fontInfo.url : fontInfo.fontPath;
        File target = new File(fontInfo.zipPath != null ? fontInfo.zipPath
                : FilePathManager.getInstance().getExternalFilesPath(".font/") + fontInfo.key + ".zip");
        File part = new File(target.getPath() + ".part");
        boolean installed = false;
        try {
            if (link == null) {
                throw new java.io.IOException("no package address");
            }
            target.getParentFile().mkdirs();
            Response response = new OkHttpClient().newCall(new Request.Builder().url(link).build()).execute();
            try (ResponseBody body = response.body()) {
                if (!response.isSuccessful() || body == null) {
                    throw new java.io.IOException("download failed: " + response.code());
                }
                long total = body.contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                    int n;
                    while (!cancelled && (n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            postProgress((int) (done * 100 / total));
                        }
                    }
                }
            }
            installed = !cancelled && part.renameTo(target);
            if (installed && fontInfo.zipPath != null) {
                // Its font file is unpacked where the list looks for the built-in font.
                File font = new File(FilePathManager.getInstance().getInternalFilesPath(ThemeFileUtils.getFontFileName()));
                DialogHelper.unzipFontFile(new FileInputStream(target), font.getPath());
                installed = font.isFile();
            }
        } catch (Exception e) {
            installed = false;
        } finally {
            if (!installed) {
                part.delete();
            }
        }
        finish(installed);
    }

    private void postProgress(int percent) {
        mainHandler.post(() -> {
            AcgFontProgressListener l = listener;
            if (l != null) {
                l.onProgress(percent);
            }
        });
    }

    private void finish(boolean installed) {
        mainHandler.post(() -> {
            if (installed) {
                fontInfo.setInstallStatus(AcgFontInfo.InstallStatus.INSTALL);
            }
            AcgFontManager.getInstance().removeRunner(fontInfo.key);
            AcgFontProgressListener l = listener;
            if (l != null) {
                l.onFinished(installed);
            }
            adapter.notifyDataSetChanged();
        });
    }
}
