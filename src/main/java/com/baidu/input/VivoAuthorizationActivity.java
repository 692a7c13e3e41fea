package com.baidu.input;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.AppPrefs;
import com.baidu.ToastUtil;
import com.baidu.input.vivo.widget.VivoImeLoadingDialog;
import com.baidu.input_vivo.R;
import com.evmerel.account.oauth.Oauth;
import com.evmerel.account.oauth.OauthCallback;
import com.evmerel.account.oauth.OauthResult;
import com.evmerel.account.oauth.constant.Constant;

/**
 * Signs the user in with the phone's own account: asks the account kit for an access token and,
 * once it is granted, keeps the open id and the token request string where VivoAuthManager reads
 * them. The caller hears RESULT_OK with a true "result" extra on success, RESULT_CANCELED else.
 */
public class VivoAuthorizationActivity extends Activity implements OauthCallback {
    public static final String KEY_OPEN_ID = "vivo_authorization_open_id";
    public static final String KEY_TOKEN = "third_id=vivo&access_token=%1$s&open_id=%2$s";

    private VivoImeLoadingDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loading = new VivoImeLoadingDialog(this);
        loading.setCancelable(false);
        loading.setLoadingTxt(getString(R.string.vivo_authorization_login_tip));
        Oauth oauth = new Oauth.Builder(this)
                .setAppID("YOUR_VIVO_APP_ID")
                .setSilentAuth(false)
                .setOauthStyle(Constant.OauthStyle.STYLE_FUNLLSCREEN)
                .setKeepCookie(false)
                .setRedirectUrl("https://redirect.example")
                .build();
        oauth.requestAccesstoken(this);
    }

    @Override
    public void onStartLoading() {
        if (!isFinishing()) {
            loading.show();
        }
    }

    @Override
    public void onEndLoading() {
        if (loading.isShowing()) {
            loading.dismiss();
        }
    }

    @Override
    public void onResult(OauthResult result) {
        if (result != null && result.isSuccess() && !TextUtils.isEmpty(result.getOpenid())) {
            // The token is kept as the request string that the account's requests send.
            AppPrefs.common.putString(KEY_OPEN_ID, result.getOpenid())
                    .putString(KEY_TOKEN, String.format(KEY_TOKEN, result.getAccessToken(), result.getOpenid()))
                    .apply();
            Intent data = new Intent();
            data.putExtra("result", true);
            setResult(RESULT_OK, data);
        } else {
            ToastUtil.show(this, getString(R.string.sapi_login_fail), Toast.LENGTH_SHORT);
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        onEndLoading();
        super.onDestroy();
    }
}
