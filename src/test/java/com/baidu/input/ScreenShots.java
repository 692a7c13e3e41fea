package com.baidu.input;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.robolectric.shadows.ShadowLooper;

/** Draws a screen's window to target/NAME.png, at the size of the test's screen. */
final class ScreenShots {
    private ScreenShots() {
    }

    static void draw(Activity activity, String name) throws Exception {
        draw(activity.getWindow().getDecorView(), name);
    }

    /** Draws a window's root view (a screen's or a dialog's) over the whole screen. */
    static void draw(View root, String name) throws Exception {
        ShadowLooper.idleMainLooper();
        int width = root.getResources().getDisplayMetrics().widthPixels;
        int height = root.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File("target", name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
