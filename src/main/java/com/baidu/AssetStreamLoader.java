/*
 * Supplies asset file contents as an InputStream through the asset-path fetcher base, which opens
 * the stream through loadResource and releases it through close. Each override passes the work to
 * a public helper that does the actual AssetManager open or stream close, so the helpers can also
 * be called or overridden on their own. getDataClass reports InputStream as the type produced.
 */
package com.baidu;

import android.content.res.AssetManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import com.bumptech.glide.load.data.AssetPathFetcher;

import java.io.IOException;
import java.io.InputStream;

/**
 * Asset loader for InputStreams. loadResource(AssetManager, String) opens, close(InputStream) closes and
 * getDataClass() reports the data class.
 */
public class AssetStreamLoader extends AssetPathFetcher<InputStream> {
   /**
    * The base class keeps the manager and path, and later passes them back to loadResource.
    */
   public AssetStreamLoader(AssetManager assetManager, String path) {
      super(assetManager, path);
   }

   @Override
   public void close(InputStream data) throws IOException {
      AppMethodBeat.i(22781);
      this.closeStream(data);
      AppMethodBeat.o(22781);
   }

   @Override
   public InputStream loadResource(AssetManager assetManager, String path) throws IOException {
      AppMethodBeat.i(22785);
      InputStream stream = this.openStream(assetManager, path);
      AppMethodBeat.o(22785);
      return stream;
   }

   public InputStream openStream(AssetManager assetManager, String path) throws IOException {
      AppMethodBeat.i(22770);
      InputStream stream = assetManager.open(path);
      AppMethodBeat.o(22770);
      return stream;
   }

   public void closeStream(InputStream stream) throws IOException {
      AppMethodBeat.i(22773);
      // The stream is not checked for null, so a null argument throws NullPointerException here.
      stream.close();
      AppMethodBeat.o(22773);
   }

   @Override
   public Class<InputStream> getDataClass() {
      return InputStream.class;
   }
}
