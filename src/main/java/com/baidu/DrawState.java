/*
 * Holds the drawing state of one element and fills it field by field as sendPacket receives (flag,
 * bytes) pairs, where each flag code picks a target field and a parser. Styles are StyleIndex
 * values resolved either against the board passed in or against SettingsManager2.getStyleSource().
 * Key pairs and fallback pairs feed resolveValue, which returns the value of the first pair whose
 * key is active. Up to two EffectRenderers sit in slots chosen by rendererIndex. createRenderer
 * builds them from the bottom, shadow and border styles, controlRenderer and resetRenderer drive
 * them, and release stops them all.
 */
package com.baidu;

import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public final class DrawState extends PacketSender {
    /**
     * Flat (layout item index, value) pairs read from flag 166, which resolveValue consults after
     * the key pairs.
     */
    public short[] fallbackPairs = null;
    public boolean hasFallbackPairs;
    public boolean hasKeyPairs = false;
    public int intValue;
    /**
     * Flat (key, value) pairs read from flag 45, in the form "key_value|key_value".
     */
    public short[] keyPairs = null;
    /**
     * Starts at 1, so hasFlag(false) is true and hasFlag(true) is false until flag 65 overwrites
     * it.
     */
    public byte mFlag = 1;
    public int[] mValueArray1;
    public int[] mValueArray2;
    public int[] pairList;
    /**
     * Set only by createRenderer for type 0, and never cleared by this class, not even by release.
     */
    public boolean primaryReady = false;
    /**
     * Created lazily with two slots, so its indexes are exactly the values rendererIndex returns,
     * 0 and 1.
     */
    public EffectRenderer[] renderers;
    public StyleIndex shadowStyle;
    public int[] quadList;
    public int[] indexList;
    public StyleIndex leftStyle;
    public StyleIndex rightStyle;
    public StyleIndex topStyle;
    public int textCode;
    public java.lang.String text;

    public StyleIndex borderStyle;
    public StyleIndex bottomStyle;

    @Override
    public void sendPacket(BoardSource dictBoardModel, int flag, byte[] flagData, int length) {
        boolean present = true;
        AppMethodBeat.i(60881);
        // Flags that have no case fall out of the switch and change nothing.
        switch (flag) {
            case 5:
                // Flags 5, 200 and 203 use the signed parser, and 11, 42 and 199 the unsigned one;
                // the last argument is passed through to BaseMessage.
                this.indexList = BaseMessage.parseSignedInts(flagData, length, 2);
                break;
            case 6:
                // Cases 6 and 7 resolve styles against the board passed in. Cases 96 to 105 use
                // SettingsManager2.getStyleSource() instead.
                this.leftStyle = new StyleIndex(dictBoardModel, parseDigits(flagData, length));
                break;
            case 7:
                StyleIndex styleIndex = new StyleIndex(dictBoardModel, parseDigits(flagData, length));
                this.rightStyle = styleIndex;
                break;
            case 11:
                this.pairList = BaseMessage.parseInts(flagData, length, 2);
                break;
            case 42:
                this.quadList = BaseMessage.parseInts(flagData,length,4);
                break;
            case 61:
                this.intValue = parseDigits(flagData, length);
                break;
            case 64:
                this.textCode = BaseMessage.parseKeyCode(flagData, length);
                // Only key code 65536 stores the bytes as text, and any other code leaves text as
                // it was.
                if (this.textCode == 65536) {
                    try {
                        this.text = new String(flagData, 0, length, "UTF-8");
                        break;
                    } catch (UnsupportedEncodingException unused) {
                        this.text = null;
                        break;
                    }
                } else {
                    break;
                }
            case 65:
                // The cast keeps only the low 8 bits, so the digits "258" store 2.
                this.mFlag = (byte) parseDigits(flagData, length);
                break;
            case 96:
                StyleIndex styleIndex2 = new StyleIndex(SettingsManager2.getStyleSource(), parseDigits(flagData, length));
                this.topStyle = styleIndex2;
                break;
            case 103:
                StyleIndex styleIndex3 = new StyleIndex(SettingsManager2.getStyleSource(), parseDigits(flagData, length));
                this.bottomStyle = styleIndex3;
                break;
            case 104:
                StyleIndex styleIndex4 = new StyleIndex(SettingsManager2.getStyleSource(), parseDigits(flagData, length));
                this.borderStyle = styleIndex4;
                break;
            case 105:
                StyleIndex styleIndex5 = new StyleIndex(SettingsManager2.getStyleSource(), parseDigits(flagData, length));
                this.shadowStyle = styleIndex5;
                break;
            case 166:
                readFallbackPairs(flagData, length);
                // readFallbackPairs always stores a new array, so after this case hasFallbackPairs
                // is true, and it is never turned back to false here.
                if (!this.hasFallbackPairs) {
                    if (this.fallbackPairs == null) {
                        present = false;
                    }
                    this.hasFallbackPairs = present;
                    break;
                } else {
                    break;
                }
            case 199:
                this.mValueArray1 = BaseMessage.parseInts(flagData, length, 2);
                break;
            case 200:
                this.mValueArray2 = BaseMessage.parseSignedInts(flagData, length, 2);
                break;
            case 203:
                BaseMessage.parseSignedInts(flagData, length, 2);
                break;
            case 45:
                readKeyPairs(flagData, length);
                // This works like flag 166, and because readKeyPairs always stores an array,
                // hasKeyPairs ends up true.
                if (!this.hasKeyPairs) {
                    if (this.keyPairs == null) {
                        present = false;
                    }
                    this.hasKeyPairs = present;
                    break;
                } else {
                    break;
                }
        }
        AppMethodBeat.o(60881);
    }

    /** Counts the '_' separators in the buffer; the count is kept within a byte. */
    public final int countSet(byte[] countSetBits, int bufferLength) {
        int countSetKey = 0;
        for (int l = 0; l < bufferLength; l++) {
            if (countSetBits[l] == 95) {
                // Because the count is held in a byte, 128 underscores wrap it to -128.
                countSetKey = (byte) (countSetKey + 1);
            }
        }
        return countSetKey;
    }

    public final void readKeyPairs(byte[] keyPairBits, int bufferLength) {
        AppMethodBeat.i(60897);
        // Each '_' joins one key to one value, giving two slots per underscore: "1_2|3_4" has two
        // underscores, so four shorts that parsePairs fills as 1, 2, 3, 4.
        this.keyPairs = new short[(countSet(keyPairBits, bufferLength) << 1)];
        parsePairs(keyPairBits, bufferLength, this.keyPairs);
        AppMethodBeat.o(60897);
    }

    public final void readFallbackPairs(byte[] fallbackBits, int bufferLength) {
        AppMethodBeat.i(60894);
        this.fallbackPairs = new short[(countSet(fallbackBits, bufferLength) << 1)];
        parsePairs(fallbackBits, bufferLength, this.fallbackPairs);
        AppMethodBeat.o(60894);
    }

    /** Parses decimal numbers separated by '_' or '|' into the given array; other bytes are skipped. */
    public final void parsePairs(byte[] pairBits, int bufferLength, short[] outPairs) {
        int num = 0;
        short val = 0;
        for (int l = 0; l < bufferLength; l++) {
            byte ch = pairBits[l];
            if (ch < 48 || pairBits[l] > 57) {
                if (ch == 95) {
                    // Numbers beyond the array's length are dropped instead of throwing.
                    if (num < outPairs.length) {
                        outPairs[num] = val;
                    }
                } else if (ch != 124) {
                    continue;
                } else {
                    if (num < outPairs.length) {
                        outPairs[num] = val;
                    }
                }
                num++;
                val = 0;
            } else {
                // ch & 0xf turns '0'..'9' into 0..9, and the total is kept in a short, so values
                // above 32767 wrap.
                val = (short) ((val * 10) + (ch & 0xf));
            }
        }
        // A trailing number is written only when positive, which makes no difference for 0 because
        // new arrays already hold zeros.
        if (val > 0 && num < outPairs.length) {
            outPairs[num] = val;
        }
    }

    /**
     * Gives the three lists zero arrays of lengths 2, 2 and 4 when their flags never arrived, so
     * readers can index them without null checks.
     */
    public final void ensureArrays() {
        if (this.pairList == null) {
            this.pairList = new int[2];
        }
        if (this.indexList == null) {
            this.indexList = new int[2];
        }
        if (this.quadList == null) {
            this.quadList = new int[4];
        }
    }

    public final boolean hasFlag(boolean isBitMode) {
        // true tests the bit of value 2, and false tests the bit of value 1.
        return isBitMode ? (this.mFlag & 2) > 0 : (this.mFlag & 1) > 0;
    }

    public final java.lang.String getText() {
        return this.text;
    }

    /**
     * Falls back from active key pairs, to fallback pairs naming an active layout item, to 0.
     */
    public final short resolveValue() {
        AppMethodBeat.i(60890);
        short[] pairs = this.keyPairs;
        if (pairs != null) {
            int length = pairs.length;
            // Arrays from readKeyPairs always have even length, so the loop's i + 1 stays in
            // range, and the two-element branch is the loop's first step alone.
            if (length == 2) {
                if (SettingsManager2.getActiveKeys().contains(this.keyPairs[0])) {
                    short value = this.keyPairs[1];
                    AppMethodBeat.o(60890);
                    return value;
                }
            } else {
                for (int i = 0; i < length; i += 2) {
                    if (SettingsManager2.getActiveKeys().contains(this.keyPairs[i])) {
                        short value2 = this.keyPairs[i + 1];
                        AppMethodBeat.o(60890);
                        return value2;
                    }
                }
            }
        }
        // The board state is the key map in use: its layout holds the key layout items.
        if (this.fallbackPairs != null && SettingsManager2.getKeyMapParams() != null && SettingsManager2.getKeyMapParams().layout != null) {
            for (int i2 = 0; i2 < this.fallbackPairs.length; i2 += 2) {
                LayoutItem[] items = SettingsManager2.getKeyMapParams().layout.items;
                // Each fallback key is used as an index into the current layout's items; indexes
                // that are negative or out of range, and items that are null or inactive, are
                // skipped.
                if (items == null || this.fallbackPairs[i2] < 0 || this.fallbackPairs[i2] >= items.length || items[this.fallbackPairs[i2]] == null || !items[this.fallbackPairs[i2]].isActive()) {
                    continue;
                } else {
                    short value3 = this.fallbackPairs[i2 + 1];
                    AppMethodBeat.o(60890);
                    return value3;
                }
            }
        }
        AppMethodBeat.o(60890);
        // Also reached when both pair arrays are null or the key map has no layout.
        return 0;
    }

    public boolean hasPairs() {
        return this.hasKeyPairs || this.hasFallbackPairs;
    }

    public short[] copyKeyPairs() {
        AppMethodBeat.i(60960);
        short[] pairs = this.keyPairs;
        if (pairs != null) {
            // Callers get a copy, so writes to it do not change keyPairs.
            short[] copyOf = Arrays.copyOf(pairs, pairs.length);
            AppMethodBeat.o(60960);
            return copyOf;
        }
        AppMethodBeat.o(60960);
        return null;
    }

    public void setText(String text) {
        AppMethodBeat.i(60970);
        // String.getBytes() uses the platform default charset, and textCode then comes from the
        // same parser that flag 64 uses.
        byte[] bytes = text.getBytes();
        this.textCode = BaseMessage.parseKeyCode(bytes, bytes.length);
        this.text = text;
        AppMethodBeat.o(60970);
    }

    public void releaseSecondaryRenderer() {
        AppMethodBeat.i(60943);
        EffectRenderer[] renderers = this.renderers;
        // Slot 1 belongs to type-1 renderers, and the renderer is stopped before the slot is
        // emptied.
        if (renderers != null && renderers[1] != null) {
            renderers[1].stop();
            this.renderers[1] = null;
        }
        AppMethodBeat.o(60943);
    }

    public void clearStyles() {
        this.leftStyle = null;
        this.rightStyle = null;
        this.topStyle = null;
        this.bottomStyle = null;
        this.borderStyle = null;
        this.shadowStyle = null;
    }

    public boolean isRendererRunning(byte type) {
        AppMethodBeat.i(60949);
        EffectRenderer renderer = getRenderer(type);
        if (renderer == null) {
            AppMethodBeat.o(60949);
            return false;
        }
        boolean running = renderer.isRunning();
        AppMethodBeat.o(60949);
        return running;
    }

    public final EffectRenderer getRenderer(byte type) {
        AppMethodBeat.i(60932);
        // Types other than 0 and 1 give -1, and the method then returns null.
        int index = rendererIndex(type);
        if (index >= 0) {
            EffectRenderer[] renderers = this.renderers;
            if (renderers != null && index < renderers.length) {
                EffectRenderer renderer = renderers[index];
                AppMethodBeat.o(60932);
                return renderer;
            }
        }
        AppMethodBeat.o(60932);
        return null;
    }

    public void resetRenderer(byte type) {
        AppMethodBeat.i(60946);
        EffectRenderer renderer = getRenderer(type);
        if (renderer == null) {
            AppMethodBeat.o(60946);
            return;
        }
        renderer.reset();
        AppMethodBeat.o(60946);
    }

    public void updatePrimaryRenderer(int value) {
        AppMethodBeat.i(60954);
        EffectRenderer[] renderers = this.renderers;
        if (renderers != null && renderers[0] != null) {
            renderers[0].update(0, value);
        }
        AppMethodBeat.o(60954);
    }

    public void createRenderer(byte type, byte mode, Rect rect, RenderCallback callback) {
        AppMethodBeat.i(60925);
        int index = rendererIndex(type);
        // Types other than 0 and 1 are ignored before any builder is made.
        if (index < 0) {
            AppMethodBeat.o(60925);
            return;
        }
        EffectRenderer.Builder builder = new EffectRenderer.Builder();
        builder.setType(type);
        builder.setMode(mode);
        // The start, end and frame styles come from flags 103, 105 and 104, and they may still be
        // null if those flags never arrived.
        builder.setStartStyle(this.bottomStyle, rect);
        builder.setEndStyle(this.shadowStyle, rect);
        builder.setFrameStyles(new StyleIndex[]{this.borderStyle});
        builder.setCallback(callback);
        EffectRenderer renderer = builder.build();
        // When build returns null, any renderer already in the slot stays.
        if (renderer == null) {
            AppMethodBeat.o(60925);
            return;
        }
        if (this.renderers == null) {
            this.renderers = new EffectRenderer[2];
        }
        // A renderer already in the slot is stopped before it is replaced.
        if (this.renderers[index] != null) {
            this.renderers[index].stop();
        }
        this.renderers[index] = renderer;
        if (type == 0) {
            this.primaryReady = true;
        }
        AppMethodBeat.o(60925);
    }

    /** Action 1 starts the renderer of the given type, action 2 stops it. */
    public void controlRenderer(byte type, byte action) {
        AppMethodBeat.i(60939);
        EffectRenderer renderer = getRenderer(type);
        if (renderer == null) {
            AppMethodBeat.o(60939);
            return;
        }
        // Actions other than 1 and 2 do nothing.
        if (action != 1) {
            if (action == 2) {
                renderer.stop();
            }
        } else {
            renderer.start();
        }
        AppMethodBeat.o(60939);
    }

    /**
     * Maps type 0 to slot 0 and type 1 to slot 1, and every other type to -1, which callers treat
     * as no slot.
     */
    public final int rendererIndex(byte type) {
        if (type != 0) {
            if (type != 1) {
                return -1;
            }
            return 1;
        }
        return 0;
    }

    /**
     * The decimal number in the packet's bytes, read as BaseMessage.parseDigits reads it:
     * non-digit bytes are skipped, so "1-2a3" gives 123.
     */
    public final int parseDigits(byte[] bytes, int length) {
        int value = 0;
        for (int index = 0; index < length; index++) {
            if (bytes[index] >= '0' && bytes[index] <= '9') {
                value = value * 10 + (bytes[index] & 15);
            }
        }
        return value;
    }

    /** Styles the candidate bar draws this state with: its own look and its alternate one. */
    public StyleIndex style;
    public StyleIndex altStyle;
    /** Style of the key's background box and of its label box. */
    public StyleIndex backgroundBox;
    public StyleIndex labelBox;

    /**
     * A candidate cell's place and size in the bar (x, y and width, height), and the offsets and
     * intervals of its content; the candidate loader scales them with the bar. The css field
     * numbers that fill them are not known here, so they keep these starting values
     * until the parser in {@link #sendPacket} reads them.
     */
    public int[] position = new int[2];
    public int[] size = new int[2];
    public int[] offsets;
    public int[] intervals;

    /** Drops this state's styles and stops its renderers, as when the candidate skin is unloaded. */
    public void release() {
        // The array itself is kept after its renderers are stopped and nulled, so a later
        // createRenderer reuses it.
        clearStyles();
        EffectRenderer[] renderers = this.renderers;
        if (renderers != null) {
            for (int i = 0; i < renderers.length; i++) {
                if (renderers[i] != null) {
                    renderers[i].stop();
                    renderers[i] = null;
                }
            }
        }
    }
}
