/*
 * Draws and drives the compact voice-input panel. A VoiceViewController, created in the
 * constructor, does the main drawing, touch handling and voice status, while this view paints the
 * button's background, tip text and foreground images on top. onInitialize prepares the voice
 * engine, decides whether the one-time return hint is due and calls loadResources; updateBounds
 * computes the content area and picks the key with code 983119 as pressedButton, which drawContent
 * then paints. Touches go to the controller first, and two engine statuses start background work
 * that finishes voice input; release recycles the foreground bitmaps.
 */
package com.baidu;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Region;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.params.enumtype.FacadeState;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;
import com.baidu.util.GraphicsLibrary;

public class TinyVoiceView extends BaseVoiceView<VoiceViewController> {
    public Bitmap normalForegroundBitmap;
    public NinePatch pressedBackgroundPatch;
    public Bitmap pressedForegroundBitmap;
    /**
     * Set in updateBounds to the key with code 983119; while it is null, drawContent skips all
     * button drawing.
     */
    public KeyItem2 pressedButton;
    /**
     * Tip font size, equal to 16 times AppConfig3.getTextSize(), set in loadResources.
     */
    public float tipTextSize;
    public String tipText;
    public NinePatch normalBackgroundPatch;
    /**
     * Shared by the tip text and the foreground bitmaps, and in grayscale mode also by both
     * background patches.
     */
    public TypefacePaint textPaint;
    /**
     * Set from a stored preference in onInitialize and cleared on the first overlay draw, so the
     * guide popup appears at most once per initialization.
     */
    public boolean showHint = false;

    /**
     * The controller is bound to this view before any initialization, layout or drawing reaches
     * it.
     */
    public TinyVoiceView(byte paramByte) {
        super(paramByte);
        AppMethodBeat.i(38198);
        controller = new VoiceViewController();
        controller.bindView(this);
        AppMethodBeat.o(38198);
    }

    @Override
    public void onReset() {
        AppMethodBeat.i(38334);
        super.onReset();
        AppMethodBeat.o(38334);
    }

    /**
     * Reads buttonRect to fit the backgrounds, so the rect must already be sized; the background
     * bitmaps are kept only inside the two nine-patches.
     */
    public final void loadResources() {
        AppMethodBeat.i(38257);
        Resources localResources = AppConfig3.getApplication().getResources();
        Bitmap localBitmap1 = BitmapFactory.decodeResource(localResources, DrawableRes6.tiny_voice_back_normal);
        Bitmap localBitmap2 = BitmapFactory.decodeResource(localResources, DrawableRes6.tiny_voice_back_pressed);
        normalForegroundBitmap = BitmapFactory.decodeResource(localResources, DrawableRes6.tiny_voice_fore_normal);
        pressedForegroundBitmap = BitmapFactory.decodeResource(localResources, DrawableRes6.tiny_voice_fore_pressed);

        float textSize = AppConfig3.getTextSize();
        tipTextSize = 16.0F * textSize;

        textPaint = new TypefacePaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        tipText = localResources.getString(StringResourceIds3.voice_ctrl_tip_text);
        if ((localBitmap1 != null) && (localBitmap2 != null)) {
            int i1 = localBitmap1.getHeight();
            // A button taller than the background shrinks to the background height; for example,
            // with button 100 and background 60, top moves down by (100 - 60) >> 1 = 20 and bottom
            // becomes top + 60.
            if (buttonRect.height() > i1) {
                // Center the button area vertically on the background height
                int n = buttonRect.height();
                buttonRect.top += (n - i1 >> 1);
                buttonRect.bottom = (buttonRect.top + i1);
            } else {
                // Scale both backgrounds to the button height, keeping the normal background's aspect ratio
                int n = buttonRect.height();
                // For example, a 200x80 background with a 40-high button gives width 200 * 40 / 80
                // = 100, so both bitmaps become 100x40; equal heights also land in this branch.
                int width = localBitmap1.getWidth() * buttonRect.height() / i1;
                localBitmap1 = Bitmap.createScaledBitmap(localBitmap1, width, n, true);
                localBitmap2 = Bitmap.createScaledBitmap(localBitmap2, width, n, true);
            }
        }
        pressedBackgroundPatch = NinePatchUtils.createNinePatchAuto(localBitmap2, false);
        normalBackgroundPatch = NinePatchUtils.createNinePatchAuto(localBitmap1, false);

        // One gray filter is created lazily and shared through DeviceLevel.sGrayFilter. textPaint
        // carries it to both background patches.
        if (SettingsManager2.getInstance().isGrayscaleEnabled()) {
            if (DeviceLevel.sGrayFilter == null)
                DeviceLevel.sGrayFilter = new ColorMatrixColorFilter(ColorMatrixValues.GRAY_MATRIX);
            textPaint.setColorFilter(DeviceLevel.sGrayFilter);
            normalBackgroundPatch.setPaint(textPaint);
            pressedBackgroundPatch.setPaint(textPaint);
        }
        AppMethodBeat.o(38257);
    }

