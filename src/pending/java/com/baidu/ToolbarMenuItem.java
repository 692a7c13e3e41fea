/*
 * Implements MenuItem for a toolbar entry, keeping its state in fields and mirroring it onto a
 * bound VMenuItemView (itemView), a custom actionView, or both. bindItem and
 * bindActionViewInternal each attach their view once and tag it with this item. Most setters store
 * a value and push it to whichever view is bound, while getters prefer itemView and fall back to
 * actionView or fields. Title and icon setters first call applyTitleIfValid or applyIconIfValid,
 * which may switch the UI mode through resetForUiMode and clear the other kind of content. Several
 * MenuItem methods are no-ops returning this or fixed values.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.VToolbarInternal;

/**
 * 实现MenuItem接口的工具栏菜单项，持有VMenuItemView或自定义actionView
 */

public class ToolbarMenuItem implements MenuItem {
    public final Context context;
    /**
     * Set only by the two bind methods.
     */
    public int order;
    /**
     * Also becomes the id of a bound view that has none, but only when positive.
     */
    public int itemId;

    public CharSequence contentDescription;
    public CharSequence titleText;
    /**
     * null means no text color was set; clearIconTint resets it to null.
     */
    public ColorStateList textColor = null;

    //------------icon 处理-------------
    public boolean iconTintEnabled;
    /**
     * Tint list and mode are stored here and pushed through applyIconTint; both start out null.
     */
    public ColorStateList iconTintList = null;
    /**
     * 本地图片
     */
    public int iconResId = -1;
    public PorterDuff.Mode iconTintMode;
    /*字体图标名称*/
    public String iconName = null;
    //--------------------------

    public Intent intent = null;

    //------------checkable 处理-------------
    public boolean checkable;
    /**
     * checkable and checked are only stored and reported; neither view is changed by them.
     */
    public boolean checked;
    //--------------------------

    //------------itemview 和 actionview 处理-------------
    public VMenuItemView itemView;
    /**
     * Custom view used instead of, or beside, itemView; getters fall back to it when itemView is
     * null.
     */
    public View actionView;
    //--------------------------

    public ToolbarMenuItem(Context context) {
        this.context = context;
    }


    public ColorStateList getTextColor() {
        return textColor;
    }


    public View getItemView() {
        return itemView;
    }


    /**
     * 以下方法为了适配MenuItem的标准接口
     */
    @Override
    public MenuItem setActionView(View paramView) {
        // A view without its own id takes the item's id, but only when itemId is positive.
        if (null != paramView && paramView.getId() == View.NO_ID && itemId > 0) {
            paramView.setId(itemId);
        }
        actionView = paramView;
        return this;
    }

    @Override
    public MenuItem setActionView(int resId) {
        // A throwaway LinearLayout is passed as the parent with attachToRoot false, so the
        // inflated root gets layout params without being attached anywhere.
        setActionView(LayoutInflater.from(context).inflate(resId, new LinearLayout(context), false));
        return this;
    }

    @Override
    public View getActionView() {
        return actionView;
    }

    @Override
    public boolean collapseActionView() {
        return false;
    }

    @Override
    public boolean expandActionView() {
        return false;
    }

    @Override
    public ActionProvider getActionProvider() {
        return null;
    }

    @Override
    public MenuItem setActionProvider(ActionProvider actionProvider) {
        return this;
    }

    @Override
    public char getAlphabeticShortcut() {
        return '\0';
    }

    @Override
    public char getNumericShortcut() {
        return '\0';
    }

    @Override
    public MenuItem setAlphabeticShortcut(char c) {
        return this;
    }

    @Override
    public MenuItem setCheckable(boolean paramBoolean) {
        checkable = paramBoolean;
        return this;
    }

    @Override
    public boolean isCheckable() {
        return checkable;
    }

