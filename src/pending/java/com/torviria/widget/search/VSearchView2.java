/*
 * Implements SearchBar2 by forwarding each call to one delegate, while extending a responsive grid
 * layout. The constructor first sets grid indenting from a ROM version check. It then picks
 * SearchView2 when VRomVersion.isSupportedRom is true and NoOpSearchBar otherwise, giving either
 * one the same context, attributes, style attribute and this view as host. View callbacks run the
 * superclass first and the delegate second, except dispatchKeyEvent, where the delegate may
 * consume a key before normal dispatch. Each method that calls AppMethodBeat.i calls
 * AppMethodBeat.o with the same argument on every path before it returns.
 */
package com.torviria.widget.search;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.SearchViewAttrs;
import com.baidu.VRomVersion;
import com.baidu.SearchBar2;
import com.baidu.SearchView2;
import com.baidu.NoOpSearchBar;
import com.torviria.widget.responsive.VGridRelativeLayout;

/**
 * Holds no state of its own besides delegate. Search-bar behaviour and visuals live in the
 * delegate, and this class adds only the layout base and the order of super and delegate calls.
 */
public class VSearchView2 extends VGridRelativeLayout implements SearchBar2 {

    /**
     * Assigned once, as the last real step of the three-argument constructor, and read by every
     * other method without a null check. Being public and non-final, any code that reassigns it
     * redirects all later calls, including lifecycle, drawing and key handling.
     */
    public SearchBar2 delegate;

    /**
     * Chains with null attributes, so the view is built from the default style attribute alone.
     */
    public VSearchView2(Context context) {
        this(context, null);
    }

    /**
     * Supplies SearchViewAttrs.searchViewStyle2 as the default style attribute, so views inflated
     * without an explicit style still reach the three-argument constructor with that default.
     */
    public VSearchView2(Context context, AttributeSet attrs) {
        this(context, attrs, SearchViewAttrs.searchViewStyle2);
    }

    public VSearchView2(Context context, AttributeSet attrs, int defStyleAttr) {
        // Runs first, as Java requires, so the grid layout exists before its indent and mode are
        // changed below.
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(67125);
        //adapter grid
        if(VRomVersion.isAboveVersion16(context)){
            // When isAboveVersion16 is true, indenting is turned on and the grid mode is set to 1.
            // The mode is set only on this branch.
            this.setGridIndent(true);
            setGridMode(1);
        }else {
            // On older ROMs indenting is turned off, and the grid mode is left as the superclass
            // set it.
            this.setGridIndent(false);
        }
        //delegate
        if(VRomVersion.isSupportedRom(context)){
            // This view is passed as the last argument so the delegate can work on its host
            // layout. The choice of implementation is made once here and is not revisited later.
            delegate = new SearchView2(context,attrs,defStyleAttr,this);
        }else {
            // NoOpSearchBar is used whenever isSupportedRom reports false.
            delegate = new NoOpSearchBar(context,attrs,defStyleAttr,this);
        }
        // Reached only after one of the two branches has assigned delegate, so the forwarding
        // methods below have a target once construction completes.
        AppMethodBeat.o(67125);
    }


    /**
     * Setters from here on pass their arguments to the delegate method of the same name without
     * change. Any checking, clamping or null handling of values is left to the delegate.
     */
    @Override
    public void setSearch2StartFuncIconResId( int res) {
        AppMethodBeat.i(67130);
        delegate.setSearch2StartFuncIconResId(res);
        AppMethodBeat.o(67130);
    }

    @Override
    public void setSearch2EndFuncIconResId( int res) {
        AppMethodBeat.i(67133);
        delegate.setSearch2EndFuncIconResId(res);
        AppMethodBeat.o(67133);
    }

    @Override
    public void setSearchBackImageResId( int res) {
        AppMethodBeat.i(67137);
        delegate.setSearchBackImageResId(res);
        AppMethodBeat.o(67137);
    }

    @Override
    public void setSearchFirstIconResId( int res) {
        AppMethodBeat.i(67139);
        delegate.setSearchFirstIconResId(res);
        AppMethodBeat.o(67139);
    }

