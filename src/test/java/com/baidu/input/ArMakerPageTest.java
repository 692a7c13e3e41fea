package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.ARMakeView;
import com.baidu.AppPrefs;
import com.baidu.ArModuleManager;
import com.baidu.ArSupport;
import com.baidu.EmojiResourceModule;
import com.baidu.RotationSensor;
import com.baidu.ImeController;
import com.baidu.ServiceLocator2;
import com.baidu.ViewIdConstants2;
import com.baidu.ViewIds6;
import com.baidu.input.emotion.cocomodule.IEmotion;
import com.baidu.input.emotion.panel.soft.CustomEmotionSoftView;
import com.baidu.input.emotion.type.ar.armake.view.recordbutton.RecordButtonRecyclerView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

/**
 * The AR tab's maker page (page 4) on the keyboard that the service shows: the emoji key opens
 * the emotion panel, the AR tab is touched, and its own bar of pages (under the tab strip) opens
 * page 4 with its "make" tab: the AR maker, the camera view with its top buttons and the record
 * buttons beside it, over the material panel. A record button touched is chosen. The page is
 * drawn to target/ar-maker-page.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class ArMakerPageTest {
    @After
    public void forgetDeviceCheck() {
        ReflectionHelpers.setStaticField(ArSupport.class, "supported", null);
    }

    @Test
    public void pageFourShowsTheArMaker() throws Exception {
        ImeOnField ime = startOnArTab("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        ViewGroup window = ime.service.getKeymapViewManager().getContainer();

        // The AR tab's own bar of pages shows under the tab strip; its fourth tab opens the maker.
        layOut(window);
        ime.settle();
        layOut(window);
        View makeTab = window.findViewById(ViewIds6.linear_fourth);
        assertNotNull(makeTab);
        assertEquals(View.VISIBLE, makeTab.getVisibility());
        touch(window, makeTab);
        ime.settle();
        layOut(window);
        ime.settle();
        CustomEmotionSoftView pages = ImeOnField.find(window, CustomEmotionSoftView.class);
        assertTrue(pages.currentPage instanceof EmojiResourceModule);
        ViewGroup page = (ViewGroup) pages.currentPage.getView();
        ARMakeView maker = ImeOnField.find(page, ARMakeView.class);
        assertNotNull(maker);
        assertEquals(View.VISIBLE, maker.getVisibility());
        RecordButtonRecyclerView buttons = ImeOnField.find(maker, RecordButtonRecyclerView.class);
        assertEquals(3, buttons.getAdapter().getItemCount());
        KeyboardOnField.draw(window, "ar-maker-page");

        // Touching the picture button (the second) chooses it: its icon becomes the chosen one.
        layOut(window);
        View photoButton = buttons.getLayoutManager().findViewByPosition(1);
        touch(window, photoButton);
        ime.settle();
        assertEquals(1, maker.recordAdapter.selectedPosition);
    }

    @Test
    public void theMakersRotationSensorListensFromRegisterToUnregister() {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager manager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Shadows.shadowOf(manager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR));
        RotationSensor sensor = new RotationSensor(app);
        sensor.register();
        assertTrue(Shadows.shadowOf(manager).hasListener(sensor));
        sensor.unregister();
        assertFalse(Shadows.shadowOf(manager).hasListener(sensor));
        sensor.destroy();
    }

    /** The keyboard on a phone with the AR module installed, the given permissions granted, on the AR tab. */
    static ImeOnField startOnArTab(String... permissions) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(permissions);
        ShadowBuild.setSupported64BitAbis(new String[]{"arm64-v8a"});
        ConfigurationInfo gles3 = new ConfigurationInfo();
        gles3.reqGlEsVersion = 0x30000;
        Shadows.shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles3);
        ReflectionHelpers.setStaticField(ArSupport.class, "supported", null);
        ImeOnField ime = ImeOnField.start();
        // The AR module as its download leaves it: its libraries copied, its render library loaded.
        File moduleDir = new File(ArModuleManager.getModuleDir());
        moduleDir.mkdirs();
        for (String lib : new String[]{"libface-jni.so", "libface_detector.so", "libar-emotion.so",
                "libimeffmpeg.so", "liblkwman.so", "libskyHandwriting-jni.so"}) {
            new FileOutputStream(new File(moduleDir, lib)).close();
        }
        AppPrefs.defaultLog.putBoolean("ar_module_has_copied", true)
                .putString("libar_verified_so_version", "4.1.0.14")
                .putBoolean("has_load_arrender_so", true)
                // The maker's music is muted, as the user left it (the stand-in player plays no file).
                .putBoolean("aremotion_mute", true).apply();
        ime.showWindow();

        ImeController.getInstance().performAction(7);
        ime.settle();
        ViewGroup window = ime.service.getKeymapViewManager().getContainer();
        layOut(window);
        ime.settle();
        layOut(window);
        touch(window, window.findViewById(ViewIdConstants2.tab_ar));
        ime.settle();
        return ime;
    }

    static void layOut(View window) {
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.AT_MOST));
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
    }

    static void touch(ViewGroup window, View view) {
        Rect bounds = new Rect(0, 0, view.getWidth(), view.getHeight());
        window.offsetDescendantRectToMyCoords(view, bounds);
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bounds.exactCenterX(), bounds.exactCenterY(), 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, bounds.exactCenterX(), bounds.exactCenterY(), 0));
    }
}
