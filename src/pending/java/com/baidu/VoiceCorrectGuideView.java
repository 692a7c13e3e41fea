/*
 * Builds the voice-correction guide hint by inflating its layout and styling the bubble and arrow.
 * It highlights the trigger word in the title and colours the tip texts. System dark mode swaps in
 * dark resources and white text, while the voice module's night setting tints the inflated
 * drawables with a night colour matrix and selects night colour resources. updateArrowGravity
 * works on the existing contentView and places the arrow 20dp from its left or right edge.
 */
package com.baidu;

import com.baidu.ViewIdConstants2;

import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

public class VoiceCorrectGuideView extends BaseHintView {
    /**
     * Two flags drive the styling: isDark from the system and isForceDarkEnabled from the voice
     * config. isDark wins for the background, arrow and text colours, while the night flag still
     * picks the colour resources and the highlight colour.
     */
    @Override
    public View createView() {
        AppMethodBeat.i(7362);
        LinearLayout hintView = (LinearLayout) LayoutInflater.from(AppConfig3.getApplication())
                .inflate(LayoutIds.voice_correct_guide_hint, null);
        LinearLayout textContainer = (LinearLayout) hintView.findViewById(ViewIdConstants2.voice_correct_text_container);
        ImageView arrow = (ImageView) hintView.findViewById(ViewIdConstants2.tips_arrow);
        boolean isDark = DarkModeChecker.isDarkMode(AppConfig3.getApplication());
        boolean isForceDarkEnabled = VoiceGlobal.getInstance().getConfig().isNightMode();
        if (isDark) {
            textContainer.setBackgroundResource(DrawableIds.tips_text_bg_dark);
            arrow.setImageResource(DrawableIds.tips_arrow_dark);
        } else {
            Drawable backgroundDrawable = textContainer.getBackground();
            // Tints the drawables as inflated. A null background or arrow drawable is left
            // untinted.
            if (isForceDarkEnabled && backgroundDrawable != null) {
                backgroundDrawable.setColorFilter(new ColorMatrixColorFilter(ColorMatrixValues.NIGHT_MODE_MATRIX));
            }

            Drawable drawable = arrow.getDrawable();
            if (isForceDarkEnabled && drawable != null) {
                drawable.setColorFilter(new ColorMatrixColorFilter(ColorMatrixValues.NIGHT_MODE_MATRIX));
            }
        }
        int titleColorResId, textColorResId;
        if (isForceDarkEnabled) {
            titleColorResId = ColorIds.voice_correct_title_night;
            textColorResId = ColorIds.voice_correct_tip_night;
        } else {
            titleColorResId = ColorIds.voice_correct_title_normal;
            textColorResId = ColorIds.voice_correct_tip_normal;
        }
        int titleColor = ResourceCompat.getColor(
                AppConfig3.getApplication(), titleColorResId);
        int correctTitleColor = isDark ? Color.WHITE : titleColor;
        TextView title = (TextView) hintView.findViewById(ViewIdConstants2.voice_correct_title);
        title.setTextColor(correctTitleColor);
        // The trigger word uses the resolver's static highlight colour at night and its key colour
        // otherwise, so ColorResolver2.applyConfig affects this hint.
        int hitColor;
        if (isForceDarkEnabled) {
            hitColor = ColorResolver2.getDefaultHighlightColor();
        } else {
            hitColor = ColorResolver2.getDefaultKeyColor();
        }
        ForegroundColorSpan keyColorSpan = new ForegroundColorSpan(hitColor);
        String text = title.getText().toString();
        SpannableStringBuilder spannableStr = new SpannableStringBuilder(text);
        String triggerWord = AppConfig3.getApplication().getString(StringIds.voice_correct_trigger_word);
        int triggerWordLen = triggerWord.length();
        // Only the first occurrence is styled. For example, a trigger at index 3 with length 4
        // gets the colour, a 14dp size and bold on characters 3 to 6.
        int keyPos = text.indexOf(triggerWord);
        if (keyPos >= 0) { // 需要高亮显示关键词
            spannableStr.setSpan(keyColorSpan, keyPos, keyPos + triggerWordLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStr.setSpan(new AbsoluteSizeSpan(14, true),
                    keyPos, keyPos + triggerWordLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStr.setSpan(new StyleSpan(Typeface.BOLD),
                    keyPos, keyPos + triggerWordLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        title.setText(spannableStr);
        int correctTextColor = ResourceCompat.getColor(AppConfig3.getApplication(), textColorResId);
        correctTextColor = isDark ? Color.WHITE : correctTextColor;
        // Only direct ImeTextView children of the container are recoloured. Other views keep their
        // layout colours.
        for (int i = 0; i < textContainer.getChildCount(); ++i) {
            View tv = textContainer.getChildAt(i);
            if (tv instanceof ImeTextView) {
                ((ImeTextView) tv).setTextColor(correctTextColor);
            }
        }
        AppMethodBeat.o(7362);
        return hintView;
    }

    /**
     * Does nothing if the arrow or its margin params are missing. Gravity is set only for
     * LinearLayout params, and requestLayout applies the changed margins.
     */
    public void updateArrowGravity() {
        AppMethodBeat.i(7373);
        View root = contentView;
        ImageView arrow = (ImageView) root.findViewById(ViewIdConstants2.tips_arrow);
        ViewGroup.MarginLayoutParams lp = null;
        ViewGroup.LayoutParams lpRaw = arrow == null ? null : arrow.getLayoutParams();
        if (lpRaw instanceof ViewGroup.MarginLayoutParams)
            lp = (ViewGroup.MarginLayoutParams) lpRaw;
        if (lp != null && arrow != null) {
            if (isArrowOnLeft()) {
                lp.leftMargin = DensityUtil2.dp2px(20.0f);
                lp.rightMargin = 0;
                if (lp instanceof LinearLayout.LayoutParams)
                    ((LinearLayout.LayoutParams) lp).gravity = Gravity.LEFT;
            } else {
                lp.rightMargin = DensityUtil2.dp2px(20.0f);
                lp.leftMargin = 0;
                if (lp instanceof LinearLayout.LayoutParams)
                    ((LinearLayout.LayoutParams) lp).gravity = Gravity.RIGHT;
            }
            arrow.requestLayout();
        }
        AppMethodBeat.o(7373);
    }
}
