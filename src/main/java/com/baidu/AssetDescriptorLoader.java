/*
 * Loads an Android asset as a ParcelFileDescriptor for Glide's asset path fetching. The superclass
 * keeps the asset manager and path, calls loadResource to open the data and calls close to release
 * it. loadResource hands off to openAssetDescriptor, and close hands off to closeDescriptor. Most
 * methods are wrapped in paired AppMethodBeat calls that carry the same number.
 */
package com.baidu;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import com.bumptech.glide.load.data.AssetPathFetcher;

import java.io.IOException;

/**
 * A specialized version of {@link AssetFetcher} that provides an
 * {@link android.os.ParcelFileDescriptor} for an asset.
 */
public class AssetDescriptorLoader extends AssetPathFetcher<ParcelFileDescriptor> {

  public AssetDescriptorLoader(AssetManager assetManager, String assetPath) {
    super(assetManager, assetPath);
  }

  /**
   * data must be a descriptor returned by loadResource.
   */
  @Override public void close(ParcelFileDescriptor data) throws IOException {
    AppMethodBeat.i(6901);
    closeDescriptor(data);
    AppMethodBeat.o(6901);
  }

  @Override public ParcelFileDescriptor loadResource(AssetManager assetManager, String path)
      throws IOException {
    AppMethodBeat.i(6906);
    ParcelFileDescriptor openAssetDescriptor = openAssetDescriptor(assetManager, path);
    AppMethodBeat.o(6906);
    return openAssetDescriptor;
  }

  public ParcelFileDescriptor openAssetDescriptor(AssetManager assetManager, String path)
      throws IOException {
    AppMethodBeat.i(6889);
    // openFd throws FileNotFoundException when the asset is stored compressed in the package, so
    // only uncompressed assets can be opened this way.
    ParcelFileDescriptor openFd = assetManager.openFd(path).getParcelFileDescriptor();
    AppMethodBeat.o(6889);
    return openFd;
  }

  public void closeDescriptor(ParcelFileDescriptor data) throws IOException {
    AppMethodBeat.i(6895);
    data.close();
    AppMethodBeat.o(6895);
  }

  @Override public Class<ParcelFileDescriptor> getDataClass() {
    return ParcelFileDescriptor.class;
  }
}