    @Override
    public MenuItem setChecked(boolean paramBoolean) {
        checked = paramBoolean;
        return this;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public MenuItem setNumericShortcut(char c) {
        return this;
    }

    @Override
    public int getGroupId() {
        return 1;
    }

    @Override
    public MenuItem setContentDescription(CharSequence paramCharSequence) {
        setContentDescriptionText(paramCharSequence);
        return this;
    }

    @Override
    public ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    @Override
    public MenuItem setEnabled(boolean paramBoolean) {
        // Applied to both views, since either or both may be bound.
        ViewUtils.setEnabled(itemView, paramBoolean);
        ViewUtils.setEnabled(actionView, paramBoolean);
        return this;
    }

    @Override
    public MenuItem setIcon(int paramInt) {
        // setIconResource writes iconResId again after its mode check; the current tint flag is
        // kept.
        iconResId = paramInt;
        setIconResource(paramInt, iconTintEnabled);
        return this;
    }

    @Override
    public MenuItem setIconTintList(ColorStateList paramColorStateList) {
        setIconTintListInternal(paramColorStateList);
        return this;
    }

    @Override
    public MenuItem setIconTintMode(PorterDuff.Mode paramMode) {
        setIconTintModeInternal(paramMode);
        return this;
    }

    @Override
    public MenuItem setIntent(Intent paramIntent) {
        intent = paramIntent;
        return this;
    }

    @Override
    public int getItemId() {
        return itemId;
    }

    @Override
    public MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener paramOnActionExpandListener) {
        return this;
    }