    @Override
    public void setSearchButtonVisibility( boolean visibility) {
        AppMethodBeat.i(67147);
        delegate.setSearchButtonVisibility(visibility);
        AppMethodBeat.o(67147);
    }

    @Override
    public void setSearchContentMarginStart( int marginStart) {
        AppMethodBeat.i(67152);
        delegate.setSearchContentMarginStart(marginStart);
        AppMethodBeat.o(67152);
    }

    @Override
    public void setSearchContentMarginEnd( int marginEnd) {
        AppMethodBeat.i(67155);
        delegate.setSearchContentMarginEnd(marginEnd);
        AppMethodBeat.o(67155);
    }

    @Override
    public void setSearchText( CharSequence text) {
        AppMethodBeat.i(67161);
        delegate.setSearchText(text);
        AppMethodBeat.o(67161);
    }

    /**
     * The result is held in a local so AppMethodBeat.o runs before the return. Every getter in
     * this class uses the same pattern.
     */
    @Override
    public   String getSearchText() {
        AppMethodBeat.i(67143);
        String searchText = delegate.getSearchText();
        AppMethodBeat.o(67143);
        return searchText;
    }

    @Override
    public void setSearchTextColor( int color) {
        AppMethodBeat.i(67165);
        delegate.setSearchTextColor(color);
        AppMethodBeat.o(67165);
    }

    /**
     * The unit comes before the size, in the same order the caller gave them, and both reach the
     * delegate untouched.
     */
    @Override
    public void setSearchTextSize( int unit, float size) {
        AppMethodBeat.i(67169);
        delegate.setSearchTextSize(unit,size);
        AppMethodBeat.o(67169);
    }

    @Override
    public void setSearchHint( String hint) {
        AppMethodBeat.i(67174);
        delegate.setSearchHint(hint);
        AppMethodBeat.o(67174);
    }

    @Override
    public void setSearchHintTextColor( int color) {
        AppMethodBeat.i(67180);
        delegate.setSearchHintTextColor(color);
        AppMethodBeat.o(67180);
    }

    @Override
    public void setSearchContentBackground( Bitmap searchBg) {
        AppMethodBeat.i(67183);
        delegate.setSearchContentBackground(searchBg);
        AppMethodBeat.o(67183);
    }

    @Override
    public void setSearchContentBackground( Drawable drawable) {
        AppMethodBeat.i(67189);
        delegate.setSearchContentBackground(drawable);
        AppMethodBeat.o(67189);
    }

    /**
     * setSearchContentBackground has three overloads: Bitmap, Drawable and int resource id. Java
     * picks one by the argument's static type, and each forwards to the delegate overload with the
     * same parameter type, so a resource id never passes through the Drawable form.
     */
    @Override
    public void setSearchContentBackground( int resId) {
        AppMethodBeat.i(67191);
        delegate.setSearchContentBackground(resId);
        AppMethodBeat.o(67191);
    }

    /**
     * setSearchContentDisableBackground has Drawable and Bitmap overloads. They are separate from
     * setSearchContentBackground and forward to their own delegate methods.
     */
    @Override
    public void setSearchContentDisableBackground( Drawable drawable) {
        AppMethodBeat.i(67196);
        delegate.setSearchContentDisableBackground(drawable);
        AppMethodBeat.o(67196);
    }

    @Override
    public void setSearchContentDisableBackground( Bitmap bitmap) {
        AppMethodBeat.i(67199);
        delegate.setSearchContentDisableBackground(bitmap);
        AppMethodBeat.o(67199);
    }

    @Override
    public void setSearchIndicatorIcon( Drawable drawable) {
        AppMethodBeat.i(67203);
        delegate.setSearchIndicatorIcon(drawable);
        AppMethodBeat.o(67203);
    }

    @Override
    public void setSearchIconPadding( int startPadding, int endPadding) {
        AppMethodBeat.i(67206);
        delegate.setSearchIconPadding(startPadding,endPadding);
        AppMethodBeat.o(67206);
    }

    @Override
    public void setClearIcon( Drawable drawable) {
        AppMethodBeat.i(67211);
        delegate.setClearIcon(drawable);
        AppMethodBeat.o(67211);
    }

