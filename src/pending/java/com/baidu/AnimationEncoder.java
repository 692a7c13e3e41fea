/*
 * Collects a subset of bitmap frames and writes them through an MP4 image processor. addFrame
 * keeps frames by index. encodeToFile may drop some, scales each kept frame to the output size,
 * saves it, writes a scaled image to pictruePath and clears the list, so the same instance can
 * gather a new batch.
 */
package com.baidu;

import android.graphics.Bitmap;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AnimationEncoder {

    public List<Bitmap> frames;

    public AnimationEncoder() {
        AppMethodBeat.i(136921);
        this.frames = new ArrayList<>();
        AppMethodBeat.o(136921);
    }

    public void addFrame(int cuurentIndex, Bitmap bitmap) {
        AppMethodBeat.i(136922);
        int  count = cuurentIndex + 1;

        // Keeps 1-based counts 1 to 5, then 6, 9, 12 and 15, so at most nine frames. Index 8 gives
        // count 9 and is kept; index 6 gives count 7 and is dropped.
        if (count < 16 && (count < 6 || count % 3 == 0)) {
            frames.add(bitmap);
        }
        AppMethodBeat.o(136922);
    }

    public void encodeToFile(File path, int screenWidth, int screenHeight,
                             int frameRate, String videoPath, String pictruePath, int imageSize) {
        AppMethodBeat.i(136923);
        // Removes positions 4, 3 and 1 in descending order, so earlier indices do not shift before
        // their turn. With all nine frames this drops counts 5, 4 and 2, and it needs at least
        // five frames collected.
        if (imageSize >= 15) {
            frames.remove(4);
            frames.remove(3);
            frames.remove(1);
        }

        ImageProcessor encoder = Mp4EncoderFactory.create(path, null);
        ImageProcessor.ImageOptions.Builder builder = new ImageProcessor.ImageOptions.Builder();
        builder.setWidth(screenWidth);
        builder.setHeight(screenHeight);
        builder.setQuality(frameRate);
        builder.setOutputPath(videoPath);

        ImageProcessor.ImageOptions options = builder.build();
        encoder.submit(options);
        for (Bitmap item : frames) {
            encoder.saveBitmap(Bitmap.createScaledBitmap(item, screenWidth, screenHeight, false));
        }
        encoder.scaleImage(screenWidth, screenHeight, new File(pictruePath), null);
        frames.clear();
        AppMethodBeat.o(136923);
    }
}
