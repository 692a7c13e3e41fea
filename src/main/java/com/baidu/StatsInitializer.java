/*
 * Sets up the InstantStreamStats service and starts it. It registers the class with
 * ServiceLocator5 and fetches the instance. It then installs a filter, an AES-based cipher and an
 * uploader before calling start. The uploader sends each payload through ApiUploader and maps the
 * network callbacks onto the stats upload callback.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.stats.impl.InstantStreamStats;

import org.json.JSONObject;
import okhttp3.ResponseBody;

public class StatsInitializer {
    public static void initStats() {
        AppMethodBeat.i(28417);
        ServiceLocator5.register(InstantStreamStats.class);
        final InstantStreamStats instantStreamStats = ServiceLocator5.get(InstantStreamStats.class);
        // The filter ignores the item and returns the stored preference, false by default, for
        // every item.
        instantStreamStats.setFilter((StatsFilter) item -> {
            AppMethodBeat.i(28436);
            boolean z = AppPrefs.defaultLog.getBoolean("pref_key_adv_swtich", false);
            AppMethodBeat.o(28436);
            return z;
        });
        instantStreamStats.setCipher(new StatsCipher() {
            @Override
            public byte[] encrypt(byte[] bArr) {
                AppMethodBeat.i(30770);
                // Both directions use the shared CipherUtils cipher.
                byte[] AESB64Encrypt = CipherUtils.getCipher().AESB64Encrypt(bArr);
                AppMethodBeat.o(30770);
                return AESB64Encrypt;
            }

            @Override
            public byte[] decrypt(byte[] bArr) {
                AppMethodBeat.i(30778);
                byte[] AESB64Decrypt = CipherUtils.getCipher().AESB64Decrypt(bArr);
                AppMethodBeat.o(30778);
                return AESB64Decrypt;
            }
        });
        instantStreamStats.setUploader((bArr, statsUploadCallback) -> {
            AppMethodBeat.i(28433);
            // The payload is run through CipherUtils.reencrypt before posting.
            // Uploaded with ApiUploader.uploadFile, as its neighbours upload.
            ApiUploader.uploadFile("bdst", "bdst", CipherUtils.reencrypt(bArr), 0).enqueue(new ResponseCallback2() {
                {
                    AppMethodBeat.i(35031);
                    AppMethodBeat.o(35031);
                }

                // reports success whether or not the response status parses
                public void handleResponse(ResponseBody responseBody) {
                    AppMethodBeat.i(35042);
                    parse: {
                        try {
                            // Status 0 reports success and returns. A non-zero status, or any
                            // exception while reading or parsing, leaves the block and reaches the
                            // same onSuccess, so only onFail leads to onFailure.
                            if (new JSONObject(responseBody.string()).optInt("status") != 0) {
                                break parse;
                            }
                            statsUploadCallback.onSuccess();
                        } catch (Exception e) {
                            break parse;
                        }
                        AppMethodBeat.o(35042);
                        return;
                    }
                    statsUploadCallback.onSuccess();
                    AppMethodBeat.o(35042);
                }

                @Override
                public void onSuc(Object obj) {
                    AppMethodBeat.i(35045);
                    handleResponse((ResponseBody) obj);
                    AppMethodBeat.o(35045);
                }

                @Override
                public void onFail(int i, String str) {
                    AppMethodBeat.i(35035);
                    statsUploadCallback.onFailure();
                    AppMethodBeat.o(35035);
                }
            });
            AppMethodBeat.o(28433);
        });
        // Called last, so the filter, cipher and uploader are already in place.
        instantStreamStats.start();
        AppMethodBeat.o(28417);
    }
}
