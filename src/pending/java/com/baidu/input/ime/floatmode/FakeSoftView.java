/*
 * Acts as an invisible placeholder in floating keyboard mode: it measures to the full screen width
 * and one pixel tall, and it takes no focus or input. Each draw pass ticks the tiny-voice player
 * and posts a task that attaches this view as the SoftViewController host and may show the guide.
 * Each layout pass in float mode flags a relayout, refreshes an active float state and posts a
 * re-attach through floatViewManager. Both hooks read AppCore.imeService directly, so it must be
 * set while this view is drawn or laid out in float mode.
 */
package com.baidu.input.ime.floatmode;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.AppConfigHub;
import com.baidu.AppContext;
import com.baidu.AppCore;
import com.baidu.DarkModeChecker;
import com.baidu.ImeFloatState;
import com.baidu.SoftViewController;
import com.baidu.TinyVoicePlayer;
import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 悬浮输入法的假输入法视图
 */

public class FakeSoftView extends View {

    public Context context;
    public View hostView;
    public FrameLayout softPopwinDecorView;

    public FakeSoftView(Context context) {
        super(context);
        AppMethodBeat.i(128427);
        this.context = context;
        this.setFocusable(false);
        this.setEnabled(false);
        this.hostView = FakeSoftView.this;
        // 0x01000000 is ARGB black with an alpha of 1 out of 255, so a background is set but the
        // view is practically see-through.
        this.setBackgroundColor(0x01000000);
        AppMethodBeat.o(128427);
    }

    public View getSoftPopwinDecorView() {
        AppMethodBeat.i(128433);
        if (softPopwinDecorView == null) {
            softPopwinDecorView = new FrameLayout(getContext());
        }
        FrameLayout frameLayout = softPopwinDecorView;
        AppMethodBeat.o(128433);
        return frameLayout;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AppMethodBeat.i(128428);
        // Ignores the parent's measure specs: the width is always AppContext.screenWidth and the
        // height is always 1 pixel.
        setMeasuredDimension(AppContext.screenWidth, 1);
        AppMethodBeat.o(128428);
    }

    @Override
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(128429);
        super.onDraw(canvas);
        if (AppCore.imeService.isTinyVoiceOn()) {
            TinyVoicePlayer tinyVoicePlayer = AppCore.imeService.floatViewManager.tinyVoicePlayer;
            if (tinyVoicePlayer != null) {
                tinyVoicePlayer.update();
            }
        }
        // Posted so the attach and guide checks run after the current draw pass. A new task is
        // queued on every draw, and the isHostAttached and isShowing checks stop repeats from
        // attaching twice or showing the guide twice.
        post(() -> {
            AppMethodBeat.i(128436);
            if (AppCore.isFloatModeActive()) {
                if (!SoftViewController.getInstance(context).isHostAttached()) {
                    SoftViewController.getInstance(context).attachHost(hostView);
                }
            }
            if (DarkModeChecker.isSupported() && DarkModeChecker.isDarkMode()) {
                // The guide is shown only when all of these hold: dark mode is supported and on,
                // the float config mode equals 2, and the guide is not already showing.
                if (AppConfigHub.getInstance().getFloatConfig().getMode() == 2
                        && !AppConfigHub.getInstance().getGuideManager().isShowing()) {
                    // the service must be fully initialised before the guide can be shown
                    if (AppCore.imeService == null || !AppCore.imeService.isServiceInitialFinished()) {
                        // This early exit still closes the AppMethodBeat pair for 128436. Because
                        // every draw posts a new task, the guide is tried again on a later draw.
                        AppMethodBeat.o(128436);
                        return;
                    }
                    AppConfigHub.getInstance().getGuideManager().show();
                }
            }
            AppMethodBeat.o(128436);
        });
        AppMethodBeat.o(128429);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        AppMethodBeat.i(128431);
        super.onLayout(changed, left, top, right, bottom);
        if (AppCore.isFloatModeActive()) {
            SoftViewController.getInstance(context).setNeedRelayout(true);
            ImeFloatState mImeFloatState = AppCore.imeService.inputViewManager.floatState;
            if (mImeFloatState != null && mImeFloatState.isActive()) {
                AppCore.imeService.inputViewManager.refreshFloatState();
            }
            // Posted so the re-attach runs after this layout pass has finished, not while the view
            // tree is still being laid out.
            post(() -> {
                AppMethodBeat.i(128434);
                AppCore.imeService.floatViewManager.attachFakeSoftView(this);
                AppMethodBeat.o(128434);
            });
        }
        AppMethodBeat.o(128431);
    }

}
