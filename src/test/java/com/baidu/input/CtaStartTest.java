package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.AppPrefs;
import com.baidu.CtaDialogStrategy;
import com.baidu.CtaPermissionManager;
import com.baidu.SystemModeUtil;
import com.baidu.input.layout.widget.tabactionbar.TabActionBar;
import com.baidu.input_vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * On the first start the main screen asks for the privacy agreement (the CTA of the network and
 * storage types that the start's permission states give) before it opens; agreeing opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class CtaStartTest {
    @Test
    public void firstStartAsksForTheAgreementThenOpens() {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.defaultLog.putBoolean("key_user_click_agree", false).commit();
        // the system permissions that the agreed types ask for were given before
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_SMS);
        // nothing goes to the network before the agreement
        assertTrue(CtaPermissionManager.hasAnyValid(1));

        ImeAppMainActivity main = Robolectric.buildActivity(ImeAppMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Dialog cta = CtaDialogStrategy.ctaDialog;
        assertNotNull(cta);
        assertTrue(cta.isShowing());
        TabActionBar bar = main.findViewById(R.id.actionbar);
        assertEquals(0, bar.getChildCount());

        findByText(cta.getWindow().getDecorView(), app.getString(R.string.bt_agree)).performClick();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(SystemModeUtil.isUserAgreed());
        assertFalse(CtaPermissionManager.hasAnyValid(1, 2));
        assertFalse(main.isFinishing());
        assertEquals(3, bar.getChildCount());
    }

    private static View findByText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
