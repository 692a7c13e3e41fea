/*
 * Fetches the log configuration for the local version, stores it and has LogConfigManager apply
 * it. requestData builds the fetch from RequestManager's service. checkChanged takes the response,
 * writes the data's JSON text under key_log_config in LogConfigPrefs, and only then calls
 * applyLogConfig. It returns true in every case.
 */
package com.baidu;

import io.reactivex.Observable;
import io.reactivex.Single;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.logmanager.api.ModuleLogKey;

import org.json.JSONException;
import org.json.JSONObject;
import com.google.gson.annotations.SerializedName;

// 拉取并保存日志配置
public class LogConfigUploader extends AbstractNotiSubscriber<LogConfigUploader.LogConfig> {
    public static class LogConfig {
        @SerializedName("main_log_switch")
        public int mainLogSwitch;
        @SerializedName("voice_log_switch")
        public int voiceLogSwitch;
        @SerializedName("log_level")
        public int logLevel;

        /**
         * When Gson builds a LogConfig through this constructor, fields the response omits keep
         * these defaults of 1, 1 and 3.
         */
        public LogConfig() {
            this.mainLogSwitch = 1;
            this.voiceLogSwitch = 1;
            this.logLevel = 3;
        }

        @Override
        public String toString() {
            AppMethodBeat.i(56600);
            JSONObject json = new JSONObject();
            // If a put throws, the later keys are skipped and the partly filled object is still
            // turned into text.
            try {
                json.put(ModuleLogKey.MAIN_MODULE_LOG_KEY.value, this.mainLogSwitch);
                json.put(ModuleLogKey.VOICE_MODULE_LOG_KEY.value, this.voiceLogSwitch);
                json.put("log_level", this.logLevel);
            } catch (JSONException e) {
            }
            String jsonString = json.toString();
            AppMethodBeat.o(56600);
            return jsonString;
        }
    }

    @Override
    public Single<Boolean> checkChanged(ResponseBean<LogConfig> response) {
        AppMethodBeat.i(56648);
        // response.data must be non-null here, or toString fails before anything is stored.
        LogConfigPrefs.putLogConfig("key_log_config", response.data.toString());
        LogConfigManager.getInstance().applyLogConfig();
        Single<Boolean> success = Single.just(Boolean.valueOf(true));
        AppMethodBeat.o(56648);
        return success;
    }

    @Override
    public Observable<ResponseBean<LogConfig>> requestData(NotiHandlerParam request) {
        AppMethodBeat.i(56643);
        Observable<ResponseBean<LogConfig>> configObservable = RequestManager.getService().fetchLogConfig(request.getLocalVersion());
        AppMethodBeat.o(56643);
        return configObservable;
    }
}
