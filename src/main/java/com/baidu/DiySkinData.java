package com.baidu;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The values the custom skin editor sets: key colour (its alpha is the keys' opacity), word colour,
 * the key shape's name, the background's brightness and blur, and the style flag and value the
 * theme writer stores. It is kept in a DIY theme as a key=value entry ({@link #write(File)},
 * {@link #read(File)}); the entry's form and key names are placeholders (the code gives none).
 */
public class DiySkinData {
    /** Opaque black, the colour the editor shows when no skin data is loaded. */
    public static final int DEFAULT_COLOR = 0xFF000000;
    /** A new skin's keys: white at 80% over the background, so that the dark labels read. */
    public static final int DEFAULT_KEY_COLOR = 0xCCFFFFFF;
    /** A new skin's key labels: dark grey on the light keys. */
    public static final int DEFAULT_WORD_COLOR = 0xFF333333;

    /** The keys' colour, ARGB; its alpha is the keys' opacity. */
    public int keyColor = DEFAULT_KEY_COLOR;
    /** The key labels' colour, ARGB. */
    public int wordColor = DEFAULT_WORD_COLOR;
    /** The name of the key shape (the key shape list's name), or null for none chosen. */
    public String keyShapeId;
    /** The background's brightness as the editor's bar gives it (0..100). */
    public float backgroundBright;
    /** The background's blur as the editor's bar gives it (0..100). */
    public float backgroundBlur;
    /**
     * The skin's background picture (the crop's picture for a new skin, the theme's
     * {@code background.png} for an edited one), or null; kept as a picture entry, not in the
     * key=value entry.
     */
    public Bitmap background;
    /** The theme's style flag, stored with the theme; nothing in the editor sets it. */
    public int styleFlag;
    /** The theme's style value, stored with the theme; nothing in the editor sets it. */
    public int styleValue;

    public DiySkinData() {
    }

    /** A copy of other. */
    public DiySkinData(DiySkinData other) {
        this.keyColor = other.keyColor;
        this.wordColor = other.wordColor;
        this.keyShapeId = other.keyShapeId;
        this.backgroundBright = other.backgroundBright;
        this.backgroundBlur = other.backgroundBlur;
        this.styleFlag = other.styleFlag;
        this.styleValue = other.styleValue;
        this.background = other.background;
    }

    /** Writes the values as key=value lines into file. */
    public void write(File file) throws IOException {
        Properties properties = new Properties();
        properties.setProperty("keyColor", Integer.toString(keyColor));
        properties.setProperty("wordColor", Integer.toString(wordColor));
        if (keyShapeId != null) {
            properties.setProperty("keyShapeId", keyShapeId);
        }
        properties.setProperty("backgroundBright", Float.toString(backgroundBright));
        properties.setProperty("backgroundBlur", Float.toString(backgroundBlur));
        properties.setProperty("styleFlag", Integer.toString(styleFlag));
        properties.setProperty("styleValue", Integer.toString(styleValue));
        try (OutputStream out = new FileOutputStream(file)) {
            properties.store(out, null);
        }
    }

    /**
     * The values written by {@link #write(File)} into file; missing or unreadable values keep
     * their defaults. Null when the file can't be read.
     */
    public static DiySkinData read(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            properties.load(in);
        } catch (IOException e) {
            return null;
        }
        DiySkinData data = new DiySkinData();
        data.keyColor = intValue(properties, "keyColor", data.keyColor);
        data.wordColor = intValue(properties, "wordColor", data.wordColor);
        data.keyShapeId = properties.getProperty("keyShapeId");
        data.backgroundBright = floatValue(properties, "backgroundBright", data.backgroundBright);
        data.backgroundBlur = floatValue(properties, "backgroundBlur", data.backgroundBlur);
        data.styleFlag = intValue(properties, "styleFlag", data.styleFlag);
        data.styleValue = intValue(properties, "styleValue", data.styleValue);
        return data;
    }

    private static int intValue(Properties properties, String key, int fallback) {
        try {
            String value = properties.getProperty(key);
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static float floatValue(Properties properties, String key, float fallback) {
        try {
            String value = properties.getProperty(key);
            return value == null ? fallback : Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
