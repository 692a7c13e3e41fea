/*
 * Draws a skin download button whose look follows the inherited progressStatus. Status 0 shows an
 * optional download icon with the hint, 2 draws progress, 8 shows the install artwork with grey
 * text, and 5 adds the running animator beside that text. setState swaps the hint text and starts
 * the animator only for state 5, stopping it otherwise, before passing the state to
 * DownloadButton. Each onDraw first recomputes the icon, text and progress rectangles in
 * initDrawingRect.
 */
package com.baidu.input.theme;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.baidu.AppConfig3;
import com.baidu.DensityUtils;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.layout.widget.DownloadButton;
import com.baidu.input_vivo.R;

/**
 * 皮肤下载按钮
 */
public class SkinDownloadBtn extends DownloadButton {
    /**
     * Drawn as the label and copied into the content description. setState resets it for states 0
     * and 5, and setHint and setUseSkinBackground replace it.
     */
    public String hintText;
    /**
     * When false, status 0 skips the download icon and centres the text in the whole button
     * instead of in textRect.
     */
    public boolean available = true;
    /**
     * Width of the install animator's slot, taken from the text box height, so the slot is square
     * beside the text.
     */
    public int iconOffset = 0;

    public SkinDownloadBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(107600);
        hintText = getResources().getString(R.string.bt_enable);
        iconOffset = textRect.bottom - textRect.top;
        animator.setDimensions(32, 32, 16, 2, 0, 0);
        animator.setColors(new int[]{0xFF478CFF});
        animator.setAlpha(255);
        // With auto start off, the animator runs only after setState(5) starts it.
        animator.setAutoStart(false);
        AppMethodBeat.o(107600);
    }

    /**
     * 设置是否显示下载图标.
     *
     * @param avaliable 是否显示下载图标
     */
    public void setDownloadBtnAvaliable(boolean avaliable) {
        this.available = avaliable;
    }

    @Override
    public void initDrawingRect() {
        AppMethodBeat.i(107602);
        super.getDrawingRect(drawingRect);
        // Icon and text are centred as one group. Example: centre 200, icon 40, text 120 puts the
        // icon at 120–160. The text then starts at 200 - (120 - 40) / 2 + 8dp = 160 + 8dp, just
        // right of the icon.
        iconRect.offsetTo(drawingRect.centerX() - (iconRect.width() + textRect.width()) / 2, drawingRect.centerY() - iconRect.height() / 2);
        textRect.offsetTo(drawingRect.centerX() - (textRect.width() - iconRect.width()) / 2 + DensityUtils.dp(8.0F), drawingRect.centerY() - textRect.height() / 2);
        // The fill grows from the left. Width 300 at progressPercent 40 ends at left + 120.
        // Multiplying before dividing keeps integer division from rounding the fraction to zero.
        progressRect.set(drawingRect.left, drawingRect.top, drawingRect.left + progressPercent * drawingRect.width() / 100, drawingRect.bottom);
        AppMethodBeat.o(107602);
    }

    @Override
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(107601);
        initDrawingRect();
        // Statuses other than 0, 2, 8 and 5 draw nothing.
        switch (progressStatus) {
            case 0: {
                if (available) {
                    // Loaded once and reused on later draws.
                    if (downloadIcon == null)
                        downloadIcon = getResources().getDrawable(R.drawable.skin_mark_download);
                    downloadIcon.setFilterBitmap(true);
                    downloadIcon.setBounds(iconRect);
                    downloadIcon.setAlpha(255);
                    downloadIcon.draw(canvas);
                }
                paint.setColor(0xffffffff);
                paint.setAlpha(255);
                paint.setTextSize(18 * AppConfig3.density);
                if (available) {
                    // Adding a third of the text size to centerY lowers the baseline so the glyphs
                    // sit near the vertical middle.
                    canvas.drawText(hintText, textRect.centerX(), textRect.centerY() + 1 * paint.getTextSize() / 3, paint);
                } else {
                    canvas.drawText(hintText, drawingRect.centerX(), drawingRect.centerY() + 1 * paint.getTextSize() / 3, paint);
                }
                setContentDescription(hintText);
                break;
            }
            case 2: {
                drawProgressStatus(canvas);
                break;
            }
            case 8: {
                // Loaded on first use. installType 2 also swaps the background, and any other type
                // leaves installIcon null, so only the text is drawn.
                if (installIcon == null) {
                    if (installType == 1) {
                        installIcon = getResources().getDrawable(INSTALL_ICON_RES_1);
                    } else if (installType == 2) {
                        installIcon = getResources().getDrawable(INSTALL_ICON_RES_2);
                        setBackgroundResource(R.drawable.guide_btef_other);
                    }
                }
                if (null != installIcon) {
                    installIcon.setFilterBitmap(true);
                    installIcon.setBounds(drawingRect);
                    installIcon.draw(canvas);
                }
                paint.setColor(0xff808080);
                paint.setTextSize(18 * AppConfig3.density);
                canvas.drawText(hintText, drawingRect.centerX(), drawingRect.centerY() + 1 * paint.getTextSize() / 3, paint);
                break;
            }
            case 5: {
                drawInstallState(canvas);
                break;
            }
            default:
                break;
        }
        AppMethodBeat.o(107601);
    }

    @Override
    public void drawInstallState(Canvas canvas) {
        AppMethodBeat.i(107603);
        if (installIcon == null) {
            if (installType == 1) {
                installIcon = getResources().getDrawable(INSTALL_ICON_RES_1);
            } else if (installType == 2) {
                installIcon = getResources().getDrawable(INSTALL_ICON_RES_2);
                setBackgroundResource(R.drawable.guide_btef_other);
            }
        }
        if (null != installIcon) {
            installIcon.setFilterBitmap(true);
            installIcon.setBounds(drawingRect);
            installIcon.draw(canvas);
        }
        paint.setColor(0xff808080);
        paint.setTextSize(18 * AppConfig3.density);
        // Unlike status 8, the text is shifted 8dp right of textRect's centre. The animator fills
        // an iconOffset-wide slot ending 7 density units left of textRect.
        canvas.drawText(hintText, textRect.centerX() + DensityUtils.dp(8.0F), textRect.centerY() + 1 * paint.getTextSize() / 3, paint);
        animator.setBounds((int) (textRect.left - (float) iconOffset - 7 * AppConfig3.density), textRect.top, (int) (textRect.left - 7 * AppConfig3.density), textRect.bottom);
        animator.draw(canvas);
        // Invalidating from inside drawing schedules another frame, so the animator keeps
        // animating as long as status 5 is drawn.
        invalidate();
        AppMethodBeat.o(107603);
    }

    @Override
    public void setState(int state) {
        AppMethodBeat.i(107604);
        if (animator != null) {
            if (state == 5) {
                animator.start();
            } else {
                animator.stop();
            }
        }
        // Only states 0 and 5 reset the hint; other states keep whatever text was set last.
        if (state == 0) {
            hintText = getResources().getString(R.string.bt_enable);
        }
        if (state == 5) {
            hintText = getResources().getString(R.string.bt_installing);
        }
        super.setState(state);
        AppMethodBeat.o(107604);
    }


    public void setHint(String hint) {
        AppMethodBeat.i(107605);
        this.hintText = hint;
        // Unlike the reset in setState, this updates the content description at once, not on the
        // next status-0 draw.
        setContentDescription(hintText);
        AppMethodBeat.o(107605);
    }

    public void setUseSkinBackground() {
        AppMethodBeat.i(107606);
        // Set before setState(8) because state 8 keeps hintText unchanged and draws it in grey.
        hintText = getResources().getString(R.string.bt_enabled);
        setState(8);
        AppMethodBeat.o(107606);
    }
}
