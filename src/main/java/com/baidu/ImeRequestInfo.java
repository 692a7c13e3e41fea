/*
 * Holds one parsed request message: parseField is called once per tag with that field's raw bytes
 * and stores it as text, a label, an int array, one of four StyleIndex values built from the
 * current style source, or one of 30 string slots. Construction first seeds the fields from the
 * extras of the current key map params, so any field a parsed message does not carry keeps that
 * seeded value. setStringAt backs the slot tags and allocates the array on first use. clearRecords
 * lets a caller drop the StyleIndex fields while keeping the rest.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ImeRequestInfo extends BaseMessage {
    /**
     * Filled by tag 7; like the other three StyleIndex fields, each new tag replaces the previous
     * object rather than merging into it.
     */
    public StyleIndex bodyBytes;
    /**
     * Filled by tag 80.
     */
    public StyleIndex extraBytes;
    /**
     * Filled by tag 79.
     */
    public StyleIndex footerBytes;
    /**
     * Filled by tag 52.
     */
    public StyleIndex headerBytes;
    /**
     * Filled by tag 69 through parseSignedInts, which replaces the whole array each time.
     */
    public int[] intArray;
    /**
     * Filled by tag 62, decoded from the raw bytes.
     */
    public String label;
    /**
     * Thirty slots, indexed 0 to 29, filled by setStringAt; may stay null until the first slot tag
     * arrives.
     */
    public String[] strings;
    /**
     * Filled by tag 39, decoded from the raw bytes.
     */
    public String text;

    /**
     * If params or extras is null, every field stays null. The StyleIndex fields, intArray,
     * label and text take the extras' references, so they are shared. strings gets its own new
     * 30-slot array.
     */
    public ImeRequestInfo() {
        AppMethodBeat.i(58167);
        KeyMapParams params = SettingsManager2.getKeyMapParams();
        if (params != null) {
            ImeRequestInfo extras = params.getExtras();
            if (extras != null) {
                this.intArray = extras.intArray;
                this.headerBytes = extras.headerBytes;
                this.bodyBytes = extras.bodyBytes;
                this.footerBytes = extras.footerBytes;
                this.extraBytes = extras.extraBytes;
                this.label = extras.label;
                this.text = extras.text;
                if (extras.strings != null) {
                    this.strings = new String[30];
                    // Relies on extras.strings holding at least 30 entries, the size setStringAt
                    // allocates. The array is copied so slot writes here leave the extras
                    // untouched, but the String objects themselves are shared.
                    for (int i = 0; i < 30; i++) {
                        this.strings[i] = extras.strings[i];
                    }
                }
            }
        }
        AppMethodBeat.o(58167);
    }

    /**
     * Indices outside 0 to 29 return without any effect, so a stray slot number is ignored rather
     * than thrown. The index is a byte, so the largest value a caller can pass is 127.
     */
    public final void setStringAt(byte index, byte[] bytes, int length) {
        AppMethodBeat.i(58176);
        if (index < 0 || index >= 30) {
            AppMethodBeat.o(58176);
            return;
        }
        // The array is created lazily, so a message that never sets a slot keeps strings null, or
        // keeps the copy made by the constructor.
        if (this.strings == null) {
            this.strings = new String[30];
        }
        // Decodes the first length bytes with the platform default charset. A second write to the
        // same index overwrites the first; for example, two tag 130 fields leave only the later
        // text in slot 4.
        this.strings[index] = new String(bytes, 0, length);
        AppMethodBeat.o(58176);
    }

    /**
     * Drops only the four StyleIndex fields. intArray, label, text and strings are kept.
     */
    public void clearRecords() {
        this.headerBytes = null;
        this.bodyBytes = null;
        this.footerBytes = null;
        this.extraBytes = null;
    }

    @Override
    public final void parseField(int tag, byte[] bytes, int length) {
        AppMethodBeat.i(58226);
        // Tag 7 is handled in the else branch below, and every other tag goes through the switch.
        if (tag != 7) {
            switch (tag) {
                case 39:
                    this.text = new String(bytes, 0, length);
                    break;
                case 52:
                    // parseDigits turns the raw bytes into the value that, together with the
                    // shared style source, builds a new StyleIndex.
                    this.headerBytes = new StyleIndex(SettingsManager2.getStyleSource(), parseDigits(bytes, length));
                    break;
                default:
                    switch (tag) {
                        case 62:
                            this.label = new String(bytes, 0, length);
                            break;
                        default:
                            switch (tag) {
                                case 79:
                                    this.footerBytes = new StyleIndex(SettingsManager2.getStyleSource(), parseDigits(bytes, length));
                                    break;
                                case 80:
                                    this.extraBytes = new StyleIndex(SettingsManager2.getStyleSource(), parseDigits(bytes, length));
                                    break;
                                default:
                                    // Tags 126 to 147 map to slots 0 to 21, that is slot = tag −
                                    // 126; for example, tag 130 writes slot 4 and tag 147 writes
                                    // slot 21.
                                    switch (tag) {
                                        case 126:
                                            setStringAt((byte) 0, bytes, length);
                                            break;
                                        case 127:
                                            setStringAt((byte) 1, bytes, length);
                                            break;
                                        case 128:
                                            setStringAt((byte) 2, bytes, length);
                                            break;
                                        case 129:
                                            setStringAt((byte) 3, bytes, length);
                                            break;
                                        case 130:
                                            setStringAt((byte) 4, bytes, length);
                                            break;
                                        case 131:
                                            setStringAt((byte) 5, bytes, length);
                                            break;
                                        case 132:
                                            setStringAt((byte) 6, bytes, length);
                                            break;
                                        case 133:
                                            setStringAt((byte) 7, bytes, length);
                                            break;
                                        case 134:
                                            setStringAt((byte) 8, bytes, length);
                                            break;
                                        case 135:
                                            setStringAt((byte) 9, bytes, length);
                                            break;
                                        case 136:
                                            setStringAt((byte) 10, bytes, length);
                                            break;
                                        case 137:
                                            setStringAt((byte) 11, bytes, length);
                                            break;
                                        case 138:
                                            setStringAt((byte) 12, bytes, length);
                                            break;
                                        case 139:
                                            setStringAt((byte) 13, bytes, length);
                                            break;
                                        case 140:
                                            setStringAt((byte) 14, bytes, length);
                                            break;
                                        case 141:
                                            setStringAt((byte) 15, bytes, length);
                                            break;
                                        case 142:
                                            setStringAt((byte) 16, bytes, length);
                                            break;
                                        case 143:
                                            setStringAt((byte) 17, bytes, length);
                                            break;
                                        case 144:
                                            setStringAt((byte) 18, bytes, length);
                                            break;
                                        case 145:
                                            setStringAt((byte) 19, bytes, length);
                                            break;
                                        case 146:
                                            setStringAt((byte) 20, bytes, length);
                                            break;
                                        case 147:
                                            setStringAt((byte) 21, bytes, length);
                                            break;
                                        default:
                                            // Slots 22 to 29 come from non-contiguous tags: 189
                                            // and 190 fill slots 22 and 23, 195 and 196 fill 24
                                            // and 25, 204 to 206 fill 26 to 28, and 212 fills 29.
                                            // Tags in the gaps, such as 191 or 200, fall through
                                            // every inner switch and change nothing.
                                            switch (tag) {
                                                case 189:
                                                    setStringAt((byte) 22, bytes, length);
                                                    break;
                                                case 190:
                                                    setStringAt((byte) 23, bytes, length);
                                                    break;
                                                case 195:
                                                    setStringAt((byte) 24, bytes, length);
                                                    break;
                                                case 196:
                                                    setStringAt((byte) 25, bytes, length);
                                                    break;
                                                default:
                                                    switch (tag) {
                                                        case 204:
                                                            setStringAt((byte) 26, bytes, length);
                                                            break;
                                                        case 205:
                                                            setStringAt((byte) 27, bytes, length);
                                                            break;
                                                        case 206:
                                                            setStringAt((byte) 28, bytes, length);
                                                            break;
                                                        default:
                                                            switch (tag) {
                                                                case 212:
                                                                    setStringAt((byte) 29, bytes, length);
                                                                    break;
                                                            }
                                                    }
                                            }
                                    }
                            }
                    }
                    // Every tag from the nested defaults, whether matched or not, ends here, so
                    // none of them falls into case 69.
                    break;
                // Although it follows the default label, this case is still reached directly when
                // the tag is 69.
                case 69:
                    this.intArray = parseSignedInts(bytes, length, 2);
                    break;
            }
        } else {
            this.bodyBytes = new StyleIndex(SettingsManager2.getStyleSource(), parseDigits(bytes, length));
        }
        AppMethodBeat.o(58226);
    }
}
