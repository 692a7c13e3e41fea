package com.baidu.input.emotion.data.manager.emoji.update;

import com.baidu.FilePathManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Where the emoji update keeps the set it downloaded ({@link DefaultEmoji} reads it from there):
 * its folder, its config and group files and its two keyword cells (the emoji and the emoji voice
 * cell that the core installs in place of the bundled emoji.kwd and emoji_voice.kwd), the parse
 * of a set's version text, and whether an update is running.
 * <p>
 * The sub-folder name "update/" under the app's "/.emoji/" folder is a placeholder: the code
 * names no folder for the downloaded set. The file names are those of the bundled set.
 */
public final class EmojiUpdateHelper {
    /** Set while an emoji update downloads or installs; the panels then offer no new update. */
    public static final AtomicBoolean isEmojiUpdating = new AtomicBoolean(false);

    private EmojiUpdateHelper() {
    }

    /** The folder of the downloaded set, ending with a separator. */
    public static String getEmojiPath() {
        return FilePathManager.getInstance().getExternalFilesPath("/.emoji/") + "update/";
    }

    public static String getEmojiConfigPath() {
        return getEmojiPath() + Emoji300.CONFIG_FILE;
    }

    public static String getEmojiGroupPath() {
        return getEmojiPath() + Emoji300.GROUP_FILE;
    }

    /** The emoji keyword cell of the downloaded set. */
    public static String getEmojiCell() {
        return getEmojiPath() + "emoji.kwd";
    }

    /** The emoji voice keyword cell of the downloaded set. */
    public static String getEmojiVoiceCell() {
        return getEmojiPath() + "emoji_voice.kwd";
    }

    /** The version text of a set ("300", "600") as a number, or -1 when it is none. */
    public static int parseEmojiVer(String version) {
        if (version == null) {
            return -1;
        }
        try {
            return Integer.parseInt(version.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
