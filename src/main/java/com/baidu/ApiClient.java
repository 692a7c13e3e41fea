/*
 * Creates the VideoRewardApi service in two ways: one shared instance built lazily from the global
 * configuration, or a new one on every call from a supplied builder. fetchEncryptedClientInfo goes
 * through the shared instance, so the global configuration has to be set before it or getInstance
 * is called.
 */
package com.baidu;

import io.reactivex.Observable;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.util.Base64Encoder;
import okhttp3.MultipartBody;

public class ApiClient {

    public static volatile VideoRewardApi instance;

    /**
     * Double-checked locking on the volatile field builds the shared instance at most once, under
     * the ConfigHolder.class lock, and later calls skip the lock. The configuration check still
     * runs on every call.
     */
    public static VideoRewardApi getInstance() {
        AppMethodBeat.i(43902);
        if (null == ConfigHolder.getConfig()) {
            AssertionError error = new AssertionError("configuration can not be null.");
            // The closing o call is repeated before the throw, so the i call still gets its pair.
            AppMethodBeat.o(43902);
            throw error;
        }

        if (instance == null) {
            synchronized (ConfigHolder.class) {
                if (instance == null) {
                    instance = ConfigHolder.getServiceFactory().create(VideoRewardApi.class);

                }
            }
        }
        VideoRewardApi videoRewardApi = instance;
        AppMethodBeat.o(43902);
        return videoRewardApi;
    }

    public static VideoRewardApi getInstanceFor(ConfigHolder.ConfigBuilder config) {
        AppMethodBeat.i(43909);
        if (null == config) {
            AssertionError error = new AssertionError("configuration can not be null.");
            AppMethodBeat.o(43909);
            throw error;
        }
        // Not cached: each call builds a new service from the given builder.
        VideoRewardApi videoRewardApi = ConfigHolder.build(config).create(VideoRewardApi.class);
        AppMethodBeat.o(43909);
        return videoRewardApi;
    }

    public static Observable<ApiResponse5<SspAds>> fetchEncryptedClientInfo(String token, String result) {
        AppMethodBeat.i(43917);
        // The text is Base64-encoded as UTF-8 and sent as the encrypted_client_info multipart form
        // field, together with the token.
        final MultipartBody.Part part = MultipartBody.Part.createFormData("encrypted_client_info", Base64Encoder.B64Encode(result, "UTF-8"));
        Observable<ApiResponse5<SspAds>> incentiveVideo = ApiClient.getInstance().getIncentiveVideo(token, part);
        AppMethodBeat.o(43917);
        return incentiveVideo;
    }
}
