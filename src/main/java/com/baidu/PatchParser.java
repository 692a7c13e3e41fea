/*
 * Parses one comma-separated patch rule for a style value and holds the result: a modify type, a
 * span saying where the rule applies, and a boxed number. The static parse method scans the tokens
 * forward from the start. A "*" hands control to a second scan from the end of the list. Each scan
 * counts "?" items and stops at the first value token, which becomes a DELETE, MODIFY or INSERT
 * patch. A second constructor stores raw bytes instead, for which length() and getBytes() apply.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.params.patch.PatchModifyType;

import java.io.UnsupportedEncodingException;

// Patch
public class PatchParser {
    /**
     * Style id the patch belongs to; toString maps a few ids to readable labels.
     */
    public final int styleId;
    public final PatchModifyType modifyType;
    /**
     * Position of the patch. The first half is the scan kind (0 counted from the start, 1 counted
     * from the end), and the second half is the number of "?" items skipped.
     */
    public ByteIntPair span;
    /**
     * For INSERT and MODIFY, a DataBox around the parsed number; null for DELETE.
     */
    public Object value;
    private static final String WILDCARD_STAR    = "*"; // match any following items
    private static final String WILDCARD_QM      = "?"; // match items one by one or put an item to the place
    private static final String WILDCARD_DELITEM = "#"; // delete an existed item, only for ? related patches

    /**
     * Returns true only for the three wildcard characters, compared as single bytes against the
     * first char of each constant.
     */
    public static boolean isWildcardChar(byte ch) {
        AppMethodBeat.i(39323);
        if (WILDCARD_STAR.charAt(0) == ch) {
            AppMethodBeat.o(39323);
            return true;
        } else if (WILDCARD_QM.charAt(0) == ch) {
            AppMethodBeat.o(39323);
            return true;
        } else if (WILDCARD_DELITEM.charAt(0) == ch) {
            AppMethodBeat.o(39323);
            return true;
        } else {
            AppMethodBeat.o(39323);
            return false;
        }
    }

    public PatchParser(int id, PatchModifyType type,
            ByteIntPair start, Object value) {
        this.styleId = id;
        this.modifyType = type;
        this.span = start;
        this.value = value;
    }

    /**
     * Byte-backed patch: span and value stay null, so isAnchored() is false for it.
     */
    public PatchParser(int id, PatchModifyType type, byte[] bytes) {
        this.styleId = id;
        this.modifyType = type;
        this.bytes = bytes;
    }
    
    public ByteIntPair getSpan() {
        return this.span;
    }

    public PatchModifyType getModifyType() {
        return modifyType;
    }

    public int getStyleId() {
        return styleId;
    }

    public Object getValue() {
        return value;
    }

    public void setSpan(ByteIntPair span) {
        this.span = span;
    }
    
    public byte[] getBytes() {
        return bytes;
    }
    
    /**
     * Zero when no bytes were given, so callers need no null check.
     */
    public int length() {
        return (bytes == null) ? 0 : bytes.length;
    }

    /**
     * Set only by the byte-array constructor.
     */
    public byte[] bytes = null;

    /**
     * parse a style patch from its raw string data.
     * @param cd the style data.
     * @param id style id.
     * @param val the raw string data.
     * @param numElems number of bytes of val to read.
     * @return The parsed patch value, or null if the data is malformed.
     */
    public static PatchParser parse(final BoardSource cd, final int id,
            final byte[] val, final int numElems) {
        AppMethodBeat.i(39290);
        String[] tokens = null;
        try {
            // Each comma gives a token, with no trimming. An empty input gives a single empty
            // token, which passes the digit loop as 0 and yields an INSERT with span (0, 0).
            tokens = new String(val, 0, numElems, "UTF-8").split(",");
        } catch (UnsupportedEncodingException ue) {
        }

        if (null == tokens) {
            AppMethodBeat.o(39290);
            return null;
        }

        byte kind = 0;
        byte startAt = 0;
        // Counts "?" tokens. The count carries over into the backward scan when a "*" is found.
        int starCnt = 0;
        for (int i = 0; i < tokens.length; ++i) {
            String token = tokens[i];
            // A lone "?" skips one item; the scan moves on to the next token.
            if (WILDCARD_QM.equals(token)) {
                ++starCnt;
            } else if (WILDCARD_STAR.equals(token)) {
                // scan again from the end of the list
                kind = 1;
                break;
            } else {
                PatchModifyType ty = PatchModifyType.INSERT;
                // "?#" deletes an item, "?" followed by digits modifies one, plain digits insert one
                if (token.startsWith(WILDCARD_QM)) {
                    if (token.equals(WILDCARD_QM + WILDCARD_DELITEM)) {
                        // this patch describes a item-deletion operator.
                        ty = PatchModifyType.DELETE;
                        // The span for "?#" records how many "?" came before it. The tokens after
                        // it are not checked.
                        PatchParser patch = new PatchParser(id, ty, new ByteIntPair(startAt, starCnt), null);
                        AppMethodBeat.o(39290);
                        return patch;
                    }

                    // The leading "?" is dropped, so "?12" modifies with the number 12.
                    token = token.substring(1);
                    ty = PatchModifyType.MODIFY;
                }
                // this patch describes a item-insertion or item-modification operator.
                int num = 0;
                // Only ASCII digits are accepted; any other character rejects the whole rule with
                // null.
                for (int chIndex = 0; chIndex < token.length(); ++chIndex) {
                    final int ch = (int)token.charAt(chIndex);
                    if (ch < '0' || ch > '9') {
                        AppMethodBeat.o(39290);
                        return null;
                    }
                    // Decimal accumulation, e.g. "12" gives 0*10+1 = 1, then 1*10+2 = 12.
                    num = num * 10 + (ch - (int)'0');
                }
                // the following elements should be "*"
                for (int j = i + 1; j < tokens.length; ++j) {
                    if (!WILDCARD_STAR.equals(tokens[j])) {
                        AppMethodBeat.o(39290);
                        return null;
                    }
                }
                final PatchParser patch = new PatchParser(id, ty, new ByteIntPair(startAt, starCnt), new DataBox(cd, num));
                AppMethodBeat.o(39290);
                return patch;
            }
        }

        // Reached only when a "*" stopped the forward scan. The list is then read from its end,
        // and a second "*" met on that side rejects the rule.
        if (1 == kind) {
            for (int i = tokens.length - 1; i >= 0; --i) {
                String token = tokens[i];
                if (WILDCARD_QM.equals(token)) {
                    ++starCnt;
                } else if (WILDCARD_STAR.equals(token)) {
                    AppMethodBeat.o(39290);
                    return null;
                } else {
                    PatchModifyType ty = PatchModifyType.INSERT;
                    // "?#" deletes an item, "?" followed by digits modifies one, plain digits insert one
                    if (token.startsWith(WILDCARD_QM)) {
                        // Same "?#" deletion as the forward scan, but marked with kind 1 so the
                        // span counts from the end.
                        if (token.equals(WILDCARD_QM + WILDCARD_DELITEM)) {
                            // this patch describes a item-deletion operator.
                            ty = PatchModifyType.DELETE;
                            final PatchParser patch = new PatchParser(id, ty, new ByteIntPair(kind, starCnt), null);
                            AppMethodBeat.o(39290);
                            return patch;
                        }

                        token = token.substring(1);
                        ty = PatchModifyType.MODIFY;
                    }
                    // this patch describes a item-insertion or item-modification operator.
                    int num = 0;
                    for (int chIndex = 0; chIndex < token.length(); ++chIndex) {
                        final int ch = (int)token.charAt(chIndex);
                        if (ch < '0' || ch > '9') {
                            AppMethodBeat.o(39290);
                            return null;
                        }
                        num = num * 10 + (ch - (int)'0');
                    }
                    // the preceding elements should be "*"
                    for (int j = i - 1; j >= 0; --j) {
                        if (!WILDCARD_STAR.equals(tokens[j])) {
                            AppMethodBeat.o(39290);
                            return null;
                        }
                    }
                    final PatchParser patch = new PatchParser(id, ty, new ByteIntPair(kind, starCnt), new DataBox(cd, num));
                    AppMethodBeat.o(39290);
                    return patch;
                }
            }
        }

        // Reached when no value token was found, for example a list of only "?" items.
        AppMethodBeat.o(39290);
        return null;
    }
    
    /**
     * True only for spans from the forward scan (kind 0); false when span is null.
     */
    public boolean isAnchored() {
        return (null != span && (span.kind == 0));
    }

    @Override
    public String toString() {
        AppMethodBeat.i(39303);
        String name = null;
        final StringBuilder sb = new StringBuilder();
        // Ids without a label print as "null=" followed by the value, if any.
        switch (styleId) {
        case 6:
            sb.append("backStyle=");
            break;
        case 7:
            sb.append("foreStyle=");
            break;
        case 24:
            sb.append("posType=");
            break;
        case 103:
            sb.append("animStyle=");
            break;
        case 104:
            sb.append("foreAnimStyle=");
            break;
        case 105:
            sb.append("backAnimStyle=");
            break;
        default:
            sb.append("null=");
            break;
        }
        if (null != value) {
            sb.append(value.toString());
        }
        name = sb.toString();
        AppMethodBeat.o(39303);
        return name;
    }
}
