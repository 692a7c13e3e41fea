/*
 * Registers SentencePredictStats with ServiceLocator5, fetches the instance and wires in three
 * hooks before starting it. The hooks are a cipher that delegates to CipherUtils, a source filter
 * read from preferences, and an upload step that reports back through a callback.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.stats.impl.SentencePredictStats;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.ResponseBody;

public class PredictStatsConfigurator {
    public static void configureStats() {
        AppMethodBeat.i(27592);
        ServiceLocator5.register(SentencePredictStats.class);
        SentencePredictStats sentencePredictStats = ServiceLocator5.get(SentencePredictStats.class);
        // Both directions use CipherUtils.getCipher(), which is fetched anew on each call.
        sentencePredictStats.setSecondaryListener(new StatsCipher() {
            @Override
            public byte[] encrypt(byte[] data) {
                AppMethodBeat.i(38861);
                byte[] encrypted = CipherUtils.getCipher().AESB64Encrypt(data);
                AppMethodBeat.o(38861);
                return encrypted;
            }

            @Override
            public byte[] decrypt(byte[] data) {
                AppMethodBeat.i(38865);
                byte[] decrypted = CipherUtils.getCipher().AESB64Decrypt(data);
                AppMethodBeat.o(38865);
                return decrypted;
            }
        });
        // The argument i is ignored. The result follows pref_key_ins_switch, which
        // SettingsPrefs.setInsSwitch writes, and is false until that key is set; because the
        // preference is read on each call, changes apply to later checks.
        sentencePredictStats.setSourceConfig((StatsFilter) i -> {
            AppMethodBeat.i(27605);
            boolean enabled = AppPrefs.defaultLog.getBoolean("pref_key_ins_switch", false);
            AppMethodBeat.o(27605);
            return enabled;
        });
        sentencePredictStats.setEncryptor((data, callback) -> {
            AppMethodBeat.i(27601);
            // The data passes through CipherUtils.reencrypt before upload. The callback is invoked
            // from the response handlers below, not from this lambda.
            ApiUploader.uploadFile("cfile", "cfile", CipherUtils.reencrypt(data), 4).enqueue(new ResponseCallback2() {
                {
                    AppMethodBeat.i(34532);
                    AppMethodBeat.o(34532);
                }

                @Override
                public void onFail(int code, String message) {
                    AppMethodBeat.i(34533);
                    callback.onFailure();
                    AppMethodBeat.o(34533);
                }

                // onSuccess is reported whether status is 1, any other value, or the body cannot
                // be read or parsed. Only onFail reports failure.
                public void handleResponse(ResponseBody response) {
                    AppMethodBeat.i(34534);
                    try {
                        if (new JSONObject(response.string()).optInt("status") == 1) {
                            callback.onSuccess();
                            AppMethodBeat.o(34534);
                            return;
                        }
                        callback.onSuccess();
                        AppMethodBeat.o(34534);
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        callback.onSuccess();
                        AppMethodBeat.o(34534);
                    }
                }

                @Override
                public void onSuc(Object obj) {
                    AppMethodBeat.i(34535);
                    handleResponse((ResponseBody) obj);
                    AppMethodBeat.o(34535);
                }
            });
            AppMethodBeat.o(27601);
        });
        // Called last, after the cipher, filter and uploader are all set.
        sentencePredictStats.start();
        AppMethodBeat.o(27592);
    }
}
