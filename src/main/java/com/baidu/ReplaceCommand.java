package com.baidu;

/**
 * A voice replace command (command type 1): spoken words that replace a word of the text just
 * committed with another (as said in pinyin). It hands the voice controller a {@link PinyinPair},
 * which the controller applies to the recognised text.
 */
public abstract class ReplaceCommand implements CardHost {

    /** The command type of a replace. */
    public static final int TYPE = 1;

    @Override
    public final int getCommandType() {
        return TYPE;
    }

    /** The word to replace and the word that takes its place. */
    public static class PinyinPair {
        /** The word in the text that is replaced. */
        public final String a;
        /** The word that replaces it. */
        public final String b;

        public PinyinPair(String a, String b) {
            this.a = a;
            this.b = b;
        }
    }
}
