/*
 * A tooltip view: a FrameLayout that inflates a text bubble with an arrow above or below it and
 * can show two star images. The constructor runs initView, which finds textView and arrowView.
 * setText, setArrowOffset, setIcon and setTheme all write to those two views. The setters return
 * this so calls can be chained, and setTheme picks white, blue or dark-mode resources.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class TipsView extends FrameLayout {

    public TextView textView; // 文案内容
    public ImageView arrowView; // 箭头位置
    public CharSequence text; // 文案内容
    public final Context context; // 上下文

    /**
     * The two-argument form leaves both star images hidden.
     */
    public TipsView(Context context, boolean arrowAtTop) {
        this(context, arrowAtTop, false);
    }

    public TipsView(Context context, boolean arrowAtTop, boolean hasStar) {
        super(context);
        AppMethodBeat.i(48159);
        this.context = context;
        initView(arrowAtTop, hasStar);
        AppMethodBeat.o(48159);
    }

    public final void initView(boolean arrowAtTop, boolean hasStar) {
        AppMethodBeat.i(48174);
        int layoutRes = arrowAtTop?
                R.layout.tips_arrow_on_top_layout :
                R.layout.tips_arrow_on_bottom_layout;
        // Inflates with this view as the parent, so the layout's views become children of the tip.
        LayoutInflater.from(context).inflate(layoutRes, this);
        textView = findViewById(ViewIdResources.tips_text);
        arrowView = findViewById(ViewIdResources.tips_arrow);
        // The text field is still null during construction, so the bubble starts empty until
        // setText is called.
        textView.setText(text);
        if (hasStar) {
            findViewById(ViewIdResources.iv_tip_big_star).setVisibility(View.VISIBLE);
            findViewById(ViewIdResources.iv_tip_small_star).setVisibility(View.VISIBLE);
        } else {
            findViewById(ViewIdResources.iv_tip_big_star).setVisibility(View.GONE);
            findViewById(ViewIdResources.iv_tip_small_star).setVisibility(View.GONE);
        }
        // The theme is applied only after both views are found, because setTheme writes to them.
        setTheme(false); // 默认非蓝色主题
        AppMethodBeat.o(48174);
    }
    public TipsView setText(CharSequence text) {
        AppMethodBeat.i(48179);
        this.text = text;
        textView.setText(text);
        AppMethodBeat.o(48179);
        return this;
    }

    public CharSequence getText() {
        return text;
    }

    /**
     * Places the arrow so its centre sits x pixels from the left, treating the arrow as 10dp wide.
     * At density 2 the width is 20px, so x = 100 gives leftMargin 90.
     */
    public TipsView setArrowOffset(int x) {
        AppMethodBeat.i(48186);
        int width = dpToPx(context, 10f);
        int margin = x - width / 2;
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) arrowView.getLayoutParams();
        lp.leftMargin = margin;
        AppMethodBeat.o(48186);
        return this;
    }
    public TipsView setIcon(int icon) {
        AppMethodBeat.i(48213);
        Drawable iconDrawable = ColorResolver.getDrawable(getContext(), icon);
        if (iconDrawable != null) {
            // setCompoundDrawables uses the drawable's existing bounds, so the bounds are set to
            // its intrinsic size first. The icon goes left of the text.
            iconDrawable.setBounds(0, 0, iconDrawable.getIntrinsicWidth(), iconDrawable.getIntrinsicHeight());
            textView.setCompoundDrawables(iconDrawable, null, null, null);
            textView.setCompoundDrawablePadding(DensityUtils.dpToPx(1.5f));
        }

        AppMethodBeat.o(48213);
        return this;
    }

    public TipsView setTheme(boolean blueTheme) {
        AppMethodBeat.i(48206);
        // Dark resources are used only for the non-blue theme, so blueTheme keeps the blue
        // resources even in dark mode.
        if (!blueTheme && DarkModeChecker.isDarkMode(getContext())) {
            //黑色主题
            textView.setTextColor(Color.WHITE);
            textView.setBackgroundResource(DrawableRes.tips_text_bg_dark);
            arrowView.setImageResource(DrawableRes.tips_arrow_dark);
        } else {
            textView.setTextColor(blueTheme ? Color.WHITE : Color.BLACK);
            textView.setBackgroundResource(blueTheme ? DrawableRes.tips_text_bg_blue : DrawableRes.tips_text_bg_white);
            arrowView.setImageResource(blueTheme ? DrawableRes.tips_arrow_blue : DrawableRes.tips_arrow_white);
        }

        AppMethodBeat.o(48206);
        return this;
    }

    public static int dpToPx(Context context, float dpVal) {
        AppMethodBeat.i(48220);
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 10dp at density
        // 2.625 is 26.25, plus 0.5 gives 26.75, which truncates to 26.
        int i = (int) ((dpVal * context.getResources().getDisplayMetrics().density) + 0.5f);
        AppMethodBeat.o(48220);
        return i;
    }

}
