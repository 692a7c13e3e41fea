package com.baidu.input.ime.front.recognition;

/**
 * One recognized symbol in a piece of text (an e-mail address, a tracking number, a phone number
 * ...): its range [start, end) in the text, the matched id or text, its kind and the priority of
 * the recognizer that found it.
 */
public class SymbolData {
    /**
     * The kinds of symbol that the recognizers find.
     */
    public enum SymbolType {
        EMAIL,
        EXPRESS,
        NUMBER,
        TELPHONE,
        VERIFICATION,
        WEB_URL
    }

    public final int start;
    public final int end;
    public final String id;
    public final SymbolType type;
    public final int source;

    public SymbolData(int start, int end, String id, SymbolType type, int source) {
        this.start = start;
        this.end = end;
        this.id = id;
        this.type = type;
        this.source = source;
    }

    public int getStart() {
        return this.start;
    }

    public int getEnd() {
        return this.end;
    }

    public SymbolType getType() {
        return this.type;
    }

    /**
     * The priority of the recognizer that produced this symbol.
     */
    public int getSource() {
        return this.source;
    }

    /**
     * Orders symbols by the priority of their recognizer (smaller first), then by where they
     * start in the text.
     */
    public static final java.util.Comparator<SymbolData> COMPARATOR = new java.util.Comparator<SymbolData>() {
        @Override
        public int compare(SymbolData a, SymbolData b) {
            if (a.source != b.source) {
                return a.source < b.source ? -1 : 1;
            }
            return Integer.compare(a.start, b.start);
        }
    };

    /** Whether this symbol's range [start, end) shares at least one character with other's. */
    public boolean overlaps(SymbolData other) {
        return other != null && start < other.end && other.start < end;
    }
}
