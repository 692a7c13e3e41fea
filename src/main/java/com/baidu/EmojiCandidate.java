package com.baidu;

/**
 * One candidate of the emoji row: an emoji (drawn by the emoji renderer from its data) or an
 * emoticon (plain text).
 */
public class EmojiCandidate {
    private final String text;
    private final boolean emoji;

    public EmojiCandidate(String text, boolean emoji) {
        this.text = text;
        this.emoji = emoji;
    }

    /** The text that is committed: the emoji or the emoticon. */
    public String getText() {
        return text;
    }

    /** Whether this is an emoji (else an emoticon). */
    public boolean isEmoji() {
        return emoji;
    }

    /** The data the emoji renderer draws: the emoji's characters. */
    public String getEmojiData() {
        return text;
    }

    /** Whether there is something to show. */
    public boolean isValid() {
        return text != null && !text.isEmpty();
    }
}