    @Override
    public void setClearIconPadding( int startPadding, int endPadding) {
        AppMethodBeat.i(67216);
        delegate.setClearIconPadding(startPadding,endPadding);
        AppMethodBeat.o(67216);
    }

    @Override
    public void setSearchButtonText( CharSequence text) {
        AppMethodBeat.i(67223);
        delegate.setSearchButtonText(text);
        AppMethodBeat.o(67223);
    }

    /**
     * This overload takes a string resource id, while the CharSequence overload above takes
     * literal text. Each reaches the matching delegate overload.
     */
    @Override
    public void setSearchButtonText(int resId) {
        AppMethodBeat.i(67218);
        delegate.setSearchButtonText(resId);
        AppMethodBeat.o(67218);
    }

    @Override
    public void setSearchButtonTextSize( int unit, float valueSp) {
        AppMethodBeat.i(67220);
        delegate.setSearchButtonTextSize(unit,valueSp);
        AppMethodBeat.o(67220);
    }

    /**
     * Only the delegate keeps the listener; this class stores no reference to it.
     */
    @Override
    public void setSearchListener(SearchCallback searchListener) {
        AppMethodBeat.i(67229);
        delegate.setSearchListener(searchListener);
        AppMethodBeat.o(67229);
    }

    /**
     * enterSearchStatus and exitSearchStatus forward to delegate methods of the same names. They
     * are distinct from switchToSearch and switchToNormal further down, which call other delegate
     * methods.
     */
    @Override
    public void enterSearchStatus() {
        AppMethodBeat.i(67241);
        delegate.enterSearchStatus();
        AppMethodBeat.o(67241);
    }

    @Override
    public void exitSearchStatus() {
        AppMethodBeat.i(67245);
        delegate.exitSearchStatus();
        AppMethodBeat.o(67245);
    }

    @Override
    public void setFontScaleLevel( int fontScaleLevel) {
        AppMethodBeat.i(67250);
        delegate.setFontScaleLevel(fontScaleLevel);
        AppMethodBeat.o(67250);
    }

    @Override
    public void setStartAndEndPadding( int startPadding, int endPadding) {
        AppMethodBeat.i(67255);
        delegate.setStartAndEndPadding(startPadding,endPadding);
        AppMethodBeat.o(67255);
    }

    @Override
    public void setSearchFirstIconOnClickListener( OnClickListener onClickListener) {
        AppMethodBeat.i(67257);
        delegate.setSearchFirstIconOnClickListener(onClickListener);
        AppMethodBeat.o(67257);
    }

    @Override
    public void setSearchFirstImageVisible( boolean visible) {
        AppMethodBeat.i(67260);
        delegate.setSearchFirstImageVisible(visible);
        AppMethodBeat.o(67260);
    }

    @Override
    public void setSearchFirstIcon( Drawable searchFirstIcon) {
        AppMethodBeat.i(67262);
        delegate.setSearchFirstIcon(searchFirstIcon);
        AppMethodBeat.o(67262);
    }

    @Override
    public void setSearchFirstIconTint( ColorStateList tint, PorterDuff.Mode mode) {
        AppMethodBeat.i(67264);
        delegate.setSearchFirstIconTint(tint,mode);
        AppMethodBeat.o(67264);
    }

    @Override
    public void setSearchFirstIconContentDescription( String contentDescription) {
        AppMethodBeat.i(67269);
        delegate.setSearchFirstIconContentDescription(contentDescription);
        AppMethodBeat.o(67269);
    }

    @Override
    public void setSearchContentBackgroundTint(ColorStateList tint, PorterDuff.Mode mode) {
        AppMethodBeat.i(67271);
        delegate.setSearchContentBackgroundTint(tint,mode);
        AppMethodBeat.o(67271);
    }

    @Override
    public void setSearchEditTextCursorTint( ColorStateList tint, PorterDuff.Mode mode) {
        AppMethodBeat.i(67289);
        delegate.setSearchEditTextCursorTint(tint,mode);
        AppMethodBeat.o(67289);
    }

    @Override
    public void setSearchButtonTextColor( ColorStateList colorStateList) {
        AppMethodBeat.i(67279);
        delegate.setSearchButtonTextColor(colorStateList);
        AppMethodBeat.o(67279);
    }

