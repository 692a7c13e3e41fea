package com.baidu.input.acgfont;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.baidu.AcgFontProgressListener;
import com.baidu.input_vivo.R;

/**
 * The button of a font's row. Its state says what a click does: 0 downloads the font, 2 (while
 * downloading, with the progress shown) cancels, 5 applies the installed font.
 */
public class AcgFontButton extends AppCompatTextView implements AcgFontProgressListener {
    public static final int STATE_DOWNLOAD = 0;
    public static final int STATE_DOWNLOADING = 2;
    public static final int STATE_INSTALLED = 5;

    private AcgFontInfo fontInfo;
    private int state;
    private int progress;
    private byte type;

    public AcgFontButton(Context context) {
        this(context, null);
    }

    public AcgFontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setType(byte type) {
        this.type = type;
    }

    public byte getType() {
        return type;
    }

    public AcgFontInfo getFontInfo() {
        return fontInfo;
    }

    public void setFontInfo(AcgFontInfo fontInfo) {
        this.fontInfo = fontInfo;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        updateText();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        updateText();
    }

    /** Takes the state from the font: installed fonts are applied, the others downloaded. */
    public void recoveryState() {
        if (fontInfo != null && state != STATE_DOWNLOADING) {
            setState(fontInfo.getInstallStatus() == AcgFontInfo.InstallStatus.INSTALL || "system".equals(fontInfo.key)
                    ? STATE_INSTALLED : STATE_DOWNLOAD);
        } else if (fontInfo == null) {
            setState(STATE_DOWNLOAD);
        }
    }

    @Override
    public void onProgress(int percent) {
        state = STATE_DOWNLOADING;
        setProgress(percent);
    }

    @Override
    public void onFinished(boolean installed) {
        if (fontInfo != null && installed) {
            fontInfo.setInstallStatus(AcgFontInfo.InstallStatus.INSTALL);
        }
        state = STATE_DOWNLOAD;
        recoveryState();
    }

    private void updateText() {
        switch (state) {
            case STATE_DOWNLOADING:
                setText(progress + "%");
                break;
            case STATE_INSTALLED:
                setText(R.string.acgfont_use);
                break;
            default:
                setText(R.string.acgfont_download);
                break;
        }
    }
}
