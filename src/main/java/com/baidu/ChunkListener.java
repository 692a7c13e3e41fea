/*
 * Holds one candidate-bar section of a skin, built from parsed ini data: loadCandidate resolves
 * the file path, reads the bytes and parses them, while the overridden callbacks onSectionStart
 * and applyKeyValue fill the object section by section. The locale-set section creates localeSet,
 * whose counts size the entries and altEntries arrays, and this section's own keys go through
 * setField into height, four style boxes and keymapNameMode. Callers then read entries by 1-based
 * index, scale the geometry, and reset or release what was built; a load failure is reported
 * through onError.
 */
package com.baidu;

import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.params.enumtype.KeymapNameMode;

import java.io.File;

public final class ChunkListener extends PathResolver {

    /**
     * Created when section 4407630 starts; its count and altEntryCount size the entry arrays, so
     * it must exist before any entry section starts.
     */
    public EffectLayer localeSet;
    /**
     * Slot 0 stays null: entries live at sectionIndex 1 to count in an array of length count + 1.
     */
    public DrawState[] entries;
    public DrawState[] altEntries;
    /**
     * Set by setField from keys 70 to 73, each built from the board source and a parsed decimal;
     * reset clears all four.
     */
    public DataBox firstBox;
    public DataBox secondBox;
    public DataBox thirdBox;
    public DataBox fourthBox;
    /**
     * Set from key 42, scaled by yScale in scale and kept by reset.
     */
    public short height;
    public KeymapNameMode keymapNameMode;
    /**
     * Kept so onError can check whether the file exists.
     */
    public String filePath;

    public final EffectLayer getLocaleSet() {
        return localeSet;
    }

    /**
     * The styles this section gives its candidate bar: the candidates' text style (the locale
     * set's label reference) and the bar's background style (its background reference). Both are
     * null before the locale set is parsed; a new object each call.
     */
    public final CandLoaderConfig getConfig() {
        CandLoaderConfig config = new CandLoaderConfig();
        EffectLayer set = this.localeSet;
        if (set != null) {
            config.candidateStyle = set.labelRef;
            config.backgroundStyle = set.backgroundRef;
        }
        return config;
    }

    /** The styles and paddings of this section's candidate text, as {@link #getStyle()} gives them. */
    public static final class CandidateStyle {
        /** The candidates' text style (the section's fourth box, the candidate area's text field). */
        public DataBox candidateSpec;
        /**
         * The text style of the floating candidates. The skin field that holds it is not given by
         * the code, so it stays null and callers fall back to {@link #candidateSpec}.
         */
        public DataBox floatSpec;
        /** The horizontal paddings of the text: the locale set's left and right margins (0 without). */
        public int paddingLeft;
        public int paddingRight;
    }

    /**
     * The candidate text's style of this section: its text style box and the locale set's left and
     * right margins. A new object each call; its fields are null/0 before the section is parsed.
     */
    public final CandidateStyle getStyle() {
        CandidateStyle style = new CandidateStyle();
        style.candidateSpec = this.fourthBox;
        EffectLayer set = this.localeSet;
        if (set != null && set.margins != null && set.margins.length >= 3) {
            style.paddingLeft = set.margins[0];
            style.paddingRight = set.margins[2];
        }
        return style;
    }

    /**
     * Null when no locale-set section was parsed.
     */
    public DrawableItem lookup(EventTrigger trigger) {
        AppMethodBeat.i(39154);
        DrawableItem effectResult = this.localeSet != null ? this.localeSet.findEffectOutput(trigger) : null;
        AppMethodBeat.o(39154);
        return effectResult;
    }

