package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.baidu.ActivityRouter2;
import com.baidu.ClipboardConfig;
import com.baidu.ClipboardRecordManager;
import com.baidu.input.ime.front.clipboard.Record;
import com.baidu.input.ime.front.clipboard.RecordService;
import com.baidu.input_vivo.R;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The clipboard's settings (router 64) show the counts of records to keep with the stored one
 * ticked; a picked count is kept once the finish button closes the screen, where the clipboard
 * panel reads it. A count below the records kept asks first, and only the confirmation trims them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class ClipSettingScreenTest {

    @Before
    public void freshSettings() {
        // Each test starts from a new install; the clipboard's singletons would outlive it.
        ClipboardConfig.instance = null;
        ClipboardRecordManager.instance = null;
    }

    @Test
    public void pickedCountIsKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ClipboardConfig.getInstance().setClipCount(20);
        ActivityRouter2.navigate(app, (byte) 64, null);
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ImeFrontSettingActivity.class.getName(), intent.getComponent().getClassName());
        ImeFrontSettingActivity screen = Robolectric.buildActivity(ImeFrontSettingActivity.class, intent).setup().get();

        View first = screen.findViewById(R.id.checkbox1);
        assertTrue(first.isShown());
        assertEquals("20条", ((TextView) first.findViewById(R.id.name)).getText().toString());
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

    @Test
    public void smallerCountTrimsOnlyAfterConfirmation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ClipboardConfig.getInstance().setClipCount(50);
        ClipboardRecordManager records = ClipboardRecordManager.getInstance(app);
        for (int i = 0; i < 25; i++) {
            Record record = new Record();
            record.setContent("copied text " + i);
            records.delegate.upsert(record);
        }
        Intent intent = new Intent(app, ImeFrontSettingActivity.class).putExtra("extra_type", 2);
        ImeFrontSettingActivity screen = Robolectric.buildActivity(ImeFrontSettingActivity.class, intent).setup().get();

        screen.findViewById(R.id.checkbox1).performClick();
        screen.findViewById(R.id.btn_finish).performClick();
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(question.isShowing());
        // The cancelling button; the question's buttons answer through the main looper.
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(screen.isFinishing());
        assertEquals(50, ClipboardConfig.getInstance().getClipCount());
        assertEquals(25, records.count());

        screen.findViewById(R.id.btn_finish).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
        assertEquals(20, ClipboardConfig.getInstance().getClipCount());
        // As the system does: the trim that the screen sent to RecordService runs.
        Intent trim = shadowOf(app).getNextStartedService();
        assertEquals(RecordService.class.getName(), trim.getComponent().getClassName());
        RecordService service = Robolectric.buildIntentService(RecordService.class, trim).create().get();
        Method onHandleIntent = RecordService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        onHandleIntent.setAccessible(true);
        onHandleIntent.invoke(service, trim);
        assertEquals(20, records.count());
    }
}
