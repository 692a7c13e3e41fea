/*
 * Shows a floating menu bar for hardware-keyboard mode with five buttons: emoji, lazy phrase,
 * clipboard, symbol and settings. createContentView inflates the menu layout into menuView, and
 * the constructor calls bindListeners to style each button and wire its touch and click listeners.
 * A touch listener shows its button in a highlight color while the button is held down. A click
 * unlocks the data provider, performs the button's action, dismisses the bar and logs a click
 * event. onShow and onHide report the bar's state to the hard keyboard manager, and
 * setBackgroundForPosition picks a background from the bar's position.
 */
package com.baidu;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input_vivo.R;
import com.baidu.stats.impl.StreamStats;

public class HardKeyboardFloatBar extends BaseHardKeyboardPopWindow {
    /**
     * Root of the inflated menu. bindListeners and setBackgroundForPosition both dereference it,
     * so createContentView must have run before either is called.
     */
    public View menuView;

    public HardKeyboardFloatBar(Context context) {
        // bindListeners reads menuView, so it can only work here if createContentView has already
        // set it.
        super(context, false, null, false);
        AppMethodBeat.i(73961);
        bindListeners();
        AppMethodBeat.o(73961);
    }

    @Override
    public boolean useElevation() {
        return false;
    }

    @Override
    public boolean supportsLayoutShift() {
        return true;
    }

    @Override
    public void onHide() {
        AppMethodBeat.i(74019);
        super.onHide();
        // Reports 0 to the hard keyboard manager after the base hide logic; onShow reports 1 the
        // same way.
        KeyboardContext.getDependency().getHardKeyboardManager().setFloatBarState(0, true);
        AppMethodBeat.o(74019);
    }

    @Override
    public void onShow() {
        AppMethodBeat.i(74023);
        super.onShow();
        KeyboardContext.getDependency().getHardKeyboardManager().setFloatBarState(1, true);
        AppMethodBeat.o(74023);
    }