    @Override
    public void setSearchIndicatorIconTint( ColorStateList colorStateList, PorterDuff.Mode mode) {
        AppMethodBeat.i(67268);
        delegate.setSearchIndicatorIconTint(colorStateList,mode);
        AppMethodBeat.o(67268);
    }

    @Override
    public void setClearIconTint( ColorStateList tint, PorterDuff.Mode mode) {
        AppMethodBeat.i(67266);
        delegate.setClearIconTint(tint,mode);
        AppMethodBeat.o(67266);
    }

    @Override
    public EditText getSearchEdit() {
        AppMethodBeat.i(67281);
        EditText searchEdit = delegate.getSearchEdit();
        AppMethodBeat.o(67281);
        return searchEdit;
    }

    @Override
    public Button getSearchButton() {
        AppMethodBeat.i(67291);
        Button searchButton = delegate.getSearchButton();
        AppMethodBeat.o(67291);
        return searchButton;
    }

    /**
     * Still forwards to delegate.getSearchEditor rather than getSearchEdit, so the deprecated and
     * current getters remain separate calls on the delegate.
     */
    @Override
    @Deprecated
    public EditText getSearchEditor() {
        AppMethodBeat.i(67283);
        EditText searchEditor = delegate.getSearchEditor();
        AppMethodBeat.o(67283);
        return searchEditor;
    }

    /**
     * The raw window visibility value, such as View.VISIBLE or View.GONE, is handed to
     * onModeChanged unchanged, after the base class has handled the change.
     */
    @Override
    public void onWindowVisibilityChanged(int visibility) {
        AppMethodBeat.i(67273);
        super.onWindowVisibilityChanged(visibility);
        delegate.onModeChanged(visibility);
        AppMethodBeat.o(67273);
    }

    /**
     * All six flags are booleans passed in declared order. Swapping two at a call site still
     * compiles but changes which setting each value controls.
     */
    @Override
    public void resetDefaultRes(boolean isHorizontal, boolean isFollowSystemColor, boolean isFollowSystemRadius, boolean isFollowSystemFillet, boolean isFollowRomBiggestRadius, boolean isCardStyle) {
        AppMethodBeat.i(67306);
        delegate.resetDefaultRes(isHorizontal,isFollowSystemColor,isFollowSystemRadius,isFollowSystemFillet,isFollowRomBiggestRadius,isCardStyle);
        AppMethodBeat.o(67306);
    }

    @Override
    public void setBlurEnable( boolean isBlur) {
        AppMethodBeat.i(67308);
        delegate.setBlurEnable(isBlur);
        AppMethodBeat.o(67308);
    }

    @Override
    public void setFollowSystemColor( boolean isEnable) {
        AppMethodBeat.i(67274);
        delegate.setFollowSystemColor(isEnable);
        AppMethodBeat.o(67274);
    }

    @Override
    @Deprecated
    public void setFollowSystemRadius( boolean isEnable) {
        AppMethodBeat.i(67275);
        delegate.setFollowSystemRadius(isEnable);
        AppMethodBeat.o(67275);
    }

    @Override
    public void setFollowSystemFillet( boolean isFollow) {
        AppMethodBeat.i(67277);
        delegate.setFollowSystemFillet(isFollow);
        AppMethodBeat.o(67277);
    }

    /**
     * The same array reference goes to the delegate; this class neither copies nor checks it.
     */
    @Override
    public void setHintList( String[] hintList) {
        AppMethodBeat.i(67310);
        delegate.setHintList(hintList);
        AppMethodBeat.o(67310);
    }

    @Override
    public void setHintSwitcherTextView( float textSize, int textColor) {
        AppMethodBeat.i(67311);
        delegate.setHintSwitcherTextView(textSize,textColor);
        AppMethodBeat.o(67311);
    }

    /**
     * The two-argument overload above sends no unit. This one adds sizeUnit in front, and each
     * calls the matching delegate overload.
     */
    @Override
    public void setHintSwitcherTextView( int sizeUnit, float textSize, int textColor) {
        AppMethodBeat.i(67313);
        delegate.setHintSwitcherTextView(sizeUnit,textSize,textColor);
        AppMethodBeat.o(67313);
    }

