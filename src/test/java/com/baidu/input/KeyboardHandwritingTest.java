package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.CandidatePopupView;
import com.baidu.iptcore.IptCoreInterface;

import java.io.DataInputStream;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Handwriting from the start's keyboard: the input type menu's handwriting item brings the
 * half-screen handwriting keymap (12); the first time, the handwriting dialog asks for the mode,
 * and once it is confirmed the writing popup opens over the keyboard. A stroke on its writing area
 * shows in the popup (target/handwriting-stroke.png) and its points reach the engine as a track;
 * the engine holds no recognition data, so no candidate comes of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class KeyboardHandwritingTest extends KeyboardTour {
    /** The stroke, in the popup's coordinates: a diagonal over the writing area. */
    static final int[][] STROKE = {{300, 100}, {340, 140}, {380, 180}, {420, 220}, {460, 260}, {500, 300}, {540, 320}};

    @Test
    public void strokeShowsAndReachesTheEngine() throws Exception {
        start();
        showWindow();
        chooseInputType("手写", null);
        assertEquals(12, service.keyboardView.currentKeymap.getCurrentPanel().getMapId());
        // The keyboard's next frame brings up handwriting: the first time, its dialog.
        draw(service.inputRoot, "handwriting-keys");
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        CandidatePopupView writing = (CandidatePopupView) service.keyboardView.handwritingView;
        assertTrue(writing.isShowing());

        Bitmap shot = write(writing, "handwriting-stroke");
        // The ink of the stroke between its last points.
        int ink = shot.getPixel(480, 280);
        assertTrue(Color.red(ink) < 128 && Color.alpha(ink) > 0);

        // The engine took one stroke: the points after the pen left the touch slop, ending at the
        // pen's up (the platform sends them shifted by one offset, the same for every point).
        List<int[]> points = strokePoints(IptCoreInterface.get().hwEncodePoint(-1));
        assertTrue(points.size() >= 3);
        int[] last = points.get(points.size() - 1);
        int dx = last[0] - STROKE[STROKE.length - 1][0];
        int dy = last[1] - STROKE[STROKE.length - 1][1];
        for (int[] point : points) {
            assertTrue(isStrokePoint(point[0] - dx, point[1] - dy));
        }
        assertEquals("", field.getText().toString());
    }

    /** Writes the stroke on the writing popup, draws it to target/ and gives what it shows. */
    static Bitmap write(CandidatePopupView writing, String drawAs) throws Exception {
        long down = SystemClock.uptimeMillis();
        View window = writing.getRootView();
        for (int i = 0; i < STROKE.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == STROKE.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20L, action, STROKE[i][0], STROKE[i][1], 0));
        }
        draw(writing, drawAs);
        Bitmap shot = Bitmap.createBitmap(writing.getWidth(), writing.getHeight(), Bitmap.Config.ARGB_8888);
        writing.draw(new Canvas(shot));
        return shot;
    }

    /** The points of the one stroke that the engine encodes (x, y pairs, the stroke ended by -1, 0). */
    static List<int[]> strokePoints(byte[] encoded) throws Exception {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(encoded));
        List<int[]> points = new ArrayList<>();
        while (true) {
            int x = in.readShort();
            int y = in.readShort();
            if (x == -1) {
                assertEquals(0, y);
                break;
            }
            points.add(new int[]{x, y});
        }
        // The word ends after its one stroke.
        assertEquals(-1, in.readShort());
        assertEquals(-1, in.readShort());
        return points;
    }

    static boolean isStrokePoint(int x, int y) {
        for (int[] point : STROKE) {
            if (point[0] == x && point[1] == y) {
                return true;
            }
        }
        return false;
    }
}
