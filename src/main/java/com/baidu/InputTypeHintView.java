/*
 * Floating hint popup that appears below the candidate bar and tells the user where to pick an
 * input type. The constructor chooses one hint type, checking the language hint first, then
 * Cangjie, then handwriting. initPaints sets up the paint and a default text, and initViews
 * replaces the text for the chosen type. updateLayout anchors the popup under the matching button
 * using the nine-patch padding; it reads textPaint and hintText, so the paint setup must run
 * first. drawContent paints the popup and queues a hide after three seconds, and a touch-down
 * hides it at once; both paths go through hideHandler to markHintShown, which saves that the hint
 * was seen.
 */
package com.baidu;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;
import com.baidu.util.GraphicsLibrary;

public class InputTypeHintView extends FloatPopupBase {
    /**
     * Minimum popup height enforced in updateLayout; it is public and static, so changing it
     * affects every instance.
     */
    public static int DEFAULT_OFFSET_HEIGHT = 130;
    private static final byte TYPE_INVALID = -1;
    private static final byte TYPE_HANDWRITE = 0;
    private static final byte TYPE_CANGJIE = 1;
    private static final byte TYPE_LANGUAGE = 2;

    /**
     * Stays TYPE_INVALID when no hint qualifies; drawContent then draws nothing and initViews
     * keeps the default text.
     */
    public byte inputType = TYPE_INVALID;
    public Rect anchorRect;
    public Rect hintRect;
    public Rect contentRect2;
    public Paint textPaint;
    public NinePatch background;

    public String hintText;


    public InputTypeHintView(Announcement panelPopupView) {
        super(panelPopupView);
        AppMethodBeat.i(98487);
        if (shouldShowLanguageHint()) {
            inputType = TYPE_LANGUAGE;
        } else if (shouldShowCangjieHint()) {
            inputType = TYPE_CANGJIE;
        } else if (shouldShowHandwriteHint()) {
            inputType = TYPE_HANDWRITE;
        }
        AppMethodBeat.o(98487);
    }

    @Override
    public void initViews() {
        AppMethodBeat.i(98558);
        Resources res;
        String typeName;
        // Every valid type formats the same template with a different type name.
        switch (inputType) {
            case TYPE_CANGJIE:
                res = ImeGlobal.imeService.getResources();
                typeName = res.getString(R.string.cangjie_zhuyin_txt);
                hintText = res.getString(R.string.input_type_sel_pop_txt, typeName);
                break;
            case TYPE_HANDWRITE:
                res = ImeGlobal.imeService.getResources();
                typeName = res.getString(R.string.handwrite_bihua_wubi_txt);
                hintText = res.getString(R.string.input_type_sel_pop_txt, typeName);
                break;
            case TYPE_LANGUAGE:
                res = ImeGlobal.imeService.getResources();
                typeName = res.getString(R.string.language_and_input_type_txt);
                hintText = res.getString(R.string.input_type_sel_pop_txt, typeName);
                break;
            case TYPE_INVALID:
                break;
        }
        AppMethodBeat.o(98558);
    }

    @Override
    public void release() {
        AppMethodBeat.i(98640);
        if (hintRect != null) {
            hintRect = null;
        }
        if (anchorRect != null) {
            anchorRect = null;
        }
        if (contentRect2 != null) {
            contentRect2 = null;
        }
        if (textPaint != null) {
            textPaint = null;
        }
        if (background != null) {
            background = null;
        }
        // Queued hide messages are removed before the handler is dropped, so a pending hide cannot
        // call markHintShown after release.
        hideHandler.removeCallbacksAndMessages(null);
        hideHandler = null;
        AppMethodBeat.o(98640);
    }

    /**
     * Stores a seen-marker per type, then closes the shared floating window. For handwriting,
     * writing 1 makes shouldShowHandwriteHint return false on later checks, and for the language
     * hint, the stored key is the one shouldShowLanguageHint reads.
     */
    public final void markHintShown() {
        AppMethodBeat.i(98650);
        switch (inputType){
            case TYPE_HANDWRITE:
                ImeGlobal.abTestConfig.setValue(2483, 1);
                break;
            case TYPE_CANGJIE:
                AppPrefs.defaultLog.putBoolean("KEY_cand_hint_language_download_shown", true).apply();
                break;
            case TYPE_LANGUAGE:
                AppPrefs.defaultLog.putBoolean("KEY_earth_hint_language_download_shown", true).apply();
                break;
        }
        Announcement popupView = ImeGlobal.floatingWindowHolder;
        if (popupView != null) {
            popupView.hidePopup();
        }
        AppMethodBeat.o(98650);
    }

