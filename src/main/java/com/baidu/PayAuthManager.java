/*
 * Runs an account check before a payment can go on. startAuth stores the callback and routes an
 * action string to one of three flows: login, normalize or bind phone. Each flow builds an intent
 * through LoginIntents and launches it for request code 101, tagging it with a cmd string. The
 * host activity must forward onActivityResult here. A matching success code reports success to the
 * stored callback; any other code shows a non-cancelable failure dialog whose buttons either retry
 * the same flow or call finishPayment. finishPayment reports the failure and closes the activity.
 */
package com.baidu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.poly.widget.CommonDialog;
import com.baidu.poly.widget.PolyActivity;

public class PayAuthManager {
    /**
     * Payment parameters passed back to the callback; notifyCallback may also write a flag into
     * their bundle.
     */
    public PayParams context;
    public String message;
    /**
     * Set only by startAuth; while it is null, notifyCallback still sets the flag but reports
     * nothing.
     */
    public AuthCallback callback;
    /**
     * Also decides whether the upgrade dialog offers a feedback button.
     */
    public String feedbackUrl;

    public PayAuthManager(PayParams payParams, String message, String exceptionUrl) {
        this.context = payParams;
        this.message = message;
        this.feedbackUrl = exceptionUrl;
    }

    /**
     * 获取反馈连接
     */
    String getFeedbackUrl() {
        return feedbackUrl;
    }

    /**
     * Must be called before any result arrives, because notifyCallback reads the callback stored
     * here.
     */
    public void startAuth(Activity activity, String authAction, AuthCallback authCallback) {
        AppMethodBeat.i(578);
        callback = authCallback;
        dispatchAuthAction(authAction, activity);
        AppMethodBeat.o(578);
    }

    public final void startLogin(Activity activity) {
        AppMethodBeat.i(661);
        // A null intent means no login flow is available. For login this leads to the upgrade
        // dialog, while bind phone and normalize pass the payment through instead.
        Intent intent = LoginIntents.create(activity);
        if (intent == null) {
            showUpgradeDialog(activity);
        } else {
            launchForResult(activity, intent, "login", 101);
        }
        AppMethodBeat.o(661);
    }

    public final void startBindPhone(Activity activity) {
        AppMethodBeat.i(648);
        Intent intent = LoginIntents.create(activity);
        if (intent == null) {
            // Passing true makes notifyCallback set noRequirePhone to "true" in the params bundle
            // before reporting success.
            notifyCallback(true, activity);
        } else {
            launchForResult(activity, intent, "bindphone", 101);
        }
        AppMethodBeat.o(648);
    }

    public final void startNormalize(Activity activity) {
        AppMethodBeat.i(652);
        Intent intent = LoginIntents.create(activity);
        if (intent == null) {
            notifyCallback(true, activity);
        } else {
            launchForResult(activity, intent, "normalize", 101);
        }
        AppMethodBeat.o(652);
    }

    /**
     * Action names are compared ignoring case. A null or unknown action matches no branch, so
     * nothing is launched and the callback is never called.
     */
    public final void dispatchAuthAction(String authAction, Activity activity) {
        AppMethodBeat.i(643);
        if ("LOGIN_REQUIRED".equalsIgnoreCase(authAction)) {
            startLogin(activity);
        } else if ("LOGIN_NORMALIZATION".equalsIgnoreCase(authAction)) {
            startNormalize(activity);
        } else if ("PHONE_REQUIRED".equalsIgnoreCase(authAction)) {
            startBindPhone(activity);
        }
        AppMethodBeat.o(643);
    }


    public final void finishPayment(Activity activity) {
        AppMethodBeat.i(602);
        // The failure is reported before the activity is touched; a null activity or one that is
        // already finishing is left alone.
        PolyActivity.onPayListener(3, 119102, "pay auth fail");
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
        AppMethodBeat.o(602);
    }

    public final void showUpgradeDialog(Activity activity) {
        AppMethodBeat.i(639);
        // Falls back to a default upgrade prompt when no message was given; an empty string counts
        // as missing.
        String content = message;
        if (TextUtils.isEmpty(content)) {
            content = "当前版本过低，请尝试升级到最新版本后继续支付";
        }
        String tip = "支付失败";

        UpgradeDismissButton buttonOk = new UpgradeDismissButton(this, activity);
        FeedbackButton feedbackOk = new FeedbackButton(this, activity);

        CommonDialog.Builder builder = new CommonDialog.Builder();
        builder.setTitle(tip);
        builder.setMessage(content);
        // The feedback button appears only with a non-empty URL. For example, a feedbackUrl of ""
        // gives a dialog with just the acknowledgement button.
        if (TextUtils.isEmpty(feedbackUrl)) {
            builder.setButtons(buttonOk);
        } else {
            builder.setButtons(buttonOk, feedbackOk);
        }
        Dialog dialog = builder.create(activity);
        // Non-cancelable, here and in the other failure dialogs, so the dialog closes only through
        // a button that either retries or ends the payment.
        dialog.setCancelable(false);
        dialog.show();
        AppMethodBeat.o(639);
    }

