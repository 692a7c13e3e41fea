/*
 * Configures a Paint that fills with a runtime shader read from a raw text resource and softened
 * by a blur mask filter, and wraps that Paint in a RenderTree.MeshNode for drawing. The
 * constructor sets the defaults: a red start colour at full alpha, a green end colour at zero
 * alpha, a -21 degree rotation, a blur radius of 30 and a gradient intensity uniform of 0.2.
 * setBlurRadius and setRotationDegrees then change the same Paint and shader. The colour, centre
 * and radius setters only update fields.
 */
package com.baidu;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RuntimeShader;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class OvalGradientDrawer {
    public float centerX;
    public float centerY;
    public int[] colors;
    public int endAlpha;
    public int endArgb;
    public int endColor;
    public Paint paint;
    public RenderTree.MeshNode paintWrapper;
    public float radiusX;
    public float radiusY;
    public int rotationDegrees;
    public RuntimeShader shader;
    public int startAlpha;
    public int startArgb;
    public int startColor;

    public int getRotationDegrees() {
        return this.rotationDegrees;
    }

    public RuntimeShader getShader() {
        return this.shader;
    }

    public int getStartArgb() {
        return this.startArgb;
    }

    public void setStartArgb(int i) {
        this.startArgb = i;
    }

    public int getEndArgb() {
        return this.endArgb;
    }

    public void setEndArgb(int i) {
        this.endArgb = i;
    }

    public int[] getColors() {
        return this.colors;
    }

    public float getCenterX() {
        return this.centerX;
    }

    public void setCenterX(float f) {
        this.centerX = f;
    }

    public float getCenterY() {
        return this.centerY;
    }

    public void setCenterY(float f) {
        this.centerY = f;
    }

    public float getRadiusX() {
        return this.radiusX;
    }

    public void setRadiusX(float f) {
        this.radiusX = f;
    }

    public float getRadiusY() {
        return this.radiusY;
    }

    public void setRadiusY(float f) {
        this.radiusY = f;
    }

    public int blurRadius;

    /**
     * Builds a RuntimeShader, so it needs Android 13 (API 33) or later.
     */
    public OvalGradientDrawer(Context context, int i, int i2) {
        AppMethodBeat.i(44030);
        this.paint = new Paint();
        this.startColor = Color.parseColor("#FF0000");
        this.endColor = Color.parseColor("#00FF00");
        this.startAlpha = 255;
        this.endAlpha = 0;
        // Rebuilds the start colour with startAlpha in place of its own alpha, so #FF0000 at alpha
        // 255 gives 0xFFFF0000. The end colour below gets alpha 0, giving 0x0000FF00.
        this.startArgb = Color.argb(this.startAlpha, Color.red(this.startColor), Color.green(this.startColor), Color.blue(this.startColor));
        this.endArgb = Color.argb(this.endAlpha, Color.red(this.endColor), Color.green(this.endColor), Color.blue(this.endColor));
        // colors is built here from the two ARGB values. Only setColors writes into this array
        // afterwards.
        this.colors = new int[]{this.startArgb, this.endArgb};
        this.rotationDegrees = -21;
        this.blurRadius = 30;
        // The shader source comes from a raw resource. Both the mask filter and the shader are set
        // on the Paint, so a fill gets the blur and the gradient together.
        this.shader = new RuntimeShader(FileUtils6.readRawText(context, ShaderIds.oval_gradient));
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setMaskFilter(new BlurMaskFilter((float) this.blurRadius, BlurMaskFilter.Blur.NORMAL));
        this.paint.setShader(this.shader);
        this.paintWrapper = new RenderTree.MeshNode(this.paint);
        // This is the only uniform set at construction. The rotation uniform is written only by
        // setRotationDegrees.
        this.shader.setFloatUniform("gradientIntensity", 0.2f);
        AppMethodBeat.o(44030);
    }

    public void setBlurRadius(int i) {
        AppMethodBeat.i(44033);
        this.blurRadius = i;
        // A radius of 0 removes the mask filter, so the oval draws without blur. Any other value
        // replaces the filter with a new NORMAL blur of that radius.
        if (this.blurRadius == 0) {
            this.paint.setMaskFilter(null);
        } else {
            this.paint.setMaskFilter(new BlurMaskFilter((float) this.blurRadius, BlurMaskFilter.Blur.NORMAL));
        }
        AppMethodBeat.o(44033);
    }

    public RenderTree.MeshNode getPaintWrapper() {
        return this.paintWrapper;
    }

    public void setRotationDegrees(int i) {
        AppMethodBeat.i(44062);
        this.rotationDegrees = i;
        // The shader's rotation uniform takes radians: 90 degrees becomes about 1.571, and the
        // default -21 becomes about -0.367.
        getShader().setFloatUniform("rotation", (float) Math.toRadians((double) getRotationDegrees()));
        AppMethodBeat.o(44062);
    }

    public void setColors(int[] iArr) {
        // Null is ignored. Entries are copied into the existing array by index, so a shorter array
        // overwrites only the leading entries. An array longer than colors, which holds two
        // entries from the constructor, throws ArrayIndexOutOfBoundsException.
        if (iArr != null) {
            for (int i = 0; i < iArr.length; i++) {
                this.colors[i] = iArr[i];
            }
        }
    }

    public int getStartColor() {
        return this.startColor;
    }

    /** The colour at the oval's head; its alpha is kept from the start alpha. */
    public void setStartColor(int color) {
        this.startColor = color;
        // For example, with startAlpha 255, passing 0x800000FF stores startArgb 0xFF0000FF.
        this.startArgb = Color.argb(this.startAlpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    public int getEndColor() {
        return this.endColor;
    }

    /** The colour at the oval's tail; its alpha is kept from the end alpha. */
    public void setEndColor(int color) {
        this.endColor = color;
        this.endArgb = Color.argb(this.endAlpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /** The oval's width: twice its horizontal radius. */
    public void setWidth(float width) {
        // No rounding is done: a width of 301 gives radiusX 150.5.
        this.radiusX = width / 2f;
    }

    /** The oval's height: twice its vertical radius. */
    public void setHeight(float height) {
        this.radiusY = height / 2f;
    }

    /** Same as {@link #setRotationDegrees(int)}. */
    public void setRotation(int degrees) {
        setRotationDegrees(degrees);
    }
}
