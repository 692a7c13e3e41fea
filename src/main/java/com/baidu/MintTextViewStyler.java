/*
 * Builds MintTextView views for document nodes and maps CSS-like style properties onto them.
 * createView sizes the text from the node's font size. applyStyle first offers each property to
 * the base builder, then handles text-specific names case-insensitively, and returns false for any
 * name it does not know so callers can tell that a property went unhandled. The overloads that
 * take a plain View cast it to MintTextView and delegate to the typed variants.
 */
package com.baidu;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.mint.dom.Node;
import com.baidu.mint.render.view.MintTextView;

public class MintTextViewStyler extends NodeViewBuilder {
    public MintTextViewStyler(ModuleInvoker taskDispatcher, TemplateCacheManager cacheManager) {
        super(taskDispatcher, cacheManager);
    }

    @Override
    public View createView(Context context, Node node) {
        AppMethodBeat.i(94200);
        MintTextView createTextView = createTextView(context, node);
        AppMethodBeat.o(94200);
        return createTextView;
    }

    /**
     * The cast is unchecked, so a view that is not a MintTextView throws ClassCastException.
     */
    @Override
    public boolean applyStyle(View v, String property, String value) {
        AppMethodBeat.i(94195);
        boolean applyStyle = applyStyle((MintTextView) v, property, value);
        AppMethodBeat.o(94195);
        return applyStyle;
    }

    @Override
    public void setTextColor(View v, int period) {
        AppMethodBeat.i(94192);
        setTextColor((MintTextView) v, period);
        AppMethodBeat.o(94192);
    }

    public MintTextView createTextView(Context context, Node node) {
        AppMethodBeat.i(94110);
        MintTextView view = new MintTextView(context);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the node's font size is applied as raw pixels;
        // line spacing is then reset to no extra space with a multiplier of 1.
        view.setTextSize(0, node.getFontSize());
        view.setLineSpacing(0.0f, 1.0f);
        AppMethodBeat.o(94110);
        return view;
    }

    public boolean applyStyle(MintTextView view, String property, String value) {
        AppMethodBeat.i(94187);
        // Base properties take precedence: a property the base builder accepts never reaches the
        // text cases below.
        if (super.applyStyle(view, property, value)) {
            AppMethodBeat.o(94187);
            return true;
        }
        // Matching is case-insensitive, so "Font-Size" reaches the font-size case; a null property
        // throws here.
        switch (property.toLowerCase()) {
            case "text":
                setSpannableText(view, new SpannableString(value));
                break;
            case "text-align":
                setTextAlign(view, value);
                break;
            case "text-overflow":
                setTextOverflow(view, value);
                break;
            case "font-size":
                setFontSize(view, DimensionParser.parse(value));
                break;
            case "font-weight":
                setFontWeight(view, value);
                break;
            case "max-lines":
                // parseInt throws NumberFormatException for a value such as "2.5", and that
                // exception propagates out of applyStyle.
                setMaxLines(view, Integer.parseInt(value));
                break;
            case "line-spacing":
                setLineSpacing(view, DimensionParser.parse(value));
                break;
            // font-family is reported as handled but changes nothing on the view.
            case "font-family":
                break;
            default:
                AppMethodBeat.o(94187);
                return false;
        }
        AppMethodBeat.o(94187);
        return true;
    }

    public final void setSpannableText(MintTextView textNode, Spannable text) {
        AppMethodBeat.i(94113);
        textNode.setText(text);
        AppMethodBeat.o(94113);
    }

    public final void setTextAlign(MintTextView textNode, String value) {
        AppMethodBeat.i(94120);
        textNode.setGravity(GravityParser.parseGravity(value));
        AppMethodBeat.o(94120);
    }

    public final void setTextOverflow(MintTextView textNode, String textOverflow) {
        AppMethodBeat.i(94130);
        // Values other than ellipsis or clip leave the current ellipsize setting unchanged.
        if (NodeViewBuilder.matches("ellipsis", textOverflow)) {
            textNode.setEllipsize(TextUtils.TruncateAt.END);
        } else if (NodeViewBuilder.matches("clip", textOverflow)) {
            textNode.setEllipsize(null);
        }
        AppMethodBeat.o(94130);
    }

    public final void setFontSize(MintTextView textNode, DimensionParser.DimensionValue fontSize) {
        AppMethodBeat.i(94136);
        textNode.setTextSize(0, fontSize.getValue());
        AppMethodBeat.o(94136);
    }

    public final void setLineSpacing(MintTextView textNode, DimensionParser.DimensionValue lineSpacing) {
        AppMethodBeat.i(94141);
        // The parsed dimension is added as extra space per line, with the multiplier kept at 1.
        textNode.setLineSpacing(lineSpacing.getValue(), 1.0f);
        AppMethodBeat.o(94141);
    }

    public void setTextColor(MintTextView textNode, int textColor) {
        AppMethodBeat.i(94148);
        // The base builder gets the color first, then the TextView's own text color is set to the
        // same value.
        super.setTextColor(textNode, textColor);
        textNode.setTextColor(textColor);
        AppMethodBeat.o(94148);
    }

    public final void setMaxLines(MintTextView textNode, int maxLines) {
        AppMethodBeat.i(94152);
        textNode.setMaxLines(maxLines);
        // Defaults to end-ellipsis only when none is set. Because clip sets ellipsize to null,
        // applying text-overflow: clip before max-lines still ends with END, while applying clip
        // after max-lines keeps clipping.
        if (textNode.getEllipsize() == null) {
            textNode.setEllipsize(TextUtils.TruncateAt.END);
        }
        AppMethodBeat.o(94152);
    }

    public final void setFontWeight(MintTextView textNode, String fontWeight) {
        AppMethodBeat.i(94161);
        TextPaint textPaint = textNode.getPaint();
        // Only normal and bold are recognised, so a numeric weight such as 700 leaves the paint
        // unchanged; bold is drawn by the paint's fake-bold flag rather than by a bold typeface.
        if (NodeViewBuilder.matches("normal", fontWeight)) {
            textPaint.setFakeBoldText(false);
        } else if (NodeViewBuilder.matches("bold", fontWeight)) {
            textPaint.setFakeBoldText(true);
        }
        AppMethodBeat.o(94161);
    }
}
