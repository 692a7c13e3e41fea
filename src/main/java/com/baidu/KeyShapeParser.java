package com.baidu;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the list of key shapes for the DIY skin editor from a JSON asset.
 *
 * <p>The file's layout is a placeholder (the code doesn't give it): either a JSON array of shape
 * objects, or an object holding that array under "keyshapes"; each shape object has "name" (the
 * shape's file name, such as keyshape_2.png) and "imageName" (the image file beside the JSON,
 * shown in the list; the name is used when it is missing).
 */
public class KeyShapeParser {

    /** One key shape: its name and the image file that shows it. */
    public static class KeyShape {
        private final String name;
        private final String imageName;

        public KeyShape(String name, String imageName) {
            this.name = name;
            this.imageName = imageName;
        }

        public String getName() {
            return name;
        }

        public String getImageName() {
            return imageName;
        }
    }

    /** The text of the asset at assetPath ({@link AssetUtils#readAssetBytes}), or null when it can't be read. */
    public String loadJson(Context context, String assetPath) {
        byte[] bytes = AssetUtils.readAssetBytes(context, assetPath);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    /** The shapes in json, in file order; empty for null or unreadable text. */
    public List<KeyShape> parse(String json) {
        List<KeyShape> shapes = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) {
            return shapes;
        }
        try {
            String text = json.trim();
            JSONArray array = text.startsWith("[")
                    ? new JSONArray(text)
                    : new JSONObject(text).optJSONArray("keyshapes");
            if (array == null) {
                return shapes;
            }
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                String name = item.optString("name", null);
                String imageName = item.optString("imageName", name);
                shapes.add(new KeyShape(name, imageName));
            }
        } catch (JSONException e) {
            // Unreadable text gives the shapes read so far.
        }
        return shapes;
    }
}
