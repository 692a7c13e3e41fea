/*
 * Keeps four StyleIndex boxes and an int array that together make up one extraction state. A new
 * instance first copies them from the main layout's ExtractorState, if AppConfig offers one. After
 * that, parseField overwrites single entries by field id, and clearBoxes drops them all and resets
 * the listener. Only primaryBox decides hasShape.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ExtractorState extends BaseMessage {
    public int[] intIndices;
    public ChunkListener listener;
    public StyleIndex primaryBox;
    public StyleIndex quaternaryBox;
    public StyleIndex secondaryBox;
    public StyleIndex tertiaryBox;

    public ExtractorState() {
        AppMethodBeat.i(94653);
        loadFromHolder();
        AppMethodBeat.o(94653);
    }

    public final void onByte(byte value) {
    }

    // Stores the box or index list that belongs to the given field id.
    public final void parseField(int fieldId, byte[] bytes, int offset) {
        AppMethodBeat.i(94683);
        // Field ids 6, 7, 201 and 202 set the primary, secondary, tertiary and quaternary box,
        // each built from the StyleSource and a value read by parseDecimal. Id 42 sets intIndices,
        // and any other id changes nothing. Each call replaces the earlier value.
        if (fieldId != 6) {
            if (fieldId != 7) {
                if (fieldId != 42) {
                    if (fieldId != 201) {
                        if (fieldId == 202) {
                            this.quaternaryBox = new StyleIndex(SettingsManager2.getStyleSource(), parseDecimal(bytes, offset));
                        }
                    } else {
                        this.tertiaryBox = new StyleIndex(SettingsManager2.getStyleSource(), parseDecimal(bytes, offset));
                    }
                } else {
                    this.intIndices = BaseMessage.parseInts(bytes, offset, 4);
                }
            } else {
                this.secondaryBox = new StyleIndex(SettingsManager2.getStyleSource(), parseDecimal(bytes, offset));
            }
        } else {
            this.primaryBox = new StyleIndex(SettingsManager2.getStyleSource(), parseDecimal(bytes, offset));
        }
        AppMethodBeat.o(94683);
    }

    /**
     * True only when primaryBox exists and has a shape; the other boxes are not checked.
     */
    public boolean hasShape() {
        AppMethodBeat.i(94689);
        StyleIndex dataBox = this.primaryBox;
        boolean z = false;
        if (dataBox != null && dataBox.getShape() != null) {
            z = true;
        }
        AppMethodBeat.o(94689);
        return z;
    }

    /**
     * Returns true whenever the main layout has a holder, even if that holder has no
     * ExtractorState and nothing is copied. Returns false when there is no layout or no holder.
     */
    public final boolean loadFromHolder() {
        AppMethodBeat.i(94669);
        DeviceLevel mainLayout = AppConfig.getMainLayout();
        KeyMapParams messageHolder = mainLayout != null ? mainLayout.getLayout() : null;
        if (messageHolder != null) {
            ExtractorState keyboardConfig = messageHolder.getExtractorState();
            if (keyboardConfig != null) {
                // Copies references, so this instance shares the boxes and the intIndices array
                // with the holder's state.
                this.primaryBox = keyboardConfig.primaryBox;
                this.secondaryBox = keyboardConfig.secondaryBox;
                this.tertiaryBox = keyboardConfig.tertiaryBox;
                this.quaternaryBox = keyboardConfig.quaternaryBox;
                this.intIndices = keyboardConfig.intIndices;
            }
            AppMethodBeat.o(94669);
            return true;
        }
        AppMethodBeat.o(94669);
        return false;
    }

    public void clearBoxes() {
        AppMethodBeat.i(94705);
        this.primaryBox = null;
        this.secondaryBox = null;
        this.tertiaryBox = null;
        this.quaternaryBox = null;
        this.intIndices = null;
        // A null listener is skipped.
        ChunkListener chunkListener = this.listener;
        if (chunkListener != null) {
            chunkListener.reset();
        }
        AppMethodBeat.o(94705);
    }

    /**
     * Reads the first length bytes as an unsigned decimal number, skipping any byte that is not a
     * digit, e.g. "12a3" gives 123.
     */
    public static int parseDecimal(byte[] bytes, int length) {
        int value = 0;
        // Stops at length or at the array end, whichever comes first, so a negative length gives
        // 0; for example, bytes "4567" with length 2 give 45. Digit runs beyond int range wrap
        // around.
        for (int i = 0; i < length && i < bytes.length; i++) {
            byte b = bytes[i];
            if (b >= '0' && b <= '9') {
                value = value * 10 + (b - '0');
            }
        }
        return value;
    }
}
