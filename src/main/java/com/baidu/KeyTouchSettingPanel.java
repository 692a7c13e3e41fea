/*
 * Floating panel inside the input method that shows the key touch feedback settings. The
 * constructor builds the whole view: a linear layout with a title bar and a scroll view that holds
 * a KeyTouchFeedBack view, added to contentView. Most touch and draw callbacks are empty, so the
 * child views handle their own input. onUp closes the panel on a touch above it, and the back
 * button closes it through the same ImeGlobal.floatingWindowHolder. isSupported saves the feedback
 * state and refreshes the IME layout, then returns false.
 */
package com.baidu;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.editor.KeyTouchFeedBack;
import com.baidu.input.ime.editor.popupdelegate.logomenu.LogoSecondPageTitleView;
import com.baidu.input.ime.reconstruction.SplitLineView;
import com.baidu.input.oem.VIVOUtils;

public class KeyTouchSettingPanel extends FloatPopupBase {
    /**
     * Created in the constructor and kept so that isSupported can save its state.
     */
    public KeyTouchFeedBack keyTouchFeedBack;

    @Override
    public boolean isArrowShown() {
        return false;
    }

    @Override
    public boolean isShowing2() {
        return true;
    }

    @Override
    public void onDown(int x, int y) {
    }

    @Override
    public void onMove(int x, int y) {
    }

    @Override
    public void onMultiTouchMove(MotionEvent motionEvent) {
    }

    @Override
    public void onPointerDown(MotionEvent motionEvent) {
    }

    @Override
    public void onPointerUp(MotionEvent motionEvent) {
    }

    @Override
    public void release() {
    }

    @Override
    public void drawContent(Canvas canvas) {
    }

    @Override
    public void initPaints() {
    }

    @Override
    public int getContentHeight(int i) {
        return 0;
    }

    @Override
    public boolean isSupported() {
        AppMethodBeat.i(71914);
        // The field is public and can be reassigned to null; in that case saving is skipped.
        if (this.keyTouchFeedBack != null) {
            this.keyTouchFeedBack.saveState();
        }
        refreshImeLayout();
        AppMethodBeat.o(71914);
        return false;
    }

    @Override
    public void initViews() {
        // candRect's left and right edges come from two ImeGlobal fields; updateLayout uses the
        // same two fields for the split line's width and left margin.
        this.candRect.left = ImeGlobal.candidateWidthLandscape;
        this.candRect.right = ImeGlobal.keyboardPaddingBottom;
    }

    public KeyTouchSettingPanel(Announcement panelPopupView) {
        super(panelPopupView);
        AppMethodBeat.i(71909);
        this.showShadow = false;
        LinearLayout linearLayout = new LinearLayout(AppConfig3.getApplication());
        linearLayout.setOrientation(1);
        this.keyTouchFeedBack = new KeyTouchFeedBack(panelPopupView.getContext());
        this.keyTouchFeedBack.setFollowSkinNightMode(true);
        this.keyTouchFeedBack.setShownInBoard(true);
        ScrollView scrollView = new ScrollView(panelPopupView.getContext());
        scrollView.addView(this.keyTouchFeedBack);
        // The title view is built with contentView's context, while the feedback and scroll views
        // use panelPopupView's context.
        LogoSecondPageTitleView logoSecondPageTitleView = new LogoSecondPageTitleView(this.contentView.getContext(), LogoSecondPageTitleView.PAGETYPE.KEYTOUCHSETTING);
        // Back clicks dismiss the whole floating window, the same result as a touch above the
        // panel in onUp.
        logoSecondPageTitleView.setOnBackClickListener(() -> {
            AppMethodBeat.i(71956);
            ImeGlobal.floatingWindowHolder.dismiss();
            AppMethodBeat.o(71956);
        });
        VIVOUtils.adaptTitleView(logoSecondPageTitleView);
        // The title row is ImeGlobal.statusBarHeight tall, and that height is added to the panel
        // height below, so the scroll area keeps minWidth.
        linearLayout.addView(logoSecondPageTitleView, new LinearLayout.LayoutParams(-1, ImeGlobal.statusBarHeight));
        linearLayout.addView(scrollView, new RelativeLayout.LayoutParams(-1, -1));
        // The height is minWidth plus the title height, reduced by the keyboard height in mini map
        // mode. That same keyboard height becomes the bottom margin. For example, minWidth 800,
        // title 100 and keyboard 300 in mini map mode give height 600 and bottom margin 300.
        int height = AppConfig3.minWidth + ImeGlobal.statusBarHeight - (!ImeGlobal.isMiniMapMode() ? 0 : ImeGlobal.getKeyboardHeight());
        int bottomMargin = !ImeGlobal.isMiniMapMode() ? 0 : ImeGlobal.getKeyboardHeight();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getPopupWidth(), height);
        layoutParams.addRule(12);
        layoutParams.setMargins(getLeftMargin(), 0, getRightMargin(), bottomMargin);
        linearLayout.setPadding(getLeftInset(), 0, getRightInset(), 0);
        // The scroll view gets getExtraHeight() as padding on each side, and PaddingHelper then
        // adds its own horizontal padding.
        scrollView.setPadding(getExtraHeight(), 0, getExtraHeight(), 0);
        PaddingHelper.addHorizontalPadding(scrollView);
        this.contentView.addView(linearLayout, layoutParams);
        // The computed float color is set first and then replaced by transparent 0 when the IME
        // background is transparent.
        linearLayout.setBackgroundColor(ColorResolver2.computeFloatColor());
        if (ImeGlobal.isTransparentBackground()) {
            linearLayout.setBackgroundColor(0);
        }
        scrollView.setOverScrollMode(1);
        AppMethodBeat.o(71909);
    }

    @Override
    public void onUp(int x, int y) {
        AppMethodBeat.i(71926);
        // A touch above the panel closes it.
        if (y <= AppConfig3.displayHeight - AppConfig3.minWidth - ImeGlobal.statusBarHeight) {
            // For example, with displayHeight 2000, minWidth 800 and statusBarHeight 100 the limit
            // is 1100, so an up event at y 1100 or less dismisses the panel.
            ImeGlobal.floatingWindowHolder.dismiss();
        }
        AppMethodBeat.o(71926);
    }

    @Override
    public void updateLayout() {
        AppMethodBeat.i(71944);
        // Nothing is built unless statusBarHeight is positive.
        if (ImeGlobal.statusBarHeight > 0) {
            int keyboardHeight = AppConfig3.minWidth - ImeGlobal.getKeyboardHeight();
            SplitLineView splitLineView = new SplitLineView(AppConfig3.getApplication(), false, FloatPopupBase.bgColor, FloatPopupBase.lineColor);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((ImeGlobal.keyboardPaddingBottom - ImeGlobal.candidateWidthLandscape), splitLineView.getArrowHeight());
            layoutParams.leftMargin = ImeGlobal.candidateWidthLandscape;
            // The top margin is the right space minus (minWidth minus keyboard height) minus the
            // arrow height, so the arrow's bottom sits at right space minus that difference.
            layoutParams.topMargin = (CandIconManager.getRightSpace() - keyboardHeight) - splitLineView.getArrowHeight();
            if (isArrowShown()) {
                this.contentView.addView(splitLineView, layoutParams);
            }
        }
        AppMethodBeat.o(71944);
    }
}
