/*
 * Refreshes a Weibo OAuth2 access token in the background by sending a refresh_token grant and
 * reading the whole response body as a string. onResult then reports either the stored error or
 * that string to the callback. The error field links the two steps: doInBackground2 sets it on any
 * failure, and onResult reads it, so onResult must run after the background step.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.sina.weibo.sdk.auth.AccessTokenHelper$a;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class WeiboTokenRefreshTask extends AsyncTaskCompat {
    public String appKey;
    public Oauth2AccessToken token;
    /**
     * Assigned from an AccessTokenHelper$a in the constructor, which compiles only because that
     * type is a ResultCallback20<String>.
     */
    public ResultCallback20<String> callback;
    /**
     * Stays null on success and holds whatever was thrown during the background request.
     */
    public Throwable error;
    
    public WeiboTokenRefreshTask(String appKey, Oauth2AccessToken token, AccessTokenHelper$a callback){
        AppMethodBeat.i(113032);
        this.appKey = appKey;
        this.token = token;
        this.callback = callback;
        AppMethodBeat.o(113032);
    }
    
    @Override
    public final void onResult(Object result) {
        AppMethodBeat.i(113040);
        String response = (String) result;
        // The error is checked first, so a failed run never reaches onSuccess. Nothing is reported
        // when the callback is null.
        if (error != null) {
            if (callback != null) {
                callback.onError(error);
            }
        } else {
            if (callback != null) {
                callback.onSuccess(response);
            }
        }
        AppMethodBeat.o(113040);
    }

    @Override
    public final String doInBackground2() {
        AppMethodBeat.i(113067);
        String rst = null;
        try {
            RequestConfig.RequestConfigBuilder b = new RequestConfig.RequestConfigBuilder();
            b.url = API_SERVER;
            // The app key is sent under both client_id and appKey, and both entries are skipped
            // when it is null.
            if (null != appKey) {
                b.params.putString("client_id", appKey);
            }
            if (null != appKey) {
                b.params.putString("appKey", appKey);
            }
            b.params.putString("grant_type", "refresh_token");
            // A null token throws here; the outer catch records that as the error.
            String refreshToken = token.getRefreshToken();
            if (null != refreshToken) {
                b.params.putString("refresh_token", refreshToken);
            }
            InputStreamHolder is = HttpHelper.sendRequest(new RequestConfig(b));
            
            try {
                ByteArrayOutputStream bo = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];

                int rSize;
                // Copies the body in 1024-byte chunks until read returns -1.
                while ((rSize = is.stream.read(buffer)) != -1) {
                    bo.write(buffer, 0, rSize);
                }

                // ByteArrayOutputStream.toString decodes with the platform default charset.
                rst = bo.toString();
                bo.close();
                AppMethodBeat.o(113067);
                return rst;
            } catch (IOException e) {
                AppMethodBeat.o(113067);
                // Rethrown so that the outer catch records it in error and returns null.
                throw e;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            error = e;
            AppMethodBeat.o(113067);
            return null;
        }
        
    }

    /**
     * Token endpoint used as the request URL for every refresh.
     */
    private static final String API_SERVER = "https://api.weibo.com/oauth2/access_token";
}
