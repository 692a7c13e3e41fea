package com.baidu;

import android.graphics.Bitmap;
import android.text.TextUtils;

import org.json.JSONObject;

import java.io.File;

/**
 * Checks before a live picture is made: a template's config file read, and the photo there.
 */
public final class NetworkChecker {

    private NetworkChecker() {
    }

    /** Reads a template's config file (JSON; its "source" names the kind of face). */
    public static MaterialInstaller.Config parseConfig(String path) {
        MaterialInstaller.Config config = new MaterialInstaller.Config();
        config.path = path;
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return config;
        }
        try {
            String json = FileUtils8.readFileAsString(new File(path));
            JSONObject object = new JSONObject(json);
            config.source = object.optString("source", config.source);
        } catch (Exception e) {
            Logger5.error("ARLOG", "NetworkChecker:parseConfig " + e.getMessage());
        }
        return config;
    }

    /**
     * Runs the next step once the photo is there (a file or a bitmap) and the installer has it;
     * without a photo nothing runs.
     */
    public static void check(String imagePath, Bitmap bitmap, MaterialInstaller installer, Runnable next) {
        boolean hasFile = !TextUtils.isEmpty(imagePath) && new File(imagePath).isFile();
        if (bitmap == null && !hasFile) {
            Logger5.error("ARLOG", "NetworkChecker:no photo for the live picture");
            return;
        }
        if (installer != null && bitmap != null) {
            installer.setBitmap(bitmap);
        }
        next.run();
    }
}
