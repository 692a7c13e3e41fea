/*
 * Builds the keyboard's font-size settings panel from an inflated layout. A seek bar's progress is
 * mapped to a font size by a FontSizeStrategy, which is chosen from the current font mode. Each
 * progress change previews the size on the title text and refreshes the reset button. Reset moves
 * the bar back to the strategy's default, and saveFontSize stores the progress and resets the
 * input service state. Colors follow dark mode while clip settings are active, and they also
 * follow any held theme color.
 */
package com.baidu.input.ime.editor.update;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.StatisticsLogger;
import com.baidu.ResourceDrawableLoader;
import com.baidu.ThemeResourceUtil;
import com.baidu.AppUtil;
import com.baidu.ClipSettingsUtils;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.ColorUtil;
import com.baidu.ThemeColorHolder;
import com.baidu.DarkModeUtil;
import com.baidu.input.ImeUserExperienceActivity;
import com.baidu.input.style.widget.VivoSeekBarNew;
import com.baidu.input_vivo.R;
import com.baidu.AppCore;
import com.baidu.KeyTouchUtil;
import com.baidu.FeatureSwitch;
import com.baidu.DefaultFontSizeStrategy;
import com.baidu.CompactFontSizeStrategy;
import com.baidu.FontSizeStrategy;
import com.baidu.AppContext;
import com.torviria.core.utils.VThemeIconUtils;
import com.torviria.widget.vgearseekbar.VProgressSeekbarCompat;

