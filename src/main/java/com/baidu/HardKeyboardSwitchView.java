/*
 * Draws the candidate bar used with a hardware keyboard: an icon that switches to a temporary soft
 * keyboard, plus two paging chevrons at the bar's right end. resetCandidates runs refresh2, which
 * must set the layout before anything is drawn. In refresh2, computeBounds places the icon, then
 * computeSizes scales the margins and arrow size and shrinks the content rect shared through
 * KeyboardResources, and the chevron positions are taken from that rect's edges. drawContent3
 * paints from these fields, while mapTouchToKey and onTouchExtra use the same geometry to turn
 * touches into key codes or the keyboard switch.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class HardKeyboardSwitchView extends CandidateBarBase {
    public int arrowCenterY;
    public int arrowSize;
    public Rect bounds;
    public int centerY;
    public Bitmap icon;
    public int leftMargin;
    public int rightMargin;
    public int innerMargin;
    public int dividerLeftX;
    public int dividerRightX;
    /** Whether the paging chevrons are drawn and answer touches. */
    public boolean arrowsVisible = true;
    /** The left chevron is dimmed on the first page, the right one on the last. */
    public boolean leftArrowDimmed;
    public boolean rightArrowDimmed;

    public HardKeyboardSwitchView() {
        AppMethodBeat.i(58600);
        // Only the icon is loaded here; bounds and the sizes stay unset until refresh2 runs, so
        // refresh2 has to precede the first draw or touch.
        loadIcon();
        AppMethodBeat.o(58600);
    }

    // Draws a chevron with its tip at (i2, i3); i (1 or -1) is the side its arms open to.
    public final void drawArrow(Canvas canvas, int i, int i2, int i3) {
        AppMethodBeat.i(58662);
        // Nothing is drawn while the clipboard offers paste, the SMS hint bar is pressed or the
        // candidate holder is showing.
        if (ClipboardMonitor.shouldShowPaste() || SmsHintBar.getInstance().isPressed() || CandidateHolder.getInstance().isShowing()) {
            AppMethodBeat.o(58662);
            return;
        }
        // textPaint is shared with the rest of the bar's drawing, so its stroke width is saved
        // here and restored at the end; the chevron is stroked with the density scale as its
        // width.
        float strokeWidth = this.textPaint.getStrokeWidth();
        this.textPaint.setStrokeWidth(getDensityScale());
        int i4 = this.arrowSize;
        float f = (float) i2;
        float f2 = (float) i3;
        // Each arm runs from the tip to (x + size·i, y ∓ size); example: size 10, i = 1 and tip
        // (100, 50) give arm ends (110, 40) and (110, 60), a shape that opens to the right.
        canvas.drawLine(f, f2, f + ((float) (i4 * i)), f2 - ((float) i4), this.textPaint);
        float f3 = (float) i2;
        float f4 = (float) i3;
        canvas.drawLine(f3, f4, f3 + ((float) (i * i4)), f4 + ((float) i4), this.textPaint);
        this.textPaint.setStrokeWidth(strokeWidth);
        AppMethodBeat.o(58662);
    }

    @Override
    public void resetCandidates() {
        AppMethodBeat.i(58613);
        refresh2();
        AppMethodBeat.o(58613);
    }

    @Override
    public final void drawContent3(Canvas canvas) {
        AppMethodBeat.i(58639);
        // Alpha is set back to opaque before the icon is drawn, because dimming a chevron leaves
        // textPaint at alpha 128.
        this.textPaint.setAlpha(255);
        canvas.drawBitmap(this.icon, (float) this.bounds.left, (float) this.bounds.top, this.textPaint);
        // With the chevrons hidden, only the icon is drawn and the landscape border below is
        // skipped as well.
        if (!arrowsVisible) {
            AppMethodBeat.o(58639);
            return;
        }
        // The chevron colours come from the keymap's secondary style, as the toolbar popup takes its own.
        FacadeDrawer styleOf = ImeGlobal.keymapHolder == null ? null
                : StyleIndex.styleOf(ImeGlobal.keymapHolder.secondaryPacket);
        // Without a style, the chevrons keep whatever colour textPaint already holds.
        if (styleOf != null) {
            // pendingKey 2 is the left chevron code from mapTouchToKey, so it takes the pressed
            // colour; setColor also resets alpha, which is why dimming is applied after it.
            if (this.pendingKey == 2) {
                this.textPaint.setColor(styleOf.pressedColor);
            } else {
                this.textPaint.setColor(styleOf.normalColor);
                if (leftArrowDimmed) {
                    this.textPaint.setAlpha(128);
                }
            }
        }
        // The left chevron's tip is at dividerLeftX and its arms open rightward (i = 1).
        drawArrow(canvas, 1, this.dividerLeftX, this.centerY);
        if (styleOf != null) {
            if (this.pendingKey == 3) {
                this.textPaint.setColor(styleOf.pressedColor);
            } else {
                this.textPaint.setColor(styleOf.normalColor);
                if (rightArrowDimmed) {
                    this.textPaint.setAlpha(128);
                }
            }
        }
        // The right chevron's tip is at dividerRightX and its arms open leftward; after
        // computeSizes, arrowCenterY equals centerY.
        drawArrow(canvas, -1, this.dividerRightX, this.arrowCenterY);
        // In landscape with borders enabled, the bar rect's bottom, left and right edges are
        // outlined; its top edge is not drawn.
        if (ImeGlobal.isLandscapeCandidate() && SettingsManager2.getInstance().isBorderEnabled()) {
            this.textPaint.setColor(-5000269);
            Rect rect = KeyboardResources.getBarRect();
            canvas.drawLine((float) rect.left, (float) rect.bottom, (float) rect.right, (float) rect.bottom, this.textPaint);
            canvas.drawLine((float) rect.left, (float) rect.top, (float) rect.left, (float) rect.bottom, this.textPaint);
            canvas.drawLine((float) rect.right, (float) rect.top, (float) rect.right, (float) rect.bottom, this.textPaint);
        }
        AppMethodBeat.o(58639);
    }

    @Override
    public final byte mapTouchToKey(int i, int i2) {
        AppMethodBeat.i(58646);
        // Returns 0 outside the bar or while the chevrons are hidden, and 4 inside the content
        // area; to the right of that area the touch gives 2 or 3 depending on its side of the
        // midpoint between the two chevron tips.
        if (arrowsVisible && KeyboardResources.getBarRect().contains(i, i2)) {
            if (i > KeyboardResources.getContentRect().right) {
                // Example: with tips at 300 and 340 the midpoint is 320, so x = 315 gives 2 and x
                // = 330 gives 3.
                if (i < (this.dividerLeftX + this.dividerRightX) / 2) {
                    AppMethodBeat.o(58646);
                    return 2;
                }
                AppMethodBeat.o(58646);
                return 3;
            }
            AppMethodBeat.o(58646);
            return 4;
        }
        AppMethodBeat.o(58646);
        return 0;
    }

    public final float getDensityScale() {
        AppMethodBeat.i(58664);
        // In multi-window mode the fixed base size replaces the current text size; every length in
        // computeSizes and the chevron stroke width scale by this value.
        if (SettingsManager.getInstance().isMultiWindowShown()) {
            float f = AppConfig3.baseSize;
            AppMethodBeat.o(58664);
            return f;
        }
        float textSize = AppConfig3.getTextSize();
        AppMethodBeat.o(58664);
        return textSize;
    }

    public final void refresh2() {
        AppMethodBeat.i(58616);
        // computeBounds has to come first, because computeSizes starts the content rect at
        // bounds.right.
        computeBounds();
        computeSizes();
        this.textPaint.setTypeface(PunctuationTypeface.getInstance().getTypeface());
        KeyboardResources.setDirty(false);
        AppMethodBeat.o(58616);
    }

    public final void loadIcon() {
        AppMethodBeat.i(58604);
        this.icon = BitmapFactory.decodeResource(AppConfig3.getApplication().getResources(), com.baidu.input_vivo.R.drawable.hardkeyboard_button_show_soft_t);
        AppMethodBeat.o(58604);
    }

    public final void computeSizes() {
        AppMethodBeat.i(58628);
        // Example: with a scale of 2 in portrait, arrowSize is 13 and the left, right and inner
        // margins are 16, 48 and 13 after truncation to int.
        this.arrowSize = (int) (6.6666665f * getDensityScale());
        if (AppConfig3.isTablet) {
            this.leftMargin = (int) (15.0f * getDensityScale());
            this.rightMargin = (int) (15.0f * getDensityScale());
            this.innerMargin = (int) (6.6666665f * getDensityScale());
        } else if (AppConfig3.isPortrait) {
            this.leftMargin = (int) (8.333333f * getDensityScale());
            this.rightMargin = (int) (24.0f * getDensityScale());
            this.innerMargin = (int) (6.6666665f * getDensityScale());
        } else {
            this.leftMargin = (int) (22.666666f * getDensityScale());
            this.rightMargin = (int) (24.0f * getDensityScale());
            this.innerMargin = (int) (11.666667f * getDensityScale());
        }
        // The content rect runs horizontally from the icon's right edge to minHeight - 1 and sits
        // one pixel inside the bar's top and bottom.
        KeyboardResources.getContentRect().set(this.bounds.right, KeyboardResources.getBarRect().top + 1, AppConfig3.minHeight - 1, KeyboardResources.getBarRect().bottom - 1);
        // Leave room for the margins and both arrows at the right end
        Rect rect = KeyboardResources.getContentRect();
        // Example: a content right edge of 1000 with margins 16, 13 and 48 and arrowSize 13 ends
        // at 1000 - 77 - 26 = 897.
        rect.right -= (this.leftMargin + this.innerMargin) + this.rightMargin;
        Rect rect2 = KeyboardResources.getContentRect();
        rect2.right -= this.arrowSize + this.arrowSize;
        // The left tip sits leftMargin past the shrunken content edge (913 in that example), and
        // the right tip sits rightMargin inside the bar's right edge.
        this.dividerLeftX = KeyboardResources.getContentRect().right + this.leftMargin;
        this.centerY = KeyboardResources.getContentRect().centerY();
        this.dividerRightX = KeyboardResources.getBarRect().right - this.rightMargin;
        this.arrowCenterY = this.centerY;
        AppMethodBeat.o(58628);
    }

    public final void computeBounds() {
        AppMethodBeat.i(58612);
        int i = ImeGlobal.miniMapTop;
        // A zero miniMapTop is replaced by 91, the height in which the icon is centred.
        if (i == 0) {
            i = 91;
        }
        int iconSize = DensityUtils3.dpToPx(24.0f);
        int topOffset = ImeGlobal.imeService.getCandViewWrapper().isShowing() ? ImeGlobal.imeService.getCandViewWrapper().getTopOffset() : 0;
        // The icon box spans x from iconSize to 3·iconSize and is centred vertically, shifted down
        // by the candidate wrapper's top offset while that wrapper shows; example: height 91 and
        // iconSize 72 give top 9 and bottom 82.
        this.bounds = new Rect(iconSize, topOffset + ((i - iconSize) / 2), iconSize * 3, topOffset + (i - ((i - iconSize) / 2)));
        AppMethodBeat.o(58612);
    }

    @Override
    public void onTouchExtra(int i, int i2) {
        AppMethodBeat.i(58650);
        super.onTouchExtra(i, i2);
        // The base class handles every touch first; a touch on the icon switches to the temporary
        // soft keyboard only when keyboardMode is 2.
        if (this.bounds.contains(i, i2) && ImeGlobal.keyboardMode == 2) {
            ImeGlobal.imeService.switchKeyboardHard2TempSoft();
        }
        AppMethodBeat.o(58650);
    }

    /** Sets whether the chevrons show and which of them can page (a dimmed one cannot). */
    public final void setArrowState(boolean visible, boolean canPageBack, boolean canPageForward) {
        // The new state is read on the next draw and touch; nothing in this method requests a
        // redraw.
        this.arrowsVisible = visible;
        this.leftArrowDimmed = !canPageBack;
        this.rightArrowDimmed = !canPageForward;
    }
}
