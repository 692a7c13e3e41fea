package com.baidu;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alipay.sdk.app.H5PayActivity;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.BaseVivoUrlActivity;
import com.baidu.input.ImeSearchActivity;
import com.baidu.input.feedback.customizer.impl.FeedbackActivity;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.sapi2.activity.BaseActivity;
import com.torviria.core.utils.VThemeIconUtils;

import java.lang.ref.SoftReference;

/**
 * Applies edge-to-edge styling to selected Activities via lifecycle callbacks.
 *
 * Features:
 * - Applies the styling to Activities whose simple class name contains one of the listed names
 * - Lays content out without window limits
 * - Allows content to extend into the display cutout (short edges mode)
 */
public class ImmersiveLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Reference to the most recently created Activity.
     * Updated when an Activity is created.
     */
    public static SoftReference<Activity> currentActivity;

    /**
     * Simple class names of the Activities that get edge-to-edge styling.
     * Matched against the last segment of Activity.getLocalClassName().
     */
    public String[] immersiveActivityNames = new String[]{
        "ImeMainConfigActivity",
        "ImeSubConfigActivity",
        "LanguageAndInputTypeSettingActivity",
        "ImeLazyCorpusActivity",
        "PrefAboutDialogActivity",
        "MlKbActivity",
        "ImeSpShowActivity",
        "ImeFloatModeActivity",
        "BaseVivoUrlActivity",
        "ImeGameBoardSettingActivity"
    };

    public ImmersiveLifecycleCallbacks() {
        AppMethodBeat.i(144499);
        AppMethodBeat.o(144499);
    }

    /**
     * Checks if the given Activity should have edge-to-edge styling applied.
     *
     * Logic:
     * - Returns false when VIVOUtils rejects the Activity
     * - Matches the Activity's simple class name against immersiveActivityNames
     * - Uses contains() so partial names match
     *
     * @param activity Activity to check
     * @return true if the Activity should be styled, false otherwise
     */
    public boolean needsImmersive(Activity activity) {
        // Every return path calls AppMethodBeat.o with the same id passed to AppMethodBeat.i; keep
        // that pairing when adding exits.
        AppMethodBeat.i(144503);
        // Checked before the name match, so a blocked Activity is never styled even if its name is
        // listed.
        if (VIVOUtils.isImmersiveBlocked(activity)) {
            AppMethodBeat.o(144503);
            return false;
        }

        // Extract simple class name from local class name (e.g., "com.example.MyActivity" -> "MyActivity")
        String className = activity.getLocalClassName();
        // With no dot, lastIndexOf returns -1 and the whole name is kept;
        // "ui.ImeMainConfigActivity" becomes "ImeMainConfigActivity".
        className = className.substring(className.lastIndexOf(".") + 1);

        // Check if class name contains any of the target Activity names
        for (String immersiveName : this.immersiveActivityNames) {
            // A substring match, so "ImeMainConfigActivityV2" also matches. Listing
            // "BaseVivoUrlActivity" covers only classes whose names contain it, not every
            // subclass.
            if (className.contains(immersiveName)) {
                AppMethodBeat.o(144503);
                return true;
            }
        }

        AppMethodBeat.o(144503);
        return false;
    }

    /**
     * Checks if the given Activity is one of the Activities whose visibility is tracked in ImeGlobal.
     *
     * Tracked Activities:
     * - BaseActivity
     * - H5PayActivity
     * - ImeSearchActivity
     * - BaseVivoUrlActivity
     * - FeedbackActivity
     *
     * @param activity Activity to check
     * @return true if the Activity is tracked, false otherwise
     */
    public final boolean isSpecialActivity(Activity activity) {
        // These are instanceof checks, so subclasses of these types are tracked too; a null
        // activity returns false.
        if (activity instanceof BaseActivity) {
            return true;
        }

        if (activity instanceof H5PayActivity) {
            return true;
        }

        if (activity instanceof ImeSearchActivity) {
            return true;
        }

        if (activity instanceof BaseVivoUrlActivity) {
            return true;
        }

        if (activity instanceof FeedbackActivity) {
            return true;
        }

        return false;
    }

    /**
     * Enables layout without window limits and display cutout support.
     *
     * Configuration:
     * - FLAG_LAYOUT_NO_LIMITS: Window may extend beyond the screen decorations
     * - SHORT_EDGES mode: Content can extend into the display cutout
     * - setNavigationBarContrastEnforced(false): No contrast scrim behind the navigation bar (Android 10+)
     *
     * @param activity Activity to configure
     */
    public void enableCutoutLayout(Activity activity) {
        AppMethodBeat.i(144502);
        Window window = activity.getWindow();
        // setFlags with the same value as mask sets only this bit and leaves the other window
        // flags untouched.
        window.setFlags(512, 512); // FLAG_LAYOUT_NO_LIMITS

        // Enable display cutout support (Android 9.0+)
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { // Build.VERSION_CODES.P
            layoutParams.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        // The attributes are written back so the cutout mode takes effect; below API 28 the
        // unchanged attributes are reapplied.
        window.setAttributes(layoutParams);

        // Disable navigation bar contrast enforcement (Android 10.0+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // Build.VERSION_CODES.Q
            window.setNavigationBarContrastEnforced(false);
        }
        AppMethodBeat.o(144502);
    }

    /**
     * Sets the status bar to transparent and configures full-screen layout.
     *
     * Configuration:
     * - Lets content draw behind the system bars
     * - Clears the translucent status flag
     * - Enables drawing the system bar backgrounds
     * - Makes the status bar transparent
     *
     * @param activity Activity to configure
     */
    public void setTransparentStatusBar(Activity activity) {
        AppMethodBeat.i(144501);
        // setSystemUiVisibility below replaces every flag on the decor view, dropping any
        // light-status-bar bit set earlier, so setLightStatusIcons must run after this method. The
        // status bar color only applies once the translucent flag is cleared and system bar
        // backgrounds are enabled, hence those two steps.
        Window window = activity.getWindow();

        // Let the decor view stop fitting system windows (Android 11+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // Build.VERSION_CODES.R
            window.setDecorFitsSystemWindows(false);
        }

        // Set system UI visibility to allow content to fill screen
        window.getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // Clear translucent status bar flag
        window.clearFlags(67108864); // FLAG_TRANSLUCENT_STATUS

        // Enable status bar background drawing
        window.addFlags(Integer.MIN_VALUE); // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS

        // Set transparent color
        window.setStatusBarColor(0);
        AppMethodBeat.o(144501);
    }

    /**
     * Sets status bar icons to dark/light based on theme.
     *
     * Uses VThemeIconUtils to decide the icon style.
     *
     * Behavior:
     * - VThemeIconUtils.c false: Dark icons (SYSTEM_UI_FLAG_LIGHT_STATUS_BAR set)
     * - VThemeIconUtils.c true: Light icons (SYSTEM_UI_FLAG_LIGHT_STATUS_BAR cleared)
     *
     * @param activity Activity to configure
     */
    public void setLightStatusIcons(Activity activity) {
        AppMethodBeat.i(144504);
        // Read-modify-write keeps the LAYOUT_STABLE and LAYOUT_FULLSCREEN bits set by
        // setTransparentStatusBar and changes only the light-status-bar bit.
        int systemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();

        if (!VThemeIconUtils.c(activity)) {
            systemUiVisibility |= 0x2000; // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // 0x2000 is 8192 and ~8192 is -8193, so this clears just that one bit.
            systemUiVisibility &= -8193; // ~SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        activity.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
        AppMethodBeat.o(144504);
    }

    /**
     * Callback when Activity is created.
     *
     * Actions:
     * - Updates the currentActivity SoftReference
     * - Adds Activity to ActivityStack
     * - If Activity is in the target list:
     *   - Sets status bar to transparent
     *   - Enables cutout layout
     *   - Sets status bar icons to light/dark based on theme
     *
     * @param activity Activity being created
     * @param savedInstanceState Previously saved state (not used)
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // currentActivity is set only here and never cleared on destroy, so it may hold a finished
        // Activity. The soft reference can also be cleared, so readers must null-check get().
        AppMethodBeat.i(144500);
        // Update current Activity reference
        ImmersiveLifecycleCallbacks.currentActivity = new SoftReference(activity);

        // Add Activity to global stack
        ActivityStack.addActivity(activity);

        // Apply edge-to-edge styling if Activity is in target list
        if (this.needsImmersive(activity)) {
            // Order matters: setTransparentStatusBar overwrites the system UI flags wholesale, and
            // setLightStatusIcons then adds or clears one bit on top of them.
            this.setTransparentStatusBar(activity);
            this.enableCutoutLayout(activity);
            this.setLightStatusIcons(activity);
        }
        AppMethodBeat.o(144500);
    }

    /**
     * Callback when Activity is started (not used).
     *
     * @param activity Activity being started
     */
    @Override
    public void onActivityStarted(Activity activity) {
        // Not used
    }

    /**
     * Callback when Activity is stopped.
     *
     * Actions:
     * - If Activity is tracked (BaseActivity, H5PayActivity, etc.):
     *   - Sets ImeGlobal.isTrackingTouch = false
     */
    @Override
    public void onActivityStopped(Activity activity) {
        AppMethodBeat.i(144508);
        // Only isTrackingTouch is cleared here; nothing in this class sets it back to true.
        if (this.isSpecialActivity(activity)) {
            ImeGlobal.isTrackingTouch = false;
        }
        AppMethodBeat.o(144508);
    }

    /**
     * Callback when Activity is resumed.
     *
     * Actions:
     * - If Activity is tracked (BaseActivity, H5PayActivity, etc.):
     *   - Sets ImeGlobal.isFloatingMode = true
     */
    @Override
    public void onActivityResumed(Activity activity) {
        AppMethodBeat.i(144506);
        // isFloatingMode is a single flag, not a count, so it reflects the last resume or pause
        // among all tracked Activities.
        if (this.isSpecialActivity(activity)) {
            ImeGlobal.isFloatingMode = true;
        }
        AppMethodBeat.o(144506);
    }

    /**
     * Callback when Activity is saving instance state (not used).
     *
     * @param activity Activity being stopped
     * @param outState Bundle to save state
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Not used
    }

    /**
     * Callback when Activity is paused.
     *
     * Actions:
     * - If Activity is tracked (BaseActivity, H5PayActivity, etc.):
     *   - Sets ImeGlobal.isFloatingMode = false
     */
    @Override
    public void onActivityPaused(Activity activity) {
        AppMethodBeat.i(144507);
        if (this.isSpecialActivity(activity)) {
            ImeGlobal.isFloatingMode = false;
        }
        AppMethodBeat.o(144507);
    }

    /**
     * Callback when Activity is destroyed.
     *
     * Actions:
     * - Removes Activity from ActivityStack
     *
     * @param activity Activity being destroyed
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        AppMethodBeat.i(144509);
        // Every Activity added in onActivityCreated is removed here, whether or not it was styled
        // or tracked.
        ActivityStack.removeActivity(activity);
        AppMethodBeat.o(144509);
    }

    /**
     * Callback after Activity onCreate() is done.
     *
     * Actions:
     * - Applies the orientation policy to the Activity
     *
     * @param activity Activity that was created
     * @param savedInstanceState Previously saved state (not used)
     */
    @Override
    public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
        AppMethodBeat.i(144505);
        // The platform dispatches onActivityPostCreated only on API 29 and later, so older devices
        // never get the orientation policy from here.
        OrientationPolicy.applyOrientationPolicy(activity);
        AppMethodBeat.o(144505);
    }
}
