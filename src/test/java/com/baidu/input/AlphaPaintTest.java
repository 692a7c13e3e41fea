package com.baidu.input;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import com.baidu.AlphaPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The paint that scales a color's alpha by its own: once a color is set raw, scaling is off until
 * enableAlpha, and a color set then is taken as given.
 */
@RunWith(RobolectricTestRunner.class)
public class AlphaPaintTest {
    @Test
    public void colorSetAfterRawColorIsTakenAsGiven() {
        AlphaPaint paint = new AlphaPaint();
        paint.setColorRaw(Color.RED);
        paint.setColor(Color.BLUE);
        assertEquals(Color.BLUE, paint.getColor());
    }
}
