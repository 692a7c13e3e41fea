/*
 * Describes a rectangular key or candidate area: its offsets, cell sizes, paddings, column count,
 * layout direction, labels and the style references used to draw it. A new instance starts from
 * the current key set of SettingsManager2's key map params. parseField then overrides fields one
 * at a time, and scaleLayout maps the result to screen size. create builds a spec for a candidate
 * region from a width and a height, and drawLayout paints the background of style 0 specs from
 * these values.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.params.enumtype.FacadeState;

import java.io.UnsupportedEncodingException;

public final class LayoutSpec2 extends BaseMessage {
    public byte style;
    public StyleIndex backgroundRef;
    public StyleIndex borderRef;
    public int columns;
    public StyleIndex iconRef;
    public String[] hints;
    public String[] labels;
    public int layoutMode;
    /**
     * offsets and sizes hold two values, x then y; paddings holds left, top, right and bottom, in
     * the order drawLayout uses them.
     */
    public int[] offsets;
    public int[] paddings;
    public int spacing;
    public int[] sizes;
    /**
     * Kind of the candidate list of the key set: 0 one expandable row, 1 one fixed row, 2 two
     * expandable rows, 3 two fixed rows (KeyboardPanel). parseField fills it from no field yet (the
     * skin's field number for it is not known), so it keeps the key set's value or 0.
     */
    public byte listType;
    /**
     * The values committed for the list's labels, one per label; null where the labels are
     * committed as they are. Not read by parseField yet (field number unknown).
     */
    public String[] values;

    public LayoutSpec2() {
        super();
        AppMethodBeat.i(24355);
        this.sizes = new int[2];
        this.offsets = new int[2];
        this.paddings = new int[4];
        this.labels = null;
        this.hints = null;
        this.columns = 0;
        this.layoutMode = 0;
        this.spacing = 0;
        KeyMapParams params = SettingsManager2.getKeyMapParams();
        if (params != null) {
            // Copying from the key set makes every unparsed field inherit the key set's value
            // instead of zero.
            LayoutSpec2 keyset = params.getKeySet();
            if (keyset != null) {
                this.backgroundRef = keyset.backgroundRef;
                this.borderRef = keyset.borderRef;
                this.iconRef = keyset.iconRef;
                // The numbers are copied element by element into this instance's own arrays, so
                // later scaling does not alter the key set. labels, hints and values are shared by
                // reference.
                if (keyset.sizes != null) {
                    this.sizes[0] = keyset.sizes[0];
                    this.sizes[1] = keyset.sizes[1];
                }

                if (keyset.offsets != null) {
                    this.offsets[0] = keyset.offsets[0];
                    this.offsets[1] = keyset.offsets[1];
                }

                this.labels = keyset.labels;
                this.hints = keyset.hints;
                this.columns = keyset.columns;
                this.layoutMode = keyset.layoutMode;
                this.spacing = keyset.spacing;
                if (keyset.paddings != null) {
                    this.paddings[0] = keyset.paddings[0];
                    this.paddings[1] = keyset.paddings[1];
                    this.paddings[2] = keyset.paddings[2];
                    this.paddings[3] = keyset.paddings[3];
                }

                this.style = keyset.style;
                this.listType = keyset.listType;
                this.values = keyset.values;
            }
        }

        AppMethodBeat.o(24355);
    }

    /**
     * Non-positive factors fall back to 1. Offsets are scaled and then shifted, while sizes and
     * paddings are only scaled: an x offset of 100 with scaleX 0.5 and offsetX 20 becomes 70. The
     * casts truncate toward zero.
     */
    public final void scaleLayout(float scaleX, float scaleY, int offsetX, int offsetY) {
        if (scaleX <= 0) {
            scaleX = 1.0f;
        }

        if (scaleY <= 0) {
            scaleY = 1.0f;
        }

        this.offsets[0] = ((int) (((float) this.offsets[0]) * scaleX));
        int[] currentOffsets = this.offsets;
        currentOffsets[0] += offsetX;
        this.offsets[1] = ((int) (((float) this.offsets[1]) * scaleY));
        currentOffsets = this.offsets;
        currentOffsets[1] += offsetY;
        this.sizes[0] = ((int) (((float) this.sizes[0]) * scaleX));
        this.sizes[1] = ((int) (((float) this.sizes[1]) * scaleY));
        this.paddings[0] = ((int) (((float) this.paddings[0]) * scaleX));
        this.paddings[1] = ((int) (((float) this.paddings[1]) * scaleY));
        this.paddings[2] = ((int) (((float) this.paddings[2]) * scaleX));
        this.paddings[3] = ((int) (((float) this.paddings[3]) * scaleY));
    }

    /**
     * Returns defaultRet unchanged unless the background style has a NORMAL-state palette; in that
     * case it returns the result of FacadeDrawer.applyBounds for that palette.
     */
    public Rect computeBounds(Rect defaultRet) {
        AppMethodBeat.i(24456);
        FacadeDrawer facade = StyleIndex.styleOf(this.backgroundRef);
        if (facade != null) {
            StyleIndex style = facade.getStyle(FacadeState.NORMAL);
            if (style != null) {
                TintableDrawable tintableDrawable = style.getPalette();
                if (tintableDrawable != null) {
                    defaultRet = FacadeDrawer.applyBounds(tintableDrawable, defaultRet);
                    AppMethodBeat.o(24456);
                    return defaultRet;
                }
            }
        }

        AppMethodBeat.o(24456);
        return defaultRet;
    }

    public void resetRefs() {
        this.backgroundRef = null;
        this.borderRef = null;
        this.iconRef = null;
    }

    /**
     * Field numbers that are not listed are ignored and keep the values copied in the constructor.
     */
    public final void parseField(int field, byte[] buffer, int offset) {
        AppMethodBeat.i(24388);
        switch (field) {
            case 4: {
                this.style = ((byte) this.parseDigits(buffer, offset));
                // A parsed style of 3 is stored as 2; create can still set any style byte.
                if (this.style == 3) {
                    this.style = 2;
                }

                break;
            }
            case 7: {
                this.iconRef = new StyleIndex(SettingsManager2.getStyleSource(), this.parseDigits(buffer, offset));
                break;
            }
            case 52: {
                this.borderRef = new StyleIndex(SettingsManager2.getStyleSource(), this.parseDigits(buffer, offset));
                break;
            }
            case 11: {
                this.offsets = BaseMessage.parseSignedInts(buffer, offset, 2);
                break;
            }
            case 46: {
                String hintText = "";
                try {
                    // Decodes the first offset bytes of buffer as UTF-8 and splits the text on
                    // spaces. If decoding throws, an empty string is split instead.
                    hintText = new String(buffer, 0, offset, "utf-8");
                }
                catch (UnsupportedEncodingException unused_ex) {
                }

                this.hints = this.splitBySpace(hintText);
                break;
            }
            case 15: {
                this.layoutMode = this.parseDigits(buffer, offset);
                break;
            }
            case 10: {
                this.sizes = BaseMessage.parseSignedInts(buffer, offset, 2);
                break;
            }
            case 14: {
                this.columns = this.parseDigits(buffer, offset);
                break;
            }
            case 6: {
                this.backgroundRef = new StyleIndex(SettingsManager2.getStyleSource(), this.parseDigits(buffer, offset));
                break;
            }
            case 13: {
                String text = "";
                try {
                    text = new String(buffer, 0, offset, "utf-8");
                }
                catch (UnsupportedEncodingException unused_ex) {
                }

                this.labels = this.splitBySpace(text);
                break;
            }
            case 42: {
                this.paddings = BaseMessage.parseInts(buffer, offset, 4);
                break;
            }
            case 56: {
                this.spacing = this.parseDigits(buffer, offset);
                break;
            }
        }

        AppMethodBeat.o(24388);
    }

    /**
     * Style references come from the region's locale set layer when the region, its state handler
     * and that layer all exist; otherwise they stay as inherited from the key set.
     */
    public static final LayoutSpec2 create(CandidateRegion rc, int width, float height, byte style) {
        AppMethodBeat.i(24415);
        LayoutSpec2 spec = new LayoutSpec2();
        if (rc != null) {
            ChunkListener stateHandler = rc.stateHandler;
            if (stateHandler != null) {
                EffectLayer effectLayer = stateHandler.getLocaleSet();
                if (effectLayer != null) {
                    spec.backgroundRef = effectLayer.backgroundRef;
                    spec.borderRef = effectLayer.borderRef;
                    spec.iconRef = effectLayer.iconRef;
                }
            }
        }

        // The top and bottom paddings both take AppConfig3.cipherMode, and the same value is added
        // to the cell height below.
        spec.paddings[1] = AppConfig3.cipherMode;
        spec.paddings[3] = spec.paddings[1];
        if (SettingsManager2.getInputConfig().isCompactMode()) {
            spec.columns = 5;
        }
        else {
            spec.columns = 8;
        }

        // Integer division splits the width into equal cells and drops any remainder: 1080 over 8
        // columns gives 135, and over 5 columns in compact mode it gives 216.
        spec.sizes[0] = width / spec.columns;
        spec.sizes[1] = ((int) height) + AppConfig3.cipherMode;
        spec.style = style;
        AppMethodBeat.o(24415);
        return spec;
    }

    /**
     * Draws only when style is 0. The cell size is multiplied by columns along the layout
     * direction: height when layoutMode is 0, width otherwise. The rectangle is then grown by the
     * paddings, so offsets (10,20), sizes (50,40), 3 columns, layoutMode 0 and paddings of 2 give
     * (8,18,62,142).
     */
    public final void drawLayout(CustomTheme theme, byte state, Canvas canvas, Paint paint, NinePatch ninePatch) {
        int pressed;
        AppMethodBeat.i(24445);
        if (this.style == 0) {
            int width = this.sizes[0];
            int height = this.sizes[1];
            if (this.layoutMode == 0) {
                height *= this.columns;
            }
            else {
                width *= this.columns;
            }

            Rect bounds = new Rect();
            bounds.set(this.offsets[0] - this.paddings[0], this.offsets[1] - this.paddings[1], this.offsets[0] + width + this.paddings[2], this.offsets[1] + height + this.paddings[3]);
            // A state above 1 with theme flag 0x10000 set draws a nine-patch tinted with the
            // theme's border color, preferring the theme's own nine-patch over the argument; if
            // neither exists, nothing is drawn.
            if (state > 1 && theme.hasAnyFlag(0x10000)) {
                paint.setColor(theme.borderColor);
                if (theme.bgNinePatch != null) {
                    theme.bgNinePatch.setPaint(paint);
                    theme.bgNinePatch.draw(canvas, bounds);
                }
                else if (ninePatch != null) {
                    ninePatch.setPaint(paint);
                    ninePatch.draw(canvas, bounds);
                }
            }
            else {
                FacadeDrawer facade = StyleIndex.styleOf(this.backgroundRef);
                if (facade != null) {
                    FacadeState normalState = FacadeState.NORMAL;
                    // Any non-zero state is passed as pressed flag 1, while the facade state stays
                    // NORMAL.
                    if (state != 0) {
                        pressed = 1;
                    }
                    else {
                        pressed = 0;
                    }

                    facade.draw(canvas, paint, bounds, normalState, ((byte) pressed), true);
                }
            }
        }

        AppMethodBeat.o(24445);
    }
}
