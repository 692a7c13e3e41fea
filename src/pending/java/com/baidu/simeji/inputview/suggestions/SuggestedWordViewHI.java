/*
 * Horizontal container that centres one single-line SuggestedWordViewCN and sets its own width
 * from the word's measured text. setSuggestedWord sets the text, measures it with the child's
 * paint and writes that width plus the caller's padding into this view's existing layout params.
 * Below Lollipop, emoji width is approximated from a fixed label instead. The other methods
 * forward the prediction flag, color, typeface and size to the child.
 */
package com.baidu.simeji.inputview.suggestions;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.inputmethod.latin.SuggestedWords.SuggestedWordInfo;
import com.baidu.AppState;
import com.baidu.EmojiSceneProvider;
import com.baidu.EmojiSpanHelper;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.inputview.convenient.emoji.scene.IEmojiScene;

public class SuggestedWordViewHI extends LinearLayout {
    /**
     * Multiplier applied to the label width for emoji that are not special, only below Lollipop.
     */
    public static final int EMOJI_RATIO_MAX = 4;
    public SuggestedWordViewCN mSuggestedWordView;

    public SuggestedWordViewHI(Context context) {
        this(context, null);
    }

    public SuggestedWordViewHI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuggestedWordViewHI(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AppMethodBeat.i(25769);
        init(context);
        AppMethodBeat.o(25769);
    }

    private void init(Context context) {
        AppMethodBeat.i(25781);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        mSuggestedWordView = new SuggestedWordViewCN(context);
        mSuggestedWordView.setTextSize(SuggestedWordView.MAX_CANDIDATE_FONT_SIZE);
        mSuggestedWordView.setSingleLine();
        // The child wraps its content and is centred vertically, while the container centres it
        // horizontally.
        LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        this.addView(mSuggestedWordView, lp);
        AppMethodBeat.o(25781);
    }

    public void setIsPrediction(boolean isPrediction) {
        AppMethodBeat.i(25823);
        mSuggestedWordView.setIsPrediction(isPrediction);
        AppMethodBeat.o(25823);
    }

    /**
     * 动态设置view 格式和宽度
     *
     * @param wordInfo   数据
     * @param suggestPad 增加的宽度
     */
    public void setSuggestedWord(SuggestedWordInfo wordInfo, int suggestPad) {
        AppMethodBeat.i(25809);

        // A null word changes neither the text nor the width.
        if (wordInfo == null) {
            AppMethodBeat.o(25809);
            return;
        }
        String text = wordInfo.mWord;
        mSuggestedWordView.setText(text);
        TextPaint textPaint = mSuggestedWordView.getPaint();
        // The width is in pixels at the child's current text size.
        float textWidth = textPaint.measureText(text, 0, text.length());

        // calculate length for emoji
        ViewGroup.LayoutParams lp = this.getLayoutParams();
        // android5.0以上不计算emoji长度
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (wordInfo != null && (wordInfo.getKind() == 11 || wordInfo.mIsEmoji)) {
                IEmojiScene emojiScene = EmojiSceneProvider.getInstance().getScene(AppState.getContext());
                // For example, a label width of 30 stays 30 for a special emoji and becomes 120
                // otherwise; the int cast drops the fraction.
                textWidth = (int) textPaint.measureText("[全]");
                if (!EmojiSpanHelper.isSpecialEmoji(emojiScene, text)) {
                    textWidth *= EMOJI_RATIO_MAX;
                }
            }
        }

        // For example, a text width of 57.8 plus padding 20 gives 77 after truncation.
        lp.width = (int) (textWidth + suggestPad);
        this.setLayoutParams(lp);
        AppMethodBeat.o(25809);
    }

    public void setTextColorAndTypeface(ColorStateList colorStateList, Typeface typeface) {
        AppMethodBeat.i(25816);
        mSuggestedWordView.setTextColor(colorStateList);
        mSuggestedWordView.setTypeface(typeface);
        AppMethodBeat.o(25816);
    }

    public void setTextSize(float size) {
        AppMethodBeat.i(25820);
        mSuggestedWordView.setTextSize(size);
        AppMethodBeat.o(25820);
    }
}
