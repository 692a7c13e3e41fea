package com.baidu;

import android.graphics.Bitmap;

import com.baidu.input.common.utils.ZipLoader;
import com.baidu.input.theme.ThemeInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes a custom (DIY) theme made in the skin editor into one theme file: the theme's description
 * ({@link ThemeInfo#INFO_ENTRY}), the editor's values ({@link #DATA_ENTRY}), the preview and the
 * key shape bitmaps are put in the work directory and packed into the target file as a zip. The
 * theme info's path becomes the written file, so the installer takes it from there.
 */
public class DiyThemeWriter {
    /** The entry holding the editor's values. */
    public static final String DATA_ENTRY = "diy.ini";
    /** The entry holding the preview bitmap. */
    public static final String PREVIEW_ENTRY = "preview.png";
    /** The entry holding the key shape bitmap. */
    public static final String KEY_SHAPE_ENTRY = "keyshape.png";
    /** The entry of the skin's background picture. */
    public static final String BACKGROUND_ENTRY = "background.png";

    private final ThemeInfo themeInfo;
    private DiySkinData skinData;
    private String workDir;
    private int styleFlag;
    private int styleValue;
    private String infoName;
    private Bitmap preview;
    private String skinName;
    private Bitmap keyShape;
    private String keyShapeName;

    public DiyThemeWriter(DiySkinData skinData, ThemeInfo themeInfo) {
        this.skinData = skinData;
        this.themeInfo = themeInfo;
    }

    /** The directory the theme's parts are put in before they are packed. */
    public void setWorkDir(String workDir) {
        this.workDir = workDir;
    }

    public void setStyleFlag(int styleFlag) {
        this.styleFlag = styleFlag;
    }

    public void setStyleValue(int styleValue) {
        this.styleValue = styleValue;
    }

    /** The name the theme shows (its description's name). */
    public void setInfoName(String infoName) {
        this.infoName = infoName;
    }

    public void setPreview(Bitmap preview) {
        this.preview = preview;
    }

    /** The skin's file name without its suffix; also the theme's id. */
    public void setSkinName(String skinName) {
        this.skinName = skinName;
    }

    public void setSkinData(DiySkinData skinData) {
        this.skinData = skinData;
    }

    /** The chosen key shape's bitmap and name. */
    public void setKeyShape(Bitmap keyShape, String name) {
        this.keyShape = keyShape;
        this.keyShapeName = name;
    }

    /** Writes the theme into target (replacing it); the theme info's path becomes target. */
    public void writeTo(File target) throws IOException {
        if (workDir == null) {
            throw new IOException("no work directory");
        }
        File dir = new File(workDir);
        if (dir.exists()) {
            FileUtils7.deleteRecursively(dir);
        }
        if (!dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("cannot make " + dir);
        }

        DiySkinData data = skinData != null ? new DiySkinData(skinData) : new DiySkinData();
        data.styleFlag = styleFlag;
        data.styleValue = styleValue;
        if (keyShapeName != null) {
            data.keyShapeId = keyShapeName;
        }
        data.write(new File(dir, DATA_ENTRY));

        if (themeInfo != null) {
            if (infoName != null) {
                themeInfo.name = infoName;
            }
            if (skinName != null) {
                themeInfo.id = skinName;
                themeInfo.skinName = skinName;
            }
            writeText(new File(dir, ThemeInfo.INFO_ENTRY), describe(themeInfo));
        }
        writeBitmap(preview, new File(dir, PREVIEW_ENTRY));
        writeBitmap(keyShape, new File(dir, KEY_SHAPE_ENTRY));
        writeBitmap(data.background, new File(dir, BACKGROUND_ENTRY));

        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        File[] parts = dir.listFiles();
        String[] paths = new String[parts == null ? 0 : parts.length];
        for (int i = 0; i < paths.length; i++) {
            paths[i] = parts[i].getPath();
        }
        ZipLoader.compress(target.getPath(), paths);
        if (!target.isFile()) {
            throw new IOException("cannot write " + target);
        }
        if (themeInfo != null) {
            themeInfo.path = target.getPath();
            themeInfo.filePath = target.getPath();
            themeInfo.fileName = ThemeInfo.getFileName(target.getPath());
        }
    }

    /** The theme's description as ThemeInfo.update reads it. */
    private static String describe(ThemeInfo info) {
        JSONObject object = new JSONObject();
        try {
            object.putOpt("id", info.id);
            object.putOpt("name", info.name);
            object.putOpt("author", info.author);
            object.putOpt("version", info.version);
            object.putOpt("token", info.token);
            object.putOpt("key", info.key);
            object.putOpt("desc", info.description);
            object.put("ability", info.abilityFlags);
        } catch (JSONException e) {
            // putOpt throws only for non-finite numbers, which none of these are.
        }
        return object.toString();
    }

    private static void writeText(File file, String text) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void writeBitmap(Bitmap bitmap, File file) throws IOException {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
