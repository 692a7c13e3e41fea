/*
 * Bridges a download callback to an RxJava emitter. A successful result emits the target file
 * path, reports event code 4 for the ad to the manager, and then completes. A null result, an
 * unsuccessful result or a failure callback ends the stream with an error.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import io.reactivex.ObservableEmitter;

public class DownloadResultHandler
  implements ResponseCallback2
{
  public final RewardVideoAdManager downloadManager;
  public final ObservableEmitter<String> callback;
  public final AdData resource;
  
  public DownloadResultHandler(RewardVideoAdManager downloadManager, ObservableEmitter<String> callback, AdData resource)
  {
    this.downloadManager = downloadManager;
    this.callback = callback;
    this.resource = resource;
  }
  
  
  @Override
  public void onSuc(Object response)
  {
    AppMethodBeat.i(46464);
    // The cast expects a DownloadTask4.DownloadResult. Any other response type throws
    // ClassCastException here.
    onDownloaded((DownloadTask4.DownloadResult)response);
    AppMethodBeat.o(46464);
  }
  
  public void onDownloaded(DownloadTask4.DownloadResult result)
  {
    AppMethodBeat.i(46461);
    if ((result != null) && (result.isSuccess()))
    {
      // onNext must run before onComplete, because an RxJava emitter ignores values sent after
      // completion.
      this.callback.onNext(result.getTargetFile().getPath());
      this.downloadManager.onEventWithCode(this.resource, 4);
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
    // The error code and message are dropped. Subscribers see the same "download fail" exception
    // in every failure case.
    this.callback.onError(new Exception("download fail"));
    AppMethodBeat.o(46452);
  }
}