    /**
     * Always returns a new object: filePath is set first so onError can use it, and when loading
     * throws or yields null the object stays unparsed with its other fields unset.
     */
    public static final ChunkListener loadCandidate(byte locale, String candidate) {
        AppMethodBeat.i(39034);
        ChunkListener chunk = new ChunkListener();
        String filePath = SkinResourcePaths.buildTypePath(locale, candidate, false);

        chunk.filePath = DeviceLevel.resolveMapPath(locale, filePath, (byte) 10);
        byte[] bytes = null;
        try {
            bytes = loadBytes(locale, chunk.filePath, (byte) 10);
        } catch (Exception e) {
            chunk.onError(e);
        }
        if (bytes != null) {
            chunk.parse(bytes, true);
        }
        AppMethodBeat.o(39034);
        return chunk;
    }


    /**
     * Touches entries and the locale set only; altEntries are left as they are, and null slots
     * such as slot 0 are skipped.
     */
    public final void releaseResources() {
        AppMethodBeat.i(39096);
        if (this.entries != null) {
            for (DrawState drawState : this.entries) {
                if (drawState != null) {
                    drawState.ensureArrays();
                }
            }
        }
        if (this.localeSet != null) {
            this.localeSet.buildEffects();
        }
        AppMethodBeat.o(39096);
    }

    /**
     * Keeps localeSet, both arrays, height and keymapNameMode, so getEntry still returns the
     * released entries afterwards.
     */
    public void reset() {
        AppMethodBeat.i(39183);
        this.firstBox = null;
        this.secondBox = null;
        this.thirdBox = null;
        this.fourthBox = null;
        if (this.localeSet != null) {
            this.localeSet.clearRefs();
        }
        releaseEntries(this.entries);
        releaseEntries(this.altEntries);
        AppMethodBeat.o(39183);
    }

    // section tags of the parsed ini data
    @Override
    public final void onSectionStart(int key) {
        AppMethodBeat.i(39109);
        if (key == 4407630) {
            this.localeSet = new EffectLayer();
        } else if (key == 4801359) {
            // The array is created by the first such section only. Example: localeSet.count 3
            // gives length 4, and sectionIndex 1 to 3 each get a fresh DrawState.
            if (this.entries == null) {
                this.entries = new DrawState[(this.localeSet.count + 1)];
            }
            this.entries[sectionIndex] = new DrawState();
        } else if (key == 5523792) {
            if (this.altEntries == null) {
                this.altEntries = new DrawState[(this.localeSet.altEntryCount + 1)];
            }
            this.altEntries[sectionIndex] = new DrawState();
        }
        AppMethodBeat.o(39109);
    }

    /**
     * Accepts 1 to localeSet.count; 0, negatives, larger values or an unparsed section give null.
     * getAltEntry applies the same rule with altEntryCount.
     */
    public final DrawState getEntry(int i) {
        if (this.entries == null) {
            return null;
        }
        if (i <= 0 || i > this.localeSet.count) {
            return null;
        }
        return this.entries[i];
    }

    public final DrawState getAltEntry(int i) {
        if (this.altEntries == null) {
            return null;
        }
        if (i <= 0 || i > this.localeSet.altEntryCount) {
            return null;
        }
        return this.altEntries[i];
    }

    /**
     * Dispatches on the current section's key, with value as the field key and num as the start of
     * its text in lineBuffer; keys of other sections are ignored.
     */
    @Override
    public final void applyKeyValue(int key, int value, int num) {
        AppMethodBeat.i(39128);
        switch (key) {
            case 4407630:
                this.localeSet.parseField(value, this.lineBuffer, num);
                break;
            case 4801359:
                this.entries[sectionIndex].sendBytes(value, this.lineBuffer, num);
                break;
            case 5461833:
                setField(value, num);
                break;
            case 5523792:
                this.altEntries[sectionIndex].sendBytes(value, this.lineBuffer, num);
                break;
        }
        AppMethodBeat.o(39128);
    }

