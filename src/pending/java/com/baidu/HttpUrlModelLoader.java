/*
 * Glide model loader that turns a UrlKey into load data whose fetcher is an HttpUrlFetcher with a
 * timeout read from the request options. Loaders made by the nested Factory share one
 * ModelSizeCache, so equal URLs resolve to the same key across loaders. handles accepts every
 * UrlKey.
 */
package com.baidu;

import com.bumptech.glide.load.Options;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.InputStream;

public class HttpUrlModelLoader
  implements ModelLoader<UrlKey, InputStream>
{
  public static final Option<Integer> TIMEOUT;
  
  static
  {
    AppMethodBeat.i(8114);
    // Requests that do not set this option get 2500 as the timeout.
    TIMEOUT = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", Integer.valueOf(2500));
    AppMethodBeat.o(8114);
  }
  
  public final ModelSizeCache<UrlKey, UrlKey> modelCache;
  
  public HttpUrlModelLoader(ModelSizeCache<UrlKey, UrlKey> modelCache)
  {
    this.modelCache = modelCache;
  }
  
  @Override
  public ModelLoader.LoadData<InputStream> buildLoadData(UrlKey model, int width, int height, Options options)
  {
    AppMethodBeat.i(8101);
    // Reuse a cached equal url so that the same key object is shared.
    if (this.modelCache != null)
    {
      // Width and height are fixed at 0, so entries are keyed by the URL alone; the first instance
      // seen is stored under itself and handed back for later equal ones.
      UrlKey cached = this.modelCache.get(model, 0, 0);
      if (cached == null)
      {
        this.modelCache.put(model, 0, 0, model);
      }
      else
      {
        model = cached;
      }
    }
    int timeout = options.get(TIMEOUT).intValue();
    ModelLoader.LoadData<InputStream> loadData = new ModelLoader.LoadData<>(model, new HttpUrlFetcher(model, timeout));
    AppMethodBeat.o(8101);
    return loadData;
  }
  
  @Override
  public boolean handles(UrlKey model)
  {
    return true;
  }
  
  public static class Factory
    implements RequestFactory2<UrlKey, InputStream>
  {
    public final ModelSizeCache<UrlKey, UrlKey> modelCache;
    
    public Factory()
    {
      AppMethodBeat.i(7194);
      this.modelCache = new ModelSizeCache<>(500L);
      AppMethodBeat.o(7194);
    }
    
    @Override
    public ModelLoader<UrlKey, InputStream> createRequest(MultiModelLoaderFactory multiFactory)
    {
      AppMethodBeat.i(7199);
      HttpUrlModelLoader loader = new HttpUrlModelLoader(this.modelCache);
      AppMethodBeat.o(7199);
      return loader;
    }
    
    /**
     * Nothing is freed here; the shared cache stays with the factory.
     */
    @Override
    public void release() {}
  }
}
