/*
 * Adapts a CandidateView5 to the ImeCandidateHost interface, and most methods forward to the host
 * stored by setListener, often to a host member whose name differs. setListener must run before
 * any call that uses the host, because delegateHost starts as null. A few methods answer without
 * the host: getCandidateData returns null, getExtraHeight returns 0, getOffsetX reads the static
 * CandidateView5.pageIndex, and resetState and the two button rects use static TextDrawer state.
 * The only state the delegate keeps itself is focusIndex.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuFunction;
import com.baidu.input.pub.CoreString;

/**
 * 输入视图代理类，用于处理候选面板相关的操作
 * 实现了 ImeCandidateHost 接口以提供一系列候选词相关的功能
 */
public class InputViewDelegate implements ImeCandidateHost {
    /**
     * Null until setListener is called, so before that each method that dereferences it throws
     * NullPointerException.
     */
    public CandidateView5 delegateHost;

    /**
     * 设置委托给此实例的 CandidateView5 主机，用于各种操作。
     */
    @Override
    public void setListener(CandidateView5 host) {
        delegateHost = host;
    }

    @Override
    public short getState() {
        // The state is the host's candidateIndex field, read here and written directly by
        // setState.
        return delegateHost.candidateIndex;
    }

    @Override
    public CandidateListener getPanel() {
        return delegateHost.getCandPanel();
    }

    @Override
    public void recycle() {
        delegateHost.resetIndexes();
    }

    @Override
    public void clearCache() {
        delegateHost.clearCandCache();
    }

    @Override
    public void setPanel(CandidateListener listener) {
        delegateHost.setListener(listener);
    }

    @Override
    public CandidateBar2 getCandidateData() {
        // Returns null whatever the host holds; getCandidateBar is the method that returns the
        // host's candidateStyle.
        return null;
    }

    @Override
    public boolean isListenerAttached(Class<?> clazz) {
        // Tests the host, not any listener, against clazz; before setListener the host is null and
        // isInstance gives false.
        return clazz.isInstance(delegateHost);
    }

    @Override
    public void setTextBounds(String text, Rect rect) {
        delegateHost.selectWordAt(text, rect);
    }

    @Override
    public void drawContent(Canvas canvas) {
        delegateHost.drawBackgroundImage(canvas);
    }

    @Override
    public Rect getContentRect() {
        return delegateHost.getPanelRect();
    }

    @Override
    public CandidateLayoutManager getKeyboardLayout() {
        // The cast expects the host's layout to be a CandidateLayoutManager, and any other layout
        // throws ClassCastException here, in getSkinConfig and in getCount.
        return (CandidateLayoutManager) delegateHost.getLayout();
    }

    @Override
    public CandidateScroller getListenerItem() {
        return delegateHost.getFlipper();
    }

    @Override
    public boolean isHit(int x, int y) {
        return delegateHost.isCandidateHit(x, y);
    }

    @Override
    public Rect getOuterRect() {
        return delegateHost.getPopupRect();
    }

    @Override
    public CandidateRegion getSkinConfig() {
        return ((CandidateLayoutManager) delegateHost.getLayout()).getCandParam();
    }

    @Override
    public TouchablePanel getGesture() {
        return delegateHost.getCandTouchHandler();
    }

    @Override
    public Rect getTouchArea() {
        return delegateHost.getPrevRect();
    }

    @Override
    public void refreshLayout() {
        delegateHost.hideCandPanel();
    }

    @Override
    public Rect getTitleRect() {
        return delegateHost.getNextPageRect();
    }

    @Override
    public void invalidateView() {
        delegateHost.disposeCandCells();
    }

    @Override
    public void drawCandidate(Canvas canvas, CoreString text, CandidateMeasure measure, int x, int y, int left, int top, boolean selected) {
        delegateHost.drawCandidate(canvas, text, measure, x, y, left, top, selected);
    }

    @Override
    public void dismiss() {
        delegateHost.commitSelected();
    }

    @Override
    public int getOffsetY() {
        return delegateHost.scrollPosition;
    }

    @Override
    public void show() {
        delegateHost.resetState2();
    }

