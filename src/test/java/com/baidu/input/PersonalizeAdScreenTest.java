package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;

import java.util.Collections;

import com.baidu.AbTestBean;
import com.baidu.AdSettings;
import com.baidu.ResponseBean;
import com.baidu.input.abtest.ABTestManager;
import com.baidu.input_vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The privacy settings' "个性化广告推荐" opens the personalised recommendation screen, whose switch
 * turns the personalised ads off for the ad SDKs' next start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class PersonalizeAdScreenTest {
    @Test
    public void privacyItemOpensTheSwitchThatTurnsPersonalisedAdsOff() throws Exception {
        // The server's A/B values show the entry ("oem_progadv_switch_show" 1).
        AbTestBean ab = new AbTestBean();
        ab.business = Collections.singletonMap("oem_progadv_switch_show", "1");
        ResponseBean<AbTestBean> response = new ResponseBean<>();
        response.data = ab;
        ABTestManager.updateConfig(response);
        // The settings are opened from the main screen, which loads the app's resource tables.
        Robolectric.buildActivity(ImeAppMainActivity.class).setup();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImeSubConfigActivity.class)
                .putExtra("settype", (byte) 28);
        ImeSubConfigActivity privacy = Robolectric.buildActivity(ImeSubConfigActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        PreferenceFragmentCompat page = (PreferenceFragmentCompat) privacy.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        View row = null;
        ViewGroup list = page.getListView();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), "个性化广告推荐")) {
                row = list.getChildAt(i);
            }
        }
        assertNotNull(row);
        row.performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(privacy).getNextStartedActivity();
        assertEquals(ImePersonalizeAdActivity.class.getName(), next.getComponent().getClassName());

        ImePersonalizeAdActivity screen = Robolectric.buildActivity(ImePersonalizeAdActivity.class, next).setup().visible().get();
        CompoundButton adSwitch = screen.findViewById(R.id.personalize_ad_switch);
        assertTrue(adSwitch.isChecked());
        assertTrue(AdSettings.INSTANCE.loadPersonalizeAd());
        ImeOnField.draw(screen.getWindow().getDecorView(), "screen-personalize-ad");

        adSwitch.performClick();
        assertFalse(AdSettings.INSTANCE.loadPersonalizeAd());
        assertTrue(AdSettings.INSTANCE.isPendingPersonalizeChanged());
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
