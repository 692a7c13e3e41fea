/*
 * Fetches trigger-word data and, in checkChanged, builds an AsyncResult that installs the payload
 * as the brand_word file and prefetches its image urls. An empty or missing items array is treated
 * as an uninstall. The emitter reports true after an install or uninstall, and false when the
 * write or version check fails, in which case the file is deleted.
 */
package com.baidu;

import com.baidu.IptCoreManager;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TriggerWordTask extends BaseTask<Object> {

    @Override
    public ApiCall<ApiResponse<Object>> requestData(RequestConfig config) {
        AppMethodBeat.i(133222);
        ApiCall<ApiResponse<Object>> call = RequestManager.getService().fetchActive();
        AppMethodBeat.o(133222);
        return call;
    }

    @Override
    public AsyncResult<Boolean> checkChanged(final ApiResponse<Object> data) throws Exception {
        AppMethodBeat.i(133221);
        AsyncResult<Boolean> observable = AsyncResult.create(new AsyncResultSource<Boolean>() {
            @Override
            public void call(ResultEmitter<Boolean> emitter) throws Exception {
                AppMethodBeat.i(133224);
                boolean success = false;

                JsonConverter converter = new JsonConverter();
                // The response data is serialized with JsonConverter and parsed back as a
                // JSONObject, and any parse exception propagates out of call.
                JSONObject dataObject = new JSONObject(converter.toJson(data.data));
                JSONArray jsonArray = dataObject.optJSONArray("items");
                String filePath = FilePathManager.getInstance()
                        .getInternalFilesPath("brand_word");
                // The uninstall path deletes the file, sets feature 8 to -1, and emits true
                // without prefetching anything.
                if (jsonArray == null || jsonArray.length() <= 0) {
                    // 为空判断，卸载后删除文件
                    FileHelper.forceDelete(filePath);
                    IptCoreManager.getFeatureConfig().setFeatureValue(8, -1);
                    Logger.log("TriggerWord", "uninstall COMMON_TRIGGER_WORDS");
                    emitter.onSuccess(true);
                    AppMethodBeat.o(133224);
                    return;
                }
                // Because of short-circuit evaluation, the version is read only after a successful
                // write, and the whole data object is written, not just items.
                if (writeToFile(dataObject.toString(), new File(filePath))
                        && IptCoreManager.getFeatureConfig().getWordVersion(8, filePath) >= 0) {
                    success = true;
                }

                // Prefetching runs whether or not the install succeeded.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject subObject = jsonArray.getJSONObject(i);
                    // getString throws JSONException when the key is missing, so an item without
                    // link_icon or bg_img aborts the call before anything is emitted.
                    String linkUrl = subObject.getString("link_icon");
                    if (!TextUtils.isEmpty(linkUrl)) {
                        list.add(linkUrl);
                    }

                    String imageUrl = subObject.getString("bg_img");
                    if (!TextUtils.isEmpty(imageUrl)) {
                        list.add(imageUrl);
                    }
                }
                if (!list.isEmpty()) {
                    ImeGlobal.imeService.cacheManager
                            .getCandidateSpacing().prefetch(
                            list.toArray(new String[list.size()])
                            , false, null);
                }
                if (success) {
                    emitter.onSuccess(true);
                } else {
                    // On failure the file is removed so no partly installed content stays behind.
                    FileHelper.forceDelete(filePath);
                    emitter.onSuccess(false);
                }
                AppMethodBeat.o(133224);
            }
        });
        AppMethodBeat.o(133221);
        return observable;
    }

    /**
     * 同步写文件
     *
     * @param content 文件内容
     * @param file    写入的文件
     */
    public boolean writeToFile(String content, File file) {
        AppMethodBeat.i(133223);
        try {
            if (file.exists()) {
                file.delete();
            }

            // Only this constructor can raise the caught exception; PrintWriter records later
            // write errors internally instead of throwing, so false means the file could not be
            // opened.
            PrintWriter printWriter = new PrintWriter(file);
            printWriter.print(content);
            printWriter.flush();
            printWriter.close();
        } catch (IOException e) {
            AppMethodBeat.o(133223);
            return false;
        }
        AppMethodBeat.o(133223);
        return true;
    }

}
