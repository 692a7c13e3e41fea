/*
 * Styles the upgrade dialog for pad screens. It picks normal, day and night theme styles by OS
 * version, inflates the message layout into contentView, and colours, weights and sizes the
 * dialog's text views and buttons from the current activity theme. Most methods read the shared
 * activity through VivoUpgradeActivityDialog.getActivity() and return early when it is null.
 * showDialog and onConfigurationChanged both call adjustPadWindow, which on OS 2.0 reapplies
 * themed top margins and then recentres the window. onConfigurationChanged also reapplies
 * adjustNightBackground to contentView. adjustDarkMode reads colour attributes from the theme,
 * paints the views held in base class fields, sets up the buttons and ends with adjustLayout at a
 * width clamped to the screen.
 */
package com.vivo.upgradelibrary.moduleui.dialog.inner;

import android.app.Activity;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.R;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.utils.OsVersionUtils;
import com.vivo.upgradelibrary.moduleui.dialog.common.DialogViewUtils;
import com.vivo.upgradelibrary.upmode.appdialog.VivoUpgradeActivityDialog;
import com.vivo.upgradelibrary.vivostyledialog.widget.CompatDialog;

/**
 * Each instrumented method calls AppMethodBeat.i on entry and AppMethodBeat.o with the same id
 * before every return, including the early returns, so a new exit path needs the matching o call.
 */
public final class NormalPadDialogStyle extends BaseUpgradeDialog {
    @Override
    public final int getNormalThemeId() {
        AppMethodBeat.i(110957);
        // OS 11 gets its own style. OS 2.0 and any other version both get the os_20 style, so
        // isOs20 only changes which branch runs, not the result.
        if (OsVersionUtils.isOs11()) {
            int i = R.style.vivo_upgrade_pad_os_11;
            AppMethodBeat.o(110957);
            return i;
        } else if (OsVersionUtils.isOs20()) {
            int i2 = R.style.vivo_upgrade_pad_os_20;
            AppMethodBeat.o(110957);
            return i2;
        } else {
            int i3 = R.style.vivo_upgrade_pad_os_20;
            AppMethodBeat.o(110957);
            return i3;
        }
    }

    @Override
    public final View createView(VivoUpgradeActivityDialog vivoUpgradeActivityDialog) {
        AppMethodBeat.i(110950);
        // The view is inflated with no parent. It is kept in contentView so that adjustDarkMode can
        // later set its background.
        View inflate = View.inflate(vivoUpgradeActivityDialog, R.layout.vivo_upgrade_new_dialog_message, null);
        this.contentView = inflate;
        AppMethodBeat.o(110950);
        return inflate;
    }

    @Override
    public final void showDialog() {
        AppMethodBeat.i(110972);
        super.showDialog();
        // adjustPadWindow does nothing while this.compatDialog or its inner dialog is null, so it runs
        // after the base show.
        adjustPadWindow(this.compatDialog);
        AppMethodBeat.o(110972);
    }

    @Override
    public final void onConfigurationChanged() {
        AppMethodBeat.i(110975);
        Logger2.debug("NormalPadDialog", "showConfigurationChangedView");
        // Window position and margins are redone first, then the night background for contentView.
        // If createView has not run yet, contentView is still null and null is passed to
        // adjustNightBackground.
        adjustPadWindow(this.compatDialog);
        adjustNightBackground(this.contentView);
        AppMethodBeat.o(110975);
    }

    @Override
    public final void applyOverlayTheme() {
        AppMethodBeat.i(110978);
        Activity activity = VivoUpgradeActivityDialog.getActivity();
        // Without an activity there is nothing to theme. The default colour theme is applied only
        // when isUseDefaultTheme() is true.
        if (activity == null) {
            AppMethodBeat.o(110978);
            return;
        }
        if (isUseDefaultTheme()) {
            activity.setTheme(R.style.vivo_upgrade_default_theme_color);
        }
        AppMethodBeat.o(110978);
    }

