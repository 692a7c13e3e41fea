/*
 * Renders the candidate bar background into a reusable bitmap. renderBitmap sizes the bitmap from
 * the page scroll range plus the facade height, then either copies the matching slice of the
 * animated panel background and stops, or draws the skin background layer, the page facade and the
 * bottom facade band. The static helpers map the candidate area into panel-bitmap coordinates;
 * drawDynamicCandBack crops the panel background for that area and returns null when it cannot.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.baidu.input.ImeService;
import com.baidu.input.ime.params.enumtype.FacadeState;
import com.baidu.util.GraphicsLibrary;

public abstract class AbsCandBackDrawStrategy implements BitmapProvider {
    @Override
    public Bitmap renderBitmap(PageCallback pageCallback, boolean withPage, boolean withFacade, int left, int right, int width, int facadeHeight, CandidateHeader candidateHeader, Bitmap bitmap, FacadeDrawer facadeDrawer) {
        byte miniMapMode = ImeGlobal.miniMapMode;
        int height;
        int pageHeight;
        // The page band counts only when requested, the callback exists and keyboardMode is not 2.
        if (withPage && pageCallback != null && ImeGlobal.keyboardMode != 2) {
            pageHeight = pageCallback.scrollRange + 0;
            height = 0 + pageCallback.scrollRange;
        } else {
            height = 0;
            pageHeight = 0;
        }
        // E.g. scrollRange 40 and facadeHeight 100 give height 140, with the facade band from 40
        // to 140.
        if (withFacade) {
            height += facadeHeight;
        }
        if (height != 0) {
            bitmap = ensureBitmapSize(width, bitmap, height);
            Canvas canvas = new Canvas(bitmap);
            ColorUtils.applyCanvasNightMode(ImeGlobal.imeService, canvas);
            Paint paintCopy = new Paint();
            ImeService imeService = ImeGlobal.imeService;
            // The animated background path needs the service, its handler and a background bitmap,
            // and animation must not be disabled in config.
            if (imeService != null && imeService.getAnimHandler() != null && ImeGlobal.imeService.getAnimHandler().getBackgroundBitmap() != null && !AppConfig.getAnimConfig().isDisabled()) {
                Rect candRectInPanel = getCandRectInPanel(width, height);
                Rect rect = new Rect(0, 0, width, height);
                Bitmap animBitmap = ImeGlobal.imeService.getAnimHandler().getBackgroundBitmap();
                // An empty rect, as when no panel bitmap exists, falls through to the skin drawing
                // below.
                if (!candRectInPanel.isEmpty()) {
                    if (ImeSettings2.nightMode) {
                        paintCopy.setColorFilter(GraphicsLibrary.getNightModeColorFilter());
                    } else {
                        paintCopy.setColorFilter(null);
                    }
                    canvas.drawBitmap(animBitmap, candRectInPanel, rect, paintCopy);
                    // Returns early: with an animated background neither facade is drawn.
                    return bitmap;
                }
            }
            // pressedLayer becomes 1 only when the input mode is positive and the candidate
            // background has at least one layer; otherwise it is 0.
            int pressedLayer = DeviceLevel.getCurrentInputMode() > 0 ? 1 : 0;
            int layerCount = AppConfig.getSkinManager().getCandBackground().getLayerCount();
            if (layerCount <= 0) {
                pressedLayer = 0;
            }
            if ((miniMapMode > 0 || layerCount > 0) && DeviceLevel.getCurrentBitmap() != null) {
                DeviceLevel.drawSpecialAt(canvas, null, 0, (byte) 0);
            }
            if (pressedLayer != 0) {
                // In input mode 3 the skin background is drawn only when the panel's
                // backgroundMode is 1, then the header paints and the method returns without
                // drawing facades.
                if (DeviceLevel.getCurrentInputMode() == 3) {
                    if (DeviceLevel.getCurrentInputMode() > 1 && DeviceLevel.getCurrentPanel().backgroundMode == 1) {
                        canvas.drawBitmap(AppConfig.getSkinManager().getCandBackground().getBitmap(), 0.0f, 0.0f, (Paint) null);
                    }
                    candidateHeader.drawBackground(canvas, null, pageHeight, height, DeviceLevel.getCurrentPanel());
                    return bitmap;
                }
                // The skin background goes down first so the page facade draws on top of it.
                canvas.drawBitmap(AppConfig.getSkinManager().getCandBackground().getBitmap(), 0.0f, 0.0f, (Paint) null);
            }
            Rect bounds = new Rect();
            // These modes use the given left and right; otherwise the bounds span the full bitmap
            // width.
            if (miniMapMode > 0 || AppConfig3.isPortrait || ScreenCapability.isEnabled() || (SettingsManager.getInstance().isSplitScreenMode() && !SettingsManager.getInstance().isVivoDevice())) {
                bounds.left = left;
                bounds.right = right;
            } else {
                bounds.left = 0;
                bounds.right = width;
            }
            if (withPage && pageCallback != null) {
                FacadeDrawer pageFacade = pageCallback.normalFacade;
                if (pageFacade != null) {
                    // Top stays 0 from the new Rect, so the page band runs from 0 to scrollRange.
                    bounds.bottom = pageCallback.scrollRange;
                    // NORMAL is drawn only without a pressed layer; PRESSED is always drawn, with
                    // the layer index.
                    if (pressedLayer == 0) {
                        pageFacade.draw(canvas, paintCopy, bounds, FacadeState.NORMAL, (byte) 0);
                    }
                    pageCallback.normalFacade.draw(canvas, paintCopy, bounds, FacadeState.PRESSED, (byte) pressedLayer);
                }
            }
            if (withFacade && facadeDrawer != null) {
                bounds.bottom = height;
                // The facade band occupies the bottom facadeHeight pixels, e.g. 40 to 140 in the
                // example above.
                bounds.top = height - facadeHeight;
                DataBox dataBox = facadeDrawer.dataBox;
                WordPalette palette = dataBox != null ? dataBox.getPalette() : null;
                boolean hasPadding = palette != null && palette.paddingOffsets != null;
                // With palette padding the clip runs horizontally from 0 to AppConfig3.minHeight
                // instead of the computed bounds.
                if (hasPadding) {
                    canvas.clipRect(0, bounds.top, AppConfig3.minHeight, bounds.bottom);
                } else {
                    canvas.clipRect(bounds);
                }
                if (pressedLayer == 0) {
                    // The header draws from the palette only while its bitmap exists and is not
                    // recycled.
                    if (hasPadding) {
                        if (palette != null) {
                            Bitmap paletteBitmap = palette.bitmap;
                            if (paletteBitmap != null && !paletteBitmap.isRecycled()) {
                                candidateHeader.drawBackground(canvas, null, pageHeight, height, palette);
                            }
                        }
                    } else if (facadeDrawer != null) {
                        facadeDrawer.draw(canvas, paintCopy, bounds, FacadeState.NORMAL, (byte) 0);
                        facadeDrawer.draw(canvas, paintCopy, bounds, FacadeState.PRESSED, (byte) 0);
                    }
                } else if (!hasPadding && facadeDrawer != null) {
                    facadeDrawer.draw(canvas, paintCopy, bounds, FacadeState.PRESSED, (byte) pressedLayer);
                }
            }
        }
        return bitmap;
    }

    // Reuses the given bitmap when it already has the requested size, otherwise allocates a new one.
    public static Bitmap ensureBitmapSize(int width, Bitmap bitmap, int height) {
        // Zero height returns the argument as is, null included.
        if (height == 0) {
            return bitmap;
        }
        int bitmapWidth = 0;
        int bitmapHeight = bitmap != null ? bitmap.getHeight() : 0;
        if (bitmap != null) {
            bitmapWidth = bitmap.getWidth();
        }
        if (bitmap == null || height != bitmapHeight || bitmapWidth != width) {
            return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        // A reused bitmap is cleared to transparent so earlier content cannot show through; e.g. a
        // 1080 by 140 bitmap asked for 1080 by 140 is erased, while a request for 1080 by 120
        // allocates a new ARGB_8888 one.
        bitmap.eraseColor(0);
        return bitmap;
    }

    // Maps the candidate area onto the coordinates of the panel background bitmap.
    public static Rect getCandRectInPanel(int width, int height) {
        Rect rect = new Rect();
        Bitmap panelBitmap = AppConfig.getPanelBackground().getBitmap();
        // An empty rect tells callers there is no panel background to copy from.
        if (panelBitmap == null) {
            return rect;
        }
        Rect panelRect = getPanelRect();
        Rect displayRect = RectTransforms.Companion.getDisplayRect(panelRect, panelBitmap.getWidth(), panelBitmap.getHeight());
        float bitmapWidth = panelBitmap.getWidth() * 1.0f;
        // Scale uses the width for both axes, e.g. a 1080 px bitmap shown 540 wide gives 2, so
        // offset (0, 30) with size 540 by 100 maps to (0, 60, 1080, 260).
        float scale = bitmapWidth / displayRect.width();
        int offsetX = panelRect.left - displayRect.left;
        int offsetY = panelRect.top - displayRect.top;
        rect.set((int) (offsetX * scale), (int) (offsetY * scale), (int) ((offsetX + width) * scale), (int) ((offsetY + height) * scale));
        return rect;
    }

    public static Rect getPanelRect() {
        Rect rect = new Rect();
        // Bounds for state 0 of the panel background.
        AppConfig.getPanelBackground().getBounds((byte) 0, rect);
        return rect;
    }

    /**
     * Returns null when there is no panel bitmap, the adjusted height is not positive, or the
     * mapped rect is empty.
     */
    public static Bitmap drawDynamicCandBack(int width, int height, Bitmap bitmap) {
        Bitmap panelBitmap = AppConfig.getPanelBackground().getBitmap();
        if (panelBitmap == null) {
            return null;
        }
        int top = getPanelRect().top;
        // Height drops by the panel top only when the result stays positive, e.g. 200 with top 50
        // gives 150, but with top 250 it stays 200.
        if (height - top > 0) {
            height -= top;
        }
        if (height <= 0) {
            return null;
        }
        Bitmap backBitmap = ensureBitmapSize(width, bitmap, height);
        Canvas canvas = new Canvas(backBitmap);
        // Night mode is applied through the application object here, unlike renderBitmap.
        ColorUtils.applyCanvasNightMode(AppConfig3.getApplication(), canvas);
        Paint paintCopy = new Paint();
        Rect candRectInPanel = getCandRectInPanel(width, height);
        Logger2.debug("AbsCandBackDrawStrategy", "initDynamicCandBack candRectInPanelBackBitmap=" + candRectInPanel);
        Rect rect = new Rect(0, 0, width, height);
        if (candRectInPanel.isEmpty()) {
            return null;
        }
        if (AppConfig.getThemeConfig().isNightMode()) {
            paintCopy.setColorFilter(GraphicsLibrary.getNightModeColorFilter());
        } else {
            paintCopy.setColorFilter(null);
        }
        // Clipping to the target rect keeps the scaled copy inside the bitmap.
        canvas.clipRect(rect);
        canvas.drawBitmap(panelBitmap, candRectInPanel, rect, paintCopy);
        return backBitmap;
    }
}