    @Override
    public boolean isHintSwitchStartState() {
        AppMethodBeat.i(67317);
        boolean hintSwitchStartState = delegate.isHintSwitchStartState();
        AppMethodBeat.o(67317);
        return hintSwitchStartState;
    }

    @Override
    public void startHintSwitch() {
        AppMethodBeat.i(67314);
        delegate.startHintSwitch();
        AppMethodBeat.o(67314);
    }

    @Override
    public void stopHintSwitch() {
        AppMethodBeat.i(67315);
        delegate.stopHintSwitch();
        AppMethodBeat.o(67315);
    }

    /**
     * The long value goes through without a range check here.
     */
    @Override
    public void setHintSwitchSpace( long hintSwitchSpace) {
        AppMethodBeat.i(67318);
        delegate.setHintSwitchSpace(hintSwitchSpace);
        AppMethodBeat.o(67318);
    }

    /**
     * Reports the delegate's own answer; this class keeps no search flag of its own.
     */
    @Override
    public boolean isInSearch() {
        AppMethodBeat.i(67320);
        boolean inSearch = delegate.isInSearch();
        AppMethodBeat.o(67320);
        return inSearch;
    }

    @Override
    public void switchToSearch() {
        AppMethodBeat.i(67321);
        delegate.switchToSearch();
        AppMethodBeat.o(67321);
    }

    @Override
    public void switchToNormal() {
        AppMethodBeat.i(67323);
        delegate.switchToNormal();
        AppMethodBeat.o(67323);
    }

    @Override
    public void setSearchResultBackground( Drawable drawable) {
        AppMethodBeat.i(67326);
        delegate.setSearchResultBackground(drawable);
        AppMethodBeat.o(67326);
    }

    @Override
    public void setSearchList( View list) {
        AppMethodBeat.i(67325);
        delegate.setSearchList(list);
        AppMethodBeat.o(67325);
    }

    @Override
    public void setBackgroundColorResId(int resId) {
        AppMethodBeat.i(67327);
        delegate.setBackgroundColorResId(resId);
        AppMethodBeat.o(67327);
    }

    @Override
    public void disableSearchBackImage(boolean disable) {
        AppMethodBeat.i(67329);
        delegate.disableSearchBackImage(disable);
        AppMethodBeat.o(67329);
    }

    @Override
    public ImageView getSearchBackImage() {
        AppMethodBeat.i(67330);
        ImageView searchBackImage = delegate.getSearchBackImage();
        AppMethodBeat.o(67330);
        return searchBackImage;
    }

    /**
     * Deprecated, yet still forwards to delegate.isCardStyle, which is a different delegate method
     * from setCardStyle below.
     */
    @Override
    @Deprecated
    public void isCardStyle( boolean isCardStyle) {
        AppMethodBeat.i(67332);
        delegate.isCardStyle(isCardStyle);
        AppMethodBeat.o(67332);
    }

    @Override
    public void setCardStyle( boolean isCardStyle) {
        AppMethodBeat.i(67333);
        delegate.setCardStyle(isCardStyle);
        AppMethodBeat.o(67333);
    }

    @Override
    public void setDividerAlpha( float alpha) {
        AppMethodBeat.i(67335);
        delegate.setDividerAlpha(alpha);
        AppMethodBeat.o(67335);
    }

    /**
     * showSearchCategoryButton takes text with a Drawable here and text with a drawable resource
     * id in the next overload. Each maps to the delegate overload of the same shape.
     */
    @Override
    public void showSearchCategoryButton( String text, Drawable drawable) {
        AppMethodBeat.i(67337);
        delegate.showSearchCategoryButton(text,drawable);
        AppMethodBeat.o(67337);
    }

    @Override
    public void showSearchCategoryButton( String text, int drawableResId) {
        AppMethodBeat.i(67336);
        delegate.showSearchCategoryButton(text,drawableResId);
        AppMethodBeat.o(67336);
    }

