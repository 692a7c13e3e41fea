package com.baidu;

/** The shape of a candidate box (a {@code DataBox}): the colour it is drawn in (0 for none). */
public class IShape {

    /** The shape's colour (ARGB); 0 when it has none. */
    public int color;
}