    public final void showReLoginDialog(Activity activity) {
        AppMethodBeat.i(617);
        CommonDialog.Builder builder = new CommonDialog.Builder();
        builder.setTitle("支付失败");
        builder.setMessage("为保障您的支付安全，请再次尝试重新登录后继续支付");

        builder.setButtons(new ReLoginDismissButton(this, activity), new ReLoginButton(this, activity));
        Dialog dialog = builder.create(activity);
        dialog.setCancelable(false);
        dialog.show();
        AppMethodBeat.o(617);
    }

    public final void showBindPhoneFailDialog(Activity activity) {
        AppMethodBeat.i(628);
        CommonDialog.Builder builder = new CommonDialog.Builder();
        builder.setTitle("支付失败");
        builder.setMessage("为保障您的支付安全，请再次尝试绑定手机号后继续支付");

        builder.setButtons(new BindPhoneFailDismissButton(this, activity), new BindPhoneRetryButton(this, activity));
        Dialog dialog = builder.create(activity);
        dialog.setCancelable(false);
        dialog.show();
        AppMethodBeat.o(628);
    }

    public final void showNormalizeFailDialog(Activity activity) {
        AppMethodBeat.i(623);
        CommonDialog.Builder builder = new CommonDialog.Builder();
        builder.setTitle("支付失败");
        builder.setMessage("为保障您的支付安全，请再次尝试绑定手机号后继续支付");

        builder.setButtons(new NormalizeFailDismissButton(this, activity), new NormalizeRetryButton(this, activity));
        Dialog dialog = builder.create(activity);
        dialog.setCancelable(false);
        dialog.show();
        AppMethodBeat.o(623);
    }

    /**
     * Always reports true; directPass only controls the noRequirePhone flag. For example,
     * startNormalize with no intent sets the flag, while a normalize result of 400 reports success
     * without it.
     */
    public final void notifyCallback(boolean directPass, Activity activity) {
        AppMethodBeat.i(589);

        if (directPass) {
            context.getBundle().putString("noRequirePhone", "true");
        }

        if (callback != null) {
            callback.onResult(true, context);
        }
        AppMethodBeat.o(589);
    }

    public void launchForResult(Activity activity, Intent intent, String cmd, int reqCode) {
        AppMethodBeat.i(596);
        // cmd is expected back in the result intent so that onActivityResult can tell which flow
        // finished; taskId carries the caller's task id.
        intent.putExtra("cmd", cmd);
        intent.putExtra("taskId", activity.getTaskId());
        activity.startActivityForResult(intent, reqCode);
        AppMethodBeat.o(596);
    }

    /**
     * Handles only request 101 with RESULT_OK and non-null data, so a cancelled flow shows no
     * dialog and fires no callback.
     */
    public void onActivityResult(Activity activity, int reqCode, int resCode, Intent data) {
        AppMethodBeat.i(609);
        if (101 == reqCode && resCode == Activity.RESULT_OK && data != null) {
            String cmd = data.getStringExtra("cmd");
            // success codes: 200 login, 300 bind phone, 400 normalize
            int resultCode = data.getIntExtra("resultCode", -1);
            // Any other code, including the -1 default used when resultCode is absent, shows that
            // flow's failure dialog. An unrecognised cmd does nothing.
            if ("login".equalsIgnoreCase(cmd)) {
                if (200 == resultCode) {
                    // Marks the login state as changed, then reports success without the
                    // noRequirePhone flag; the other two success branches do the same.
                    LoginStateStore.setChanged(true);
                    notifyCallback(false, activity);
                } else {
                    showReLoginDialog(activity);
                }
            } else if ("bindphone".equalsIgnoreCase(cmd)) {
                if (300 == resultCode) {
                    LoginStateStore.setChanged(true);
                    notifyCallback(false, activity);
                } else {
                    showBindPhoneFailDialog(activity);
                }
            } else if ("normalize".equalsIgnoreCase(cmd)) {
                if (400 == resultCode) {
                    LoginStateStore.setChanged(true);
                    notifyCallback(false, activity);
                } else {
                    showNormalizeFailDialog(activity);
                }
            }
        }
        AppMethodBeat.o(609);
    }
}
