/*
 * Immutable record of an id, a count, text, a start/end range and styling values: bold, italic,
 * underline, flags and style. Three shorter constructors feed the full one. The three-argument
 * form leaves the range at 0..0 and all styling off. The five-argument form sets bold. The
 * eight-argument form sets bold and italic and takes flags, style and underline.
 */
package com.baidu;

public class TextStyle2 {
    public final int count;
    public final int id;
    public final boolean bold;
    public final byte flags;
    public final byte style;
    public final String text;
    public final boolean italic;
    public final boolean underline;
    public final int start;
    public final int end;

    public TextStyle2(int id, int count, String text) {
        this(id, 0, 0, false, (byte) 0, (byte) 0, false, count, text, false);
    }

    public TextStyle2(int id, int start, int end, int count, String text) {
        this(id, start, end, true, (byte) 0, (byte) 0, false, count, text, false);
    }

    public TextStyle2(int id, int start, int end, byte flags, byte style, int count, String text, boolean underline) {
        this(id, start, end, true, flags, style, true, count, text, underline);
    }

    public TextStyle2(int id, int start, int end, boolean bold, byte flags, byte style, boolean italic, int count, String text, boolean underline) {
        this.id = id;
        this.count = count;
        this.text = text;
        this.start = start;
        this.end = end;
        this.bold = bold;
        this.flags = flags;
        this.style = style;
        this.italic = italic;
        this.underline = underline;
    }
}
