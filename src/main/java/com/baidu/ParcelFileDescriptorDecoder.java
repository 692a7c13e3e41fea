/*
 * Adapts Glide's Downsampler into a ResourceDecoder that turns a ParcelFileDescriptor into a
 * Bitmap resource. Both handles and decode pass straight through to the wrapped downsampler,
 * between AppMethodBeat trace calls with matching ids. Sizing and option handling therefore all
 * come from the downsampler.
 */
package com.baidu;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bitmap.Downsampler;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;

public final class ParcelFileDescriptorDecoder implements ResourceDecoder<ParcelFileDescriptor, Bitmap> {
    public final Downsampler decoder;

    public ParcelFileDescriptorDecoder(Downsampler downsampler) {
        this.decoder = downsampler;
    }

    @Override // com.bumptech.glide.load.ResourceDecoder
    public boolean handles(ParcelFileDescriptor parcelFileDescriptor, Options options) {
        AppMethodBeat.i(29700);
        // The Options argument is not consulted here; only the descriptor reaches the downsampler.
        boolean handles = this.decoder.handles(parcelFileDescriptor);
        AppMethodBeat.o(29700);
        return handles;
    }

    @Override // com.bumptech.glide.load.ResourceDecoder
    public Resource<Bitmap> decode(ParcelFileDescriptor parcelFileDescriptor, int i, int i2, Options options) throws IOException {
        AppMethodBeat.i(29708);
        // Per Glide's ResourceDecoder contract, i and i2 are the requested width and height. Any
        // IOException from the downsampler propagates to the caller unchanged.
        Resource<Bitmap> resource = this.decoder.decode(parcelFileDescriptor, i, i2, options);
        AppMethodBeat.o(29708);
        return resource;
    }
}
