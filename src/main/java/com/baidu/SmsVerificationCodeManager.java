/*
 * Singleton that watches incoming SMS for verification codes and offers the latest one in the
 * keyboard's hint bar. Turning the feature on goes through beginSmsCodeFlow, which either starts
 * the SmsObserver at once or runs a consent dialog and then a READ_SMS request, storing the user's
 * choice under PrefKeys.smsCodeKey. The observer calls onResultReceived, which stores the SMS,
 * clears any earlier hint and schedules a background check. When that check passes,
 * enableSmsCodeState shows the hint on the main thread. A 60-second timer, restarted for each
 * code, clears the hint again, and candViewCleared and SmsHintBar's pressed state link these
 * steps.
 */
package com.baidu;

import android.content.ContentResolver;
import android.content.Context;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;

import com.baidu.input.oem.VIVOUtils;
import io.reactivex.Observable;
import org.aspectj.lang.JoinPoint;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 用于短信验证码写入切换
 */

public class SmsVerificationCodeManager implements ResultCallback15 {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private volatile static SmsVerificationCodeManager instance = null;
    /**
     * Code of the last accepted SMS; onResultReceived drops a repeat of it while the hint is still
     * pressed.
     */
    private String lastCode;
    /**
     * SMS passed to the hint bar when enableSmsCodeState runs.
     */
    private SmsInfo pendingSms;
    /**
     * Null until startObserver registers one; releaseObserver unregisters and nulls it so a later
     * start registers a fresh one.
     */
    private SmsObserver observer;
    /**
     * True until a code arrives and again after clearCandView; scheduleSmsCodeCheck shows nothing
     * while it is true.
     */
    private boolean candViewCleared = true;

