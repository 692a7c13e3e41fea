package com.baidu.input;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.baidu.AppInitializer;
import com.baidu.ModuleInterface;
import com.baidu.ModuleManager2;
import com.baidu.ServiceLocator2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The input method service's start finds the scene module that the app start's registrars bound:
 * the engine's start (onInitializeInterface -> initImeComponents -> CoreHandler.initCore ->
 * PreferenceSettings.clear -> ImeSettingsSyncer.reset) takes it through ServiceLocator2, and the
 * module registry hands out that same instance.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleRegistryStartTest {
    @Test
    public void serviceInitReachesSceneModule() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        ImeService service = Robolectric.buildService(ImeService.class).create().get();
        service.onInitializeInterface();

        Object sceneModule = ServiceLocator2.modules.get(ModuleInterface.class);
        assertTrue(sceneModule instanceof ModuleInterface);
        assertSame(sceneModule, ModuleManager2.get(ModuleInterface.class));
    }
}