    public final void bindListeners() {
        AppMethodBeat.i(73985);
        // Each lookup assumes the layout holds all five ids: findViewById gives null for a missing
        // id, and applyItemStyle below would then throw.
        ImeTextView imeTextView = (ImeTextView) this.menuView.findViewById(R.id.tv_emoji);
        ImeTextView imeTextView2 = (ImeTextView) this.menuView.findViewById(R.id.tv_lazy_phrase);
        ImeTextView imeTextView3 = (ImeTextView) this.menuView.findViewById(R.id.tv_clipboard);
        ImeTextView imeTextView4 = (ImeTextView) this.menuView.findViewById(R.id.tv_symbol);
        ImeTextView imeTextView5 = (ImeTextView) this.menuView.findViewById(R.id.tv_setting);
        // Gives every button its normal, unhighlighted look before any touch happens.
        applyItemStyle(imeTextView, ResourceIds.icon_hard_keyboard_emoji, false);
        applyItemStyle(imeTextView2, ResourceIds.icon_hard_keyboard_lazy_phrase, false);
        applyItemStyle(imeTextView3, ResourceIds.icon_hard_keyboard_clipboard, false);
        applyItemStyle(imeTextView4, ResourceIds.icon_hard_keyboard_symbol, false);
        applyItemStyle(imeTextView5, ResourceIds.icon_hard_keyboard_setting, false);
        // The lambdas below capture both values. controller is read once here, but the click
        // handlers call getDataProvider again on each click.
        ConfigService inputSettings = ServiceLocator2.get(ConfigService.class);
        TextEditController controller = inputSettings.getDataProvider();
        // Highlights on ACTION_DOWN and restores on ACTION_UP; other actions leave the style as it
        // is. Returning false lets the view's normal handling go on, so the click listener still
        // fires on release.
        imeTextView.setOnTouchListener((v, event) -> {
            AppMethodBeat.i(74083);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    applyItemStyle(imeTextView, ResourceIds.icon_hard_keyboard_emoji, true);
                    break;
                case MotionEvent.ACTION_UP:
                    applyItemStyle(imeTextView, ResourceIds.icon_hard_keyboard_emoji, false);
                    break;
            }
            AppMethodBeat.o(74083);
            return false;
        });
        // Click order: unlock the data provider, flush the controller, dismiss the bar, then log
        // the click under the float-bar page key.
        imeTextView.setOnClickListener(v -> {
            AppMethodBeat.i(74074);
            inputSettings.getDataProvider().setLocked(false);
            controller.flush();
            dismiss();
            ServiceLocator5.get(StreamStats.class).logWithMap("BICPageHkFloatBar", "BISEventClick", "BIEElementHardFloatbarEmotionBtn", null);
            AppMethodBeat.o(74074);
        });
        imeTextView2.setOnTouchListener((v, event) -> {
            AppMethodBeat.i(74067);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    applyItemStyle(imeTextView2, ResourceIds.icon_hard_keyboard_lazy_phrase, true);
                    break;
                case MotionEvent.ACTION_UP:
                    applyItemStyle(imeTextView2, ResourceIds.icon_hard_keyboard_lazy_phrase, false);
                    break;
            }
            AppMethodBeat.o(74067);
            return false;
        });
        // Same steps as the emoji button, but calls reset on the controller.
        imeTextView2.setOnClickListener(v -> {
            AppMethodBeat.i(74060);
            inputSettings.getDataProvider().setLocked(false);
            controller.reset();
            dismiss();
            ServiceLocator5.get(StreamStats.class).logWithMap("BICPageHkFloatBar", "BISEventClick", "BIEElementHardFloatbarLazyCorpusBtn", null);
            AppMethodBeat.o(74060);
        });
        imeTextView3.setOnTouchListener((v, event) -> {
            AppMethodBeat.i(74052);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    applyItemStyle(imeTextView3, ResourceIds.icon_hard_keyboard_clipboard, true);
                    break;
                case MotionEvent.ACTION_UP:
                    applyItemStyle(imeTextView3, ResourceIds.icon_hard_keyboard_clipboard, false);
                    break;
            }
            AppMethodBeat.o(74052);
            return false;
        });
        // Same steps, but calls pause on the controller.
        imeTextView3.setOnClickListener(v -> {
            AppMethodBeat.i(74044);
            inputSettings.getDataProvider().setLocked(false);
            controller.pause();
            dismiss();
            ServiceLocator5.get(StreamStats.class).logWithMap("BICPageHkFloatBar", "BISEventClick", "BIEElementHardFloatbarClipboardBtn", null);
            AppMethodBeat.o(74044);
        });
        imeTextView4.setOnTouchListener((v, event) -> {
            AppMethodBeat.i(74040);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    applyItemStyle(imeTextView4, ResourceIds.icon_hard_keyboard_symbol, true);
                    break;
                case MotionEvent.ACTION_UP:
                    applyItemStyle(imeTextView4, ResourceIds.icon_hard_keyboard_symbol, false);
                    break;
            }
            AppMethodBeat.o(74040);
            return false;
        });
        // Asks the keyboard dependency to show the symbol panel, then dismisses the bar.
        imeTextView4.setOnClickListener(v -> {
            AppMethodBeat.i(74037);
            inputSettings.getDataProvider().setLocked(false);
            KeyboardContext.getDependency().showSymbolPanel();
            dismiss();
            ServiceLocator5.get(StreamStats.class).logWithMap("BICPageHkFloatBar", "BISEventClick", "BIEElementHardFloatbarSymbolBtn", null);
            AppMethodBeat.o(74037);
        });
        imeTextView5.setOnTouchListener((v, event) -> {
            AppMethodBeat.i(74033);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    applyItemStyle(imeTextView5, ResourceIds.icon_hard_keyboard_setting, true);
                    break;
                case MotionEvent.ACTION_UP:
                    applyItemStyle(imeTextView5, ResourceIds.icon_hard_keyboard_setting, false);
                    break;
            }
            AppMethodBeat.o(74033);
            return false;
        });
        // Opens settings with getCurrentContext() and logs the click before dismissing. The other
        // four buttons dismiss first.
        imeTextView5.setOnClickListener(v -> {
            AppMethodBeat.i(74027);
            inputSettings.getDataProvider().setLocked(false);
            KeyboardContext.getDependency().openSettings(getCurrentContext());
            ServiceLocator5.get(StreamStats.class).logWithMap("BICPageHkFloatBar", "BISEventClick", "BIEElementHardFloatbarSettingBtn", null);
            dismiss();
            AppMethodBeat.o(74027);
        });
        AppMethodBeat.o(73985);
    }

    /**
     * Positions 1, 2 and 3 select the start, middle and end backgrounds; any other value keeps the
     * current background. When isAboveScreenTop holds for the preview width, the top variants are
     * used and padding becomes 11dp on top and 0 at the bottom. Otherwise padding is left as it
     * is.
     */
    public void setBackgroundForPosition(int position) {
        AppMethodBeat.i(73993);
        if (DeviceUtils.isAboveScreenTop(ScreenDimens.getPreviewWidth())) {
            switch (position) {
                case 1:
                    this.menuView.setBackgroundResource(ResourceIds.bg_hard_keyboard_bear_top_start_menu);
                    break;
                case 2:
                    this.menuView.setBackgroundResource(ResourceIds.bg_hard_keyboard_bear_menu_mid_rotate_180);
                    break;
                case 3:
                    this.menuView.setBackgroundResource(ResourceIds.bg_hard_keyboard_bear_top_end_menu);
                    break;
            }
            View view = this.menuView;
            view.setPadding(view.getPaddingStart(), DensityUtils.dpToPx(11.0f), this.menuView.getPaddingEnd(), 0);
        } else {
            switch (position) {
                case 1:
                    this.menuView.setBackgroundResource(ResourceIds.bg_hard_keyboard_bear_start_menu);
                    break;
                case 2:
                    this.menuView.setBackgroundResource(ResourceIds.bg_hard_keyboard_bear_mid_menu);
                    break;
                case 3:
                    this.menuView.setBackgroundResource(ResourceIds.bg_hard_keyboard_bear_end_menu);
                    break;
            }
        }
        // In night mode the background gets a fixed tint with SRC_IN, which keeps the drawable's
        // shape but replaces its colors. This runs whatever the position.
        if (VivoNightModeHelper.isNightModeEnabled(getContext())) {
            this.menuView.getBackground().setColorFilter(-14079703, PorterDuff.Mode.SRC_IN);
        }
        AppMethodBeat.o(73993);
    }

    /**
     * Loads a new drawable on each call, sizes it to label size by text size, and sets it as the
     * top compound drawable. highlight picks a fixed highlight color; otherwise the color depends
     * on night mode. The icon and the text always get the same color.
     */
    public final void applyItemStyle(ImeTextView view, int iconResId, boolean highlight) {
        int color;
        AppMethodBeat.i(74000);
        Drawable drawable = getResources().getDrawable(iconResId);
        drawable.setBounds(0, 0, ScreenDimens.getLabelSize(), ScreenDimens.getTextSize());
        int defaultColor = VivoNightModeHelper.isNightModeEnabled(getContext()) ? -3355444 : -11315620;
        view.setCompoundDrawablePadding(ScreenDimens.getDividerWidth());
        if (highlight) {
            color = -11035397;
        } else {
            color = defaultColor;
        }
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        view.setTextColor(highlight ? -11035397 : defaultColor);
        view.setCompoundDrawables(null, drawable, null, null);
        AppMethodBeat.o(74000);
    }

    @Override
    public View createContentView(Context context) {
        AppMethodBeat.i(74003);
        // Inflates with a null root and keeps the view in menuView. The caller receives the same
        // view.
        this.menuView = LayoutInflater.from(context).inflate(R.layout.view_hard_keyboard_bear_menu, null);
        View view = this.menuView;
        AppMethodBeat.o(74003);
        return view;
    }

    @Override
    public View getDragView() {
        // The bar has no drag handle or close button, so both getters return null.
        return null;
    }

    @Override
    public View getCloseView() {
        return null;
    }

    @Override
    public void setShortcutText(ImeTextView view, String shortcutText) {
    }
}
