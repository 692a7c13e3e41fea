/*
 * Builds a font-size panel from an inflated layout: a stepped seek bar whose position is a font
 * level, a title that previews the size for that level, and a reset button. A SkinConfig strategy,
 * chosen by an A/B flag, supplies the starting level, the default level and the mapping from level
 * to size. Moving the bar or pressing reset only updates the preview and the button. applyFontSize
 * writes the bar's level back through the strategy and resets the input service state. The view
 * listens to its own seek bar and reset button, and it colours its texts from the current skin and
 * theme.
 */
package com.baidu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.ImeUserExperienceActivity;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input.style.widget.VivoSeekBarNew;
import com.baidu.input_vivo.R;
import com.torviria.core.utils.VThemeIconUtils;
import com.torviria.widget.vgearseekbar.VProgressSeekbarCompat;

/**
 * Font size panel with a stepped seek bar. It previews the chosen size on the title and enables
 * reset only when the bar differs from fontStrategy.getDefaultLevel().
 */
public class FontSizeSettingView extends LinearLayout implements VProgressSeekbarCompat.ProgressSeekbarChangeListener, View.OnClickListener {
    /**
     * The last previewed size returned by fontStrategy.getFontSize, applied to the title in sp.
     */
    public short fontSizeValue;
    public TextView fontSizeText;
    public LinearLayout fontSettingLayout;
    public SkinConfig fontStrategy;
    public RelativeLayout settingLayout;
    public VivoSeekBarNew seekBar;
    public TextView titleText;
    /**
     * The reset button colour: the candidate background colour, or the theme highlight colour when
     * a custom background is set. updateResetButton fades it while the button is disabled.
     */
    public int textColor;
    public TextView resetButton;

