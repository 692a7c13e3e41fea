/*
 * Adapts an InputStream source to the platform ImageDecoder. The whole stream is read into a
 * ByteBuffer, wrapped as an ImageDecoder.Source and handed to a BitmapImageDecoder with the
 * requested size and options.
 */
package com.baidu;

import com.bumptech.glide.load.Options;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;
import java.io.InputStream;

public final class StreamBitmapDecoder implements ImageResourceDecoder {
   public final BitmapImageDecoder decoder;

   public StreamBitmapDecoder() {
      AppMethodBeat.i(4931);
      this.decoder = new BitmapImageDecoder();
      AppMethodBeat.o(4931);
   }

   @Override
   public SizedResource decode(Object source, int width, int height, Options options) throws IOException {
      AppMethodBeat.i(4948);
      // The source must be an InputStream; any other type fails the cast with ClassCastException.
      SizedResource<Bitmap> resource = this.decodeStream((InputStream) source, width, height, options);
      AppMethodBeat.o(4948);
      return resource;
   }

   @Override
   public boolean canDecode(Object source, Options options) throws IOException {
      AppMethodBeat.i(4954);
      boolean result = this.canDecodeStream((InputStream) source, options);
      AppMethodBeat.o(4954);
      return result;
   }

   public boolean canDecodeStream(InputStream stream, Options options) throws IOException {
      // Accepts every stream without reading any of it.
      return true;
   }

   public SizedResource<Bitmap> decodeStream(InputStream stream, int width, int height, Options options) throws IOException {
      AppMethodBeat.i(4944);
      // Reads the full stream into memory first, so ImageDecoder decodes from a buffer rather than
      // from the stream.
      ImageDecoder.Source source = ImageDecoder.createSource(StreamBuffers.toByteBuffer(stream));
      SizedResource<Bitmap> resource = this.decoder.decode(source, width, height, options);
      AppMethodBeat.o(4944);
      return resource;
   }
}
