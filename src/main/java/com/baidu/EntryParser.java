/*
 * Builds an array of KeyItem2 entries from key/value and section callbacks, then answers lookups
 * on it and passes each entry's character mappings to the IME callback. applyKeyValue must size
 * the array before any onSectionStart for an entry. Each onSectionStart fills the next slot, and
 * later field values go to that slot. Lookups scan linearly and stop at entryCount or at the first
 * null slot.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class EntryParser extends PathResolver {
    public int entryCount;
    public KeyItem2[] entries;
    /**
     * This is -1 after allocation until the first entry section arrives.
     */
    public int entryIndex;
    /**
     * Set by findEntry to the matched position, or 0 on a miss, so a miss cannot be told apart
     * from a hit at slot 0 through this field.
     */
    public short cursor;

    public final int resolveCode(int key, boolean preferPinyin, boolean isComplete) {
        AppMethodBeat.i(74759);
        int result = 0;
        int i = 0;
        byte mode;
        while (true) {
            // the loop index is kept within byte range
            int index = (byte) i;
            if (index >= this.entryCount || this.entries[index] == null) {
                break;
            }
            // Matching does not stop at the first hit, so the last entry with this keyId sets the
            // result; with no match the result is 0.
            if (this.entries[index].keyId == key) {
                if (preferPinyin) {
                    mode = 5;
                } else {
                    mode = isComplete ? (byte) 6 : 2;
                }
                result = KeyboardPanel.getKeyValue(this.entries[index], mode);
            }
            i = index + 1;
        }
        AppMethodBeat.o(74759);
        return result;
    }

    @Override
    public final void applyKeyValue(int keyHash, int startIdx, int valLen) {
        AppMethodBeat.i(74696);
        if (keyHash != 4672591) {
            // Field values are dropped once entryIndex reaches entryCount.
            if (keyHash == 4932953 && this.entryIndex < this.entryCount) {
                this.entries[this.entryIndex].parseField(startIdx, this.lineBuffer, valLen);
            }
        } else if (startIdx != 4) {
            if (startIdx == 12) {
                // Allocating here replaces any earlier entries and restarts filling from slot 0.
                this.entryCount = parseDigits(this.lineBuffer, valLen);
                this.entries = new KeyItem2[this.entryCount];
                this.entryIndex = -1;
            }
        } else {
            // The parsed value is discarded.
            parseDigits(this.lineBuffer, valLen);
        }
        AppMethodBeat.o(74696);
    }

    public final boolean hasEntries() {
        return this.loaded && this.entryCount > 0;
    }

    public final void processEntries() {
        AppMethodBeat.i(74732);
        boolean started = false;
        int i = 0;
        while (true) {
            int index = (byte) i;
            if (index >= this.entryCount) {
                break;
            }
            // Unlike the lookup loops, null slots are skipped here rather than ending the scan.
            if (this.entries[index] != null && this.entries[index].enabled) {
                int asciiCode = this.entries[index].mappedCode;
                if (asciiCode > 0 && asciiCode < 128) {
                    // an apostrophe clears the mapping
                    if (asciiCode == 39) {
                        this.entries[index].mappedCode = 0;
                    } else {
                        // lowercase letters are stored as uppercase
                        if (asciiCode >= 97 && asciiCode <= 122) {
                            asciiCode -= 32;
                            this.entries[index].mappedCode = asciiCode;
                        }
                        ImeCallback imeDep = KeyboardContext.getDependency().getImeCallback();
                        // onInputFinished is sent once, before the first character batch, and only
                        // if some entry qualifies.
                        if (!started) {
                            imeDep.onInputFinished();
                            started = true;
                        }
                        // Each qualifying entry sends five calls with the same code, one for each
                        // of its character fields.
                        imeDep.onCharInput(asciiCode, (char) this.entries[index].baseChar);
                        imeDep.onCharInput(asciiCode, (char) this.entries[index].upperChar);
                        imeDep.onCharInput(asciiCode, (char) this.entries[index].extraChar);
                        imeDep.onCharInput(asciiCode, (char) this.entries[index].altChar);
                        imeDep.onCharInput(asciiCode, (char) this.entries[index].altUpperChar);
                    }
                } else {
                    // Codes of 0 or less, or 128 and above, are zeroed.
                    this.entries[index].mappedCode = 0;
                }
            }
            i = index + 1;
        }
        AppMethodBeat.o(74732);
    }

    @Override
    public final void onSectionStart(int sectionTag) {
        AppMethodBeat.i(74685);
        if (sectionTag == 4932953) {
            this.entryIndex++;
            // onSectionStart must not be called more times than entryCount, or this write goes
            // past the array.
            this.entries[this.entryIndex] = new KeyItem2();
            this.entries[this.entryIndex].keyId = this.sectionIndex;
        }
        AppMethodBeat.o(74685);
    }

    public final KeyItem2 findEntry(int code) {
        short position = 0;
        while (true) {
            int index = position;
            if (index >= this.entryCount || this.entries[index] == null) {
                this.cursor = 0;
                return null;
            } else if (this.entries[index].keyId == code) {
                this.cursor = (short) index;
                return this.entries[index];
            } else {
                position = (short) (index + 1);
            }
        }
    }

    public final int lookupValue(int keyCode) {
        AppMethodBeat.i(74747);
        // Code 39 maps to itself without a scan.
        if (keyCode == 39) {
            AppMethodBeat.o(74747);
            return 39;
        }
        int i = 0;
        while (true) {
            int index = (byte) i;
            if (index >= this.entryCount || this.entries[index] == null) {
                break;
            }
            if (this.entries[index].baseChar == keyCode) {
                // Only the first entry whose baseChar matches is used; no match returns 0.
                int addr = KeyboardPanel.getKeyValue(this.entries[index], (byte) 7);
                AppMethodBeat.o(74747);
                return addr;
            }
            i = index + 1;
        }
        AppMethodBeat.o(74747);
        return 0;
    }

    public final int parseDigits(byte[] data, int digitCount) {
        int i = 0;
        int value = 0;
        while (true) {
            byte index = (byte) i;
            if (index >= digitCount) {
                return value;
            }
            byte digit = data[index];
            i = index + 1;
            // Only the low four bits of each byte count, so bytes 0x31 0x32 0x33 give 1, 2, 3 and
            // then 123; other bytes are not rejected.
            value = (value * 10) + (digit & 15);
        }
    }

    public final void reset() {
        // entryCount is kept, but hasEntries reports false until loaded is set again.
        this.loaded = false;
        this.entries = null;
    }

    public final void flushIfNeeded(byte charCode) {
        AppMethodBeat.i(74737);
        // Any other code is ignored.
        if (charCode == 38) {
            KeyboardContext.getDependency().getImeCallback().onInputStarted();
        }
        AppMethodBeat.o(74737);
    }
}