    @Override
    public void layoutWithMargins(View paramView, int paramInt) {
        AppMethodBeat.i(38218);
        super.layoutWithMargins(paramView, paramInt);
        // Side margins narrow frameRect after the base layout; since updateBounds derives
        // contentRect from frameRect, it sees the margins only if it runs after this.
        if (VoiceGlobal.getSettings().hasSideMargins()) {
            int i1 = VoiceGlobal.getLayoutParams().getLeftMargin();
            int i2 = VoiceGlobal.getLayoutParams().getRightMargin();
            frameRect.left += i1;
            frameRect.right -= i2;
        }
        AppMethodBeat.o(38218);
    }

    @Override
    public void drawContent(Canvas paramCanvas, Paint paramPaint, int paramInt) {
        AppMethodBeat.i(38326);
        super.drawContent(paramCanvas, paramPaint, paramInt);
        // Button drawing is on only when the key has been found and the controller is not
        // expanded.
        int i1 = (pressedButton != null) && (!controller.isExpanded()) ? 1 : 0;
        if (i1 != 0) {
            paramCanvas.save();
            // Clipping out buttonRect keeps the controller's drawing off the button, which is then
            // painted on its own after restore.
            paramCanvas.clipRect(buttonRect, Region.Op.DIFFERENCE);
        }
        (controller).draw(paramCanvas);
        if (i1 != 0) {
            paramCanvas.restore();
            // Display mode 0 shows a background plus the tip text, and any other mode shows a
            // background plus a foreground bitmap; in both cases the pressed or normal pair is
            // chosen by whether the key's facade state is PRESSED.
            if ((controller).getDisplayMode() == 0) {
                if (pressedButton.getFacadeState() == FacadeState.PRESSED) {
                    if (pressedBackgroundPatch != null)
                        pressedBackgroundPatch.draw(paramCanvas, buttonRect);
                } else if (normalBackgroundPatch != null)
                    normalBackgroundPatch.draw(paramCanvas, buttonRect);

                float centerY = buttonRect.centerY();
                float f1 = tipTextSize;

                textPaint.setTextSize(f1);
                textPaint.setColor(-10193525);

                // The baseline sits a third of the text size below center so the glyphs look
                // roughly centered; for example, centerY 50 and size 24 give baseline 58.
                paramCanvas.drawText(tipText, buttonRect.centerX(), (int) (centerY + f1 / 3.0F), textPaint);
            } else if (pressedButton.getFacadeState() == FacadeState.PRESSED) {
                if (pressedBackgroundPatch != null)
                    pressedBackgroundPatch.draw(paramCanvas, buttonRect);
                if (pressedForegroundBitmap != null)
                    CanvasViewUtilsKt.drawBitmapCentered(paramCanvas, buttonRect, pressedForegroundBitmap, textPaint);
            } else {
                if (normalBackgroundPatch != null)
                    normalBackgroundPatch.draw(paramCanvas, buttonRect);
                if (normalForegroundBitmap != null)
                    CanvasViewUtilsKt.drawBitmapCentered(paramCanvas, buttonRect, normalForegroundBitmap, textPaint);
            }
        }
        AppMethodBeat.o(38326);
    }

    @Override
    public void applyMode(byte paramByte) {
        AppMethodBeat.i(38204);
        super.applyMode(paramByte);
        BaseVoiceView.setCurrentMode(paramByte);
        AppMethodBeat.o(38204);
    }

    @Override
    public byte getStyleId() {
        return 0;
    }

    @Override
    public LayoutInfoHolder.LayoutInfo buildTextStyle() {
        AppMethodBeat.i(38292);
        LayoutInfoHolder.LayoutInfo info = new LayoutInfoHolder.LayoutInfo();

        // Text and hint share the skin's color for baseColor, converted when the skin is in night
        // mode.
        int j = VoiceGlobal.getSkin().getColorTable().getColor(baseColor);
        if (VoiceGlobal.getSkin().getDisplayState().isNightMode()) j = GraphicsLibrary.changeToNightMode(j);
        info.textColorHint = j;
        info.textColor = j;

        AppMethodBeat.o(38292);
        return info;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        AppMethodBeat.i(38337);

        if (event.getAction() == MotionEvent.ACTION_DOWN) VoiceGlobal.onTouchDown();

        // Masking with 0xFF drops the pointer-index bits so multi-touch actions compare as plain
        // action codes; the index is passed separately from getActionIndex.
        int action = event.getAction() & 0xFF;
        int x = (int) event.getX();
        int y = (int) event.getY();
        boolean handled = handleTouch(action, event.getActionIndex(), x, y);

        AppMethodBeat.o(38337);
        return handled;
    }

