package com.baidu.input.style.style.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.baidu.MethodInvocation;

/**
 * Base of the app's full screens: draws under a transparent status bar (dark icons on the light
 * pages) and, when {@link #shouldFinishWhenHome()} says so, closes itself once the user presses
 * HOME.
 */
public class ImmersiveBaseActivity extends FragmentActivity {

    /** The reason that the system gives with ACTION_CLOSE_SYSTEM_DIALOGS for the HOME key. */
    private static final String REASON_HOME_KEY = "homekey";

    private BroadcastReceiver homeReceiver;

    /** Whether this screen closes when the user leaves it with HOME. */
    public boolean shouldFinishWhenHome() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyImmersiveBars();
        if (shouldFinishWhenHome()) {
            homeReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (REASON_HOME_KEY.equals(intent.getStringExtra("reason")) && !isFinishing()) {
                        finish();
                    }
                }
            };
            registerReceiver(homeReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        }
    }

    @Override
    protected void onDestroy() {
        if (homeReceiver != null) {
            try {
                unregisterReceiver(homeReceiver);
            } catch (IllegalArgumentException ignored) {
                // Already gone.
            }
            homeReceiver = null;
        }
        super.onDestroy();
    }

    /** The colour resource of the status bar; 0 keeps it transparent over the page. */
    public int getStatusBarColor() {
        return 0;
    }

    /** The status bar in the page's colour (transparent by default) with the content laid out under it and dark status icons. */
    public void applyImmersiveBars() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int color = getStatusBarColor();
        window.setStatusBarColor(color == 0 ? Color.TRANSPARENT : getResources().getColor(color, getTheme()));
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Body of attachBaseContext, for the woven advice that wraps it: attaches the context. */
    public static void invokeOriginal(ImmersiveBaseActivity activity, Context base, MethodInvocation invocation) {
        activity.attachBaseContext(base);
    }

    /** Body of onConfigurationChanged, for the woven advice that wraps it. */
    public static void onConfigurationChangedAroundBody(ImmersiveBaseActivity activity, Configuration config, Object joinPoint) {
        activity.onConfigurationChangedBody(config);
    }

    public void onConfigurationChangedBody(Configuration config) {
        super.onConfigurationChanged(config);
        applyImmersiveBars();
    }

    /** Whether the screen is in front: set when it resumes, cleared when it pauses. */
    private boolean showing;

    @Override
    protected void onResume() {
        super.onResume();
        showing = true;
    }

    @Override
    protected void onPause() {
        showing = false;
        super.onPause();
    }

    /** Whether the screen is in front (between onResume and onPause). */
    public boolean isShowing() {
        return showing;
    }
}
