/*
 * Builds and runs an alert-style dialog. A Builder fills VController.AlertParams and copies them
 * into the dialog's VController, which holds the title, message, button, list and custom views,
 * while VDialog handles window lifecycle, sizing, touch and cancel rules. A VDialogSlideHelper
 * shares the touch path: both the parent panel's touch listener and onTouchEvent pass events
 * through dealTouchEvent before outside-touch cancelling is considered. The cancel state lives in
 * mCancelable and mCloseOnTouchOutside, next to the base Dialog's own flags, and is passed on to
 * the slide helper. On qualifying systems, show, cancel and dismiss may request a higher refresh
 * rate and release it from mHandler 650 ms later; show also schedules an insets update that
 * dismiss removes.
 */
package com.torviria.widget.dialog;

import com.baidu.TorviRiaLog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.AttrIds2;
import com.baidu.DeviceInfo2;
import com.baidu.DialogCompatUtils;
import com.baidu.DialogReleaser;
import com.baidu.DialogStyleRes;
import com.baidu.FoldUtil;
import com.baidu.Logger4;
import com.baidu.TorviriaDialogResources;
import com.baidu.RefreshRateManager;
import com.baidu.VDialogSlideHelper;
import com.baidu.ViewIdUtil;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.resmap.ResMapManager;
import com.torviria.widget.button.VButton;

/**
 * The ComponentCallbacks hooks at the end are left empty, so nothing in this class reacts to
 * memory or configuration callbacks.
 */
public class VDialog extends Dialog implements DialogInterface, ComponentCallbacks {
    /**
     * Controller holding every content view; it is created once in the constructor on the dialog's
     * own themed context, and every view getter and setter here delegates to it.
     */
    public final VController mAlert;
    /**
     * Consulted first by onBackPressed; when it returns true, the base back handling, and with it
     * any cancel, is skipped.
     */
    public BackPressedListener backPressedListener;
    /**
     * When false, dismiss() only logs, and cancels that reach dismiss() are stopped too;
     * dismissDialog() ignores this flag.
     */
    public boolean mDialogDismissible;
    /**
     * Slide and gesture helper. It is created in the constructor, recreated in dealTouchEvent if
     * null, and kept in step with the cancel flags by setCancelable and setCanceledOnTouchOutside.
     */
    public VDialogSlideHelper mDialogSlideHelper;
    /**
     * Built with the no-argument Handler constructor, so it uses the Looper of the constructing
     * thread, and the dialog must be constructed on a thread that has one; it runs the delayed
     * insets update and the refresh-rate releases.
     */
    public final Handler mHandler;
    /**
     * Posted 600 ms after show to call updateInsets on the controller, and removed from mHandler
     * in dismiss so a pending update is dropped when the dialog goes away.
     */
    public Runnable mInsetsRunnable;
    /**
     * Receives focus changes after the base class has handled them; null means nobody is told.
     */
    public WindowFocusChangeListener mOnWindowFocusChangeListener;
    /**
     * Gates all slide handling in dealTouchEvent; it is read on each event, so a change takes
     * effect on the next touch.
     */
    public boolean mSupportSlide;
    public static final String TAG = "VDialog";
    /**
     * Mirror of the base Dialog's cancelable state, which onTouchEvent reads; it stays in step
     * only when changed through setCancelable.
     */
    public boolean mCancelable = true;
    /**
     * Outside-touch cancel flag read by onTouchEvent; it also sets the helper's edge gesture.
     */
    public boolean mCloseOnTouchOutside = true;
    /**
     * Field initializers run after super() and before the constructor body; show registers this
     * releaser's lifecycle only when DialogCompatUtils.isAnimationEnabled() is true.
     */
    public final DialogReleaser leakTool = new DialogReleaser(this);
    /**
     * Applied to the round-rect background in onStart, so a change shows on the next start.
     */
    public boolean mBlurEnable = true;
    /**
     * Read in onCreate for the round-rect and panel layouts and in initWindowSize for the
     * full-width choice, so the layouts only see the value set before the first show.
     */
    public boolean mFullScreenStyle = true;

    /**
     * Returning true consumes the back press; returning false lets the dialog's default back
     * handling run.
     */
    public interface BackPressedListener {
        boolean onBackPressed();
    }

    public interface WindowFocusChangeListener {
        void onWindowFocusChanged(boolean z);
    }

