/*
 * Drives a shader loaded from the gradient_board_mask_light asset id by writing named uniforms:
 * the gradient type, the size, and the bottom position and alpha of stacked areas. Each setter
 * passes its arguments unchanged to the inherited uniform setters, except setBottomArea12, which
 * derives positions first.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class GradientBoardEffect extends AssetShader {
    public GradientBoardEffect(Context context) {
        super(context, ShaderIds.gradient_board_mask_light);
    }

    public void setGradientType(int type) {
        AppMethodBeat.i(68607);
        setIntUniform("uGradientType", type);
        AppMethodBeat.o(68607);
    }

    public void setSize(float width, float height) {
        AppMethodBeat.i(68604);
        setFloatUniform("uSize", width, height);
        AppMethodBeat.o(68604);
    }

    public void setBottomAlpha12(float alpha1, float alpha2) {
        AppMethodBeat.i(68612);
        setFloatUniform("uArea1BottomAlpha", alpha1);
        setFloatUniform("uArea2BottomAlpha", alpha2);
        AppMethodBeat.o(68612);
    }

    public void setBottomArea12(float bottomArea, float bottomAreaRatio, float bottomRatioOffset) {
        AppMethodBeat.i(68621);
        // Both bottoms scale with bottomArea, and area 2 sits a further offset past area 1:
        // bottomArea 100, ratio 0.3 and offset 0.2 give uArea1Bottom 30 and uArea2Bottom 20 + 30 =
        // 50.
        setFloatUniform("uArea1Bottom", bottomAreaRatio * bottomArea);
        setFloatUniform("uArea2Bottom", (bottomRatioOffset * bottomArea) + (bottomAreaRatio * bottomArea));
        AppMethodBeat.o(68621);
    }

    public void setBottomAlpha123(float alpha1, float alpha2, float alpha3) {
        AppMethodBeat.i(68617);
        setFloatUniform("uArea1BottomAlpha", alpha1);
        setFloatUniform("uArea2BottomAlpha", alpha2);
        setFloatUniform("uArea3BottomAlpha", alpha3);
        AppMethodBeat.o(68617);
    }
}
