package com.baidu;

import io.reactivex.Observable;

import com.google.gson.Gson;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.Single;

/**
 * Sends local word library versions plus cached message info. It turns each response entry into a
 * task and rewrites the cache.
 */
public class WordLibSyncTask2 extends AbstractNotiSubscriber<Object> {
  @Override
  public Single<Boolean> checkChanged(ResponseBean<Object> responseBean) throws Exception {
    AppMethodBeat.i(139803);
    JSONObject jsonObject = new JSONObject(new Gson().toJson(responseBean.data));
    // Each top-level key of the response data names one word library entry.
    JSONArray wordArray = jsonObject.names();
    List<TaskBase> tasks = new ArrayList<>();

    JSONObject newMsgInfo = new JSONObject();

    if (wordArray != null) {
      for (int i = 0; i < wordArray.length(); i++) {
        String url = wordArray.optString(i, null);
        JSONObject wordJSON = jsonObject.optJSONObject(url);

        // 词库内容为null
        if (wordJSON == null) {
          // Non-object entries create no task and are left out of the new cache.
          continue;
        }

        int index = WordLibParser.getCount("words." + url);
        TaskBase taskObj = TaskBase.create(index);
        taskObj.url = url;
        taskObj.count = index;
        taskObj.mode = WordLibParser.parseMode(wordJSON, taskObj.count);
        // Order matters: mode depends on count, and index depends on url, count and mode.
        taskObj.index = WordLibParser.computeIndex(taskObj.url, taskObj.count, taskObj.mode);

        WordLibParser.fillTask(wordJSON, taskObj);

        tasks.add(taskObj);

        // 写消息
        JSONObject jo = new JSONObject();
        jo.put("msgver", taskObj.mode);
        // Milliseconds are stored as seconds; 90,500 becomes 90.
        jo.put("msgtime", taskObj.lastTime / 1000);
        jo.put("msgrecord", 1);

        newMsgInfo.put(url, jo);
      }
      MessageTaskHelper.processTaskList(tasks);
    }

    // The cache is replaced, not merged. Keys missing from the response are dropped, and a
    // response with no keys writes an empty object.
    saveCachedInfo(newMsgInfo);

    Single<Boolean> booleanSingle = Single.just(true);
    AppMethodBeat.o(139803);
    return booleanSingle;
  }

  @Override
  public Observable<ResponseBean<Object>> requestData(NotiHandlerParam param) {
    AppMethodBeat.i(139805);
    Map<String, String> buildMap = new HashMap<>();
    JSONObject jo = new JSONObject();
    try {
      jo = buildWordLibInfo();
    } catch (JSONException e) {
      e.printStackTrace();
    }
    buildMap.put("wordlib_info", jo.toString());
    Observable<ResponseBean<Object>> requestObj =
        RequestManager.getService().getAdCellInfo(param.getLocalVersion(), buildMap);
    AppMethodBeat.o(139805);
    return requestObj;
  }

  public final JSONObject loadCachedInfo() {
    AppMethodBeat.i(139813);
    String path = FilePathManager.getInstance().getInternalCachePath("cell_word");
    File cacheFile = new File(path);
    JSONObject msgInfo;
    // 获取本地保存的消息类信息
    if (cacheFile.exists()) {
      try {
        String content = FileUtils8.readFileToString(cacheFile);
        msgInfo = new JSONObject(content);
      } catch (Exception e) {
        msgInfo = new JSONObject();
        FileUtils8.forceDelete(cacheFile);
      }
    } else {
      msgInfo = new JSONObject();
    }
    AppMethodBeat.o(139813);
    return msgInfo;
  }

  /**
   * 组合词库信息（包括消息类）
   */
  public final JSONObject buildWordLibInfo() throws JSONException {
    AppMethodBeat.i(139810);
    JSONObject reqObj = new JSONObject();
    JSONObject msgInfo = loadCachedInfo();

    // 获取本地词库信息
    int wordLen;
    CellInfo[] cellInfos = ItemCacheUtils.getItems(true);
    wordLen = cellInfos == null ? 0 : cellInfos.length;

    for (int i = 0; i < wordLen; i++) {
      // Disabled entries are left out of the request.
      if (cellInfos[i].isHidden()) {
        continue;
      }
      JSONObject wbObj = new JSONObject();
      int wordID = cellInfos[i].getId();
      String wordVer = cellInfos[i].getVersion();
      // A cached entry only matches when the response key was written in this "w" + id form.
      String msgKey = "w" + wordID;
      JSONObject msgJSON = msgInfo.optJSONObject(msgKey);
      int msgVer = 0;
      long msgTime = 0;
      int msgRec = 0;
      if (msgJSON != null) {
        msgVer = msgJSON.optInt("msgver");
        // This is read back as int, matching the seconds written in checkChanged.
        msgTime = msgJSON.optInt("msgtime");
        msgRec = msgJSON.optInt("msgrecord");
      }
      wbObj.put("wordlib_ver", wordVer);

      wbObj.put("message_version", msgVer);
      wbObj.put("message_time", msgTime);
      wbObj.put("message_record", msgRec);

      reqObj.put(msgKey, wbObj);
    }
    AppMethodBeat.o(139810);
    return reqObj;
  }

  public final void saveCachedInfo(JSONObject newInfo) {
    AppMethodBeat.i(139816);
    String path = FilePathManager.getInstance().getInternalCachePath("cell_word");
    File subscribeFile = new File(path);
    FileUtils8.writeStringToFile(newInfo.toString(), subscribeFile);
    AppMethodBeat.o(139816);
  }

}
