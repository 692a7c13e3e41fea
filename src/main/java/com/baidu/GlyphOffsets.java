package com.baidu;

/**
 * Horizontal nudges for key hint glyphs whose ink sits off the centre of their advance (commas,
 * full stops, quotes and the like), so that a hint drawn centred on a key looks centred.
 */
public final class GlyphOffsets {
    /** The glyphs that get a nudge. */
    public static final char[] CHARS = {',', '.', '\'', ';', ':', '!', '，', '。', '、', '；', '：', '！'};

    private GlyphOffsets() {
    }

    /**
     * The offset in pixels for a glyph at a text size: a quarter of the size for the full-width
     * marks, whose ink sits at the left of a square cell, a tenth for the narrow ones; 0 for others.
     */
    public static int getOffset(int textSize, char c) {
        switch (c) {
            case '，':
            case '。':
            case '、':
            case '；':
            case '：':
            case '！':
                return textSize / 4;
            case ',':
            case '.':
            case '\'':
            case ';':
            case ':':
            case '!':
                return textSize / 10;
            default:
                return 0;
        }
    }
}
