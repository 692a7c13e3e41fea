/*
 * Syncs system word library messages. requestData reads the saved per-library message record and
 * sends it, with the word library version, as the "wordlib_info" parameter. checkChanged turns
 * each message in the reply into a task and writes a new record file. The record file at the
 * "sys_word" cache path is the state shared between the two steps: it is read before a request and
 * written after a reply.
 */
package com.baidu;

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
import io.reactivex.Observable;
import io.reactivex.Single;

public class WordLibSyncTask3 extends AbstractNotiSubscriber<Object> {
    /**
     * Requests word library messages, sending the locally recorded message state.
     */
    @Override
    public Observable<ResponseBean<Object>> requestData(NotiHandlerParam request) {
        AppMethodBeat.i(150246);
        Map<String, String> param = new HashMap<>();
        JSONObject wordLibInfoJsonObj = new JSONObject();
        try {
            // If building fails, the empty object created above is kept, so the request still goes
            // out with "{}" as wordlib_info.
            wordLibInfoJsonObj = buildWordLibInfo();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        param.put("wordlib_info", wordLibInfoJsonObj.toString());
        Observable<ResponseBean<Object>> call = RequestManager.getService().getSysWordsInfo(param);
        AppMethodBeat.o(150246);
        return call;
    }

    /**
     * Turns the received messages into tasks and saves a record for each of them.
     */
    @Override
    public Single<Boolean> checkChanged(final ResponseBean<Object> response) throws Exception {
        AppMethodBeat.i(150247);
        // The body runs only when the Single is subscribed, not when checkChanged returns. A
        // JSONException thrown inside reaches the subscriber as an error through the emitter
        // instead of escaping this method.
        Single<Boolean> single = Single.create(emitter -> {
            AppMethodBeat.i(150251);
            // The response data is re-serialized with Gson and reparsed, so each top-level key of
            // the reply is a message name. Its value must be a JSON object, and any other value is
            // skipped below.
            JSONObject msgJsonObj = new JSONObject(new Gson().toJson(response.data));
            JSONArray nameArray = msgJsonObj.names();
            List<TaskBase> tasks = new ArrayList<>();
            JSONObject msgRecord = new JSONObject();
            if (nameArray != null) {
                for (int i = 0; i < nameArray.length(); i++) {
                    String name = nameArray.optString(i, null);
                    JSONObject itemObj = msgJsonObj.optJSONObject(name);
                    if (itemObj == null) {
                        continue;
                    }
                    int count = WordLibParser.getCount("words." + name);
                    TaskBase task = TaskBase.create(count);
                    task.url = name;
                    task.count = count;
                    task.mode = WordLibParser.parseMode(itemObj, task.count);
                    task.index = WordLibParser.computeIndex(task.url, task.count, task.mode);
                    WordLibParser.fillTask(itemObj, task);
                    tasks.add(task);
                    JSONObject taskObj = new JSONObject();
                    taskObj.put("msgver", task.mode);
                    // The record stores seconds: a lastTime of 5000 ms is saved as msgtime 5, and
                    // buildWordLibInfo later sends that number back as message_time.
                    taskObj.put("msgtime", task.lastTime / 1000L);
                    taskObj.put("msgrecord", 1);
                    msgRecord.put(name, taskObj);
                }
                MessageTaskHelper.processTaskList(tasks);
            }
            // This runs even when the reply has no names, and in that case an empty object is
            // written. The records come from this reply alone.
            saveMessageRecords(msgRecord);
            emitter.onSuccess(true);
            AppMethodBeat.o(150251);
        });
        AppMethodBeat.o(150247);
        return single;
    }

    /**
     * @return the saved message records; an unreadable record file is deleted
     */
    public final JSONObject readMessageRecords() {
        AppMethodBeat.i(150249);
        String recordPath = FilePathManager.getInstance().getInternalCachePath("sys_word");
        File fileRecord = new File(recordPath);
        JSONObject msgObject = new JSONObject();
        if (fileRecord.exists()) {
            try {
                // A record file that cannot be read or parsed is deleted and treated as empty, so
                // the next request sends 0 for version, time and record.
                msgObject = new JSONObject(FileUtils8.readFileToString(fileRecord));
            } catch (Exception e) {
                msgObject = new JSONObject();
                FileUtils8.forceDelete(fileRecord);
            }
        }
        AppMethodBeat.o(150249);
        return msgObject;
    }

    /**
     * @return the word library info sent with the request
     */
    public final JSONObject buildWordLibInfo() throws JSONException {
        AppMethodBeat.i(150248);
        JSONObject result = new JSONObject();
        JSONObject msgObject = readMessageRecords();
        JSONObject dataJson = new JSONObject();
        int id = IptCoreManager.getFeatureConfig().getSysWordCellId2();
        int version = ImeGlobal.getCacheManager().getMetaVersion();
        // The key is "w" plus the cell ID, e.g. ID 12 gives "w12", the same form the result object
        // uses below. msgver, msgtime and msgrecord default to 0 when the entry or field is
        // absent.
        JSONObject infoObj = msgObject.optJSONObject("w" + id);
        long msgTime = 0;
        int msgVer = 0;
        int record = 0;
        if (infoObj != null) {
            msgVer = infoObj.optInt("msgver");
            msgTime = (long) infoObj.optInt("msgtime");
            record = infoObj.optInt("msgrecord");
        }
        dataJson.put("wordlib_ver", version);
        dataJson.put("message_version", msgVer);
        dataJson.put("message_time", msgTime);
        dataJson.put("message_record", record);
        // The value is 3 on Wi-Fi, and 2 otherwise.
        dataJson.put("auto_upgrade", 2 + (MessageTaskHelper.isWifi() ? 1 : 0));
        result.put("w" + id, dataJson);
        AppMethodBeat.o(150248);
        return result;
    }

    /**
     * Writes the message records to the record file.
     */
    public final void saveMessageRecords(JSONObject msgRecords) {
        AppMethodBeat.i(150250);
        String recordPath = FilePathManager.getInstance().getInternalCachePath("sys_word");
        File msgRecord = new File(recordPath);
        FileUtils8.writeStringToFile(msgRecords.toString(), msgRecord);
        AppMethodBeat.o(150250);
    }
}
