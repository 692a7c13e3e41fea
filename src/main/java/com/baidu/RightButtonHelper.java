/*
 * Builds and maintains the search view's right-side button as a lazily created view. Setters store
 * each value in a field and, once the button exists, apply it and call updateWidth; onViewCreated
 * applies every stored value at creation. Facial mode caps the width at a third of the screen,
 * shrinks text to a minimum size when it is cut off, and computes the slide offset used by
 * setSlideOffset. applyTheme picks the text color from the enabled flag, tintColor and textColor.
 * Every early return closes the AppMethodBeat pair with the same number it opened.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.core.utils.VThemeIconUtils;

public class RightButtonHelper extends LazyView {

    public Drawable background;
    public CharSequence text;
    public int textColor;
    public int textSizeUnit;
    public float textSizeValue;
    public int marginStart;
    public int style = 6;
    public float textSize;
    public int tintColor;

    //默认为false，可通过{@code setFacial()}设置。
    public boolean facial = false;
    /**
     * Last measured width in pixels. The offset is recomputed only when this value changes.
     */
    public int width = 100;
    /**
     * Distance the button slides in setSlideOffset. It is set only in facial mode, so it stays 0
     * otherwise and the button does not move.
     */
    public int offset = 0;

    public RightButtonHelper(Context context, ViewGroup viewGroup, boolean enabled,
            View.OnClickListener clickListener) {
        super(context, viewGroup, enabled, clickListener);
    }

    /**
     * Takes effect only before the view exists; afterwards it just logs. createButton reads
     * marginStart and facial, and onViewCreated reads style.
     */
    public void setup(int marginStart, int style, boolean facial) {
        AppMethodBeat.i(67509);
        if (view != null) {
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebug("vsearchview_6.0.2.4_VSearchRightButtonHelper", "当前按钮已完成初始化，请调用setXXX()设置");
            }
            AppMethodBeat.o(67509);
            return;
        }
        setMarginStart(marginStart);
        setStyle(style);
        setFacial(facial);
        AppMethodBeat.o(67509);
    }

    @Override
    public void onViewCreated() {
        AppMethodBeat.i(67534);
        super.onViewCreated();
        if (view != null) {
            // Empty or null text falls back to the platform cancel string.
            if (TextUtils.isEmpty(text)) {
                ((Button) view).setText(android.R.string.cancel);
            } else {
                ((Button) view).setText(text);
            }
            // A custom size is applied only when the value is nonzero.
            if (0 != textSizeValue) {
                ((Button) view).setTextSize(textSizeUnit, textSizeValue);
            }
            // The font limit runs after any custom size, so it limits the final size. textSize
            // then records the result, which setText6 restores in facial mode.
            FontSizeLimitUtils
                    .applyFontLimit(context, (TextView) view, style);
            textSize = ((Button) view).getTextSize();
            // false keeps a textColor the caller set, rather than forcing the tint.
            applyTheme(false);
            if (background != null) {
                ((Button) view).setBackground(background);
            }
            // Width is measured last, after text, size and background are all in place.
            updateWidth();
        }
        AppMethodBeat.o(67534);
    }

    @Override
    public View createView() {
        AppMethodBeat.i(67608);
        Button rightButton = createRightButton();
        AppMethodBeat.o(67608);
        return rightButton;
    }

    public void setMarginStart(int marginStart) {
        this.marginStart = marginStart;
    }

    /**
     * Builds the view first because, in facial mode, createButton overwrites marginStart with a
     * dimension resource.
     */
    public int getMarginStart() {
        AppMethodBeat.i(67550);
        if (view == null) {
            getView();
        }
        int result = marginStart;
        AppMethodBeat.o(67550);
        return result;
    }

    /**
     * getView is called only to build the view when none exists; its return value is ignored
     * before width is read.
     */
    public int getWidth() {
        AppMethodBeat.i(67546);
        if (view == null) {
            getView();
        }
        int result = width;
        AppMethodBeat.o(67546);
        return result;
    }

    /**
     * In facial mode this forces tintColor over any textColor. When enabled is set, the result
     * equals applyTheme(false).
     */
    public void resetTextColor() {
        AppMethodBeat.i(67581);
        applyTheme(true);
        AppMethodBeat.o(67581);
    }

    public void updateWidth() {
        AppMethodBeat.i(67579);
        if (view == null) {
            AppMethodBeat.o(67579);
            return;
        }
        int rightButtonWidth = measureWidth(((Button) view));
        // In facial mode, when the text is cut off, the button is at its max width and the text is
        // not yet at the minimum size, the text shrinks to that minimum and is measured again.
        if (facial && isEllipsized(((TextView) view))) {
            float minTextSize = ViewIdUtil.getDimensionPixelSize2(context, R.dimen.torviria_search_view_button_min_text_size_rom16_0);
            if (rightButtonWidth == ((Button) view).getMaxWidth()
                    && minTextSize != ((Button) view).getTextSize()) {
                ((Button) view).setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        minTextSize);
                // The recursion ends because the next pass finds the text size equal to
                // minTextSize.
                updateWidth();
                AppMethodBeat.o(67579);
                return;
            }
        }
        if (width != rightButtonWidth) {
            width = rightButtonWidth;
            if (facial) {
                // Example: width 120, marginStart 16 and a parent end padding of 24 give an offset
                // of 160.
                offset = width + marginStart + parent.getPaddingEnd();
            }
        }
        // A layout is requested only when the width actually differs.
        if (((Button) view).getLayoutParams().width
                != width) {
            ((Button) view).getLayoutParams().width = width;
            ((Button) view).requestLayout();
        }
        AppMethodBeat.o(67579);
    }

    public final Button createButton() {
        AppMethodBeat.i(67522);
        Button button = new Button(context, null,
                SearchViewAttrs.searchViewRightButtonStyle);
        button.setId(VigourSearchIds.vigour_search_right_btn);
        if (FoldUtil.isDomesticBrand()) {
            VivoTextWeightUtils.applyTextWeight(button, 500);
        } else {
            VivoTextWeightUtils.setTextWeight70(button);
        }
        button.setOnClickListener(clickListener);
        ViewUtils.enableTouchFeedback(button);
        // The button starts hidden; setVisibility2 shows it.
        button.setVisibility(View.GONE);
        if (facial) {
            // Example: a 1080 px screen caps the width at 360. updateWidth compares against this
            // cap to decide whether to shrink the text.
            int maxWidth = FoldUtil.getScreenWidth(context) / 3;
            button.setMaxWidth(maxWidth);
            // This overrides any marginStart passed to setup.
            marginStart = ViewIdUtil.getDimensionPixelSize2(context, R.dimen.torviria_search_facial_right_button_margin_start_rom16_0);
            // Horizontal padding is zeroed and vertical padding kept, so the measured width covers
            // the text alone.
            button.setPaddingRelative(0, button.getPaddingTop(), 0,
                    button.getPaddingBottom());
        }

        // Wrap-content, aligned top and bottom with the search content view and pinned to the
        // parent's end.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.addRule(RelativeLayout.ALIGN_TOP, VigourSearchIds.vigour_search_content);
        lp.addRule(RelativeLayout.ALIGN_BOTTOM, VigourSearchIds.vigour_search_content);
        lp.addRule(RelativeLayout.ALIGN_PARENT_END);
        lp.setMarginStart(marginStart);
        // Adds the button to parent as a side effect, so each call adds another button.
        parent.addView(button, lp);
        AppMethodBeat.o(67522);
        return button;
    }

    public Button createRightButton() {
        AppMethodBeat.i(67502);
        Button result = createButton();
        AppMethodBeat.o(67502);
        return result;
    }

    public void applyStyleAndSize(int style) {
        AppMethodBeat.i(67561);
        // Style is stored even without a view, so onViewCreated uses it later.
        setStyle(style);
        if (view == null) {
            AppMethodBeat.o(67561);
            return;
        }
        FontSizeLimitUtils
                .applyFontLimit(context, (TextView) view, style);
        updateWidth();
        AppMethodBeat.o(67561);
    }

    public void setTextColor2(int color) {
        AppMethodBeat.i(67594);
        // applyTheme also routes through here. After a theme pass, textColor therefore holds the
        // applied color, and later applyTheme(false) calls keep it.
        textColor = color;
        if (view == null) {
            AppMethodBeat.o(67594);
            return;
        }
        if (color != ((Button) view).getCurrentTextColor()) {
            ((Button) view).setTextColor(color);
        }
        AppMethodBeat.o(67594);
    }

    public void setVisibility2(int visibility) {
        AppMethodBeat.i(67607);
        if (view != null) {
            ((Button) view).setVisibility(visibility);
        }
        AppMethodBeat.o(67607);
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setText6(CharSequence charSequence) {
        AppMethodBeat.i(67556);
        text = charSequence;
        if (view == null) {
            AppMethodBeat.o(67556);
            return;
        }
        ((Button) view).setText(text);
        // Facial mode restores the size saved in textSize, undoing any shrink that updateWidth
        // made for the previous text.
        if (facial) {
            ((Button) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        updateWidth();
        AppMethodBeat.o(67556);
    }

    public void setFacial(boolean facial) {
        this.facial = facial;
    }

    public void setTintColor(int tintColor) {
        this.tintColor = tintColor;
    }

    public void setTextSize2(int unit, float size) {
        AppMethodBeat.i(67567);
        textSizeUnit = unit;
        // Stored for onViewCreated, which applies the value only when size is nonzero.
        textSizeValue = size;
        if (view == null) {
            AppMethodBeat.o(67567);
            return;
        }
        ((Button) view).setTextSize(unit, size);
        // textSize is refreshed in pixels, so later setText6 calls restore this size.
        textSize = ((Button) view).getTextSize();
        updateWidth();
        AppMethodBeat.o(67567);
    }

    public void setBackground2(Drawable drawable) {
        AppMethodBeat.i(67570);
        background = drawable;
        if (view == null) {
            AppMethodBeat.o(67570);
            return;
        }
        ((Button) view).setBackground(background);
        // A new background can change the measured size, so the width is recomputed.
        updateWidth();
        AppMethodBeat.o(67570);
    }

    public void applyTheme(boolean useTintColor) {
        AppMethodBeat.i(67591);
        // enabled takes precedence: a theme color resource looked up by name is used, and
        // tintColor and textColor are ignored. With enabled false and facial false, nothing
        // changes.
        if (enabled) {
            setTextColor2(ViewIdUtil.getColorStateList2(context, ResourceUtils
                    .getResourceId(context, "vigour_title_btn_text_internet_dark",
                            "color", "vivo")).getDefaultColor());
        } else if (facial) {
            // Zero means no tint has been chosen yet. The theme utility's color is then kept in
            // tintColor for later calls.
            if (tintColor == 0) {
                tintColor = VThemeIconUtils.a(context);
            }
            int realColor;
            // Example: a textColor of 0, or useTintColor true, picks tintColor; otherwise the
            // caller's textColor wins.
            if (textColor == 0 || useTintColor) {
                realColor = tintColor;
            } else {
                realColor = textColor;
            }
            setTextColor2(realColor);
        }
        AppMethodBeat.o(67591);
    }

    public void setTextColorAndSave(int color, boolean shouldSave) {
        AppMethodBeat.i(67596);
        setTextColor2(color);
        if (shouldSave) {
            // Saving into tintColor makes this the color that resetTextColor applies later.
            setTintColor(color);
        }
        AppMethodBeat.o(67596);
    }

    public void setAlpha2(float factor) {
        AppMethodBeat.i(67601);
        if (view != null) {
            ((Button) view).setAlpha(factor);
        }
        AppMethodBeat.o(67601);
    }

    public void setSlideOffset(boolean opening, float slideOffset) {
        AppMethodBeat.i(67604);
        if (view != null) {
            // Example: an offset of 160 and a slideOffset of 0.5 give 80, moved to -80 when
            // opening and +80 otherwise.
            float realOffset = offset * slideOffset;
            ((Button) view).setTranslationX(
                    opening ? -realOffset : realOffset);
        }
        AppMethodBeat.o(67604);
    }
}