    /**
     * Each case parses a decimal at start; unknown keys are ignored. Key 42's value is cut to
     * short and key 94's to byte, so out-of-range numbers wrap.
     */
    public final void setField(int key, int start) {
        AppMethodBeat.i(39151);
        int value;
        switch (key) {
            case 42:
                value = parseDecimal(start);
                this.height = (short) value;
                break;
            case 70:
                value = parseDecimal(start);
                this.firstBox = new DataBox(SettingsManager2.getBoardSource(), value);
                break;
            case 71:
                value = parseDecimal(start);
                this.secondBox = new DataBox(SettingsManager2.getBoardSource(), value);
                break;
            case 72:
                value = parseDecimal(start);
                this.thirdBox = new DataBox(SettingsManager2.getBoardSource(), value);
                break;
            case 73:
                value = parseDecimal(start);
                this.fourthBox = new DataBox(SettingsManager2.getBoardSource(), value);
                break;
            case 94:
                this.keymapNameMode = KeymapNameMode.fromByte((byte) parseDecimal(start));
                break;
        }
        AppMethodBeat.o(39151);
    }

    /**
     * x values use xScale and y values yScale, each product truncated toward zero: a position of
     * 101 with xScale 0.5 becomes 50. altEntries are not scaled, and a second call scales again
     * from the already scaled values.
     */
    public final void scale(float xScale, float yScale, float scaleFactor) {
        AppMethodBeat.i(39051);
        if (this.localeSet != null) {
            this.localeSet.scaleBy(scaleFactor, xScale);
        }
        if (this.entries != null) {
            for (DrawState drawState : this.entries) {
                if (drawState != null) {
                    drawState.position[0] = (int) (drawState.position[0] * xScale);
                    drawState.position[1] = (int) (drawState.position[1] * yScale);
                    drawState.size[0] = (int) (drawState.size[0] * xScale);
                    drawState.size[1] = (int) (drawState.size[1] * yScale);
                    scaleEntry(drawState, xScale, yScale);
                }
            }
        }
        this.height = (short) ((int) (((float) this.height) * yScale));
        AppMethodBeat.o(39051);
    }

    /**
     * Offsets and intervals change together only when both hold at least two values; otherwise
     * neither changes.
     */
    public final void scaleEntry(DrawState entry, float xScale, float yScale) {
        if (entry != null) {
            int[] offsets = entry.offsets;
            if (offsets != null && offsets.length >= 2) {
                int[] intervals = entry.intervals;
                if (intervals != null && intervals.length >= 2) {
                    offsets[0] = (int) (((float) offsets[0]) * xScale);
                    offsets[1] = (int) (((float) offsets[1]) * yScale);
                    intervals[0] = (int) (((float) intervals[0]) * xScale);
                    intervals[1] = (int) (((float) intervals[1]) * yScale);
                }
            }
        }
    }

    /**
     * After the base handling, checks whether the file exists where the default location type
     * points, as an asset when it is 1 and on the file system otherwise, and sends type, path,
     * that flag and the stack trace to the log and the error reporter.
     */
    @Override
    public void onError(Exception exception) {
        AppMethodBeat.i(39172);
        super.onError(exception);
        byte defaultType = PathResolver.defaultType();
        boolean z = defaultType == 1 ? AssetUtils.isAssetAvailable(PathResolver.appContext, this.filePath) : new File(this.filePath).exists();
        String stack = "[candloader parseIni inner exception:loc=" + ((int) defaultType) + "," + this.filePath + "," + z + "]" + Log.getStackTraceString(exception);
        LogBridge.logIfWithinRange(3843, stack);
        SettingsManager2.errorReporter().report(4, stack, exception);
        AppMethodBeat.o(39172);
    }

    /**
     * Releases each non-null entry but leaves the array and its slots in place; a null array is
     * ignored.
     */
    public final void releaseEntries(DrawState[] entries) {
        AppMethodBeat.i(39192);
        if (entries != null) {
            for (int i = 0; i < entries.length; i++) {
                if (entries[i] != null) {
                    entries[i].release();
                }
            }
        }
        AppMethodBeat.o(39192);
    }

}
