/*
 * Draws the candidate bar background for a floating keyboard panel of type 12 or 13 and supplies
 * the colour left on the paint. For type 13, applyFocusOverlay must run first. It scans the keys
 * that touch a strip in the panel's top-left corner, keeps one key style as leadingItem, records
 * the union of their bounds and derives avgColor from that style's shape. drawCustomRect then
 * clips to the given rect, draws through DeviceLevel offset by unionRect.top, draws the key shape
 * and returns avgColor. onTouchFinished opens the handwriting settings dialog when a touch ends
 * inside the preview rect.
 */
package com.baidu;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.ime.params.enumtype.FacadeState;
import com.baidu.util.GraphicsLibrary;

public final class GameFloatCandidatePainter extends KeyboardPanel {
    /**
     * Colour matrices in the 4x5 row order that ColorMatrixColorFilter takes; the larger one backs
     * the unpressed filter and the smaller one the pressed filter.
     */
    public static final float[] MATRIX_LARGE = {0.0f, 0.0f, 0.0f, 0.0f, 55.0f, 0.0f, 0.0f, 0.0f, 0.0f, 55.0f, 0.0f, 0.0f, 0.0f, 0.0f, 55.0f, 0.0f, 0.0f, 0.0f, 3.0f, 0.0f};
    public static final float[] MATRIX_SMALL = {0.0f, 0.0f, 0.0f, 0.0f, 42.0f, 0.0f, 0.0f, 0.0f, 0.0f, 42.0f, 0.0f, 0.0f, 0.0f, 0.0f, 42.0f, 0.0f, 0.0f, 0.0f, 3.0f, 0.0f};
    /**
     * Colour returned by drawCustomRect and set on the paint; -1 is opaque white, and 0 is the
     * value while nothing has been chosen.
     */
    public int avgColor;
    public ColorFilter normalFilter2;
    public ColorFilter pressedFilter2;
    /**
     * leadingItem and unionRect are set together by applyFocusOverlay; drawCustomRect reads
     * unionRect only when leadingItem is non-null.
     */
    public StyleIndex leadingItem;
    public Rect unionRect;

    public GameFloatCandidatePainter(byte type) {
        super(type);
        AppMethodBeat.i(148363);
        normalFilter2 = new ColorMatrixColorFilter(MATRIX_LARGE);
        pressedFilter2 = new ColorMatrixColorFilter(MATRIX_SMALL);
        AppMethodBeat.o(148363);
    }

    @Override
    public final int drawCustomRect(Canvas canvas, Paint paint, Rect rect, boolean pressed) {
        AppMethodBeat.i(148365);
        FacadeDrawer facadeDrawer;
        if (this.keyboardType != 12) {
            if (this.keyboardType == 13) {
                // Without a chosen style, or with style index 0, nothing is drawn and 0 is
                // returned; the trace exit is still called before this early return.
                if (leadingItem == null || leadingItem.getIndex() == 0) {
                    AppMethodBeat.o(148365);
                    return 0;
                }
                canvas.save();
                canvas.clipRect(rect);
                facadeDrawer = leadingItem.getShape();
                // The paint's own filter is saved so it can be restored after drawing; the
                // colour-matrix filters apply only while the service is in its game floating
                // candidate state.
                ColorFilter colorFilter = paint.getColorFilter();
                ImeService service = ImeGlobal.imeService;
                if (service != null && service.getCurentState() == ImeGlobal.imeService.getGameFloatCandState()) {
                    if (pressed) {
                        paint.setColorFilter(pressedFilter2);
                    } else {
                        paint.setColorFilter(normalFilter2);
                    }
                }
                if (facadeDrawer != null) {
                    if (DeviceLevel.getCurrentBitmap() != null) {
                        if (ImeGlobal.isFloatingKeyboard()) {
                            boolean portrait = AppConfig3.isPortrait;
                            // The offset rect.top - unionRect.top is the rect's distance below the
                            // top of the key union.
                            DeviceLevel.drawSpecialAtXY(canvas, paint, ScreenCapability.getStartPosition(), rect.top - unionRect.top, (byte) 3);
                        } else {
                            DeviceLevel.drawSpecialAt(canvas, paint, rect.top - unionRect.top, (byte) 3);
                        }
                    }
                    // When both conditions hold, the key background is drawn through DeviceLevel.
                    // avgColor then stays 0 unless the second flag supplies a keymap color.
                    if (DeviceLevel.getCurrentInputMode() > 1 && DeviceLevel.getCurrentPanel().hasFlag(1048576)) {
                        DeviceLevel.drawKeyBg(canvas, paint, rect, facadeDrawer, pressed);
                        this.avgColor = 0;
                        if (DeviceLevel.getCurrentPanel().hasFlag(2097152)) {
                            if (pressed) {
                                this.avgColor = DeviceLevel.getCurrentPanel().pressedColor;
                            } else {
                                this.avgColor = DeviceLevel.getCurrentPanel().normalColor;
                            }
                        }
                    } else {
                        facadeDrawer.draw(canvas, paint, rect, pressed ? FacadeState.PRESSED : FacadeState.NORMAL, DeviceLevel.getCurrentInputMode() == 0 ? (byte) 0 : (byte) 1);
                    }
                }
                // Restores the filter and the clip in reverse order of setup, then sets avgColor
                // on the paint for the caller.
                paint.setColorFilter(colorFilter);
                canvas.restore();
                paint.setColor(this.avgColor);
            }
        } else if (DeviceLevel.getCurrentBitmap() != null) {
            canvas.save();
            Rect rect2 = getCurrentPanel().getLayout().bounds;
            // Type 12 clips to the panel layout bounds shifted down by keyboardBaseHeight and
            // draws at the same shifted top.
            canvas.clipRect(rect2.left, rect2.top + ImeGlobal.keyboardBaseHeight, rect2.right, rect2.bottom + ImeGlobal.keyboardBaseHeight);
            DeviceLevel.drawSpecialAt(canvas, paint, rect2.top + ImeGlobal.keyboardBaseHeight, (byte) 3);
            canvas.restore();
        }
        // Types other than 12 and 13 draw nothing and only return the current avgColor.
        int color = this.avgColor;
        AppMethodBeat.o(148365);
        return color;
    }

