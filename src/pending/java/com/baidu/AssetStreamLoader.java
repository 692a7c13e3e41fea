package com.baidu;

import android.content.res.AssetManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;
import java.io.InputStream;

/**
 * Asset loader for InputStreams. a(AssetManager, String) opens, a(Object) closes and a() reports
 * the data class.
 */
public class AssetStreamLoader extends up9 {
   public AssetStreamLoader(AssetManager assetManager, String path) {
      super(assetManager, path);
   }

   @Override
   public void a(Object data) throws IOException {
      AppMethodBeat.i(22781);
      this.closeStream((InputStream)data);
      AppMethodBeat.o(22781);
   }

   @Override
   public Object a(AssetManager assetManager, String path) throws IOException {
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
      stream.close();
      AppMethodBeat.o(22773);
   }

   @Override
   public Class<InputStream> a() {
      return InputStream.class;
   }
}
