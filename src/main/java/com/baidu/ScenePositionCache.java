/*
 * Keeps, for each key, the largest non-negative position recorded, in one shared static map. The
 * map is stored as Base64-encoded Gson JSON in the file scene_display_max_position, inside a
 * per-scene directory under external files. setScenePath sets the static directory that
 * writeCacheFile and readCacheFile append the file name to, so it must run before either of them.
 * saveScene and loadScene do both steps while holding the map's monitor. Saving and async loading
 * run on ThreadPools.getExecutor(). Loading merges file entries into the map rather than replacing
 * it. buildSceneResult is independent of the cache and turns a palette cache key into a one-frame
 * animation.
 */
package com.baidu;

import com.google.gson.reflect.TypeToken;

import androidx.collection.ArrayMap;
import com.google.gson.Gson;

import android.graphics.Rect;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.util.Base64Encoder;

import java.io.File;
import java.util.Set;

public class ScenePositionCache {
    /**
     * Null until setScenePath runs; afterwards it always ends with a file separator.
     */
    public static String scenePath;
    /**
     * Created with capacity 16. Every access in this class holds this object's monitor.
     */
    public static ArrayMap<String, Integer> positionMap;

    static {
        AppMethodBeat.i(61069);
        positionMap = new ArrayMap<>(16);
        AppMethodBeat.o(61069);
    }

    /**
     * Negative positions are ignored, and a stored value is only ever raised. For example,
     * recording 3, then 1, then 7 for the same key leaves 7.
     */
    public static void recordPosition(String str, int i) {
        AppMethodBeat.i(60989);
        synchronized (positionMap) {
            try {
                if (i >= 0) {
                    Integer num = positionMap.get(str);
                    if (num == null || num.intValue() < i) {
                        positionMap.put(str, Integer.valueOf(i));
                    }
                }
            } catch (Throwable th) {
                AppMethodBeat.o(60989);
                throw th;
            }
        }
        AppMethodBeat.o(60989);
    }

    /**
     * An empty scene name returns without scheduling anything. The background task holds the map
     * lock through the directory setup, the write and the optional clear, so a recordPosition call
     * waits until all three are done. When z is true, the map is cleared only after it has been
     * written.
     */
    public static void saveScene(String str, final boolean z) {
        AppMethodBeat.i(60998);
        if (TextUtils.isEmpty(str)) {
            AppMethodBeat.o(60998);
        } else {
            ThreadPools.getExecutor().execute(() -> {
                AppMethodBeat.i(61067);
                synchronized (positionMap) {
                    try {
                        setScenePath(str);
                        // An empty map writes nothing, so any earlier file for this scene stays as
                        // it was.
                        if (!CollectionUtils2.isEmpty(positionMap)) {
                            writeCacheFile(positionMap, "scene_display_max_position");
                            if (z) {
                                positionMap.clear();
                            }
                        }
                    } catch (Throwable th) {
                        AppMethodBeat.o(61067);
                        throw th;
                    }
                }
                AppMethodBeat.o(61067);
            });
            AppMethodBeat.o(60998);
        }
    }

    /**
     * Has no empty check: setScenePath turns a null or empty name into "", so the file is read
     * from the /scene/ directory itself.
     */
    public static void loadSceneAsync(final String str) {
        AppMethodBeat.i(61001);
        ThreadPools.getExecutor().execute(() -> {
            AppMethodBeat.i(61063);
            loadScene(str);
            AppMethodBeat.o(61063);
        });
        AppMethodBeat.o(61001);
    }

    /**
     * Merges the file into the map. Keys found in the file overwrite the in-memory values even
     * when those are larger.
     */
    public static void loadScene(String str) {
        AppMethodBeat.i(61007);
        synchronized (positionMap) {
            try {
                setScenePath(str);
                readCacheFile(positionMap, "scene_display_max_position");
            } catch (Throwable th) {
                AppMethodBeat.o(61007);
                throw th;
            }
        }
        AppMethodBeat.o(61007);
    }

    /**
     * Does nothing when the map is empty or serialization throws, because the exception is
     * swallowed and str2 stays null. The JSON bytes use the platform default charset before Base64
     * encoding.
     */
    public static void writeCacheFile(ArrayMap<String, Integer> arrayMap2, String str) {
        AppMethodBeat.i(61015);
        String str2 = null;
        if (arrayMap2.size() > 0) {
            try {
                str2 = new Gson().toJson(arrayMap2, new TypeToken<ArrayMap<String, Integer>>() {
                }.getType());
            } catch (Exception unused) {
            }
        }
        if (!TextUtils.isEmpty(str2)) {
            FileUtils8.writeBytesToFile(Base64Encoder.B64Encode(str2.getBytes()), scenePath + str);
        }
        AppMethodBeat.o(61015);
    }

    /**
     * Example: "home" resolves getExternalFilesPath("/scene/home") and appends the separator. The
     * directory is created if it is missing.
     */
    public static void setScenePath(String str) {
        AppMethodBeat.i(61020);
        if (TextUtils.isEmpty(str)) {
            str = "";
        }
        scenePath = FilePathManager.getInstance().getExternalFilesPath("/scene/" + str) + File.separator;
        File file = new File(scenePath);
        if (!file.exists()) {
            FileUtils8.forceMkdir(file);
        }
        AppMethodBeat.o(61020);
    }

    /**
     * Returns with the target unchanged when the file is missing or empty, when decoding yields
     * nothing, when parsing fails or when the parsed map is empty. Null keys are skipped.
     */
    public static void readCacheFile(ArrayMap<String, Integer> arrayMap2, String str) {
        AppMethodBeat.i(61039);
        byte[] readFileBytes = FileUtils8.readFileBytes(scenePath + str);
        if (readFileBytes != null && readFileBytes.length > 0) {
            byte[] B64Decode = Base64Encoder.B64Decode(readFileBytes);
            if (B64Decode == null || B64Decode.length <= 0) {
                AppMethodBeat.o(61039);
                return;
            }
            String str2 = new String(B64Decode);
            ArrayMap arrayMap22 = null;
            try {
                arrayMap22 = (ArrayMap) new Gson().fromJson(str2, new TypeToken<ArrayMap<String, Integer>>() {
                }.getType());
            } catch (Exception unused) {
            }
            if (arrayMap22 == null || arrayMap22.isEmpty()) {
                AppMethodBeat.o(61039);
                return;
            }
            for (String str3 : (Set<String>) arrayMap22.keySet()) {
                if (str3 != null) {
                    arrayMap2.put(str3, (Integer) arrayMap22.get(str3));
                }
            }
        }
        AppMethodBeat.o(61039);
    }

    /**
     * Returns null unless the style, its dataBox, the palette and the palette's cache key are all
     * non-null. The result holds one frame whose path is the cache key, with a delay of 1000, laid
     * out with a null Rect.
     */
    public static DrawableItem buildSceneResult(DataBox dataBox) {
        AppMethodBeat.i(61061);
        FacadeDrawer styleOf = DataBox.styleOf(dataBox);
        if (styleOf != null && styleOf.dataBox != null) {
            TintableDrawable palette = styleOf.dataBox.getPalette();
            if (palette != null && palette.getCacheKey() != null) {
                AnimatedFrames animatedFrames = new AnimatedFrames();
                animatedFrames.setFramePaths(new String[]{palette.getCacheKey()});
                animatedFrames.setFrameDelays(new int[]{1000});
                DrawableItem layoutFor = animatedFrames.layoutFor((Rect) null);
                AppMethodBeat.o(61061);
                return layoutFor;
            }
        }
        AppMethodBeat.o(61061);
        return null;
    }
}
