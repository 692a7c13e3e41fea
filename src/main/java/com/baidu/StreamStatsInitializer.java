/*
 * Configures the StreamStats service in one pass: it registers and fetches the instance, then
 * installs an enable filter read from a preference, a cipher built on CipherUtils, and a data
 * sender that re-encrypts each batch and uploads it asynchronously. The sender reports failure to
 * the stats callback when re-encryption yields null or the upload fails. It reports success when a
 * response body arrives. reset is called last, after the filter, cipher and sender are all in
 * place.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.stats.impl.StreamStats;

import org.json.JSONObject;
import okhttp3.ResponseBody;

public class StreamStatsInitializer {

  public static void init() {
    AppMethodBeat.i(26858);
    // Registration comes first so that the get call below finds the service every setter in this
    // method configures.
    ServiceLocator5.register(StreamStats.class);
    StreamStats streamStats = ServiceLocator5.get(StreamStats.class);

    streamStats.setEnableFilter(
        (StatsFilter)
            unused -> {
              AppMethodBeat.i(26891);
              // The preference is read each time the filter runs, so toggling
              // "pref_key_strm_switch" takes effect without re-running init; an unset preference
              // means disabled.
              boolean isEnabled =
                  AppPrefs.defaultLog.getBoolean(
                      "pref_key_strm_switch", false);
              AppMethodBeat.o(26891);
              return isEnabled;
            });

    streamStats.setCipher(
        new StatsCipher() {
          @Override
          public byte[] encrypt(byte[] data) {
            AppMethodBeat.i(41652);
            // Both directions delegate to the cipher from CipherUtils.getCipher(), fetched anew on
            // each call.
            byte[] encrypted =
                CipherUtils.getCipher().AESB64Encrypt(data);
            AppMethodBeat.o(41652);
            return encrypted;
          }

          @Override
          public byte[] decrypt(byte[] data) {
            AppMethodBeat.i(41658);
            byte[] decrypted =
                CipherUtils.getCipher().AESB64Decrypt(data);
            AppMethodBeat.o(41658);
            return decrypted;
          }
        });

    streamStats.setDataSender(
        (data, callback) -> {
              AppMethodBeat.i(26885);
              // When input-auto is enabled, the decrypted plaintext of this same batch is also fed
              // to InputAutoHelper before the upload.
              if (InputAutoHelper.isInputAutoEnabled()) {
                InputAutoHelper.feedInputAuto(
                    CipherUtils.getCipher().AESB64Decrypt(data));
              }
              // The batch is re-encrypted for upload; a null result reports failure and skips the
              // upload, closing the trace before the early return.
              byte[] reEncrypted = CipherUtils.reencrypt(data);
              if (reEncrypted == null) {
                callback.onFailure();
                AppMethodBeat.o(26885);
                return;
              }
              // Uploaded with ApiUploader.uploadFileWithAgid.
              ApiUploader.uploadFileWithAgid(
                      "",
                      "",
                      reEncrypted)
                  .enqueue(
                      new ResponseCallback2<ResponseBody>() {
                        {
                          AppMethodBeat.i(32982);
                          AppMethodBeat.o(32982);
                        }

                        // Every path through this method ends in onSuccess: a non-zero status, a
                        // zero status, and a body that fails to parse.
                        public void handleResponse(ResponseBody value) {
                          AppMethodBeat.i(32992);
                          try {
                            JSONObject jsonResponse =
                                new JSONObject(value.string());
                            int statusCode =
                                jsonResponse.optInt("status");
                            if (statusCode != 0) {
                              callback.onSuccess();
                              AppMethodBeat.o(32992);
                              return;
                            }
                          } catch (Exception e) {
                          }
                          callback.onSuccess();
                          AppMethodBeat.o(32992);
                        }

                        @Override
                        public void onFail(int errorCode, String errorMessage) {
                          AppMethodBeat.i(32988);
                          // Transport failures delivered to onFail are the only upload outcome
                          // that reports failure.
                          callback.onFailure();
                          AppMethodBeat.o(32988);
                        }

                        @Override
                        public void onSuc(ResponseBody value) {
                          AppMethodBeat.i(32998);
                          handleResponse(value);
                          AppMethodBeat.o(32998);
                        }
                      });
              // The upload is only enqueued, so this trace closes before either response method
              // above runs.
              AppMethodBeat.o(26885);
            });

    streamStats.reset();
    AppMethodBeat.o(26858);
  }
}
