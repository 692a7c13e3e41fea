/*
 * Fetches data-feedback access configs, downloads the first config file that has a URL, and
 * uploads results on a worker thread, reporting the outcome through an RxJava emitter. requestData
 * asks the FileUploader service for the config list. checkChanged scans that list and either turns
 * a download into a Single or, when no entry has a URL, answers with whether the response error
 * code was zero. createDownloadObservable delays the download until subscription and hands the
 * emitter, target file and config id to ConfigDownloadHandler. The listeners loader is set up in
 * init from the constructor, and it is told of each upload message and of the upload's end.
 */
package com.baidu;

import io.reactivex.Observable;

import android.text.TextUtils;
import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.spdownload.store.DownloadInfo;

import java.io.File;
import java.util.List;
import okhttp3.ResponseBody;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;

public class DataCollectorHandler extends AbstractNotiSubscriber<List<DataFeedbackConfig>> {
  /**
   * Assigned only by init, so it is non-null once the constructor returns.
   */
  public CachedListLoader<TextCallback2> listeners;

  public DataCollectorHandler() {
    AppMethodBeat.i(125931);
    init();
    AppMethodBeat.o(125931);
  }

  @Override
  public Observable<ResponseBean<List<DataFeedbackConfig>>> requestData(NotiHandlerParam param) {
    AppMethodBeat.i(125944);
    Observable<ResponseBean<List<DataFeedbackConfig>>> request = FileUploader.getService().fetchAccessConfig();
    AppMethodBeat.o(125944);
    return request;
  }

  @Override
  public Single<Boolean> checkChanged(ResponseBean<List<DataFeedbackConfig>> response) throws Exception {
    AppMethodBeat.i(125935);
    List<DataFeedbackConfig> configs = response.data;
    // The method returns as soon as it meets a config with a non-empty file URL, so entries after
    // that one are neither logged nor downloaded.
    for (int i = 0; i < configs.size(); i++) {
      DataFeedbackConfig config = configs.get(i);
      Log.i("DataCollectorHandler", config.toString());
      int configId = config.getConfigId();
      String url = config.getConfigFile();
      if (!TextUtils.isEmpty(url)) {
        Logger5.info("DataCollectorHandler", "get configId:" + configId + " url:" + url);
        // singleOrError makes the Single fail if the download observable completes without a value
        // or emits more than one.
        Single<Boolean> result = createDownloadObservable(configId, url).singleOrError();
        AppMethodBeat.o(125935);
        return result;
      }
    }
    // Reached only when no config has a URL: the result is true exactly when response.error is 0,
    // so an empty list with error 0 yields true.
    boolean success = false;
    if (response.error == 0) {
      success = true;
    }
    Single<Boolean> result = Single.just(success);
    AppMethodBeat.o(125935);
    return result;
  }

  public final Observable<Boolean> createDownloadObservable(final int configId, final String url) {
    AppMethodBeat.i(125941);
    // mkdir creates only the last folder level, so the parent external files path must already
    // exist.
    File saveDir = new File(FilePathManager.getInstance().getExternalFilesPath("datafeedback"));
    if (!saveDir.exists()) {
      saveDir.mkdir();
    }
    // Each config id gets its own file named by the id, so id 7 saves to datafeedback/7; overwrite
    // is on so a repeat download replaces it.
    final File file = new File(saveDir.getPath() + File.separator + configId);
    // Nothing is downloaded until something subscribes, and each subscription starts a new
    // download.
    Observable<Boolean> observable = Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
      AppMethodBeat.i(125950);
      DownloadInfo.Builder infoBuilder = new DownloadInfo.Builder();
      infoBuilder.setUrl(url);
      infoBuilder.setPath(file.getPath());
      infoBuilder.setOverwrite(true);
      infoBuilder.build().start(new ConfigDownloadHandler(this, file, emitter, configId));
      AppMethodBeat.o(125950);
    });
    AppMethodBeat.o(125941);
    return observable;
  }

  /**
   * Runs on the ThreadPool2 executor and returns before the upload finishes. On success the
   * emitter gets true and then completion; on failure it gets an error. Listeners get onMessage
   * before sending and onDone after either outcome.
   */
  public final void upload(final ObservableEmitter<Boolean> emitter, final int configId, final String jsonString, final String message) {
    AppMethodBeat.i(125947);
    ThreadPool2.getExecutor().execute(new Runnable() {
      @Override
      public void run() {
        AppMethodBeat.i(7651);
        // listeners.getItems() can be null, so every loop here is guarded.
        if (listeners.getItems() != null) {
          for (TextCallback2 l : listeners.getItems()) {
            l.onMessage(message);
          }
        }
        new UploadRequest(AppConfig3.getApplication(), configId, jsonString).send(new ResponseCallback2() {
          @Override
          public void onSuc(Object data) {
            AppMethodBeat.i(7583);
            handleSuccess((ResponseBody) data);
            AppMethodBeat.o(7583);
          }

          public void handleSuccess(ResponseBody body) {
            AppMethodBeat.i(7580);
            // The emitter is completed before listeners hear onDone, so subscribers see the result
            // first.
            emitter.onNext(true);
            emitter.onComplete();
            if (listeners.getItems() != null) {
              for (TextCallback2 l : listeners.getItems()) {
                l.onDone();
              }
            }
            Log.i("DataCollectorHandler", "upload success");
            AppMethodBeat.o(7580);
          }

          @Override
          public void onFail(int code, String message) {
            AppMethodBeat.i(7568);
            emitter.onError(new Exception("upload fail caused by " + message));
            if (listeners.getItems() != null) {
              for (TextCallback2 l : listeners.getItems()) {
                l.onDone();
              }
            }
            Log.e("DataCollectorHandler", "upload fail caused by " + message);
            AppMethodBeat.o(7568);
          }

        });
        AppMethodBeat.o(7651);
      }
    });
    AppMethodBeat.o(125947);
  }

  /** Uploads what the downloaded config asks for; the download listener reports through it. */
  public static void uploadFrom(DataCollectorHandler handler, ObservableEmitter<Boolean> emitter, int configId, String path, String config) {
    handler.upload(emitter, configId, path, config);
  }

  public void init() {
    AppMethodBeat.i(125958);
    // Replaces any earlier loader and its listeners; ListFactory becomes the source for getItems.
    listeners = CachedListLoader.create();
    listeners.setLoader(new ListFactory());
    AppMethodBeat.o(125958);
  }
}
