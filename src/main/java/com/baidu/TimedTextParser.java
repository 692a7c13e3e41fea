/*
 * Parses time.ini into TimeRangeChecker tracks through PathResolver callbacks. An entry with key
 * 165 in section 4672591 sets maxIndex and allocates the array, each start of section 5523789
 * creates a checker at sectionIndex, and keys 118 and 119 there set its start and end specs. The
 * size entry allocates the array that later track sections write into.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.UnsupportedEncodingException;

public class TimedTextParser extends PathResolver {
    public int maxIndex;
    public TimeRangeChecker[] tracks;

    @Override // com.baidu.PathResolver
    public void applyKeyValue(int section, int key, int length) {
        AppMethodBeat.i(25750);
        if (section != 4672591) {
            if (section == 5523789 && (key == 118 || key == 119)) {
                try {
                    // Decodes the first length bytes of lineBuffer; UTF-8 is a required charset,
                    // so the catch is not expected to run.
                    String value = new String(this.lineBuffer, 0, length, "UTF-8");
                    // Sections past maxIndex are skipped; e.g. maxIndex 2 stores only tracks 0 to
                    // 2.
                    if (this.sectionIndex <= this.maxIndex) {
                        if (key == 118) {
                            this.tracks[this.sectionIndex].setStartSpec(value);
                        } else if (key == 119) {
                            this.tracks[this.sectionIndex].setEndSpec(value);
                        }
                    }
                } catch (UnsupportedEncodingException ignored) {
                }
            }
        } else if (key == 165) {
            this.maxIndex = parseDecimal(length);
            // The bound is inclusive, hence one extra slot.
            this.tracks = new TimeRangeChecker[this.maxIndex + 1];
        }
        AppMethodBeat.o(25750);
    }

    public void loadTimeFile() {
        AppMethodBeat.i(25707);
        this.data = tryLoadBytes(this.type, SkinResourcePaths.appendRootDirectory("time.ini", false), (byte) 0);
        byte[] bytes = this.data;
        if (bytes != null) {
            parse(bytes, false);
        }
        AppMethodBeat.o(25707);
    }

    @Override // com.baidu.PathResolver
    public void onSectionStart(int section) {
        AppMethodBeat.i(25726);
        if (section == 5523789 && this.sectionIndex <= this.maxIndex) {
            this.tracks[this.sectionIndex] = new TimeRangeChecker();
        }
        AppMethodBeat.o(25726);
    }

    public TimeRangeChecker getTrack(int i) {
        TimeRangeChecker[] trackArray = this.tracks;
        // Returns null before loading, after reset, out of range, or for an index whose section
        // never appeared.
        if (trackArray == null || i < 0 || i >= trackArray.length) {
            return null;
        }
        return trackArray[i];
    }

    public void reset() {
        this.maxIndex = 0;
        this.tracks = null;
    }
}
