package com.baidu.input;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.inputmethodservice.InputMethodService;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.baidu.ImeModuleRegistry;
import com.baidu.ImeServiceBase;
import com.baidu.ModuleManager2;
import com.baidu.ObserverPresenter;
import com.baidu.ViewModelFactoryProvider;

import java.lang.reflect.Method;
import java.util.List;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The input method service binds the observers of the modules that ImeModuleRegistry lists when it
 * sets its interface up, in the list's order, and lets them go when it is destroyed: the modules
 * flagged for it are dropped, so that the next service gets new ones.
 */
@RunWith(RobolectricTestRunner.class)
public class ImeModuleRegistryTest {
    @Test
    public void serviceBindsAndReleasesTheRegistrysModules() throws Exception {
        Activity notes = Robolectric.buildActivity(Activity.class).setup().get();
        EditText field = new EditText(notes);
        notes.setContentView(field);
        EditorInfo editorInfo = new EditorInfo();
        InputConnection connection = field.onCreateInputConnection(editorInfo);
        editorInfo.packageName = notes.getPackageName();
        ServiceController<ImeService> controller = Robolectric.buildService(ImeService.class).create();
        ImeService service = controller.get();
        Method doStartInput = InputMethodService.class.getDeclaredMethod("doStartInput",
                InputConnection.class, EditorInfo.class, boolean.class);
        doStartInput.setAccessible(true);
        doStartInput.invoke(service, connection, editorInfo, false);
        service.setInputView(service.onCreateInputView());
        service.onStartInputView(editorInfo, false);
        ShadowLooper.idleMainLooper();

        List<ImeServiceBase> observers = service.getObservers();
        int last = -1;
        for (Pair<Class<?>, Boolean> module : ImeModuleRegistry.modules) {
            ImeServiceBase observer = ((ObserverPresenter<?>) ModuleManager2.get(module.getFirst())).requireObserver();
            int at = observers.indexOf(observer);
            assertTrue(module.getFirst().getName(), at > last);
            last = at;
        }
        Object logoMenu = ModuleManager2.get(ViewModelFactoryProvider.class);
        Object emotion = ModuleManager2.get(com.baidu.input.emotion.cocomodule.IEmotion.class);

        controller.destroy();
        for (Pair<Class<?>, Boolean> module : ImeModuleRegistry.modules) {
            assertFalse(module.getFirst().getName(), observers.contains(
                    ((ObserverPresenter<?>) ModuleManager2.get(module.getFirst())).observer));
        }
        // The logo menu's module is made anew; the emotion module (not flagged) is kept.
        assertNotSame(logoMenu, ModuleManager2.get(ViewModelFactoryProvider.class));
        assertSame(emotion, ModuleManager2.get(com.baidu.input.emotion.cocomodule.IEmotion.class));
    }

    /**
     * The logo menu's module, bound with the others, gives the toolbar's logo its rule: a text
     * banner of the logo menu that carries a red dot makes the toolbar show its default logo.
     */
    @Test
    public void logoMenuBannerWithRedDotShowsTheToolbarLogo() {
        com.baidu.LogoMenuData banner = new com.baidu.LogoMenuData();
        banner.id = 7;
        banner.resType = 2;
        banner.redDot = 1;
        banner.data = new com.baidu.DataDto();
        banner.data.name = "新活动";
        com.baidu.LogoMenuActivitiesData data = new com.baidu.LogoMenuActivitiesData();
        data.setLogoMenuData(java.util.Collections.singletonList(banner));
        com.baidu.LogoMenuDataManager.cachedData = data;
        com.baidu.LogoMenuDataManager.lastLoadTime = System.currentTimeMillis();
        assertFalse(com.baidu.ToolbarLogo.getInstance().logoHelper.hasEnabledType(0));

        ImeService service = Robolectric.buildService(ImeService.class).create().get();
        service.onInitializeInterface();
        ShadowLooper.idleMainLooper();

        assertTrue(com.baidu.ToolbarLogo.getInstance().showDefaultLogo());
    }
}
