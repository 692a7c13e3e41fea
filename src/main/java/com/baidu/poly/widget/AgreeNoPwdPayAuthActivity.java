/*
 * Hosts a password-free payment agreement signing flow. openActivity packs the sign URL, a
 * Serializable IChannelAuth, the caller's task id, the success text and the source into an Intent.
 * onCreate unpacks them, builds the views and calls startAuth, which hands the URL to the channel
 * together with an AuthCallback. If the callback fires while the activity is not finishing, it
 * brings the caller's task forward and passes the JSON to handleAuthResult. For the
 * SOURCE_SIGN_ABILITY source that method returns a numeric result; for other sources it reports a
 * statistics event and shows either the result layout or a toast.
 */
package com.baidu.poly.widget;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.baidu.AppGlobals;
import com.baidu.ErrorLogger2;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.IdRes3;
import com.baidu.JsonModel;
import com.baidu.LayoutRes3;
import com.baidu.poly.wallet.paychannel.IChannelAuth;
import com.baidu.StatisticsEvent;
import com.baidu.StatisticsReporter;
import com.baidu.ToastUtil2;

import org.json.JSONObject;

public class AgreeNoPwdPayAuthActivity extends Activity implements View.OnClickListener {
    /**
     * Task brought to the front once a result arrives; -100 when the extra is missing.
     */
    public int invokerTaskId;
    public IChannelAuth authChannel;
    public String signUrl;
    /**
     * Optional replacement for the result dialog's tip text; when empty, the laid-out text stays.
     */
    public String signSuccessText;
    public View resultLayout;
    /**
     * Compared case-insensitively with SOURCE_SIGN_ABILITY to choose between returning a result
     * code and showing UI.
     */
    public String signSource;

    /**
     * Carries the channel's result back into this activity. Results that arrive after the activity
     * has started finishing are dropped.
     */
    private class AuthCallback extends JsonModel<JSONObject> {
        @Override
        public void onSuccess(JSONObject jSONObject) {
            AppMethodBeat.i(7402);
            handleSuccess(jSONObject);
            AppMethodBeat.o(7402);
        }

        public void handleSuccess(JSONObject jSONObject) {
            AppMethodBeat.i(7401);
            Log.d("PolySign", AuthCallback.class.getSimpleName() + ":onPreSuccess");
            if (AgreeNoPwdPayAuthActivity.isActivityActive(AgreeNoPwdPayAuthActivity.this)) {
                AgreeNoPwdPayAuthActivity.bringToFront(AgreeNoPwdPayAuthActivity.this);
                AgreeNoPwdPayAuthActivity.dispatchAuthResult(AgreeNoPwdPayAuthActivity.this, jSONObject);
                Log.d("PolySign", AuthCallback.class.getSimpleName() + ":onSuccess");
            }
            AppMethodBeat.o(7401);
        }
    }

    /**
     * These static helpers forward to instance members; AuthCallback and the result Runnable reach
     * this activity through them.
     */
    public static boolean isActivityActive(AgreeNoPwdPayAuthActivity activity) {
        AppMethodBeat.i(7543);
        boolean isNotFinishing = activity.isNotFinishing();
        AppMethodBeat.o(7543);
        return isNotFinishing;
    }

    public static void bringToFront(AgreeNoPwdPayAuthActivity activity) {
        AppMethodBeat.i(7548);
        activity.bringSelfToFront();
        AppMethodBeat.o(7548);
    }

    public static View getResultLayout(AgreeNoPwdPayAuthActivity activity) {
        return activity.resultLayout;
    }

    public static void dispatchAuthResult(AgreeNoPwdPayAuthActivity activity, JSONObject jSONObject) {
        AppMethodBeat.i(7551);
        activity.handleAuthResult(jSONObject);
        AppMethodBeat.o(7551);
    }