    @Override
    public final int getAutoReverseThemeId() {
        // The same auto-reverse style is returned whatever the OS version.
        return R.style.vivo_upgrade_auto_reverse_theme;
    }

    @Override
    public final int getDayThemeId() {
        AppMethodBeat.i(110964);
        // The day style follows the same rule as getNormalThemeId: the os11 style on OS 11 and the
        // os20 style otherwise.
        if (OsVersionUtils.isOs11()) {
            int i = R.style.vivo_upgrade_pad_os11_day;
            AppMethodBeat.o(110964);
            return i;
        } else if (OsVersionUtils.isOs20()) {
            int i2 = R.style.vivo_upgrade_pad_os20_day;
            AppMethodBeat.o(110964);
            return i2;
        } else {
            int i3 = R.style.vivo_upgrade_pad_os20_day;
            AppMethodBeat.o(110964);
            return i3;
        }
    }

    @Override
    public final int getNightThemeId() {
        AppMethodBeat.i(110970);
        // The night style follows the same OS rule: the os11 style on OS 11 and the os20 style for
        // OS 2.0 and every other version.
        if (OsVersionUtils.isOs11()) {
            int i = R.style.vivo_upgrade_pad_os11_night;
            AppMethodBeat.o(110970);
            return i;
        } else if (OsVersionUtils.isOs20()) {
            int i2 = R.style.vivo_upgrade_pad_os20_night;
            AppMethodBeat.o(110970);
            return i2;
        } else {
            int i3 = R.style.vivo_upgrade_pad_os20_night;
            AppMethodBeat.o(110970);
            return i3;
        }
    }

    @Override
    public final void adjustNightBackground(View view) {
        AppMethodBeat.i(110981);
        super.adjustNightBackground(view);
        // The base adjustment runs first. On OS 2.0 only, the check box text weight is then set to
        // 0, and other OS versions keep whatever the base left.
        if (OsVersionUtils.isOs20()) {
            DialogViewUtils.setFontWeight((View) this.checkBox, 0);
        }
        AppMethodBeat.o(110981);
    }

