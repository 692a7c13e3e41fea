/*
 * Builds a frame animation from a text descriptor file. The constructor that takes a path calls
 * parseHeader. parseHeader runs the nested parser over the file's bytes and copies its counters,
 * name table and delay table into this object. It then resolves each frame name against the
 * descriptor's directory and decodes one Bitmap per frame. The no-argument constructor skips all
 * of this and leaves the fields to the chained setters. getDuration scales the summed delays by
 * repeatCount, recycleFrames frees the decoded bitmaps, and layoutFor wraps the object in a
 * FirstFrameDrawable.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.UnsupportedEncodingException;

/**
 * 帧动画：解析描述文件并加载各帧图片
 */
public class AnimatedFrames extends AbstractLayoutItem {

    /**
     * Receives one applyKeyValue callback per key while parse runs and keeps the results in public
     * fields, which parseHeader reads back through the static getters after loadFile returns. The
     * count key must arrive before any name or delay key, because those are dropped while the
     * arrays are still null.
     */
    public static class GifHeaderParser extends PathResolver {

        public static int getBlockFlags(GifHeaderParser parser) {
            return parser.blockFlags;
        }

        public static int getTransparentColor(GifHeaderParser parser) {
            return parser.transparentColor;
        }

        public static boolean isTrailerFound(GifHeaderParser parser) {
            return parser.isTrailerFound;
        }

        public static int getFrameCount(GifHeaderParser parser) {
            return parser.frameCount;
        }

        public static String[] getFrameNames(GifHeaderParser parser) {
            return parser.frameNames;
        }

        public static int[] getFrameDelays(GifHeaderParser parser) {
            return parser.frameDelayTable;
        }

        public int frameCount;
        public String[] frameNames;
        public int[] frameDelayTable;
        public int blockFlags;
        public int transparentColor;
        public boolean isTrailerFound = false;

        @Override
        public void applyKeyValue(int section, int type, int value) {
            AppMethodBeat.i(58657);

            // section picks a key group and type picks a key inside it. value is turned into a
            // number by parseDecimal, except for frame names, where it is the byte length of the
            // text held in lineBuffer. Unknown sections and types are ignored.
            switch (section) {
                case 0x414E49: {
                    switch (type) {
                        case 0x6E:
                            frameCount = parseDecimal(value);
                            // The count is clamped before the arrays are sized: a parsed -3
                            // becomes 0, and with 100 bytes of data a count of 500 becomes 100. A
                            // repeated count key reallocates both arrays and drops any names and
                            // delays already stored.
                            if (frameCount < 0) {
                                frameCount = 0;
                            } else if (data != null && frameCount > data.length) {
                                frameCount = data.length;
                            }
                            frameNames = new String[frameCount];
                            frameDelayTable = new int[frameCount];
                            break;
                        case 0x73:
                            blockFlags = parseDecimal(value);
                            // When the flags read as zero, a three-byte value whose text starts
                            // with I, N, F sets the trailer flag, which parseHeader copies into
                            // hasTrailer.
                            if (blockFlags == 0 && value == 3) {
                                byte[] text = this.lineBuffer;
                                if (text[0] == 'I' &&
                                        text[1] == 'N' &&
                                        text[2] == 'F') {
                                    isTrailerFound = true;
                                }
                            }
                            break;
                        case 0x74:
                            transparentColor = parseDecimal(value);
                            break;
                    }
                    break;
                }
                case 0x465241: {
                    switch (type) {

                        case 0x72: {
                            // sectionIndex counts from 1, so section 1 fills slot 0. Indexes
                            // outside 1..length, and delays seen before any count, are skipped.
                            int index = sectionIndex;
                            if (frameDelayTable != null && index >= 1 && index <= frameDelayTable.length) {
                                frameDelayTable[index - 1] = parseDecimal(value);
                            }
                            break;
                        }
                        case 0x01: {
                            if (frameNames == null || sectionIndex < 1 || sectionIndex > frameNames.length) {
                                break;
                            }
                            try {
                                // UTF-8 support is required on every Java platform, so the catch
                                // is not expected to run; if it did, the slot would stay null.
                                frameNames[sectionIndex - 1] = new String(lineBuffer, 0, value, "UTF-8");
                            } catch (UnsupportedEncodingException ex) {
                                // ignore
                            }
                            break;
                        }
                    }
                    break;
                }
            }
            AppMethodBeat.o(58657);
        }

        @Override
        public void onSectionStart(int section) {
            // ignore
        }

        /**
         * If tryLoadBytes returns null, every field stays at its default (count 0, null arrays),
         * so parseHeader loads no frames. data is stored before parse because the count clamp
         * reads its length.
         */
        public void loadFile(String url) {
            AppMethodBeat.i(58665);
            this.data = tryLoadBytes(type, url, (byte) 0);
            if (data == null) {
                AppMethodBeat.o(58665);
                return;
            }
            parse(data, true);
            AppMethodBeat.o(58665);
        }
    }

