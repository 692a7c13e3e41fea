/*
 * Reads margin resource ids from a view's layout attributes into the reused margins holder. Once
 * the view is attached, it swaps each id the ResourcesBridge maps for its mapped pixel size and
 * asks for a new layout. parserAttrIds must run first: it fills margins, registers a one-shot
 * attach listener that calls doNewAttrs, and stores a copy of margins on the view's BaseViewAttr
 * if one is tagged. A single margin value wins over every per-side value; otherwise start and end
 * replace left and right when either is set.
 */
package com.torviria.resmap.attr;

import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.resmap.R;
import com.torviria.resmap.bridge.ResourcesBridge;

/**
 * 外边距属性解析
 */
public class MarginAttrParser implements BaseAttrParser<View> {

    /**
     * Holds resource ids, not pixels, for each edge. Every parserAttrIds call overwrites it, and
     * the attach listener reads it when the view attaches rather than capturing it at parse time.
     */
    public final ParserUtil.EdgeParam margins;

    public MarginAttrParser() {
        AppMethodBeat.i(59832);
        margins = new ParserUtil.EdgeParam();
        AppMethodBeat.o(59832);
    }

    /**
     * Returns true only if at least one margin was replaced. When the params are not
     * MarginLayoutParams, for example before a parent has assigned them, it returns false and
     * changes nothing.
     */
    private boolean doNewAttrs(final View view, final ResourcesBridge bridge) {
        AppMethodBeat.i(60098);
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            AppMethodBeat.o(60098);
            return false;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layoutParams;
        // With a single margin, all four sides take the mapped size, or nothing changes if that id
        // has no mapping.
        if (margins.useEdge) {
            ParserUtil.MapVal mapVal = new ParserUtil.MapVal(bridge, margins.edge);
            if (!mapVal.changed()) {
                AppMethodBeat.o(60098);
                return false;
            }
            int mapV = mapVal.getMapDimen();
            lp.leftMargin = lp.rightMargin = lp.bottomMargin = lp.topMargin = mapV;
            AppMethodBeat.o(60098);
            return true;
        }
        ParserUtil.MapVal mapVal = new ParserUtil.MapVal(bridge, margins.top);
        // getMapDimen with the current margin keeps that margin when the id is unset or unmapped,
        // so unmapped sides survive unchanged.
        lp.topMargin = mapVal.getMapDimen(lp.topMargin);
        boolean hasMarginVal = mapVal.changed();

        mapVal = new ParserUtil.MapVal(bridge, margins.bottom);
        lp.bottomMargin = mapVal.getMapDimen(lp.bottomMargin);
        hasMarginVal |= mapVal.changed() || hasMarginVal;
        // In start/end mode left and right are never applied, and start and end are set only when
        // their ids are mapped.
        if (margins.fitRtl) {
            mapVal = new ParserUtil.MapVal(bridge, margins.start);
            if (mapVal.changed()) {
                lp.setMarginStart(mapVal.getMapDimen());
                hasMarginVal = true;
            }
            mapVal = new ParserUtil.MapVal(bridge, margins.end);
            if (mapVal.changed()) {
                lp.setMarginEnd(mapVal.getMapDimen());
                hasMarginVal = true;
            }
            AppMethodBeat.o(60098);
            return hasMarginVal;
        }
        mapVal = new ParserUtil.MapVal(bridge, margins.left);
        lp.leftMargin = mapVal.getMapDimen(lp.leftMargin);
        hasMarginVal |= mapVal.changed() || hasMarginVal;

        mapVal = new ParserUtil.MapVal(bridge, margins.right);
        lp.rightMargin = mapVal.getMapDimen(lp.rightMargin);
        hasMarginVal |= mapVal.changed() || hasMarginVal;
        AppMethodBeat.o(60098);
        return hasMarginVal;
    }

    @Override
    public int[] getStyleableAttr() {
        return R.styleable.LayoutAttr;
    }

    @Override
    public void parserAttrIds(View view, TypedArray attr, final ResourcesBridge resources) {
        AppMethodBeat.i(59848);
        // hasValue, not the id, decides the mode. A margin given as a literal dimension still
        // selects the single-margin path with edge 0, which doNewAttrs then treats as unmapped and
        // leaves alone.
        margins.useEdge = attr.hasValue(R.styleable.LayoutAttr_android_layout_margin);
        margins.edge = attr.getResourceId(R.styleable.LayoutAttr_android_layout_margin, 0);
        if (!margins.useEdge) {
            margins.left = attr.getResourceId(R.styleable.LayoutAttr_android_layout_marginLeft, 0);
            margins.right = attr.getResourceId(R.styleable.LayoutAttr_android_layout_marginRight, 0);
            margins.top = attr.getResourceId(R.styleable.LayoutAttr_android_layout_marginTop, 0);
            margins.bottom = attr.getResourceId(R.styleable.LayoutAttr_android_layout_marginBottom, 0);
            margins.start = attr.getResourceId(R.styleable.LayoutAttr_android_layout_marginStart, 0);
            margins.end = attr.getResourceId(R.styleable.LayoutAttr_android_layout_marginEnd, 0);
            // Either directional id switches to start/end mode; for example marginStart 0x7f070010
            // with no marginEnd gives fitRtl true and end 0, which doNewAttrs skips.
            if (margins.start != 0 || margins.end != 0) {
                margins.fitRtl = true;
            }
            int marginHorizontalId = attr.getResourceId(R.styleable.LayoutAttr_android_layout_marginHorizontal, 0);
            int marginVerticalId = attr.getResourceId(R.styleable.LayoutAttr_android_layout_marginVertical, 0);
            // Valid horizontal and vertical ids overwrite the per-side ids read above; for example
            // left A plus marginHorizontal B gives left and right both B.
            if (ParserUtil.isValidResId(marginHorizontalId)) {
                margins.left = margins.right = marginHorizontalId;
            }
            if (ParserUtil.isValidResId(marginVerticalId)) {
                margins.top = margins.bottom = marginVerticalId;
            }
        }
        // Deferred to attach so that the layout params assigned by the parent are in place. The
        // listener removes itself first so it runs once, and it requests a layout only when some
        // margin changed.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                AppMethodBeat.i(58227);
                v.removeOnAttachStateChangeListener(this);
                if (doNewAttrs(v, resources)) {
                    v.requestLayout();
                }
                AppMethodBeat.o(58227);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        BaseViewAttr baseViewAttr = ParserUtil.getBaseViewAttr(view);
        if (baseViewAttr != null) {
            // A copy is stored because later parses mutate margins, and the view must keep its own
            // snapshot.
            baseViewAttr.setMargins(margins.copy());
        }
        AppMethodBeat.o(59848);
    }
}
