/*
 * Draws a panel of four square option tiles and a confirm button above the keyboard, and turns a
 * confirmed choice into a keymap switch on the input service. Calls need this order: initPaints
 * allocates the per-tile arrays, initViews creates the paints and computes optionWidth and
 * panelTop, and updateLayout uses both to build optionRects and confirmRect, which onUp and
 * drawContent then read. A release on a tile makes it the only selected one and repaints. A
 * release on the confirm button with exactly one tile selected switches the keymap and dismisses
 * the popup. onClick gives a separate path through the dialog's positive button.
 */
package com.baidu;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input_vivo.R;

public class KeymapSelectPanel extends FloatPopupBase implements DialogInterface.OnClickListener {
    public Paint bgPaint2;
    public Paint textPaint;

    /**
     * Bounds of the tiles with index 0 to 3. They are used both for hit testing in onUp and for
     * drawing, and they are rebuilt on each updateLayout call.
     */
    public Rect[] optionRects;
    public Rect confirmRect;
    /**
     * One flag per tile. onUp keeps at most one of them true, so countSelected is 0 before the
     * first tile tap and 1 after it.
     */
    public boolean[] optionSelected;

    /**
     * Top edge of the panel in screen coordinates. Every vertical offset in updateLayout and
     * drawContent is added to it.
     */
    public int panelTop;
    public int optionWidth;
    public int titleTextSize;
    public int hintTextSize;
    public int titleBaseline;
    public int hintBaseline;

    public KeymapSelectPanel(Announcement panelPopupView) {
        super(panelPopupView);
    }

    @Override
    public void initPaints() {
        // Both arrays have exactly four entries, matching the fixed 0..3 loops elsewhere. The Rect
        // slots stay null until updateLayout fills them, so onUp and drawContent must not run
        // before it.
        this.optionRects = new Rect[4];
        this.optionSelected = new boolean[4];
    }

    @Override
    public void initViews() {
        AppMethodBeat.i(128831);
        this.bgPaint2 = new TypefacePaint();
        this.bgPaint2.setAntiAlias(true);
        this.textPaint = new TypefacePaint();
        this.textPaint.setAntiAlias(true);
        // Tile side length scaled by the text-size factor. updateLayout also uses it as the tile
        // height, so every tile is square.
        this.optionWidth = (int) (AppConfig3.getTextSize() * 50.0f);
        // Example: displayHeight 2000, minWidth 600, keyboardBaseHeight 100 and touchOffset 20
        // give panelTop 1300, then 1280 after the next line.
        this.panelTop = (AppConfig3.displayHeight - AppConfig3.minWidth) - ImeGlobal.keyboardBaseHeight;
        this.panelTop -= this.touchOffset;
        AppMethodBeat.o(128831);
    }

    @Override
    public boolean isSupported() {
        // Returns true in every case. When keymap option 6 is both present and enabled, it also
        // sets pendingAction to 4 and refreshes the keyboard as a side effect.
        AppMethodBeat.i(128842);
        if (ImeGlobal.imeService.keyboardView.keymapOptions.contains((byte) 6)
                && ImeGlobal.imeService.keyboardView.keymapOptions.isEnabled((byte) 6)) {
            ImeService imeService = this.imeService;
            imeService.panelState.pendingAction = 4;
            imeService.keyboardView.refreshKeyboard();
        }
        AppMethodBeat.o(128842);
        return true;
    }

    public final int countSelected() {
        int result = 0;
        for (int i = 0; i <= 3; i++) {
            if (this.optionSelected[i]) {
                result++;
            }
        }
        return result;
    }

    /**
     * Yields a tile index only when exactly one flag is set. With zero or several set it returns
     * -1, which matches none of the branches in onUp or drawContent.
     */
    public final int getSelectedIndex() {
        AppMethodBeat.i(128830);
        int result;
        if (countSelected() == 1) {
            for (int i = 0; i <= 3; i++) {
                if (this.optionSelected[i]) {
                    AppMethodBeat.o(128830);
                    return i;
                }
            }
        }
        result = -1;
        AppMethodBeat.o(128830);
        return result;
    }

    /**
     * Press and move are ignored, because selection and confirmation both act only on release in
     * onUp.
     */
    @Override
    public void onDown(int x, int y) {
    }

    @Override
    public void onMove(int x, int y) {
    }