    @Override
    public void disableSearchBackClickExitAction( boolean disable) {
        AppMethodBeat.i(67338);
        delegate.disableSearchBackClickExitAction(disable);
        AppMethodBeat.o(67338);
    }

    /**
     * Takes no arguments and forwards straight to the delegate.
     */
    @Override
    public void forceUpdateSystemColor() {
        AppMethodBeat.i(67342);
        delegate.forceUpdateSystemColor();
        AppMethodBeat.o(67342);
    }

    @Override
    public ImageView getEndFuncBtn() {
        AppMethodBeat.i(67345);
        ImageView endFuncBtn = delegate.getEndFuncBtn();
        AppMethodBeat.o(67345);
        return endFuncBtn;
    }

    @Override
    public ImageView getStartFuncBtn() {
        AppMethodBeat.i(67344);
        ImageView startFuncBtn = delegate.getStartFuncBtn();
        AppMethodBeat.o(67344);
        return startFuncBtn;
    }

    /**
     * Forwards to the delegate's performSearchBackClick with no arguments. This class does no
     * click handling of its own.
     */
    @Override
    public void performSearchBackClick() {
        AppMethodBeat.i(67340);
        delegate.performSearchBackClick();
        AppMethodBeat.o(67340);
    }

    @Override
    public void setSwitchToNormalWithBack(boolean enable) {
        AppMethodBeat.i(67341);
        delegate.setSwitchToNormalWithBack(enable);
        AppMethodBeat.o(67341);
    }

    /**
     * super.setEnabled runs first so the View's own enabled flag changes before the delegate is
     * told. The delegate learns the value through setEnabledState, not setEnabled.
     */
    @Override
    public void setEnabled(boolean enabled) {
        AppMethodBeat.i(67235);
        super.setEnabled(enabled);
        delegate.setEnabledState(enabled);
        AppMethodBeat.o(67235);
    }

    /**
     * The base attach work finishes before the delegate's updateSearchState runs.
     */
    @Override
    public void onAttachedToWindow() {
        AppMethodBeat.i(67301);
        super.onAttachedToWindow();
        delegate.updateSearchState();
        AppMethodBeat.o(67301);
    }

    /**
     * resetSearch runs after the base detach work. A view that is removed and added again
     * therefore gets resetSearch and then updateSearchState on reattach.
     */
    @Override
    public void onDetachedFromWindow() {
        AppMethodBeat.i(67303);
        super.onDetachedFromWindow();
        delegate.resetSearch();
        AppMethodBeat.o(67303);
    }

    /**
     * The delegate receives the same Configuration object after the superclass has processed it.
     */
    @Override
    public void onConfigurationChanged( Configuration newConfig) {
        AppMethodBeat.i(67299);
        super.onConfigurationChanged(newConfig);
        delegate.onConfigChanged(newConfig);
        AppMethodBeat.o(67299);
    }

    /**
     * The delegate paints after super.onDraw, so anything it draws lands on top of the base
     * layout's drawing on the same canvas.
     */
    @Override
    public void onDraw( Canvas canvas) {
        AppMethodBeat.i(67296);
        super.onDraw(canvas);
        delegate.onDrawSearch(canvas);
        AppMethodBeat.o(67296);
    }

    /**
     * The delegate gets the same changed flag and bounds only after super has placed the children,
     * so it sees their final positions for this pass.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        AppMethodBeat.i(67294);
        super.onLayout(changed, l, t, r, b);
        delegate.onLayoutChanged(changed,l,t,r,b);
        AppMethodBeat.o(67294);
    }

    /**
     * The delegate sees every key event before normal dispatch. When it returns true, dispatch
     * ends there and neither the base class nor any focused child receives that event. When it
     * returns false, the event goes through super and that result is returned.
     */
    @Override
    public boolean dispatchKeyEvent( KeyEvent event) {
        AppMethodBeat.i(67286);
        // Each branch calls AppMethodBeat.o itself because the method has two return paths.
        if(delegate.onKeyEvent(event)){
            AppMethodBeat.o(67286);
            return true;
        }else {
            boolean dispatchKeyEvent = super.dispatchKeyEvent(event);
            AppMethodBeat.o(67286);
            return dispatchKeyEvent;
        }
    }

}
