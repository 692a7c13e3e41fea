/*
 * Draws a shared list of sprite particles plus an optional close icon at the top-right corner, and
 * turns touches into listener callbacks. onDraw paints the particles under the list's lock, then
 * sets closeBounds from the width, icon size and padding. onTouchEvent hit-tests those bounds and
 * the particles. closeBounds is only filled in onDraw, so a close hit needs an earlier draw with
 * the button shown.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.input_vivo.R;

import java.util.ArrayList;

public abstract class EasterEggView extends View {
    public EasterEggListener listener;
    public int closePadding;
    public Drawable closeIcon;
    public Rect closeBounds;
    public boolean showCloseButton;
    public boolean clickEnabled;
    /**
     * setParticles keeps the caller's list itself, and onDraw iterates it under the list's
     * monitor, so another thread changing the list must lock the same object.
     */
    public ArrayList<SpriteNode> particles;

    public void setParticles(ArrayList<SpriteNode> particles) {
        this.particles = particles;
    }

    public interface EasterEggListener {
        void onClick();

        void onClose();

        void onDetach();
    }

    public EasterEggView(Context context) {
        super(context);
    }

    public void setClickEnabled(boolean enabled) {
        this.clickEnabled = enabled;
    }

    public void setCloseButtonVisible(boolean visible) {
        this.showCloseButton = visible;
        invalidate();
    }

    public EasterEggView(Context context, EasterEggListener listener) {
        this(context);
        this.listener = listener;
        this.closeIcon = getResources().getDrawable(R.drawable.ic_easter_egg_close);
        this.closeBounds = new Rect();
        this.closePadding = SettingsManager2.getAppContext().getResources().getDimensionPixelSize(R.dimen.easter_egg_padding_particle);
    }

    @Override // android.view.View
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EasterEggListener easterEggListener = this.listener;
        if (easterEggListener != null) {
            easterEggListener.onDetach();
        }
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (this.particles) {
            for (int i = 0; i < this.particles.size(); i++) {
                SpriteNode spriteNode = this.particles.get(i);
                // A bitmap drawable is skipped once its bitmap is recycled, because Canvas throws
                // when drawing one; any other drawable is always drawn.
                if (!(spriteNode.drawable instanceof BitmapDrawable) || !((BitmapDrawable) spriteNode.drawable).getBitmap().isRecycled()) {
                    this.particles.get(i).draw(canvas);
                }
            }
        }
        if (this.showCloseButton) {
            int width = getWidth();
            // Example: width 1080, a 48 by 48 icon and padding 16 give left 1016, top 16, right
            // 1064 and bottom 64.
            this.closeBounds.set((width - this.closeIcon.getIntrinsicWidth()) - this.closePadding, this.closePadding, width - this.closePadding, this.closePadding + this.closeIcon.getIntrinsicHeight());
            this.closeIcon.setBounds(this.closeBounds);
            this.closeIcon.draw(canvas);
        }
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent me) {
        switch (me.getAction() & 0xff) {
            case 0:
                // The close test runs first, so a touch on the icon that also lies over a particle
                // reports onClose, not a click.
                if (this.showCloseButton && hitTestClose((int) me.getX(), (int) me.getY())) {
                    if (this.listener != null) {
                        this.listener.onClose();
                    }
                    return true;
                } else if (this.clickEnabled && hitTestParticle(me.getX(), me.getY())) {
                    return true;
                }
                break;
            case 1:
                if (this.clickEnabled && hitTestParticle(me.getX(), me.getY())) {
                    if (this.listener != null) {
                        this.listener.onClick();
                    }
                    return true;
                }
                break;
        }
        return super.onTouchEvent(me);
    }

    public final boolean hitTestParticle(float x, float y) {
        if (this.particles == null || this.particles.size() <= 0) {
            return false;
        }
        // With two or more particles, every point counts as a hit.
        if (this.particles.size() > 1) {
            return true;
        }
        SpriteNode sprite = this.particles.get(0);
        // Example: translate (10, 20) and size 30 by 40 accept x in [10, 40) and y in [20, 60),
        // because RectF.contains excludes the right and bottom edges.
        return new RectF(sprite.translateX, sprite.translateY, sprite.translateX + sprite.width, sprite.translateY + sprite.height).contains(x, y);
    }

    public final boolean hitTestClose(int x, int y) {
        return this.closeBounds.contains(x, y);
    }
}
