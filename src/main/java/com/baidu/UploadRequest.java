package com.baidu;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Uploads what was collected for one config: the files in the folder of the downloaded config (the
 * config and what the collectors wrote beside it) go up as one zip, under the config's id.
 */
public class UploadRequest {
    public final Context context;
    public final int configId;
    public final String configPath;

    public UploadRequest(Context context, int configId, String configPath) {
        this.context = context;
        this.configId = configId;
        this.configPath = configPath;
    }

    public void send(ResponseCallback2 callback) {
        File zip = new File(context.getCacheDir(), "datafeedback_" + configId + ".zip");
        try {
            pack(new File(configPath).getParentFile(), zip);
        } catch (IOException e) {
            callback.onFail(-1, e.getMessage());
            return;
        }
        FileUploader.uploadFile(String.valueOf(configId), zip).subscribe(callback);
    }

    public static void pack(File dir, File zip) throws IOException {
        File[] files = dir == null ? null : dir.listFiles();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            if (files == null) {
                return;
            }
            byte[] buffer = new byte[8192];
            for (File file : files) {
                if (!file.isFile()) {
                    continue;
                }
                out.putNextEntry(new ZipEntry(file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                out.closeEntry();
            }
        }
    }
}