public class FontSettingLayout extends LinearLayout implements
        VProgressSeekbarCompat.c, View.OnClickListener {

    public TextView titleText;
    public VivoSeekBarNew seekBar;
    public int themeColor;
    /**
     * Last size returned by the strategy, applied to the title text as a preview.
     */
    public short fontSize;
    /**
     * Maps seek bar progress to font sizes and stores progress; it must be set before anything
     * reads the seek bar.
     */
    public FontSizeStrategy fontSizeStrategy;
    public RelativeLayout rootLayout;
    public LinearLayout fontSettingContainer;

    public TextView fontSizeText;
    public TextView resetButton;

    /**
     * Dark gray when clip settings are active and dark mode is on; otherwise the shared text
     * color.
     */
    private int getTextFontColor() {
        AppMethodBeat.i(129494);
        if (ClipSettingsUtils.isActive() && DarkModeUtil.isEnabled()) {
            AppMethodBeat.o(129494);
            return 0xFF333333;
        }
        int color = ColorUtil.getTextColor();
        AppMethodBeat.o(129494);
        return color;
    }

    /**
     * Same condition as getTextFontColor, but it returns opaque black.
     */
    private int getTextAdjustColor() {
        AppMethodBeat.i(129495);
        if (ClipSettingsUtils.isActive() && DarkModeUtil.isEnabled()) {
            AppMethodBeat.o(129495);
            return 0xFF000000;
        }
        int color = ColorUtil.getTextColor();
        AppMethodBeat.o(129495);
        return color;
    }

    public FontSettingLayout(Context context) {
        super(context);
        AppMethodBeat.i(129487);
        // Refreshed first, because the clip-settings checks below depend on its current state.
        ClipSettingsUtils.refresh();
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.
                LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and added to this layout by addView near the end of the
        // constructor.
        rootLayout = (RelativeLayout) inflater.inflate(R.layout.fontsetting_layout, null);
        fontSizeText = rootLayout.findViewById(R.id.font_size);
        seekBar = rootLayout.findViewById(R.id.fontsize_seekbar);
        resetButton = rootLayout.findViewById(R.id.font_reset);
        titleText = (TextView) rootLayout.findViewById(R.id.tv_title);
        fontSettingContainer = rootLayout.findViewById(R.id.font_setting);
        // The container width is overridden only when clip settings are active and the keyboard is
        // not floating.
        if (ClipSettingsUtils.isActive() && !AppCore.isFloatMode()) {
            ViewGroup.LayoutParams params = fontSettingContainer.getLayoutParams();
            // 修改容器宽度
            if (AppContext.isLandscape) {
                // Converted to pixels by the app scale and truncated to an int; for example, a
                // scale of 2.0 gives 703 in landscape and 804 in portrait.
                params.width = (int)(351.9f * AppContext.getScale());
            } else {
                params.width = (int)(402.2f * AppContext.getScale());
            }
            fontSettingContainer.setLayoutParams(params);
        }
        titleText.setTextColor(ColorUtil.getTextColor());
        themeColor = ColorUtil.getThemeColor();
        // A held theme color replaces the default, and it is used for the reset button.
        if (ThemeColorHolder.hasThemeColor()) {
            themeColor = ThemeColorHolder.get().color;
        }
        // 字体大小变小和变大提示文字颜色调整
        int textColor = getTextFontColor();
        fontSizeText.setTextColor(textColor);
        TextView smallText = rootLayout.findViewById(R.id.small);
        smallText.setTextColor(textColor);
        Drawable tvSmallBg = smallText.getBackground();
        if (tvSmallBg != null) {
            // SRC_IN replaces the background's color with the text color and keeps its shape.
            tvSmallBg.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
        }
        TextView bigText = rootLayout.findViewById(R.id.big);
        bigText.setTextColor(textColor);
        Drawable tvBigBg = bigText.getBackground();
        if (tvBigBg != null) {
            tvBigBg.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
        }
        // The ratio to the base scale is kept at 0.8 or above; for example, 0.6 becomes 0.8,
        // giving 9.6sp text, and 1.5 gives 18sp.
        float scale = Math.max(AppContext.getScale() / AppContext.baseScale, 0.8f);
        fontSizeText.setTextSize(scale * 12f);
        resetButton.setTextSize(scale * 12f);
        resetButton.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);

        // The strategy is assigned after the listener is set but before setupSeekBar sets the
        // progress, which may call onProgressChanged, which reads the strategy.
        if (AppCore.isDefaultFontMode()) {
            fontSizeStrategy = new DefaultFontSizeStrategy();
        } else {
            fontSizeStrategy = new CompactFontSizeStrategy();
        }

        setGravity(Gravity.CENTER_HORIZONTAL);
        addView(rootLayout);
        setupSeekBar();
        updateResetButton();
        AppMethodBeat.o(129487);
    }

    /**
     * Logs the close, dismisses the shared popup if it is showing, and hides the keyboard if its
     * input view is shown.
     */
    public final void closeSettings() {
        AppMethodBeat.i(129493);
        StatisticsLogger.log((Context) AppContext.getAppContext(), (byte) 87, (String) null);
        if (AppCore.popup != null && AppCore.popup.isShowing()) {
            AppCore.popup.dismiss();
        }
        if (AppCore.imeService != null && AppCore.imeService.isInputViewShown()) {
            AppCore.imeService.hideSoft(true);
        }
        AppMethodBeat.o(129493);
    }

    /**
     * Stores only the current progress through the strategy, then has the input service reset its
     * state.
     */
    public void saveFontSize() {
        AppMethodBeat.i(129491);
        fontSizeStrategy.saveProgress(seekBar.getProgress());
        if (AppCore.imeService != null) {
            AppCore.imeService.resetSysState();
        }
        AppMethodBeat.o(129491);
    }

    /**
     * Static wrapper so the anonymous consent listener can close this layout.
     */
    public static void closeLayout(FontSettingLayout layout) {
        AppMethodBeat.i(129497);
        layout.closeSettings();
        AppMethodBeat.o(129497);
    }

    public final void updateResetButton() {
        AppMethodBeat.i(129488);
        // Reset is enabled only while the progress differs from the strategy's default.
        boolean enable = seekBar.getProgress() != fontSizeStrategy.getDefaultProgress();
        // When reset is disabled, the theme color is dimmed to 40% or 30% of its alpha, depending
        // on the VThemeIconUtils check.
        resetButton.setTextColor(enable ? themeColor : applyAlpha(themeColor, VThemeIconUtils.b(getContext()) ? 0.4f : 0.3f));
        resetButton.setEnabled(enable);
        AppMethodBeat.o(129488);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(129492);
        switch (v.getId()) {
        case R.id.cur_font_tv:
            AppUtil.prepare(AppContext.getAppContext());
            // When consent is needed, closing waits for the user to accept; rejecting leaves the
            // panel open.
            if (AppCore.needsUserExperienceConsent()) {
                StatisticsLogger.log(AppCore.imeService, (byte) 37, "35");
                ImeUserExperienceActivity.experienceListener = new ImeUserExperienceActivity.ExperienceListener() {
                    @Override
                    public void onAccepted(byte featureType) {
                        AppMethodBeat.i(128172);
                        closeLayout(FontSettingLayout.this);
                        AppMethodBeat.o(128172);
                    }

                    @Override
                    public void onRejected(byte featureType) {}
                };
            } else {
                closeSettings();
            }
            break;
        case R.id.font_reset:
            // Setting the progress may also trigger onProgressChanged, which refreshes the reset
            // button; the title size is set here as well.
            seekBar.setProgress(fontSizeStrategy.getDefaultProgress());
            fontSize = fontSizeStrategy.getFontSize(seekBar.getProgress());
            titleText.setTextSize(fontSize);
            break;
        }
        AppMethodBeat.o(129492);
    }

    @Override
    public void onProgressChanged(VProgressSeekbarCompat seekBar, int progress, boolean fromUser) {
        AppMethodBeat.i(129496);
        // Reads the field's seek bar, not the parameter of the same name, which has a different
        // type.
        fontSize = fontSizeStrategy.getFontSize(this.seekBar.getProgress());
        titleText.setTextSize(fontSize);
        updateResetButton();
        AppMethodBeat.o(129496);
    }

    @Override
    public void onStartTrackingTouch(VProgressSeekbarCompat seekBar) {}

    @Override
    public void onStopTrackingTouch(VProgressSeekbarCompat seekBar) {}

    /**
     * Keeps the RGB bits and scales the alpha; for example, 0xFF3388FF with 0.3 gives alpha 76
     * (0x4C), so the result is 0x4C3388FF.
     */
    public final int applyAlpha(int color, float alphaValue) {
        AppMethodBeat.i(129489);
        int opaque = color & 0xFFFFFF;
        int alpha = (int) (Color.alpha(color) * alphaValue) << 24;
        int ret = opaque | alpha;
        AppMethodBeat.o(129489);
        return ret;
    }

    public final void setupSeekBar() {
        AppMethodBeat.i(129490);
        ClipSettingsUtils.applySeekBarStyle(seekBar, 6);
        // Starts from the progress the strategy has saved, so the panel opens at the current
        // setting.
        seekBar.setProgress(fontSizeStrategy.getProgress());

        if (FeatureSwitch.isEnabled()) {
            // mutate keeps these drawables from sharing state with other users of the same
            // resources.
            Drawable thumb = getResources().getDrawable(ThemeResourceUtil.getDrawableId(2)).mutate();
            Drawable progress = getResources().getDrawable(ThemeResourceUtil.getDrawableId(3)).mutate();

            seekBar.setThumb(thumb);
            ClipSettingsUtils.setProgressDrawable(seekBar, progress);
        } else {
            ClipSettingsUtils.setProgressDrawable(seekBar, ResourceDrawableLoader.getDrawable(getResources(),
                    R.drawable.keytouch_normal_progress, null));
        }
        // Applied after the branch above, so with key touch enabled this progress drawable
        // replaces the earlier one.
        if (KeyTouchUtil.isEnabled()) {
            ClipSettingsUtils.setProgressDrawable(seekBar, getResources().getDrawable(
                R.drawable.keytouch_seekbar_progress, null));
        }
        // The tint is applied last, so it colors whichever progress drawable was set above.
        if (ClipSettingsUtils.useThemeTint()) {
            int color = ThemeColorHolder.get().color;
            seekBar.getProgressBar().setProgressTintList(ColorStateList.valueOf(color));
        }
        AppMethodBeat.o(129490);
    }
}
