/*
 * Shows a custom tools view as an overlay popup inside the inherited contentView, sized from
 * screen metrics when the delegate is built. The static initializer builds the join point static
 * part before any instance exists, and the constructor then fills the content through setupView.
 * isSupported saves and refreshes toolbar state and reports true, and a touch released outside
 * candRect dismisses the floating window.
 */
package com.baidu;

import org.aspectj.lang.JoinPoint;

import android.graphics.Canvas;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.editor.popupdelegate.logomenu.custom.CustomToolsView;

public class CustomToolsDelegate extends FloatPopupBase
{
    /**
     * Static part of the join point for the removeAllViews call in setupView; it is null until
     * initJoinPoints runs from the static initializer, which happens before any constructor call.
     */
    public static JoinPoint.StaticPart joinPoint = null;

    public CustomToolsDelegate(Announcement panelPopupView)
    {
        super(panelPopupView);
        AppMethodBeat.i(123693);
        // setupView runs after super(...) because it reads and fills the inherited contentView.
        setupView(panelPopupView);
        AppMethodBeat.o(123693);
    }

    static
    {
        AppMethodBeat.i(123707);
        initJoinPoints();
        AppMethodBeat.o(123707);
    }

    public static void initJoinPoints()
    {
        AppMethodBeat.i(123708);
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("CustomToolsViewDelegate.java", CustomToolsDelegate.class);
        joinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "removeAllViews", "com.baidu.input.ime.editor.KeymapPopupView", "", "", "", "void"), 23);
        AppMethodBeat.o(123708);
    }

    @Override
    public boolean isOverlay()
    {
        return true;
    }

    @Override
    public boolean isSupported()
    {
        AppMethodBeat.i(123698);

        // The toolbar indexes are saved only when both the font check and split screen mode are
        // off; if either one is on, the save is skipped.
        if ((!ImeGlobal.isSimejiFontEnabled()) && (!SettingsManager.getInstance().isSplitScreenMode()))
        {
            ToolbarIndexManager.getInstance().saveAll();
        }

        DefLogoIconSource.getInstance().recycleUnused();
        contentView.setPopupHandler((byte) -1);
        CandIconManager.ignoreByte((byte) 0);

        // The candidate bar is redrawn with the saved toolbar, only for a positive screenWidthBase.
        if (ImeGlobal.screenWidthBase > 0)
        {
            ImeGlobal.imeService.getCandViewWrapper().refresh();
        }

        AppMethodBeat.o(123698);
        // Returns true in every case, after the side effects above have run.
        return true;
    }

    @Override
    public void drawContent(Canvas canvas)
    {
        AppMethodBeat.i(123699);
        drawPopup(canvas);
        AppMethodBeat.o(123699);
    }

    @Override
    public int getContentHeight(int value)
    {
        return 0;
    }

    @Override
    public void initPaints()
    {
    }

    @Override
    public void initViews()
    {
    }

    @Override
    public void onUp(int x, int y)
    {
        AppMethodBeat.i(123705);

        // a touch outside the candidate area closes the floating window
        if (!candRect.contains(x, y))
        {
            ImeGlobal.floatingWindowHolder.dismiss();
        }

        AppMethodBeat.o(123705);
    }

    @Override
    public void release()
    {
    }

    public final void setupView(Announcement panelPopupView)
    {
        AppMethodBeat.i(123696);

        RelativeLayout popupView = contentView;
        // join point of the woven removeAllViews call
        JoinPoint invocation = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this, popupView);
        StackTraceRecorder.getInstance().record(invocation);
        popupView.removeAllViews();
        int minWidth = AppConfig3.minWidth;
        // Worked example: with minWidth 300 and statusBarHeight 60, the base is (int)(300 + 162.0)
        // = 462, and a keyboard height of 400 leaves a view height of 62.
        int scaledHeight = (int) (minWidth + 2.7F * ImeGlobal.statusBarHeight);
        int keyboardHeight = ImeGlobal.getKeyboardHeight();
        int viewHeight = scaledHeight - keyboardHeight;
        CustomToolsView customToolsView = new CustomToolsView(panelPopupView.getContext());
        int leftPadding = ImeGlobal.candidateWidthLandscape;
        int minHeight = AppConfig3.minHeight;
        int paddingBottom = ImeGlobal.keyboardPaddingBottom;
        int rightPadding = minHeight - paddingBottom;
        customToolsView.setPadding(leftPadding, 0, rightPadding, 0);

        // Width -1 is MATCH_PARENT and rule 12 is ALIGN_PARENT_BOTTOM, so the tools view spans the
        // popup's width and sits on its bottom edge.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, viewHeight);
        layoutParams.addRule(12);
        contentView.addView(customToolsView, layoutParams);
        AppMethodBeat.o(123696);
    }

    @Override
    public void updateLayout()
    {
    }
}