    /**
     * Back presses are swallowed, so the only exits are finishing from code or the button handled
     * in onClick.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        AppMethodBeat.i(7443);
        super.onCreate(bundle);
        AppGlobals.setContext(getApplicationContext());
        setContentView(LayoutRes3.activity_guide_agree_no_pwd_pay);
        Intent intent = getIntent();
        intent.getStringExtra("key_pay_channel");
        this.signUrl = intent.getStringExtra("key_sign_url");
        this.authChannel = (IChannelAuth) intent.getSerializableExtra("key_auth_channel");
        this.invokerTaskId = intent.getIntExtra("key_invoker_task_id", -100);
        this.signSuccessText = intent.getStringExtra("key_sign_success_txt");
        this.signSource = intent.getStringExtra("key_sign_source");
        // Views are set up before authorization starts, so resultLayout already exists when a
        // result comes back.
        initViews();
        startAuth();
        AppMethodBeat.o(7443);
    }

    /**
     * Each lifecycle callback below logs its own name with a PolySign prefix through ErrorLogger2.
     */
    @Override
    public void onStop() {
        AppMethodBeat.i(7540);
        super.onStop();
        ErrorLogger2.log("PolySign:" + AgreeNoPwdPayAuthActivity.class.getSimpleName() + ":onStop");
        AppMethodBeat.o(7540);
    }

    @Override
    public void onStart() {
        AppMethodBeat.i(7527);
        super.onStart();
        ErrorLogger2.log("PolySign:" + AgreeNoPwdPayAuthActivity.class.getSimpleName() + ":onStart");
        AppMethodBeat.o(7527);
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(7518);
        super.onResume();
        ErrorLogger2.log("PolySign:" + AgreeNoPwdPayAuthActivity.class.getSimpleName() + ":onResume");
        AppMethodBeat.o(7518);
    }

    @Override
    public void onPause() {
        AppMethodBeat.i(7510);
        super.onPause();
        ErrorLogger2.log("PolySign:" + AgreeNoPwdPayAuthActivity.class.getSimpleName() + ":onPause");
        AppMethodBeat.o(7510);
    }

    @Override
    public void onRestart() {
        AppMethodBeat.i(7533);
        super.onRestart();
        ErrorLogger2.log("PolySign:" + AgreeNoPwdPayAuthActivity.class.getSimpleName() + ":onRestart");
        AppMethodBeat.o(7533);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        AppMethodBeat.at(this, z);
    }

    public final boolean isNotFinishing() {
        AppMethodBeat.i(7504);
        boolean z = !isFinishing();
        AppMethodBeat.o(7504);
        return z;
    }

    /**
     * Brings the caller's task forward, then closes this activity.
     */
    public void authEnd() {
        AppMethodBeat.i(7497);
        bringSelfToFront();
        finish();
        AppMethodBeat.o(7497);
    }

