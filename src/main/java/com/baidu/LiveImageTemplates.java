package com.baidu;

import android.text.TextUtils;

import org.json.JSONObject;

import java.io.File;

/**
 * Reads a live picture template's config.json: the picture, its mask and the kind of face
 * (adult, child, cat, dog), each file named relative to the template's folder.
 */
public final class LiveImageTemplates {

    private LiveImageTemplates() {
    }

    /** The template's picture, mask, kind and config paths, or null when it is incomplete. */
    public static String[] parseSources(String configPath) {
        File config = new File(configPath);
        if (!config.isFile()) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(FileUtils8.readFileAsString(config));
            String image = object.optString("image");
            String mask = object.optString("mask");
            if (TextUtils.isEmpty(image) || TextUtils.isEmpty(mask)) {
                return null;
            }
            File dir = config.getParentFile();
            return new String[]{new File(dir, image).getAbsolutePath(), new File(dir, mask).getAbsolutePath(),
                    object.optString("source", "adult"), config.getAbsolutePath()};
        } catch (Exception e) {
            Logger5.error("ARLOG", "LiveImageTemplates:parse " + e.getMessage());
            return null;
        }
    }
}