    @Override
    public void onUp(int x, int y) {
        AppMethodBeat.i(128823);
        // Tiles are tested before the confirm button, and a tile hit returns at once, so a point
        // inside both counts only as a tile tap.
        for (int i = 0; i <= 3; i++) {
            if (this.optionRects[i].contains(x, y)) {
                for (int j = 0; j <= 3; j++) {
                    // Clears every other flag while setting the hit one, which keeps the selection
                    // single.
                    this.optionSelected[j] = i == j;
                }
                this.contentView.postInvalidate();
                AppMethodBeat.o(128823);
                return;
            }
        }
        // Until exactly one tile is selected, a release on the confirm button does nothing.
        if (this.confirmRect.contains(x, y) && countSelected() == 1) {
            ImeConfig imeConfig = ImeGlobal.abTestConfig;
            if (imeConfig != null) {
                // The byte option is written only for an accepted confirm, before the switch, and
                // is skipped when the config is null.
                imeConfig.setByteOption(2483, 1);
            }
            // Tiles map to option ids as 0→0, 1→2, 2→3 and 3→4. Tile 1 switches only when
            // ImeGlobal.isCacheReady() is true; otherwise the panel stays open with the selection
            // kept.
            int optionIndex = getSelectedIndex();
            if (optionIndex == 0) {
                this.imeService.switchKeymapByOptionId((byte) 0);
                this.contentView.dismiss();
            } else if (optionIndex != 1) {
                if (optionIndex == 2) {
                    this.imeService.switchKeymapByOptionId((byte) 3);
                    this.contentView.dismiss();
                } else if (optionIndex == 3) {
                    this.imeService.switchKeymapByOptionId((byte) 4);
                    this.contentView.dismiss();
                }
            } else if (ImeGlobal.isCacheReady()) {
                this.imeService.switchKeymapByOptionId((byte) 2);
                this.contentView.dismiss();
            }
        }
        AppMethodBeat.o(128823);
    }

    @Override
    public void onMultiTouchMove(MotionEvent motionEvent) {
    }

    @Override
    public void onPointerDown(MotionEvent motionEvent) {
    }

    @Override
    public void onPointerUp(MotionEvent motionEvent) {
    }

    @Override
    public void drawContent(Canvas canvas) {
        AppMethodBeat.i(128816);
        Rect rect = new Rect();
        rect.top = this.panelTop;
        rect.bottom = AppConfig3.displayHeight;
        rect.left = 0;
        rect.right = AppConfig3.minHeight;
        // The background runs from panelTop to the bottom of the display and from x 0 to
        // AppConfig3.minHeight. The title, hint and confirm text are centred on half of that
        // width.
        this.bgPaint2.setColor(-872415232);
        this.bgPaint2.setStyle(Paint.Style.FILL);
        canvas.drawRect(rect, this.bgPaint2);
        this.textPaint.setTextSize((float) this.titleTextSize);
        this.textPaint.setColor(-1);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(this.contentView.getContext().getString(R.string.input_select), AppConfig3.minHeight >> 1, (float) (this.panelTop + this.titleBaseline), this.textPaint);
        this.textPaint.setTextSize((float) this.hintTextSize);
        // The hint line is drawn only with exactly one tile selected. Its text is input_xx_hint
        // with N replaced by the tile's label, except for tile 1, which joins the two hw hint
        // strings.
        if (countSelected() == 1) {
            String text = "";
            int optionIndex = getSelectedIndex();
            if (optionIndex == 0) {
                text = this.contentView.getContext().getString(R.string.input_xx_hint).replace("N", this.contentView.getContext().getString(R.string.py));
            } else if (optionIndex == 1) {
                text = this.contentView.getContext().getString(R.string.input_hw1_hint) + this.contentView.getContext().getString(R.string.input_hw2_hint);
            } else if (optionIndex == 2) {
                text = this.contentView.getContext().getString(R.string.input_xx_hint).replace("N", this.contentView.getContext().getString(R.string.wb));
            } else if (optionIndex == 3) {
                text = this.contentView.getContext().getString(R.string.input_xx_hint).replace("N", this.contentView.getContext().getString(R.string.bh));
            }
            canvas.drawText(text, AppConfig3.minHeight >> 1, (float) (this.panelTop + this.hintBaseline), this.textPaint);
        }
        RectF rectF = new RectF();
        // Corner radius shared by the tiles and the confirm button is 4 density units, e.g. 12 px
        // at density 3.
        int radius = (int) (AppConfig3.density * 4.0f);
        for (int i = 0; i <= 3; i++) {
            // Selected tiles are filled and unselected ones are outlined, each in its own color.
            if (this.optionSelected[i]) {
                this.bgPaint2.setStyle(Paint.Style.FILL);
                this.bgPaint2.setColor(-11556097);
            } else {
                this.bgPaint2.setStyle(Paint.Style.STROKE);
                this.bgPaint2.setColor(-10066330);
            }
            rectF.set(this.optionRects[i]);
            canvas.drawRoundRect(rectF, (float) radius, (float) radius, this.bgPaint2);
            int stringId = 0;
            if (i == 0) {
                stringId = R.string.py;
            } else if (i == 1) {
                stringId = R.string.hw;
            } else if (i == 2) {
                stringId = R.string.wb;
            } else if (i == 3) {
                stringId = R.string.bh;
            }
            this.bgPaint2.setStyle(Paint.Style.STROKE);
            // Adding a third of the text size to the tile's centre Y lowers the baseline so the
            // label sits roughly centred. The size in use here is still hintTextSize, set before
            // the hint.
            canvas.drawText(this.contentView.getContext().getString(stringId), (float) this.optionRects[i].centerX(), ((float) this.optionRects[i].centerY()) + (this.textPaint.getTextSize() / 3.0f), this.textPaint);
        }
        this.bgPaint2.setStyle(Paint.Style.FILL);
        // The confirm button takes the selected-tile color only when exactly one tile is selected,
        // the same condition onUp checks before acting.
        this.bgPaint2.setColor(countSelected() == 1 ? -11556097 : -10066330);
        rectF.set(this.confirmRect);
        canvas.drawRoundRect(rectF, (float) radius, (float) radius, this.bgPaint2);
        this.bgPaint2.setStyle(Paint.Style.STROKE);
        canvas.drawText(this.contentView.getContext().getString(R.string.bt_confirm), AppConfig3.minHeight >> 1, ((float) this.confirmRect.centerY()) + (this.textPaint.getTextSize() / 3.0f), this.textPaint);
        AppMethodBeat.o(128816);
    }

