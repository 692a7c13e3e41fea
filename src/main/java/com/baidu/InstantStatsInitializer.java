/*
 * Sets up the InstantStats service reached through ServiceLocator5. setupInstantStats registers
 * it, gives it a cipher, a filter and an uploader, then starts it. enableInstantStats turns the
 * service on and attaches a listener whose callbacks do nothing. Encryption goes to CipherUtils,
 * the filter reads a preference flag, and the uploader sends reencrypted data and reports back
 * through the LongLogData it is handed. enableInstantStats looks the service up with the same
 * ServiceLocator5.get call that setupInstantStats makes after registering it.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.stats.impl.InstantStats;

import org.json.JSONObject;
import okhttp3.ResponseBody;

public class InstantStatsInitializer {
    public static void enableInstantStats() {
        AppMethodBeat.i(27954);
        ServiceLocator5.get(InstantStats.class).setEnabled(true);
        // Both callbacks are empty, so upload outcomes reach this listener but are not acted on.
        ServiceLocator5.get(InstantStats.class).setListener(new LongLogData() {
            @Override // com.baidu.LongLogData
            public void onFailure() {
            }

            @Override // com.baidu.LongLogData
            public void onSuccess() {
            }
        });
        AppMethodBeat.o(27954);
    }

    public static void setupInstantStats() {
        AppMethodBeat.i(27949);
        // Registration comes before the get below, which looks the instance up by this class.
        ServiceLocator5.register(InstantStats.class);
        InstantStats instantStats = ServiceLocator5.get(InstantStats.class);
        instantStats.setCipher(new StatsCipher() {
            @Override // com.baidu.StatsCipher
            public byte[] encrypt(byte[] data) {
                AppMethodBeat.i(28844);
                // Uses the shared cipher from CipherUtils; decrypt below does the reverse with
                // AESB64Decrypt.
                byte[] AESB64Encrypt = CipherUtils.getCipher().AESB64Encrypt(data);
                AppMethodBeat.o(28844);
                return AESB64Encrypt;
            }

            @Override // com.baidu.StatsCipher
            public byte[] decrypt(byte[] data) {
                AppMethodBeat.i(28848);
                byte[] AESB64Decrypt = CipherUtils.getCipher().AESB64Decrypt(data);
                AppMethodBeat.o(28848);
                return AESB64Decrypt;
            }
        });
        instantStats.setFilter((StatsFilter) value -> {
            AppMethodBeat.i(27962);
            // The incoming value is ignored; the result is the stored pref_key_adv_swtich flag, or
            // false when the key was never written.
            boolean enabled = AppPrefs.defaultLog.getBoolean("pref_key_adv_swtich", false);
            AppMethodBeat.o(27962);
            return enabled;
        });
        instantStats.setUploader((data, longLogData) -> {
            AppMethodBeat.i(27958);
            // The result comes back through the ResponseCallback2 below, not as a return value.
            ApiUploader.uploadFile("cfile", "cfile", CipherUtils.reencrypt(data), 0).enqueue(new ResponseCallback2() {
                {
                    AppMethodBeat.i(32431);
                    AppMethodBeat.o(32431);
                }

                // Every response, including a failed status or an unreadable body, is reported as success
                public void handleResponse(ResponseBody responseBody) {
                    AppMethodBeat.i(32438);
                    try {
                        // If status is missing, optInt gives 0 and the else branch runs; a body
                        // that is not JSON throws and lands in the catch.
                        if (new JSONObject(responseBody.string()).optInt("status") == 1) {
                            longLogData.onSuccess();
                        } else {
                            longLogData.onSuccess();
                        }
                    } catch (Exception e) {
                        longLogData.onSuccess();
                    }
                    AppMethodBeat.o(32438);
                }

                @Override // com.baidu.ResponseCallback2
                public void onSuc(Object obj) {
                    AppMethodBeat.i(32441);
                    handleResponse((ResponseBody) obj);
                    AppMethodBeat.o(32441);
                }

                @Override // com.baidu.ResponseCallback2
                public void onFail(int i, String str) {
                    AppMethodBeat.i(32433);
                    // This is the only path in this file that calls onFailure on the LongLogData.
                    longLogData.onFailure();
                    AppMethodBeat.o(32433);
                }
            });
            AppMethodBeat.o(27958);
        });
        // Runs only after the cipher, filter and uploader are all set.
        instantStats.start();
        AppMethodBeat.o(27949);
    }
}
