package com.baidu;

import android.text.TextUtils;

import com.baidu.input.gamekeyboard.beans.GameCorpusBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Files of the game keyboard's corpus: the folder under the external files path ("game/"), one
 * JSON file per game package (the whitelist's beans under "corpus/", the user's own under
 * "custom/"), and the JSON lists (package lists, bean lists, corpus groups) read and written there.
 */
public final class CorpusStorage {
    private static final Gson GSON = new Gson();

    private CorpusStorage() {
    }

    /** The corpus folder, ending with a separator. */
    public static String getRootDir() {
        return FilePathManager.getInstance().getExternalFilesPath("game/");
    }

    /** The folder that relative corpus paths are resolved against (the corpus folder). */
    public static String getBaseDir() {
        return getRootDir();
    }

    /** The folder of the whitelist's bean files, ending with a separator. */
    public static String getBeanDir() {
        return getRootDir() + "corpus" + File.separator;
    }

    /** The folder of the user's own bean files, ending with a separator. */
    public static String getCustomBeanDir() {
        return getRootDir() + "custom" + File.separator;
    }

    /** The bean file of a package: in the whitelist's folder or in the user's. */
    public static String getBeanPath(String packageName, boolean whitelist) {
        return (whitelist ? getBeanDir() : getCustomBeanDir()) + packageName;
    }

    /** Reads one bean file; null when it is missing or not a bean. */
    public static GameCorpusBean readBean(String path) {
        String json = readText(path);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, GameCorpusBean.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Writes one bean file; false when it could not be written. */
    public static boolean writeBean(GameCorpusBean bean, String path) {
        if (bean == null || path == null) {
            return false;
        }
        return writeText(GSON.toJson(bean), path);
    }

    /** A JSON array of beans (the whitelist); an empty list when the bytes are not one. */
    public static List<GameCorpusBean> parseBeans(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return new ArrayList<>();
        }
        try {
            List<GameCorpusBean> list = GSON.fromJson(new String(bytes, java.nio.charset.StandardCharsets.UTF_8),
                    new TypeToken<List<GameCorpusBean>>() { }.getType());
            return list != null ? list : new ArrayList<>();
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    /** The whitelist parsed from its bytes: the same as {@link #parseBeans(byte[])}. */
    public static List<GameCorpusBean> parse(byte[] bytes) {
        return parseBeans(bytes);
    }

    /** A JSON array of strings; an empty list for null, empty or malformed text. */
    public static List<String> parseStringList(String json) {
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            List<String> list = GSON.fromJson(json, new TypeToken<List<String>>() { }.getType());
            return list != null ? list : new ArrayList<>();
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    /** A list of strings as a JSON array. */
    public static String serializeStringList(List<String> list) {
        return GSON.toJson(list != null ? list : Collections.<String>emptyList());
    }

    /** Reads a file holding a JSON array of strings; an empty list when it is missing. */
    public static List<String> readStringList(String path) {
        return parseStringList(readText(path));
    }

    /** Writes a list of strings as a JSON array; false when it could not be written. */
    public static boolean writeStringList(List<String> list, String path) {
        return writeText(serializeStringList(list), path);
    }

    /** Reads a file holding a JSON array of corpus groups; an empty list when it is missing. */
    public static List<CorpusGroup> readCorpusGroups(String path) {
        String json = readText(path);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            List<CorpusGroup> list = GSON.fromJson(json, new TypeToken<List<CorpusGroup>>() { }.getType());
            return list != null ? list : new ArrayList<>();
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    private static String readText(String path) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        return file.isFile() ? FileUtils8.readFileAsString(file) : null;
    }

    private static boolean writeText(String text, String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        return FileUtils8.writeBytesToFile(text.getBytes(java.nio.charset.StandardCharsets.UTF_8), path);
    }
}
