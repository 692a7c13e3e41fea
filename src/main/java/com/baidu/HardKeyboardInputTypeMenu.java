/*
 * A popup menu for a hardware keyboard that offers pinyin, English and wubi input. The constructor
 * calls initViews, which reads the current mode, finds the three text views, draws their icons and
 * installs touch and click listeners; it relies on menuView having been set by createContentView
 * before it runs. currentInputType holds the menu's code for the selected item. A click switches
 * the key handler's mode, shows a tip, recolors the items through refreshState and dismisses the
 * menu. onShow and onHide report status 2 and 0 to the hard keyboard status.
 */
package com.baidu;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input_vivo.R;

public class HardKeyboardInputTypeMenu extends BaseHardKeyboardPopWindow {
    public ImeTextView pinyinInputView;
    public ImeTextView englishInputView;
    public ImeTextView wubiInputView;
    /**
     * 3 is pinyin, 1 is English and 4 is wubi; any other value highlights no item.
     * updateTextColors(false) copies this value into the key handler's current mode.
     */
    public int currentInputType;
    /**
     * initViews runs straight after super(...) and dereferences this field, so it must be set by
     * then. An explicit initializer here would run after super(...) and reset anything assigned
     * during it.
     */
    public View menuView;

    @Override
    public View createContentView(Context context) {
        AppMethodBeat.i(75657);
        // Inflated with a null parent, so the layout params of the XML root are not applied. The
        // view is kept for initViews and updateBackground.
        this.menuView = LayoutInflater.from(context).inflate(R.layout.view_hard_keyboard_input_type, null);
        View view = this.menuView;
        AppMethodBeat.o(75657);
        return view;
    }

    @Override
    public View getCloseView() {
        return null;
    }

    @Override
    public View getDragView() {
        return null;
    }

    @Override
    public boolean supportsLayoutShift() {
        return true;
    }

    @Override
    public boolean useElevation() {
        return false;
    }

    /**
     * initViews must come after super(...), because it needs menuView to be set already.
     */
    public HardKeyboardInputTypeMenu(Context context) {
        super(context, false, null, false);
        AppMethodBeat.i(75615);
        initViews();
        AppMethodBeat.o(75615);
    }

    // Maps the keyboard's input mode to 3 (pinyin), 1 (english), 4 (wubi) or 0.
    public final byte getCurrentInputType() {
        AppMethodBeat.i(75654);
        byte a = KeyboardContext.getDependency().getInputModeState().getInputMode();
        // Mode 33 maps to 3, 17 maps to 1 and 35 maps to 4. Any other mode gives 0, for which
        // updateTextColors changes no colors.
        if (a == 33) {
            AppMethodBeat.o(75654);
            return (byte) 3;
        } else if (a == 17) {
            AppMethodBeat.o(75654);
            return (byte) 1;
        } else if (a == 35) {
            AppMethodBeat.o(75654);
            return (byte) 4;
        } else {
            AppMethodBeat.o(75654);
            return (byte) 0;
        }
    }

    public final int getUnselectedColor() {
        AppMethodBeat.i(75692);
        // Night mode uses a fixed color; otherwise the color comes from the resources of
        // getCurrentContext().
        int color = ColorUtils.isNightModeEnabled(getContext()) ? -3355444 : getCurrentContext().getResources().getColor(R.color.defaule_gray_item);
        AppMethodBeat.o(75692);
        return color;
    }

    public final int getSelectedColor() {
        AppMethodBeat.i(75684);
        int color = getCurrentContext().getResources().getColor(R.color.select_blue_item);
        AppMethodBeat.o(75684);
        return color;
    }

