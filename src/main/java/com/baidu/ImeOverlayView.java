/*
 * A view one pixel tall and AppConfig3.displayWidth wide, set non-focusable and disabled, whose
 * draw and layout callbacks act as hooks into the input-method service. Each draw dismisses the
 * IME popup when tiny voice is on. It then posts a task that, in skin mode, makes this view the
 * keyboard container's float view and, under TalkBack, refreshes the hard-keyboard status popup.
 * Each layout in skin mode enables the keyboard container, clears active handwriting strokes and
 * posts attaching this view to the popup holder, all through shared ImeGlobal.imeService state.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.modular.ObservableImeService;

public class ImeOverlayView extends View {
    public Context context;
    public View hostView;
    /**
     * Created lazily by getSoftPopwinDecorView and null until then; later calls return the same
     * FrameLayout.
     */
    public FrameLayout softPopwinDecorView;

    public ImeOverlayView(final Context ctx) {
        super(ctx);
        AppMethodBeat.i(137087);
        this.context = ctx;
        setFocusable(false);
        setEnabled(false);
        // hostView is the view itself; the draw-time runnable hands it to
        // KeyboardContainer.setFloatView.
        this.hostView = this;
        // As an ARGB colour, 16777216 is 0x01000000: alpha 1 out of 255 over black, so the
        // background is almost fully transparent.
        setBackgroundColor(16777216);
        AppMethodBeat.o(137087);
    }

    public View getSoftPopwinDecorView() {
        AppMethodBeat.i(137094);
        if (this.softPopwinDecorView == null) {
            this.softPopwinDecorView = new FrameLayout(getContext());
        }
        FrameLayout frameLayout = this.softPopwinDecorView;
        AppMethodBeat.o(137094);
        return frameLayout;
    }

    @Override
    public void onMeasure(int i, int i2) {
        AppMethodBeat.i(137088);
        // Ignores both measure specs. Width is AppConfig3.displayWidth and height is fixed at 1
        // pixel.
        setMeasuredDimension(AppConfig3.displayWidth, 1);
        AppMethodBeat.o(137088);
    }

    @Override
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(137089);
        super.onDraw(canvas);
        if (ImeGlobal.imeService.isTinyVoiceOn() && ImeGlobal.imeService.popupHolder.imePopupView != null) {
            ImeGlobal.imeService.popupHolder.imePopupView.dismissPopup();
        }
        // Posted so the keyboard-container and hard-key updates run on the UI thread after the
        // current draw pass, not inside onDraw.
        post(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(137100);
                if (ImeGlobal.isInSkinMode() && !KeyboardContainer.getInstance(ImeOverlayView.this.context).isShowing()) {
                    KeyboardContainer.getInstance(ImeOverlayView.this.context).setFloatView(ImeOverlayView.this.hostView);
                }
                if (DeviceRomInfo.isAccessibilityOn() && DeviceRomInfo.isTalkBackOn() && ModuleManager2.get(ConfigService.class).getSettings().getHardKeyShowStyle() == 2 && !HardKeyStatusContainer.getInstance().isPopupShowing()) {
                    ObservableImeService service = ImeGlobal.imeService;
                    // If the service has not finished initialising, the hard-keyboard status popup stays hidden
                    // until a later draw.
                    if (service == null || !service.isServiceInitialFinished()) {
                        AppMethodBeat.o(137100);
                        return;
                    }
                    HardKeyStatusContainer.getInstance().update(KeyboardContext.getDependency().isHardKeyboard());
                }
                AppMethodBeat.o(137100);
            }
        });
        AppMethodBeat.o(137089);
    }

    @Override
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
        AppMethodBeat.i(137091);
        super.onLayout(z, i, i2, i3, i4);
        if (ImeGlobal.isInSkinMode()) {
            KeyboardContainer.getInstance(this.context).setEnabledState(true);
            if (ImeGlobal.imeService.keyboardView.handwritingView != null && ImeGlobal.imeService.keyboardView.handwritingView.isActive()) {
                ImeGlobal.imeService.keyboardView.clearHandwritingStrokes();
            }
            // Attaching to the popup holder is deferred by post until this layout pass has
            // finished.
            post(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(137096);
                    ImeGlobal.imeService.popupHolder.attachView(ImeOverlayView.this);
                    AppMethodBeat.o(137096);
                }
            });
        }
        AppMethodBeat.o(137091);
    }
}
