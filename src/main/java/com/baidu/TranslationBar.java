/*
 * A panel that holds a TranslateEditorNewBar inside a vertical LinearLayout container. initialize
 * builds the container and bar and sizes the bar, and hide applies the same sizing again to the
 * bar's existing layout params. show, update, refresh and the post made in onAttach all go through
 * refreshBar, which repaints the backgrounds and has the bar refresh its UI. release cancels
 * pending posts and drops the handler, container and bar, after which refreshBar does nothing.
 */
package com.baidu;

import org.aspectj.lang.JoinPoint;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.scene.ui.TranslateEditorNewBar;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input_vivo.R;

public class TranslationBar extends BasePanel {
    /**
     * AspectJ join-point description of the removeAllViews call made on the container in release,
     * built once in the static initializer.
     */
    public static JoinPoint.StaticPart ajc$tjp_0 = null;
    public TranslateEditorNewBar translateBar;
    public Handler handler;

    static {
        AppMethodBeat.i(113764);
        ajc$preClinit();
        AppMethodBeat.o(113764);
    }

    public static void ajc$preClinit() {
        AppMethodBeat.i(113768);
        JoinPointFactory factory = new JoinPointFactory("TranslationBar.java", TranslationBar.class);
        ajc$tjp_0 = factory.createMethodId("method-call", factory.parseMethod("1", "removeAllViews", "android.widget.LinearLayout", "", "", "", "void"), 86);
        AppMethodBeat.o(113768);
    }

    @Override
    public void initialize(Context context) {
        AppMethodBeat.i(113715);
        super.initialize(context);
        // An existing container is reused; one is created only when none is set.
        if (this.container == null) {
            this.container = new LinearLayout(context);
        }
        // Orientation 1 is vertical; -1 and -2 give a MATCH_PARENT width and a WRAP_CONTENT
        // height.
        this.container.setOrientation(1);
        this.container.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        int leftMargin = 0;
        int rightPadding = 0;
        // Side margins apply only when VIVOUtils.needsSideMargin holds and the keyboard is in
        // neither split-screen nor float mode. Otherwise both margins stay 0.
        if (VIVOUtils.needsSideMargin() && !SettingsManager.getInstance().isSplitScreenMode() && !ImeGlobal.isFloatMode()) {
            if (AppConfig3.isPortrait) {
                leftMargin = DensityUtils3.dpToPx(23.6f);
                rightPadding = DensityUtils3.dpToPx(10.67f);
            } else {
                leftMargin = DensityUtils3.dpToPx(33.6f);
                rightPadding = DensityUtils3.dpToPx(20.67f);
            }
        }
        // The width is AppConfig3.minHeight less both margins, and rightPadding is used as the
        // right margin. For example, margins of 71 and 32 px with a minHeight of 1080 give a width
        // of 977 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((AppConfig3.minHeight - leftMargin) - rightPadding, DisplayUtils3.dpToPx(52.33f));
        layoutParams.leftMargin = leftMargin;
        layoutParams.rightMargin = rightPadding;
        this.translateBar = new TranslateEditorNewBar(context);
        TextView titleTextView = (TextView) this.translateBar.findViewById(R.id.close_search_btn);
        // Guarded because findViewById returns null when the bar has no view with that id.
        if (titleTextView != null) {
            titleTextView.setSingleLine(true);
            titleTextView.setMaxLines(1);
        }
        VivoNightModeHelper.applyNightModeToView(context, this.translateBar);
        this.container.addView(this.translateBar, layoutParams);
        this.container.setBackgroundColor(EmojiPanelColors.getPanelBackColor());
        AppMethodBeat.o(113715);
    }

    @Override
    public void update(boolean input) {
        AppMethodBeat.i(113742);
        refreshBar(false);
        AppMethodBeat.o(113742);
    }

    public void refresh(boolean isOrientationChanged) {
        AppMethodBeat.i(113739);
        refreshBar(isOrientationChanged);
        AppMethodBeat.o(113739);
    }

