/*
 * VSearchView is a grid-aware relative layout that provides the whole SearchViewApi by handing
 * each call to one delegate object chosen once in the constructor. The constructor first sets grid
 * indentation according to the ROM version. It then builds either a SearchBarController or a
 * ViewCreator, passing this view as host, depending on whether the ROM is supported. From then on
 * every setter, getter and view lifecycle callback (draw, layout, window visibility,
 * configuration, attach, detach, key dispatch) reaches that delegate. The only state kept here is
 * a pair of Rects that tell the delegate whether the layout bounds moved. Each overridden method
 * wraps its work in a matched AppMethodBeat.i/o pair carrying its own id.
 */
package com.torviria.widget.search;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.baidu.BoundsProvider;
import com.baidu.SearchBarController;
import com.baidu.SearchControl;
import com.baidu.SearchViewApi;
import com.baidu.ValueChangeListener;
import com.baidu.VRomVersion;
import com.baidu.ViewCreator;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.widget.responsive.VGridRelativeLayout;
import com.vivo.common.animation.SearchView;

public class VSearchView extends VGridRelativeLayout implements SearchViewApi {

    /**
     * Assigned only in the three-argument constructor and never reassigned in this class; every
     * overridden method dereferences it, so it must be set before any of them runs.
     */
    public SearchViewApi searchDelegate;
    /**
     * Bounds seen by the last onLayout; a new Rect starts at (0,0,0,0), so the first layout with
     * any nonzero size reports a change.
     */
    public Rect previousBounds;
    /**
     * Reused on each layout pass to hold the incoming bounds, rather than allocating a new Rect
     * per pass.
     */
    public Rect currentBounds;

    /**
     * Passes null attrs down the chain, so both the super class and the delegate receive null for
     * attributes.
     */
    public VSearchView(Context context) {
        this(context, null);
    }

