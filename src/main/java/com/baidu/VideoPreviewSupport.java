package com.baidu;

import android.media.MediaCodecList;
import android.media.MediaFormat;

/**
 * Whether the phone plays the video previews of published AR emojis: it has a decoder for their
 * H.264 videos.
 */
public final class VideoPreviewSupport {
    private VideoPreviewSupport() {
    }

    public static boolean isSupported() {
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 720, 1280);
        return new MediaCodecList(MediaCodecList.REGULAR_CODECS).findDecoderForFormat(format) != null;
    }
}
