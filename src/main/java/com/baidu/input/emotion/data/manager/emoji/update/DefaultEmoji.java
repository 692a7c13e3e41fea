package com.baidu.input.emotion.data.manager.emoji.update;

import android.util.SparseIntArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The emoji set that the emoji update downloaded (version 6.0), read from its folder
 * ({@link EmojiUpdateHelper#getEmojiPath()}): the config (one emoji per line: the characters, then
 * the names, then the descriptions, each a block of the same length), the group file (one line of
 * comma-separated ids per category, "\r\n" between lines), the default skin of each emoji
 * ("id,skin" lines), the ids that show an error hint (one per line), and one picture per id.
 * {@link Emoji300} reads the same files from the app's assets.
 */
public class DefaultEmoji {
    /** Default skins, "id,skinIndex" per line. */
    public static final String SKIN_FILE = "emoji_skin.txt";
    /** Ids of emoji that show an error hint, one per line. */
    public static final String ERROR_HINT_FILE = "emoji_error_hint.txt";
    /** The folder of the pictures, "<id>.png" each. */
    public static final String PICS_DIR = "emojipngs/";

    /** Opens a file of the set by its name in the set's folder. */
    protected InputStream open(String name) throws IOException {
        return new FileInputStream(new File(EmojiUpdateHelper.getEmojiPath(), name));
    }

    /** Opens the config file. */
    protected InputStream openConfig() throws IOException {
        return new FileInputStream(EmojiUpdateHelper.getEmojiConfigPath());
    }

    /** Opens the group file. */
    protected InputStream openGroups() throws IOException {
        return new FileInputStream(EmojiUpdateHelper.getEmojiGroupPath());
    }

    /** The lines of the config file, an empty last line dropped; throws when it cannot be read. */
    public String[] loadEmojisConfig() throws IOException {
        String text;
        try (InputStream in = openConfig()) {
            text = new String(readAll(in), StandardCharsets.UTF_8);
        }
        String[] lines = text.split("\r?\n", -1);
        int count = lines.length;
        while (count > 0 && lines[count - 1].isEmpty()) {
            count--;
        }
        String[] result = new String[count];
        System.arraycopy(lines, 0, result, 0, count);
        return result;
    }

    /** The bytes of the group file; throws when it cannot be read. */
    public byte[] getEmojiIdxForEachCategory() throws IOException {
        try (InputStream in = openGroups()) {
            return readAll(in);
        }
    }

    /** The default skin of each emoji id; empty when the set has none. */
    public SparseIntArray loadEmojiChangeSkin() {
        SparseIntArray result = new SparseIntArray();
        for (String line : readLines(SKIN_FILE)) {
            String[] parts = line.split(",");
            if (parts.length < 2) {
                continue;
            }
            try {
                result.put(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
            } catch (NumberFormatException ignored) {
                // a malformed line is skipped
            }
        }
        return result;
    }

    /** The ids that show an error hint; empty when the set lists none. */
    public Set<Integer> loadErrorHint() {
        Set<Integer> result = new HashSet<>();
        for (String line : readLines(ERROR_HINT_FILE)) {
            try {
                result.add(Integer.parseInt(line.trim()));
            } catch (NumberFormatException ignored) {
                // a malformed line is skipped
            }
        }
        return result.isEmpty() ? Collections.<Integer>emptySet() : result;
    }

    /**
     * Opens the picture of an emoji, from dir when given (a folder of "<id>.png" files) or else
     * from the set's picture folder; null when there is none.
     */
    public InputStream getEmojiPicStream(int emojiId, String dir) {
        try {
            if (dir != null) {
                return new FileInputStream(new File(dir, emojiId + ".png"));
            }
            return open(PICS_DIR + emojiId + ".png");
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The picture of an emoji from the set's picture folder, or null when there is none. The set
     * holds one picture per id ("<id>.png"), so the skin tone does not pick another file.
     */
    public android.graphics.Bitmap getEmojiBitmap(int emojiId, com.baidu.input.emotion.data.db.greendao.gen.EmojiSkin skin) {
        InputStream in = getEmojiPicStream(emojiId, null);
        if (in == null) {
            return null;
        }
        try {
            return android.graphics.BitmapFactory.decodeStream(in);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** The non-empty lines of a file of the set; empty when it is missing. */
    protected final List<String> readLines(String name) {
        List<String> lines = new ArrayList<>();
        try (InputStream in = open(name)) {
            for (String line : new String(readAll(in), StandardCharsets.UTF_8).split("\r?\n")) {
                if (!line.trim().isEmpty()) {
                    lines.add(line);
                }
            }
        } catch (FileNotFoundException e) {
            return lines;
        } catch (IOException e) {
            return lines;
        }
        return lines;
    }

    protected static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
