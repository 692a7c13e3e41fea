/*
 * Runs a login page for the input method through the passport SDK and reports the outcome to
 * whoever started it. onCreate secures the window, reads the "type" extra into loginTypeFlag,
 * makes sure Updater is initialized, sets the webview layout and calls startLogin. startLogin
 * configures a WebLoginDTO and hands the SDK a listener. On success the listener shows a toast,
 * sends an event, stores result=true, runs AccountSync.sync with the flag and finishes. On failure
 * it may show a toast, stores result=false and finishes.
 */
package com.baidu.input;

import com.baidu.AppConfig3;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Toast;

import com.baidu.AccountSync;
import com.baidu.DarkModeChecker;
import com.baidu.SkinEventSender;
import com.baidu.ToastUtil;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.AppContext;
import com.baidu.input_vivo.R;
import com.baidu.sapi2.PassportSDK;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.SapiWebView;
import com.baidu.sapi2.dto.WebLoginDTO;
import com.baidu.sapi2.shell.listener.WebAuthListener;
import com.baidu.sapi2.shell.result.WebAuthResult;
import com.baidu.ImeGlobal;
import com.baidu.Updater;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * activity for login
 */
public class ImeAccountActivity extends ImeHomeFinishActivity {
  /**
   * Holds the launching intent's "type" extra, false when that extra is absent; on success it is
   * passed to AccountSync.sync through getLoginTypeFlag.
   */
  public boolean loginTypeFlag = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    AppMethodBeat.i(91553);
    super.onCreate(savedInstanceState);
    // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays while
    // login fields are shown.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
        WindowManager.LayoutParams.FLAG_SECURE);

    // With no application object, Updater.init has no context to use, so the page closes before
    // any layout or login starts; AppMethodBeat.o is still called so its i/o calls stay paired.
    if (AppConfig3.application == null) {
      finish();
      AppMethodBeat.o(91553);
      return;
    }

    loginTypeFlag = getIntent().getBooleanExtra("type", false);

    // 确保Updater已经初始化
    if (!Updater.initialized) {
      // Updater.initialized is set true only after init returns; any Throwable leaves it false, so
      // a later creation of this page retries.
      try {
        Updater.init(AppConfig3.application.getApplicationContext());
        Updater.initialized = true;
      } catch (Throwable e) {
        Updater.initialized = false;
      }
    }
    setContentView(R.layout.layout_sapi_webview);
    startLogin();
    AppMethodBeat.o(91553);
  }

  @Override
  public void onDestroy() {
    AppMethodBeat.i(91565);
    super.onDestroy();
    AppMethodBeat.o(91565);
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    AppMethodBeat.at(this, hasFocus);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    AppMethodBeat.i(91564);
    switch (item.getItemId()) {
      // The home/up button finishes without calling setLoginResult, so the caller gets Android's
      // default RESULT_CANCELED with no "result" extra.
      case android.R.id.home:
        finish();
        AppMethodBeat.o(91564);
        return true;
      default:
        boolean result = super.onOptionsItemSelected(item);
        AppMethodBeat.o(91564);
        return result;
    }
  }

  @Override
  public void onPause() {
    AppMethodBeat.i(91556);
    super.onPause();
    // The keyboard's pending input is flushed when the login page goes to the background.
    if (ImeGlobal.imeService != null && ImeGlobal.imeService.inputController != null) {
      ImeGlobal.imeService.inputController.flushSession();
    }
    AppMethodBeat.o(91556);
  }

  @Override
  public void onResume() {
    AppMethodBeat.i(91555);
    super.onResume();
    AppMethodBeat.o(91555);
  }

  public void startLogin() {
    AppMethodBeat.i(91560);
    PassportSDK passportSDK = PassportSDK.getInstance();
    SapiAccountManager accountManager = SapiAccountManager.getInstance();
    // 若需要webview支持暗黑模式，需要设置下这个配置为true
    accountManager.getConfignation().isDarkMode = DarkModeChecker.isDarkMode(this);

    WebLoginDTO dto = new WebLoginDTO();
    // These DTO settings choose which login page the SDK opens and add the social-login extra to
    // it.
    dto.loginType = "extra_login_with_username";
    dto.extraParams.add(SapiWebView.EXTRA_SMS_LOGIN_SHOW_SOCIAL_LOGIN);

    String testKey = "testkey1";
    String testValue = "testValue1";
    // 统计数据
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put(testKey, testValue);
      // The single-argument URLEncoder.encode uses the platform default charset, so
      // {"testkey1":"testValue1"} becomes %7B%22testkey1%22%3A%22testValue1%22%7D.
      dto.statExtra = URLEncoder.encode(jsonObject.toString());
    } catch (JSONException exception) {
      // If the put fails, statExtra stays unset and login still starts.
      exception.printStackTrace();
    }
    // 启动登录
    passportSDK.startLogin(ImeAccountActivity.this, new WebAuthListener() {
      @Override
      public void onSuccess(WebAuthResult webAuthResult) {
        AppMethodBeat.i(103108);
        ToastUtil.showText(ImeAccountActivity.this, getResources().getString(R.string.sapi_login_success), Toast.LENGTH_SHORT);
        if (AppContext.eventSender != null) {
          // The event is sent only when an event sender exists; nothing else depends on it.
          AppContext.eventSender.send((short) 642);
        }
        // The result must be stored before finish() so that it reaches the caller.
        applyLoginResult(ImeAccountActivity.this, true);
        AccountSync.sync(ImeAccountActivity.this, getLoginTypeFlag(ImeAccountActivity.this));
        ImeAccountActivity.this.finish();
        AppMethodBeat.o(103108);
      }

      @Override
      public void onFailure(WebAuthResult webAuthResult) {
        AppMethodBeat.i(103109);
        // A toast appears only for negative result codes other than -301. For example, -301, 0 or
        // any positive code closes the page silently.
        if (webAuthResult.getResultCode() < 0 && webAuthResult.getResultCode() != -301) {
          ToastUtil.showText(ImeAccountActivity.this,
                  getResources().getString(R.string.sapi_login_fail), Toast.LENGTH_SHORT);
        }
        // Failure is still reported with RESULT_OK; callers tell success from failure by the
        // boolean "result" extra, not by the result code.
        applyLoginResult(ImeAccountActivity.this, false);
        ImeAccountActivity.this.finish();
        AppMethodBeat.o(103109);
      }
    }, dto);
    AppMethodBeat.o(91560);
  }

  public static boolean getLoginTypeFlag(ImeAccountActivity imeAccountActivity) {
    return imeAccountActivity.loginTypeFlag;
  }

  /**
   * Sets RESULT_OK in every case and carries the outcome only in the "result" boolean extra.
   */
  public final void setLoginResult(boolean result) {
    AppMethodBeat.i(91562);
    Intent data = new Intent();
    data.putExtra("result", result);
    setResult(RESULT_OK, data);
    AppMethodBeat.o(91562);
  }

  public static void applyLoginResult(ImeAccountActivity imeAccountActivity, boolean result) {
    AppMethodBeat.i(91567);
    imeAccountActivity.setLoginResult(result);
    AppMethodBeat.o(91567);
  }

  /**
   * Answers false to the base class's shouldFinishWhenHome check, unlike the emoji list page,
   * which answers true.
   */
  @Override
  public boolean shouldFinishWhenHome() {
    return false;
  }
}