    @Override
    public CandidateMeasure createCandidate(int index, CoreString text, int gravityX, int gravityY) {
        return delegateHost.measureLayoutItem(index, text, gravityX, gravityY);
    }

    @Override
    public int getHeight() {
        return delegateHost.getCandidateRect().height();
    }

    @Override
    public void setState(short state) {
        delegateHost.candidateIndex = state;
    }

    @Override
    public Rect getPadding() {
        return delegateHost.getCandArea();
    }

    @Override
    public int getCount() {
        return ((CandidateLayoutManager) delegateHost.getLayout()).getCount();
    }

    @Override
    public int getWidth() {
        // Returns the host's total count, not a width in pixels.
        return delegateHost.getTotalCount();
    }

    @Override
    public void setCandidateIndex(int index) {
        // The index is stored locally before the host moves its highlight, so getFocusIndex
        // answers without asking the host. The index is not range-checked.
        focusIndex = index;
        delegateHost.updateHighlightRect(index);
    }

    /** The candidate that the highlight is on. */
    public int focusIndex = -1;

    @Override
    public int getFocusIndex() {
        return focusIndex;
    }

    @Override
    public Rect getDrawRect() {
        return delegateHost.getCandBounds();
    }

    @Override
    public void onAttach() {
        delegateHost.dismissPanel();
    }

    @Override
    public void setVisible(boolean visible) {
        delegateHost.resetForInput(visible);
    }

    @Override
    public Rect getMargin() {
        return delegateHost.getHighlightRect();
    }

    @Override
    public void reset() {
        delegateHost.updateTouchRect();
    }

    @Override
    public int getCharWidth(int index) {
        // Returns the host's function code at index, not a measured character width.
        return delegateHost.getFunctionCode(index);
    }

    @Override
    public void onDetach() {
        delegateHost.layoutCells();
    }

    @Override
    public Rect getMenuBounds(MenuFunction function) {
        return delegateHost.getMenuFunctionBounds(function);
    }

    @Override
    public void setVisibleAnimated(boolean animate, boolean visible) {
        // The host has no animated form of its visibility, so it is set as setVisible sets it.
        delegateHost.resetForInput(visible);
    }

    @Override
    public int getOffsetX() {
        // Read from a static field, so every delegate reports the same value whatever host it
        // holds.
        return CandidateView5.pageIndex;
    }

    @Override
    public Rect getBounds() {
        return delegateHost.getCandidateRect();
    }

    @Override
    public void refresh() {
        delegateHost.refresh();
    }

    @Override
    public void refresh(boolean redraw) {
        // Refresh always runs and invalidate is added only when redraw is true, so refresh(false)
        // behaves like refresh().
        delegateHost.refresh();
        if (redraw) {
            delegateHost.invalidate();
        }
    }

    @Override
    public void resetState() {
        // Resets static TextDrawer state shared by all delegates, not anything held by this host.
        TextDrawer.resetState();
    }

    @Override
    public int getSelectedIndex() {
        return delegateHost.getSelectedIndex();
    }

    @Override
    public CandidateLayoutManager getLayoutManager() {
        return delegateHost.getLayoutManager();
    }

    @Override
    public void clear() {
        delegateHost.clearCandData();
    }

    @Override
    public CandidateBar2 getCandidateBar() {
        return delegateHost.candidateStyle;
    }

    @Override
    public void onTouchDown() {
        delegateHost.clearState();
    }

    @Override
    public int getLeftPadding() {
        return delegateHost.getItemPadding();
    }

    @Override
    public Rect getTypeButtonRect() {
        // Of the host's two button rects, the first is the input-type button's.
        return TextDrawer.buttonBounds;
    }

    @Override
    public Rect getEarthButtonRect() {
        // Of the host's two button rects, the second is the language button's.
        return TextDrawer.buttonBounds2;
    }

    @Override
    public int getExtraHeight(boolean visibleOnly) {
        // The host draws inside its bar: nothing of it reaches above.
        return 0;
    }

    @Override
    public void update(boolean keepAnimation, boolean keepPosition) {
        delegateHost.applyFlags(keepAnimation, keepPosition);
    }
}