    public static SmsVerificationCodeManager getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads from both constructing one.
        if (instance == null) {
            synchronized (SmsVerificationCodeManager.class) {
                if (instance == null) {
                    instance = new SmsVerificationCodeManager();
                }
            }
        }
        return instance;
    }

    /**
     * The interval equals the total length, so only onFinish matters: 60 seconds after start it
     * clears the hint and refreshes the candidate view.
     */
    CountDownTimer timeoutTimer = new CountDownTimer(60 * 1000, 60 * 1000) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            clearCandView(true);
        }
    };

    public void releaseObserver() {
        if (observer != null) {
            observer.unregister();
            observer = null;
        }
    }

    public boolean isSmsAvailable() {
        return canShowSmsCode();
    }



    /**
     * Checks run in order: tablet, then isVivoSmsCodeSupported(), then READ_SMS. Only after those
     * does it ask whether CTA type 0 or type 6 has nothing denied, and either one is enough.
     */
    public boolean canShowSmsCode() {
        if (CommonUtils.isTablet()) {
            return false;
        } else if (VIVOUtils.isVivoSmsCodeSupported()) {
            return false;
        } else if(!hasSmsPermission()){
            return false;
        } else {
            return CtaPermissionManager.isNoneDenied(0) || CtaPermissionManager.isNoneDenied(6);
        }
    }


    private boolean hasSmsPermission(){
        return PermissionUtils4.isPermissionGrantedChecked("android.permission.READ_SMS");
    }

    /**
     * Opt-in flag, false when never stored, so without a stored opt-in startSmsObserverIfAllowed
     * registers nothing.
     */
    private boolean isUserAgreeAutoFull(){
        return AppPrefs.legacyLog.getBoolean(PrefKeys.smsCodeKey, false);
    }

    /**
     * 判断是否可以提示开启短信验证码
     */
    public boolean isSmsPromptAllowed() {
        return isSmsInputAllowed(false);
    }



    /**
     * True only when both texts read from InputMonitor are empty and the window is not flagged.
     * scheduleSmsCodeCheck sets that flag from the lock-screen state just before calling this.
     */
    public boolean shouldShowSmsCode() {
        CharSequence commitText = InputMonitor.getInstance().getText(1, 0);
        CharSequence composingText = InputMonitor.getInstance().getSecondaryText(1, 0);
        boolean isNotInput = TextUtils.isEmpty(commitText) && TextUtils.isEmpty(composingText);
        Logger5.error("bdimelog", "shouldShowSmsCode : " + isNotInput + " , " + !ImeGlobal.isWindowResized);
        return isNotInput && !ImeGlobal.isWindowResized;
    }

    /***
    * 初始化短信监听,需要确定用户是否手动关闭
    */
    public void startSmsObserverIfAllowed() {
        boolean isUserAgreeAutoFull = isUserAgreeAutoFull();
        boolean isAllSMSPermissionGrant = canShowSmsCode();
        Logger5.info("bdimelog", "start sms observer, isAllSMSPermissionGrant : " + isAllSMSPermissionGrant
                + ", isUserAgreeAutoFull : " + isUserAgreeAutoFull);
        // Both the stored opt-in and canShowSmsCode must hold, or no observer is registered.
        if (isUserAgreeAutoFull && isAllSMSPermissionGrant) {
            startObserver(ImeGlobal.imeService);
        }
    }

    /**
     * 检查当前输入状态，满足条件时在主线程展示验证码
     */
    public void scheduleSmsCodeCheck() {

        // The create block runs on an IO thread. The filter drops a false result, so
        // enableSmsCodeState runs on the main thread only when every condition held.
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            // Overwritten with lock-screen state here, so later reads of isWindowResized in
            // shouldShowSmsCode, enableSmsCodeState and onResultReceived reflect whether the
            // screen is locked.
            ImeGlobal.isWindowResized = com.baidu.util.ScreenStatusUtils.isLockScreen();
            emitter.onNext(!isSmsBlocked()
                    && !candViewCleared
                    && shouldShowSmsCode());
            emitter.onComplete();
        }).filter((Predicate<Boolean>) value -> value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> enableSmsCodeState());
    }

    /**
     * Always false, so this term never stops the hint.
     */
    private boolean isSmsBlocked() {
        return false;
    }

    public void enableSmsCodeState() {
        Logger5.error("bdimelog", "enableSmsCodeState");
        // Stays -1 when there is no keyboard view or candidate manager; that matches no listed
        // mode, so nothing is shown.
        int inputMode = -1;
        AbstractImeTouchView touchView = ImeGlobal.imeService.keyboardView;
        if (touchView != null && touchView.candidateManager != null) {
            inputMode = touchView.candidateManager.inputMode;
        }
        // Only modes 2 through 11 and 21 get the hint; any other mode returns without changes.
        if (inputMode == 2
                || inputMode == 3
                || inputMode == 4
                || inputMode == 5
                || inputMode == 6
                || inputMode == 7
                || inputMode == 8
                || inputMode == 9
                || inputMode == 10
                || inputMode == 11
                || inputMode == 21) {
            // Skips when the floating window currently holds the logo menu popup.
            if (ImeGlobal.floatingWindowHolder != null && ImeGlobal.floatingWindowHolder.getPopupHandler() instanceof LogoMenuPopupView) {
                Logger5.error("bdimelog", "enableSmsCodeState logo return");
                return;
            }
            if (ImeGlobal.isShowingCandidate || ImeGlobal.isWindowResized) {
                Logger5.error("bdimelog", "enableSmsCodeState bDeviceProvisioned:" + ImeGlobal.isShowingCandidate + " " + ImeGlobal.isWindowResized);
                return;
            }
            // Resets IME state before the hint bar takes the pending SMS. setPressed(true) marks
            // the hint as shown, which onResultReceived and both clear methods test.
            ImeGlobal.imeService.state.reset();
            SmsHintBar.getInstance().setSmsInfo(pendingSms);
            SmsHintBar.getInstance().setPressed(true);
            SmsHintBar.getInstance().refreshTypeface();
            ImeGlobal.imeService.getCandViewWrapper().refresh();
            Logger5.error("bdimelog", "enableSmsCodeState end");
        }
    }


    /**
     * No observer is created when isVivoSmsCodeSupported() is true. Otherwise at most one exists,
     * and repeated calls reuse it.
     */
    private void startObserver(Context context) {
        if (VIVOUtils.isVivoSmsCodeSupported()) {
            return;
        }
        if (observer == null) {
            observer = new SmsObserver(context, null, this);
            observer.register();
        }
    }

    /**
     * Set true while the consent dialog is pending and false once it resolves in any way; skipped
     * when there is no candidate manager.
     */
    private void setCandViewFlag(boolean flag) {
        if (ImeGlobal.imeService.candidateManager != null) {
            ImeGlobal.imeService.candidateManager.candViewFlag = flag;
        }
    }

    @Override
    public void onResultReceived(SmsInfo data) {
        // Guards run in this order: missing data or locked screen, then the children-mode setting,
        // then the opt-in pref, then a duplicate code.
        if (data == null || ImeGlobal.isWindowResized) {
            Logger5.error("bdimelog", "onSmsCodeCallback:" + (data == null ? "null" : "received") + "Global.isLockScreen:" + ImeGlobal.isWindowResized);
            return;
        }
        if (ImeGlobal.imeService != null) {
            String child_mode = Settings.System.getString(ImeGlobal.imeService.getContentResolver(), "vivo_children_mode_enable");
            //儿童机不展示
            if ("true".equals(child_mode)) {
                Logger5.error("bdimelog", "onSmsCodeCallback children_mode return");
                return;
            }
        }
        String verificationCode = data.getCode();
        // The pref default follows isVivoSmsCodeSupported(), so when never stored it is on only
        // where that returns true.
        boolean isCandShowVerifyCode = AppPrefs.legacyLog.getBoolean(PrefKeys.smsCodeKey, VIVOUtils.isVivoSmsCodeSupported());
        Logger5.error("bdimelog", "isCandShowVerifyCode:" + isCandShowVerifyCode);
        if (!isCandShowVerifyCode) {
            return;
        }

        // A repeat is dropped only while the hint is still pressed. For example, code 1234
        // arriving twice within 60 seconds shows once, but after the timer clears the hint the
        // same 1234 shows again. TextUtils.equals also treats two nulls as equal.
        if (SmsHintBar.getInstance().isPressed() && TextUtils.equals(verificationCode, lastCode)) {
            Logger5.error("bdimelog", "onSmsCodeCallback return:");
            return;
        }
        pendingSms = data;
        lastCode = pendingSms.getCode();
        // Calling onFinish directly clears the previous hint now, which sets candViewCleared true.
        // The next line must follow it so the scheduled check sees false.
        timeoutTimer.onFinish();
        candViewCleared = false;
        scheduleSmsCodeCheck();
        // Starts the 60-second countdown whose finish clears this hint.
        timeoutTimer.start();
    }

    /**
     * 注册短信授权回掉
     */
    public void registerPermissionCallback(Context context, SmsPermissionCallback callback) {
        // The flag stays true until one of the three callbacks below resets it.
        setCandViewFlag(true);
        CtaPermissionManager permissionManager = CtaPermissionManager.with(context);
        permissionManager.types(new int[]{6});
        permissionManager.callback(new PermissionCallback3() {
                    @Override
                    public void onResult(PermissionCheckStatus status) {
                        setCandViewFlag(false);
                        requestSmsPermission(callback);
                    }

                    @Override
                    public void onCancel() {
                        PermissionCallback3.super.onCancel();
                        setCandViewFlag(false);
                    }

                    @Override
                    public void onDeclined() {
                        // Declining the dialog reports denial and stores the opt-in as false.
                        setCandViewFlag(false);
                        PermissionGuideHelper.checkShowBack();
                        if (callback != null) {
                            callback.onDenied();
                        }
                        AppPrefs.legacyLog.putBoolean(PrefKeys.smsCodeKey, false).apply();
                    }
                });
        permissionManager.start();
    }

    /***
     * 是否可以提供短信输入写入功能
     */
    public boolean isSmsInputAllowed(boolean ignorePermission) {
        // Returns true only when READ_SMS is not yet granted and either ignorePermission is set,
        // or the "pref_key_a_version" pref is true and SmsPermissionCta.shouldShowCta() agrees.
        // For example, no permission, ignorePermission false, pref true and shouldShowCta true
        // gives true. Any failed earlier check, or already holding READ_SMS, gives false.
        if (SystemModeUtil.isAdbOrFactoryMode()) {
            return false;
        }
        if (ImeGlobal.imeService == null || !ImeGlobal.imeService.isInputViewShown()) {
            return false;
        }
        if (CommonUtils.isTablet()) {
            return false;
        } else if (CommonUtils.isTablet()) {
            return false;
        } else if (VIVOUtils.isVivoSmsCodeSupported()) {
            return false;
        } else if (!PermissionUtils4.isPermissionGrantedChecked("android.permission.READ_SMS")) {
            if (ignorePermission) {
                return true;
            } else if (AppPrefs.defaultLog.getBoolean("pref_key_a_version", false)) {
                if (SmsPermissionCta.shouldShowCta()) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Without full permissions, and when isVivoSmsCodeSupported() is false, this goes through the
     * consent dialog. Otherwise it starts the observer and stores the opt-in as true.
     */
    public void beginSmsCodeFlow(Context context, SmsPermissionCallback callback) {
        boolean isAllSMSPermissionGrant = canShowSmsCode();
        Logger5.info("bdimelog", "start sms observer, isAllSMSPermissionGrant : " + isAllSMSPermissionGrant);
        if (!isAllSMSPermissionGrant && !VIVOUtils.isVivoSmsCodeSupported()) {
            registerPermissionCallback(context, callback);
        } else {
            // When isVivoSmsCodeSupported() is true, startObserver returns at once, so only the
            // pref changes.
            startObserver(ImeGlobal.imeService);
            AppPrefs.legacyLog.putBoolean(PrefKeys.smsCodeKey, true).apply();
        }
    }


    public interface SmsPermissionCallback {
        void onDenied();
    }

    /**
     * Receives the runtime READ_SMS result requested in requestSmsPermission.
     */
    private class PermissionResultListener implements PermissionCallback {

        private SmsPermissionCallback callback;

        PermissionResultListener(SmsPermissionCallback callback) {
            super();
            this.callback = callback;
        }

        @Override
        public void onResult(boolean[] grantResult, int requestCode) {
            // Success needs request code 0 with exactly one granted result; anything else counts
            // as denial.
            if (requestCode == 0 && grantResult.length == 1 && grantResult[0]) {
                startObserver(ImeGlobal.imeService);
                AppPrefs.legacyLog.putBoolean(PrefKeys.smsCodeKey, true).apply();
            } else {
                if (callback != null) {
                    callback.onDenied();
                }
                // On denial the opt-in falls back to isVivoSmsCodeSupported(), the same default
                // onResultReceived uses.
                AppPrefs.legacyLog.putBoolean(PrefKeys.smsCodeKey, VIVOUtils.isVivoSmsCodeSupported()).apply();
            }
            // Runs after either outcome.
            PermissionGuideHelper.checkShowBack();
        }
    }

    private void requestSmsPermission(SmsPermissionCallback callback) {
        boolean hasSmsPermission = hasSmsPermission();
        Logger5.info("bdimelog", "request sms permission , is user agree auto full : " + isUserAgreeAutoFull() + ", sms premission : " + hasSmsPermission);
        // When the permission is already held no prompt is needed, so it starts watching and
        // stores the opt-in directly.
        if (hasSmsPermission || VIVOUtils.isVivoSmsCodeSupported()) {
            startObserver(ImeGlobal.imeService);
            AppPrefs.legacyLog.putBoolean(PrefKeys.smsCodeKey, true).apply();
            PermissionGuideHelper.checkShowBack();
            return;
        }
        // Each system prompt is counted through SmsPermissionCta before it is made.
        SmsPermissionCta.incrementCtaShownCount();
        PermissionManager.getInstance().requestPermission(
                "android.permission.READ_SMS",
                129,
                new PermissionResultListener(callback),
                true);
    }

    /**
     * With updateView false the state is cleared without a redraw. isPressed must be read before
     * setPressed(false) below, or the refresh could never run.
     */
    public void clearCandView(boolean updateView) {
        Logger5.error("bdimelog", "clearCandViewRigid");
        // An in-flight scheduleSmsCodeCheck that has not yet read this flag will now emit false.
        candViewCleared = true;
        SmsHintBar.getInstance().clearSmsInfo();
        if (SmsHintBar.getInstance().isPressed() && updateView) {
            ImeGlobal.imeService.getCandViewWrapper().refresh();
        }
        SmsHintBar.getInstance().setPressed(false);
    }


    /**
     * Unlike clearCandView, this keeps the SMS info and candViewCleared, so only the hint's shown
     * state and the view change.
     */
    public void clearCandViewIfShown() {
        if (SmsHintBar.getInstance().isPressed()) {
            SmsHintBar.getInstance().setPressed(false);
            ImeGlobal.imeService.getCandViewWrapper().refresh();
        }
    }

    /** The system setting {@code name}, read for {@code manager} at an intercepted call. */
    public static final String getSettingStringBody(SmsVerificationCodeManager manager, ContentResolver resolver,
            String name, JoinPoint joinPoint) {
        // Settings.System.getString returns null when the setting is absent.
        return Settings.System.getString(resolver, name);
    }
}
