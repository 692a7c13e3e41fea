package com.baidu.input;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.baidu.AppConfig3;
import com.baidu.AppState;
import com.baidu.DefaultComposeDialogModule;
import com.baidu.ModuleManager2;
import com.baidu.SwitchStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Started as the system starts it, the application hands itself to the holders that the program
 * reads it from, and registers the modules that the app's code finds by class.
 */
@RunWith(RobolectricTestRunner.class)
public class ImeApplicationLikeWiringTest {
    @Test
    public void startSetsHoldersAndRegistersModules() {
        Application application = RuntimeEnvironment.getApplication();
        assertSame(application, AppConfig3.getApplication());
        assertSame(application, AppState.getContext());
        assertSame(SwitchStore.current, ModuleManager2.get(SwitchStore.class));
        assertNotNull(ModuleManager2.get(DefaultComposeDialogModule.class));
    }
}