    @Override
    public void onTouchFinished() {
        AppMethodBeat.i(148366);
        Rect rect = this.tmpPreviewRect;
        // tmpPreviewRect, touchX and touchY come from the base panel; nothing happens without a
        // preview rect or a running service.
        if (rect != null && rect.contains(touchX, touchY) && ImeGlobal.imeService != null) {
            Dialog dialog = AppConfig3.currentDialog;
            // Any showing dialog is dismissed first, so that AppConfig3.currentDialog holds only
            // the new one.
            if (dialog != null && dialog.isShowing()) {
                AppConfig3.currentDialog.dismiss();
            }
            AppConfig3.currentDialog = HandWritingSettingDialogKt.showHandWritingSettingDialog(ImeGlobal.imeService);
        }
        AppMethodBeat.o(148366);
    }

    @Override
    public final void applyFocusOverlay() {
        AppMethodBeat.i(148364);
        // Base-class work runs first; the rest recomputes the chosen style, the union and the
        // colour from the current keys.
        super.applyFocusOverlay();
        if (this.keyboardType == 13 && getKeys() != null) {
            leadingItem = null;
            this.avgColor = 0;
            int barHeight = StrokeDrawer.getBarHeight();
            // The strip is a quarter of minHeight wide and one bar high; in skin mode its height
            // is scaled, e.g. bar 100 and height 80 give 100 * 80 / 100 * 1.25 = 100.
            Rect rect = new Rect(0, 0, AppConfig3.minHeight >> 2, barHeight);
            if (ImeGlobal.isInSkinMode()) {
                rect = new Rect(0, 0, AppConfig3.minHeight >> 2, (int) (barHeight * ScreenCapability.getHeight() / 100.0f * 1.25d));
            }
            Rect rect2 = new Rect();
            FacadeDrawer facadeDrawer = null;
            // Keys start at index 1 and the bound includes getKeyCount; a key counts only if it
            // has a code or content.
            for (int i = 1; i <= getKeyCount(); i++) {
                if (getKeys()[i] != null && (getKeys()[i].code != 0 || getKeys()[i].hasContent)) {
                    if (Rect.intersects(rect, getKeys()[i].bounds)) {
                        // Until a usable drawer is found, each intersecting key overwrites
                        // leadingItem, so it ends as the first key with a usable shape or else the
                        // last intersecting key.
                        if (facadeDrawer == null) {
                            leadingItem = getKeys()[i].getStyle();
                            if (getKeys()[i].getStyles() != null) {
                                StyleIndex[] styles = getKeys()[i].getStyles();
                                int length = styles.length;
                                int index = 0;
                                while (true) {
                                    if (index < length) {
                                        StyleIndex styleIndex = styles[index];
                                        if (styleIndex != null) {
                                            FacadeDrawer drawer = styleIndex.getShape();
                                            // A shape is usable when it has a style or a non-zero
                                            // colour; the first such shape in the key's styles is
                                            // kept.
                                            if (drawer != null && (drawer.style != null || drawer.color != 0)) {
                                                facadeDrawer = drawer;
                                                break;
                                            }
                                        }
                                        index++;
                                    } else {
                                        break;
                                    }
                                }
                            }
                        }
                        // Every intersecting key grows the union, including those after the drawer
                        // was found.
                        rect2.union(getKeys()[i].bounds);
                    }
                }
            }
            this.unionRect = new Rect(rect2);
            if (facadeDrawer != null) {
                // Colour choice: white when the setting asks for it, the shape's colour when there
                // is no style or palette, white when the palette has no bitmap, and otherwise the
                // bitmap's average colour.
                if (ImeRuntime.getSettings().useWhiteCandidateColor()) {
                    this.avgColor = -1;
                } else {
                    StyleIndex styleIndex2 = facadeDrawer.style;
                    if (styleIndex2 == null) {
                        this.avgColor = facadeDrawer.color;
                    } else {
                        TintableDrawable drawable = styleIndex2.getPalette();
                        if (drawable == null) {
                            this.avgColor = facadeDrawer.color;
                        } else {
                            Bitmap bitmap = drawable.bitmap;
                            if (bitmap == null) {
                                this.avgColor = -1;
                            } else {
                                this.avgColor = GraphicsLibrary.getAvgClr(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
                            }
                        }
                    }
                }
                // Night mode adjusts only a colour that came from a shape.
                if (ImeGlobal.isNightMode()) {
                    this.avgColor = GraphicsLibrary.changeToNightMode(this.avgColor);
                }
            } else if (this.avgColor == 0) {
                this.avgColor = -1;
            }
        }
        AppMethodBeat.o(148364);
    }
}
