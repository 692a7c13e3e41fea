package com.baidu.input.emotion.data.manager.emoji.update;

/**
 * The emoji sets the keyboard knows: the set bundled with the app (3.0) and the one the emoji
 * update downloads (6.0). The version is kept as text in the preferences ("pref_key_local_emoji_ver")
 * and compared as a number (EmojiUpdateHelper.parseEmojiVer: "300" below "600").
 */
public enum Emoji {
    EMOJI_300("300"),
    EMOJI_600("600");

    private final String emojiVer;

    Emoji(String emojiVer) {
        this.emojiVer = emojiVer;
    }

    public String getEmojiVer() {
        return emojiVer;
    }
}
