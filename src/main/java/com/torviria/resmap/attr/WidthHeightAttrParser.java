/*
 * Reads the width, height, minimum width and minimum height attribute resource ids of an inflated
 * view, remaps them through the bridge and applies the ones reported as changed. Each id is
 * wrapped in ParserUtil.MapVal; minimum sizes go straight to the view, while width and height go
 * into its LayoutParams. The same ids are then copied into the view's BaseViewAttr when one
 * exists.
 */
package com.torviria.resmap.attr;

import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;

import com.torviria.resmap.R;
import com.torviria.resmap.bridge.ResourcesBridge;

public class WidthHeightAttrParser implements BaseAttrParser<View> {
    public int width;
    public int height;
    public int minWidth;
    public int minHeight;

    @Override
    public int[] getStyleableAttr() {
        return R.styleable.LayoutAttr;
    }

    @Override
    public void parserAttrIds(View view, TypedArray array, ResourcesBridge resMapRes) {
        // getResourceId returns 0 when the attribute is absent or is a literal such as
        // match_parent rather than a reference, so the field stays 0.
        width = array.getResourceId(R.styleable.LayoutAttr_android_layout_width, 0);
        height = array.getResourceId(R.styleable.LayoutAttr_android_layout_height, 0);
        minWidth = array.getResourceId(R.styleable.LayoutAttr_android_minWidth, 0);
        minHeight = array.getResourceId(R.styleable.LayoutAttr_android_minHeight, 0);

        // requestLayout runs only when LayoutParams were edited; View's own minimum-size setters
        // already request layout.
        if (doNewAttrs(view, resMapRes)) {
            view.requestLayout();
        }

        // The raw ids read above are stored, not the mapped dimensions.
        BaseViewAttr desc = ParserUtil.getBaseViewAttr(view);
        if (desc != null) {
            desc.setWidth(width);
            desc.setHeight(height);
            desc.setMinWidth(minWidth);
            desc.setMinHeight(minHeight);
        }
    }

    /**
     * Returns true only if width or height changed and LayoutParams existed; a change to minimum
     * sizes alone returns false.
     */
    private boolean doNewAttrs(View view, ResourcesBridge mapRes) {
        final ParserUtil.MapVal wParam = new ParserUtil.MapVal(mapRes, width);
        final ParserUtil.MapVal hParam = new ParserUtil.MapVal(mapRes, height);
        final ParserUtil.MapVal minWParam = new ParserUtil.MapVal(mapRes, minWidth);
        final ParserUtil.MapVal minHParam = new ParserUtil.MapVal(mapRes, minHeight);
        if (minHParam.changed()) {
            view.setMinimumHeight(minHParam.getMapDimen());
        }
        if (minWParam.changed()) {
            view.setMinimumWidth(minWParam.getMapDimen());
        }
        // A change in width or height overwrites only the field that changed. Nothing is written
        // while the view has no LayoutParams.
        if (wParam.changed() || hParam.changed()) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                if (wParam.changed()) {
                    params.width = wParam.getMapDimen();
                }
                if (hParam.changed()) {
                    params.height = hParam.getMapDimen();
                }
                return true;
            }
        }
        return false;
    }
}
