package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.baidu.ActivityRouter2;
import com.baidu.FrontSlideManager;
import com.baidu.QuickSettingView;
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
 * The floating entry's quick settings (router 55 from the notification bar) show their switches;
 * a row's touch turns its setting over, a hint shows while both entries are off, and the finish
 * button closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class QuickSettingScreenTest {

    @Test
    public void quickSettingsTurnTheFloatingEntryOver() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityRouter2.navigate(app, (byte) 55, "1");
        // Launches from the application are posted a moment later.
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ImeFrontSettingActivity.class.getName(), intent.getComponent().getClassName());
        ImeFrontSettingActivity screen = Robolectric.buildActivity(ImeFrontSettingActivity.class, intent).setup().get();
        assertTrue(screen.findViewById(R.id.btn_allownotification).isShown());
        StoreTabsTest.draw(screen.getWindow().getDecorView(), "screen-front-quick-setting");

        boolean before = ((CompoundButton) screen.findViewById(R.id.checkbox_allowicon)).isChecked();
        screen.findViewById(R.id.btn_allowicon).performClick();
        ShadowLooper.idleMainLooper();
        // The stored switch (the getter also asks whether the phone offers the floating entry).
        assertEquals(!before, FrontSlideManager.getInstance().homeSlideEnabled);
        assertEquals(!before, ((CompoundButton) screen.findViewById(R.id.checkbox_allowicon)).isChecked());

        // With both switches off a hint tells where the floating entry comes back; it goes once one is on.
        for (int[] row : new int[][] {{R.id.checkbox_allowicon, R.id.btn_allowicon}, {R.id.checkbox_allowfling, R.id.btn_allowfling}}) {
            if (((CompoundButton) screen.findViewById(row[0])).isChecked()) {
                screen.findViewById(row[1]).performClick();
            }
        }
        assertEquals(View.VISIBLE, screen.findViewById(R.id.label_openfloat).getVisibility());
        screen.findViewById(R.id.btn_allowfling).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.label_openfloat).getVisibility());

        screen.findViewById(R.id.btn_finish).performClick();
        assertTrue(screen.isFinishing());
    }
}
