/*
 * A floating popup that shows a corpus panel below a title bar with a back button, laid out inside
 * the popup's content view. The constructor records a statistic and builds the views through
 * initViews2. In one landscape fullscreen case initViews2 also registers dismissCallback with the
 * IME layout observer, so layout changes refresh the content view. release removes that listener,
 * restores any saved keyboard height gear and releases the panel and split line. The static
 * helpers check the global floating window holder to tell whether a popup of this class is the one
 * showing, and hide it; a touch release calls that hide helper.
 */
package com.baidu;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.ime.editor.popupdelegate.logomenu.LogoSecondPageTitleView;
import com.baidu.input.ime.reconstruction.SplitLineView;
import com.baidu.input.oem.VIVOUtils;

public class LazyCorpusDelegate extends FloatPopupBase {
    // -256 means no keyboard height gear has been saved
    public static int savedKeyboardGear = -256;
    /**
     * Added only by initViews2 under its landscape fullscreen condition and removed in release;
     * while added, each layout notification relayouts the content view.
     */
    public final ImeLayoutObserver.LayoutListener dismissCallback = () -> {
        AppMethodBeat.i(104083);
        contentView.refreshLayout();
        AppMethodBeat.o(104083);
    };
    public LazyCorpusPanel corpusPanel;
    public SplitLineView splitLine;

    public LazyCorpusDelegate(Announcement holder) {
        super(holder);
        AppMethodBeat.i(103984);
        StatisticsManager.getInstance().record(268);
        initViews2();
        AppMethodBeat.o(103984);
    }

    /**
     * Hides the global popup only when a holder exists, its window is showing and its current
     * handler is a LazyCorpusDelegate, so popups of other kinds stay open.
     */
    public static void dismissIfShowing() {
        AppMethodBeat.i(104004);
        if (ImeGlobal.floatingWindowHolder != null
                && ImeGlobal.floatingWindowHolder.isWindowShowing()
                && ImeGlobal.floatingWindowHolder.getPopupHandler()
                instanceof LazyCorpusDelegate) {
            ImeGlobal.floatingWindowHolder.hidePopup();
        }
        AppMethodBeat.o(104004);
    }

    /**
     * Uses the same three-part check as dismissIfShowing; both return paths close the trace
     * bracket before returning.
     */
    public static boolean isShowing() {
        AppMethodBeat.i(103997);
        if (ImeGlobal.floatingWindowHolder != null
                && ImeGlobal.floatingWindowHolder.isWindowShowing()
                && ImeGlobal.floatingWindowHolder.getPopupHandler()
                instanceof LazyCorpusDelegate) {
            AppMethodBeat.o(103997);
            return true;
        }
        AppMethodBeat.o(103997);
        return false;
    }

    /**
     * Refreshes the IME layout as a side effect, then reports support unconditionally.
     */
    @Override
    public boolean isSupported() {
        AppMethodBeat.i(104064);
        refreshImeLayout();
        AppMethodBeat.o(104064);
        return true;
    }

    @Override
    public void release() {
        AppMethodBeat.i(104060);
        // Restores a gear saved elsewhere and resets the marker to -256, so a second release does
        // not apply it again.
        if (savedKeyboardGear != -256) {
            ImeGlobal.imeService.changeKeyboardHeightGear(savedKeyboardGear);
            savedKeyboardGear = -256;
        }
        corpusPanel.release();
        SplitLineView splitLine = this.splitLine;
        if (splitLine != null) {
            splitLine.onDestroy();
        }
        ImeService service = ImeGlobal.imeService;
        // Removes dismissCallback whether or not initViews2 added it.
        if (service != null) {
            service.layoutObserver.removeListener(dismissCallback);
        }
        AppMethodBeat.o(104060);
    }

    /**
     * On Vivo devices outside skin mode the padding scales 28 by text size over base size,
     * truncated: text size 60 with base 40 gives 60*28/40 = 42. Otherwise it is the full keyboard
     * height.
     */
    public final int getBottomPadding() {
        AppMethodBeat.i(104076);
        if (VIVOUtils.isVivo() && !ImeGlobal.isInSkinMode()) {
            int i = (int) (AppConfig3.getTextSize() * 28.0F / AppConfig3.baseSize);
            AppMethodBeat.o(104076);
            return i;
        } else {
            int i2 = ImeGlobal.getKeyboardHeight();
            AppMethodBeat.o(104076);
            return i2;
        }
    }

    /**
     * Falls back from screenWidthBase to AppConfig3.minWidth when the first is not positive, and
     * to 0 when both are not positive, so the result is never negative. For example, 0 and 480
     * give 480.
     */
    public int getPanelHeight() {
        short height = ImeGlobal.screenWidthBase;
        if (height <= 0) {
            height = AppConfig3.minWidth;
            if (height <= 0) {
                height = 0;
            }
        }
        return height;
    }

