package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.AREmojiInfo;
import com.baidu.ArEmojiPanel;
import com.baidu.ArSupport;
import com.baidu.EmojiDao;
import com.baidu.ImeController;
import com.baidu.ServiceLocator2;
import com.baidu.ViewIdConstants2;
import com.baidu.input.emotion.cocomodule.IEmotion;
import com.baidu.input.emotion.panel.soft.CustomEmotionSoftView;
import com.baidu.input.emotion.type.ar.armake.view.AREmojiManagerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The AR tab of the emotion panel on the keyboard that the service shows, on a phone that runs the
 * AR engine (64-bit ARM, OpenGL ES 3.0): the emoji key opens the panel, touching the AR tab makes
 * its default page (ArEmojiPanel), which lists the AR emoji made on the device with their
 * thumbnails, and its bottom bar's setting button opens their manager screen. The page is drawn
 * to target/ar-emoji-panel.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class ArEmojiPanelTest {
    @After
    public void forgetDeviceCheck() {
        // The device check is kept once made; the other tests' phone is not this one.
        ReflectionHelpers.setStaticField(ArSupport.class, "supported", null);
    }

    @Test
    public void arTabShowsTheEmojiMadeAndOpensTheirManager() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        ShadowBuild.setSupported64BitAbis(new String[]{"arm64-v8a"});
        ConfigurationInfo gles3 = new ConfigurationInfo();
        gles3.reqGlEsVersion = 0x30000;
        Shadows.shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles3);
        ReflectionHelpers.setStaticField(ArSupport.class, "supported", null);
        ImeOnField ime = ImeOnField.start();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);

        // An AR emoji as the AR camera leaves it: its file, its thumbnail and its row.
        File dir = new File(app.getFilesDir(), "ar_emoji");
        dir.mkdirs();
        File gif = new File(dir, "smile.gif");
        File icon = new File(dir, "smile.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(255, 160, 0));
        try (FileOutputStream out = new FileOutputStream(icon)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (FileOutputStream out = new FileOutputStream(gif)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AREmojiInfo info = new AREmojiInfo.AREmojiInfoBuilder().setWidth(64).setHeight(64).build();
        info.name = "smile";
        info.url = gif.getPath();
        info.iconUrl = icon.getPath();
        new EmojiDao(app).insert(info);
        ime.showWindow();

        // The emoji key opens the emotion panel; the AR tab switches it to emotion type 4.
        ImeController.getInstance().performAction(7);
        ime.settle();
        ViewGroup window = ime.service.getKeymapViewManager().getContainer();
        layOut(window);
        ime.settle();
        layOut(window);
        View tab = window.findViewById(ViewIdConstants2.tab_ar);
        assertEquals(View.VISIBLE, tab.getVisibility());
        touch(window, tab);
        ime.settle();
        assertEquals(4, ServiceLocator2.get(IEmotion.class).getEmotionManager().getCurrentEmotion().getType());
        CustomEmotionSoftView page = ImeOnField.find(window, CustomEmotionSoftView.class);
        ArEmojiPanel panel = (ArEmojiPanel) page.currentPage;
        ViewGroup root = (ViewGroup) panel.getView();
        RecyclerView grid = ImeOnField.find(root, RecyclerView.class);
        // The list is read off the main thread and shown on it; the thumbnail loads once laid out.
        for (int i = 0; i < 20 && !thumbnailShown(grid); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            layOut(window);
        }
        assertEquals(1, grid.getAdapter().getItemCount());
        Bitmap shot = KeyboardOnField.draw(window, "ar-emoji-panel");
        View cell = grid.getChildAt(0);
        Rect bounds = new Rect(0, 0, cell.getWidth(), cell.getHeight());
        window.offsetDescendantRectToMyCoords(cell, bounds);
        assertEquals(Color.rgb(255, 160, 0), shot.getPixel(bounds.centerX(), bounds.centerY()));

        touch(window, panel.settingButton);
        ime.settle();
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(AREmojiManagerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("ar_emoji_manager_type", 0));
    }

    /** Whether the grid's first cell shows a decoded thumbnail. */
    private static boolean thumbnailShown(RecyclerView grid) {
        return grid.getChildCount() > 0
                && ((ImageView) grid.getChildAt(0)).getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) ((ImageView) grid.getChildAt(0)).getDrawable()).getBitmap() != null;
    }

    /** Lays the keyboard's window out on the phone's width, as tall as its views ask. */
    private static void layOut(View window) {
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.AT_MOST));
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
    }

    /** A finger down and up at the middle of the view, through the keyboard's window. */
    private static void touch(ViewGroup window, View view) {
        Rect bounds = new Rect(0, 0, view.getWidth(), view.getHeight());
        window.offsetDescendantRectToMyCoords(view, bounds);
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bounds.exactCenterX(), bounds.exactCenterY(), 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, bounds.exactCenterX(), bounds.exactCenterY(), 0));
    }
}
