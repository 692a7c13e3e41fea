/*
 * Hosts a UserExperienceDialog over a preference screen and ends the activity when that dialog is
 * cancelled or dismissed. Before the activity gets its base context, attachBaseContext builds a
 * join point from the static joinPointInfo and passes it to aroundAttachBaseContext. Unless the
 * target class declares an onConfigurationInitial method, that method wraps the incoming context
 * in one with the DPI from DpiConfig and, on Android 13 and later, a font scale of 1.0.
 * attachBaseContextWithConfig then applies a fresh Configuration passed through
 * ConfigurationUtils.normalizeConfiguration and hands the result to the Activity implementation
 * through super$attachBaseContext. Any exception along that path is printed and swallowed.
 */
package com.baidu.input.pref;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ArgChecks;
import com.baidu.ClipSettingsUtils;
import com.baidu.ConfigurationUtils;
import com.baidu.DpiConfig;
import com.baidu.UserExperienceDialog;
import org.aspectj.lang.JoinPoint;
import com.baidu.JoinPointFactory;
import org.aspectj.lang.ProceedingJoinPoint;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;
import com.vivo.app.VivoPreferenceActivity;

import java.lang.reflect.Method;
import java.util.Objects;

/**
 * 设置页关于对话框Activity
 */
public final class PrefAboutDialogActivity extends VivoPreferenceActivity {

    /**
     * onCreate
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(137232);
        super.onCreate(savedInstanceState);
        ClipSettingsUtils.applyWindowColor(getWindow(),
                getColor(R.color.pref_navigation_color));
        // The dialog is shown first and its DialogInterface callbacks are attached afterwards;
        // cancel finishes the activity at once, while dismiss finishes it 360 ms later.
        UserExperienceDialog pad = new UserExperienceDialog(this);
        pad.show();
        pad.setDialog(new DialogInterface() {
            @Override
            public void cancel() {
                AppMethodBeat.i(60979);
                finish();
                AppMethodBeat.o(60979);
            }

            @Override
            public void dismiss() {
                AppMethodBeat.i(60983);
                // Posting to a handler on the main looper delays finish() by 360 ms instead of
                // ending the activity inside the dismiss call itself.
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppMethodBeat.i(131208);
                        finish();
                        AppMethodBeat.o(131208);
                    }
                }, 360);
                AppMethodBeat.o(60983);
            }
        });
        AppMethodBeat.o(137232);
    }

    /**
     * Built once when the class loads, so every attachBaseContext call reuses the same static
     * join-point description.
     */
    public static JoinPoint.StaticPart joinPointInfo = null; static { AppMethodBeat.i(137234); initJoinPoints(); AppMethodBeat.o(137234); }

    /**
     * Describes attachBaseContext as a method-execution join point: modifier string "4", the
     * declaring class, one Context parameter named newBase, no exceptions and a void return.
     */
    public static void initJoinPoints() { AppMethodBeat.i(137237); JoinPointFactory factory = new JoinPointFactory("PrefAboutDialogActivity.java", PrefAboutDialogActivity.class); joinPointInfo = factory.makeSJP("method-execution", factory.createMethodSignature("4", "attachBaseContext", "com.baidu.input.pref.PrefAboutDialogActivity", "android.content.Context", "newBase", "", "void"), 45); AppMethodBeat.o(137237); }

    /**
     * attachBaseContext
     */
    @Override
    public void attachBaseContext(Context newBase) {
        AppMethodBeat.i(137233);
        // The join point carries this activity as both this and target and newBase as its only
        // argument; aroundAttachBaseContext reads that argument back through getArgs()[0] and
        // searches the target's class for methods.
        JoinPoint joinPoint = JoinPointFactory.makeJP(joinPointInfo, this, this, newBase);
        // DpiConfig.current() is captured here, at attach time, and later supplies the density for
        // the wrapped context.
        aroundAttachBaseContext(this, newBase, joinPoint, DpiConfig.current(), (ProceedingJoinPoint) joinPoint);
        AppMethodBeat.o(137233);
    }

    public static final void attachBaseContextWithConfig(PrefAboutDialogActivity preference, Context newBase, JoinPoint joinPoint) {
        AppMethodBeat.i(137235);
        Configuration config = new Configuration();
        ConfigurationUtils.normalizeConfiguration(config);
        // newBase here is the context chosen by aroundAttachBaseContext, already rewrapped unless
        // the target declared onConfigurationInitial.
        Context baseContext = newBase.createConfigurationContext(config);
        // Static code cannot call super, so the private bridge super$attachBaseContext is the only
        // route to VivoPreferenceActivity's attachBaseContext.
        preference.super$attachBaseContext(baseContext);
        AppMethodBeat.o(137235);
    }

    private void super$attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    public static final Object aroundAttachBaseContext(PrefAboutDialogActivity preference, Context newBase, JoinPoint joinPoint, DpiConfig dpi, ProceedingJoinPoint conditionJoinPoint) {
        AppMethodBeat.i(137236);
        ArgChecks.checkParameterIsNotNull(conditionJoinPoint, "joinPoint");
        try {
            // Scans only the target class's own declared methods, not inherited ones, for the
            // first one named onConfigurationInitial; method stays null when nothing matches or
            // the array is empty.
            Method[] declaredMethods = conditionJoinPoint.getTarget().getClass().getDeclaredMethods();
            ArgChecks.checkParameterIsNotNull(declaredMethods, "joinPoint.`this`.javaClass.declaredMethods");
            int length = declaredMethods.length;
            int i = 0;
            Method method = null;
            while (true) {
                if (i >= length) {
                    break;
                }
                Method method2 = declaredMethods[i];
                if (Objects.equals(method2.getName(), "onConfigurationInitial")) {
                    method = method2;
                    break;
                }
                i++;
            }
            Object arg = conditionJoinPoint.getArgs()[0];
            // An argument that is not a Context yields null.
            Context context = arg instanceof Context ? (Context) arg : null;
            // The context is rewrapped only when no onConfigurationInitial method exists;
            // otherwise the original argument passes through unchanged.
            if (method == null) {

                if (context != null) {
                    Configuration config = new Configuration();

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                        //设置固定字体大小
                        config.fontScale = 1.0F;
                    }
                    int densityDpi = DpiConfig.getDpi(dpi, 0);
                    config.densityDpi = densityDpi;
                    context = context.createConfigurationContext(config);
                } else {
                    context = null;
                }
            }
            attachBaseContextWithConfig(preference, context, conditionJoinPoint);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(137236);
        // The result is always null; callers rely only on the side effect of attaching the base
        // context.
        return null;
    }
}