    /**
     * Multiplier used by getDuration; parseHeader overwrites the default 1 with the parsed flags
     * value.
     */
    public int repeatCount = 1;
    public Bitmap[] frames;
    public String[] framePaths;
    public boolean isSingleFrame = false;
    public int[] frameDelays;
    public boolean hasTrailer = false;
    public int transparentIndex = 0;

    @Override
    public String[] getPaths() {
        return framePaths;
    }

    public AnimatedFrames setFramePaths(String[] framePaths) {
        this.framePaths = framePaths;
        return this;
    }

    public AnimatedFrames setHasTrailer(boolean hasTrailer) {
        this.hasTrailer = hasTrailer;
        return this;
    }

    public AnimatedFrames setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        return this;
    }

    public AnimatedFrames setFrameDelays(int[] frameDelays) {
        this.frameDelays = frameDelays;
        return this;
    }

    public AnimatedFrames setSingleFrame(boolean singleFrame) {
        isSingleFrame = singleFrame;
        return this;
    }


    public AnimatedFrames(String path) {
        super(path);
        AppMethodBeat.i(38066);
        parseHeader();
        AppMethodBeat.o(38066);
    }

    public AnimatedFrames() {

    }


    /**
     * Sums the delay table and multiplies by repeatCount: delays 100, 100 and 50 with repeatCount
     * 2 give 500. A null table gives 0.
     */
    @Override
    public int getDuration() {
        int[] delays = frameDelays;
        if (delays != null) {
            int duration = 0;
            for (int delay : delays) {
                duration += delay;
            }
            duration *= repeatCount;
            return duration;
        }
        return 0;
    }

    /**
     * @return 各帧时长。
     */
    public int[] getFrameDelays() {
        return frameDelays;
    }

    /**
     * 回收当前帧所占用的内存。
     */
    public void recycleFrames() {
        AppMethodBeat.i(38247);
        // Null slots and already recycled bitmaps are skipped, so a second call does nothing more.
        // The array keeps its references, so the frames must be decoded again before they are
        // drawn.
        Bitmap[] frames = this.frames;
        if (frames == null) {
            AppMethodBeat.o(38247);
            return;
        }
        for (Bitmap frame : frames) {
            if (frame != null) {
                if (frame.isRecycled()) {
                    continue;
                }
                frame.recycle();
            }
        }

        AppMethodBeat.o(38247);
    }

    public int getTransparentIndex() {
        return transparentIndex;
    }

    public void setTransparentIndex(int transparentIndex) {
        this.transparentIndex = transparentIndex;
    }

    /**
     * 按帧文件名加载图片帧。
     *
     * @param count 帧数。
     * @param base  帧文件所在目录。
     */
    public final void loadFrames(int count, String base) {
        AppMethodBeat.i(38220);
        // An existing frames array is reused even if it is shorter than count. The loop stops at
        // the smallest of count, frames.length and framePaths.length, and runs zero times when
        // there are no paths. For example, count 5 with 3 paths decodes 3 frames into a new 5-slot
        // array.
        if (this.frames == null) {
            this.frames = new Bitmap[count];
        }
        int limit = Math.min(count, frames.length);
        limit = framePaths == null ? 0 : Math.min(limit, framePaths.length);
        for (int i = 0; i < limit; i++) {
            // Each entry is rewritten in place to its full path, so getPaths returns resolved
            // paths after loading, and a second run would add base again.
            if (framePaths[i] != null) {
                framePaths[i] = base + framePaths[i].trim();
            }
            frames[i] = BitmapFactory.decodeFile(framePaths[i]);
        }
        AppMethodBeat.o(38220);
    }

    /**
     * Requires path to be set. The parser's values are copied first because loadFrames reads
     * framePaths. isSingleFrame is true only when the transparent-colour key parsed as 1. The base
     * keeps everything up to the last slash: a/b/anim.txt gives a/b/, and a path with no slash
     * gives an empty base.
     */
    public final void parseHeader() {
        AppMethodBeat.i(38194);
        GifHeaderParser parser = new GifHeaderParser();
        parser.loadFile(path);
        repeatCount = GifHeaderParser.getBlockFlags(parser);
        isSingleFrame = GifHeaderParser.getTransparentColor(parser) == 1;
        hasTrailer = GifHeaderParser.isTrailerFound(parser);
        int frameCount = GifHeaderParser.getFrameCount(parser);
        framePaths = GifHeaderParser.getFrameNames(parser);
        frameDelays = GifHeaderParser.getFrameDelays(parser);

        String path = this.path;
        String base = path.substring(0, path.lastIndexOf('/') + 1);
        loadFrames(frameCount, base);

        AppMethodBeat.o(38194);
    }

    @Override
    public DrawableItem layoutFor(Rect rect) {
        AppMethodBeat.i(38236);
        // A new drawable is built from this item and rect on every call.
        FirstFrameDrawable drawable = new FirstFrameDrawable(this, rect);
        AppMethodBeat.o(38236);
        return drawable;
    }


}
