/*
 * Picks phone dialog styles by OS version and restyles the dialog's buttons, text views and width
 * for its colour modes. Each theme getter tests isOs50, then isOs20, then isOs11, and the first
 * match wins. applyOverlayTheme and adjustDarkMode work on the activity from
 * VivoUpgradeActivityDialog.getActivity() and skip the activity-bound work when it is null.
 * adjustDarkMode reads colours from the activity theme and recolours the buttons for mode 1 or 2,
 * with some text colours landing 100 ms later through the runnable classes. It then applies
 * per-version text styles and passes a width clamped to the screen to adjustLayout.
 */
package com.vivo.upgradelibrary.moduleui.dialog.inner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.baidu.ResIdTable;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.R;
import com.vivo.upgradelibrary.UpgradeModleBuilder;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.utils.OsVersionUtils;
import com.vivo.upgradelibrary.moduleui.dialog.common.DialogViewUtils;
import com.vivo.upgradelibrary.upmode.appdialog.VivoUpgradeActivityDialog;

/**
 * 标准手机弹窗。
 **/
public final class PhoneDialog extends BaseUpgradeDialog {
    @Override
    public final int getAutoReverseThemeId() {
        return R.style.vivo_upgrade_auto_reverse_theme;
    }

    @Override
    public final int getDayThemeId() {
        // Starts at the Os50 day style, which is also what is returned when none of the three
        // version checks match.
        int resId = R.style.vivo_upgrade_os_50_day;
        AppMethodBeat.i(110420);
        if (OsVersionUtils.isOs50()) {
            resId = R.style.vivo_upgrade_os_50_day;
            AppMethodBeat.o(110420);
            return resId;
        } else if (OsVersionUtils.isOs20()) {
            resId = R.style.vivo_upgrade_os20_day;
            AppMethodBeat.o(110420);
            return resId;
        } else if (OsVersionUtils.isOs11()) {
            resId = R.style.vivo_upgrade_os11_day;
            AppMethodBeat.o(110420);
            return resId;
        }

        AppMethodBeat.o(110420);
        return resId;
    }

    @Override
    public final int getNormalThemeId() {
        // Same order as getDayThemeId: when no check matches, the Os50 style is kept.
        int overLayStyle = R.style.vivo_upgrade_os_50;
        AppMethodBeat.i(110413);
        if (OsVersionUtils.isOs50()) {
            overLayStyle = R.style.vivo_upgrade_os_50;
            AppMethodBeat.o(110413);
            return overLayStyle;
        } else if (OsVersionUtils.isOs20()) {
            overLayStyle = R.style.vivo_upgrade_os_20;
            AppMethodBeat.o(110413);
            return overLayStyle;
        } else if (OsVersionUtils.isOs11()) {
            overLayStyle = R.style.vivo_upgrade_os_11;
            AppMethodBeat.o(110413);
            return overLayStyle;
        }

        AppMethodBeat.o(110413);
        return overLayStyle;
    }

    @Override
    public final int getNightThemeId() {
        // Defaults to the Os50 night style; if both isOs50 and isOs20 held, the Os50 style would
        // win because that check runs first.
        int resId = R.style.vivo_upgrade_os_50_night;
        AppMethodBeat.i(110428);
        if (OsVersionUtils.isOs50()) {
            resId = R.style.vivo_upgrade_os_50_night;
            AppMethodBeat.o(110428);
            return resId;
        } else if (OsVersionUtils.isOs20()) {
            resId = R.style.vivo_upgrade_os20_night;
            AppMethodBeat.o(110428);
            return resId;
        } else if (OsVersionUtils.isOs11()) {
            resId = R.style.vivo_upgrade_os11_night;
            AppMethodBeat.o(110428);
            return resId;
        }

        AppMethodBeat.o(110428);
        return resId;
    }

