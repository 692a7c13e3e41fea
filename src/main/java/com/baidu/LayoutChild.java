package com.baidu;

/**
 * A child that {@link LayoutMeasureState} measures.
 */
public class LayoutChild {
}
