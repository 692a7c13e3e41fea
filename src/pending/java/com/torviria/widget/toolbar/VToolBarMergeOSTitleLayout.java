/*
 * Wraps one of three title-bar implementations in a vertical LinearLayout and forwards a shared
 * toolbar API to whichever one it picked. The constructor reads the merged ROM version and sets
 * osTitleType. onFinishInflate then builds the inner view: a BbkTitleView, a VHoldingLayout whose
 * header holds the BbkTitleView, or a VToolbar. Each setter and getter branches on osTitleType,
 * using BbkTitleView (partly by reflection through VersionUtil.invokeMethod) for the first two
 * types and VToolbar for the third. Menu slots are addressed by fixed ids, and clicks are
 * re-emitted as MenuItem objects to one stored listener, so every delegating call needs
 * onFinishInflate to have run.
 */
package com.torviria.widget.toolbar;

import com.baidu.TorviRiaLog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.VToolbarInternal;

import com.baidu.ViewUtils;
import com.baidu.ToolbarMenuItem;
import com.baidu.ToolbarViewUtils;
import com.baidu.Logger4;
import com.baidu.TorviriaVtoolbarResIds;
import com.baidu.VersionUtil;
import com.baidu.ViewIdUtil;
import com.baidu.DeviceInfo2;
import com.baidu.MenuItemLayout;
import com.baidu.DpUtils;
import com.vivo.common.BbkTitleView;
import com.vivo.common.animation.HoldingLayout;

@Deprecated
public class VToolBarMergeOSTitleLayout extends LinearLayout implements VToolbarInternal.d {

    /**
     * Slot id for the second menu item, used in both modes; the VToolbar path passes the same id
     * to addMenuTextItem and addMenuItem.
     */
    public static final int menuIndex1Id = BbkTitleView.a;
    /**
     * Slot id for the popup icon in BbkTitleView mode; VToolbar mode reports 65521 instead, which
     * is why isMenuPopView accepts both.
     */
    public static final int menuPopupId = BbkTitleView.b;
    /**
     * Kept separately from getContext() because the inner views and menu items are built from this
     * field.
     */
    public Context context;
    /**
     * Set only in onFinishInflate when osTitleType is 4082; null in the other modes.
     */
    public VToolbar vToolbar;
    /**
     * Set only for type 4081; getHoldingLayout returns it and setHoldingLayoutInterceptEnabled
     * relies on it.
     */
    public VHoldingLayout holdingLayout;
    /**
     * Null in VToolbar mode, so any path that dereferences it must first check that osTitleType is
     * 4080 or 4081.
     */
    public BbkTitleView bbkTitleView;
    // 4080：BbkTitleView，4081：VHoldingLayout 中的 BbkTitleView，4082：VToolbar
    public int osTitleType;
    /**
     * Receives every click re-emitted through onMenuItemClick; null means clicks report false.
     */
    public VToolbarInternal.d menuItemClickListener;
    /**
     * Cached so setSubTitleViewVisible can restore the text in VToolbar mode after hiding it by
     * passing null.
     */
    public CharSequence subtitle;
    /**
     * Merged ROM version read once in initOsTitleType; mapMenuId and setEditMode pass it on to
     * helpers.
     */
    public float romVersion;
    public boolean editMode;
    /**
     * Constructor attributes handed to whichever inner view onFinishInflate creates.
     */
    public AttributeSet attributeSet;
    public int menuItemWidth;//menu item  宽
    public int menuItemHeight;//menu item  高
    public int defaultMenuItemWidth;//menu item  宽 默认值

    public VToolBarMergeOSTitleLayout(Context context) {
        this(context, null);
    }