    @Override
    public final void applyOverlayTheme() {
        AppMethodBeat.i(110445);
        Activity activity = VivoUpgradeActivityDialog.getActivity();
        if (activity == null) {
            AppMethodBeat.o(110445);
            return;
        }

        // Theming happens only when isUseDefaultTheme returns true; otherwise the activity's theme
        // is left as it is.
        boolean darkModeEnable = isUseDefaultTheme();
        if (darkModeEnable) {
            //设置主题色
            if (!OsVersionUtils.isOs20()) {
                // Versions that fail isOs20 get only the default colour theme, with no day or
                // night overlay.
                activity.setTheme(R.style.vivo_upgrade_default_theme_color);
                AppMethodBeat.o(110445);
                return;
            }

            // Only Os20 devices reach here; those that also pass isOs50 take the os50 overlays and
            // the rest take the os20 ones, so the initial values equal the os50 set.
            int defaultColor = R.style.vivo_upgrade_os50_theme_overLay;
            int dayColor2 = R.style.vivo_upgrade_os50_theme_overLay_day;
            int nightColor2 = R.style.vivo_upgrade_os50_theme_overLay_night;
            if (OsVersionUtils.isOs50()) {
                defaultColor = R.style.vivo_upgrade_os50_theme_overLay;
                dayColor2 = R.style.vivo_upgrade_os50_theme_overLay_day;
                nightColor2 = R.style.vivo_upgrade_os50_theme_overLay_night;
            } else {
                defaultColor = R.style.vivo_upgrade_os20_theme_overLay;
                dayColor2 = R.style.vivo_upgrade_os20_theme_overLay_day;
                nightColor2 = R.style.vivo_upgrade_os20_theme_overLay_night;
            }
            // The base overlay is set first and the day or night overlay after it, so the later
            // one takes effect over it; an unlisted night mode keeps only the base overlay.
            activity.setTheme(defaultColor);
            switch (UpgradeModleBuilder.getNightMode()) {
                case DAY_MODE:
                case NOT_SUPPORT_NIGHT_MODE:
                    activity.setTheme(dayColor2);
                    break;
                case NIGHT_MODE:
                    activity.setTheme(nightColor2);
                    break;
                default:
                    break;
            }
        }

        AppMethodBeat.o(110445);
    }

    @Override
    public final void applyTheme() {
        AppMethodBeat.i(110433);
        super.applyTheme();
        AppMethodBeat.o(110433);
    }

