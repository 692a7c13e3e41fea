/*
 * Requests hot-word notifications for one word library and records the received message state in a
 * JSON cache file named hot_word. requestData sends the state read from that file together with
 * the cache manager's meta version. checkChanged turns the response into one task, hands it to
 * MessageTaskHelper and writes the new state, so the next request reports it.
 */
package com.baidu;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Single;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WordlibTask extends AbstractNotiSubscriber<Object> {
    @Override
    public Observable<ResponseBean<Object>> requestData(NotiHandlerParam param) {
        AppMethodBeat.i(69231);
        Map<String, String> params = new HashMap<>();
        JSONObject word_lib_info = new JSONObject();

        // If building fails, the empty object stays in place and "{}" is sent as wordlib_info.
        try {
            word_lib_info = buildWordlibInfo();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.put("wordlib_info", word_lib_info.toString());
        Observable<ResponseBean<Object>> noti_requester = RequestManager.getService().getHotwordsNoti(params);
        AppMethodBeat.o(69231);
        return noti_requester;
    }

    @Override
    public Single<Boolean> checkChanged(ResponseBean<Object> data) throws Exception {
        AppMethodBeat.i(69242);
        // Gson serializes the response data back to JSON text so that org.json can read it.
        JSONObject messages = new JSONObject(new Gson().toJson(data.data));
        List<TaskBase> result = new ArrayList<>();
        JSONObject saveHotWord = new JSONObject();
        // The key "w1000" must equal the parser_name built in buildWordlibInfo, or the saved state
        // would never be read back.
        TaskBase wordlib_messages_parser = TaskBase.create(10);
        wordlib_messages_parser.url = "w1000";
        wordlib_messages_parser.count = 10;
        wordlib_messages_parser.mode = WordLibParser.parseMode(messages, wordlib_messages_parser.count);
        wordlib_messages_parser.index = WordLibParser.computeIndex(wordlib_messages_parser.url, wordlib_messages_parser.count, wordlib_messages_parser.mode);
        WordLibParser.fillTask(messages, wordlib_messages_parser);
        result.add(wordlib_messages_parser);
        JSONObject messages_hotword = new JSONObject();
        messages_hotword.put("msgver", wordlib_messages_parser.mode);
        // lastTime is stored divided by 1000; buildWordlibInfo sends it back as message_time.
        messages_hotword.put("msgtime", wordlib_messages_parser.lastTime / 1000L);
        messages_hotword.put("msgrecord", 1);
        saveHotWord.put(wordlib_messages_parser.url, messages_hotword);
        MessageTaskHelper.processTaskList(result);
        // The file is overwritten with only this entry.
        saveHotWordFile(saveHotWord);
        // Always emits true; failures surface as exceptions thrown from this method.
        Single<Boolean> success = Single.just(Boolean.valueOf(true));
        AppMethodBeat.o(69242);
        return success;
    }

    /**
     * A missing file gives an empty object. A file that cannot be read or parsed is deleted and
     * also gives an empty object.
     */
    public final JSONObject loadHotWordFile() {
        AppMethodBeat.i(69263);
        String hot_word_file_name = FilePathManager.getInstance().getInternalCachePath("hot_word");
        File hot_word_file = new File(hot_word_file_name);
        JSONObject data;
        if (hot_word_file.exists()) {
            try {
                String hot_word_content = FileUtils8.readFileToString(hot_word_file);
                data = new JSONObject(hot_word_content);
            } catch (Exception e) {
                data = new JSONObject();
                FileUtils8.forceDelete(hot_word_file);
            }
        } else {
            data = new JSONObject();
        }

        AppMethodBeat.o(69263);
        return data;
    }

    public final JSONObject buildWordlibInfo() throws JSONException {
        AppMethodBeat.i(69252);
        JSONObject wordlib_info = new JSONObject();
        JSONObject hot_word_json = this.loadHotWordFile();
        JSONObject msg = new JSONObject();
        int type_id = 1000;
        int wordlib_ver = ImeGlobal.getCacheManager().getMetaVersion();
        String parser_name = "w" + type_id;
        JSONObject hot_word_info_json = hot_word_json.optJSONObject(parser_name);
        long hot_word_msg_time = 0L;
        int hot_word_msg_ver = 0;
        int hot_word_msg_rec = 0;
        // Without a saved entry, version, time and record all default to 0.
        if (hot_word_info_json != null) {
            hot_word_msg_ver = hot_word_info_json.optInt("msgver");
            hot_word_msg_time = (long)hot_word_info_json.optInt("msgtime");
            hot_word_msg_rec = hot_word_info_json.optInt("msgrecord");
        }

        msg.put("wordlib_ver", wordlib_ver);
        msg.put("message_version", hot_word_msg_ver);
        msg.put("message_time", hot_word_msg_time);
        msg.put("message_record", hot_word_msg_rec);
        msg.put("wordlib_vtype", 1);
        wordlib_info.put(parser_name, msg);
        AppMethodBeat.o(69252);
        return wordlib_info;
    }

    /**
     * Replaces the whole cache file with data; loadHotWordFile reads the same path.
     */
    public final void saveHotWordFile(JSONObject data) {
        AppMethodBeat.i(69269);
        String hot_word_file_name = FilePathManager.getInstance().getInternalCachePath("hot_word");
        File hot_word_file = new File(hot_word_file_name);
        FileUtils8.writeStringToFile(data.toString(), hot_word_file);
        AppMethodBeat.o(69269);
    }
}
