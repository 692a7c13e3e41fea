/*
 * Builds MintLayout views for Mint DOM nodes and applies border and background styling to them.
 * Each NodeViewBuilder override casts the View it gets to MintLayout and hands it to a matching
 * public apply method, so a subclass can change styling by overriding only the apply methods.
 * Views passed to the setters must be MintLayouts, such as those made by createView, or the cast
 * throws ClassCastException.
 */
package com.baidu;

import android.content.Context;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.mint.dom.Node;
import com.baidu.mint.render.view.MintLayout;

public class MintLayoutFactory extends NodeViewBuilder {
    public MintLayoutFactory(ModuleInvoker taskDispatcher, TemplateCacheManager templateCacheManager) {
        super(taskDispatcher, templateCacheManager);
    }

    @Override // com.baidu.NodeViewBuilder
    public View createView(Context context, Node node) {
        AppMethodBeat.i(102106);
        MintLayout createLayout = createLayout(context, node);
        AppMethodBeat.o(102106);
        return createLayout;
    }

    @Override // com.baidu.NodeViewBuilder
    public void setBorderColor(View view, int i) {
        AppMethodBeat.i(102091);
        applyBorderColor((MintLayout) view, i);
        AppMethodBeat.o(102091);
    }

    @Override // com.baidu.NodeViewBuilder
    public void setBackgroundColor(View view, int i) {
        AppMethodBeat.i(102102);
        applyBackgroundColor((MintLayout) view, i);
        AppMethodBeat.o(102102);
    }

    @Override // com.baidu.NodeViewBuilder
    public void setBorderStyle(View view, String str) {
        AppMethodBeat.i(102084);
        applyBorderStyle((MintLayout) view, str);
        AppMethodBeat.o(102084);
    }

    @Override // com.baidu.NodeViewBuilder
    public void setBorderRadius(View view, DimensionParser.DimensionValue dimensionValue) {
        AppMethodBeat.i(102080);
        applyBorderRadius((MintLayout) view, dimensionValue);
        AppMethodBeat.o(102080);
    }

    @Override // com.baidu.NodeViewBuilder
    public void setBorderWidth(View view, DimensionParser.DimensionValue dimensionValue) {
        AppMethodBeat.i(102097);
        applyBorderWidth((MintLayout) view, dimensionValue);
        AppMethodBeat.o(102097);
    }

    /**
     * Makes a fresh, empty MintLayout; the node is not read here, so every node gets the same bare
     * layout and its look comes only from the setters called afterwards.
     */
    public MintLayout createLayout(Context context, Node node) {
        AppMethodBeat.i(102050);
        MintLayout mintLayout = new MintLayout(context);
        AppMethodBeat.o(102050);
        return mintLayout;
    }

    public void applyBorderWidth(MintLayout mintLayout, DimensionParser.DimensionValue dimensionValue) {
        AppMethodBeat.i(102056);
        // The constant 8 is passed as is to MintLayout, the same value applyBorderColor uses; only
        // the dimension's numeric value is used, and any unit it carries is not read here.
        mintLayout.setBorderWidth(8, dimensionValue.getValue());
        AppMethodBeat.o(102056);
    }

    public void applyBackgroundColor(MintLayout mintLayout, int i) {
        AppMethodBeat.i(102053);
        mintLayout.setBackgroundColor(i);
        AppMethodBeat.o(102053);
    }

    public void applyBorderColor(MintLayout mintLayout, int i) {
        AppMethodBeat.i(102063);
        // low 24 bits are the RGB value, the top byte is the alpha
        mintLayout.setBorderColor(8, i & 16777215, i >>> 24);
        AppMethodBeat.o(102063);
    }

    public void applyBorderStyle(MintLayout mintLayout, String str) {
        AppMethodBeat.i(102068);
        mintLayout.setBorderStyle(str);
        AppMethodBeat.o(102068);
    }

    public void applyBorderRadius(MintLayout mintLayout, DimensionParser.DimensionValue dimensionValue) {
        AppMethodBeat.i(102074);
        // As with the border width, only the dimension's numeric value reaches MintLayout.
        mintLayout.setBorderRadius(dimensionValue.getValue());
        AppMethodBeat.o(102074);
    }
}
