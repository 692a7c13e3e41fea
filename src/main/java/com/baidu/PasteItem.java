/*
 * Draws a pressable paste entry: a scaled paste icon, then one line of message text with an
 * ellipsis when the text does not fit. updateLayout places the icon, rebuilds the paints and then
 * sizes bounds2, which getBounds and getOuterBounds both return, so the item can shrink to fit its
 * text. onDraw resets and reapplies the paints on every draw before painting background, icon and
 * text, and a click goes to a ClipboardClickHandler. updateLayout must run before the first
 * onDraw, because drawing reads iconBounds.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

public class PasteItem extends PressableFacade {
    public String text;
    public Bitmap pasteIcon;
    public Rect iconBounds;
    /**
     * A copy of the layout bounds with the right edge pulled in to fit the text; replaced on every
     * layoutText call.
     */
    public Rect bounds2;
    public Paint iconPaint;
    public Paint bgPaint;
    public Paint textPaint;
    public ClickListener clickListener;

    public PasteItem(View host) {
        super(host);
        AppMethodBeat.i(59070);
        initPaints();
        clickListener = new ClipboardClickHandler();
        AppMethodBeat.o(59070);
    }

    @Override
    public void updateLayout(Rect bounds, StyleIndex prev, StyleIndex curr) {
        AppMethodBeat.i(59093);
        super.updateLayout(bounds, prev, curr);
        // The icon is placed first because layoutText reads iconBounds.right through
        // getAvailableTextWidth.
        layoutIcon(this.bounds);
        // The paints are reset and then reapplied so that textPaint has its text size before
        // layoutText measures with it.
        initPaints();
        updatePaints();
        layoutText(this.bounds);
        AppMethodBeat.o(59093);
    }

    public final void layoutText(Rect bounds) {
        AppMethodBeat.i(59117);
        // bounds2 is assigned first because getAvailableTextWidth reads it through getOuterBounds.
        bounds2 = new Rect(bounds);
        int availableWidth = getAvailableTextWidth(bounds);

        if (text != null) {
            int width = availableWidth;
            // Text of 100 or more characters is not measured and keeps the full width. Otherwise,
            // with 200 px available, 80 px of text and a 16 px icon, width is 96 and the right
            // edge moves in by 104.
            if (text.length() < 100) {
                width = (int)(textPaint.measureText(text)) + getIconWidth();
            }
            if (width < availableWidth) {
                bounds2.right -= availableWidth - width;
            }
        }
        AppMethodBeat.o(59117);
    }

    public final void layoutIcon(Rect bounds) {
        AppMethodBeat.i(59147);
        float scale = getScale();
        // At scale 1.5 the icon is 24 px square, starts 21 px from the left and spans 12 px each
        // side of the centre line; an odd size makes the height one less than the width.
        int iconStart = bounds.left + (int)(14 * scale);
        int size = (int)(16 * scale);
        int offset = size >> 1;
        if (iconBounds == null) {
            iconBounds = new Rect();
        }
        iconBounds.set(iconStart,
            bounds.centerY() - offset,
            iconStart + size,
            bounds.centerY() + offset);
        AppMethodBeat.o(59147);
    }

    @Override
    public Rect getBounds() {
        return bounds2;
    }

    @Override
    public Rect getOuterBounds() {
        return bounds2;
    }

    @Override
    public void onClick() {
        AppMethodBeat.i(59187);
        if (clickListener != null) {
            clickListener.onClick();
        }
        AppMethodBeat.o(59187);
    }

    public final int getIconWidth() {
        AppMethodBeat.i(59122);
        float scale = getScale();
        int ret = (int)(16 * scale);
        AppMethodBeat.o(59122);
        return ret;
    }

    public final float getScale() {
        AppMethodBeat.i(59217);
        // Multi-window mode uses AppConfig3.baseSize as the scale in place of the text-size value.
        if (SettingsManager.getInstance().isMultiWindowShown()) {
            float c = AppConfig3.baseSize;
            AppMethodBeat.o(59217);
            return c;
        }
        float ss = AppConfig3.getTextSize();
        AppMethodBeat.o(59217);
        return ss;
    }

    public final void loadIcon() {
        AppMethodBeat.i(59078);
        // Decoded once and then cached, so the hard-key check applies only on the first draw.
        if (pasteIcon == null) {
            if (DeviceRomInfo.isHardKeyMode()) {
                pasteIcon = BitmapFactory
                        .decodeResource(ImeGlobal.imeService.getResources(), R.drawable.paste_hard_key);
            }
            else {
                pasteIcon = BitmapFactory.decodeResource(ImeGlobal.imeService.getResources(), R.drawable.paste);
            }
        }
        AppMethodBeat.o(59078);
    }

    public final void initPaints() {
        AppMethodBeat.i(59088);
        if (iconPaint == null) {
            iconPaint = new Paint();
        } else {
            // reset() also clears any earlier text size, colour and filter, so updatePaints must
            // follow each call.
            iconPaint.reset();
        }
        iconPaint.setDither(true);
        iconPaint.setAntiAlias(true);

        if (bgPaint == null) {
            bgPaint = new Paint();
        } else {
            bgPaint.reset();
        }

        if (textPaint == null) {
            textPaint = new TypefacePaint();
        } else {
            textPaint.reset();
        }
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        AppMethodBeat.o(59088);
    }

    public final void updatePaints() {
        AppMethodBeat.i(59172);
        if (textPaint != null) {
            // The text size comes from getNormalBorderColor(); the colour switches between
            // getNormalColor() and getPressedBorderColor() with the pressed flag.
            textPaint.setTextSize(getNormalBorderColor());
            textPaint.setColor(!pressed ? getNormalColor() : getPressedBorderColor());
        }

        if (iconPaint != null) {
            // In hard-key mode the icon is drawn with no filter, whatever the pressed state.
            if (DeviceRomInfo.isHardKeyMode()) {
                iconPaint.setColorFilter(null);
            }
            else {
                iconPaint.setColorFilter(!pressed ? getNormalFilter() : getPressedFilter());
            }
        }
        AppMethodBeat.o(59172);
    }

    @Override
    public boolean onDraw(Canvas canvas) {
        AppMethodBeat.i(59153);
        initPaints();
        updatePaints();
        drawDelegate(canvas);
        drawIcon(canvas, iconBounds);
        drawText(canvas, iconBounds.right);
        AppMethodBeat.o(59153);
        return true;
    }

    public final String ellipsize(String text, int width, Paint paint) {
        AppMethodBeat.i(59106);
        int iconWidth = getIconWidth();
        int startAtWidth = width + iconWidth;
        int totalWidth = iconWidth;
        // Text of 100 or more characters counts as width plus the icon width, which exceeds width
        // whenever the icon width is positive, so such text is cut.
        if (text.length() < 100) {
            totalWidth += (int)(textPaint.measureText(this.text));
        } else {
            // 长度不小于 100 时不再测量, 直接视为超出 width
            totalWidth = startAtWidth;
        }

        if ( totalWidth <= width) {
            AppMethodBeat.o(59106);
            return text;
        }

        // The cut leaves room for the ellipsis plus 2*scale padding: width 100, scale 1 and an 8
        // px ellipsis give breakText a 90 px limit.
        float scale = getScale();
        int pad = (int)(2 * scale);
        float ellipsisWidth = pad + paint.measureText("\u2026");
        int availableWidth = (int)(width - ellipsisWidth);
        int textWidth = availableWidth;
        int measured = paint.breakText(text, true, textWidth, null);
        String ellipsized = text.substring(0, measured);
        String ret = ellipsized + "\u2026";
        AppMethodBeat.o(59106);
        return ret;
    }

    public final void drawDelegate(Canvas canvas) {
        AppMethodBeat.i(59158);
        // The background is drawn over the outer bounds only when a pressed style is set, and the
        // pressed flag is passed along.
        if (pressedStyle != null) {
            FacadeDrawer drawer = pressedStyle;
            drawFacade(drawer, canvas, getOuterBounds(), bgPaint, pressed);
        }
        AppMethodBeat.o(59158);
    }

    public final void drawIcon(Canvas canvas, Rect bounds) {
        AppMethodBeat.i(59175);
        loadIcon();
        canvas.drawBitmap(pasteIcon, null, bounds, iconPaint);
        AppMethodBeat.o(59175);
    }

    public final void drawText(Canvas canvas, int left) {
        AppMethodBeat.i(59179);
        if (text != null) {
            float scale = getScale();
            int paddingLeft = left + (int)(5 * scale);
            // Text starts 5*scale past the icon's right edge. Example: top 0, height 40 and text
            // size 20 put the baseline at 30, minus AppConfig3.cipherMode.
            int baseline = getOuterBounds().top + (getOuterBounds().height() + getNormalBorderColor())/2 - AppConfig3.cipherMode; // 垂直居中
            canvas.drawText(ellipsize(text, getAvailableTextWidth(getOuterBounds()), textPaint), paddingLeft, baseline, textPaint);
        }
        AppMethodBeat.o(59179);
    }

    public final int getAvailableTextWidth(Rect bounds) {
        AppMethodBeat.i(59183);
        // Subtracts the span from the outer left edge to the icon's right edge: with the icon
        // ending 30 px past that edge, a 300 px rectangle leaves 270.
        int ret = bounds.width() - (iconBounds.right - getOuterBounds().left);
        AppMethodBeat.o(59183);
        return ret;
    }

    @Override
    public void setMessage(String msg) {
        AppMethodBeat.i(59213);
        text = msg;
        // Before the first layout, bounds is null, so only the text is stored and updateLayout
        // lays it out later.
        if (bounds != null) {
            layoutText(this.bounds);
        }
        AppMethodBeat.o(59213);
    }
}