    public final void initViews2() {
        AppMethodBeat.i(104028);
        contentView.removeAllViews();
        // Adds the status bar height because the title row below is given exactly that height
        // above the corpus panel.
        final int panelHeight = getPanelHeight() + ImeGlobal.statusBarHeight;
        corpusPanel = new LazyCorpusPanel();
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(getPopupWidth(), panelHeight);
        ThemeColors theme = new ThemeColors();
        splitLine =
                new SplitLineView(
                        AppConfig3.getApplication(),
                        theme.getBackgroundColor(),
                        lineColor);
        int arrowHeight = splitLine.getArrowHeight();
        // -1 is MATCH_PARENT, so the split line spans the full width unless the enabled branch
        // below sets an explicit width.
        RelativeLayout.LayoutParams sp = new RelativeLayout.LayoutParams(-1, arrowHeight);
        layoutParams.leftMargin = getLeftMargin();
        layoutParams.rightMargin = getRightMargin();
        // With the checked abTestConfig flag on, the line starts at candidateWidthLandscape and
        // its width runs up to keyboardPaddingBottom. Otherwise only its right margin is set, to
        // minHeight minus candidateMarginEnd.
        if (ImeGlobal.abTestConfig.isEnabled(70)) {
            sp.leftMargin = ImeGlobal.candidateWidthLandscape;
            sp.width = ImeGlobal.keyboardPaddingBottom - ImeGlobal.candidateWidthLandscape;
        } else {
            sp.rightMargin = AppConfig3.minHeight - ImeGlobal.candidateMarginEnd;
        }
        View view = corpusPanel.getView();
        // Keeps the panel view's left, top and right padding and replaces only the bottom with
        // getBottomPadding().
        view.setPadding(
                view.getPaddingLeft(),
                view.getPaddingTop(),
                view.getPaddingRight(),
                getBottomPadding());

        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Puts the split line's bottom where a bottom-aligned panel of panelHeight begins.
        // Example: display 2000, panel 800 and arrow 20 give a top of 1180, ending at 1200.
        sp.topMargin = AppConfig3.displayHeight - panelHeight - arrowHeight;

        LinearLayout linearLayout = new LinearLayout(AppConfig3.getApplication());
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams titleParams =
                new LinearLayout.LayoutParams(-1, ImeGlobal.statusBarHeight);
        LogoSecondPageTitleView titleView;
        titleView = new LogoSecondPageTitleView(
                contentView.getContext(),
                LogoSecondPageTitleView.PAGETYPE.LAZYCORPU);
        titleView.setBackgroundColor(corpusPanel.getTheme().getBackgroundColor());
        // Back hides whatever popup the global holder currently shows.
        titleView.setOnBackClickListener(() -> {
            AppMethodBeat.i(104086);
            ImeGlobal.floatingWindowHolder.hidePopup();
            AppMethodBeat.o(104086);
        });
        VIVOUtils.adaptTitleView(titleView);
        LinearLayout.LayoutParams corpusParams =
                new LinearLayout.LayoutParams(-1, -1);
        linearLayout.addView(titleView, titleParams);
        linearLayout.addView(corpusPanel.getView(), corpusParams);
        linearLayout.setBackgroundColor(corpusPanel.getTheme().getBackgroundColor());
        // Insets go on the outer layout as padding, while the margins on layoutParams position
        // that layout within the content view.
        linearLayout.setPadding(getLeftInset(), 0, getRightInset(), 0);
        contentView.addView(linearLayout, layoutParams);
        PaddingHelper.addHorizontalPadding(corpusPanel.getView());
        // Registers the listener only for the page type checked here, in landscape and fullscreen
        // mode; release removes it.
        if (ImeGlobal.imeService.panelState.pageType == 36 &&
                !AppConfig3.isPortrait && ImeGlobal.imeService.isFullscreenMode()) {
            ImeGlobal.imeService.layoutObserver.addListener(dismissCallback);
        }

        AppMethodBeat.o(104028);
    }

    /**
     * Requires corpusPanel, which the constructor creates through initViews2 before any call can
     * reach this method.
     */
    public void setCorpusIndex(int corpusId) {
        AppMethodBeat.i(103990);
        corpusPanel.selectCorpusById(corpusId);
        AppMethodBeat.o(103990);
    }

    /**
     * Returns 0 for any width; the real size comes from the layout params set in initViews2.
     */
    @Override
    public int getContentHeight(int screenWidth) {
        return 0;
    }

    @Override
    public boolean isNotVivoOem() {
        return false;
    }

    @Override
    public void onDown(int x, int y) {
    }

    /**
     * Any pointer release hides this popup if it is the one showing, while presses and moves are
     * ignored.
     */
    @Override
    public void onUp(int x, int y) {
        AppMethodBeat.i(104045);
        dismissIfShowing();
        AppMethodBeat.o(104045);
    }

    @Override
    public void onMove(int x, int y) {
    }

    @Override
    public boolean canHide() {
        return true;
    }

    @Override
    public void initPaints() {
    }

    @Override
    public void initViews() {
    }

    @Override
    public void updateLayout() {
    }

    @Override
    public void drawContent(Canvas canvas) {
    }

    @Override
    public int getScreenWidth() {
        AppMethodBeat.i(104031);
        int screenWidth = super.getScreenWidth();
        AppMethodBeat.o(104031);
        return screenWidth;
    }

    @Override
    public void onMultiTouchMove(MotionEvent event) {
    }

    @Override
    public void onPointerUp(MotionEvent event) {
    }

    @Override
    public void onPointerDown(MotionEvent event) {
    }
}
