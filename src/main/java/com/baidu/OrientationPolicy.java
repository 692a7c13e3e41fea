/*
 * Locks selected activities to portrait or frees their rotation, depending on the device checks in
 * DeviceRomInfo and VIVOUtils. applyOrientationPolicy is the entry point: for an activity whose
 * class is in the static list, it applies the orientation at once and again after every global
 * layout of the content view. applyOrientation also mirrors the choice into the SapiAccountManager
 * configuration when one exists.
 */
package com.baidu;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.BaseVivoUrlActivity;
import com.baidu.input.ImeFloatModeActivity;
import com.baidu.input.ImeMainConfigActivity;
import com.baidu.input.ImeSearchActivity;
import com.baidu.input.ImeSubConfigActivity;
import com.baidu.input.VivoAuthorizationActivity;
import com.baidu.input.ImeAccountActivity;
import com.baidu.input.feedback.customizer.impl.FeedbackActivity;
import com.baidu.input.ime.international.view.LanguageAndInputTypeSettingActivity;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input.privacy.impl.ui.PrivacyAccountInfoActivity;
import com.baidu.input.privacy.impl.ui.PrivacyCategoryListActivity;
import com.baidu.input.privacy.impl.ui.PrivacyDeviceInfoActivity;
import com.baidu.input.privacy.impl.ui.PrivacyInfoDownloadActivity;
import com.baidu.input.privacy.impl.ui.PrivacyInfoDownloadSubmitSuccessActivity;
import com.baidu.input.privacy.impl.ui.PrivacyUsageInfoActivity;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.activity.LoginActivity;
import com.baidu.sapi2.utils.enums.UIOrientation;

import java.util.Arrays;
import java.util.List;

/**
 * 列表中的 activity 默认锁定为竖屏，满足设备条件时不限制方向。
 */
public class OrientationPolicy {
    /**
     * Holds exact fully qualified class names, so a subclass of a listed activity has a different
     * name and is not matched. Arrays.asList gives a fixed-size list, so add or remove throws
     * UnsupportedOperationException.
     */
    public static final List<String> orientationLockedActivities;

    static {
        // Each AppMethodBeat.i call is matched by an o call with the same number at the end of the
        // same block or method.
        AppMethodBeat.i(147757);
        orientationLockedActivities = Arrays.asList(
                ImeMainConfigActivity.class.getName(),
                ImeSubConfigActivity.class.getName(),
                ImeFloatModeActivity.class.getName(),
                LanguageAndInputTypeSettingActivity.class.getName(),
                FeedbackActivity.class.getName(),
                BaseVivoUrlActivity.class.getName(),
                VivoAuthorizationActivity.class.getName(),
                LoginActivity.class.getName(),
                ImeAccountActivity.class.getName(),
                PrivacyCategoryListActivity.class.getName(),
                PrivacyAccountInfoActivity.class.getName(),
                PrivacyDeviceInfoActivity.class.getName(),
                ImeSearchActivity.class.getName(),
                PrivacyUsageInfoActivity.class.getName(),
                PrivacyInfoDownloadActivity.class.getName(),
                PrivacyInfoDownloadSubmitSuccessActivity.class.getName()
        );
        AppMethodBeat.o(147757);
    }

    public static void applyOrientationPolicy(Activity activity) {
        AppMethodBeat.i(147754);
        //如果在orientationLockedActivities列表中设置旋转
        if (orientationLockedActivities.contains(activity.getClass().getName())) {
            // The listener is never removed, so applyOrientation runs on every layout pass of the
            // content view for as long as that view tree lives, applying the orientation again if
            // the device checks change.
            activity.getWindow().getDecorView().findViewById(android.R.id.content).
                    getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                AppMethodBeat.i(147756);
                applyOrientation(activity);
                AppMethodBeat.o(147756);
            });
            // The orientation is also applied immediately, so it is requested before the first
            // layout callback arrives.
            applyOrientation(activity);
        }
        AppMethodBeat.o(147754);
    }

    public static void applyOrientation(Activity activity) {
        AppMethodBeat.i(147755);
        // Either check returning true frees rotation; the activity is forced to portrait only when
        // both are false.
        if (DeviceRomInfo.allowsRotation() || VIVOUtils.allowsFreeOrientation()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            // The account configuration can be null, so its mOrientation is written only when a
            // configuration is present.
            if (!(SapiAccountManager.getInstance().getConfignation() == null)) {
                SapiAccountManager.getInstance().getConfignation().mOrientation = UIOrientation.SCREEN_ORIENTATION_USER;
            }
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (!(SapiAccountManager.getInstance().getConfignation() == null)) {
                SapiAccountManager.getInstance().getConfignation().mOrientation = UIOrientation.SCREEN_ORIENTATION_PORTRAIT;
            }
        }
        AppMethodBeat.o(147755);
    }
}