    @Override
    public MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener paramOnMenuItemClickListener) {
        return this;
    }

    @Override
    public void setShowAsAction(int paramInt) {

    }

    @Override
    public MenuItem setShowAsActionFlags(int paramInt) {
        return this;
    }

    @Override
    public MenuItem setShortcut(char c0, char c1) {
        return this;
    }

    @Override
    public MenuItem setTitle(int paramInt) {
        // Resolves the string and goes through setTitle(CharSequence), so the UI-mode switch
        // applies here too.
        setTitle(ResourceUtils.getString(context, paramInt));
        return this;
    }

    public MenuItem setTextGravity(int gravity) {
        // The item view is used directly as a TextView for gravity; an action view is left
        // untouched.
        TextView view = itemView;
        if (null != view) {
            view.setGravity(gravity);
        }
        return this;
    }

    @Override
    public MenuItem setVisible(boolean paramBoolean) {
        // Hidden views use GONE rather than INVISIBLE, so they give up their space; the parent is
        // then asked to lay out again.
        ViewUtils.setVisibilityIfChanged(itemView, paramBoolean ? View.VISIBLE : View.GONE);
        ViewUtils.setVisibilityIfChanged(actionView, paramBoolean ? View.VISIBLE : View.GONE);
        requestParentLayout();
        return this;
    }

    @Override
    public Intent getIntent() {
        return this.intent;
    }

    @Override
    public Drawable getIcon() {
        if (null == itemView) {
            return null;
        }
        return itemView.getIcon();
    }

    @Override
    public ColorStateList getIconTintList() {
        return getIconTintListValue();
    }

    @Override
    public PorterDuff.Mode getIconTintMode() {
        return getIconTintModeValue();
    }

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public CharSequence getTitle() {
        // The bound view's text wins over titleText, so text set directly on the view is what
        // callers get back.
        if (null != itemView) {
            return itemView.getText();
        }
        return titleText;
    }

    @Override
    public CharSequence getTitleCondensed() {
        return null;
    }

    @Override
    public boolean hasSubMenu() {
        return false;
    }

    @Override
    public CharSequence getTooltipText() {
        return null;
    }

    @Override
    public SubMenu getSubMenu() {
        return null;
    }

    @Override
    public CharSequence getContentDescription() {
        return getContentDescriptionText();
    }


    public View getActiveView() {
        if (itemView != null) {
            return itemView;
        }
        if (actionView != null) {
            return actionView;
        }
        return null;
    }

    public int getCurMenuItemViewUiMode() {
        // -1 stands for no bound item view; the mode checks in applyTitleIfValid and
        // applyIconIfValid then run against -1.
        if (itemView == null) {
            return -1;
        }
        return itemView.getCurMenuViewUIMode();
    }

    public boolean isIconTintAllowed() {
        return iconTintEnabled;
    }


    /**
     * 取消item的着色功能包括样式和字体颜色
     */
    public MenuItem clearIconTint() {
        // Without an item view, the tint fields and the text color are left as they are.
        if (itemView != null) {
            iconTintMode = null;
            iconTintList = null;
            textColor = null;
            itemView.refreshToolbarColors();
        }
        return this;
    }

    @Override
    public boolean isEnabled() {
        // itemView takes precedence; actionView is consulted only when no item view is bound.
        if (itemView != null) {
            return ViewUtils.isEnabledAndClickable(itemView);
        }
        return ViewUtils.isEnabledAndClickable(actionView);
    }

    @Override
    public boolean isVisible() {
        if (itemView != null) {
            return ViewUtils.isVisibleView(itemView);
        }
        return ViewUtils.isVisibleView(actionView);
    }

    public float getAlpha() {
        if (itemView != null) {
            return ViewUtils.getViewAlpha(itemView);
        }
        return ViewUtils.getViewAlpha(actionView);
    }

    public boolean isItemViewDrawn() {
        // Reports whether the item view's icon is animating, and false when no item view is bound.
        if (itemView == null) {
            return false;
        }
        return itemView.isIconAnimating();
    }

    public MenuItem refreshItemView() {
        if (itemView != null) {
            itemView.refreshToolbarColors();
        }
        return this;
    }

    public final void requestParentLayout() {
        // Uses itemView's parent when it has one; otherwise actionView's parent, if any, is asked.
        if (this.itemView != null && itemView.getParent() != null) {
            this.itemView.getParent().requestLayout();
        }
        else if (null != actionView) {
            if (actionView.getParent() != null) {
                this.actionView.getParent().requestLayout();
            }
        }
    }

    public MenuItem updateItemView() {
        if (itemView == null) {
            return this;
        }
        itemView.startIconAnimation();
        return this;
    }

    public void setCustomIconSize(int mode) {
        if (itemView != null) {
            // Any running icon animation stops before the size mode changes.
            itemView.stopIconAnimation();
            itemView.setMenuCustomIconSize(mode);
        }
    }

    public MenuItem reloadItemView() {
        if (itemView == null) {
            return this;
        }
        itemView.stopIconAnimation();
        return this;
    }

    public MenuItem  bindItem(int itemId, int order, CharSequence title, VToolbarInternal toolbar) {
        // Binding happens only once: with an item view already bound, the new id, order and title
        // are ignored.
        if (itemView != null) {
            return this;
        }
        itemView = new VMenuItemView(context, toolbar,this);
        this.order = order;
        this.itemId = itemId;
        // Tagging the view with this item lets code holding only the view find its
        // ToolbarMenuItem.
        ViewUtils.setTag(itemView, TorviriaToolbarIds.torviria_vtoolbar_tagkey_vmenuItemview_itemdata_rom14_0, this);
        // setTitle runs after itemView exists, so the title reaches the view and the mode check
        // sees the new view's mode.
        setTitle(title);

        if (itemView != null) {
            // Same id rule as setActionView: only a view without an id takes the item's id, and
            // only when that id is positive.
            if (itemView.getId() == View.NO_ID) {
                if (this.itemId > 0) {
                    itemView.setId(this.itemId);
                }
            }
        }
        return this;
    }

    public MenuItem bindActionView(int itemId, int order, View actionView, CharSequence title) {
        // Binds without a toolbar.
        bindActionViewInternal(itemId, order, actionView, title, null);
        return this;
    }

    public MenuItem bindActionViewInternal(int itemId, int order, View actionView, CharSequence title, VToolbarInternal toolbar) {
        // As with bindItem, an already bound action view makes this call change nothing.
        if (this.actionView != null) {
            return this;
        }
        this.actionView = actionView;
        this.order = order;
        this.itemId = itemId;
        setTitle(title);
        ViewUtils.setTag(actionView, TorviriaToolbarIds.torviria_vtoolbar_tagkey_vmenuItemview_itemdata_rom14_0, this);
        if (this.actionView != null) {
            if (this.actionView.getId() == View.NO_ID && this.itemId > 0) {
                this.actionView.setId(this.itemId);
            }
        }
        return this;
    }


    public MenuItem setTextColorList(ColorStateList colorStateList) {
        textColor = colorStateList;
        if (null != itemView) {
            itemView.setTextColor(textColor);
        }
        return this;
    }

    public MenuItem setContentDescriptionText(CharSequence paramCharSequence) {
        contentDescription = paramCharSequence;
        ViewUtils.setContentDescription(itemView, paramCharSequence);
        ViewUtils.setContentDescription(actionView, paramCharSequence);
        return this;
    }

    public CharSequence getContentDescriptionText() {
        return contentDescription;
    }

    public MenuItem setIconResource(int paramInt, boolean iconTintEnabled) {
        // applyIconIfValid runs before the fields are written because resetForUiMode may clear
        // iconResId and iconName; writing them afterwards keeps the new icon.
        this.iconTintEnabled = iconTintEnabled;
        applyIconIfValid(paramInt);
        iconResId = paramInt;
        // A resource icon replaces any icon-font name.
        iconName = null;
        if (itemView != null) {
            itemView.stopIconAnimation();
            Drawable drawable = IconDrawableLoader.getInstance().getDrawable(context, paramInt, true);
            itemView.setIcon(drawable);
        }
        return this;
    }

    public MenuItem setIconDrawable(Drawable paramDrawable, boolean iconTintEnabled) {
        this.iconTintEnabled = iconTintEnabled;
        applyIconIfValid(paramDrawable);
        // -1 and null record that the icon is a drawable, described by neither a resource id nor
        // an icon name.
        iconResId = -1;
        iconName = null;
        if (itemView != null) {
            itemView.stopIconAnimation();
            itemView.setIcon(paramDrawable);
        }
        return this;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getIconName() {
        return iconName;
    }

    public ColorStateList getIconTintListValue() {
        return iconTintList;
    }

    public PorterDuff.Mode getIconTintModeValue() {
        return iconTintMode;
    }

    public MenuItem setIconName(String iconName, int fontColor, boolean iconTintEnabled) {
        this.iconTintEnabled = iconTintEnabled;
        applyIconIfValid(iconName);
        // An icon-font name replaces any resource id.
        iconResId = -1;
        this.iconName = iconName;
        if (itemView != null) {
            itemView.stopIconAnimation();
            // The name, font color and tint flag go to the view together.
            itemView.applyTextStyle(this.iconName, fontColor, iconTintEnabled);
        }
        return this;
    }

    public MenuItem setIconTintEnabled(boolean iconTintEnabled) {
        this.iconTintEnabled = iconTintEnabled;
        if (itemView != null) {
            // Reapplies the current icon so the new flag takes effect: a valid resource id re-sets
            // the view's own drawable, otherwise a non-blank icon name is reapplied as a font
            // icon.
            if (ResourceUtils.isValidResourceId(getIconResId())) {
                itemView.setIcon(itemView.getIcon());
            } else if (!StringUtils8.isBlank(getIconName())) {
                MenuIconFontUtils.applyIconFont(itemView, getIconName(), isIconTintAllowed());
            }
        }
        return this;
    }

    public MenuItem setVisibilityValue(int visibility) {
        // Unlike setVisible, accepts any visibility value, INVISIBLE included.
        ViewUtils.setVisibilityIfChanged(itemView, visibility);
        ViewUtils.setVisibilityIfChanged(actionView, visibility);
        requestParentLayout();
        return this;
    }

    @Override
    public MenuItem setTitle(CharSequence paramCharSequence) {
        // The mode check comes first because resetForUiMode may clear titleText; the assignment
        // below then stores the new title.
        applyTitleIfValid(paramCharSequence);
        this.titleText = paramCharSequence;
        if (itemView != null) {
            itemView.setText(paramCharSequence);
        }
        return this;
    }

    @Override
    public MenuItem setIcon(Drawable paramDrawable) {
        // Keeps the current tint flag.
        setIconDrawable(paramDrawable, iconTintEnabled);
        return this;
    }

    public MenuItem setAlphaValue(float paramFloat) {
        // Clamps to the range 0 to 1: 1.5 becomes 1.0 and -0.2 becomes 0.0.
        float f = Math.min(Math.max(paramFloat, 0.0f), 1.0f);
        ViewUtils.setAlphaClamped(itemView, f);
        ViewUtils.setAlphaClamped(actionView, f);
        return this;
    }

    public MenuItem setClickListenerInternal(View.OnClickListener OnClickListener) {
        // The same listener goes to both views.
        ViewUtils.setClickListener(itemView, OnClickListener);
        ViewUtils.setClickListener(actionView, OnClickListener);
        return this;
    }

    public MenuItem applyIconTint(ColorStateList paramColorStateList, PorterDuff.Mode paramMode) {
        // Stored even when no item view is bound.
        this.iconTintList = paramColorStateList;
        this.iconTintMode = paramMode;
        if (itemView != null) {
            itemView.getIcon();
        }
        if (itemView != null) {
            itemView.applyIconTint(paramColorStateList, this.iconTintMode);
        }
        return this;
    }

    public MenuItem setFollowSystemColor(boolean follow) {
        if (itemView != null) {
            itemView.setCustomMenuTintFolllowSystemColor(follow);
        }
        return this;
    }


    //------------------internal 方法-------------------

    public MenuItem setIconTintListInternal(ColorStateList paramColorStateList) {
        this.iconTintList = paramColorStateList;
        // A tint list given without a mode defaults to SRC_IN; a mode set earlier is kept.
        if (iconTintMode == null) {
            iconTintMode = PorterDuff.Mode.SRC_IN;
        }
        applyIconTint(this.iconTintList, iconTintMode);
        return this;
    }

    public MenuItem setIconTintModeInternal(PorterDuff.Mode paramMode) {
        this.iconTintMode = paramMode;
        // Applies the mode with the stored list, which may still be null.
        applyIconTint(this.iconTintList, this.iconTintMode);
        return this;
    }
    // --------------------End

    /**
     * 根据uiMode重置图标或标题状态，并同步给itemView
     * @param uiMode
     */
    public void resetForUiMode(int uiMode) {
        // The branches exclude each other: a mode passing isStyleAllowedByDefaultFalse drops the
        // icon fields; otherwise one passing isStyleAllowedByDefault drops the title from the
        // field and the view.
        if (ToolbarViewUtils.isStyleAllowedByDefaultFalse(uiMode)) {
            iconResId = -1;
            iconName = null;
        } else if (ToolbarViewUtils.isStyleAllowedByDefault(uiMode)) {
            titleText = null;
            if (itemView != null) {
                itemView.setText(null);
            }
        }
        if (itemView != null) {
            // The mode reaches the item view even when neither branch matched.
            itemView.setCurMenuViewUIMode(uiMode);
        }
    }

    public final void applyTitleIfValid(CharSequence paramCharSequence) {
        // Skipped when the current mode passes isStyleAllowedByDefaultFalse, so no title changes
        // the mode then.
        if (ToolbarViewUtils.isStyleAllowedByDefaultFalse(getCurMenuItemViewUiMode())) {
            return;
        }
        // A null or blank title does not switch to mode 4.
        if (null == paramCharSequence || StringUtils8.isBlank(String.valueOf(paramCharSequence))) {
            return;
        }
        // A non-blank title such as Save switches to mode 4.
        resetForUiMode(4);
    }

    public final void applyIconIfValid(Object v) {
        // Skipped when the current mode passes isStyleAllowedByDefault.
        if (ToolbarViewUtils.isStyleAllowedByDefault(getCurMenuItemViewUiMode())) {
            return;
        }

        if (null == v) {
            return;
        }

        // A String must be non-blank and an Integer a valid resource id; any other non-null value,
        // such as a Drawable, passes straight through.
        if (v instanceof String) {
            if (StringUtils8.isBlank((String) v)) {
                return;
            }
        }

        if (v instanceof Integer) {
            if (false == ResourceUtils.isValidResourceId(StringUtils8.toIntOrDefault(v, -1))) {
                return;
            }
        }
        // A usable icon switches to mode 0.
        resetForUiMode(0);
    }


}
