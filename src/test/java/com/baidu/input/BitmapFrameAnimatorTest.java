package com.baidu.input;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.baidu.BitmapFrameAnimator;
import com.baidu.ImeGlobal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The candidate bar's bubble animation on the started keyboard: its frames come from one picture
 * among the assets, cut into eight; where the picture cannot be had, the bar is drawn without
 * bubbles.
 */
@RunWith(RobolectricTestRunner.class)
public class BitmapFrameAnimatorTest {
    @Test
    public void barWithoutTheBubblePictureIsDrawnWithoutBubbles() throws Exception {
        ImeOnField ime = ImeOnField.start();
        short start = ImeGlobal.candidateMarginStart;
        short end = ImeGlobal.candidateMarginEnd;
        // The bar's candidate area spans the screen's width.
        ImeGlobal.candidateMarginStart = 0;
        ImeGlobal.candidateMarginEnd = 1080;
        try {
            BitmapFrameAnimator bubbles = new BitmapFrameAnimator(new View(ime.service));
            Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 120, Bitmap.Config.ARGB_8888));
            bubbles.draw(canvas, 0, 120);
            bubbles.draw(canvas, 0, 120);
            bubbles.release();
        } finally {
            ImeGlobal.candidateMarginStart = start;
            ImeGlobal.candidateMarginEnd = end;
        }
    }
}
