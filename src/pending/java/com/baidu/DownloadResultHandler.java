package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * A null or unsuccessful result, and onFail, all report the same "download fail" error. The code
 * and message given to onFail are not passed on.
 */
public class DownloadResultHandler
  implements ResponseCallback2
{
  public final RewardVideoAdManager downloadManager;
  public final Emitter callback;
  public final AdData resource;
  
  public DownloadResultHandler(RewardVideoAdManager downloadManager, Emitter callback, AdData resource)
  {
    this.downloadManager = downloadManager;
    this.callback = callback;
    this.resource = resource;
  }
  
  
  @Override
  public void onSuc(Object response)
  {
    AppMethodBeat.i(46464);
    onDownloaded((DownloadTask2.DownloadResult)response);
    AppMethodBeat.o(46464);
  }
  
  public void onDownloaded(DownloadTask2.DownloadResult result)
  {
    AppMethodBeat.i(46461);
    // Order on success: path first, then status 4, then completion.
    if ((result != null) && (result.isSuccessful()))
    {
      this.callback.onResult(result.getFile().getPath());
      this.downloadManager.setStatus(this.resource, 4);
      this.callback.onComplete();
      AppMethodBeat.o(46461);
      return;
    }
    this.callback.onError(new Exception("download fail"));
    AppMethodBeat.o(46461);
  }
  
  
  @Override
  public void onFail(int code, String message)
  {
    AppMethodBeat.i(46452);
    this.callback.onError(new Exception("download fail"));
    AppMethodBeat.o(46452);
  }
}
