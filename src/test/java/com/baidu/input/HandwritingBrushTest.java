package com.baidu.input;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;

import com.baidu.CandidatePopupView;
import com.baidu.input_vivo.R;

import java.util.concurrent.TimeUnit;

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
 * The brush (笔迹样式) dragged to its thickest on the general settings page: when the keyboard
 * comes up again, its handwriting writes with the thickest ink (target/handwriting-thick-brush.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class HandwritingBrushTest extends KeyboardTour {
    @Test
    public void thickestBrushWritesThickInk() throws Exception {
        // The handwriting settings show once the keyboard has come up.
        start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImeSubConfigActivity.class)
                .putExtra("settype", (byte) 1);
        ImeSubConfigActivity screen = Robolectric.buildActivity(ImeSubConfigActivity.class, intent).setup().visible().get();
        PreferenceFragmentCompat page = (PreferenceFragmentCompat) screen.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        page.scrollToPreference(screen.getString(R.string.pref_key_HWbrush));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        SeekBar brush = null;
        for (int i = 0; brush == null; i++) {
            View row = page.getListView().getChildAt(i);
            TextView title = row.findViewById(android.R.id.title);
            brush = title != null && "笔迹样式".contentEquals(title.getText()) ? row.findViewById(R.id.seekbar_pref_bar) : null;
        }
        tap(brush, brush.getWidth() - 1, brush.getHeight() / 2f);

        start();
        showWindow();
        chooseInputType("手写", null);
        draw(service.inputRoot, "handwriting-brush-keys");
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        Bitmap shot = KeyboardHandwritingTest.write((CandidatePopupView) service.keyboardView.handwritingView,
                "handwriting-thick-brush");
        // The ink's height across the stroke's end, down the column through its point (520, 310):
        // about 27 rows with the default brush, 44 with the thickest.
        int ink = 0;
        for (int y = 280; y < 380; y++) {
            int pixel = shot.getPixel(520, y);
            ink += Color.red(pixel) < 128 && Color.alpha(pixel) > 0 ? 1 : 0;
        }
        assertTrue(ink > 35);
    }
}