    @Override
    public void show() {
        AppMethodBeat.i(113737);
        refreshBar(false);
        AppMethodBeat.o(113737);
    }

    @Override
    public void hide() {
        AppMethodBeat.i(113756);
        if (this.translateBar != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.translateBar.getLayoutParams();
            // Repeats initialize's margin rule, so a change in orientation, split-screen or float
            // mode reaches the bar's size and margins. Visibility is not changed here.
            int leftMargin = 0;
            int rightPadding = 0;
            if (VIVOUtils.needsSideMargin() && !SettingsManager.getInstance().isSplitScreenMode() && !ImeGlobal.isFloatMode()) {
                if (AppConfig3.isPortrait) {
                    leftMargin = DensityUtils3.dpToPx(23.6f);
                    rightPadding = DensityUtils3.dpToPx(10.67f);
                } else {
                    leftMargin = DensityUtils3.dpToPx(33.6f);
                    rightPadding = DensityUtils3.dpToPx(20.67f);
                }
            }
            if (layoutParams != null) {
                layoutParams.width = (AppConfig3.minHeight - leftMargin) - rightPadding;
                layoutParams.height = DisplayUtils3.dpToPx(52.33f);
                layoutParams.leftMargin = leftMargin;
                layoutParams.rightMargin = rightPadding;
                this.translateBar.setLayoutParams(layoutParams);
            }
        }
        AppMethodBeat.o(113756);
    }

    @Override
    public int getStatus() {
        AppMethodBeat.i(113743);
        // The same height the bar is laid out with in initialize and hide.
        int height = DisplayUtils3.dpToPx(52.33f);
        AppMethodBeat.o(113743);
        return height;
    }

    @Override
    public void onAttach() {
        AppMethodBeat.i(113724);
        super.onAttach();
        if (this.handler == null) {
            // Created lazily on the main looper and reused on every attach until release clears
            // it.
            this.handler = new Handler(Looper.getMainLooper());
        }
        // Posted rather than run directly, so the refresh with true runs on a later pass of the
        // main thread.
        this.handler.post(() -> {
            AppMethodBeat.i(113762);
            refreshBar(true);
            AppMethodBeat.o(113762);
        });
        AppMethodBeat.o(113724);
    }

    @Override
    public void release() {
        JoinPoint joinPoint;
        try {
            AppMethodBeat.i(113733);
            super.release();
            if (this.handler != null) {
                // Clearing pending callbacks stops a refresh posted by onAttach from running after
                // release.
                this.handler.removeCallbacksAndMessages(null);
                this.handler = null;
            }
            if (this.container != null) {
                // The join point for ajc$tjp_0 is recorded with StackTraceRecorder just before
                // removeAllViews runs.
                joinPoint = JoinPointFactory.newInvoker(ajc$tjp_0, (Object) this, this.container);
                StackTraceRecorder.getInstance().record(joinPoint);
                this.container.removeAllViews();
                this.container = null;
            }
            if (this.translateBar != null) {
                this.translateBar.release();
                this.translateBar = null;
            }
            AppMethodBeat.o(113733);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final void refreshBar(boolean change) {
        AppMethodBeat.i(113747);
        // Does nothing before initialize or after release.
        if (this.container == null || this.translateBar == null) {
            AppMethodBeat.o(113747);
            return;
        }
        this.container.setBackgroundColor(EmojiPanelColors.getPanelBackColor());
        this.translateBar.refreshUI(change);
        // The order matters: the panel colour is set first, then both backgrounds are cleared to 0
        // when the transparent background is on, overriding that colour.
        if (ImeGlobal.isTransparentBackground()) {
            this.translateBar.setBackgroundColor(0);
            this.container.setBackgroundColor(0);
        }
        AppMethodBeat.o(113747);
    }

    // Rethrows any throwable unchanged, checked ones included.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
