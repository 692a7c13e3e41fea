/*
 * Turns input characters into a row of segments, each an emoji looked up as a CoreString or a text
 * character wrapped in padding, then measures, draws or commits that row. measureAll must run on
 * an EmojiSegments before drawAll, since drawing reads the widths and total that measuring
 * records; commit joins all segments into one string for the input controller. The static measure
 * and draw use the shared instance's segments, while typeset builds a private EmojiSegments and
 * commits it at once. A handler refreshes the input view while currentString is set, and reset
 * cancels its pending messages.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.pub.CoreString;

import java.util.ArrayList;
import java.util.Random;

public class EmojiTextRenderer {
    /**
     * While non-null, any message reaching the handler refreshes the input view; reset sets it
     * back to null.
     */
    public CoreString currentString;
    public EmojiSegments segments;
    /**
     * Index into placeholders choosing the padding for typeset; a value outside 0 to 2 makes
     * buildSegments throw ArrayIndexOutOfBoundsException.
     */
    public int styleIndex;
    public static EmojiTextRenderer instance = new EmojiTextRenderer();
    public String[] placeholders = {"\u055e", "\u059f", "\u02d0"};
    private static final int ACTION_AFTER_DRAW = 1;
    private static final int ACTION_AFTER_UP = 2;

    /**
     * Handles every message the same way, whatever its what code; reset removes only codes 1 and
     * 2.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            AppMethodBeat.i(116957);
            super.handleMessage(msg);
            if (currentString != null) {
                ImeGlobal.imeService.inputView.refresh();
            }
            AppMethodBeat.o(116957);
        }
    };

    /**
     * Holds segments and their measured widths as parallel lists matched by index, plus the summed
     * width and the emoji scale from the last measureAll.
     */
    public static class EmojiSegments {
        public ArrayList<CoreString> strings;
        public ArrayList<Integer> widths;
        public int totalWidth;
        public float scale;

        public EmojiSegments() {
            AppMethodBeat.i(139845);
            strings = new ArrayList<CoreString>();
            widths = new ArrayList<Integer>();
            totalWidth = 0;
            AppMethodBeat.o(139845);
        }

        public void clear() {
            AppMethodBeat.i(139847);
            strings.clear();
            widths.clear();
            totalWidth = 0;
            AppMethodBeat.o(139847);
        }

        /**
         * Scale is line height over the emoji base height: ascent is negative, so ascent -30,
         * descent 10 and base height 20 give scale 2, and base width 25 gives each emoji width 50.
         * A zero base height falls back to scale 1. Segments neither emoji nor available get width
         * 0. Widths are appended, so they line up with strings by index only if the list was empty
         * before this call.
         */
        public final int measureAll(Paint p, Rect r) {
            AppMethodBeat.i(139849);
            Paint.FontMetrics fm = p.getFontMetrics();
            if (EmojiManager.getInstance().getBaseHeight() != 0) {
                scale = (fm.descent - fm.ascent) / EmojiManager.getInstance().getBaseHeight();
            } else {
                scale = 1;
            }
            int totalWidth = 0;
            for (CoreString cs : this.strings) {
                int width = 0;
                if (cs.isEmoji()) {
                    width = (int) ((float) EmojiManager.getInstance().getBaseWidth() * scale);
                } else if (cs.isAvailable()) {
                    width = (int) p.measureText(cs.value);
                }

                widths.add(width);
                totalWidth += width;
            }
            this.totalWidth = totalWidth;
            AppMethodBeat.o(139849);
            return totalWidth;
        }

        public void drawAll(Rect r, Paint p, Canvas c) {
            AppMethodBeat.i(139850);
            // Subtraction binds before the shift, so this adds half the spare width: left 10,
            // width 100 and total 60 start drawing at 30; a row wider than r gets a negative
            // offset and spills past both edges.
            int draw = r.left + (r.width() - totalWidth >> 1);
            Rect r_str = new Rect(r);
            int index = 0;
            for (CoreString cs : this.strings) {
                r_str.left = draw;
                r_str.right = r_str.left + widths.get(index);
                if (cs.hasFlag((short) 4)) {
                    EmojiManager.getInstance().drawEmoji(cs.index, c, p, r_str, scale, "", 0);
                } else {
                    CandidateView5.drawTextInRect(c, cs.value, r_str, p, true);
                }
                draw += widths.get(index);
                index++;
            }
            AppMethodBeat.o(139850);
        }

        public void commit(ImeInputController controller) {
            AppMethodBeat.i(139851);
            final StringBuilder emojiStr = new StringBuilder();
            for (int i = 0, size = strings.size(); i < size; ++i) {
                CoreString cs = strings.get(i);
                if (cs.isEmoji()) {
                    // Emoji segments become dictionary config text: type 3 when prefixByte is 2 or
                    // the service is in MmEdit state, otherwise type 1, including when no service
                    // exists.
                    if (AppConfig3.prefixByte != 2) {
                        ImeService imeService = ImeGlobal.imeService;
                        if (imeService == null || !imeService.isMmEdit()) {
                            emojiStr.append(EmojiDictionary.getInstance().getEmojiConfig(cs.index, (byte) 1));
                        } else {
                            emojiStr.append(EmojiDictionary.getInstance().getEmojiConfig(cs.index, (byte) 3));
                        }
                    } else {
                        emojiStr.append(EmojiDictionary.getInstance().getEmojiConfig(cs.index, (byte) 3));
                    }
                    // With skin type 8 a space follows each emoji unless it is the last segment of
                    // the row.
                    if (EmojiDictionary.getInstance().getSkinType() == 8 && i != size - 1) {
                        emojiStr.append(" ");
                    }
                } else {
                    emojiStr.append(cs.value);
                }
            }
            controller.getViewController().commitText(emojiStr.toString());
            // Only a row holding exactly one segment that is an emoji is recorded as a recent
            // emoji.
            if (strings.size() == 1 && strings.get(0).isEmoji()) {
                EmojiDictionary.getInstance().recordRecentEmoji(strings.get(0).index);
            }
            AppMethodBeat.o(139851);
        }
    }

    public EmojiTextRenderer() {
        AppMethodBeat.i(142960);
        new Random();
        AppMethodBeat.o(142960);
    }

    static public final int measure(CoreString cm, Paint p, Rect r) {
        AppMethodBeat.i(142961);
        final int width = instance.segments.measureAll(p, r);
        AppMethodBeat.o(142961);
        return width;
    }

    static public void draw(CoreString cm, Rect r, Paint p, Canvas c) {
        AppMethodBeat.i(142962);
        instance.segments.drawAll(r, p, c);
        AppMethodBeat.o(142962);
    }

    /**
     * Builds into a fresh EmojiSegments, so instance.segments and what is on screen stay
     * untouched.
     */
    static public void typeset(char[] chars, ImeInputController controller) {
        AppMethodBeat.i(142964);
        final EmojiSegments segment = new EmojiSegments();
        instance.buildSegments(chars, segment, instance.styleIndex);
        segment.commit(controller);
        AppMethodBeat.o(142964);
    }

    static public void reset() {
        AppMethodBeat.i(142968);
        instance.handler.removeMessages(ACTION_AFTER_DRAW);
        instance.handler.removeMessages(ACTION_AFTER_UP);
        instance.currentString = null;
        AppMethodBeat.o(142968);
    }

    public final void buildSegments(final char[] chars, final EmojiSegments segment, int styleIdx) {
        AppMethodBeat.i(142971);
        CoreString s = null;
        boolean spaceOn = true;
        String padding = placeholders[styleIdx];
        segment.clear();
        for (int i = 0; i < chars.length; ++i) {
            if (EmojiUtils2.isEmojiChar(chars[i])) {
                s = CoreStringUtils.findString(chars[i] + "", false);
                spaceOn = true;
            } else {
                // non-emoji characters are wrapped in the style's placeholder characters
                s = new CoreString();
                s.value = "";
                // Padding goes before a text character only when the previous segment was not
                // text, and always after it, so a text run shares one padding between characters:
                // with padding P, "ab", an emoji, then "c" give "PaP", "bP", the emoji, "PcP".
                if (spaceOn) {
                    for (char c : padding.toCharArray()) {
                        s.value += c;
                    }
                }
                s.value += chars[i];
                for (char c : padding.toCharArray()) {
                    s.value += c;
                }
                spaceOn = false;
            }
            // An emoji char with no CoreString from findString is dropped, and the next text char
            // is still treated as starting a new run.
            if (s != null) {
                ((ArrayList) segment.strings).add(s);
            }
        }
        AppMethodBeat.o(142971);
    }
}
