package com.baidu.input.theme;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * One keyboard theme (skin) known to the input method: where its files lie, what kind it is and
 * how it is shown in the theme lists. The type byte tells where the theme comes from (1 custom,
 * 2 downloaded file, 3 built in, 4 local file, 6 ACG, 7 DIY). A theme file may have two companion
 * files beside it: the info file (its description as JSON, read by {@link #load}) and the extra
 * file (the display name).
 */
public class ThemeInfo {

    /** Name of the description entry inside a theme archive. */
    public static final String INFO_ENTRY = "info.json";
    /** Suffix of the info companion file. */
    public static final String INFO_SUFFIX = ".info";
    /** Suffix of the extra companion file. */
    public static final String EXTRA_SUFFIX = ".extra";
    /** Ability flag: the theme draws its own handwriting area. */
    public static final int ABILITY_HANDWRITING = 1;

    /** How the skin is drawn: from its own files, with a different candidate bar, or from the system appearance. */
    public enum SkinType {
        SKIN_NORMAL,
        SKIN_HETERTYPE_CAND,
        SKIN_APPEARANCE;

        /** The skin type stored as its ordinal; out-of-range values give SKIN_NORMAL. */
        public static SkinType fromByte(byte value) {
            SkinType[] values = values();
            return value >= 0 && value < values.length ? values[value] : SKIN_NORMAL;
        }
    }

    /** Whether a theme is one of the normal themes or one that the user made. */
    public enum ThemeType {
        THEME_NORMAL,
        THEME_CUSTOM
    }

    public byte type;
    public SkinType skinType = SkinType.SKIN_NORMAL;
    public ThemeType themeType = ThemeType.THEME_NORMAL;
    /** 0 usable, other values: being downloaded or installed. */
    public int state;
    public String id;
    public String key;
    public String token;
    public String name;
    public String label;
    public String author;
    public String description;
    public String downloads;
    /** A decimal number that each save of the skin editor raises; a new theme starts at 0. */
    public String version = "0";
    public String versionCode;
    public String path;
    public String filePath;
    public String configPath;
    public String themePath;
    public String fileKey;
    public String fileName;
    public byte fileType;
    public String skinName;
    public String skinTitle;
    public String sourceId;
    public String url;
    public String etag;
    public String thumbnailUrl;
    public ArrayList<String> previewUrls;
    public String videoUrl;
    public String videoThumbUrl;
    public int size;
    public int abilityFlags;
    public int promoteType;
    public boolean isActivity;
    public boolean isSimulation;
    public boolean forceUpdateClient;

    public ThemeInfo(byte type) {
        this.type = type;
        // ThemeApplyTask installs by fileType, whose kinds are these types (1 custom, 2 theme
        // archive, 3 default skin, 4 skin, 6 default theme, 7 DIY package): the caller's
        // new ThemeInfo(2) with a filePath (ThemeInstaller) is unzipped as an archive.
        this.fileType = type;
    }

    /** Whether the theme has the given ability flag. */
    public boolean supports(int ability) {
        return (abilityFlags & ability) != 0;
    }

    /** A theme that ships with the input method. */
    public boolean isBuiltin() {
        return type == 3;
    }

    /** The default theme: built in and without a file of its own. */
    public boolean isDefault() {
        return type == 3 && path == null;
    }

    /** A skin made by the user (custom or DIY), as opposed to a downloaded or built-in theme. */
    public boolean isSkin() {
        return type == 1 || type == 7;
    }

    /** Whether the theme carries the newer description with a token. */
    public boolean isNewFormat() {
        return token != null && !token.isEmpty();
    }

    /** The name shown for the theme: its label, else its name, else its file name. */
    public String getName() {
        if (label != null) {
            return label;
        }
        if (name != null) {
            return name;
        }
        return fileName;
    }

    /** The file suffix of the theme file (with the dot), or "" when it has none. */
    public String getSuffix() {
        String p = filePath != null ? filePath : path;
        if (p == null) {
            return "";
        }
        int slash = p.lastIndexOf(File.separatorChar);
        int dot = p.lastIndexOf('.');
        return dot > slash ? p.substring(dot) : "";
    }

    /**
     * Loads the theme at the given file: reads its info file (or, if there is none, the info entry
     * of the archive) and, when asked, its extra file. filePath stays null when nothing is found.
     */
    public void load(String file, boolean withExtra) {
        if (file == null || !new File(file).exists()) {
            return;
        }
        String info = readText(getInfoFilePath(file));
        if (info == null) {
            info = readZipEntry(file, INFO_ENTRY);
        }
        this.path = file;
        this.fileName = getFileName(file);
        this.installTime = new File(file).lastModified();
        if (info != null) {
            update(info, true);
        }
        if (withExtra) {
            String extra = readText(getExtraFilePath(file));
            if (extra != null) {
                this.label = extra.trim();
            }
        }
        this.filePath = file;
    }

    /**
     * Takes the fields of the info text (JSON). With overwrite false, fields already set stay.
     */
    public void update(String infoText, boolean overwrite) {
        if (infoText == null) {
            return;
        }
        try {
            JSONObject object = new JSONObject(infoText);
            id = pick(id, object.optString("id", null), overwrite);
            name = pick(name, object.optString("name", null), overwrite);
            author = pick(author, object.optString("author", null), overwrite);
            version = pick(version, object.optString("version", null), overwrite);
            token = pick(token, object.optString("token", null), overwrite);
            key = pick(key, object.optString("key", null), overwrite);
            description = pick(description, object.optString("desc", null), overwrite);
            if (object.has("ability")) {
                abilityFlags = object.optInt("ability");
            }
        } catch (JSONException e) {
            // Not a JSON description: the fields stay as they are.
        }
    }

    private static String pick(String old, String value, boolean overwrite) {
        if (value == null || (!overwrite && old != null)) {
            return old;
        }
        return value;
    }

    /** The info companion file of a theme file. */
    public static String getInfoFilePath(String file) {
        return file + INFO_SUFFIX;
    }

    /** The extra companion file of a theme file. */
    public static String getExtraFilePath(String file) {
        return file + EXTRA_SUFFIX;
    }

    /** The file name of a path without its directory and suffix. */
    public static String getFileName(String file) {
        if (file == null) {
            return null;
        }
        String base = file.substring(file.lastIndexOf(File.separatorChar) + 1);
        int dot = base.lastIndexOf('.');
        return dot > 0 ? base.substring(0, dot) : base;
    }

    /**
     * The name under which a theme file is to be saved: the id stored in its description (or the
     * given default), or null when it stores none.
     */
    public static String getSaveName(String file, String fallback) {
        String themeId = readThemeId(file, fallback);
        return themeId == null || themeId.isEmpty() ? null : themeId;
    }

    /** The id stored in the description of a theme file, or the given default. */
    public static String readThemeId(String file, String fallback) {
        JSONObject info = readInfo(file);
        String value = info == null ? null : info.optString("id", null);
        return value != null && !value.isEmpty() ? value : fallback;
    }

    /**
     * The name stored in the description of a theme file, or the first line of the given config
     * file when the description has none; null when neither has one.
     */
    public static String readThemeName(String file, String configFile) {
        JSONObject info = readInfo(file);
        String value = info == null ? null : info.optString("name", null);
        if (value != null && !value.isEmpty()) {
            return value;
        }
        String config = configFile == null ? null : readText(configFile);
        if (config != null) {
            String line = config.split("\n", 2)[0].trim();
            return line.isEmpty() ? null : line;
        }
        return null;
    }

    /** Whether a name is one of the skin names that the user made (custom or DIY). */
    public static boolean isSkinName(String name) {
        return name != null && (name.startsWith("custom") || name.startsWith("diy"));
    }

    /** Writes the description of a theme archive into its info companion file. */
    public static boolean writeInfoFile(String file, String infoFile) {
        String info = readZipEntry(file, INFO_ENTRY);
        return info != null && writeText(infoFile, info);
    }

    /** Writes the name of a theme file into its extra companion file. */
    public static boolean writeExtraFile(String file, String extraFile) {
        String name = readThemeName(file, null);
        return writeText(extraFile, name != null ? name : getFileName(file));
    }

    private static JSONObject readInfo(String file) {
        if (file == null) {
            return null;
        }
        String text = readText(getInfoFilePath(file));
        if (text == null) {
            text = readZipEntry(file, INFO_ENTRY);
        }
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    private static String readText(String file) {
        File f = new File(file);
        if (!f.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(f)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    private static String readZipEntry(String file, String entryName) {
        if (file == null || !new File(file).isFile()) {
            return null;
        }
        try (ZipFile zip = new ZipFile(file)) {
            ZipEntry entry = zip.getEntry(entryName);
            if (entry == null) {
                return null;
            }
            try (InputStream in = zip.getInputStream(entry)) {
                return new String(readAll(in), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            return null;
        }
    }

    private static boolean writeText(String file, String text) {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    /** The thumbnail saved beside a theme file. */
    public static String getThumbPath(String file) {
        String key = getFileKey(file);
        return key == null ? null : key + "_thumb.png";
    }

    /** The preview image saved beside a theme file. */
    public static String getPreviewPath(String file) {
        String key = getFileKey(file);
        return key == null ? null : key + "_preview.png";
    }

    /**
     * The key that names a theme file whatever its suffix: its path without the suffix (the
     * directory stays); null for a null path.
     */
    public static String getFileKey(String file) {
        if (file == null) {
            return null;
        }
        int slash = file.lastIndexOf(File.separatorChar);
        int dot = file.lastIndexOf('.');
        return dot > slash + 1 ? file.substring(0, dot) : file;
    }

    /**
     * The kind of a theme file by its suffix, as ThemeApplyTask installs it (fileType) and the
     * theme manager types it (InputContext.getThemeType): extensions[11] 2 (theme archive),
     * extensions[23] 7 (DIY package), extensions[1] 4 (skin); 0 when none matches or the suffixes
     * are not loaded yet.
     */
    public static byte getFileType(String file) {
        String[] suffixes = com.baidu.SkinResourcePaths.extensions;
        if (file == null || suffixes == null) {
            return 0;
        }
        if (hasSuffix(file, suffixes, 11)) {
            return 2;
        }
        if (hasSuffix(file, suffixes, 23)) {
            return 7;
        }
        return hasSuffix(file, suffixes, 1) ? (byte) 4 : 0;
    }

    private static boolean hasSuffix(String file, String[] suffixes, int index) {
        return index < suffixes.length && suffixes[index] != null && !suffixes[index].isEmpty()
                && file.endsWith(suffixes[index]);
    }

    /** Ad fields of a store entry that is an ad: its kind (1 an ad skin, 2 not counted as a skin). */
    public int adType;
    /** The ad's source, plan and position, reported with its statistics. */
    public String adSource;
    public String adPlan;
    public String adPosition;

    /** Whether the skin is a promoted (endorsed) one: its promote type is set. */
    public boolean isEndorsed() {
        return promoteType > 0;
    }

    /** When the skin's file was installed (its time of change), 0 before it is loaded. */
    public long installTime;
    /** A dark skin, and one that only members may use. */
    public boolean darkMode;
    public boolean vip;

    /** The file of the skin's preview picture, or null when it has none. */
    public String previewPath;

    /**
     * The second built-in skin (the ACG one): a built-in theme that has a file of its own, unlike
     * the classic default.
     */
    public boolean isAcgDefault() {
        return type == 3 && path != null;
    }

    /** The lines of a skin's info text (Name=..., Style=..., ...), in the order they are written. */
    public static final String[] INFO_KEYS = {"Name", "Style", "Description", "SupportPlatform", "MinImeCode",
            "VersionCode", "DiyType", "Author"};

    /** A DIY skin's own state: its DIY type, server id, upload state and background. */
    public String diyType;
    public String diySkinId;
    public String diySkinIdPath;
    public boolean diyByOthers;
    public int backResType;
    public boolean uploaded;
    public boolean contributed;
    public String text;
    public String cache;
    public String cacheToken;
    public String backImagePath;

    /**
     * Reads the info text into values (by the index of its key in {@link #INFO_KEYS}) and gives
     * the text's MD5 digest as hex, which is kept beside the skin.
     */
    public static String encodeInfo(byte[] info, String[] values) {
        String text = new String(info, StandardCharsets.UTF_8);
        for (String line : text.split("\r\n")) {
            int eq = line.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String key = line.substring(0, eq);
            for (int i = 0; i < INFO_KEYS.length && i < values.length; i++) {
                if (INFO_KEYS[i].equals(key)) {
                    values[i] = line.substring(eq + 1);
                }
            }
        }
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(info);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            return null;
        }
    }

    /** The number of entries of a zip file; 0 when it is missing or unreadable. */
    public static int countZipEntries(String zipPath) {
        if (zipPath == null || !new File(zipPath).exists()) {
            return 0;
        }
        try (ZipFile zip = new ZipFile(zipPath)) {
            return zip.size();
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * Takes the entry named like the target file (at any folder of the zip) out to that file and
     * gives its text; null when the zip has no such entry.
     */
    public static String extractZipEntry(String zipPath, String targetPath) {
        if (zipPath == null || targetPath == null || !new File(zipPath).exists()) {
            return null;
        }
        String name = new File(targetPath).getName();
        try (ZipFile zip = new ZipFile(zipPath)) {
            java.util.Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (entry.isDirectory() || !(entry.getName().equals(name) || entry.getName().endsWith("/" + name))) {
                    continue;
                }
                java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
                try (InputStream in = zip.getInputStream(entry)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        bytes.write(buf, 0, n);
                    }
                }
                File target = new File(targetPath);
                if (target.getParentFile() != null) {
                    target.getParentFile().mkdirs();
                }
                try (OutputStream out = new FileOutputStream(target)) {
                    bytes.writeTo(out);
                }
                return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }
}
