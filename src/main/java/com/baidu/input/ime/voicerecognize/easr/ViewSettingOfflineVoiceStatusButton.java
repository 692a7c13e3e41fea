/*
 * Settings-screen variant that draws the style-0 status content through the circlePDraw hook. The
 * constructor decodes an update bitmap and an arrow bitmap, and with an active skin it recolours
 * text and arcs to the skin highlight colour. Status 3 draws the update image and status 4 draws a
 * right-aligned arrow. With an active skin, the idle status also gets the skin background.
 * release() recycles both bitmaps, after which the draw methods skip them.
 */
package com.baidu.input.ime.voicerecognize.easr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.baidu.AppContextHolder;
import com.baidu.SettingsManager2;
import com.baidu.SkinColors;
import com.baidu.SkinResources;
import com.baidu.input_vivo.R;
import com.baidu.util.DrawUtils;

/**
 * 离线语音设置界面的状态按钮
 */
public class ViewSettingOfflineVoiceStatusButton extends BaseOfflineVoiceStatusButton {

    private Bitmap updateBitmap;
    private Bitmap arrowBitmap;
    
    public ViewSettingOfflineVoiceStatusButton(Context c, AttributeSet attrs) {
        super(c, attrs);
        updateBitmap = BitmapFactory.decodeResource(AppContextHolder.getAppContext().getResources(),
                R.drawable.offline_voice_update_btn);
        arrowBitmap = BitmapFactory.decodeResource(AppContextHolder.getAppContext().getResources(),
                R.drawable.more_arrow_normal);

        if (SettingsManager2.getInstance().isSkinActive()) {// 适配换肤
            int selectTextColor = SkinColors.getHighlightColor();
            // Keeps the RGB of the highlight colour and forces alpha 0xB3, e.g. 0xFF3388FF becomes
            // 0xB33388FF, so arcs are a translucent version of the text colour.
            int selectArcColor = (selectTextColor & 0x00ffffff) | 0xB3000000;
            textColor = selectTextColor;
            arcColor = selectArcColor;
            spaceTextColor = selectTextColor;
            spaceArcColor = selectArcColor;
        }
    }

    @Override
    public void circlePDraw(Canvas canvas){
        // Called from the base onDraw when style is 0; statuses other than 3 and 4 draw no icon.
        switch (progressStatus) {
            case 3:
                drawUpdateIcon(canvas);
                break;
            case 4:
                drawArrowIcon(canvas);
                break;
            default:
                break;
        }

        // With an active skin, status 0 swaps in the skin's state-list background on each draw.
        if (SettingsManager2.getInstance().isSkinActive() && progressStatus == 0) {// 适配换肤
            setBackgroundDrawable(getStateListDrawable(SkinResources.getResId(18)));
        }
    }

    private void drawUpdateIcon(Canvas canvas) {
        if (updateBitmap != null && !updateBitmap.isRecycled()) {
            // If the area is narrower than the bitmap, it is stretched to the full area width at
            // its own height, vertically centred; e.g. an 80-wide area, a 100x40 bitmap and centre
            // y 50 give the rect (left, 30, right, 70). Otherwise it is drawn centred.
            if (drawingRect.width() < updateBitmap.getWidth()) {
                Rect tempRect = new Rect(drawingRect.left, drawingRect.centerY() - (updateBitmap.getHeight() >> 1),
                        drawingRect.right, drawingRect.centerY() + (updateBitmap.getHeight() >> 1));
                canvas.drawBitmap(updateBitmap, null, tempRect, paint);
            } else {
                DrawUtils.drawImgCenterInBounds(canvas, drawingRect, updateBitmap, paint);
            }
        }
    }

    private void drawArrowIcon(Canvas canvas) {
        if (arrowBitmap != null && !arrowBitmap.isRecycled()) {
            DrawUtils.drawImgRightInBounds(canvas, drawingRect, arrowBitmap, paint);
        }
    }

    /**
     * Recycles and nulls both bitmaps; later draws skip the icons because of the null and
     * isRecycled checks.
     */
    public void release() {
        if (updateBitmap != null && !updateBitmap.isRecycled()) {
            updateBitmap.recycle();
            updateBitmap = null;
        }
        if (arrowBitmap != null && !arrowBitmap.isRecycled()) {
            arrowBitmap.recycle();
            arrowBitmap = null;
        }
    }

}