    public VToolBarMergeOSTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.editMode = false;
        this.context = context;
        this.attributeSet = attrs;
        // Icon sizing in styleIconOnlyView uses these two dimensions as the minimum view size and
        // as the cap for drawable bounds.
        menuItemWidth = ViewIdUtil.getDimensionPixelSize2(this.context, TorviriaVtoolbarResIds.torviria_vtoolbar_menu_item_width_rom13_5);
        menuItemHeight = ViewIdUtil.getDimensionPixelSize2(this.context, TorviriaVtoolbarResIds.torviria_vtoolbar_menu_item_height_rom13_5);
        defaultMenuItemWidth = menuItemWidth;
        // Must come before onFinishInflate, which chooses which inner view to build from
        // osTitleType.
        initOsTitleType();
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Maps the ROM version to a title type by range: for example 14.0 gives 4082, 11.0 and 11.5
     * give 4081, and 10.0 or 12.0 give 4080. Anything from just above 11.5 to just below 14.0
     * therefore falls to 4080.
     */
    public void initOsTitleType() {
        this.romVersion = DeviceInfo2.getMergedRomVersion(this.context);
        if (this.romVersion >= 14.0f) {
             osTitleType = 4082;
        } else if (this.romVersion >= 11.0f && this.romVersion <= 11.5f) {
             osTitleType = 4081;
        } else {
             osTitleType = 4080;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // One params object is shared by all three branches; only the 4081 branch changes its
        // height, to MATCH_PARENT.
        LinearLayout.LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        );
        if (this.osTitleType == 4080) {
            this.bbkTitleView = new BbkTitleView(this.context, this.attributeSet);
            addView(this.bbkTitleView, 0, params);
        } else if (this.osTitleType == 4081) {
            this.holdingLayout = new VHoldingLayout(this.context, this.attributeSet);
            params.height = LayoutParams.MATCH_PARENT;
            // Moves every child declared in XML into the holding layout. Removing a child from
            // this layout shifts the later ones down, so i-- makes the same index be read again.
            // The holding layout is added only after the loop, so the identity check never matches
            // during it.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != null && child != this.holdingLayout) {
                    if (child.getParent() != null) {
                        ((ViewGroup) child.getParent()).removeView(child);
                    }
                    this.holdingLayout.addView(child);
                    i--;
                }
            }
            addView(this.holdingLayout, params);
            // Views built in code get no onFinishInflate call from the framework, so it is called
            // by hand before the header map is read.
            this.holdingLayout.onFinishInflate();
            // The BbkTitleView is taken from the holding layout's header map under the key
            // "BbkTitleView" rather than being created here.
            this.bbkTitleView = (BbkTitleView) this.holdingLayout.getHeaderSubViews().get("BbkTitleView");
        } else {
            this.vToolbar = new VToolbar(this.context, this.attributeSet);
            addView(this.vToolbar, 0, params);
            // Same manual call as in the holding-layout branch, so the VToolbar finishes setup
            // after being added as child 0.
            this.vToolbar.onFinishInflate();
        }
    }

    /**
     * These overrides only pass through to LinearLayout and change no behaviour.
     */
    @Override
    public ViewGroupOverlay getOverlay() {
        return super.getOverlay();
    }

    @Override
    public LinearLayout.LayoutParams generateDefaultLayoutParams() {
        return super.generateDefaultLayoutParams();
    }

    @Override
    public LinearLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return super.generateLayoutParams(attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return super.generateLayoutParams(p);
    }

    /**
     * In BbkTitleView mode only "level equals 1" reaches the reflective call, and layoutIsRtl is
     * used only by VToolbar.
     */
    public void setHeadingLevel(int level, boolean layoutIsRtl) {
        if (this.osTitleType == 4080 || this.osTitleType == 4081) {
            VersionUtil.invokeMethod(this.bbkTitleView, "setHeadingLevel", new Class[]{boolean.class}, new Object[]{level == 1});
        } else {
            this.vToolbar.setHeadingLevel(level, layoutIsRtl);
        }
    }

    /**
     * Does nothing unless the type is 4081, the only mode in which holdingLayout exists.
     */
    public void setHoldingLayoutInterceptEnabled(boolean enabled) {
        if (getOSTitleType() != 4081) {
            return;
        }
        getHoldingLayout().setInterceptEnabled(enabled);
    }

    public void setTitleDividerVisibility(boolean visible) {
        if (this.osTitleType == 4080 || this.osTitleType == 4081) {
            this.bbkTitleView.showDivider(visible);
        } else {
            this.vToolbar.setTitleDividerVisibility(visible);
        }
    }

    public boolean isEditMode() {
        return this.editMode;
    }

    public void setCenterTitleText(CharSequence titleText) {
        if (this.osTitleType == 4080 || this.osTitleType == 4081) {
            this.bbkTitleView.setCenterText(titleText);
        } else {
            this.vToolbar.setCenterTitleText(titleText);
        }
    }

    /**
     * Clearing compound drawables removes any icon that styleIconOnlyView placed earlier, so the
     * button shows text alone.
     */
    public void setRightButtonText(CharSequence text) {
        if (this.osTitleType == 4080 || this.osTitleType == 4081) {
            this.bbkTitleView.showRightButton();
            this.bbkTitleView.getRightButton().setCompoundDrawables(null, null, null, null);
            this.bbkTitleView.setRightButtonText(text);
        } else {
            this.vToolbar.setRightButtonText(text);
        }
    }

    public void setLeftButtonText(CharSequence text) {
        if (this.osTitleType == 4080 || this.osTitleType == 4081) {
            this.bbkTitleView.showLeftButton();
            this.bbkTitleView.getLeftButton().setCompoundDrawables(null, null, null, null);
            this.bbkTitleView.setLeftButtonText(text);
        } else {
            this.vToolbar.setLeftButtonText(text);
        }
    }

    /**
     * The flag is stored before branching so isEditMode reflects it in both modes.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (this.osTitleType == 4080 || this.osTitleType == 4081) {
            if (this.editMode) {
                // In edit mode the main title is always centred. Otherwise
                // ToolbarViewUtils.needsTitleAdjust decides, given the ROM version.
                VersionUtil.invokeMethod(this.bbkTitleView, "setMainTitleViewCenter", new Class[]{boolean.class}, new Object[]{true});
            } else {
                VersionUtil.invokeMethod(this.bbkTitleView, "setMainTitleViewCenter", new Class[]{boolean.class}, new Object[]{ToolbarViewUtils.needsTitleAdjust(this.context, this.romVersion, 2, false, null)});
            }
        } else {
            this.vToolbar.setEditMode(this.editMode);
        }
    }

    /**
     * Stores the listener, then wires the clicks so they flow back through onMenuItemClick. In
     * VToolbar mode this layout registers itself as the toolbar's listener. In BbkTitleView mode
     * each of three click targets builds a ToolbarMenuItem carrying its slot id and the clicked
     * view's text.
     */
    @SuppressLint("RestrictedApi")
    public void setMenuItemClickListener(VToolbarInternal.d listener) {
        this.menuItemClickListener = listener;
        if (this.osTitleType != 4080 && this.osTitleType != 4081) {
            vToolbar.setMenuItemClickListener(this);
            return;
        }
        this.bbkTitleView.setRightButtonClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ToolbarMenuItem toolbarMenuItem = new ToolbarMenuItem(context);
                // The right button is reported under id 65361, the same id addMenuIndex0Text and
                // addMenuIndex0Icon return, so isMenuIndex0 recognises it.
                toolbarMenuItem.bindActionView(65361, 0, view, getViewText(view));
                VToolBarMergeOSTitleLayout.this.onMenuItemClick(toolbarMenuItem);
            }
        });
        this.bbkTitleView.setIconViewOnClickListner(menuIndex1Id, new View.OnClickListener() {
            public void onClick(View view) {
                ToolbarMenuItem toolbarMenuItem = new ToolbarMenuItem(context);
                toolbarMenuItem.bindActionView(menuIndex1Id, 0, view, getViewText(view));
                VToolBarMergeOSTitleLayout.this.onMenuItemClick(toolbarMenuItem);
            }
        });
        this.bbkTitleView.setIconViewOnClickListner(menuPopupId, new View.OnClickListener() {
            public void onClick(View view) {
                ToolbarMenuItem toolbarMenuItem = new ToolbarMenuItem(context);
                toolbarMenuItem.bindActionView(menuPopupId, 0, view, getViewText(view));
                VToolBarMergeOSTitleLayout.this.onMenuItemClick(toolbarMenuItem);
            }
        });
    }

    /**
     * Returns the id a click on this slot will carry. BbkTitleView mode always returns 65361,
     * while VToolbar mode returns whatever addMenuTextItem gives back.
     */
    public int addMenuIndex0Text(CharSequence text) {
        int id = 0;
        if (this.osTitleType == 4080 || this.osTitleType == 4081) {
            id = 65361;
            this.bbkTitleView.showRightButton();
            this.bbkTitleView.setRightButtonText(text);
            this.bbkTitleView.getRightButton().setCompoundDrawables(null, null, null, null);
        } else {
            id = this.vToolbar.addMenuTextItem(text, 65361, 0);
        }
        return id;
    }

    /**
     * Always returns 65361. In VToolbar mode an existing item with that id is updated rather than
     * added a second time.
     */
    public int addMenuIndex0Icon(int iconResId) {
        if (this.osTitleType == 4080 || this.osTitleType == 4081) {
            this.bbkTitleView.showRightButton();
            this.bbkTitleView.setRightButtonIcon(mapMenuId(iconResId));
            // The text is emptied before styling because styleIconOnlyView skips any view whose
            // text is not empty.
            this.bbkTitleView.setRightButtonText("");
            styleIconOnlyView(this.bbkTitleView.getRightButton());
        } else {
            if (this.vToolbar.containsMenuItem(65361)) {
                this.vToolbar.updateMenuItem(65361, mapMenuId(iconResId));
            } else {
                this.vToolbar.addMenuItem(mapMenuId(iconResId), 65361);
            }
        }
        return 65361;
    }

    public int addMenuIndex1Text(CharSequence text) {
        int id = 0;
        if (this.osTitleType == 4080 || this.osTitleType == 4081) {
            id = menuIndex1Id;
            // initRightIconButton runs before each icon-view access in these methods so that the
            // icon views can be looked up by id.
            this.bbkTitleView.initRightIconButton();
            this.bbkTitleView.setIconViewText(menuIndex1Id, text);
            View iconView = findIconView(id);
            if (iconView instanceof TextView) {
                ((TextView) iconView).setCompoundDrawables(null, null, null, null);
            }
        } else {
            id = this.vToolbar.addMenuTextItem(text, menuIndex1Id, 1);
        }
        return id;
    }


    public int addMenuIndex1Icon(int iconResId) {
        int id = 0;
        if (this.osTitleType == 4080 || this.osTitleType == 4081) {
            id = menuIndex1Id;
            this.bbkTitleView.initRightIconButton();
            this.bbkTitleView.setIconViewDrawableRes(menuIndex1Id, mapMenuId(iconResId));
            // Text is cleared to null so the following styleIconOnlyView call takes its icon path.
            this.bbkTitleView.setIconViewText(menuIndex1Id, (CharSequence) null);
            styleIconOnlyView(findIconView(id));
        } else {
            id = menuIndex1Id;
            if (this.vToolbar.containsMenuItem(id)) {
                this.vToolbar.updateMenuItem(id, mapMenuId(iconResId));
            } else {
                this.vToolbar.addMenuItem(mapMenuId(iconResId), id, 1);
            }
        }
        return id;
    }

    /**
     * In BbkTitleView mode the view is added by reflection, and an error is logged after each
     * call, while VToolbar mode places it at position 3. The returned id, 65362, is the one
     * isMenuAddView tests for.
     */
    public int addMenuView(View view) {
        int id = 0;
        if (this.osTitleType == 4080 || this.osTitleType == 4081) {
            id = 65362;
            VersionUtil.invokeMethod(this.bbkTitleView, "addContainerView", new Class[]{View.class}, new Object[]{view});
            TorviRiaLog.logError("VToolBarMergeOSTitleLayout", "addMenuView: you romversion is low; not support mBbkTitleView.addContainerView(view)");
        } else {
            id = this.vToolbar.addMenuItemView(view, 65362, 3);
        }
        return id;
    }

    /**
     * The returned id differs by mode: menuPopupId for BbkTitleView, 65521 for VToolbar.
     */
    public int setPopupViewVisibility(boolean visibility) {
        int id = 0;
        if (this.osTitleType == 4080 || this.osTitleType == 4081) {
            id = menuPopupId;
            this.bbkTitleView.initRightIconButton();
            this.bbkTitleView.setIconViewVisible(id, visibility);
        } else {
            id = 65521;
            this.vToolbar.setPopupViewVisibility(visibility);
        }
        return id;
    }

    public int setPopupViewDrawable(int drawable) {
        int id = 0;
        if (this.osTitleType == 4080 || this.osTitleType == 4081) {
            id = menuPopupId;
            this.bbkTitleView.initRightIconButton();
            this.bbkTitleView.setIconViewDrawableRes(id, mapMenuId(drawable));
            styleIconOnlyView(findIconView(id));
        } else {
            // The popup is made visible before its drawable is set, so setting a drawable also
            // shows it.
            this.vToolbar.setPopupViewVisibility(true);
            this.vToolbar.setPopupViewDrawable(mapMenuId(drawable));
            id = 65521;
        }
        return id;
    }

    /**
     * Icon ids pass through mapMenuId so that the icon ids listed there are translated between the
     * two title-view forms.
     */
    public void setNavigationIcon(int iconResId) {
        if (this.osTitleType == 4080 || this.osTitleType == 4081) {
            this.bbkTitleView.showLeftButton();
            this.bbkTitleView.setLeftButtonIcon(mapMenuId(iconResId));
            this.bbkTitleView.setLeftButtonText("");
            styleIconOnlyView(this.bbkTitleView.getLeftButton());
            return;
        }
        this.vToolbar.setNavigationIcon(mapMenuId(iconResId));
    }

    public void setNavigationOnClickListener(View.OnClickListener clickListener) {
        if (this.osTitleType == 4080 || this.osTitleType == 4081) {
            this.bbkTitleView.showLeftButton();
            this.bbkTitleView.setLeftButtonClickListener(clickListener);
        } else {
            this.vToolbar.setNavigationOnClickListener(clickListener);
        }
    }

    public void setTitle(CharSequence title) {
        if (this.osTitleType == 4080 || this.osTitleType == 4081) {
            this.bbkTitleView.setCenterText(title);
        } else {
            this.vToolbar.setTitle(title);
        }
    }

    /**
     * An empty or null subtitle hides the sub view in BbkTitleView mode rather than showing blank
     * text.
     */
    public void setSubtitle(CharSequence newSubtitle) {
        this.subtitle = newSubtitle;
        if (this.osTitleType == 4080 || this.osTitleType == 4081) {
            if (TextUtils.isEmpty(this.subtitle)) {
                this.bbkTitleView.setCenterSubViewVisible(false);
                return;
            }
            this.bbkTitleView.setCenterSubViewVisible(true);
            this.bbkTitleView.setCenterSubText(this.subtitle);
            return;
        }
        this.vToolbar.setSubtitle(newSubtitle);
    }

    public void setSubTitleViewVisible(boolean b) {
        if (this.osTitleType == 4080 || this.osTitleType == 4081) {
            this.bbkTitleView.setCenterSubViewVisible(b);
        } else {
            // VToolbar has no separate visibility call here, so hiding passes null and showing
            // re-sends the cached subtitle.
            this.vToolbar.setSubtitle(b ? this.subtitle : null);
        }
    }

    /**
     * In BbkTitleView mode only the text-line case, isForTextLine false, does anything; a true
     * value is ignored there.
     */
    public void setVerHighLightVisiable(boolean isForTextLine, boolean visibility) {
        if (this.osTitleType == 4080 || this.osTitleType == 4081) {
            if (!isForTextLine) {
                VersionUtil.invokeMethod(this.bbkTitleView, "setTextLineVisibility", new Class[]{boolean.class}, new Object[]{visibility});
            }
        } else {
            this.vToolbar.setHighlightVisibility(visibility);
        }
    }

    public void setHighLightColor(boolean isForTextLine, int color) {
        if (this.osTitleType == 4080 || this.osTitleType == 4081) {
            // isForTextLine picks the reflective method: false sets the text-line colour and true
            // sets the highlight colour.
            if (!isForTextLine) {
                VersionUtil.invokeMethod(this.bbkTitleView, "setTextLineColor", new Class[]{int.class}, new Object[]{color});
            } else {
                VersionUtil.invokeMethod(this.bbkTitleView, "setHighlightColor", new Class[]{int.class}, new Object[]{color});
            }
        } else {
            this.vToolbar.setHighlightColor(isForTextLine, color);
        }
    }

    public VToolbar getVToolbar() {
        return this.vToolbar;
    }

    public HoldingLayout getHoldingLayout() {
        return this.holdingLayout;
    }

    public BbkTitleView getBbkTitleView() {
        return this.bbkTitleView;
    }

    @SuppressLint("RestrictedApi")
    public TextView getCenterTitleView() {
        if (this.osTitleType == 4080 || this.osTitleType == 4081) {
            return this.bbkTitleView.getCenterView();
        }
        return this.vToolbar.getCenterTitleView();
    }

    @SuppressLint("RestrictedApi")
    public View getLeftButton() {
        if (this.osTitleType == 4080 || this.osTitleType == 4081) {
            return this.bbkTitleView.getLeftButton();
        }
        return this.vToolbar.getLeftButton();
    }

    @SuppressLint("RestrictedApi")
    public View getRightButton() {
        if (this.osTitleType == 4080 || this.osTitleType == 4081) {
            return this.bbkTitleView.getRightButton();
        }
        return this.vToolbar.getRightButton();
    }

    @SuppressLint("RestrictedApi")
    public TextView getTitleView() {
        if (this.osTitleType == 4080 || this.osTitleType == 4081) {
            return this.bbkTitleView.getCenterView();
        }
        return this.vToolbar.getTitleTextView();
    }

    /**
     * In BbkTitleView mode this takes the title view's last child, and if that is a ViewGroup, its
     * last child in turn.
     */
    public View getPopupView() {
        if (this.osTitleType == 4080 || this.osTitleType == 4081) {
            View view = bbkTitleView.getChildAt(bbkTitleView.getChildCount() - 1);
            if (view instanceof ViewGroup) {
                return ((ViewGroup) view).getChildAt(((ViewGroup) view).getChildCount() - 1);
            }
            return view;
        } else {
            return vToolbar.getMenuItemView(65521);
        }
    }

    @SuppressLint("RestrictedApi")
    public View getNavigationView() {
        if (this.osTitleType == 4080 || this.osTitleType == 4081) {
            return this.bbkTitleView.getLeftButton();
        }
        return this.vToolbar.getNavButtonView();
    }

    public View getMenuIndex0View() {
        if (this.osTitleType == 4080 || this.osTitleType == 4081) {
            return this.bbkTitleView.getRightButton();
        }
        return this.vToolbar.getMenuItemView(65361);
    }

    /**
     * BbkTitleView mode finds the view by reflection through findIconView, so the result can be
     * null.
     */
    public View getMenuIndex1View() {
        if (this.osTitleType == 4080 || this.osTitleType == 4081) {
            return findIconView(menuIndex1Id);
        }
        return this.vToolbar.getMenuItemView(menuIndex1Id);
    }

    public View getMenuPopupView() {
        if (this.osTitleType == 4080 || this.osTitleType == 4081) {
            return findIconView(menuPopupId);
        }
        return this.vToolbar.getMenuItemView(menuPopupId);
    }

    public int getOSTitleType() {
        return this.osTitleType;
    }

    public float getRomVersion() {
        return romVersion;
    }

    /**
     * Both modes funnel into this method; with no stored listener the click is reported as not
     * handled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        MenuItemLayout.OnMenuItemClickListener onMenuItemClickListener = this.menuItemClickListener;
        if (onMenuItemClickListener == null) {
            return false;
        }
        return onMenuItemClickListener.onMenuItemClick(item);
    }

    /**
     * Calls getIconViewById by reflection and returns its result only when it is a View, and null
     * otherwise.
     */
    public final View findIconView(int id) {
        Object obj = VersionUtil.invokeMethod(this.bbkTitleView, "getIconViewById", new Class[]{int.class}, new Object[]{id});
        if (obj instanceof View) {
            return (View) obj;
        }
        return null;
    }

    /**
     * Gives null for non-TextViews and for null text; otherwise it gives the text copied into a
     * String.
     */
    public final String getViewText(View view) {
        String text = null;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            if (tv.getText() != null) {
                text = "" + tv.getText();
            }
        }
        return text;
    }

    /**
     * Accepts both popup ids because setPopupViewVisibility returns 65521 in VToolbar mode but
     * menuPopupId in BbkTitleView mode.
     */
    public static boolean isMenuPopView(MenuItem item) {
        if (item == null) {
            return false;
        }
        if (item.getItemId() == 65521 || item.getItemId() == menuPopupId) {
            return true;
        }
        return false;
    }

    public static boolean isMenuIndex0(MenuItem item) {
        if (item == null) {
            return false;
        }
        if (item.getItemId() == 65361) {
            return true;
        }
        return false;
    }

    public static boolean isMenuIndex1(MenuItem item) {
        if (item == null) {
            return false;
        }
        if (item.getItemId() == menuIndex1Id) {
            return true;
        }
        return false;
    }

    public static boolean isMenuAddView(MenuItem item) {
        if (item == null) {
            return false;
        }
        if (item.getItemId() == 65362) {
            return true;
        }
        return false;
    }

    // an icon-only TextView shows its background as a scaled left compound drawable
    public final void styleIconOnlyView(View v) {
        // Only TextViews with empty text are restyled, so a text button keeps its look.
        if (v == null) {
            return;
        }
        if (!(v instanceof TextView)) {
            return;
        }
        TextView textView = (TextView) v;
        if (!TextUtils.isEmpty(textView.getText())) {
            return;
        }
        // The view is sized to at least one menu item, and its background is then moved into the
        // left compound drawable.
        ViewUtils.setMinimumWidth(v, this.menuItemWidth);
        ViewUtils.setMinimumHeight(v, this.menuItemHeight);
        Drawable drawable = textView.getBackground();
        textView.setBackground(null);
        int duw = drawable.getIntrinsicWidth();
        int duh = drawable.getIntrinsicHeight();
        int w = duw;
        int h = duh;
        // Scales a too-wide drawable to the item width, then caps its height. With an item width
        // of 48, a 96x64 drawable becomes 48x32. A 24x72 drawable instead has its height capped to
        // 48 and its width cut to 16.
        if (duw > this.menuItemWidth) {
            float f = (float) this.menuItemWidth / duw;
            w = this.defaultMenuItemWidth;
            h = (int) (duh * f);
        }
        if (h > this.defaultMenuItemWidth) {
            float fh = (float) this.defaultMenuItemWidth / h;
            h = this.defaultMenuItemWidth;
            w = (int) (w * fh);
        }
        Rect rect = new Rect(0, 0, w, h);
        // Centres the drawable horizontally inside the item width: a 16-wide drawable in a 48-wide
        // item is shifted by 16.
        rect.offset((this.defaultMenuItemWidth - w) / 2, 0);
        drawable.setBounds(rect);
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    // converts icon ids between the VToolbar and the BbkTitleView forms
    public final int mapMenuId(int id) {
        // In VToolbar mode the four BbkTitleView constants c, d, e and f map to 3859, 3857, 3874
        // and 0, and other ids pass through unchanged.
        if (this.osTitleType != 4080 && this.osTitleType != 4081) {
            if (id == BbkTitleView.c) {
                return 3859;
            }
            if (id == BbkTitleView.d) {
                return 3857;
            }
            if (id == BbkTitleView.e) {
                return 3874;
            }
            if (id == BbkTitleView.f) {
                return 0;
            }
        } else if (id == 3859) {
            return BbkTitleView.c;
        } else {
            if (id == 3857) {
                return BbkTitleView.d;
            }
            if (id == 3874) {
                return BbkTitleView.e;
            }
            if (id == 0) {
                return BbkTitleView.f;
            }
            // Any other id is resolved through DpUtils.resolveDimension and replaced only when the
            // result is a valid resource id.
            if (id != BbkTitleView.c && id != BbkTitleView.d && id != BbkTitleView.e && id != BbkTitleView.f) {
                int resSrc = DpUtils.resolveDimension(id, context, romVersion);
                if (ViewIdUtil.isValidResourceId(resSrc)) {
                    id = resSrc;
                }
            }
        }
        return id;
    }

}
