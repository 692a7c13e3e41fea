/*
 * Notification subscriber for the voice package white list. requestData asks the voice network
 * service for the list, sending the local version, and checkChanged forwards the response to the
 * "wl_voice_pid" service request. The change check then reports true.
 */
package com.baidu;

import io.reactivex.Observable;
import io.reactivex.Single;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.network.retrofit.VoiceNetWrapper;

import java.util.HashMap;
import java.util.Map;
import com.google.gson.Gson;

public class VoicePkgWhiteListHandler
  extends AbstractNotiSubscriber<String>
{
  @Override
  public Observable<ResponseBean<String>> requestData(NotiHandlerParam param)
  {
    AppMethodBeat.i(27510);
    Observable<ResponseBean<String>> observable = VoiceNetWrapper.getInstance().getService().fetchVoiceList(param.getLocalVersion());
    AppMethodBeat.o(27510);
    return observable;
  }
  
  @Override
  public Single<Boolean> checkChanged(ResponseBean<String> response)
    throws Exception
  {
    AppMethodBeat.i(27516);
    // The body runs only when the Single is subscribed. The whole response bean is serialized to
    // JSON under "data", and true is emitted once the request call returns, whatever the content.
    Single<Boolean> single = Single.create(emitter -> {
      AppMethodBeat.i(27523);
      HashMap map = new HashMap<>();
      map.put("data", new Gson().toJson(response));
      ServiceLocator4.request("wl_voice_pid", map);
      emitter.onSuccess(true);
      AppMethodBeat.o(27523);
    });
    AppMethodBeat.o(27516);
    return single;
  }
}