    /**
     * Supplies -1 as defStyleAttr, which reaches the super constructor unchanged.
     */
    public VSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * super must run first as Java requires; the Rects are allocated before the delegate is built,
     * so they already exist when the delegate receives this view.
     */
    public VSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(70702);
        previousBounds = new Rect();
        currentBounds = new Rect();
        // On ROMs above version 16 grid indent is turned on and a(1) is also applied; older ROMs
        // only get grid indent turned off.
        if (VRomVersion.isAboveVersion16(context)) {
            setGridIndent(true);
            a(1);
        } else {
            setGridIndent(false);
        }
        // The delegate implementation depends on what the system supports
        if (VRomVersion.isSupportedRom(context)) {
            // The controller receives the same context and attrs plus this view, which it can use
            // as its host.
            searchDelegate = new SearchBarController(context, attrs, this);
        } else {
            // Same constructor arguments as the other branch, used whenever the ROM check fails.
            searchDelegate = new ViewCreator(context, attrs, this);
        }
        AppMethodBeat.o(70702);
    }

    /**
     * This view keeps no search state of its own; the answer comes straight from the delegate and
     * is captured before the closing trace call.
     */
    @Override
    public boolean isInSearch() {
        AppMethodBeat.i(70818);
        boolean inSearch = searchDelegate.isInSearch();
        AppMethodBeat.o(70818);
        return inSearch;
    }

    @Override
    public boolean isInSearchByPreStart() {
        AppMethodBeat.i(70820);
        boolean inSearchByPreStart = searchDelegate.isInSearchByPreStart();
        AppMethodBeat.o(70820);
        return inSearchByPreStart;
    }

    /**
     * The EditText comes from whichever delegate the constructor picked; this class holds no
     * reference to it.
     */
    @Override
    public EditText getSearchEdit() {
        AppMethodBeat.i(70821);
        EditText searchEdit = searchDelegate.getSearchEdit();
        AppMethodBeat.o(70821);
        return searchEdit;
    }

    @Override
    public void setFollowSystemColor(boolean followSystemColor) {
        AppMethodBeat.i(70817);
        searchDelegate.setFollowSystemColor(followSystemColor);
        AppMethodBeat.o(70817);
    }

    @Override
    public void setSearchHint(String searchHint) {
        AppMethodBeat.i(70713);
        searchDelegate.setSearchHint(searchHint);
        AppMethodBeat.o(70713);
    }

    @Override
    public void setSearchHintTextColor(int color) {
        AppMethodBeat.i(70716);
        searchDelegate.setSearchHintTextColor(color);
        AppMethodBeat.o(70716);
    }

    @Override
    public void setSearchContentBackgroundColor(int color) {
        AppMethodBeat.i(70718);
        searchDelegate.setSearchContentBackgroundColor(color);
        AppMethodBeat.o(70718);
    }

    @Override
    public void setSearchContentBackground(Drawable background) {
        AppMethodBeat.i(70717);
        searchDelegate.setSearchContentBackground(background);
        AppMethodBeat.o(70717);
    }

    @Override
    public void setSearchListener(SearchViewApi.SearchListener searchListener) {
        AppMethodBeat.i(70762);
        searchDelegate.setSearchListener(searchListener);
        AppMethodBeat.o(70762);
    }

    @Override
    public void setRightButtonOnClickListener(OnClickListener listener) {
        AppMethodBeat.i(70719);
        searchDelegate.setRightButtonOnClickListener(listener);
        AppMethodBeat.o(70719);
    }

    @Override
    public void setSearchSecondIconOnClickListener(OnClickListener listener) {
        AppMethodBeat.i(70723);
        searchDelegate.setSearchSecondIconOnClickListener(listener);
        AppMethodBeat.o(70723);
    }

    @Override
    public void setSearchFirstIconOnClickListener(OnClickListener listener) {
        AppMethodBeat.i(70722);
        searchDelegate.setSearchFirstIconOnClickListener(listener);
        AppMethodBeat.o(70722);
    }

    @Override
    public void setRightButtonText(CharSequence text) {
        AppMethodBeat.i(70724);
        searchDelegate.setRightButtonText(text);
        AppMethodBeat.o(70724);
    }

    @Override
    public void setRightButtonTextSize(int dimen, float size) {
        AppMethodBeat.i(70726);
        searchDelegate.setRightButtonTextSize(dimen, size);
        AppMethodBeat.o(70726);
    }

    @Override
    public void setRightButtonTextColor(int color) {
        AppMethodBeat.i(70728);
        searchDelegate.setRightButtonTextColor(color);
        AppMethodBeat.o(70728);
    }

    /**
     * Overload of the int version; a ColorStateList lets the delegate vary text color by button
     * state instead of using one fixed color.
     */
    @Override
    public void setRightButtonTextColor(ColorStateList colorStateList) {
        AppMethodBeat.i(70729);
        searchDelegate.setRightButtonTextColor(colorStateList);
        AppMethodBeat.o(70729);
    }

    @Override
    public String getSearchText() {
        AppMethodBeat.i(70706);
        String searchText = searchDelegate.getSearchText();
        AppMethodBeat.o(70706);
        return searchText;
    }

    @Override
    public void setSearchText(CharSequence text) {
        AppMethodBeat.i(70707);
        searchDelegate.setSearchText(text);
        AppMethodBeat.o(70707);
    }

    @Override
    public void setSearchTextColor(int color) {
        AppMethodBeat.i(70708);
        searchDelegate.setSearchTextColor(color);
        AppMethodBeat.o(70708);
    }

    @Override
    public void setSearchTextSize(int dimen, float size) {
        AppMethodBeat.i(70711);
        searchDelegate.setSearchTextSize(dimen, size);
        AppMethodBeat.o(70711);
    }

    @Override
    public void setRightButtonBackground(Drawable background) {
        AppMethodBeat.i(70731);
        searchDelegate.setRightButtonBackground(background);
        AppMethodBeat.o(70731);
    }

    /**
     * Two-argument form sets the icon and its accessibility description in one call; the
     * one-argument overload further down forwards only the drawable.
     */
    @Override
    public void setSearchFirstIcon(Drawable firstIcon, String contentDescription) {
        AppMethodBeat.i(70749);
        searchDelegate.setSearchFirstIcon(firstIcon, contentDescription);
        AppMethodBeat.o(70749);
    }

    @Override
    public void setSearchSecondIcon(Drawable secondIcon, String contentDescription) {
        AppMethodBeat.i(70752);
        searchDelegate.setSearchSecondIcon(secondIcon, contentDescription);
        AppMethodBeat.o(70752);
    }

    @Override
    public void setSearchFirstIconContentDescription(String contentDescription) {
        AppMethodBeat.i(70744);
        searchDelegate.setSearchFirstIconContentDescription(contentDescription);
        AppMethodBeat.o(70744);
    }

    @Override
    public void setSearchSecondIconContentDescription(String contentDescription) {
        AppMethodBeat.i(70745);
        searchDelegate.setSearchSecondIconContentDescription(contentDescription);
        AppMethodBeat.o(70745);
    }

    @Override
    public void setSearchFirstIconVisible(boolean visible) {
        AppMethodBeat.i(70740);
        searchDelegate.setSearchFirstIconVisible(visible);
        AppMethodBeat.o(70740);
    }

    @Override
    public void setSearchSecondIconVisible(boolean visible) {
        AppMethodBeat.i(70742);
        searchDelegate.setSearchSecondIconVisible(visible);
        AppMethodBeat.o(70742);
    }

    @Override
    public void setSearchFirstIcon(Drawable firstIcon) {
        AppMethodBeat.i(70748);
        searchDelegate.setSearchFirstIcon(firstIcon);
        AppMethodBeat.o(70748);
    }

    @Override
    public void setSearchSecondIcon(Drawable secondIcon) {
        AppMethodBeat.i(70751);
        searchDelegate.setSearchSecondIcon(secondIcon);
        AppMethodBeat.o(70751);
    }

    @Override
    public void setSearchIcon(Drawable searchIcon) {
        AppMethodBeat.i(70733);
        searchDelegate.setSearchIcon(searchIcon);
        AppMethodBeat.o(70733);
    }

    @Override
    public void setSearchIcon(Drawable searchIcon, String contentDescription) {
        AppMethodBeat.i(70734);
        searchDelegate.setSearchIcon(searchIcon, contentDescription);
        AppMethodBeat.o(70734);
    }

    /**
     * Tint and mode are forwarded as a pair; nothing here checks for null or applies them to a
     * drawable directly.
     */
    @Override
    public void setSearchIconTint(ColorStateList tint, PorterDuff.Mode tintMode) {
        AppMethodBeat.i(70736);
        searchDelegate.setSearchIconTint(tint, tintMode);
        AppMethodBeat.o(70736);
    }

    @Override
    public void setClearIcon(Drawable icon) {
        AppMethodBeat.i(70738);
        searchDelegate.setClearIcon(icon);
        AppMethodBeat.o(70738);
    }

    /**
     * Two-argument variant; a three-argument overload below adds the isFollowingRes flag.
     */
    @Override
    public void setClearIconTint(ColorStateList tint, PorterDuff.Mode tintMode) {
        AppMethodBeat.i(70755);
        searchDelegate.setClearIconTint(tint, tintMode);
        AppMethodBeat.o(70755);
    }

    /**
     * The input type value is forwarded without validation; any interpretation happens in the
     * delegate.
     */
    @Override
    public void setSearchInputType(int inputType) {
        AppMethodBeat.i(70758);
        searchDelegate.setSearchInputType(inputType);
        AppMethodBeat.o(70758);
    }

    @Override
    public void setSearchResultBackground(Drawable drawable) {
        AppMethodBeat.i(70759);
        searchDelegate.setSearchResultBackground(drawable);
        AppMethodBeat.o(70759);
    }

    /**
     * View padding is not touched here; the start and end values go only to the delegate.
     */
    @Override
    public void setStartAndEndPadding(int start, int end) {
        AppMethodBeat.i(70712);
        searchDelegate.setStartAndEndPadding(start, end);
        AppMethodBeat.o(70712);
    }

    /**
     * Same as the two-argument clearIconTint but passes isFollowingRes, leaving it to the delegate
     * to decide what that flag changes.
     */
    @Override
    public void setClearIconTint(ColorStateList tint, PorterDuff.Mode tintMode, boolean isFollowingRes) {
        AppMethodBeat.i(70757);
        searchDelegate.setClearIconTint(tint, tintMode, isFollowingRes);
        AppMethodBeat.o(70757);
    }

    /**
     * The parameter name suggests dp, but no unit conversion happens here; the raw int is
     * forwarded.
     */
    @Override
    public void setCollapseDistance(int startPaddingDp) {
        AppMethodBeat.i(70769);
        searchDelegate.setCollapseDistance(startPaddingDp);
        AppMethodBeat.o(70769);
    }

    /**
     * Overload with isFollowingRes; the single-argument setSearchContentLineColor below forwards
     * only the color.
     */
    @Override
    public void setSearchContentLineColor(int color, boolean isFollowingRes) {
        AppMethodBeat.i(70772);
        searchDelegate.setSearchContentLineColor(color, isFollowingRes);
        AppMethodBeat.o(70772);
    }

    @Override
    public void setRightButtonLineColor(int color, boolean isFollowingRes) {
        AppMethodBeat.i(70776);
        searchDelegate.setRightButtonLineColor(color, isFollowingRes);
        AppMethodBeat.o(70776);
    }

    @Override
    public void setSearchContentLineColor(int color) {
        AppMethodBeat.i(70770);
        searchDelegate.setSearchContentLineColor(color);
        AppMethodBeat.o(70770);
    }

    @Override
    public void setRightButtonLineColor(int color) {
        AppMethodBeat.i(70774);
        searchDelegate.setRightButtonLineColor(color);
        AppMethodBeat.o(70774);
    }

    /**
     * Deprecated two-view form; the five-argument overload further down also takes
     * topSearchLayout, a padding view and a max menu width.
     */
    @Override
    @Deprecated
    public void setTitleAndContainer(View title, View searchBackground) {
        AppMethodBeat.i(70780);
        searchDelegate.setTitleAndContainer(title, searchBackground);
        AppMethodBeat.o(70780);
    }

    @Override
    public void setTopSearchLayout(View topSearchLayout) {
        AppMethodBeat.i(70778);
        searchDelegate.setTopSearchLayout(topSearchLayout);
        AppMethodBeat.o(70778);
    }

    /**
     * Deprecated three-view form; it differs from the two-view form only by also forwarding
     * topSearchLayout.
     */
    @Override
    @Deprecated
    public void setTitleAndContainer(View title, View searchBackground, View topSearchLayout) {
        AppMethodBeat.i(70782);
        searchDelegate.setTitleAndContainer(title, searchBackground, topSearchLayout);
        AppMethodBeat.o(70782);
    }

    /**
     * Non-deprecated overload; all five arguments, including maxMenuWidth, are forwarded in
     * declared order.
     */
    @Override
    public void setTitleAndContainer(View title, View searchBackground, View topSearchLayout, View pPadding, int maxMenuWidth) {
        AppMethodBeat.i(70783);
        searchDelegate.setTitleAndContainer(title, searchBackground, topSearchLayout, pPadding, maxMenuWidth);
        AppMethodBeat.o(70783);
    }

    @Override
    public void setSearchEditTextCursor(Drawable cursorDrawable) {
        AppMethodBeat.i(70813);
        searchDelegate.setSearchEditTextCursor(cursorDrawable);
        AppMethodBeat.o(70813);
    }

    @Override
    public void setSearchEditTextCursorTint(ColorStateList tint, PorterDuff.Mode tintMode) {
        AppMethodBeat.i(70815);
        searchDelegate.setSearchEditTextCursorTint(tint, tintMode);
        AppMethodBeat.o(70815);
    }

    /**
     * No range check on level is done here; the delegate receives the int unchanged.
     */
    @Override
    public void setFontScaleLevel(int level) {
        AppMethodBeat.i(70810);
        searchDelegate.setFontScaleLevel(level);
        AppMethodBeat.o(70810);
    }

    @Override
    public SearchControl getSysSearchControl() {
        AppMethodBeat.i(70825);
        SearchControl sysSearchControl = searchDelegate.getSysSearchControl();
        AppMethodBeat.o(70825);
        return sysSearchControl;
    }

    @Override
    public Button getRightButton() {
        AppMethodBeat.i(70846);
        Button rightButton = searchDelegate.getRightButton();
        AppMethodBeat.o(70846);
        return rightButton;
    }

    @Override
    public ImageView getSearchClear() {
        AppMethodBeat.i(70847);
        ImageView searchClear = searchDelegate.getSearchClear();
        AppMethodBeat.o(70847);
        return searchClear;
    }

    @Override
    public View getSearchList() {
        AppMethodBeat.i(70874);
        View searchList = searchDelegate.getSearchList();
        AppMethodBeat.o(70874);
        return searchList;
    }

    @Override
    public void setSearchList(View searchList) {
        AppMethodBeat.i(70764);
        searchDelegate.setSearchList(searchList);
        AppMethodBeat.o(70764);
    }

    @Override
    public void setSearchListMask(View searchListMask) {
        AppMethodBeat.i(70767);
        searchDelegate.setSearchListMask(searchListMask);
        AppMethodBeat.o(70767);
    }

    @Override
    public View getSearchListMask() {
        AppMethodBeat.i(70873);
        View searchListMask = searchDelegate.getSearchListMask();
        AppMethodBeat.o(70873);
        return searchListMask;
    }

    /**
     * The transition is owned by the delegate; isInSearch and isAnimRunning read the resulting
     * state back from that same object.
     */
    @Override
    public void switchToSearch() {
        AppMethodBeat.i(70792);
        searchDelegate.switchToSearch();
        AppMethodBeat.o(70792);
    }

    @Override
    public void switchToSearchViaVToolbarSearchMenu() {
        AppMethodBeat.i(70870);
        searchDelegate.switchToSearchViaVToolbarSearchMenu();
        AppMethodBeat.o(70870);
    }

    @Override
    public void switchToNormalViaVToolbarSearchMenu() {
        AppMethodBeat.i(70871);
        searchDelegate.switchToNormalViaVToolbarSearchMenu();
        AppMethodBeat.o(70871);
    }

    /**
     * Overload without a duration; the int overload below lets the caller supply one.
     */
    @Override
    public void topSwitchToSearch() {
        AppMethodBeat.i(70786);
        searchDelegate.topSwitchToSearch();
        AppMethodBeat.o(70786);
    }

    @Override
    public void topSwitchToSearch(int duration) {
        AppMethodBeat.i(70787);
        searchDelegate.topSwitchToSearch(duration);
        AppMethodBeat.o(70787);
    }

    /**
     * Counterpart to switchToSearch, likewise handled entirely by the delegate.
     */
    @Override
    public void switchToNormal() {
        AppMethodBeat.i(70791);
        searchDelegate.switchToNormal();
        AppMethodBeat.o(70791);
    }

    /**
     * super.setEnabled is not called here; enabling is routed only through the delegate's
     * handleEnabled.
     */
    @Override
    public void setEnabled(boolean enabled) {
        AppMethodBeat.i(70794);
        searchDelegate.handleEnabled(enabled);
        AppMethodBeat.o(70794);
    }

    /**
     * super draws first, so anything the delegate paints on the same canvas lands on top of the
     * layout's own drawing.
     */
    @Override
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(70799);
        super.onDraw(canvas);
        searchDelegate.handleDraw(canvas);
        AppMethodBeat.o(70799);
    }

    /**
     * The changed flag from the framework is passed to super, but the delegate receives this
     * class's own comparison instead; for example, a first pass at (0,0,1080,200) compares against
     * (0,0,0,0) and reports true, and a second pass with identical bounds reports false.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        AppMethodBeat.i(70798);
        super.onLayout(changed, left, top, right, bottom);
        // Tell the delegate whether the bounds changed since the last layout
        currentBounds.set(left, top, right, bottom);
        searchDelegate.handleLayout(!previousBounds.equals(currentBounds), left, top, right, bottom);
        // Copying must follow the handleLayout call; if it ran first, the comparison would always
        // match and the delegate would never see a change.
        previousBounds.set(currentBounds);
        AppMethodBeat.o(70798);
    }

    /**
     * super runs before the delegate, so the view's own visibility handling is done by the time
     * the delegate reacts.
     */
    @Override
    public void onWindowVisibilityChanged(int visibility) {
        AppMethodBeat.i(70801);
        super.onWindowVisibilityChanged(visibility);
        searchDelegate.handleWindowVisibilityChanged(visibility);
        AppMethodBeat.o(70801);
    }

    @Override
    public boolean isAnimRunning() {
        AppMethodBeat.i(70704);
        boolean animRunning = searchDelegate.isAnimRunning();
        AppMethodBeat.o(70704);
        return animRunning;
    }

    /**
     * Same order as the other lifecycle hooks: the framework handling in super first, then the
     * delegate.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        AppMethodBeat.i(70808);
        super.onConfigurationChanged(newConfig);
        searchDelegate.handleConfigurationChanged(newConfig);
        AppMethodBeat.o(70808);
    }

    /**
     * The view is fully attached through super before the delegate's attach handling runs.
     */
    @Override
    public void onAttachedToWindow() {
        AppMethodBeat.i(70805);
        super.onAttachedToWindow();
        searchDelegate.handleAttachedToWindow();
        AppMethodBeat.o(70805);
    }

    /**
     * super detaches first; the delegate's cleanup then runs on an already detached view.
     */
    @Override
    public void onDetachedFromWindow() {
        AppMethodBeat.i(70806);
        super.onDetachedFromWindow();
        searchDelegate.handleDetachedFromWindow();
        AppMethodBeat.o(70806);
    }

    /**
     * The delegate gets first refusal on every key event; when it returns true the event is
     * consumed here and never reaches super or child views.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        AppMethodBeat.i(70803);
        if (searchDelegate.handleKeyEvent(event)) {
            // The trace must be closed on this early return too, so each i call is matched by
            // exactly one o call.
            AppMethodBeat.o(70803);
            return true;
        }
        boolean handled = super.dispatchKeyEvent(event);
        AppMethodBeat.o(70803);
        return handled;
    }

    /**
     * Only stores the preference in the delegate; it takes no effect here until a later switch
     * call.
     */
    @Override
    public void setSwitchWithAnimator(boolean switchWithAnimator) {
        AppMethodBeat.i(70788);
        searchDelegate.setSwitchWithAnimator(switchWithAnimator);
        AppMethodBeat.o(70788);
    }

    @Override
    public SearchView getSysSearchView() {
        AppMethodBeat.i(70827);
        SearchView sysSearchView = searchDelegate.getSysSearchView();
        AppMethodBeat.o(70827);
        return sysSearchView;
    }

    @Override
    public void setSysSearchAnimatorDuration(int duration) {
        AppMethodBeat.i(70828);
        searchDelegate.setSysSearchAnimatorDuration(duration);
        AppMethodBeat.o(70828);
    }

    @Override
    public boolean isShowSysSearchView() {
        AppMethodBeat.i(70845);
        boolean showSysSearchView = searchDelegate.isShowSysSearchView();
        AppMethodBeat.o(70845);
        return showSysSearchView;
    }

    @Override
    public void setSysSearchDisableShadow(Drawable shadow) {
        AppMethodBeat.i(70830);
        searchDelegate.setSysSearchDisableShadow(shadow);
        AppMethodBeat.o(70830);
    }

    /**
     * The progress float is forwarded without clamping; any range limit is the delegate's concern.
     */
    @Override
    public void setSysDisableShadowProgess(float progess) {
        AppMethodBeat.i(70831);
        searchDelegate.setSysDisableShadowProgess(progess);
        AppMethodBeat.o(70831);
    }

    @Override
    public void addSysSearchAlphaChangeView(View view) {
        AppMethodBeat.i(70838);
        searchDelegate.addSysSearchAlphaChangeView(view);
        AppMethodBeat.o(70838);
    }

    @Override
    public void setSysEnableInnerButtonClickProcess(boolean isEnable) {
        AppMethodBeat.i(70832);
        searchDelegate.setSysEnableInnerButtonClickProcess(isEnable);
        AppMethodBeat.o(70832);
    }

    @Override
    public void setSysScrollLockImp(SearchView.a_2 lockImp) {
        AppMethodBeat.i(70833);
        searchDelegate.setSysScrollLockImp(lockImp);
        AppMethodBeat.o(70833);
    }

    @Override
    public void setSysSearchMarginLeft(int margin) {
        AppMethodBeat.i(70834);
        searchDelegate.setSysSearchMarginLeft(margin);
        AppMethodBeat.o(70834);
    }

    @Override
    public void setSysSearchMarginRight(int margin) {
        AppMethodBeat.i(70835);
        searchDelegate.setSysSearchMarginRight(margin);
        AppMethodBeat.o(70835);
    }

    @Override
    public void setSysSearchType(int searchType) {
        AppMethodBeat.i(70837);
        searchDelegate.setSysSearchType(searchType);
        AppMethodBeat.o(70837);
    }

    @Override
    public void setSysSearchDivider(boolean hasDivider) {
        AppMethodBeat.i(70836);
        searchDelegate.setSysSearchDivider(hasDivider);
        AppMethodBeat.o(70836);
    }

    /**
     * The int state code is returned as the delegate reports it; this class does not interpret it.
     */
    @Override
    public int getSysSearchState() {
        AppMethodBeat.i(70840);
        int sysSearchState = searchDelegate.getSysSearchState();
        AppMethodBeat.o(70840);
        return sysSearchState;
    }

    @Override
    public void setSysAnimationListener(SearchControl.AnimationListener listener) {
        AppMethodBeat.i(70841);
        searchDelegate.setSysAnimationListener(listener);
        AppMethodBeat.o(70841);
    }

    @Override
    public void setTopEnter(boolean topEnter) {
        AppMethodBeat.i(70843);
        searchDelegate.setTopEnter(topEnter);
        AppMethodBeat.o(70843);
    }

    @Override
    public void setSysSearchListener(SearchView.b listener) {
        AppMethodBeat.i(70763);
        searchDelegate.setSysSearchListener(listener);
        AppMethodBeat.o(70763);
    }

    @Override
    public void replaceSysSearchView(SearchView searchView) {
        AppMethodBeat.i(70849);
        searchDelegate.replaceSysSearchView(searchView);
        AppMethodBeat.o(70849);
    }

    /**
     * Seven booleans are forwarded in the same order; since all share one type, swapping two
     * arguments would still compile but would reset the wrong resources.
     */
    @Override
    public void resetDefaultRes(boolean isSet, boolean setSysSearchCtrl, boolean setSearchIcon, boolean setSearchContentBackground, boolean setSysHintTextColor, boolean setStartAndEndPadding, boolean setFontScaleLevel) {
        AppMethodBeat.i(70851);
        searchDelegate.resetDefaultRes(isSet, setSysSearchCtrl, setSearchIcon, setSearchContentBackground, setSysHintTextColor, setStartAndEndPadding, setFontScaleLevel);
        AppMethodBeat.o(70851);
    }

    @Override
    public void setBlurEnable(boolean blurEnable) {
        AppMethodBeat.i(70853);
        searchDelegate.setBlurEnable(blurEnable);
        AppMethodBeat.o(70853);
    }

    @Override
    public void setSearchStateMarginTop(int marginTop) {
        AppMethodBeat.i(70850);
        searchDelegate.setSearchStateMarginTop(marginTop);
        AppMethodBeat.o(70850);
    }

    /**
     * Overload taking a resource id; the next overload takes a ready Drawable instead, leaving
     * resource loading to the caller.
     */
    @Override
    public void showSearchCategoryButton(String title, int icResourceId) {
        AppMethodBeat.i(70856);
        searchDelegate.showSearchCategoryButton(title, icResourceId);
        AppMethodBeat.o(70856);
    }

    @Override
    public void showSearchCategoryButton(String title, Drawable icDrawable) {
        AppMethodBeat.i(70854);
        searchDelegate.showSearchCategoryButton(title, icDrawable);
        AppMethodBeat.o(70854);
    }

    @Override
    public void setCardStyle(boolean isCardStyle) {
        AppMethodBeat.i(70867);
        searchDelegate.setCardStyle(isCardStyle);
        AppMethodBeat.o(70867);
    }

    /**
     * Deprecated setter despite its is-prefix; it returns nothing and forwards to the delegate's
     * isCardStyle, alongside the newer setCardStyle above.
     */
    @Override
    @Deprecated
    public void isCardStyle(boolean isCardStyle) {
        AppMethodBeat.i(70865);
        searchDelegate.isCardStyle(isCardStyle);
        AppMethodBeat.o(70865);
    }

    @Override
    public void setDividerAlpha(float alpha) {
        AppMethodBeat.i(70868);
        searchDelegate.setDividerAlpha(alpha);
        AppMethodBeat.o(70868);
    }

    @Override
    public void setBackgroundColorResId(int colorId) {
        AppMethodBeat.i(70861);
        searchDelegate.setBackgroundColorResId(colorId);
        AppMethodBeat.o(70861);
    }

    @Override
    public void setShowSearchView(boolean showSearchView) {
        AppMethodBeat.i(70858);
        searchDelegate.setShowSearchView(showSearchView);
        AppMethodBeat.o(70858);
    }

    @Override
    public void disableFakeView(boolean disable) {
        AppMethodBeat.i(70862);
        searchDelegate.disableFakeView(disable);
        AppMethodBeat.o(70862);
    }

    @Override
    public void setTopBlurViewContainerBackgroundAlpha(float alpha) {
        AppMethodBeat.i(70859);
        searchDelegate.setTopBlurViewContainerBackgroundAlpha(alpha);
        AppMethodBeat.o(70859);
    }

    /**
     * The array reference itself is forwarded; no copy is made here, so later changes to its
     * elements are visible to whatever holds it.
     */
    @Override
    public void addTopBlurViews(View[] topBlurViews) {
        AppMethodBeat.i(70864);
        searchDelegate.addTopBlurViews(topBlurViews);
        AppMethodBeat.o(70864);
    }

    @Override
    public void disableSearchListBgChanged(boolean disable) {
        AppMethodBeat.i(70824);
        searchDelegate.disableSearchListBgChanged(disable);
        AppMethodBeat.o(70824);
    }

    @Override
    public void setWindowBackgroundResId(int colorId) {
        AppMethodBeat.i(70876);
        searchDelegate.setWindowBackgroundResId(colorId);
        AppMethodBeat.o(70876);
    }

    @Override
    public void setWindowBackgroundColor(int color) {
        AppMethodBeat.i(70877);
        searchDelegate.setWindowBackgroundColor(color);
        AppMethodBeat.o(70877);
    }

    @Override
    public void setWindowBackgroundTransition(boolean transition) {
        AppMethodBeat.i(70879);
        searchDelegate.setWindowBackgroundTransition(transition);
        AppMethodBeat.o(70879);
    }

    @Override
    public void setContainerAttachedBottomView(View attachBottomView) {
        AppMethodBeat.i(70880);
        searchDelegate.setContainerAttachedBottomView(attachBottomView);
        AppMethodBeat.o(70880);
    }

    /**
     * Both colors are forwarded as given; no check here that minColor and maxColor are in any
     * order.
     */
    @Override
    public void setNoBlurMultiBackgroundColors(int minColor, int maxColor) {
        AppMethodBeat.i(70882);
        searchDelegate.setNoBlurMultiBackgroundColors(minColor, maxColor);
        AppMethodBeat.o(70882);
    }

    /**
     * Despite the listener name, the argument is a BoundsProvider, forwarded unchanged to the
     * delegate.
     */
    @Override
    public void setVSearchViewScreenListener(BoundsProvider boundsProvider) {
        AppMethodBeat.i(70885);
        searchDelegate.setVSearchViewScreenListener(boundsProvider);
        AppMethodBeat.o(70885);
    }

    @Override
    public void setListMaskAlphaAnimUpdateListener(ValueChangeListener alphaScrollValueListener) {
        AppMethodBeat.i(70884);
        searchDelegate.setListMaskAlphaAnimUpdateListener(alphaScrollValueListener);
        AppMethodBeat.o(70884);
    }

    public void setFollowSystemFillet(boolean isFollowSystemFillet) {

    }

    /**
     * The alpha int is forwarded without any range check; the delegate decides how it is applied.
     */
    @Override
    public void setSearchResultShadowAlpha(int alpha) {
        AppMethodBeat.i(70822);
        searchDelegate.setSearchResultShadowAlpha(alpha);
        AppMethodBeat.o(70822);
    }
}
