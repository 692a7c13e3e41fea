/*
 * Floating popup that hosts the clipboard panel inside the input method. The constructor calls
 * setupView, which clears the popup's RelativeLayout, builds a ClipboardPanelListView sized from
 * global keyboard metrics and adds it at the top with the base class's margins and insets.
 * updateLayout later refits the width and margins, and release passes exit on to the panel. The
 * touch and drawing callbacks are left empty because the panel is an ordinary child view.
 */
package com.baidu;

import org.aspectj.lang.JoinPoint;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * @description: 剪切板前台
 */
public class ClipboardView extends FloatPopupBase {

    public ClipboardPanelListView contentView3;

    public ClipboardView(Announcement contentView) {
        super(contentView);
        AppMethodBeat.i(147879);
        setupView(contentView);
        AppMethodBeat.o(147879);
    }

    /**
     * Built once in the static initializer and used by setupView to report its removeAllViews call
     * to TraceDispatcher.
     */
    public static JoinPoint.StaticPart removeViewsJoinPoint;

    static {
        AppMethodBeat.i(147884);
        initJoinPoints();
        AppMethodBeat.o(147884);
    }


    public static void initJoinPoints() {
        AppMethodBeat.i(147885);
        JoinPointFactory factory = new JoinPointFactory("ClipboardDelegate.java", ClipboardView.class);
        removeViewsJoinPoint = factory.createMethodId("method-call",
                factory.parseMethod("1", "removeAllViews",
                        "com.baidu.input.ime.editor.KeymapPopupView", "", "", "", "void"),
                37);
        AppMethodBeat.o(147885);
    }

    @Override
    public void refreshView() {

    }

    @Override
    public boolean canHide() {
        return true;
    }

    @Override
    public void release() {
        AppMethodBeat.i(147882);
        // The constructor's setupView assigns contentView3, so no null check is made here.
        contentView3.onExit();
        AppMethodBeat.o(147882);
    }

    @Override
    public boolean isSupported() {
        AppMethodBeat.i(147883);
        // Resets the candidate view wrapper when it exists and refreshes the IME layout, so each
        // call has these side effects even though the result is always true.
        if (imeService.getCandViewWrapper() != null) {
            imeService.getCandViewWrapper().reset();
        }
        this.refreshImeLayout();
        AppMethodBeat.o(147883);
        return true;
    }

    public final void setupView(Announcement contentView) {
        AppMethodBeat.i(147880);
        RelativeLayout popupView = this.contentView;
        // The join point is dispatched before removeAllViews runs, so the trace sees the call
        // before it happens on the same popup view.
        final JoinPoint joinPoint = JoinPointFactory.newInvoker(removeViewsJoinPoint, this, popupView);
        TraceDispatcher.getInstance().dispatch(joinPoint);
        popupView.removeAllViews();

        // In mini-map mode the keyboard height is subtracted. For example, a getScreenHeight of
        // 1200 with a keyboard height of 500 gives 700; otherwise the panel gets the full 1200.
        int panelListHeight = getScreenHeight() - (ImeGlobal.isMiniMapMode() ? ImeGlobal.getKeyboardHeight() : 0);

        // Uses the IME service as the view context and falls back to the announcement view's
        // context when the service is null.
        Context ctx = ImeGlobal.imeService;
        if (ctx == null) {
            ctx = contentView.getContext();
        }
        // The panel width is the candidate span, candidateMarginEnd minus candidateMarginStart,
        // and its height matches the layout height below.
        contentView3 = new ClipboardPanelListView(ctx,
                ImeGlobal.candidateMarginEnd - ImeGlobal.candidateMarginStart, panelListHeight);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getPopupWidth(), panelListHeight);
        layoutParams.leftMargin = getLeftMargin();
        layoutParams.rightMargin = getRightMargin();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        contentView3.setPadding(getLeftInset(), 0, getRightInset(), 0);
        this.contentView.addView(contentView3, layoutParams);
        // The computed float color is set first, then overwritten when transparent backgrounds are
        // in use.
        contentView3.setBackgroundColor(ColorResolver2.computeFloatColor());
        if (ImeGlobal.useTransparentBackground()) {
            contentView3.setBackgroundColor(Color.TRANSPARENT);
        }
        AppMethodBeat.o(147880);
    }

    @Override
    public int getScreenHeight() {
        // Takes screenWidthBase if positive, else AppConfig3.minWidth if positive, else 0, then
        // adds keyboardBaseHeight. For example, 0, 600 and 400 give 1000.
        int panelHeight = ImeGlobal.screenWidthBase > 0 ? ImeGlobal.screenWidthBase :
                (AppConfig3.minWidth > 0 ? AppConfig3.minWidth : 0);
        return panelHeight + ImeGlobal.keyboardBaseHeight;
    }

    @Override
    public int getScreenWidth() {
        AppMethodBeat.i(147881);
        int screenWidth = super.getScreenWidth();
        AppMethodBeat.o(147881);
        return screenWidth;
    }

    @Override
    public int getContentHeight(int remind) {
        // Reports zero whatever remind is.
        return 0;
    }

    @Override
    public void initPaints() {
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onMove(int x, int y) {
    }

    @Override
    public void onDown(int x, int y) {
    }

    @Override
    public void onMultiTouchMove(MotionEvent event) {
    }

    @Override
    public void onUp(int x, int y) {
    }

    @Override
    public void onPointerDown(MotionEvent event) {
    }

    @Override
    public void drawContent(Canvas canvas) {
    }

    @Override
    public void onPointerUp(MotionEvent event) {
    }

    @Override
    public boolean isShowing2() {
        // Always reports that the popup is showing.
        return true;
    }

    /**
     * Fits the clipboard list to the popup's current width and margins; the list draws itself, so
     * nothing else is laid out here.
     */
    @Override
    public void updateLayout() {
        // Returns early when the panel is missing or its params are not RelativeLayout params,
        // since the cast below needs that type.
        if (contentView3 == null
                || !(contentView3.getLayoutParams() instanceof RelativeLayout.LayoutParams)) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentView3.getLayoutParams();
        params.width = getPopupWidth();
        params.leftMargin = getLeftMargin();
        params.rightMargin = getRightMargin();
        contentView3.setLayoutParams(params);
    }
}
