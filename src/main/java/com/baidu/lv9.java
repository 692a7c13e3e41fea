/*
 * Glide transcoder that turns a decoded Bitmap resource into compressed bytes, using JPEG at
 * quality 100 by default. transcode compresses the bitmap into an in-memory stream, recycles the
 * source resource, and wraps the stream's bytes in a BytesResource.
 */
package com.baidu;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import android.graphics.Bitmap;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.ByteArrayOutputStream;

public class lv9
        implements com.bumptech.glide.load.resource.transcode.ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat compressFormat;
    /**
     * Passed straight to Bitmap.compress, which takes 0–100; lossless formats such as PNG ignore
     * it.
     */
    public final int quality;

    public lv9() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public lv9(Bitmap.CompressFormat format, int quality) {
        this.compressFormat = format;
        this.quality = quality;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> resource, Options decodeOptions) {
        AppMethodBeat.i(27918);
        Bitmap bitmap = resource.get();

        ByteArrayOutputStream os = new ByteArrayOutputStream();
        //bitmap转bytes， 将bitmap的内容写入os对象
        bitmap.compress(compressFormat, quality, os);
        // The source bitmap is recycled here, so callers must not use it after transcode.
        resource.recycle();
        Resource<byte[]> res = new com.bumptech.glide.load.resource.bytes.BytesResource(os.toByteArray());

        AppMethodBeat.o(27918);
        return res;
    }
}