    @Override
    public void updateBounds() {
        AppMethodBeat.i(38278);
        contentRect.set(frameRect);
        // The vertical inset is 9 base units in portrait and 4 in landscape, and the horizontal
        // inset is 19 on each side; for example, baseSize 2 in portrait gives left +38, right -38
        // and top +18.
        int verticalInset = (int) ((AppConfig3.isPortrait ? 9.0F : 4.0F) * AppConfig3.baseSize);
        contentRect.left = (int) (contentRect.left + AppConfig3.baseSize * 19.0F);
        contentRect.right = (int) (contentRect.right - AppConfig3.baseSize * 19.0F);
        contentRect.top += verticalInset;
        // The bottom also leaves room for the engine's panel; for example, frame bottom 500, panel
        // height 120 and inset 18 give 362.
        contentRect.bottom = (frameRect.bottom - VoiceGlobal.getVoiceEngine().getPanelHeight() - verticalInset);
        int color = baseColor;

        int i = color;
        if (VoiceGlobal.getSkin().getDisplayState().isNightMode()) i = GraphicsLibrary.changeToNightMode(color);
        normalColor = i;
        pressedColor = i;

        super.updateBounds();
        // The scan keeps the last key with code 983119, and if none matches, pressedButton keeps
        // its earlier value.
        int i1 = (keyItems == null) ? 0 : keyItems.length;
        for (int i2 = 0; i2 < i1; i2++) {
            KeyItem2 keyItem = keyItems[i2];
            if ((keyItem != null) && (keyItem.code == 983119)) {
                pressedButton = keyItem;
            }
        }
        AppMethodBeat.o(38278);
    }

    @Override
    public void onInitialize() {
        AppMethodBeat.i(38229);
        super.onInitialize();
        VoiceGlobal.getVoiceEngine().prepare();
        // The hint is shown only while the stored flag is false or absent.
        if (AppPrefs.legacyLog.getBoolean("tiny_voice_return_hint", false))
            showHint = false;
        else
            showHint = true;

        loadResources();
        AppMethodBeat.o(38229);
    }

    @Override
    public boolean isVoiceHidden() {
        AppMethodBeat.i(38329);
        boolean flag = !(controller).isVoiceShown();
        AppMethodBeat.o(38329);
        return flag;
    }

    @Override
    public void drawOverlay(Canvas paramCanvas, Paint paramPaint, int paramInt) {
        AppMethodBeat.i(38304);
        super.drawOverlay(paramCanvas, paramPaint, paramInt);
        // The flag is cleared before the popup is shown, so later frames never show it again.
        if (showHint) {
            showHint = false;
            VoiceGlobal.showPopup(new VoiceReturnGuidePopup());
        }
        // overlayDrawer paints only while the controller reports the voice as shown.
        if (!isVoiceHidden())
            overlayDrawer.draw(paramCanvas, paramPaint, 0, 0);
        AppMethodBeat.o(38304);
    }

    /**
     * Returns true only when the controller consumes the event; otherwise it dispatches the touch,
     * passes the engine's current status to the controller and returns false, even though the
     * touch was acted on.
     */
    public boolean handleTouch(int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
        AppMethodBeat.i(38353);
        if (controller.onTouch(paramInt1, paramInt2, paramInt3, paramInt4)) {
            AppMethodBeat.o(38353);
            return true;
        }
        dispatchTouchAction(paramInt1, paramInt3, paramInt4);
        VoiceViewController localVoiceViewController = controller;
        int j = VoiceGlobal.getVoiceEngine().getStatus();
        localVoiceViewController.updateStatus(j);
        // Status 983044 finishes the engine, asks the main process to show voice input and makes
        // the views visible, while 983125 exits voice and finishes the engine; both run on the
        // task executor instead of the touch thread.
        if (j == 983044)
            ThreadPool2.getTaskExecutor().execute(() -> {
                AppMethodBeat.i(38389);
                VoiceGlobal.getVoiceEngine().finish();
                IMainProcess.getInstance().showVoiceInput(false, AppConfig3.getPackageName2());
                VoiceGlobal.getViewManager().setVisible(true);
                AppMethodBeat.o(38389);
            });
        else if (j == 983125) {
            ThreadPool2.getTaskExecutor().execute(() -> {
                AppMethodBeat.i(38382);
                controller.exitVoice();
                VoiceGlobal.getVoiceEngine().finish();
                AppMethodBeat.o(38382);
            });
        }
        AppMethodBeat.o(38353);
        return false;
    }

    public final void dispatchTouchAction(int paramInt1, int paramInt2, int paramInt3) {
        AppMethodBeat.i(38358);
        controller.dispatchTouch(paramInt1, paramInt2, paramInt3);
        AppMethodBeat.o(38358);
    }

    @Override
    public void release() {
        AppMethodBeat.i(38372);
        // Only the foreground bitmaps are recycled; the background patches and the paint are just
        // dropped by reference.
        super.release();
        if (normalForegroundBitmap != null) {
            normalForegroundBitmap.recycle();
            normalForegroundBitmap = null;
        }
        if (pressedForegroundBitmap != null) {
            pressedForegroundBitmap.recycle();
            pressedForegroundBitmap = null;
        }
        normalBackgroundPatch = null;
        pressedBackgroundPatch = null;
        textPaint = null;
        AppMethodBeat.o(38372);
    }

    @Override
    public void run() {
    }
}
