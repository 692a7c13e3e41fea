/*
 * An ImageView drawn on a filled circle with a drop shadow. Where the platform supports elevation,
 * it uses a plain oval background raised by 4dp of elevation. On older versions it draws the
 * shadow itself through ShadowOvalShape and a paint shadow layer. In that case it also pads the
 * view by the shadow radius and grows its measured size by twice that radius. It also forwards its
 * own animation start and end to an optional listener.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.view.animation.Animation;
import android.widget.ImageView;

public class ShadowCircleView extends ImageView {
    public int shadowRadius;
    public Animation.AnimationListener animationListener;

    public ShadowCircleView(Context context, int color) {
        super(context);
        // Offsets and radius are dp values scaled by density. At density 2 the vertical shadow
        // offset is 3px, the horizontal offset 0, and the radius 7px.
        float f = getContext().getResources().getDisplayMetrics().density;
        int i = (int)(1.75f * f);
        int i2 = (int)(0.0f * f);
        this.shadowRadius = (int)(3.5f * f);
        ShapeDrawable shapeDrawable;
        if (this.supportsElevation()) {
            shapeDrawable = new ShapeDrawable(new OvalShape());
            ViewUtils3.setElevation(this, f * 4.0f);
        } else {
            shapeDrawable = new ShapeDrawable(new ShadowOvalShape(this.shadowRadius));
            // Layer type 1 is LAYER_TYPE_SOFTWARE, so the view renders in software and the paint's
            // shadow layer is drawn.
            this.setLayerType(1, shapeDrawable.getPaint());
            shapeDrawable.getPaint().setShadowLayer(this.shadowRadius, i2, i, 503316480);
            int i3 = this.shadowRadius;
            // Equal padding on every side leaves room for the shadow around the circle; onMeasure
            // adds the same radius twice per axis to match.
            this.setPadding(i3, i3, i3, i3);
        }
        shapeDrawable.getPaint().setColor(color);
        ViewUtils3.setBackground(this, shapeDrawable);
    }

    public final boolean supportsElevation() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        if (this.animationListener != null) {
            this.animationListener.onAnimationEnd(getAnimation());
        }
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        if (this.animationListener != null) {
            this.animationListener.onAnimationStart(getAnimation());
        }
    }

    @Override
    public void onMeasure(int n, int n2) {
        super.onMeasure(n, n2);
        if (!this.supportsElevation()) {
            // Only without elevation support does the size grow: content measured at 40px with
            // radius 7 becomes 54px, so the shadow is not clipped.
            this.setMeasuredDimension(this.getMeasuredWidth() + this.shadowRadius * 2, this.getMeasuredHeight() + this.shadowRadius * 2);
        }
    }

    public void setAnimationListener(Animation.AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    @Override
    public void setBackgroundColor(int n) {
        // Replaces the base behavior: it only recolors the circle's paint, and does nothing when
        // the background is not a ShapeDrawable.
        if (this.getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable)this.getBackground()).getPaint().setColor(n);
        }
    }

    /**
     * Paints a radial gradient ring for the shadow, then the filled circle inset by the shadow
     * radius.
     */
    public class ShadowOvalShape extends OvalShape {
        public Paint paint = new Paint();
        public RadialGradient gradient;

        public ShadowOvalShape(int n) {
            // Writes the radius back into the outer view's field, so the gradient and draw read
            // the same value.
            ShadowCircleView.this.shadowRadius = n;
            // The shape's rect has no size yet, so this first gradient is centred at 0 until
            // onResize rebuilds it.
            this.updateGradient((int)this.rect().width());
        }

        public final void updateGradient(int n) {
            this.gradient = new RadialGradient((float)(n / 2), (float)(n / 2), ShadowCircleView.this.shadowRadius, new int[]{1023410176, 0}, null, Shader.TileMode.CLAMP);
            this.paint.setShader(this.gradient);
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            // Sizes from the view rather than the shape's bounds. The outer circle of radius
            // width/2 gets the gradient paint. The inner circle, width/2 minus the shadow radius,
            // gets the caller's paint carrying the fill color. For a 54px view with radius 7, that
            // is 27px and 20px.
            int n = ShadowCircleView.this.getWidth();
            int n2 = ShadowCircleView.this.getHeight();
            int n3 = n / 2;
            int n4 = n2 / 2;
            canvas.drawCircle((float)n3, (float)n4, (float)n3, this.paint);
            canvas.drawCircle((float)n3, (float)n4, (float)(n3 - ShadowCircleView.this.shadowRadius), paint);
        }

        @Override
        public void onResize(float f, float f2) {
            super.onResize(f, f2);
            // Rebuilds the gradient centred on the new width, so the shadow follows size changes.
            this.updateGradient((int)f);
        }
    }

}