    /**
     * Trace of the cases. Code "10000" gives result 0 for SOURCE_SIGN_ABILITY; otherwise it
     * reports event 202 and shows the result layout. Code "60001" gives result 1; otherwise it
     * reports event 203, calls authEnd and shows a toast. A null object or any other code gives
     * result 2; otherwise it calls authEnd and shows a toast with no event. optString returns ""
     * for an absent code, so that case counts as "any other code".
     */
    public final void handleAuthResult(JSONObject jSONObject) {
        AppMethodBeat.i(7485);
        if (jSONObject == null || !TextUtils.equals(jSONObject.optString("code"), "10000")) {
            if (jSONObject == null || !TextUtils.equals(jSONObject.optString("code"), "60001")) {
                if ("SOURCE_SIGN_ABILITY".equalsIgnoreCase(this.signSource)) {
                    finishWithSignResult(2);
                } else {
                    authEnd();
                    ToastUtil2.showSimpleToast(this, "网络异常，请重试");
                }
            } else if ("SOURCE_SIGN_ABILITY".equalsIgnoreCase(this.signSource)) {
                finishWithSignResult(1);
            } else {
                StatisticsReporter.report(new StatisticsEvent("203"));
                authEnd();
                ToastUtil2.showSimpleToast(this, "开通失败，请重试");
            }
        } else if ("SOURCE_SIGN_ABILITY".equalsIgnoreCase(this.signSource)) {
            finishWithSignResult(0);
        } else {
            StatisticsReporter.report(new StatisticsEvent("202"));
            // The view change is posted with runOnUiThread, so it runs on the main thread
            // whichever thread delivered the callback. The activity stays open until the button is
            // tapped.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(7415);
                    if (AgreeNoPwdPayAuthActivity.getResultLayout(AgreeNoPwdPayAuthActivity.this) != null) {
                        AgreeNoPwdPayAuthActivity.getResultLayout(AgreeNoPwdPayAuthActivity.this).setVisibility(0);
                    }
                    AppMethodBeat.o(7415);
                }
            });
        }
        AppMethodBeat.o(7485);
    }

    // Hands the sign result (0 success, 1 failed, 2 error) back to the caller and closes.
    public final void finishWithSignResult(int result) {
        AppMethodBeat.i(7492);
        Intent intent = new Intent();
        intent.putExtra("result_key_ali_sign_result", result);
        // RESULT_OK is sent even for failures, so callers must read the outcome from the extra.
        setResult(-1, intent);
        finish();
        AppMethodBeat.o(7492);
    }

    /**
     * Brings the invoker's task to the front, not necessarily this activity's. Any exception from
     * the system service is printed and ignored.
     */
    public final void bringSelfToFront() {
        AppMethodBeat.i(7463);
        try {
            ((ActivityManager) getSystemService("activity")).moveTaskToFront(this.invokerTaskId, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(7463);
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(7502);
        // Only the result dialog's button closes the activity here.
        if (view.getId() == IdRes3.poly_notice_known_single_btn) {
            finish();
        }
        AppMethodBeat.o(7502);
    }

    public final void initViews() {
        AppMethodBeat.i(7457);
        this.resultLayout = findViewById(IdRes3.poly_sdk_layout_agree_result);
        TextView textView = (TextView) findViewById(IdRes3.poly_notice_dialog_tips);
        if (!TextUtils.isEmpty(this.signSuccessText)) {
            textView.setText(this.signSuccessText);
        }
        // The result layout starts gone (8) and becomes visible (0) only on the
        // non-SOURCE_SIGN_ABILITY path for code "10000" in handleAuthResult.
        this.resultLayout.setVisibility(8);
        findViewById(IdRes3.poly_notice_known_single_btn).setOnClickListener(this);
        AppMethodBeat.o(7457);
    }

    public final void startAuth() {
        AppMethodBeat.i(7448);
        IChannelAuth iChannelAuth = this.authChannel;
        // Without a channel or a URL there is nothing to authorize, so the activity closes without
        // setting a result. An activity that is already finishing closes the same way.
        if (iChannelAuth == null || TextUtils.isEmpty(this.signUrl)) {
            finish();
            AppMethodBeat.o(7448);
        } else if (!isNotFinishing()) {
            finish();
            AppMethodBeat.o(7448);
        } else {
            iChannelAuth.authorize(this, this.signUrl, new AuthCallback());
            AppMethodBeat.o(7448);
        }
    }

    /**
     * Parameters map in order to the pay channel, sign URL, auth channel, invoker task id, success
     * text and sign source. Only the Intent is built; the caller must start it.
     */
    public static Intent openActivity(Context context, String str, String str2, IChannelAuth iChannelAuth, int i, String str3, String str4) {
        AppMethodBeat.i(7436);
        Intent intent = new Intent(context, AgreeNoPwdPayAuthActivity.class);
        intent.putExtra("key_pay_channel", str);
        intent.putExtra("key_sign_url", str2);
        intent.putExtra("key_auth_channel", iChannelAuth);
        intent.putExtra("key_invoker_task_id", i);
        intent.putExtra("key_sign_success_txt", str3);
        intent.putExtra("key_sign_source", str4);
        AppMethodBeat.o(7436);
        return intent;
    }
}
