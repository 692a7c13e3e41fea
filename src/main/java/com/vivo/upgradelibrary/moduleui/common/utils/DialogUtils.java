/*
 * Adjusts the look of the upgrade dialog and reads a system theme setting. adjustDialogPanel finds
 * the platform customPanel view inside a CompatDialog's window and can make its background
 * transparent; on API 22 and below it also makes the parent's background transparent.
 * isMaterialYouOverlayEnabled reads a secure setting through an AspectJ join point. The static
 * initializer builds SETTINGS_GET_SIGNATURE, which that read needs. The read goes to
 * PrivacyPermissionAspect wrapped in a SettingsGetClosure, which calls back into getSecureString.
 */
package com.vivo.upgradelibrary.moduleui.common.utils;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;

import com.baidu.JoinPointFactory;
import com.baidu.PrivacyPermissionAspect;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.upmode.appdialog.VivoUpgradeActivityDialog;
import com.vivo.upgradelibrary.vivostyledialog.widget.CompatDialog;

import org.aspectj.lang.JoinPoint;
import org.json.JSONObject;

public abstract class DialogUtils {
    /**
     * Static join point describing the Settings.Secure.getString call, assigned once by preClinit
     * from the static initializer.
     */
    public static JoinPoint.StaticPart SETTINGS_GET_SIGNATURE;

    /**
     * Returns without change when no dialog activity is registered, or when the dialog, its inner
     * Dialog, its window or the panel view is missing. When isKeepBackground is false the panel
     * background is set to color 0, which is transparent.
     */
    public static void adjustDialogPanel(boolean isKeepBackground, CompatDialog dialog) {
        ViewGroup customPanel;
        VivoUpgradeActivityDialog sActivity = VivoUpgradeActivityDialog.getActivity();
        if (sActivity == null || dialog == null) {
            return;
        }
        Dialog mDialog = dialog.getDialog();
        if (mDialog == null) {
            return;
        }
        int i = 0;
        Window mWindow = mDialog.getWindow();
        if (mWindow == null) {
            return;
        }
        // The id is looked up by name through the module context's resources. If the context is
        // null or the lookup throws, identifier stays 0, and getIdentifier also returns 0 for an
        // unknown name.
        Context context = ModuleBridge.instance.getContext();
        int identifier = 0;
        if (context != null) {
            try {
                if (context.getResources() != null) {
                    identifier = context.getResources().getIdentifier("android:id/customPanel",
                            "id", context.getPackageName());
                }
            } catch (Exception e) {
                Logger2.error("DialogUtils", "getIdByName Exception:" + e);
            }

        }
        // The found view is cast to ViewGroup, so a panel of another view type would throw
        // ClassCastException.
        customPanel = (ViewGroup) mWindow.findViewById(identifier);
        if (customPanel == null) {
            return;
        }
        int paddingLeft = customPanel.getPaddingLeft();
        int paddingTop = customPanel.getPaddingTop();
        int paddingRight = customPanel.getPaddingRight();
        int paddingBottom = customPanel.getPaddingBottom();
        if (!isKeepBackground) {
            customPanel.setBackgroundColor(0);
        }
        // On API 22 and below the parent ViewGroup's background is set to 0 (i) whatever
        // isKeepBackground says. The panel's padding and the parent's padding are written back
        // with the values read before.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            customPanel.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            ViewParent parent = customPanel.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) parent;
                int tempPaddingLeft = viewGroup.getPaddingLeft();
                int tempPaddingTop = viewGroup.getPaddingTop();
                int tempPaddingRight = viewGroup.getPaddingRight();
                int tempPaddingBottom = viewGroup.getPaddingBottom();
                viewGroup.setBackgroundColor(i);
                viewGroup.setPadding(tempPaddingLeft, tempPaddingTop, tempPaddingRight, tempPaddingBottom);
            }
        }
    }


    static {
        preClinit();
    }

    /**
     * Registers the join point for the static call Settings.Secure.getString(ContentResolver,
     * String) returning String. The string arguments describe that signature to JoinPointFactory.
     */
    public static void preClinit() {
        JoinPointFactory newInvoker = new JoinPointFactory("SourceFile", DialogUtils.class);
        SETTINGS_GET_SIGNATURE = newInvoker.createMethodId("method-call", newInvoker.parseMethod("9", "getString", "android.provider.Settings$Secure", "android.content.ContentResolver:java.lang.String", "resolver:name", "", "java.lang.String"), 39);
    }


    /**
     * Performs the real secure-setting read. SettingsGetClosure.run invokes it with the resolver,
     * key and join point it stored.
     */
    public static final String getSecureString(ContentResolver contentResolver, String str, JoinPoint methodInvocation) {
        return Settings.Secure.getString(contentResolver, str);
    }

    /**
     * Returns true only when the theme_customization_overlay_packages secure setting holds JSON
     * whose material_you_overlay_enable field reads as "1". optString also turns the number 1 into
     * "1". A null setting is parsed as an empty object and gives false. Malformed JSON or any
     * other exception is logged and also gives false.
     */
    public static boolean isMaterialYouOverlayEnabled(VivoUpgradeActivityDialog activity) {
        try {
            ContentResolver contentResolver = activity.getContentResolver();
            JoinPoint newInvoker = JoinPointFactory.newInvoker(SETTINGS_GET_SIGNATURE, null, null, contentResolver, "theme_customization_overlay_packages");
            // The read is routed through the aspect's interceptSettingsGet instead of being called
            // directly, and its result is cast back to String.
            String str = (String) PrivacyPermissionAspect.getInstance().interceptSettingsGet(new SettingsGetClosure(new Object[]{contentResolver, "theme_customization_overlay_packages", newInvoker}).linkClosureAndJoinPoint(0));
            if (!"1".equals((str == null ? new JSONObject() : new JSONObject(str)).optString("material_you_overlay_enable"))) {
                return false;
            }
            return true;
        } catch (Exception e) {
            Logger2.error("DialogUtils", "Failed to parse THEME_CUSTOMIZATION_OVERLAY_PACKAGES.", e);
        }
        return false;
    }

}