    /**
     * Changes only the top margin and keeps the other margins. A null view, or one whose layout
     * params are not MarginLayoutParams (for example plain ViewGroup.LayoutParams), is left
     * unchanged.
     */
    public static void setTopMargin(View view, int i) {
        AppMethodBeat.i(110946);
        if (view == null) {
            AppMethodBeat.o(110946);
            return;
        }
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            marginLayoutParams.topMargin = i;
            // The edited params are set back on the view so the new margin is used in the next
            // layout pass.
            view.setLayoutParams(marginLayoutParams);
        }
        AppMethodBeat.o(110946);
    }

    @Override
    public final void adjustDarkMode(int i) {
        AppMethodBeat.i(111059);
        VivoUpgradeActivityDialog activity = VivoUpgradeActivityDialog.getActivity();
        // With no registered activity the method returns before any theme read, so no view, button
        // or width is touched.
        if (activity == null) {
            Logger2.info("NormalPadDialog", "vivoUpgradeActivityDialog is null");
            AppMethodBeat.o(111059);
            return;
        }
        Logger2.debug("NormalPadDialog", "adjustDarkMode");
        VivoUpgradeActivityDialog activity2 = VivoUpgradeActivityDialog.getActivity();
        // One TypedArray serves every lookup below. Each getColor falls back to the given resource
        // colour when the theme lacks the attribute, and the array is recycled right after the
        // last read, before any view changes.
        TypedArray obtainStyledAttributes = activity2.getTheme().obtainStyledAttributes(R.styleable.upgrade_color);
        // When the theme has no dialog_bg attribute this drawable is null, and contentView's
        // background is then set to null.
        Drawable drawable = obtainStyledAttributes.getDrawable(R.styleable.upgrade_color_vivo_upgrade_dialog_bg);
        int color = obtainStyledAttributes.getColor(R.styleable.upgrade_color_vivo_upgrade_title_text_color, activity2.getColor(R.color.vivo_upgrade_title_text_color_day_night));
        int color2 = obtainStyledAttributes.getColor(R.styleable.upgrade_color_vivo_upgrade_subtitle_text_color, activity2.getColor(R.color.vivo_upgrade_subtitle_text_color_day_night));
        int color3 = obtainStyledAttributes.getColor(R.styleable.upgrade_color_vivo_upgrade_checkbox_text_color, activity2.getColor(R.color.vivo_upgrade_checkbox_text_color_day_night));
        int color4 = obtainStyledAttributes.getColor(R.styleable.upgrade_color_vivo_upgrade_desc_text_color, activity2.getColor(R.color.vivo_upgrade_desc_text_color_day_night));
        int color5 = obtainStyledAttributes.getColor(R.styleable.upgrade_color_vivo_upgrade_install_message_text_color, activity2.getColor(R.color.vivo_upgrade_install_message_text_color_day_night));
        int color6 = obtainStyledAttributes.getColor(R.styleable.upgrade_color_vivo_upgrade_error_message_text_color, activity2.getColor(R.color.vivo_upgrade_error_message_text_color_day_night));
        // color7 is the flat background for the left and right buttons outside OS 2.0, used when i
        // is 1 or 2.
        int color7 = obtainStyledAttributes.getColor(R.styleable.upgrade_color_vivo_upgrade_single_btn_bg_color, activity2.getResources().getColor(17170445));
        int color8 = obtainStyledAttributes.getColor(R.styleable.upgrade_color_vivo_upgrade_negative_btn_text_color, activity2.getResources().getColor(R.color.vivo_upgrade_os20_negative_btn_text_color_night));
        int color9 = obtainStyledAttributes.getColor(R.styleable.upgrade_color_vivo_upgrade_positive_btn_text_color, activity2.getResources().getColor(R.color.vivo_upgrade_os11_positive_btn_text_color_night));
        Drawable drawable2 = obtainStyledAttributes.getDrawable(R.styleable.upgrade_color_vivo_upgrade_positive_btn_bg);
        Drawable drawable3 = obtainStyledAttributes.getDrawable(R.styleable.upgrade_color_vivo_upgrade_negative_btn_bg);
        // The negative button background alpha comes from an integer theme attribute and defaults
        // to a library integer resource. It is applied to both the left and right backgrounds
        // below.
        int integer = obtainStyledAttributes.getInteger(R.styleable.upgrade_color_vivo_upgrade_os11_negative_btn_bg_alpha, activity2.getResources().getInteger(R.integer.vivo_upgrade_default_alpha));
        obtainStyledAttributes.recycle();
        View view = this.contentView;
        if (view != null) {
            view.setBackgroundDrawable(drawable);
        }
        // Each text view is tinted only if the base class has created it. Subtitle, extra title
        // and extra subtitle share color2, and both description views share color4.
        TextView textView2 = this.titleView;
        if (textView2 != null) {
            textView2.setTextColor(color);
        }
        TextView textView3 = this.subtitleView;
        if (textView3 != null) {
            textView3.setTextColor(color2);
        }
        TextView textView4 = this.extraTitleView;
        if (textView4 != null) {
            textView4.setTextColor(color2);
        }
        TextView textView5 = this.extraSubtitleView;
        if (textView5 != null) {
            textView5.setTextColor(color2);
        }
        TextView textView6 = this.descView;
        if (textView6 != null) {
            textView6.setTextColor(color4);
        }
        TextView textView7 = this.extraDescView;
        if (textView7 != null) {
            textView7.setTextColor(color4);
        }
        TextView textView8 = this.checkBox;
        if (textView8 != null) {
            textView8.setTextColor(color3);
        }
        TextView textView9 = this.installMessageView;
        if (textView9 != null) {
            textView9.setTextColor(color5);
        }
        TextView textView10 = this.errorMessageView;
        if (textView10 != null) {
            textView10.setTextColor(color6);
        }
        // i selects the button treatment. 1 tints the left and right text with the theme colour. 2
        // also styles labelButton and uses color8 for the left and right text. Any other value
        // leaves button colours as they were, but still gets the font weights, setupButtons and
        // adjustLayout.
        if (i == 1) {
            if (OsVersionUtils.isOs20()) {
                // On OS 2.0 both buttons get draw type 1 in place of the flat color7 background
                // used on other versions.
                this.rightButton.setDrawType(1);
                this.leftButton.setDrawType(1);
            } else {
                this.leftButton.getView().setBackgroundColor(color7);
                this.rightButton.getView().setBackgroundColor(color7);
            }
            this.leftButton.setTextColor(DialogViewUtils.getThemeColor());
            this.rightButton.setTextColor(DialogViewUtils.getThemeColor());
        } else if (i == 2) {
            if (OsVersionUtils.isOs20()) {
                this.labelButton.setDrawType(2);
                this.rightButton.setDrawType(1);
                this.leftButton.setDrawType(1);
                int h = DialogViewUtils.getThemeColor();
                this.labelButton.setTextColor(h);
                // The label button's text colour is set now. A DelayedRunnable holding this style
                // and the same colour is posted to the label button's view to run 100 ms later.
                this.labelButton.getView().postDelayed(new DelayedRunnable(this, h), 100);
            } else {
                // The positive background replaces the label button's background only when the
                // theme defines one. Otherwise the current background stays.
                if (drawable2 != null) {
                    this.labelButton.getView().setBackgroundDrawable(drawable2);
                }
                this.leftButton.getView().setBackgroundColor(color7);
                this.rightButton.getView().setBackgroundColor(color7);
                // Each button gets its own drawable instance, and the alpha reaches both.
                if (drawable3 != null) {
                    this.leftButton.getView().setBackgroundDrawable(drawable3);
                    drawable3.setAlpha(integer);
                    Drawable.ConstantState constantState = drawable3.getConstantState();
                    // Without a constant state the same drawable is reused, so both buttons then
                    // share one instance and one alpha.
                    Drawable drawable4 = constantState != null
                            ? constantState.newDrawable(activity2.getResources()).mutate() : drawable3;
                    drawable4.setAlpha(integer);
                    this.rightButton.getView().setBackgroundDrawable(drawable4);
                }
                // Outside OS 2.0 the label text uses color9, the positive text colour. On OS 2.0
                // it uses the theme colour instead.
                this.labelButton.setTextColor(color9);
            }
            this.leftButton.setTextColor(color8);
            this.rightButton.setTextColor(color8);
        }
        // Font weights are applied on OS 2.0 only. The title and label button get 75 and most body
        // text gets 55.
        if (OsVersionUtils.isOs20()) {
            DialogViewUtils.setFontWeight(this.titleView, 75);
            DialogViewUtils.setFontWeight(this.subtitleView, 55);
            DialogViewUtils.setFontWeight(this.extraTitleView, 55);
            DialogViewUtils.setFontWeight(this.extraSubtitleView, 55);
            DialogViewUtils.setFontWeight(this.extraTitleView, 65);
            DialogViewUtils.setFontWeight(this.descView, 55);
            DialogViewUtils.setFontWeight(this.extraDescView, 55);
            DialogViewUtils.setFontWeight(this.installMessageView, 55);
            DialogViewUtils.setFontWeight(this.errorMessageView, 55);
            DialogViewUtils.setFontWeight(this.leftButton.getTextView(), 70);
            DialogViewUtils.setFontWeight(this.labelButton.getTextView(), 75);
            DialogViewUtils.setFontWeight(this.rightButton.getTextView(), 65);
        }
        // setupButtons runs after colours and weights are set and before the width is computed.
        setupButtons();
        Resources resources = activity.getResources();
        // Example: with a 600 px pad min width resource on a screen 1600 px wide whose dp width
        // converts back to 1600 px, the result is 600. On a 500 px wide screen it is 500. The
        // width and i both go to adjustLayout.
        int dimensionPixelSize = activity.getResources().getDimensionPixelSize(R.dimen.vivo_upgrade_pad_min_dialog_width);
        // Dialog width: the smallest of the pad minimum width, the screen pixels and the screen width in dp converted to pixels
        adjustLayout(Math.min(dimensionPixelSize, Math.min(resources.getDisplayMetrics().widthPixels, (int) TypedValue.applyDimension(1, (float) resources.getConfiguration().screenWidthDp, resources.getDisplayMetrics()))), i);
        AppMethodBeat.o(111059);
    }

    /**
     * Acts only when an activity, the CompatDialog and its inner Dialog all exist. Otherwise it
     * just returns.
     */
    public final void adjustPadWindow(CompatDialog compatDialog) {
        AppMethodBeat.i(111089);
        VivoUpgradeActivityDialog activity = VivoUpgradeActivityDialog.getActivity();
        if (!(activity == null || compatDialog == null || compatDialog.getDialog() == null)) {
            Logger2.debug("NormalPadDialog", "showConfigurationChangedView：vivo pad");
            Window window = compatDialog.getDialog().getWindow();
            if (OsVersionUtils.isOs20()) {
                // The six attributes are read by index in array order: 0 buttons, 1 description, 2
                // install message, 3 check box, 4 progress, 5 error message. Each falls back to a
                // pad OS 2.0 dimen when the theme lacks it.
                TypedArray obtainStyledAttributes = activity.getTheme().obtainStyledAttributes(new int[]{R.attr.vivo_upgrade_btn_layout_margin_top, R.attr.vivo_upgrade_desc_title_margin_top, R.attr.vivo_upgrade_install_message_margin_top, R.attr.vivo_upgrade_checkbox_margin_top, R.attr.vivo_upgrade_download_progress_layout_margin_top, R.attr.vivo_upgrade_error_message_margin_top});
                int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(0, activity.getResources().getDimensionPixelSize(R.dimen.vivo_upgrade_pad_os_20_btn_margintop));
                int dimensionPixelSize2 = obtainStyledAttributes.getDimensionPixelSize(1, activity.getResources().getDimensionPixelSize(R.dimen.vivo_upgrade_pad_os_20_destitle_margintop));
                int dimensionPixelSize3 = obtainStyledAttributes.getDimensionPixelSize(2, activity.getResources().getDimensionPixelSize(R.dimen.vivo_upgrade_pad_os_20_install_msg_margintop));
                int dimensionPixelSize4 = obtainStyledAttributes.getDimensionPixelSize(3, activity.getResources().getDimensionPixelSize(R.dimen.vivo_upgrade_pad_os_20_checkbox_margintop));
                int dimensionPixelSize5 = obtainStyledAttributes.getDimensionPixelSize(4, activity.getResources().getDimensionPixelSize(R.dimen.vivo_upgrade_pad_os_20_progressbar_margintop));
                int dimensionPixelSize6 = obtainStyledAttributes.getDimensionPixelSize(5, activity.getResources().getDimensionPixelSize(R.dimen.vivo_upgrade_pad_os_20_error_msg_margintop));
                // setTopMargin skips any of these views that is null or lacks margin params, so
                // this is safe before every view exists.
                setTopMargin(this.descView, dimensionPixelSize2);
                setTopMargin(this.installMessageView, dimensionPixelSize3);
                setTopMargin(this.checkBox, dimensionPixelSize4);
                setTopMargin(this.progressTextView, dimensionPixelSize5);
                setTopMargin(this.errorMessageView, dimensionPixelSize6);
                setTopMargin(this.buttonLayout, dimensionPixelSize);
                obtainStyledAttributes.recycle();
            }
            if (window != null) {
                // Center the dialog window on screen
                WindowManager.LayoutParams attributes = window.getAttributes();
                // The y offset is cleared together with the gravity change.
                attributes.y = 0;
                attributes.gravity = 17;
                // The edited attributes are passed to the window through its callback's
                // onWindowAttributesChanged.
                window.getCallback().onWindowAttributesChanged(attributes);
            }
        }
        AppMethodBeat.o(111089);
    }
}
