/*
 * Asks the server for word library information by sending the versions of cached items, then
 * applies the reply as an update configuration.
 */
package com.baidu;

import io.reactivex.Observable;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WordLibInfoTask extends BaseTask<Object> {
  @Override
  public SingleResult<Boolean> checkChanged(Response<Object> response) throws Exception {
    AppMethodBeat.i(95198);
    NetworkUtil.refreshOperator(AppConfig3.getApplication());
    ResourceUpdater.applyUpdateConfig(new JSONObject(new JsonConverter().toJson(response.data)));
    // Returns true whenever no exception occurs; conversion, parse or update failures propagate to
    // the caller.
    SingleResult<Boolean> aSingle = SingleResult.of(true);
    AppMethodBeat.o(95198);
    return aSingle;
  }

  @Override
  public Observable<Response<Object>> requestData(Request2 request) {
    AppMethodBeat.i(95186);
    Map<String, String> map = new HashMap<>();
    JSONObject head = new JSONObject();
    try {
      CellInfo[] cellInfos = ItemCacheUtils.getItems(true);
      if (cellInfos != null) {
        // Each item becomes key "p"+id holding its version; id 12 at version 3 gives
        // {"p12":{"ver":3}}. A null array leaves head as {}, and a repeated id keeps the last
        // version.
        for (CellInfo info : cellInfos) {
          JSONObject v = new JSONObject();
          v.put("ver", info.getVersion());
          head.put("p" + info.getId(), v);
        }
      }
    } catch (Exception e) {
      // A failure part way still sends whatever head holds so far.
      e.printStackTrace();
    }
    map.put("wordlib_info", head.toString());
    Observable<Response<Object>> observable
      = NetworkApi.getService().requestWordLibInfo(map);
    AppMethodBeat.o(95186);
    return observable;
  }
}