    /**
     * Both overrides report true unconditionally; the popup's visibility is decided by inputType
     * instead.
     */
    @Override
    public boolean isShowing2() {
        return true;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    // 仓颉/注音提示暂不展示
    public final boolean shouldShowCangjieHint() {
        return false;
    }

    public final boolean shouldShowLanguageHint() {
        AppMethodBeat.i(98567);
        boolean show;
        // The language hint shows only if the feature is enabled and the language marker is not
        // yet stored; either condition alone suppresses it.
        if (!ImeGlobal.isLanguageHintEnabled()) {
            show = false;
        } else if (AppPrefs.defaultLog.getBoolean("KEY_earth_hint_language_download_shown", false)) {
            show = false;
        } else {
            show = true;
        }
        AppMethodBeat.o(98567);
        return show;
    }

    public final boolean shouldShowHandwriteHint() {
        AppMethodBeat.i(98575);
        boolean show;
        // A value of 0 means the handwriting hint has not been seen; markHintShown writes 1.
        if (ImeGlobal.abTestConfig.getValue(2483) == 0) {
            show = true;
        } else {
            show = false;
        }
        AppMethodBeat.o(98575);
        return show;
    }

    @Override
    public void updateLayout() {
        AppMethodBeat.i(98623);
        // Cangjie and handwriting hints point at the type button, and the language hint points at
        // the earth button. If the candidate view is missing, anchorRect keeps whatever it held
        // before.
        if (ImeGlobal.imeService.getCandViewWrapper() != null && ImeGlobal.imeService.getCandViewWrapper().getCandView() != null) {
            switch (inputType) {
                case TYPE_CANGJIE:
                case TYPE_HANDWRITE:
                    anchorRect = ImeGlobal.imeService.getCandViewWrapper().getCandView().getTypeButtonRect();
                    break;
                case TYPE_LANGUAGE:
                    anchorRect = ImeGlobal.imeService.getCandViewWrapper().getCandView().getEarthButtonRect();
                    break;
            }
        }
        // Returning here leaves background and hintRect untouched, and drawContent skips painting
        // while background is null.
        if (anchorRect == null) {
            AppMethodBeat.o(98623);
            return;
        }

        Bitmap bmpBg = BitmapFactory.decodeResource(ImeGlobal.imeService.getResources(), R.drawable.hint_bg);
        Rect paddingRect = new Rect();
        byte[] chunk = bmpBg.getNinePatchChunk();
        // padding 取自 .9 chunk 中偏移 12/16/20/24 处的小端整数的低 16 位
        paddingRect.left = (chunk[12] & 0x000000FF) | (chunk[13] & 0x000000FF) << 8;
        paddingRect.right = (chunk[16] & 0x000000FF) | (chunk[17] & 0x000000FF) << 8;
        paddingRect.top = (chunk[20] & 0x000000FF) | (chunk[21] & 0x000000FF) << 8;
        paddingRect.bottom = (chunk[24] & 0x000000FF) | (chunk[25] & 0x000000FF) << 8;
        // The same chunk is handed to NinePatch so the stretch regions match the padding read
        // above.
        background = new NinePatch(bmpBg, chunk, null);
        hintRect = new Rect();
        // Example: anchor center x 500, text width 200 and side paddings of 20 give left = 500 -
        // 100 - 20 = 380 and right = 620.
        int w = (int) textPaint.measureText(hintText);
        hintRect.left = anchorRect.centerX() - (w >> 1) - paddingRect.left;
        hintRect.right = anchorRect.centerX() + (w >> 1) + paddingRect.right;

        // A hint wider than the candidate area is clamped to exactly fill it, so the offset step
        // below then does nothing.
        if (hintRect.width() > (ImeGlobal.candidateMarginEnd - ImeGlobal.candidateMarginStart)) {
            hintRect.left = ImeGlobal.candidateMarginStart;
            hintRect.right = ImeGlobal.candidateMarginEnd;
        }

        // Shifts the hint back inside the margins without changing its width; with margins 0 to
        // 1000 and left at -30, the offset is +30.
        int offset = 0;
        if (hintRect.left < ImeGlobal.candidateMarginStart) {
            offset = ImeGlobal.candidateMarginStart - hintRect.left;
        } else if (hintRect.right > ImeGlobal.candidateMarginEnd) {
            offset = ImeGlobal.candidateMarginEnd - hintRect.right;
        }
        hintRect.offset(offset, 0);

        // The top sits 2 pixels above the anchor's bottom edge, so the popup slightly overlaps the
        // button.
        hintRect.top = anchorRect.bottom - 2;
        // Height is 45 times the text-size factor, but never below DEFAULT_OFFSET_HEIGHT; a factor
        // of 2 gives 90, which is raised to 130.
        int textSize = (int) (45 * AppConfig3.getTextSize());
        hintRect.bottom = hintRect.top + textSize;
        if (hintRect.height() < DEFAULT_OFFSET_HEIGHT) {
            hintRect.bottom = hintRect.top + DEFAULT_OFFSET_HEIGHT;
        }

        // The text area is the hint rectangle shrunk by the nine-patch padding, and drawContent
        // centers the text inside it.
        contentRect2 = new Rect(hintRect);
        contentRect2.left += paddingRect.left;
        contentRect2.top += paddingRect.top;
        contentRect2.right -= paddingRect.right;
        contentRect2.bottom -= paddingRect.bottom;
        AppMethodBeat.o(98623);
    }

    @Override
    public void initPaints() {
        AppMethodBeat.i(98580);
        // Default text with fixed type names; initViews overwrites it whenever inputType is a
        // valid type.
        hintText = ImeGlobal.imeService.getResources().getString(R.string.input_type_sel_pop_txt,
                "手写、笔画、五笔等");
        textPaint = new TypefacePaint();
        textPaint.setAntiAlias(true);
        // The font size scales with the same text-size factor used for the popup height.
        float fontSize = 13 * AppConfig3.getTextSize();
        textPaint.setTextSize(fontSize);
        AppMethodBeat.o(98580);
    }

    @Override
    public int getContentHeight(int width) {
        return 0;
    }

    @Override
    public void drawContent(Canvas canvas) {
        AppMethodBeat.i(98513);
        // Only TYPE_INVALID is negative, so this returns early when no hint was chosen.
        if (inputType < 0) {
            AppMethodBeat.o(98513);
            return;
        }
        if (background != null) {
            // When the candidate setting is on, the background is drawn through a shared gray
            // filter that is created lazily once. The filter is then cleared before the text color
            // is set through night-mode conversion.
            if (ImeSettingsLoader.candidateEnabled) {
                if (DeviceLevel.sGrayFilter == null) {
                    DeviceLevel.sGrayFilter = new ColorMatrixColorFilter(ColorMatrixValues.GRAY_MATRIX);
                }
                textPaint.setColorFilter(DeviceLevel.sGrayFilter);
            }
            background.draw(canvas, hintRect, textPaint);
            if (ImeSettingsLoader.candidateEnabled) {
                textPaint.setColorFilter(null);
                textPaint.setColor(GraphicsLibrary.changeToNightMode(0xff7b8b9e));
            } else {
                textPaint.setColor(0xff7b8b9e);
            }
            ThemeFileUtils.drawTextCentered(canvas, hintText, contentRect2, textPaint);
        }
        // Each draw queues another delayed hide, so repeated draws stack messages and the earliest
        // one to fire hides the popup.
        hideHandler.sendEmptyMessageDelayed(0,3000);
        AppMethodBeat.o(98513);
    }

    @Override
    public void onDown(int x, int y) {
        // A touch anywhere on the popup sends the hide message right away instead of waiting for
        // the delay.
        AppMethodBeat.i(98516);
        Handler handler = hideHandler;
        if (handler != null) {
            handler.sendEmptyMessage(0);
        }
        AppMethodBeat.o(98516);
    }

    @Override
    public void onMultiTouchMove(MotionEvent event) {
    }

    @Override
    public void onMove(int x, int y) {
    }

    @Override
    public void onUp(int x, int y) {
    }

    @Override
    public void onPointerDown(MotionEvent event) {
    }

    @Override
    public void onPointerUp(MotionEvent event) {
    }

    /**
     * Created with the no-argument Handler constructor, so it binds to the Looper of the thread
     * that constructs the view. Message 0 is the only one handled, and it triggers markHintShown.
     */
    public Handler hideHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            AppMethodBeat.i(65324);
            switch (msg.what) {
                case 0:
                    markHintShown();
                    break;
            }
            AppMethodBeat.o(65324);
        }
    };

}
