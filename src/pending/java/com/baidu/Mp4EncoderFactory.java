/*
 * Chooses an MP4 encoder for a file by platform level: the MediaCodec-based one on API 18 and
 * above, the muxer-based one otherwise, running on the given executor.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.type.ar.armake.Mp4EncoderByMediaCodec;
import com.baidu.input.emotion.type.ar.armake.Mp4EncoderByMuxer;

import java.io.File;
import java.util.concurrent.ExecutorService;

public class Mp4EncoderFactory {
    public static ImageProcessor create(File file) {
        AppMethodBeat.i(136731);
        // The one-argument form uses the default thread pool.
        ImageProcessor create = create(file, ThreadPools.getDefaultExecutor());
        AppMethodBeat.o(136731);
        return create;
    }

    public static ImageProcessor create(File file, ExecutorService executorService) {
        AppMethodBeat.i(136733);
        // Both encoder choices receive the same file and executor; only the API check decides
        // which is built.
        if (DeviceRomInfo.isAtLeastApi18()) {
            Mp4EncoderByMediaCodec mp4EncoderByMediaCodec = new Mp4EncoderByMediaCodec(file, executorService);
            AppMethodBeat.o(136733);
            return mp4EncoderByMediaCodec;
        }
        Mp4EncoderByMuxer mp4EncoderByMuxer = new Mp4EncoderByMuxer(file, executorService);
        AppMethodBeat.o(136733);
        return mp4EncoderByMuxer;
    }
}
