/*
 * Builds and positions a hint popup with a title and a "more" link, used after a voice correction.
 * createView inflates the layout and themes it. The system dark mode swaps in dark background and
 * arrow resources. Otherwise the keyboard's night theme tints the existing drawables with a colour
 * matrix. updateLayoutAlignment and updateArrowMargins mirror the popup and its arrow to the left
 * or right side from isLeftAligned, and both read contentView, so they need the view in place
 * first. Tapping "more" asks the voice controller to open the correction view and then hides the
 * hint.
 */
package com.baidu;

import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

public class VoiceCorrectTips extends BaseHintView implements View.OnClickListener {
    /**
     * Saved by createView so that updateArrowMargins can later set its gravity.
     */
    public View textContainer;

    @Override // com.baidu.BaseHintView
    public View createView() {
        AppMethodBeat.i(39356);
        // With a null parent, the root's layout attributes from XML are not applied. The caller
        // has to place the returned view.
        View inflate = LayoutInflater.from(AppConfig3.getApplication()).inflate(ResLayout.voice_correct_suc, (ViewGroup) null);
        this.textContainer = inflate.findViewById(ResId.voice_correct_text_container);
        ImageView imageView = (ImageView) inflate.findViewById(ResId.tips_arrow);
        boolean c = DarkModeChecker.isDarkMode(AppConfig3.getApplication());
        boolean k = VoiceGlobal.getRuntime().getTheme().isNight();
        // System dark mode takes priority over the keyboard night theme. When it is on, the tint
        // branch is skipped entirely.
        if (c) {
            this.textContainer.setBackgroundResource(ResDrawable.tips_text_bg_dark);
            imageView.setImageResource(ResDrawable.tips_arrow_dark);
        } else {
            Drawable background = this.textContainer.getBackground();
            // Tints the layout's existing drawables in place. A missing background or image is
            // left alone.
            if (k && background != null) {
                background.setColorFilter(new ColorMatrixColorFilter(ColorMatrixValues.nightMatrix));
            }
            Drawable drawable = imageView.getDrawable();
            if (k && drawable != null) {
                drawable.setColorFilter(new ColorMatrixColorFilter(ColorMatrixValues.nightMatrix));
            }
        }
        int a = ColorResolver.getColor(AppConfig3.getApplication(), k ? ResColor.voice_correct_title_night : ResColor.voice_correct_title_normal);
        if (c) {
            // -1 is opaque white, so dark mode ignores both colour resources.
            a = -1;
        }
        ((TextView) inflate.findViewById(ResId.voice_correct_title)).setTextColor(a);
        TextView textView = (TextView) inflate.findViewById(ResId.voice_hint_correct_more);
        // The "more" link gets the same colour as the title and is the only view wired to onClick.
        textView.setTextColor(a);
        textView.setOnClickListener(this);
        AppMethodBeat.o(39356);
        return inflate;
    }

    public void updateLayoutAlignment() {
        AppMethodBeat.i(39388);
        LinearLayout linearLayout = (LinearLayout) this.contentView.findViewById(ResId.voice_correct_layout_container);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
        if (layoutParams != null) {
            if (!isLeftAligned()) {
                // 9 and 11 are RelativeLayout's ALIGN_PARENT_LEFT and ALIGN_PARENT_RIGHT. The
                // opposite rule is cleared with 0 first, so both are never active together.
                layoutParams.addRule(9, 0);
                layoutParams.addRule(11);
            } else {
                layoutParams.addRule(11, 0);
                layoutParams.addRule(9);
            }
        }
        linearLayout.setLayoutParams(layoutParams);
        AppMethodBeat.o(39388);
    }

    public void updateArrowMargins() {
        AppMethodBeat.i(39385);
        ImageView imageView = (ImageView) this.contentView.findViewById(ResId.tips_arrow);
        ViewGroup.LayoutParams layoutParams;
        ViewGroup.MarginLayoutParams marginParams;
        if (imageView != null && (layoutParams = imageView.getLayoutParams()) instanceof ViewGroup.MarginLayoutParams) {
            marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            marginParams = null;
        }
        if (!(marginParams == null || imageView == null)) {
            // The arrow sits 20dp in from the aligned side, with zero margin on the other side.
            // Gravity 3 is LEFT and 5 is RIGHT, and it is applied to both the arrow and the text
            // container.
            if (isLeftAligned()) {
                marginParams.leftMargin = DensityUtils2.dp2px(20.0f);
                marginParams.rightMargin = 0;
                if (marginParams instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) marginParams).gravity = 3;
                }
                if (this.textContainer.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) this.textContainer.getLayoutParams()).gravity = 3;
                }
            } else {
                marginParams.rightMargin = DensityUtils2.dp2px(20.0f);
                marginParams.leftMargin = 0;
                if (marginParams instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) marginParams).gravity = 5;
                }
                ((LinearLayout.LayoutParams) this.textContainer.getLayoutParams()).gravity = 5;
            }
            // The margins and gravity are changed on the existing params objects, not through
            // setLayoutParams, so a new layout pass has to be requested.
            imageView.requestLayout();
        }
        AppMethodBeat.o(39385);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        AppMethodBeat.i(39364);
        // Only the "more" link is handled, and taps on other views do nothing.
        if (ResId.voice_hint_correct_more == view.getId()) {
            if (VoiceGlobal.getTouchHandler() instanceof PopupTouchHandler) {
                TouchDispatcher n = ((PopupTouchHandler) VoiceGlobal.getTouchHandler()).getDispatcher();
                // The controller is reached only when the touch handler is a PopupTouchHandler
                // whose dispatcher is a BaseVoiceLayout.
                if (n instanceof BaseVoiceLayout) {
                    ((StandardVoiceController) n.controller).openCorrectMore();
                }
            }
            // Hides immediately, whether or not the correction view was opened.
            hide(0L, false);
        }
        AppMethodBeat.o(39364);
    }
}