    @Override
    public void updateLayout() {
        AppMethodBeat.i(128837);
        int optionsTop;
        int confirmTop;
        // Portrait uses larger text and offsets than landscape. In portrait, a minWidth below 240
        // text-size units picks the tighter set of baselines and tops.
        if (AppConfig3.isPortrait) {
            this.titleTextSize = (int) (AppConfig3.getTextSize() * 23.0f);
            this.hintTextSize = (int) (AppConfig3.getTextSize() * 14.0f);
            if (((float) AppConfig3.minWidth) < AppConfig3.getTextSize() * 240.0f) {
                this.titleBaseline = (int) (AppConfig3.getTextSize() * 37.0f);
                this.hintBaseline = (int) (AppConfig3.getTextSize() * 65.0f);
                optionsTop = (int) (AppConfig3.getTextSize() * 94.0f);
                confirmTop = (int) (AppConfig3.getTextSize() * 175.0f);
            } else {
                this.titleBaseline = (int) (AppConfig3.getTextSize() * 52.0f);
                this.hintBaseline = (int) (AppConfig3.getTextSize() * 80.0f);
                optionsTop = (int) (AppConfig3.getTextSize() * 114.0f);
                confirmTop = (int) (AppConfig3.getTextSize() * 205.0f);
            }
        } else {
            this.titleTextSize = (int) (AppConfig3.getTextSize() * 20.0f);
            this.hintTextSize = (int) (AppConfig3.getTextSize() * 10.0f);
            this.titleBaseline = (int) (AppConfig3.getTextSize() * 36.0f);
            this.hintBaseline = (int) (AppConfig3.getTextSize() * 54.0f);
            optionsTop = (int) (AppConfig3.getTextSize() * 68.0f);
            confirmTop = (int) (AppConfig3.getTextSize() * 134.0f);
        }
        int optionMargin = (int) (AppConfig3.getTextSize() * 20.0f);
        // Centres a row of four tiles with three gaps. Example: with a text-size factor of 3,
        // optionWidth is 150, the margin is 60 and the row is 780 wide. With minHeight 1080,
        // xStart is 150, and the tiles span 150–300, 360–510, 570–720 and 780–930.
        int xStart = (AppConfig3.minHeight - ((this.optionWidth * 4) + (optionMargin * 3))) >> 1;
        int yStart = optionsTop + this.panelTop;
        for (int i = 0; i <= 3; i++) {
            this.optionRects[i] = new Rect();
            this.optionRects[i].left = xStart;
            xStart += this.optionWidth;
            this.optionRects[i].right = xStart;
            xStart += optionMargin;
            this.optionRects[i].top = yStart;
            // The bottom is the top plus optionWidth, so each tile is square.
            this.optionRects[i].bottom = this.optionWidth + yStart;
        }
        this.confirmRect = new Rect();
        this.confirmRect.top = this.panelTop + confirmTop;
        // The confirm button is 32 text-size units tall and 128 wide, centred on minHeight / 2; at
        // factor 3 that is 96 by 384 px.
        this.confirmRect.bottom = this.confirmRect.top + ((int) (AppConfig3.getTextSize() * 32.0f));
        this.confirmRect.left = (AppConfig3.minHeight >> 1) - ((int) (AppConfig3.getTextSize() * 64.0f));
        this.confirmRect.right = (AppConfig3.minHeight >> 1) + ((int) (AppConfig3.getTextSize() * 64.0f));
        AppMethodBeat.o(128837);
    }

    @Override
    public void release() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppMethodBeat.i(128825);
        // Acts only for BUTTON_POSITIVE (-1). Any other button, BUTTON_NEGATIVE (-2) included,
        // leaves the panel as it is.
        if (which != -2 && which == -1) {
            Context context = this.contentView.getContext();
            // With a nonzero lockState the keymap switches to option id 2 directly. Otherwise
            // navigation with code 27 is attempted and any exception from it is swallowed. The
            // panel is dismissed on both paths.
            if (AppConfig3.lockState != 0) {
                this.imeService.switchKeymapByOptionId((byte) 2);
            } else {
                try {
                    ActivityRouter2.navigate(context, (byte) 27, (String) null);
                } catch (Exception e) {
                }
            }
            this.contentView.dismiss();
        }
        AppMethodBeat.o(128825);
    }

    @Override
    public int getContentHeight(int index) {
        return 0;
    }
}
