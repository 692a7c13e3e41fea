package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.view.inputmethod.EditorInfo;

import com.baidu.InputPackageTracker;
import com.baidu.ModuleManager2;
import com.baidu.PrivacyConfig;
import com.baidu.input.packagenamecollector.impl.StorageHelperKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/**
 * Started as the system starts it, the input method service hands its lifecycle to the observers
 * that are bound to it: an input start in an app reaches the package tracker once privacy is agreed.
 */
@RunWith(RobolectricTestRunner.class)
public class ImeServiceStartTest {
    @Test
    public void inputStartReachesBoundObservers() {
        ModuleManager2.register(PrivacyConfig.class, () -> true);
        ServiceController<ImeService> controller = Robolectric.buildService(ImeService.class).create();
        ImeService service = controller.get();
        assertSame(service, ImeService.getWinContext());
        service.bindLifecycle(new InputPackageTracker(service));

        EditorInfo editor = new EditorInfo();
        editor.packageName = "com.example.notes";
        service.onStartInput(editor, false);

        assertSame(editor, service.currentEditor);
        assertEquals("com.example.notes", StorageHelperKt.loadPackageNames().peekFirst());
        controller.destroy();
        assertNotSame(service, ImeService.getWinContext());
    }
}