    /**
     * zhAdjust selects the button treatment, 1 or 2; any other value changes no button but still
     * runs the text styling and width steps below.
     */
    @Override
    public final void adjustDarkMode(int zhAdjust) {
        AppMethodBeat.i(110500);
        // A missing activity skips only the button colouring: the text styles and
        // applyFollowSystemColor below still run, and the width step then returns early.
        VivoUpgradeActivityDialog activity = VivoUpgradeActivityDialog.getActivity();
        if (activity == null) {
            Logger2.log("PhoneDialog", "vivoUpgradeActivityDialog is null");
        } else {
            // Each colour falls back to the given resource when the theme lacks the attribute; the
            // drawable has no fallback and is null when absent.
            TypedArray attrs = activity.getTheme().obtainStyledAttributes(R.styleable.upgrade_color);
            //按钮背景色
            int buttonColor = attrs.getColor(R.styleable.upgrade_color_vivo_upgrade_single_btn_bg_color, activity.getResources().getColor(android.R.color.transparent));
            //文本颜色
            int textColor = attrs.getColor(R.styleable.upgrade_color_vivo_upgrade_negative_btn_text_color, activity.getResources().getColor(R.color.vivo_upgrade_os20_negative_btn_text_color_night));
            //标签颜色
            int labelColor = attrs.getColor(R.styleable.upgrade_color_vivo_upgrade_positive_btn_text_color, activity.getResources().getColor(R.color.vivo_upgrade_os11_positive_btn_text_color_night));
            //按钮资源
            Drawable drawable = attrs.getDrawable(R.styleable.upgrade_color_vivo_upgrade_negative_btn_bg);
            //透明度
            int alpha = attrs.getInteger(R.styleable.upgrade_color_vivo_upgrade_os11_negative_btn_bg_alpha, activity.getResources().getInteger(R.integer.vivo_upgrade_default_alpha));

            // All values are read before recycle, because the TypedArray must not be used after
            // it.
            attrs.recycle();
            switch (zhAdjust) {
                // Mode 1: both side buttons receive the highlight colour as text only after 100
                // ms; on Os20 they switch to draw type 1 instead of getting a plain background
                // colour.
                case 1:
                    int highLightColor = DialogViewUtils.getHighlightColor();
                    if (OsVersionUtils.isOs20()) {
                        rightButton.setDrawType(1);
                        leftButton.setDrawType(1);
                    } else {
                        leftButton.getView().setBackgroundColor(buttonColor);
                        rightButton.getView().setBackgroundColor(buttonColor);
                    }

                    //文本
                    leftButton.getView().postDelayed(new LeftButtonRunnable(this, highLightColor), 100L);
                    rightButton.getView().postDelayed(new RightButtonDelayRunnable(this, highLightColor), 100L);
                    break;
                // Mode 2: Os20 uses draw types (2 for the label, 1 for the side buttons) and the
                // highlight colour on the label; other versions use the theme's background colour
                // or drawable and the theme's label colour.
                case 2:
                    if (OsVersionUtils.isOs20()) {
                        labelButton.setDrawType(2);
                        rightButton.setDrawType(1);
                        leftButton.setDrawType(1);
                        // highLightColor was declared in the mode 1 branch; the switch shares one
                        // scope, so it is assigned here before use.
                        highLightColor = DialogViewUtils.getHighlightColor();
                        labelButton.setTextColor(highLightColor);
                        // The label colour is set at once and again after 100 ms with the same
                        // value.
                        labelButton.getView().postDelayed(new LabelColorRunnable(this, highLightColor), 100L);
                    } else {
                        //按钮
                        leftButton.getView().setBackgroundColor(buttonColor);
                        rightButton.getView().setBackgroundColor(buttonColor);

                        // When the theme supplies a drawable, it replaces the plain colour. Each
                        // button gets its own instance, and the alpha reaches both.
                        if (drawable != null) {
                            leftButton.getView().setBackgroundDrawable(drawable);
                            drawable.setAlpha(alpha);
                            Drawable.ConstantState rightState = drawable.getConstantState();
                            // Without a constant state, the same drawable object serves both
                            // buttons.
                            Drawable rightDrawable = rightState != null
                                    ? rightState.newDrawable(activity.getResources()).mutate() : drawable;
                            rightDrawable.setAlpha(alpha);
                            rightButton.getView().setBackgroundDrawable(rightDrawable);
                        }
                        labelButton.setTextColor(labelColor);
                    }
                    // The left text takes the theme text colour at once; the right takes the same
                    // colour 100 ms later.
                    leftButton.setTextColor(textColor);
                    rightButton.getView().postDelayed(new RightButtonRunnable(this, textColor), 100L);
                    break;
                default:
                    break;
            }
        }

        // Os20 text styling. installMessageView is styled 65, then 60 again when not in portrait. Without
        // a context the orientation step is skipped.
        if (OsVersionUtils.isOs20()) {
            DialogViewUtils.applyViewStyle(titleView, 75);
            DialogViewUtils.applyViewStyle(subtitleView, 65);
            DialogViewUtils.applyViewStyle(descView, 65);
            DialogViewUtils.applyViewStyle(extraDescView, 65);
            DialogViewUtils.applyViewStyle(installMessageView, 65);
            DialogViewUtils.applyViewStyle(errorMessageView, 65);

            // The orientation comes from the module context, not the dialog's activity, so this
            // step still runs when that activity is null.
            Context sContext = ModuleBridge.instance.getContext();
            if (sContext != null) {
                int orientation = sContext.getResources().getConfiguration().orientation;
                // Any value other than ORIENTATION_PORTRAIT, including ORIENTATION_UNDEFINED,
                // applies the smaller styles.
                if (orientation != Configuration.ORIENTATION_PORTRAIT) {
                    DialogViewUtils.applyViewStyle(extraTitleView, 60);
                    DialogViewUtils.applyViewStyle(progressTextView, 55);
                    DialogViewUtils.applyViewStyle(extraSubtitleView, 60);
                    DialogViewUtils.applyViewStyle(installMessageView, 60);
                }
            }
            DialogViewUtils.applyViewStyle(labelButton.getTextView(), 75);
        }

        // Runs after the Os20 styles, so titleView receives 70 after any 75 above.
        if (OsVersionUtils.needsDimmedTitle()) {
            DialogViewUtils.applyViewStyle(titleView, 70);
        }

        // The activity is fetched again; applyFollowSystemColor runs before this null check, so it
        // is called even without an activity.
        VivoUpgradeActivityDialog activity1 = VivoUpgradeActivityDialog.getActivity();
        //按钮颜色跟随系统色
        applyFollowSystemColor();
        //设置最小宽度
        if (activity1 == null) {
            AppMethodBeat.o(110500);
            return;
        }

        Resources resources = activity1.getResources();
        // The width is the smallest of the minimum-width dimension, the display's widthPixels and
        // screenWidthDp converted to pixels. Example: a 1000 px dimension, 1080 widthPixels and
        // 360 dp at density 3.0 (1080 px) give 1000.
        int dialogWidth = activity1.getResources().getDimensionPixelSize(
                R.dimen.vivo_upgrade_phone_min_dialog_width);
        int screenWidthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                resources.getConfiguration().screenWidthDp, resources.getDisplayMetrics());
        int screenWidth = Math.min(dialogWidth, Math.min(resources.getDisplayMetrics().widthPixels, screenWidthPx));
        // The clamped width goes first and the mode value second.
        adjustLayout(screenWidth, zhAdjust);
        AppMethodBeat.o(110500);
    }

    @Override
    public final void adjustNightBackground(View contentView) {
        AppMethodBeat.i(110448);
        super.adjustNightBackground(contentView);
        // The base background is applied first; then Os20 styles the checkbox with 0 and both side
        // buttons with 1, while other versions style only the checkbox and only when
        // needsCheckBoxStyle holds.
        if (OsVersionUtils.isOs20()) {
            DialogViewUtils.applyViewStyle((View) checkBox, 0);
            DialogViewUtils.applyViewStyle(rightButton.getView(), 1);
            DialogViewUtils.applyViewStyle(leftButton.getView(), 1);
        } else if (OsVersionUtils.needsCheckBoxStyle()) {
            DialogViewUtils.applyViewStyle((View) checkBox, 0);
        }
        AppMethodBeat.o(110448);
    }

    @Override
    public final void removeParentPanelMargins() {
        AppMethodBeat.i(110457);
        // Os20 keeps part of the bottom margin: the top becomes 0 and the bottom is halved by
        // integer division, so 25 px becomes 12; other versions use the base behaviour.
        if (OsVersionUtils.isOs20()) {
            VivoUpgradeActivityDialog activity = VivoUpgradeActivityDialog.getActivity();
            Dialog currentDialog2 = compatDialog.getDialog();
            Window window = currentDialog2.getWindow();
            if (activity == null || window == null) {
                AppMethodBeat.o(110457);
                return;
            }

            View view = window.findViewById(ResIdTable.parentPanel);
            // Only a LinearLayout parent panel is changed; its params are cast to
            // MarginLayoutParams and set back so the new margins take effect.
            if (view instanceof LinearLayout) {
                LinearLayout parentPanel = (LinearLayout) view;
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)
                        parentPanel.getLayoutParams();
                lp.topMargin = 0;
                lp.bottomMargin = lp.bottomMargin / 2;
                parentPanel.setLayoutParams(lp);
            }
        } else {
            super.removeParentPanelMargins();
        }

        AppMethodBeat.o(110457);
    }

    @Override
    public final void onBackgroundAlphaChanged(int backgroundAlpha) {
        AppMethodBeat.i(110458);
        // Os20 ignores background alpha changes; other versions pass them to the base class.
        if (!OsVersionUtils.isOs20()) {
            super.onBackgroundAlphaChanged(backgroundAlpha);
        }

        AppMethodBeat.o(110458);
    }
}
