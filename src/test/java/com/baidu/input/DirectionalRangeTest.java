package com.baidu.input;

import static org.junit.Assert.assertEquals;

import com.baidu.DirectionalRange;

import org.junit.Test;

/** A range's pair reads back in the order it was set, before and after its direction is reversed. */
public class DirectionalRangeTest {
    @Test
    public void valuesReadBackInTheOrderSetInEitherDirection() {
        DirectionalRange range = new DirectionalRange();
        range.setValues(5, 7);
        assertEquals(5, range.getFirst());
        assertEquals(7, range.getSecond());
        range.setReversed(true);
        assertEquals(5, range.getFirst());
        assertEquals(7, range.getSecond());
    }
}
