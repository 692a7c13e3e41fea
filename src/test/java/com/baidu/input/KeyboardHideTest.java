package com.baidu.input;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The keyboard comes up on a field and is hidden again: the hide runs the body of
 * ImeService.onWindowHidden through its around-advice closure (ImeEventCommand), which records it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class KeyboardHideTest extends KeyboardTour {
    @Test
    public void hidingTheKeyboardRunsItsHiddenStep() throws Exception {
        start();
        showWindow();
        ImeService.lifecycleLog = "";
        service.hideWindow();
        ShadowLooper.idleMainLooper();
        assertTrue(ImeService.lifecycleLog, ImeService.lifecycleLog.contains("onWindowHidden"));
    }
}
