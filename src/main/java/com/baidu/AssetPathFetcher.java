/*
 * Implements Glide's DataFetcher by handing the actual open and close work to subclasses. loadData
 * calls loadResource with the stored manager and path and passes the result to the callback.
 * cleanup later gives that same stored value to releaseResource. A load failure is reported
 * through the callback instead of being thrown, and the data source is always reported as local.
 */
package com.baidu;

import android.content.res.AssetManager;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;

/**
 * Loads one value from an asset path and keeps it in data so that cleanup can release it.
 */
public abstract class AssetPathFetcher<T> implements DataFetcher<T> {
  public final AssetManager assets;
  public final String assetPath;
  public T data;

  public abstract T loadResource(AssetManager assetManager, String str) throws IOException;

  public abstract void releaseResource(T t) throws IOException;

  public AssetPathFetcher(AssetManager assetManager, String str) {
    this.assets = assetManager;
    this.assetPath = str;
  }

  @Override
  public void loadData(Priority priority, DataFetcher.DataCallback<? super T> fetcherCallback) {
    try {
      this.data = loadResource(this.assets, this.assetPath);
      fetcherCallback.onDataReady(this.data);
    } catch (IOException e) {
      // Level 3 is Log.DEBUG, so the stack trace is written only when debug logging is enabled for
      // this tag. The callback is told of the failure either way.
      if (Log.isLoggable("AssetPathFetcher", 3)) {
        Log.d("AssetPathFetcher", "Failed to load data from asset manager", e);
      }
      fetcherCallback.onLoadFailed(e);
    }
  }

  @Override
  public void cleanup() {
    // A null value means the load failed or never ran, so there is nothing to release. An
    // IOException from releasing is swallowed so that cleanup itself never throws.
    if (this.data != null) {
      try {
        releaseResource(this.data);
      } catch (IOException unused) {
      }
    }
  }

  @Override
  public void cancel() {
  }

  @Override
  public DataSource getDataSource() {
    return DataSource.LOCAL;
  }
}
