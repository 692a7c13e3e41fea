/*
 * Answers a JS message with an appInfo JSON object holding the package name, the default input
 * method, a version text and a voice or keyboard status, and passes its string form to the
 * callback. The input method is not read directly: onMessage builds a join point from the static
 * part made once in the class initializer, then passes a closure holding this handler, the
 * resolver, the setting name and that join point to PrivacyPermissionAspect.interceptSettingsGet,
 * and uses its return value. getSecureSetting does the plain Settings.Secure.getString read.
 */
package com.baidu;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.json.JSONObject;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AppInfoHandler implements JsMessageHandler {
    /**
     * Filled in by initJoinPoints when the class loads; describes a call to the static
     * Settings.Secure.getString(ContentResolver, String), and every join point built in onMessage
     * uses it.
     */
    public static JoinPoint.StaticPart handlerSignature = null;

    static {
        AppMethodBeat.i(141739);
        initJoinPoints();
        AppMethodBeat.o(141739);
    }

    public static void initJoinPoints() {
        AppMethodBeat.i(141741);
        Factory factory = new Factory("GetAppInfoHandler.java", AppInfoHandler.class);
        handlerSignature = factory.makeSJP("method-call", factory.makeMethodSig("9", "getString", "android.provider.Settings$Secure", "android.content.ContentResolver:java.lang.String", "resolver:name", "", "java.lang.String"), 41);
        AppMethodBeat.o(141741);
    }

    public Context context;
    public Checkable2 inputStatus;

    public AppInfoHandler(Context context2, Checkable2 status) {
        this.context = context2;
        this.inputStatus = status;
    }

    @Override
    public void onMessage(String code, JsonCallback callback) {
        AppMethodBeat.i(141738);
        // wrapper gets its appInfo entry only at the end of the try, so if any read or put throws,
        // the callback receives "{}" rather than partial data.
        JSONObject wrapper = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            content.put("package_name", AppConfig3.getApplication().getPackageName());
            ContentResolver resolver = context.getContentResolver();
            JoinPoint joinPoint = Factory.makeJP(handlerSignature, this, null, resolver, "default_input_method");
            content.put("input_method", (String) PrivacyPermissionAspect.getInstance().interceptSettingsGet(new AppInfoHandler2(new Object[]{this, resolver, "default_input_method", joinPoint}).linkClosureAndJoinPoint(4096)));
            content.put("version", AppConfig3.valueText);
            content.put("status", this.inputStatus.isAvailable() ? "voice" : "keyboard");
            wrapper.put("appInfo", content);
        } catch (Exception e) {
            if (callback != null) {
                callback.onResult(wrapper.toString());
            }
            AppMethodBeat.o(141738);
            return;
        } catch (Throwable th) {
            if (callback != null) {
                callback.onResult(wrapper.toString());
            }
            AppMethodBeat.o(141738);
            throw th;
        }
        if (callback != null) {
            callback.onResult(wrapper.toString());
        }
        AppMethodBeat.o(141738);
    }

    public static final String getSecureSetting(AppInfoHandler jsMessageHandler, ContentResolver contentResolver, String str, JoinPoint joinPoint) {
        AppMethodBeat.i(141740);
        String string2 = Settings.Secure.getString(contentResolver, str);
        AppMethodBeat.o(141740);
        return string2;
    }
}