    public FontSizeSettingView(Context context) {
        super(context);
        AppMethodBeat.i(139052);
        VIVOUtils.prepare();
        // The layout is inflated without a parent, so its root's XML layout params are not
        // applied; it is attached with addView further down.
        this.settingLayout = (RelativeLayout) ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.fontsetting_layout, (ViewGroup) null);
        this.fontSizeText = (TextView) this.settingLayout.findViewById(R.id.font_size);
        this.seekBar = (VivoSeekBarNew) this.settingLayout.findViewById(R.id.fontsize_seekbar);
        this.resetButton = (TextView) this.settingLayout.findViewById(R.id.font_reset);
        this.titleText = (TextView) this.settingLayout.findViewById(R.id.tv_title);
        this.fontSettingLayout = (LinearLayout) this.settingLayout.findViewById(R.id.font_setting);
        // On large screens that do not use the full width, the settings block gets a fixed width:
        // a portrait or landscape base scaled by AppConfig3.getTextSize().
        if (VIVOUtils.isLargeScreen() && !VIVOUtils.shouldUseFullWidth()) {
            ViewGroup.LayoutParams layoutParams = this.fontSettingLayout.getLayoutParams();
            layoutParams.width = (int) ((AppConfig3.isPortrait ? 351.9f : 402.2f) * AppConfig3.getTextSize());
            this.fontSettingLayout.setLayoutParams(layoutParams);
        }
        this.titleText.setTextColor(ColorResolver2.getKeyColor());
        VIVOUtils.applyFont(this.fontSizeText);
        VIVOUtils.applyFont(this.titleText);
        if (SkinColors.isDarkTheme()) {
            this.titleText.setAlpha(0.5f);
            this.seekBar.setAlpha(0.8f);
        }
        this.textColor = ColorResolver2.getCandidateBackColor();
        if (ThemeHolder.hasCustomBackground()) {
            this.textColor = ThemeHolder.getTheme().highlightColor;
        }
        int textFontColor = getTextFontColor();
        this.fontSizeText.setTextColor(textFontColor);
        TextView textView = (TextView) this.settingLayout.findViewById(R.id.small);
        VIVOUtils.applyFont(textView);
        textView.setTextColor(textFontColor);
        // SRC_IN keeps the background's alpha shape but replaces its colour with textFontColor.
        Drawable background = textView.getBackground();
        if (background != null) {
            background.setColorFilter(textFontColor, PorterDuff.Mode.SRC_IN);
        }
        TextView textView2 = (TextView) this.settingLayout.findViewById(R.id.big);
        VIVOUtils.applyFont(textView2);
        textView2.setTextColor(textFontColor);
        Drawable background2 = textView2.getBackground();
        if (background2 != null) {
            background2.setColorFilter(textFontColor, PorterDuff.Mode.SRC_IN);
        }
        // The labels scale with the keyboard text size relative to baseSize, with a floor of 0.8.
        // A ratio of 0.6 gives 0.8 × 12 = 9.6 sp, and a ratio of 1.25 gives 15 sp.
        float max = Math.max(AppConfig3.getTextSize() / AppConfig3.baseSize, 0.8f);
        this.fontSizeText.setTextSize(max * 12.0f);
        this.resetButton.setTextSize(max * 12.0f);
        this.resetButton.setOnClickListener(this);
        this.seekBar.setOnSeekBarChangeListener(this);
        // The strategy must be set before initSeekBar and updateResetButton, which both read it,
        // and before any progress callback from setProgress reaches onProgressChanged.
        if (ImeGlobal.isAbTestEnabled()) {
            this.fontStrategy = new SkinConfigNew();
        } else {
            this.fontStrategy = new SkinConfigOld();
        }
        setGravity(Gravity.CENTER_HORIZONTAL);
        addView(this.settingLayout);
        initSeekBar();
        updateResetButton();
        AppMethodBeat.o(139052);
    }

    /**
     * On a large screen with the secondary panel enabled, a fixed colour constant replaces the
     * skin's key colour.
     */
    private int getTextFontColor() {
        int color;
        AppMethodBeat.i(139060);
        if (VIVOUtils.isLargeScreen() && InputStatusChecker.isSecondaryPanelEnabled()) {
            color = -13421773;
        } else {
            color = ColorResolver2.getKeyColor();
        }
        AppMethodBeat.o(139060);
        return color;
    }

    /**
     * Makes the same choice as getTextFontColor, but with a different fixed constant.
     */
    private int getTextAdjustColor() {
        int i;
        AppMethodBeat.i(139062);
        if (VIVOUtils.isLargeScreen() && InputStatusChecker.isSecondaryPanelEnabled()) {
            i = -16777216;
        } else {
            i = ColorResolver2.getKeyColor();
        }
        AppMethodBeat.o(139062);
        return i;
    }

    public final void initSeekBar() {
        AppMethodBeat.i(139056);
        // Passes six steps to the bar, whose starting position is the level the strategy holds.
        VIVOUtils.setStepCount(this.seekBar, 6);
        this.seekBar.setProgress(this.fontStrategy.getLevel());
        if (BitmapUtils.isEnabled()) {
            // mutate() gives these drawables their own state, so setting or tinting them here does
            // not change other users of the same resources.
            Drawable thumbDrawable = getResources().getDrawable(SeekBarDrawables.getResId(2)).mutate();
            Drawable progressDrawable = getResources().getDrawable(SeekBarDrawables.getResId(3)).mutate();
            this.seekBar.setThumb(thumbDrawable);
            VIVOUtils.setProgressDrawable(this.seekBar, progressDrawable);
        }
        // Each progress drawable replaces the one before, so the last one applied wins. In light
        // themes keytouch_normal_progress replaces the bitmap drawable, and compact mode then
        // replaces that with keytouch_seekbar_progress. A theme colour afterwards tints whichever
        // drawable was chosen.
        if (!SkinColors.isDarkTheme()) {
            VIVOUtils.setProgressDrawable(this.seekBar, ResourcesCompat.getDrawable(getResources(), R.drawable.keytouch_normal_progress, null));
            if (ScaleConfigProvider.isCompactMode()) {
                VIVOUtils.setProgressDrawable(this.seekBar, getResources().getDrawable(R.drawable.keytouch_seekbar_progress, null));
            }
        }
        if (VIVOUtils.hasThemeColor()) {
            int i = ThemeHolder.getTheme().accentColor;
            this.seekBar.getProgressBar().setProgressTintList(ColorStateList.valueOf(i));
        }
        AppMethodBeat.o(139056);
    }

    // Scales the alpha channel of the color by the given factor
    public final int withAlpha(int i, float f) {
        AppMethodBeat.i(139054);
        // For example, 0xFF123456 with 0.4 gives 255 × 0.4 = 102 (0x66), so the result is
        // 0x66123456. The cast truncates, and the RGB bits pass through unchanged.
        int alpha = ((int) (Color.alpha(i) * f)) << 24;
        int alpha2 = alpha | (i & 0xffffff);
        AppMethodBeat.o(139054);
        return alpha2;
    }

    public void applyFontSize() {
        AppMethodBeat.i(139057);
        // Commits the bar's current level through the strategy, then resets the input service's
        // state if the service exists.
        this.fontStrategy.setLevel(this.seekBar.getProgress());
        ImeService imeService = ImeGlobal.imeService;
        if (imeService != null) {
            imeService.resetSysState();
        }
        AppMethodBeat.o(139057);
    }

    public final void updateResetButton() {
        boolean z;
        AppMethodBeat.i(139053);
        // For example, with a default level of 2, progress 2 disables the button. Its colour fades
        // to alpha 0.4 in system night mode, 0.6 in a dark skin and 0.3 otherwise. Any other
        // progress enables it at full textColor.
        if (this.seekBar.getProgress() != this.fontStrategy.getDefaultLevel()) {
            z = true;
        } else {
            z = false;
        }
        TextView textView = this.resetButton;
        int i = this.textColor;
        textView.setTextColor(z ? i : withAlpha(i, VThemeIconUtils.isNightMode(getContext()) ? 0.4f : SkinColors.isDarkTheme() ? 0.6f : 0.3f));
        this.resetButton.setEnabled(z);
        AppMethodBeat.o(139053);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        AppMethodBeat.i(139058);
        // cur_font_tv refreshes the network info and then leaves settings, going through a
        // confirmation page first when the skin is not the default. font_reset moves the bar back
        // to the default level and previews that size. Any other id does nothing.
        int id = view.getId();
        if (id != R.id.cur_font_tv) {
            if (id == R.id.font_reset) {
                this.seekBar.setProgress(this.fontStrategy.getDefaultLevel());
                this.fontSizeValue = this.fontStrategy.getFontSize(this.seekBar.getProgress());
                this.titleText.setTextSize(this.fontSizeValue);
            }
        } else {
            NetworkUtil.updateNetworkInfo(AppConfig3.getApplication());
            if (ImeGlobal.isSkinNotDefault()) {
                ActivityRouter2.navigate(ImeGlobal.imeService, (byte) 37, "35");
                // The callback is a static field, so it replaces any earlier one. Only confirm
                // leaves settings; cancel does nothing.
                ImeUserExperienceActivity.callback = new ImeUserExperienceActivity.ExperienceCallback() {
                    @Override
                    public void onConfirm(byte b) {
                        AppMethodBeat.i(136768);
                        FontSizeSettingView.this.exitSettings();
                        AppMethodBeat.o(136768);
                    }

                    @Override
                    public void onCancel(byte b) {
                    }
                };
            } else {
                exitSettings();
            }
        }
        AppMethodBeat.o(139058);
    }

    /**
     * Navigates away, then hides the floating window and the keyboard, each only when it exists
     * and is showing, since both globals may be null.
     */
    public final void exitSettings() {
        AppMethodBeat.i(139059);
        ActivityRouter2.navigate((Context) AppConfig3.getApplication(), (byte) 87, (String) null);
        Announcement announcement = ImeGlobal.floatingWindowHolder;
        if (announcement != null && announcement.isWindowShowing()) {
            ImeGlobal.floatingWindowHolder.hidePopup();
        }
        InputMethodService inputMethodService = ImeGlobal.imeService;
        if (inputMethodService != null && inputMethodService.isInputViewShown()) {
            ImeGlobal.imeService.hideSoft(true);
        }
        AppMethodBeat.o(139059);
    }

    @Override
    public void onStartTrackingTouch(VProgressSeekbarCompat vProgressSeekbarCompat) {
    }

    @Override
    public void onProgressChanged(VProgressSeekbarCompat vProgressSeekbarCompat, int i, boolean z) {
        AppMethodBeat.i(139065);
        // Reads the bar's progress rather than the i argument and ignores z, so programmatic
        // changes update the preview and the button just as drags do.
        this.fontSizeValue = this.fontStrategy.getFontSize(this.seekBar.getProgress());
        this.titleText.setTextSize(this.fontSizeValue);
        updateResetButton();
        AppMethodBeat.o(139065);
    }

    @Override
    public void onStopTrackingTouch(VProgressSeekbarCompat vProgressSeekbarCompat) {
    }
}
