/*
 * Fetches a response through RequestManager on a ThreadPools executor and reports the outcome to
 * UiCallback with code 0. A body gives the array {"true", body text}. A failure, or an exception
 * while reading the body, gives null. A null body leads to no callback at all, because
 * onBytesLoaded ignores null bytes.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import okhttp3.ResponseBody;

public class RemoteDataLoader {

    public UiCallback callback;

    public RemoteDataLoader(UiCallback callback) {
        this.callback = callback;
    }

    public void load() {
        AppMethodBeat.i(145756);
        RequestManager.getInstance()
                .withExecutor(ThreadPools.getExecutor())
                .enqueue(new RequestCallback<ResponseBody>() {@Override
        public void onSuc(ResponseBody responseBody) {
            AppMethodBeat.i(60014);
            try {
                if (responseBody != null) {
                    byte[] bytes = responseBody.bytes();
                    onBytesLoaded(bytes);
                } else {
                    onBytesLoaded((byte[]) null);
                }
            } catch (Exception e) {
                // callback may be null, so every use of it is checked first.
                if (callback != null) {
                    callback.toUI(0, null);
                }
            }
            AppMethodBeat.o(60014);
        }

        @Override
        public void onFail(int code, String desc) {
            AppMethodBeat.i(60011);
            if (callback != null) {
                callback.toUI(0, null);
            }
            AppMethodBeat.o(60011);
        }

    });
        AppMethodBeat.o(145756);
    }

    public void onBytesLoaded(byte[] bytes) throws Exception {
        AppMethodBeat.i(145757);
        if (bytes != null && callback != null) {
            // new String(bytes) decodes with the platform default charset, which is UTF-8 on
            // Android.
            String result = new String(bytes);
            callback.toUI(0, new String[]{"true", result});
        }
        AppMethodBeat.o(145757);
    }

}