    public final void initViews() {
        AppMethodBeat.i(75630);
        // The mode is read once here; later changes reach the menu through setInputType or a
        // click.
        this.currentInputType = getCurrentInputType();
        this.pinyinInputView = (ImeTextView) this.menuView.findViewById(R.id.tv_inputtype_py);
        this.englishInputView = (ImeTextView) this.menuView.findViewById(R.id.tv_inputtype_english);
        this.wubiInputView = (ImeTextView) this.menuView.findViewById(R.id.tv_inputtype_wubi);
        // Each icon starts unpressed. updateIconState also sets a plain text color, which
        // refreshState at the end of this method replaces with the selected or unselected color.
        updateIconState(this.pinyinInputView, ResourceIds.icon_hard_keyboard_inputtype_py, false);
        updateIconState(this.englishInputView, ResourceIds.icon_hard_keyboard_inputtype_english, false);
        updateIconState(this.wubiInputView, ResourceIds.icon_hard_keyboard_inputtype_wubi, false);
        // Looked up once and captured by all three click listeners.
        final ConfigService inputSettings = ServiceLocator2.get(ConfigService.class);
        // Returning false lets the view's own touch handling continue, so the click listener still
        // fires after ACTION_UP. ACTION_DOWN swaps in the pressed icon; ACTION_UP restores the
        // normal icon, and refreshState then tints the new drawable.
        this.pinyinInputView.setOnTouchListener((view, motionEvent) -> {
            AppMethodBeat.i(75765);
            int action = motionEvent.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                updateIconState(this.pinyinInputView, ResourceIds.icon_hard_keyboard_inputtype_py, true);
            } else if (action == MotionEvent.ACTION_UP) {
                updateIconState(this.pinyinInputView, ResourceIds.icon_hard_keyboard_inputtype_py, false);
                refreshState();
            }
            AppMethodBeat.o(75765);
            return false;
        });
        this.pinyinInputView.setOnClickListener(view -> {
            AppMethodBeat.i(75757);
            // With caps lock on, the menu closes and a toast is shown; the mode is not switched.
            if (HardKeyboardKeyHandler.getInstance().isCapsLock()) {
                dismiss();
                ToastUtil.showTextRes(AppConfig3.getApplication(), R.string.msg_hard_keyboard_caps_lock_switch_keyboard_toast, Toast.LENGTH_SHORT);
                AppMethodBeat.o(75757);
                return;
            }
            // Unlocking happens before the same-type check, so picking the item that is already
            // active still unlocks but leaves the menu open.
            inputSettings.getDataProvider().setLocked(false);
            int i = this.currentInputType;
            if (i == 3) {
                AppMethodBeat.o(75757);
                return;
            }
            // The tip depends on the previous type: cn_to_wb when coming from wubi, cn_to_en
            // otherwise.
            int i2 = R.string.hard_key_tip_cn_to_en;
            if (i == 4) {
                i2 = R.string.hard_key_tip_cn_to_wb;
            }
            HardKeyTipManager.getInstance().showTip(getCurrentContext().getResources().getString(i2));
            HardKeyboardKeyHandler.getInstance().switchMode(3);
            // The field is updated before refreshState, so both the recolor and the handler's
            // current mode use 3.
            this.currentInputType = 3;
            refreshState();
            dismiss();
            AppMethodBeat.o(75757);
        });
        this.englishInputView.setOnTouchListener((view, motionEvent) -> {
            AppMethodBeat.i(75744);
            int action = motionEvent.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                updateIconState(this.englishInputView, ResourceIds.icon_hard_keyboard_inputtype_english, true);
            } else if (action == MotionEvent.ACTION_UP) {
                updateIconState(this.englishInputView, ResourceIds.icon_hard_keyboard_inputtype_english, false);
                refreshState();
            }
            AppMethodBeat.o(75744);
            return false;
        });
        // Unlike the pinyin and wubi items, English has no caps-lock check.
        this.englishInputView.setOnClickListener(view -> {
            AppMethodBeat.i(75735);
            inputSettings.getDataProvider().setLocked(false);
            int i = this.currentInputType;
            if (i == 1) {
                AppMethodBeat.o(75735);
                return;
            }
            // Coming from wubi the tip is wb_to_en; otherwise it is cn_to_en.
            int i2 = R.string.hard_key_tip_cn_to_en;
            if (i == 4) {
                i2 = R.string.hard_key_tip_wb_to_en;
            }
            HardKeyTipManager.getInstance().showTip(getCurrentContext().getResources().getString(i2));
            HardKeyboardKeyHandler.getInstance().switchMode(1);
            this.currentInputType = 1;
            refreshState();
            dismiss();
            AppMethodBeat.o(75735);
        });
        this.wubiInputView.setOnTouchListener((view, motionEvent) -> {
            AppMethodBeat.i(75726);
            int action = motionEvent.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                updateIconState(this.wubiInputView, ResourceIds.icon_hard_keyboard_inputtype_wubi, true);
            } else if (action == MotionEvent.ACTION_UP) {
                updateIconState(this.wubiInputView, ResourceIds.icon_hard_keyboard_inputtype_wubi, false);
                refreshState();
            }
            AppMethodBeat.o(75726);
            return false;
        });
        this.wubiInputView.setOnClickListener(view -> {
            AppMethodBeat.i(75714);
            if (HardKeyboardKeyHandler.getInstance().isCapsLock()) {
                dismiss();
                ToastUtil.showTextRes(AppConfig3.getApplication(), R.string.msg_hard_keyboard_caps_lock_switch_keyboard_toast, Toast.LENGTH_SHORT);
                AppMethodBeat.o(75714);
                return;
            }
            inputSettings.getDataProvider().setLocked(false);
            int i = this.currentInputType;
            if (i == 4) {
                AppMethodBeat.o(75714);
                return;
            }
            // Coming from pinyin the tip is cn_to_wb; otherwise it is wb_to_en.
            int i2 = R.string.hard_key_tip_wb_to_en;
            if (i == 3) {
                i2 = R.string.hard_key_tip_cn_to_wb;
            }
            HardKeyTipManager.getInstance().showTip(getCurrentContext().getResources().getString(i2));
            HardKeyboardKeyHandler.getInstance().switchMode(4);
            this.currentInputType = 4;
            refreshState();
            dismiss();
            AppMethodBeat.o(75714);
        });
        // Applies the initial highlight for the mode read at the start of this method.
        refreshState();
        AppMethodBeat.o(75630);
    }

    /**
     * Always passes false, so every refresh also writes currentInputType into the key handler's
     * current mode.
     */
    public final void refreshState() {
        AppMethodBeat.i(75663);
        updateTextColors(false);
        AppMethodBeat.o(75663);
    }

    public void updateBackground(int i) {
        AppMethodBeat.i(75640);
        // When isAboveScreenTop holds for the preview width, the rotated or top backgrounds are
        // used with 15dp of top padding and no bottom padding; the other branch leaves the padding
        // unchanged. In both branches, type 3 picks the end-variant background.
        if (DeviceUtils.isAboveScreenTop(ScreenDimens.getPreviewWidth())) {
            if (i != 3) {
                this.menuView.setBackgroundResource(ResourceIds.bg_hard_keyboard_inputtype_menu_mid_rotate_180);
            } else {
                this.menuView.setBackgroundResource(ResourceIds.bg_hard_keyboard_inputtype_top_end_menu);
            }
            this.menuView.setPadding(this.menuView.getPaddingStart(), DensityUtils.dp2px(15.0f), this.menuView.getPaddingEnd(), 0);
        } else if (i != 3) {
            this.menuView.setBackgroundResource(ResourceIds.bg_hard_keyboard_inputtype_menu);
        } else {
            this.menuView.setBackgroundResource(ResourceIds.bg_hard_keyboard_inputtype_end_menu);
        }
        // In night mode the chosen background is tinted with a fixed color using SRC_IN.
        if (ColorUtils.isNightModeEnabled(getContext())) {
            this.menuView.getBackground().setColorFilter(-14079703, PorterDuff.Mode.SRC_IN);
        }
        AppMethodBeat.o(75640);
    }

    @Override
    public void onHide() {
        AppMethodBeat.i(75698);
        super.onHide();
        // Hiding reports status 0 and showing reports status 2, each passing true as the second
        // argument.
        KeyboardContext.getDependency().getHardKeyboardStatus().setStatus(0, true);
        AppMethodBeat.o(75698);
    }

    @Override
    public void onShow() {
        AppMethodBeat.i(75703);
        super.onShow();
        KeyboardContext.getDependency().getHardKeyboardStatus().setStatus(2, true);
        AppMethodBeat.o(75703);
    }

    /**
     * The method has no body, so calls through it never set any shortcut text.
     */
    @Override
    public void setShortcutText(ImeTextView imeTextView, String str) {
    }

    /**
     * Gives the item for currentInputType the selected color and the other two items the
     * unselected color, on both the text and the top compound drawable; any code other than 1, 3
     * or 4 changes nothing. Index 1 is the top drawable, which updateIconState sets. With z true,
     * the mode is not written back to the key handler.
     */
    public final void updateTextColors(boolean z) {
        AppMethodBeat.i(75681);
        if (this.currentInputType != 1) {
            if (this.currentInputType == 3) {
                this.pinyinInputView.setTextColor(getSelectedColor());
                this.wubiInputView.setTextColor(getUnselectedColor());
                this.englishInputView.setTextColor(getUnselectedColor());
                int color = getSelectedColor();
                int color2 = getUnselectedColor();
                // The filters attach to the current drawable objects. updateIconState replaces
                // those objects, so after each replacement the items need another refresh to be
                // tinted again.
                this.pinyinInputView.getCompoundDrawables()[1].setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                this.englishInputView.getCompoundDrawables()[1].setColorFilter(color2, PorterDuff.Mode.SRC_ATOP);
                this.wubiInputView.getCompoundDrawables()[1].setColorFilter(color2, PorterDuff.Mode.SRC_ATOP);
            } else if (this.currentInputType == 4) {
                this.wubiInputView.setTextColor(getSelectedColor());
                this.pinyinInputView.setTextColor(getUnselectedColor());
                this.englishInputView.setTextColor(getUnselectedColor());
                int color3 = getSelectedColor();
                int color4 = getUnselectedColor();
                this.wubiInputView.getCompoundDrawables()[1].setColorFilter(color3, PorterDuff.Mode.SRC_ATOP);
                this.pinyinInputView.getCompoundDrawables()[1].setColorFilter(color4, PorterDuff.Mode.SRC_ATOP);
                this.englishInputView.getCompoundDrawables()[1].setColorFilter(color4, PorterDuff.Mode.SRC_ATOP);
            }
        } else {
            this.englishInputView.setTextColor(getSelectedColor());
            this.wubiInputView.setTextColor(getUnselectedColor());
            this.pinyinInputView.setTextColor(getUnselectedColor());
            int color5 = getSelectedColor();
            int color6 = getUnselectedColor();
            this.englishInputView.getCompoundDrawables()[1].setColorFilter(color5, PorterDuff.Mode.SRC_ATOP);
            this.pinyinInputView.getCompoundDrawables()[1].setColorFilter(color6, PorterDuff.Mode.SRC_ATOP);
            this.wubiInputView.getCompoundDrawables()[1].setColorFilter(color6, PorterDuff.Mode.SRC_ATOP);
        }
        if (!z) {
            HardKeyboardKeyHandler.getInstance().setCurrentMode(this.currentInputType);
        }
        AppMethodBeat.o(75681);
    }

    public void setInputType(int i) {
        AppMethodBeat.i(75644);
        // Recolors with z true, so an update from outside does not write the mode back to the key
        // handler.
        this.currentInputType = i;
        updateTextColors(true);
        AppMethodBeat.o(75644);
    }

    public final void updateIconState(ImeTextView imeTextView, int i, boolean z) {
        AppMethodBeat.i(75649);
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set first:
        // width from getHintSize and height from getSymbolSize.
        Drawable drawable = getResources().getDrawable(i);
        drawable.setBounds(0, 0, ScreenDimens.getHintSize(), ScreenDimens.getSymbolSize());
        // The pressed state and the normal state each use a single color for both the icon tint
        // and the text.
        int i2 = -11315620;
        drawable.setColorFilter(z ? -11035397 : -11315620, PorterDuff.Mode.SRC_IN);
        if (z) {
            i2 = -11035397;
        }
        imeTextView.setTextColor(i2);
        // The new drawable replaces the previous top drawable, which drops any filter that
        // updateTextColors had put on it.
        imeTextView.setCompoundDrawables(null, drawable, null, null);
        AppMethodBeat.o(75649);
    }
}
