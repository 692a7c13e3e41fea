/*
 * Candidate-bar view that draws only an icon. drawElement handles the icon slot itself and leaves
 * other slots to the base class. It paints the keyboard background there, then the settings icon
 * for the current key, scaled and centred in the slot. applySizeIndex can pin the level: while
 * overrideActive is set, updateLevel is skipped and setLevel puts the pinned value back. bind
 * refreshes the widths from the size table and loads the icons.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.params.enumtype.FacadeState;
import com.baidu.util.GraphicsLibrary;

public class ScaledIconView extends CandidateBaseView {
    /**
     * These three widths are 0 until loadSizes reads them from the size table.
     */
    public int normalWidth = 0;
    public int pressedWidth = 0;
    public int fallbackWidth = 0;
    /**
     * Last value applySizeIndex chose; setLevel restores it while the override is on.
     */
    public short currentLevel = 0;
    public boolean overrideActive = false;

    @Override
    public boolean isIconOnly() {
        return true;
    }

    @Override
    public boolean hasBorder() {
        return false;
    }

    @Override
    public boolean isTextVisible() {
        return false;
    }

    @Override
    public boolean hasBackground() {
        return false;
    }

    @Override
    public short getLevel() {
        return this.currentLevel;
    }

    @Override
    public void updateLevel() {
        AppMethodBeat.i(142866);
        // Skipped while the override is on, so the base class cannot replace the pinned level.
        if (!this.overrideActive) {
            super.updateLevel();
        }
        AppMethodBeat.o(142866);
    }

    @Override
    public void setLevel(short s) {
        AppMethodBeat.i(142867);
        // While the override is on, s is ignored and level is reset to currentLevel.
        if (!this.overrideActive) {
            super.setLevel(s);
        } else {
            this.level = this.currentLevel;
        }
        AppMethodBeat.o(142867);
    }

    public ScaledIconView() {
        super(new IconElementConfig());
        AppMethodBeat.i(142862);
        AppMethodBeat.o(142862);
    }

    @Override
    public byte getKeyType(int i) {
        return (byte) 0;
    }

    public final void loadSizes() {
        AppMethodBeat.i(142864);
        // Reads four fixed entries of the keyboard size table, so the table must hold more than 92
        // values.
        this.normalWidth = this.keyboardResources.getSizes()[7];
        this.pressedWidth = this.keyboardResources.getSizes()[84];
        this.fallbackWidth = this.keyboardResources.getSizes()[72];
        this.spacingWidth = this.keyboardResources.getSizes()[92];
        AppMethodBeat.o(142864);
    }

    @Override
    public void bind(CandidateContract.CandidateRequest request) {
        AppMethodBeat.i(142863);
        super.bind(request);
        // The widths are reloaded on each bind, so applySizeIndex after a bind uses the current
        // table.
        loadSizes();
        ModuleManager2.get(ConfigService.class).getSettings().loadIcons();
        AppMethodBeat.o(142863);
    }

    @Override
    public void bind(Object o) {
        AppMethodBeat.i(142872);
        // An argument that is not a CandidateRequest makes this cast throw ClassCastException.
        bind((CandidateContract.CandidateRequest) o);
        AppMethodBeat.o(142872);
    }

    @Override
    public CandidateContract.SizeProvider createSizeProvider() {
        AppMethodBeat.i(142871);
        // Each getter reads metrics on every call instead of caching, so the provider follows
        // later metric changes.
        CandidateContract.SizeProvider provider = new CandidateContract.SizeProvider() {
            @Override
            public int getWidth() {
                AppMethodBeat.i(152974);
                int width = ScaledIconView.this.metrics.getWidth();
                AppMethodBeat.o(152974);
                return width;
            }

            @Override
            public int getMargin() {
                AppMethodBeat.i(152975);
                int margin = ScaledIconView.this.metrics.getMargin();
                AppMethodBeat.o(152975);
                return margin;
            }

            @Override
            public int getHeight() {
                AppMethodBeat.i(152976);
                int height = ScaledIconView.this.metrics.getHeight();
                AppMethodBeat.o(152976);
                return height;
            }
        };
        AppMethodBeat.o(142871);
        return provider;
    }

    public void applySizeIndex(int i) {
        // Indices 1 to 4 pick a preset width; any other index turns the override off.
        this.overrideActive = i >= 1 && i <= 4;
        // Index 1 gives defaultWidth, 2 gives pressedWidth, 3 gives normalWidth, 4 gives
        // fallbackWidth, and anything else gives 0. For example, applySizeIndex(3) sets level to
        // normalWidth, and applySizeIndex(7) turns the override off and sets level to 0. The short
        // cast wraps widths above 32767.
        this.level = (short) (i != 1 ? i != 2 ? i != 3 ? i != 4 ? 0 : this.fallbackWidth : this.normalWidth : this.pressedWidth : this.defaultWidth);
        // Kept so that setLevel can put the pinned value back.
        this.currentLevel = this.level;
    }

    @Override
    public boolean drawElement(Canvas canvas, CustomTheme customTheme, int i, DrawState drawState, boolean z) {
        AppMethodBeat.i(142865);
        // Only the icon slot is drawn here; every other index goes to the base class.
        if (i == this.iconIndex) {
            this.iconRect.set(this.keyboardResources.getBounds()[this.iconIndex]);
            // z selects the pressed look for both the background and the icon bitmap.
            drawIcon(canvas, this.iconPaint, this.iconRect, drawState, z ? FacadeState.PRESSED : FacadeState.NORMAL);
            AppMethodBeat.o(142865);
            return true;
        }
        boolean drawn = super.drawElement(canvas, customTheme, i, drawState, z);
        AppMethodBeat.o(142865);
        return drawn;
    }

    public void drawIcon(Canvas canvas, Paint paint, Rect rect, DrawState drawState, FacadeState facadeState) {
        AppMethodBeat.i(142868);
        this.keyboardResources.drawBackground(canvas, paint, rect, drawState, facadeState);
        Bitmap bitmap = loadIconBitmap(facadeState == FacadeState.PRESSED);
        // The background has already been drawn over the full slot. Only now is iconRect shrunk to
        // the centred icon bounds, so swapping these steps would paint the background at icon
        // size.
        centerBitmapInRect(this.iconRect, this.keyboardResources.getBounds()[this.iconIndex], bitmap);
        if (NightModeHelper.isNightModeEnabled(AppConfig3.getApplication())) {
            // In night mode the bitmap is recoloured with a fixed color before it is drawn.
            bitmap = GraphicsLibrary.getBitmapByColor(bitmap, -3355444);
        }
        // A null source rect draws the whole bitmap, stretched into iconRect.
        canvas.drawBitmap(bitmap, null, this.iconRect, this.iconPaint);
        AppMethodBeat.o(142868);
    }

    public final void centerBitmapInRect(Rect rect, Rect rect2, Bitmap bitmap) {
        AppMethodBeat.i(142869);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Example: a 40x40 bitmap with scale 1.5 becomes 60x60. In a 100x80 slot the offsets are
        // (100-60)>>1=20 and (80-60)>>1=10, so the icon spans left+20..left+80 and top+10..top+70.
        // If the scaled icon is larger than the slot, the offsets go negative and it spills out
        // evenly.
        int scaledWidth = (int) (width * SettingsManager2.getInstance().getIconScale());
        int scaledHeight = (int) (height * SettingsManager2.getInstance().getIconScale());
        rect.set(rect2);
        int offsetX = (rect.width() - scaledWidth) >> 1;
        int offsetY = (rect.height() - scaledHeight) >> 1;
        rect.left += offsetX;
        rect.top += offsetY;
        rect.right = rect.left + scaledWidth;
        rect.bottom = rect.top + scaledHeight;
        AppMethodBeat.o(142869);
    }

    public final Bitmap loadIconBitmap(boolean z) {
        AppMethodBeat.i(142870);
        // The icon is keyed by the keyboard state's iconKey, so it follows the current keyboard
        // state; z picks the pressed version.
        Bitmap bitmap = ModuleManager2.get(ConfigService.class).getSettings().getIcon(ImeGlobal.imeService.keyboardState.iconKey, z);
        AppMethodBeat.o(142870);
        return bitmap;
    }

    @Override
    public void drawLabel(Canvas canvas, Paint paint) {
    }

    @Override
    public boolean isEnabled() {
        // The enabled state is read from the global feature flag table on each call.
        return ImeGlobal.featureFlags[9];
    }
}
