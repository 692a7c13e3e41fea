/*
 * Wraps a runtime shader, read from a raw text resource, that draws frames of a sprite sheet as a
 * background layer and a foreground layer. Each setter forwards its values to a shader uniform or
 * input. setTexture and setSpriteSize must come before either frame setter, because those divide
 * frameCount by spriteWidth, which starts at 0 and would throw ArithmeticException.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.RuntimeShader;
import android.graphics.Shader;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SpriteFrameShader extends RuntimeShader {

    public int spriteWidth;
    public int spriteHeight;
    public int frameCount;

    public SpriteFrameShader(Context context) {
        super(FileUtils6.readRawText(context, ShaderIds.sprite_frame));
        AppMethodBeat.i(43966);
        spriteWidth = 0;
        spriteHeight = 0;
        frameCount = 0;
        AppMethodBeat.o(43966);
    }

    public void setCanvasSize(float width, float height) {
        AppMethodBeat.i(43969);
        setFloatUniform("uCanvasSize", width, height);
        AppMethodBeat.o(43969);
    }

    /**
     * The frame index becomes a column and row in a grid of frameCount / spriteWidth columns. For
     * example, frameCount 12 and spriteWidth 4 give 3 columns, so frame 7 maps to column 1, row 2.
     * If frameCount is below spriteWidth, the column count is 0 and the modulo throws.
     */
    public void setForegroundFrame(int frame) {
        AppMethodBeat.i(44003);
        int cols = frameCount / spriteWidth;
        int col = frame % cols;
        int row = frame / cols;
        setFloatUniform("uFgPos", col, row);
        AppMethodBeat.o(44003);
    }

    public void setBackgroundVisible(int visible) {
        AppMethodBeat.i(43985);
        setIntUniform("uShowBg", visible);
        AppMethodBeat.o(43985);
    }

    public void setForegroundVisible(int visible) {
        AppMethodBeat.i(43995);
        setIntUniform("uShowFg", visible);
        AppMethodBeat.o(43995);
    }

    /**
     * Clamp tiling repeats the bitmap's edge pixels for samples that fall outside it.
     */
    public void setTexture(Bitmap texture, int frameCount, int cols) {
        AppMethodBeat.i(43976);
        this.frameCount = frameCount;
        setInputShader("uTex", new BitmapShader(texture, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        AppMethodBeat.o(43976);
    }

    public void setSpriteSize(int width, int height) {
        AppMethodBeat.i(43983);
        spriteWidth = width;
        spriteHeight = height;
        setFloatUniform("uSpriteSize", spriteWidth, spriteHeight);
        AppMethodBeat.o(43983);
    }

    /**
     * Uses the same column and row arithmetic as setForegroundFrame, written to the background
     * position uniform.
     */
    public void setBackgroundFrame(int frame) {
        AppMethodBeat.i(43990);
        int cols = frameCount / spriteWidth;
        int col = frame % cols;
        int row = frame / cols;
        setFloatUniform("uBgPos", col, row);
        AppMethodBeat.o(43990);
    }

    public void setForegroundAlpha(float alpha) {
        AppMethodBeat.i(44008);
        setFloatUniform("uFgAlpha", alpha);
        AppMethodBeat.o(44008);
    }
}
