/*
 * Draws a circular drop shadow behind a round button by painting a transparent circle with a
 * shadow layer, so only the shadow shows. Each size change sets the radius to half the width.
 * showFabShadow or setEnableFabShadow turns drawing on, and onDraw then blurs by radius times
 * defaultOffset and shifts the shadow by offsetX and offsetY. Nothing is drawn until the view has
 * a nonzero size and the shadow is enabled.
 */
package com.torviria.widget.button.fab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.DensityUtils3;

public class VFabShadowView extends View {
    public Paint paint;
    public float fabWidth;
    public float fabHeight;
    public float radius;
    public int shadowColor;
    public int offsetY;
    public int offsetX;
    public boolean shadowEnabled;

    public float defaultOffset;


    public VFabShadowView(Context context)
    {
        this(context, null);
    }

    public VFabShadowView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public VFabShadowView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        AppMethodBeat.i(97002);
        offsetY = DensityUtils3.dp2px(6.0F);
        offsetX = DensityUtils3.dp2px(1.0F);
        // The shadow stays hidden until a caller enables it.
        shadowEnabled = false;
        defaultOffset = 0.30f;
        init(context, attrs, defStyle);
        AppMethodBeat.o(97002);
    }

    public final void init(Context context, AttributeSet attrs, int defStyle)
    {
        AppMethodBeat.i(97004);
        initPaint();
        AppMethodBeat.o(97004);
    }

    public final void initPaint()
    {
        AppMethodBeat.i(97003);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // The fill is transparent so the circle body is invisible and only the shadow layer
        // appears.
        paint.setColor(Color.TRANSPARENT);
        AppMethodBeat.o(97003);
    }

    /**
     * The input colour's own alpha is discarded; for opacity 40, alpha is round(102.0) = 102.
     */
    public int changeOpacity(int color, int opacity)
    {
        AppMethodBeat.i(97011);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // opacity is a percentage (0-100), mapped to an alpha of 0-255
        int alpha = (int) Math.round(opacity * 2.55);
        int argb = Color.argb(alpha, red, green, blue);
        AppMethodBeat.o(97011);
        return argb;
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        AppMethodBeat.i(97010);
        if (fabWidth > 0 && fabHeight > 0 && shadowEnabled)
        {
            // For a width of 100, the radius is 50 and the blur is 50 * 0.30 = 15.
            paint.setShadowLayer(radius * defaultOffset, offsetX, offsetY, changeOpacity(shadowColor, 40));
            // The circle is centred at (radius, radius), so it fits the top-left square whose side
            // is the width; the height only gates drawing.
            canvas.drawCircle(radius, radius, radius, paint);
        }
        super.onDraw(canvas);
        AppMethodBeat.o(97010);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        AppMethodBeat.i(97006);
        super.onSizeChanged(w, h, oldw, oldh);
        setFabSize(w, h);
        AppMethodBeat.o(97006);
    }

    public void showFabShadow(int shadowColor)
    {
        AppMethodBeat.i(97007);
        this.shadowColor = shadowColor;
        shadowEnabled = true;
        invalidate();
        AppMethodBeat.o(97007);
    }

    /**
     * Offsets are passed as whole numbers and converted with DensityUtils3.dp2px before use.
     */
    public void setDefaultOffsetXY(float defaultOffset, int offsetX, int offsetY)
    {
        AppMethodBeat.i(97009);
        this.defaultOffset = defaultOffset;
        this.offsetX = DensityUtils3.dp2px(offsetX);
        this.offsetY = DensityUtils3.dp2px(offsetY);
        invalidate();
        AppMethodBeat.o(97009);
    }

    public void setEnableFabShadow(boolean enable)
    {
        AppMethodBeat.i(97008);
        this.shadowEnabled = enable;
        invalidate();
        AppMethodBeat.o(97008);
    }

    public void setFabSize(int w, int h)
    {
        fabWidth = w;
        fabHeight = h;

        // The radius comes from the width alone.
        radius = fabWidth / 2;
    }

}
