package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.baidu.ActivityRouter2;
import com.baidu.ClipboardConfig;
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
 * The clipboard's settings (router 64) show the counts of records to keep with the stored one
 * ticked; a picked count is kept once the finish button closes the screen, where the clipboard
 * panel reads it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class ClipSettingScreenTest {

    @Test
    public void pickedCountIsKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityRouter2.navigate(app, (byte) 64, null);
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ImeFrontSettingActivity.class.getName(), intent.getComponent().getClassName());
        ImeFrontSettingActivity screen = Robolectric.buildActivity(ImeFrontSettingActivity.class, intent).setup().get();

        View first = screen.findViewById(R.id.checkbox1);
        assertTrue(first.isShown());
        assertEquals("20条", ((TextView) first.findViewById(R.id.name)).getText().toString());
        // The clipboard keeps 20 records until another count is picked.
        assertEquals(View.VISIBLE, first.findViewById(R.id.radio).getVisibility());
        StoreTabsTest.draw(screen.getWindow().getDecorView(), "screen-front-clip-setting");

        View third = screen.findViewById(R.id.checkbox3);
        third.performClick();
        assertEquals(View.VISIBLE, third.findViewById(R.id.radio).getVisibility());
        assertEquals(View.INVISIBLE, first.findViewById(R.id.radio).getVisibility());
        screen.findViewById(R.id.btn_finish).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(100, ClipboardConfig.getInstance().getClipCount());
        // Written where a new start reads it back.
        assertEquals(100, new ClipboardConfig().getClipCount());
    }
}
