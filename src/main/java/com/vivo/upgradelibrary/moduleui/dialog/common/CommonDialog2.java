package com.vivo.upgradelibrary.moduleui.dialog.common;

import android.app.Dialog;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.ResIdTable;
import com.vivo.upgradelibrary.R;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.upmode.appdialog.VivoUpgradeActivityDialog;
import com.vivo.upgradelibrary.vivostyledialog.widget.CompatDialog;
import com.vivo.upgradelibrary.vivostyledialog.widget.ProgressBarTarget;
import com.vivo.upgradelibrary.vivostyledialog.widget.StyleTarget;
import com.vivo.upgradelibrary.vivostyledialog.widget.TextViewTarget;

/**
 * The upgrade dialogs drawn from the library's own layout (vivo_upgrade_new_dialog_message) in a
 * CompatDialog: each style gives its themes (normal, day, night, auto reverse and an overlay); the
 * views are found once the dialog shows, then filled from the dialog data; the dialog's width
 * follows the screen.
 */
public abstract class CommonDialog2 extends DialogViewUtils {
    /** The system is in night mode and the host follows it (auto reverse). */
    public static boolean supportSystemNight;
    /** The vivo OS whose look the dialog takes ("vos" overseas). */
    public static String osStyle = "";

    public CompatDialog compatDialog;

    public abstract int getNormalThemeId();

    public abstract int getDayThemeId();

    public abstract int getNightThemeId();

    public abstract int getAutoReverseThemeId();

    /** The style's colour overlay over its theme; none by default. */
    public void applyOverlayTheme() {
    }

    /** True when the theme gives no colour of its own (upgrade_color's theme colour). */
    public boolean isUseDefaultTheme() {
        VivoUpgradeActivityDialog activity = VivoUpgradeActivityDialog.getActivity();
        if (activity == null) {
            return true;
        }
        TypedArray a = activity.getTheme().obtainStyledAttributes(R.styleable.upgrade_color);
        try {
            return !a.hasValue(R.styleable.upgrade_color_vivo_upgrade_theme_color);
        } finally {
            a.recycle();
        }
    }

    /** Finds the layout's views, once the dialog is shown. */
    public void onDialogShown() {
        showing = true;
        View root = contentView;
        if (root == null) {
            return;
        }
        titleView = root.findViewById(R.id.vivo_upgrade_title);
        subtitleView = root.findViewById(R.id.vivo_upgrade_version);
        extraSubtitleView = root.findViewById(R.id.vivo_upgrade_size);
        extraTitleView = root.findViewById(R.id.vivo_upgrade_patch);
        descView = root.findViewById(R.id.vivo_upgrade_desc);
        extraDescView = root.findViewById(R.id.vivo_upgrade_desc_title);
        installMessageView = root.findViewById(R.id.vivo_upgrade_install_message);
        errorMessageView = root.findViewById(R.id.vivo_upgrade_error_message);
        progressTextView = root.findViewById(R.id.vivo_upgrade_progress_text);
        checkBox = root.findViewById(R.id.vivo_upgrade_checkbox);
        buttonLayout = root.findViewById(R.id.ly_btn);
        ProgressBar bar = root.findViewById(R.id.progress);
        dialogContentView = bar == null ? null : new ProgressBarTarget(bar);
        leftButton = target(root, R.id.vivo_upgrade_btn_positive);
        labelButton = target(root, R.id.vivo_upgrade_btn_middle);
        rightButton = target(root, R.id.vivo_upgrade_btn_negative);
        resetTitleStyle();
    }

    private static StyleTarget target(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? null : new TextViewTarget(view);
    }

    public void closeDialog() {
        if (compatDialog != null) {
            compatDialog.dismiss();
        }
        showing = false;
    }

    /** Forgets the views of a closed dialog. */
    public void resetState() {
        contentView = null;
        dialogContentView = null;
        titleView = null;
        subtitleView = null;
        extraTitleView = null;
        extraSubtitleView = null;
        descView = null;
        extraDescView = null;
        installMessageView = null;
        errorMessageView = null;
        progressTextView = null;
        checkBox = null;
        buttonLayout = null;
        leftButton = null;
        labelButton = null;
        rightButton = null;
        compatDialog = null;
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
        if (compatDialog != null) {
            compatDialog.dismiss();
        }
    }

    @Override
    public void onActivityDestroyed(boolean stopQuery) {
        super.onActivityDestroyed(stopQuery);
        closeDialog();
    }

    /** Lays the buttons out and gives the dialog the width that fits the screen. */
    @Override
    public void adjustDarkMode(int mode) {
        VivoUpgradeActivityDialog activity = VivoUpgradeActivityDialog.getActivity();
        setupButtons();
        if (activity == null) {
            return;
        }
        Resources resources = activity.getResources();
        int minWidth = resources.getDimensionPixelSize(R.dimen.vivo_upgrade_phone_min_dialog_width);
        int screenWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                resources.getConfiguration().screenWidthDp, resources.getDisplayMetrics());
        adjustLayout(Math.min(minWidth, Math.min(resources.getDisplayMetrics().widthPixels, screenWidth)), mode);
    }

    /** Sets the dialog's window to the width; three buttons (mode 2) stand one under another. */
    public void adjustLayout(int width, int mode) {
        if (buttonLayout instanceof LinearLayout) {
            ((LinearLayout) buttonLayout).setOrientation(mode == 2 ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        }
        Dialog dialog = compatDialog == null ? null : compatDialog.getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null && width > 0) {
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** The button row shows while one of its buttons does. */
    public void setupButtons() {
        boolean any = false;
        for (StyleTarget button : new StyleTarget[]{leftButton, labelButton, rightButton}) {
            any |= button != null && button.getView().getVisibility() == View.VISIBLE;
        }
        setViewVisibility(buttonLayout, any ? View.VISIBLE : View.GONE);
    }

    /** The dialog window's panel keeps no margins of its own above and below the content. */
    public void removeParentPanelMargins() {
        Dialog dialog = compatDialog == null ? null : compatDialog.getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            return;
        }
        View view = window.findViewById(ResIdTable.parentPanel);
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            lp.topMargin = 0;
            lp.bottomMargin = 0;
            view.setLayoutParams(lp);
        }
    }

    /** The screen behind the dialog dims by the alpha (0 to 255). */
    public void onBackgroundAlphaChanged(int backgroundAlpha) {
        Dialog dialog = compatDialog == null ? null : compatDialog.getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(backgroundAlpha / 255f);
        }
    }

    public void resetTitleStyle() {
        if (titleView != null) {
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    /** The buttons take the theme's highlight colour (the system's on phones that have one). */
    public void applyFollowSystemColor() {
        int color = getHighlightColor();
        for (StyleTarget button : new StyleTarget[]{leftButton, labelButton, rightButton}) {
            if (button != null) {
                button.setFollowSystemColor(false);
                button.setTextColor(color);
            }
        }
        Logger2.debug("BaseDialog", "applyFollowSystemColor " + osStyle);
    }
}