    /**
     * Resolves themeResId before the base constructor runs, so an id without a package byte falls
     * back to the context theme's alertDialogTheme; the base class receives the context produced
     * by ResMapManager. The controller is built on getContext(), the dialog's themed wrapper, not
     * on the argument, so its views use the resolved theme. The slide helper then records the
     * initial window state; the logging lines do not change behaviour.
     */
    public VDialog(Context context, int themeResId) {
        super(ResMapManager.byDeviceType(context).fitConfig(true), resolveDialogTheme(context, themeResId));
        AppMethodBeat.i(39902);
        this.mSupportSlide = true;
        this.mDialogSlideHelper = null;
        this.mDialogDismissible = true;
        this.backPressedListener = null;
        this.mHandler = new Handler();
        this.mInsetsRunnable = new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(43749);
                VDialog.this.mAlert.updateInsets();
                AppMethodBeat.o(43749);
            }
        };
        TorviRiaLog.logInfo(TAG, "version info = vdialog_6.0.2.5");
        TorviRiaLog.logInfo(TAG, "romVersion info = " + DeviceInfo2.getMergedRomVersion(context));
        TorviRiaLog.logInfo(TAG, "context = " + context.toString());
        TorviRiaLog.logInfo(TAG, "context = " + context.getResources().getConfiguration().toString());
        DialogCompatUtils.resetScreenCheck();
        this.mAlert = new VController(getContext(), this, getWindow());
        if (this.mDialogSlideHelper == null) {
            this.mDialogSlideHelper = new VDialogSlideHelper(this, getWindow(), getContext());
        }
        this.mDialogSlideHelper.initWindowState();
        AppMethodBeat.o(39902);
    }

    /**
     * Uses whichever theme getDefaultThemeId picks for the current system.
     */
    public VDialog(Context context) {
        this(context, getDefaultThemeId(context));
        AppMethodBeat.i(39875);
        AppMethodBeat.o(39875);
    }

    /**
     * Always uses Vigour_VDialog_Alert rather than getDefaultThemeId. The cancel settings go
     * through the overrides, so the slide helper and the listener wrapping see them.
     */
    public VDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        this(context, DialogStyleRes.Vigour_VDialog_Alert);
        AppMethodBeat.i(39907);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
        AppMethodBeat.o(39907);
    }

    public void setOnDialogBackPressedListener(BackPressedListener listener) {
        this.backPressedListener = listener;
    }

    public VButton getButton(int whichButton) {
        AppMethodBeat.i(39932);
        VButton button = this.mAlert.getButton(whichButton);
        AppMethodBeat.o(39932);
        return button;
    }

    /**
     * Hands an event to the slide helper and returns whether the helper wants it consumed. It
     * returns false without touching the helper when mSupportSlide is off or on API 30 (R) and
     * below, so sliding only happens on API 31 and later. handleTouch runs before
     * consumeInterceptFlag so the flag reflects this event; when the flag is set, onTouchEvent and
     * the panel listener return true.
     */
    private boolean dealTouchEvent(MotionEvent event) {
        AppMethodBeat.i(40032);
        if (!this.mSupportSlide || Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            AppMethodBeat.o(40032);
            return false;
        }
        if (this.mDialogSlideHelper == null) {
            this.mDialogSlideHelper = new VDialogSlideHelper(this, getWindow(), getContext());
        }
        this.mDialogSlideHelper.handleTouch(event);
        boolean interceptFlag = this.mDialogSlideHelper.consumeInterceptFlag(event);
        AppMethodBeat.o(40032);
        return interceptFlag;
    }

    public void onScrollableChanged(boolean topScrollable, boolean bottomScrollable) {
    }

    @Deprecated
    public void onTitleScrollableChanged(boolean scrollableChanged) {
    }

    @Deprecated
    public void setAutoTitleScrollable() {
    }

    /**
     * Pushes mBlurEnable onto the round-rect background, doing nothing when the controller has no
     * such layout.
     */
    private void blurDialog() {
        AppMethodBeat.i(40027);
        if (this.mAlert.getRoundRectLayout() != null) {
            this.mAlert.getRoundRectLayout().setBlurEnable(this.mBlurEnable);
        }
        AppMethodBeat.o(40027);
    }

    /**
     * Collects dialog settings in AlertParams without creating a dialog; create() builds a dialog
     * and apply() copies the settings into any VDialog.
     */
    public static class Builder {
        /**
         * Holds the themed context and inflater used by the resource-id setters, so strings and
         * layouts resolve against the dialog theme.
         */
        public final VController.AlertParams params;
        /**
         * Kept unresolved and passed to VDialog in create(), whose constructor resolves it again.
         */
        public final int themeResId;

        /**
         * Wraps the caller's context in the resolved dialog theme, so text lookups and inflation
         * match the dialog that create() will build.
         */
        public Builder(Context context, int themeResId) {
            AppMethodBeat.i(39102);
            this.params = new VController.AlertParams(new ContextThemeWrapper(context, VDialog.resolveDialogTheme(context, themeResId)));
            this.themeResId = themeResId;
            AppMethodBeat.o(39102);
        }

        /**
         * Looks up the string on the themed params context now, not at show time, and overwrites
         * any title set earlier by setTitle.
         */
        public Builder setTitleResId(int titleId) {
            AppMethodBeat.i(39111);
            this.params.title = this.params.context.getText(titleId);
            AppMethodBeat.o(39111);
            return this;
        }

        public Builder setSubTitle(CharSequence subTitle) {
            this.params.subtitle = subTitle;
            return this;
        }

        /**
         * Same lookup as setTitleResId; a later call to either message setter replaces the earlier
         * value.
         */
        public Builder setMessageResId(int messageId) {
            AppMethodBeat.i(39135);
            this.params.message = this.params.context.getText(messageId);
            AppMethodBeat.o(39135);
            return this;
        }

        public Builder setMessage(CharSequence text) {
            this.params.message = text;
            return this;
        }

        /**
         * The id and the Drawable from setIcon are stored in separate fields, and neither setter
         * clears the other.
         */
        public Builder setIconId(int iconId) {
            this.params.iconId = iconId;
            return this;
        }

        public Builder setIcon(Drawable icon) {
            this.params.icon = icon;
            return this;
        }

        public Builder setTitle(CharSequence text) {
            this.params.title = text;
            return this;
        }

        /**
         * The overloads taking an id resolve the text on the themed context at call time. Each
         * button slot keeps one text and one listener, so a later call for the same button
         * replaces both.
         */
        public Builder setPositiveButton(int textId, OnClickListener listener) {
            AppMethodBeat.i(39182);
            this.params.positiveText = this.params.context.getText(textId);
            this.params.positiveListener = listener;
            AppMethodBeat.o(39182);
            return this;
        }

        public Builder setNegativeButton(int textId, OnClickListener listener) {
            AppMethodBeat.i(39196);
            this.params.negativeText = this.params.context.getText(textId);
            this.params.negativeListener = listener;
            AppMethodBeat.o(39196);
            return this;
        }

        public Builder setNeutralButton(int textId, OnClickListener listener) {
            AppMethodBeat.i(39167);
            this.params.neutralText = this.params.context.getText(textId);
            this.params.neutralListener = listener;
            AppMethodBeat.o(39167);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, OnClickListener listener) {
            this.params.positiveText = text;
            this.params.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, OnClickListener listener) {
            this.params.negativeText = text;
            this.params.negativeListener = listener;
            return this;
        }

        public Builder setNeutralButton(CharSequence text, OnClickListener listener) {
            this.params.neutralText = text;
            this.params.neutralListener = listener;
            return this;
        }

        /**
         * Also decides in apply whether outside touches cancel: true turns on
         * cancel-on-touch-outside, false leaves that setting as the dialog already has it.
         */
        public Builder setCancelable(boolean cancelable) {
            this.params.cancelable = cancelable;
            return this;
        }

        /**
         * Marks the list single-choice and shares adapter and itemListener with setListAdapter and
         * setItems, so the last of these calls decides the listener.
         */
        public Builder setSingleChoiceAdapter(ListAdapter adapter, OnClickListener listener) {
            this.params.isSingleChoice = true;
            this.params.adapter = adapter;
            this.params.itemListener = listener;
            return this;
        }

        public Builder setOnCancelListener(OnCancelListener onCancelListener) {
            this.params.cancelListener = onCancelListener;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener onDismissListener) {
            this.params.dismissListener = onDismissListener;
            return this;
        }

        public Builder setOnKeyListener(OnKeyListener onKeyListener) {
            this.params.keyListener = onKeyListener;
            return this;
        }

        /**
         * Items and adapter are separate fields; setting one does not clear the other.
         */
        public Builder setItems(CharSequence[] items, OnClickListener listener) {
            this.params.items = items;
            this.params.itemListener = listener;
            return this;
        }

        public Builder setListAdapter(ListAdapter adapter, OnClickListener listener) {
            this.params.adapter = adapter;
            this.params.itemListener = listener;
            return this;
        }

        /** Takes a custom title view inflated from the given layout. */
        public Builder setCustomTitle(int layoutResId) {
            // Inflated at once with a null parent, so the layout_ attributes on the layout's root
            // element are not applied.
            this.params.titleView = this.params.inflater.inflate(layoutResId, null);
            return this;
        }

        /**
         * Clears any view from setView so only the layout id remains; the two custom-content
         * setters each reset the other's field and the padding flag.
         */
        public Builder setViewLayout(int resId) {
            this.params.customView = null;
            this.params.customLayoutId = resId;
            this.params.hasCustomPadding = false;
            return this;
        }

        /**
         * A customLayoutId of 0 marks that no layout id is in use.
         */
        public Builder setView(View view) {
            this.params.customView = view;
            this.params.customLayoutId = 0;
            this.params.hasCustomPadding = false;
            return this;
        }

        /**
         * Builds with params.context, which is already theme-wrapped, and the raw themeResId;
         * resolveDialogTheme runs again inside the constructor.
         */
        public VDialog create() {
            AppMethodBeat.i(39319);
            VDialog dialog = new VDialog(this.params.context, this.themeResId);
            apply(dialog);
            AppMethodBeat.o(39319);
            return dialog;
        }

        /**
         * Copies params into the controller first, then sets cancel behaviour through the VDialog
         * overrides so the slide helper is updated. Cancel and dismiss listeners are always passed
         * on, even when null and so replacing earlier ones, while the key listener is only set
         * when non-null.
         */
        public void apply(VDialog dialog) {
            AppMethodBeat.i(39334);
            this.params.apply(dialog.mAlert);
            dialog.setCancelable(this.params.cancelable);
            if (this.params.cancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }
            dialog.setOnCancelListener(this.params.cancelListener);
            dialog.setOnDismissListener(this.params.dismissListener);
            if (this.params.keyListener != null) {
                dialog.setOnKeyListener(this.params.keyListener);
            }
            AppMethodBeat.o(39334);
        }
    }

    /**
     * Returns Vigour_VDialog_Alert when DialogCompatUtils.isNotUnsupported() is true. Otherwise it
     * checks in order for the Vos, then the Fos15, then the plain Fos alert style. Example:
     * isNotUnsupported false and isVosSevenLayout true gives Vigour_VDialog_Vos_Alert without
     * checking the Fos15 case.
     */
    public static int getDefaultThemeId(Context context) {
        AppMethodBeat.i(39884);
        int i = DialogStyleRes.Vigour_VDialog_Alert;
        if (!DialogCompatUtils.isNotUnsupported()) {
            i = DialogCompatUtils.isVosSevenLayout(context) ? DialogStyleRes.Vigour_VDialog_Vos_Alert : DialogCompatUtils.isVosSixExactLayout(context) ? DialogStyleRes.Vigour_VDialog_Fos_Alert_Fos15 : DialogStyleRes.Vigour_VDialog_Fos_Alert;
        }
        AppMethodBeat.o(39884);
        return i;
    }

    /**
     * Example: 0x7f0b0012 has top byte 0x7f, which is 127, and is returned unchanged; 0 has top
     * byte 0 and is replaced by the resourceId that alertDialogTheme resolves to in the context's
     * theme, following references because resolveRefs is true.
     */
    public static int resolveDialogTheme(Context context, int resid) {
        AppMethodBeat.i(39910);
        // A full resource id (package byte set) is used as is; otherwise fall back to the theme attribute
        if (((resid >>> 24) & 255) >= 1) {
            AppMethodBeat.o(39910);
            return resid;
        }
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(AttrIds2.alertDialogTheme, outValue, true);
        int i = outValue.resourceId;
        AppMethodBeat.o(39910);
        return i;
    }

    public void setWindowSlide(boolean slideSupported) {
        this.mSupportSlide = slideSupported;
    }

    public void setDialogDismissible(boolean dismissible) {
        this.mDialogDismissible = dismissible;
    }

    public void setBlurEnable(boolean blurEnable) {
        this.mBlurEnable = blurEnable;
    }

    public void setFullScreenStyle(boolean fullScreenStyle) {
        this.mFullScreenStyle = fullScreenStyle;
    }

    /**
     * Sets the dialog window width from the display's real size. Nothing happens on tablets,
     * without a WindowManager, or unless isVosFifteenOrAbove or isVosSevenLayout holds. The width
     * becomes MATCH_PARENT (-1) only when full-screen style is on, the window is split and the
     * real width exceeds the pixel size of torviria_dialog_500dp; otherwise it is WRAP_CONTENT
     * (-2), and the height always wraps. Example: with that dimension at 1500 px, a split 2200 px
     * display gets full width and a 1080 px one wraps.
     */
    private void initWindowSize(boolean isSplitWindow) {
        AppMethodBeat.i(40019);
        Point realSize = new Point();
        WindowManager windowManager = (WindowManager) getContext().getSystemService("window");
        if (!(windowManager == null || FoldUtil.isTablet() || (!DialogCompatUtils.isVosFifteenOrAbove(getContext()) && !DialogCompatUtils.isVosSevenLayout(getContext())))) {
            // getRealSize includes system decorations, so the comparison uses the whole display
            // width.
            windowManager.getDefaultDisplay().getRealSize(realSize);
            if (this.mFullScreenStyle && isSplitWindow && realSize.x > ViewIdUtil.getDimensionPixelSize2(getContext(), TorviriaDialogResources.torviria_dialog_500dp)) {
                getWindow().setLayout(-1, -2);
            } else {
                getWindow().setLayout(-2, -2);
            }
        }
        AppMethodBeat.o(40019);
    }

    /**
     * Applies blur and window size on every start, so a blur change made while the dialog is
     * hidden shows on the next show.
     */
    @Override
    public void onStart() {
        AppMethodBeat.i(39999);
        super.onStart();
        blurDialog();
        initWindowSize(DialogCompatUtils.isSplitLayout(getContext()));
        AppMethodBeat.o(39999);
    }

    @Override
    public void onStop() {
        AppMethodBeat.i(40004);
        super.onStop();
        AppMethodBeat.o(40004);
    }

    /**
     * Reapplies window sizing whenever the round-rect layout reports a split change, so the width
     * follows split-screen changes after start. The layout is used without a null check, and
     * onCreate calls this after installContentView.
     */
    private void registerSplitChangedCallback() {
        AppMethodBeat.i(40023);
        this.mAlert.getRoundRectLayout().setSplitChangedCallback(new VCustomRoundRectLayout.SplitChangedCallback() {
            @Override
            public void onSplitChanged(boolean isSplitWindow) {
                AppMethodBeat.i(37060);
                VDialog.this.initWindowSize(isSplitWindow);
                AppMethodBeat.o(37060);
            }
        });
        AppMethodBeat.o(40023);
    }

    public void setOnWindowFocusChangeListener(WindowFocusChangeListener onWindowFocusChangeListener) {
        this.mOnWindowFocusChangeListener = onWindowFocusChangeListener;
    }

    public WindowFocusChangeListener getOnWindowFocusChangeListener() {
        return this.mOnWindowFocusChangeListener;
    }

    /**
     * Installs the controller's views, then passes the full-screen style to both layouts and hooks
     * split changes. The IME menu animation is used only for a dialog with an input view that is
     * not on a tablet or a secondary display, and then only when the ROM version is at least 13
     * with isNotUnsupported, or when the Vos seven layout applies. Otherwise a loading dialog with
     * centred gravity gets the loading animation, and other dialogs keep their theme's animation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(39996);
        super.onCreate(savedInstanceState);
        this.mAlert.installContentView();
        this.mAlert.getRoundRectLayout().setFullScreenStyle(this.mFullScreenStyle);
        this.mAlert.getPanelLayout().setFullScreenStyle(this.mFullScreenStyle);
        registerSplitChangedCallback();
        if (!this.mAlert.hasInputView() || FoldUtil.isTablet() || DialogCompatUtils.isOnSecondaryDisplay(getContext()) || (!(DialogCompatUtils.isNotUnsupported() && DeviceInfo2.getMergedRomVersion(getContext()) >= 13.0f) && !DialogCompatUtils.isVosSevenLayout(getContext()))) {
            if (this.mAlert.isLoading()) {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                // 17 equals Gravity.CENTER, that is CENTER_HORIZONTAL combined with
                // CENTER_VERTICAL.
                if (params != null && params.gravity == 17) {
                    getWindow().setWindowAnimations(DialogStyleRes.VAnimation_Dialog_Center_Loading);
                }
            }
        } else {
            getWindow().setWindowAnimations(DialogStyleRes.VAnimation_Dialog_Menu_Ime);
        }
        // Touches on the parent panel also go through the slide helper; the listener returns the
        // helper's intercept result, so the panel consumes the events the helper claims.
        if (this.mAlert.getParentPanel() != null) {
            this.mAlert.getParentPanel().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    AppMethodBeat.i(43740);
                    boolean handled = dealTouchEvent(motionEvent);
                    AppMethodBeat.o(43740);
                    return handled;
                }
            });
        }
        AppMethodBeat.o(39996);
    }

    public View getTopPanel() {
        AppMethodBeat.i(39928);
        View view = this.mAlert.getTopPanel();
        AppMethodBeat.o(39928);
        return view;
    }

    /**
     * Returns the round-rect layout, the same view that blurDialog targets and that onTouchEvent
     * uses as the bound for outside touches.
     */
    public View getBackgroundView() {
        AppMethodBeat.i(39931);
        VCustomRoundRectLayout layout = this.mAlert.getRoundRectLayout();
        AppMethodBeat.o(39931);
        return layout;
    }

    public ListView getListView() {
        AppMethodBeat.i(39934);
        ListView view = this.mAlert.getListView();
        AppMethodBeat.o(39934);
        return view;
    }

    @Override
    public void setTitle(CharSequence title) {
        AppMethodBeat.i(39936);
        super.setTitle(title);
        this.mAlert.setTitle(title);
        AppMethodBeat.o(39936);
    }

    public void setCustomTitle(View customTitleView) {
        AppMethodBeat.i(39938);
        this.mAlert.setCustomTitleView(customTitleView);
        AppMethodBeat.o(39938);
    }

    public void setMessage(CharSequence message) {
        AppMethodBeat.i(39943);
        this.mAlert.setMessage(message);
        AppMethodBeat.o(39943);
    }

    public void setView(View view) {
        AppMethodBeat.i(39946);
        this.mAlert.setCustomView(view);
        AppMethodBeat.o(39946);
    }

    public void setView(View view, int viewSpacingLeft, int viewSpacingTop, int viewSpacingRight, int viewSpacingBottom) {
        AppMethodBeat.i(39951);
        this.mAlert.setCustomViewWithPadding(view, viewSpacingLeft, viewSpacingTop, viewSpacingRight, viewSpacingBottom);
        AppMethodBeat.o(39951);
    }

    /**
     * All three setButton overloads lead to one controller call, passing null for whichever of
     * listener, Message or Drawable they do not take.
     */
    public void setButton(int whichButton, CharSequence text, Message msg) {
        AppMethodBeat.i(39954);
        this.mAlert.setButton(whichButton, text, (OnClickListener) null, msg, (Drawable) null);
        AppMethodBeat.o(39954);
    }

    public void setButton(int whichButton, CharSequence text, OnClickListener listener) {
        AppMethodBeat.i(39957);
        this.mAlert.setButton(whichButton, text, listener, (Message) null, (Drawable) null);
        AppMethodBeat.o(39957);
    }

    public void setButton(int whichButton, CharSequence text, Drawable drawable, OnClickListener listener) {
        AppMethodBeat.i(39962);
        this.mAlert.setButton(whichButton, text, listener, (Message) null, drawable);
        AppMethodBeat.o(39962);
    }

    public void setIcon(int resId) {
        AppMethodBeat.i(39965);
        this.mAlert.setIconResId(resId);
        AppMethodBeat.o(39965);
    }

    public void setIcon(Drawable icon) {
        AppMethodBeat.i(39969);
        this.mAlert.setIcon(icon);
        AppMethodBeat.o(39969);
    }

    /**
     * Resolves attrId in the dialog's theme; if the attribute does not resolve, resourceId keeps
     * its TypedValue default of 0, and that is what the controller receives.
     */
    public void setIconAttribute(int attrId) {
        AppMethodBeat.i(39975);
        TypedValue out = new TypedValue();
        getContext().getTheme().resolveAttribute(attrId, out, true);
        this.mAlert.setIconResId(out.resourceId);
        AppMethodBeat.o(39975);
    }

    public ImageView getTitleIconView() {
        AppMethodBeat.i(39914);
        ImageView view = this.mAlert.getIconView();
        AppMethodBeat.o(39914);
        return view;
    }

    public ImageButton getImageButton() {
        AppMethodBeat.i(39919);
        ImageButton button = this.mAlert.getImageButton();
        AppMethodBeat.o(39919);
        return button;
    }

    public TextView getTitleView() {
        AppMethodBeat.i(39920);
        TextView view = this.mAlert.getTitleView();
        AppMethodBeat.o(39920);
        return view;
    }

    /** The panel that holds the dialog's buttons. */
    public View getButtonPanel() {
        return this.mAlert.getButtonPanel();
    }

    public TextView getSubTitleView() {
        AppMethodBeat.i(39922);
        TextView view = this.mAlert.getSubtitleView();
        AppMethodBeat.o(39922);
        return view;
    }

    public TextView getMessageView() {
        AppMethodBeat.i(39925);
        TextView view = this.mAlert.getMessageView();
        AppMethodBeat.o(39925);
        return view;
    }

    public boolean hasInputView() {
        AppMethodBeat.i(40077);
        boolean hasInput = this.mAlert.hasInputView();
        AppMethodBeat.o(40077);
        return hasInput;
    }

    public boolean isLoadingDialog() {
        AppMethodBeat.i(40081);
        boolean loading = this.mAlert.isLoading();
        AppMethodBeat.o(40081);
        return loading;
    }

    public void setMaxFilletLevel(int maxFilletLevel) {
        AppMethodBeat.i(40084);
        this.mAlert.setFilletLevel(maxFilletLevel);
        AppMethodBeat.o(40084);
    }

    @Deprecated
    public boolean getTitleScrollable() {
        AppMethodBeat.i(40092);
        boolean scrollable = this.mAlert.getTitleScrollable();
        AppMethodBeat.o(40092);
        return scrollable;
    }

    @Deprecated
    public void setTitleScrollable(boolean scrollableLimited) {
        AppMethodBeat.i(40089);
        this.mAlert.setTitleScrollable(scrollableLimited);
        AppMethodBeat.o(40089);
    }

    public VCustomScrollView getBottomScrollView() {
        AppMethodBeat.i(40101);
        VCustomScrollView view = this.mAlert.getBottomScrollView();
        AppMethodBeat.o(40101);
        return view;
    }

    public VCustomScrollView getTopScrollView() {
        AppMethodBeat.i(40098);
        VCustomScrollView view = this.mAlert.getTopScrollView();
        AppMethodBeat.o(40098);
        return view;
    }

    /**
     * The slide helper's layout handling follows the window: it is enabled on attach and disabled
     * on detach.
     */
    @Override
    public void onAttachedToWindow() {
        AppMethodBeat.i(40055);
        super.onAttachedToWindow();
        if (this.mDialogSlideHelper != null) {
            this.mDialogSlideHelper.enableLayout();
        }
        AppMethodBeat.o(40055);
    }

    @Override
    public void onDetachedFromWindow() {
        AppMethodBeat.i(40062);
        super.onDetachedFromWindow();
        if (this.mDialogSlideHelper != null) {
            this.mDialogSlideHelper.disableLayout();
        }
        AppMethodBeat.o(40062);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        AppMethodBeat.i(40066);
        super.onWindowFocusChanged(hasFocus);
        if (this.mOnWindowFocusChangeListener != null) {
            this.mOnWindowFocusChangeListener.onWindowFocusChanged(hasFocus);
        }
        AppMethodBeat.o(40066);
    }

    /**
     * Keeps its own copy of the flag for onTouchEvent. When the helper exists, turning
     * outside-close on also makes the dialog cancelable through the override, so mCancelable and
     * the helper's slide-down setting follow; the edge gesture mirrors the flag. Turning it off
     * does not change cancelable.
     */
    @Override
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        AppMethodBeat.i(40111);
        this.mCloseOnTouchOutside = canceledOnTouchOutside;
        super.setCanceledOnTouchOutside(canceledOnTouchOutside);
        if (this.mDialogSlideHelper != null) {
            if (this.mCloseOnTouchOutside && !this.mCancelable) {
                setCancelable(true);
            }
            this.mDialogSlideHelper.setEdgeGestureEnabled(this.mCloseOnTouchOutside);
        }
        AppMethodBeat.o(40111);
    }

    /**
     * Only toggles the helper's gesture, separately from the setSlideDownAllowed value that
     * setCancelable passes.
     */
    public void setCancelOnSlideDown(boolean cancelOnSlideDown) {
        AppMethodBeat.i(40072);
        if (this.mDialogSlideHelper != null) {
            this.mDialogSlideHelper.setGestureEnabled(cancelOnSlideDown);
        }
        AppMethodBeat.o(40072);
    }

    /**
     * Decides touches without calling the base implementation, so this chain replaces the
     * platform's own outside-touch cancel. On the listed layouts, a down outside the top panel
     * returns false before the slide helper sees it; an event the helper intercepts returns true.
     * Otherwise the dialog cancels only on ACTION_UP outside the background view, and only while
     * it is cancelable, showing and set to close on outside touch. Example: a tap outside cancels
     * on its up event, not its down.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AppMethodBeat.i(40049);
        if ((DialogCompatUtils.isOriginalScreenRadiusCase(getContext()) || DialogCompatUtils.isVosSevenLayout(getContext())) && event.getAction() == MotionEvent.ACTION_DOWN && getTopPanel() != null && this.mDialogSlideHelper.isOutsideView(getContext(), event, getTopPanel())) {
            AppMethodBeat.o(40049);
            return false;
        } else if (dealTouchEvent(event)) {
            AppMethodBeat.o(40049);
            return true;
        } else if (!this.mCancelable || !isShowing() || !this.mCloseOnTouchOutside || !this.mDialogSlideHelper.isOutsideView(getContext(), event, getBackgroundView()) || event.getAction() != MotionEvent.ACTION_UP) {
            AppMethodBeat.o(40049);
            return false;
        } else {
            cancel();
            AppMethodBeat.o(40049);
            return true;
        }
    }

    /**
     * Keeps the mirrored flag, the base flag and the helper in step, passing the same value to
     * setSlideDownAllowed.
     */
    @Override
    public void setCancelable(boolean cancelable) {
        AppMethodBeat.i(40108);
        this.mCancelable = cancelable;
        super.setCancelable(this.mCancelable);
        if (this.mDialogSlideHelper != null) {
            this.mDialogSlideHelper.setSlideDownAllowed(this.mCancelable);
        }
        AppMethodBeat.o(40108);
    }

    /**
     * Show, cancel and dismiss listeners reach the base class only through DialogReleaser's
     * wrappers, including those from the Builder, since apply calls these overrides.
     */
    @Override
    public void setOnShowListener(OnShowListener listener) {
        AppMethodBeat.i(40180);
        super.setOnShowListener(DialogReleaser.wrapShowListener(listener));
        AppMethodBeat.o(40180);
    }

    @Override
    public void setOnCancelListener(OnCancelListener listener) {
        AppMethodBeat.i(40175);
        super.setOnCancelListener(DialogReleaser.wrapCancelListener(listener));
        AppMethodBeat.o(40175);
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        AppMethodBeat.i(40178);
        super.setOnDismissListener(DialogReleaser.wrapDismissListener(listener));
        AppMethodBeat.o(40178);
    }

    /**
     * Dismisses through the base class directly, skipping the Activity check, the dismissible
     * flag, the refresh-rate request and the insets removal done in dismiss().
     */
    public void dismissDialog() {
        AppMethodBeat.i(40160);
        super.dismiss();
        AppMethodBeat.o(40160);
    }

    /**
     * Returns without dismissing or logging when the context is an Activity that is finishing or
     * destroyed. Otherwise, if dismissible, it may raise the refresh rate, drops the pending
     * insets update and dismisses; the log line is written even when the dialog is not
     * dismissible. The base cancel() ends by calling dismiss(), so these checks also govern
     * cancels.
     */
    @Override
    public void dismiss() {
        AppMethodBeat.i(40149);
        if (!(getContext() instanceof Activity) || (!((Activity) getContext()).isFinishing() && !((Activity) getContext()).isDestroyed())) {
            if (this.mDialogDismissible) {
                // Only when isNotUnsupported is true, the ROM version is at least 15 and the API
                // level is 35 (VANILLA_ICE_CREAM) or later; any Throwable is swallowed, so the
                // dismissal still happens.
                if (DialogCompatUtils.isNotUnsupported() && DeviceInfo2.getRomVersion() >= 15.0f && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    try {
                        // Raise the refresh rate for the exit animation and release it afterwards
                        final long requestId = RefreshRateManager.acquireRefreshRate("Animation", "VDialogExit for SystemAnimation", -1, 0, 500, 0, 0, 0, 0, 600, android.os.Process.myPid(), 0, 0, 0);
                        TorviRiaLog.logInfo(TAG, "RefreshRateRequester result =" + requestId);
                        // A result of -1 schedules no release; any other id is released on
                        // mHandler 650 ms later.
                        if (requestId != -1) {
                            this.mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    AppMethodBeat.i(37585);
                                    RefreshRateManager.releaseRefreshRate(requestId);
                                    AppMethodBeat.o(37585);
                                }
                            }, 650);
                        }
                    } catch (Throwable th) {
                    }
                }
                this.mHandler.removeCallbacks(this.mInsetsRunnable);
                super.dismiss();
            }
            TorviRiaLog.logInfo(TAG, "dismiss dialog = " + hashCode());
            AppMethodBeat.o(40149);
            return;
        }
        AppMethodBeat.o(40149);
    }

    /**
     * Requests the refresh rate under the same conditions as dismiss, before the base cancel.
     * Because the base cancel calls dismiss(), a qualifying cancel can make a second request
     * there, and each request is released by its own delayed runnable.
     */
    @Override
    public void cancel() {
        AppMethodBeat.i(40157);
        if (DialogCompatUtils.isNotUnsupported() && DeviceInfo2.getRomVersion() >= 15.0f && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            try {
                final long requestId = RefreshRateManager.acquireRefreshRate("Animation", "VDialogExit for SystemAnimation", -1, 0, 500, 0, 0, 0, 0, 600, android.os.Process.myPid(), 0, 0, 0);
                TorviRiaLog.logInfo(TAG, "RefreshRateRequester result =" + requestId);
                if (requestId != -1) {
                    this.mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppMethodBeat.i(43042);
                            RefreshRateManager.releaseRefreshRate(requestId);
                            AppMethodBeat.o(43042);
                        }
                    }, 650);
                }
            } catch (Throwable th) {
            }
        }
        super.cancel();
        AppMethodBeat.o(40157);
    }

    /**
     * A listener returning true consumes the press. With no listener, or when it returns false,
     * the base handling runs, which cancels only when the dialog is cancelable.
     */
    @Override
    public void onBackPressed() {
        AppMethodBeat.i(40171);
        if (this.backPressedListener == null || !this.backPressedListener.onBackPressed()) {
            super.onBackPressed();
            AppMethodBeat.o(40171);
            return;
        }
        AppMethodBeat.o(40171);
    }

    /**
     * Records the window state, may raise the refresh rate for the enter animation, and schedules
     * the insets update 600 ms out before the base show, so the update runs after the window
     * appears. The releaser's lifecycle is registered after show, and only when animations are
     * enabled.
     */
    @Override
    public void show() {
        AppMethodBeat.i(40131);
        if (this.mDialogSlideHelper != null) {
            this.mDialogSlideHelper.recordWindowState();
        }
        if (DialogCompatUtils.isNotUnsupported() && DeviceInfo2.getRomVersion() >= 15.0f && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            try {
                // Raise the refresh rate for the enter animation and release it afterwards
                final long requestId = RefreshRateManager.acquireRefreshRate("Animation", "VDialogEnter for SystemAnimation", -1, 0, 500, 0, 0, 0, 0, 600, android.os.Process.myPid(), 0, 0, 0);
                TorviRiaLog.logInfo(TAG, "RefreshRateRequester result =" + requestId);
                if (requestId != -1) {
                    this.mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppMethodBeat.i(40939);
                            RefreshRateManager.releaseRefreshRate(requestId);
                            AppMethodBeat.o(40939);
                        }
                    }, 650);
                }
            } catch (Throwable th) {
            }
        }
        // Each show posts the runnable again; removeCallbacks in dismiss removes every pending
        // copy.
        this.mHandler.postDelayed(this.mInsetsRunnable, 600);
        super.show();
        if (DialogCompatUtils.isAnimationEnabled()) {
            this.leakTool.registerLifecycle();
        }
        TorviRiaLog.logInfo(TAG, "show dialog = " + hashCode() + ", windowAttributes = " + getWindow().getAttributes().toString());
        AppMethodBeat.o(40131);
    }

    @Override
    public void onLowMemory() {
    }

    /**
     * The window size is recomputed only in onStart and on split changes, not in this callback.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }
}
