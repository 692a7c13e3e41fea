package com.torviria.resmap.attr;

import android.content.res.TypedArray;
import android.view.View;

import com.torviria.resmap.bridge.ResourcesBridge;

/**
 * Reads a group of layout attributes of a view through the resource map: the factory obtains the
 * attributes named by {@link #getStyleableAttr()} for the view and hands them to
 * {@link #parserAttrIds}, which maps the resource ids and applies what it finds.
 *
 * @param <T> the kind of view the parser handles
 */
public interface BaseAttrParser<T extends View> {
    /** The styleable attribute set that this parser reads. */
    int[] getStyleableAttr();

    /** Reads the attributes of the view from the array and applies the mapped resources. */
    void parserAttrIds(T view, TypedArray array, ResourcesBridge resources);
}
