/*
 * Reads padding resource ids from a view's attributes and immediately replaces each id the
 * ResourcesBridge maps with its mapped pixel size. It then stores a copy of the ids on the view's
 * BaseViewAttr. Padding lives on the view itself, so unlike margins no attach wait is needed. A
 * single padding value overrides every side; otherwise start and end, when either is present,
 * replace left and right.
 */
package com.torviria.resmap.attr;

import android.content.res.TypedArray;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.resmap.R;
import com.torviria.resmap.bridge.ResourcesBridge;

/**
 * 内边距属性解析
 */
public class PaddingAttrParser implements BaseAttrParser<View> {

    /**
     * Resource ids per edge, reused across parserAttrIds calls, so each call overwrites the fields
     * it reads.
     */
    public final ParserUtil.EdgeParam paddings;

    public PaddingAttrParser() {
        AppMethodBeat.i(60130);
        paddings = new ParserUtil.EdgeParam();
        AppMethodBeat.o(60130);
    }

    /**
     * Returns true when any side was mapped. All four sides are written together, and unmapped
     * sides keep the view's current padding.
     */
    private boolean doNewAttrs(View view, ResourcesBridge bridge) {
        AppMethodBeat.i(60174);
        // Checks the mapping on the bridge directly instead of through MapVal, so isValidResId is
        // not applied to the edge id here.
        if (paddings.useEdge) {
            if (!bridge.hasMapId(paddings.edge)) {
                AppMethodBeat.o(60174);
                return false;
            }
            int edge = bridge.getDimensionPixelSize(paddings.edge);
            view.setPadding(edge, edge, edge, edge);
            AppMethodBeat.o(60174);
            return true;
        }
        boolean hasPaddingVal = false;
        ParserUtil.MapVal mapVal = new ParserUtil.MapVal(bridge, paddings.top);
        // Example: with top unmapped and a current paddingTop of 12 px, padTop is 12, so the
        // setter below leaves it as it is.
        int padTop = mapVal.getMapDimen(view.getPaddingTop());
        hasPaddingVal |= mapVal.changed() || hasPaddingVal;

        mapVal = new ParserUtil.MapVal(bridge, paddings.bottom);
        int padBottom = mapVal.getMapDimen(view.getPaddingBottom());
        hasPaddingVal |= mapVal.changed() || hasPaddingVal;
        if (paddings.fitRtl) {
            mapVal = new ParserUtil.MapVal(bridge, paddings.start);
            int padStart = mapVal.getMapDimen(view.getPaddingStart());
            hasPaddingVal |= mapVal.changed() || hasPaddingVal;

            mapVal = new ParserUtil.MapVal(bridge, paddings.end);
            int padEnd = mapVal.getMapDimen(view.getPaddingEnd());
            hasPaddingVal |= mapVal.changed() || hasPaddingVal;
            // The relative setter is used so that start and end follow the layout direction.
            if (hasPaddingVal) {
                view.setPaddingRelative(padStart, padTop, padEnd, padBottom);
            }
            AppMethodBeat.o(60174);
            return hasPaddingVal;
        }
        mapVal = new ParserUtil.MapVal(bridge, paddings.left);
        int padLeft = mapVal.getMapDimen(view.getPaddingLeft());
        hasPaddingVal |= mapVal.changed() || hasPaddingVal;

        mapVal = new ParserUtil.MapVal(bridge, paddings.right);
        int padRight = mapVal.getMapDimen(view.getPaddingRight());
        hasPaddingVal |= mapVal.changed() || hasPaddingVal;

        if (hasPaddingVal) {
            view.setPadding(padLeft, padTop, padRight, padBottom);
        }
        AppMethodBeat.o(60174);
        return hasPaddingVal;
    }

    @Override
    public int[] getStyleableAttr() {
        return R.styleable.LayoutAttr;
    }

    @Override
    public void parserAttrIds(View view, TypedArray attr, ResourcesBridge resources) {
        AppMethodBeat.i(60150);
        paddings.edge = attr.getResourceId(R.styleable.LayoutAttr_android_padding, 0);
        paddings.useEdge = attr.hasValue(R.styleable.LayoutAttr_android_padding);
        if (!paddings.useEdge) {
            paddings.top = attr.getResourceId(R.styleable.LayoutAttr_android_paddingTop, 0);
            paddings.bottom = attr.getResourceId(R.styleable.LayoutAttr_android_paddingBottom, 0);
            // The mode is chosen by hasValue, so a literal-dimension paddingStart still selects
            // start/end with id 0, and left and right are not read.
            if (attr.hasValue(R.styleable.LayoutAttr_android_paddingStart) || attr.hasValue(R.styleable.LayoutAttr_android_paddingEnd)) {
                paddings.start = attr.getResourceId(R.styleable.LayoutAttr_android_paddingStart, 0);
                paddings.end = attr.getResourceId(R.styleable.LayoutAttr_android_paddingEnd, 0);
                paddings.fitRtl = true;
            } else {
                paddings.left = attr.getResourceId(R.styleable.LayoutAttr_android_paddingLeft, 0);
                paddings.right = attr.getResourceId(R.styleable.LayoutAttr_android_paddingRight, 0);
                paddings.fitRtl = false;
            }
        }
        // Applied at parse time; requestLayout follows only when a side actually changed.
        if (doNewAttrs(view, resources)) {
            view.requestLayout();
        }
        BaseViewAttr baseViewAttr = ParserUtil.getBaseViewAttr(view);
        if (baseViewAttr != null) {
            // Stored as a copy because paddings is reused by later parses.
            baseViewAttr.setPaddings(paddings.copy());
        }
        AppMethodBeat.o(60150);
    }
}
