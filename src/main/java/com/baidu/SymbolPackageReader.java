package com.baidu;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads a symbol package: {"items": [texts]}, from the store's answer or from the installed
 * package's file ("symbols.json" in its folder).
 */
public final class SymbolPackageReader {
    public static final String FILE_NAME = "symbols.json";

    private SymbolPackageReader() {
    }

    /** The package's texts; null when the text is not a symbol package. */
    public static SymbolPackage parse(String text) {
        try {
            JSONArray items = new JSONObject(text).optJSONArray("items");
            if (items == null) {
                return null;
            }
            SymbolPackage pack = new SymbolPackage();
            for (int i = 0; i < items.length(); i++) {
                pack.items.add(new SymbolPackage.Item(items.optString(i)));
            }
            return pack;
        } catch (JSONException e) {
            return null;
        }
    }

    /** The installed package at path (its folder); null when there is none. */
    public static SymbolPackage read(Context context, String path, boolean fromAssets) {
        try {
            byte[] bytes = Files.readAllBytes(new File(path, FILE_NAME).toPath());
            return parse(new String(bytes, StandardCharsets.UTF_8));
        } catch (IOException e) {
            return null;
        }
    }
}
