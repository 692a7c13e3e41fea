/*
 * Implements MenuItem on top of either a MenuItemButton created by initWithButton or a
 * caller-supplied action view set by initWithView, and writes each change to whichever view
 * exists. Each instance binds a view once, because both init methods return early when their view
 * is already set. The button's display mode is an int: 0 is icon mode, other values are not, and
 * -1 is reported when there is no button. The icon setters switch to mode 0 through
 * updateIconVisibility, and setTitle moves mode 0 or -1 to 1 through updateTextState. setUiMode
 * then drops the icon fields for non-zero modes and the title for mode 0. Many MenuItem features,
 * such as shortcuts, providers, submenus and expansion, are no-ops that return fixed values.
 */
package androidx.appcompat.widget.view;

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

import androidx.appcompat.widget.VToolbarInternal;

import com.baidu.ButtonStyler;
import com.baidu.DimenUtils2;
import com.baidu.IconLoader;
import com.baidu.MenuItemButton;
import com.baidu.ResourceIds;
import com.baidu.StringUtils;

public class VMenuItemImpl implements MenuItem {
    public final Context context;

    public View actionView;
    public MenuItemButton itemView;
    public CharSequence contentDescription;
    public boolean iconVisible;

    public boolean checkable;
    public boolean checked;

    public CharSequence title;
    public int order;
    public int itemId;
    public ColorStateList iconTint = null;
    public PorterDuff.Mode tintMode;
    public ColorStateList textColor = null;

    public Intent intent = null;

    /**
     * -1 together with a null iconName means no icon is held; the three icon setters keep at most
     * one of the two sources set.
     */
    public int iconResId = -1;
    public String iconName = null;

    public VMenuItemImpl(Context context) {
        this.context = context;
    }

    public MenuItem initWithButton(int id, int order, CharSequence title, VToolbarInternal toolbarInternal) {
        // An item already bound to a button is returned unchanged, so a second call cannot replace
        // its view or its id and order.
        if (null != this.itemView) {
            return this;
        }

        this.itemView = new MenuItemButton(context, toolbarInternal, this);
        this.order = order;
        this.itemId = id;
        // The item is stored as a tag on its view, which lets the container map a clicked view
        // back to its item.
        ButtonStyler.setTag(this.itemView, ResourceIds.torviria_vtoolbar_tagkey_vmenuItemview_itemdata_rom14_0, this);

        // Runs after the button exists, so the title reaches the view and can switch its mode to
        // text.
        setTitle(title);
        // The menu item id becomes the view id only when the view has none yet (-1) and the item
        // id is positive.
        if (null != this.itemView && this.itemView.getId() == -1 && this.itemId > 0) {
            this.itemView.setId(this.itemId);
        }

        return this;
    }

    public MenuItem setDescription(CharSequence contentDescription) {
        this.contentDescription = contentDescription;
        ButtonStyler.setContentDescription(itemView, contentDescription);
        ButtonStyler.setContentDescription(actionView, contentDescription);
        return this;
    }

    public CharSequence getDescription() {
        return this.contentDescription;
    }

    public int getIconResId() {
        return iconResId;
    }

    public ColorStateList getIconTint() {
        return iconTint;
    }

    public PorterDuff.Mode getTintMode() {
        return tintMode;
    }

    public String getIconName() {
        return iconName;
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
    public View getActionView() {
        return actionView;
    }

    @Override
    public char getAlphabeticShortcut() {
        return 0;
    }

    @Override
    public ActionProvider getActionProvider() {
        return null;
    }

    @Override
    public CharSequence getContentDescription() {
        return getDescription();
    }

    @Override
    public int getGroupId() {
        // Every item reports the same group.
        return 1;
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
        return getIconTint();
    }

    @Override
    public PorterDuff.Mode getIconTintMode() {
        return getTintMode();
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    @Override
    public int getItemId() {
        return itemId;
    }

    @Override
    public ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    @Override
    public char getNumericShortcut() {
        return 0;
    }

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public SubMenu getSubMenu() {
        return null;
    }

    @Override
    public CharSequence getTitle() {
        // Returns the text the button shows, not the stored title field, whenever a button exists.
        if (itemView != null) {
            return itemView.getText();
        }
        return title;
    }

    @Override
    public CharSequence getTitleCondensed() {
        return null;
    }

    @Override
    public CharSequence getTooltipText() {
        return null;
    }

    public int getMenuViewMode() {
        if (null == itemView) {
            return -1;
        }
        return itemView.getCurMenuViewMode();
    }

    public ColorStateList getTextColor() {
        return textColor;
    }

    @Override
    public boolean hasSubMenu() {
        return false;
    }

    @Override
    public boolean isActionViewExpanded() {
        return false;
    }

    @Override
    public boolean isCheckable() {
        return checkable;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public boolean isEnabled() {
        // State comes from the button when present, otherwise from the action view.
        if (null != itemView) {
            return ButtonStyler.isViewEnabled(itemView);
        }
        return ButtonStyler.isViewEnabled(actionView);

    }

    @Override
    public boolean isVisible() {
        if (null != itemView) {
            return ButtonStyler.isViewVisible(itemView);
        }
        return ButtonStyler.isViewVisible(actionView);
    }

    public View getItemView() {
        return itemView;
    }

    public boolean isShowIcon() {
        return iconVisible;
    }

    public boolean isActive() {
        if (null == itemView) {
            return false;
        }
        return itemView.isActive();
    }

    public final void requestLayoutIfAttached() {
        // Asks the parent container for a new layout, trying the button before the action view.
        // setVisible relies on this so that a GONE item gives up its space.
        if (null != itemView && itemView.getParent() != null) {
            itemView.getParent().requestLayout();
        } else if (null != actionView && actionView.getParent() != null) {
            actionView.getParent().requestLayout();
        }
    }

    public MenuItem refreshItemView() {
        if (null != itemView) {
            this.itemView.refresh();
        }
        return this;
    }

    public MenuItem resetIconTint() {
        if (null != itemView) {
            // Tint and text colour fields are cleared only for button items; items without a
            // button keep them.
            tintMode = null;
            iconTint = null;
            textColor = null;
            itemView.clearIconTint();
            itemView.refresh();
            return this;
        }
        return this;
    }

    public MenuItem showItemView() {
        if (null == itemView) {
            return this;
        }
        this.itemView.show();
        return this;
    }

    public MenuItem hideItemView() {
        if (null == itemView) {
            return this;
        }
        this.itemView.reset();
        return this;
    }

    // === MenuItemImpl's MENUITEM Methods ================================================
    @Override
    public MenuItem setActionView(View view) {
        // Uses the same id rule as the init methods. Unlike initWithView, it sets no tag and binds
        // no click listener.
        if (null != view && view.getId() == -1 && this.itemId > 0) {
            view.setId(itemId);
        }
        this.actionView = view;
        return this;
    }

    @Override
    public MenuItem setAlphabeticShortcut(char c) {
        return this;
    }

    @Override
    public MenuItem setNumericShortcut(char c) {
        return this;
    }

    @Override
    public MenuItem setActionProvider(ActionProvider actionProvider) {
        return this;
    }

    @Override
    public MenuItem setOnActionExpandListener(OnActionExpandListener onActionExpandListener) {
        return this;
    }

    @Override
    public MenuItem setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        return this;
    }

    @Override
    public MenuItem setShortcut(char c, char c1) {
        return this;
    }

    @Override
    public void setShowAsAction(int i) {
    }

    @Override
    public MenuItem setShowAsActionFlags(int i) {
        return this;
    }

    @Override
    public MenuItem setCheckable(boolean b) {
        this.checkable = b;
        return this;
    }

    @Override
    public MenuItem setChecked(boolean b) {
        this.checked = b;
        return this;
    }

    @Override
    public MenuItem setContentDescription(CharSequence charSequence) {
        return setDescription(charSequence);
    }

    @Override
    public MenuItem setEnabled(boolean b) {
        ButtonStyler.setEnabledState(itemView, b);
        ButtonStyler.setEnabledState(actionView, b);
        return this;
    }

    @Override
    public MenuItem setIcon(int i) {
        iconResId = i;
        // Re-applies the new resource through setIconResId with the current visibility, which also
        // switches the mode to icon when the id is valid.
        setIconResId(iconResId, iconVisible);
        return this;
    }

    @Override
    public MenuItem setIconTintList(ColorStateList colorStateList) {
        return applyIconTint(colorStateList);
    }

    @Override
    public MenuItem setIconTintMode(PorterDuff.Mode mode) {
        return applyTintMode(mode);
    }

    @Override
    public MenuItem setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    @Override
    public MenuItem setTitle(int titleRes) {
        setTitle(DimenUtils2.getText(context, titleRes));
        return this;
    }

    @Override
    public MenuItem setTitleCondensed(CharSequence charSequence) {
        return this;
    }

    @Override
    public MenuItem setTooltipText(CharSequence charSequence) {
        return this;
    }

    @Override
    public MenuItem setVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden item takes no room in the row.
        ButtonStyler.setViewVisibility(itemView, visible ? View.VISIBLE : View.GONE);
        ButtonStyler.setViewVisibility(actionView, visible ? View.VISIBLE : View.GONE);
        requestLayoutIfAttached();
        return this;
    }

    public void setUiMode(int style) {
        // Mode 0 shows only the icon, so it clears the title; any other mode, including -1, clears
        // the icon fields and the button's drawables.
        if (style != 0) {
            // Any mode other than icon mode (0) drops the icon
            this.iconResId = -1;
            this.iconName    = null;

            if (null != itemView) {
                itemView.setCompoundDrawablesRelative(null, null, null, null);
            }
        } else {
            this.title = null;
            if (null != itemView) {
                itemView.setText(null);
            }
        }

        if (null != this.itemView) {
            this.itemView.setCurMenuViewUIMode(style);
        }
    }

    @Override
    public MenuItem setTitle(CharSequence title) {
        // The mode is updated before the title is stored, because setUiMode(0) clears the title.
        // For example, in mode 0 with an icon, setTitle("Save") moves to mode 1, which drops the
        // icon, and then stores and shows "Save".
        updateTextState(title);

        this.title = title;
        if (itemView != null) {
            itemView.setText(title);
        }
        return this;
    }

    @Override
    public MenuItem setIcon(Drawable drawable) {
        // Sets a drawable icon, which clears the stored resource id and icon name.
        setIconDrawable(drawable, iconVisible);
        return this;
    }

    public void setCustomIconSize(int typedValue) {
        if (null == itemView) {
            return;
        }
        // reset
        itemView.reset();

        itemView.setMenuCustomIconSize(typedValue);
    }

    @Override
    public MenuItem setActionView(int resId) {
        final Context context = this.context;
        final LayoutInflater inflater = LayoutInflater.from(context);
        // A throwaway LinearLayout is passed as parent so the inflated root gets LinearLayout
        // params, while attachToRoot false keeps it detached.
        setActionView(inflater.inflate(resId, new LinearLayout(context), false));
        return this;
    }

    public MenuItem setIconVisible(boolean flag) {
        iconVisible = flag;

        if (null == itemView) {
            return this;
        }

        // Re-applies the current icon with the new flag. A resource icon reuses the button's
        // drawable, and a named icon is loaded again. After setIconDrawable both fields are
        // cleared, so only the flag is stored.
        if (DimenUtils2.isValidResId(getIconResId())) {
            itemView.setIconDrawable(itemView.getIcon(), flag);
        } else if (!StringUtils.isEmpty(getIconName())) {
            // reload
            IconLoader.loadIcon(itemView, getIconName(), isShowIcon());
        }
        return this;
    }

    public MenuItem initWithView(int id, int order, View customView, CharSequence title) {
        // Delegates with a null toolbar.
        return initWithView(id, order, customView, title, null);
    }

    public MenuItem initWithView(int id, int order, View customView, CharSequence title, VToolbarInternal toolbarInternal) {
        // A second call on an item that already has an action view changes nothing.
        if (null != this.actionView) {
            return this;
        }

        this.actionView = customView;
        this.order = order;
        this.itemId = id;

        // No button exists here, so the mode reads -1 and the title only updates fields.
        setTitle(title);

        // set tag
        ButtonStyler.setTag(this.actionView, ResourceIds.torviria_vtoolbar_tagkey_vmenuItemview_itemdata_rom14_0, this);
        if (null != this.actionView && this.actionView.getId() == -1 && this.itemId > 0) {
            this.actionView.setId(this.itemId);
        }

        return this;
    }

    public float getAlpha() {
        if (itemView != null) {
            return ButtonStyler.getViewAlpha(itemView);
        }
        // Falls back to the action view's alpha when there is no button.
        return ButtonStyler.getViewAlpha(actionView);
    }
    public MenuItem setTextColor(ColorStateList colorStateList) {
        textColor = colorStateList;
        if (itemView != null) {
            itemView.setTextColor(textColor);
        }
        return this;
    }

    public MenuItem setGravity(int gravity) {
        if (itemView != null) {
            itemView.setGravity(gravity);
        }
        return this;
    }

    public MenuItem setIconResId(int resId, boolean show) {
        iconVisible = show;

        // The mode switch runs before the fields are set, because setUiMode may clear iconResId
        // and iconName. A valid id moves to mode 0, which clears the title.
        updateIconVisibility(resId);
        iconResId = resId;
        iconName = null;
        if (itemView != null) {
            itemView.reset();
            Drawable drawable = DimenUtils2.loadDrawable(context, resId, true);
            this.itemView.setIconDrawable(drawable, show);
        }
        return this;
    }

    public MenuItem setIconDrawable(Drawable drawable, boolean visible) {
        iconVisible = visible;

        // Any non-null drawable counts as valid and switches to icon mode.
        updateIconVisibility(drawable);
        iconResId = -1;
        iconName = null;
        if (itemView != null) {
            itemView.reset();
            this.itemView.setIconDrawable(drawable, visible);
        }
        return this;
    }

    public MenuItem setIconName(String iconName, boolean show) {
        iconVisible = show;

        // A non-empty name moves to icon mode, while an empty or null name leaves the mode as it
        // was.
        updateIconVisibility(iconName);
        iconResId = -1;
        this.iconName = iconName;
        if (itemView != null) {
            itemView.reset();
            this.itemView.setIconName(this.iconName, show);
        }
        return this;
    }

    // Switches to icon mode (0) only when the given icon is valid
    public final void updateIconVisibility(Object icon) {
        int style = getMenuViewMode();
        // Validity depends on the icon's type: a String must be non-empty, an Integer must pass
        // DimenUtils2.isValidResId, and any other object only has to be non-null.
        boolean valid = icon != null;
        if (icon instanceof String) {
            String iconString = (String) icon;
            valid = StringUtils.isEmpty(iconString) ? false : true;
        } else if (icon instanceof Integer) {
            int iconOrId = (int) icon;
            valid = DimenUtils2.isValidResId(iconOrId);
        }

        // A valid icon forces mode 0; otherwise the current mode is kept. With no button the mode
        // is -1, so a valid icon still goes through setUiMode(0) and clears the stored title.
        style = valid && style != 0 ? 0 : style;

        // setUiMode runs even when the mode is unchanged, so its clearing of the title or icon
        // fields is applied again.
        setUiMode(style);
    }

    public final void updateTextState(CharSequence title) {
        int style = getMenuViewMode();
        // The CharSequence goes through String.valueOf so StringUtils.isEmpty can check it.
        boolean valid = title != null && !StringUtils.isEmpty(String.valueOf(title));

        // A non-empty title changes modes 0 and -1 to 1 and keeps any other mode. For example, 0
        // becomes 1, -1 becomes 1 and 2 stays 2; an empty or null title keeps the mode.
        style = valid ?
                (style == 0 || style == -1 ? 1 : style)
                : style;

        setUiMode(style);
    }

    public MenuItem setAlpha(float alpha) {
        // Clamps alpha to the range 0 to 1: 1.5 becomes 1 and -0.2 becomes 0.
        alpha = Math.min(Math.max(alpha, 0f), 1f);
        ButtonStyler.setViewAlpha(itemView, alpha);
        ButtonStyler.setViewAlpha(actionView, alpha);
        return this;
    }

    public MenuItem setClickListener(View.OnClickListener listener) {
        // The same listener is bound to the button and to the action view.
        ButtonStyler.bindClickListener(itemView, listener);
        ButtonStyler.bindClickListener(actionView, listener);
        return this;
    }

    public MenuItem setIconTint(ColorStateList tintList, PorterDuff.Mode tintMode) {
        iconTint = tintList;
        this.tintMode = tintMode;
        // Without a button there is no drawable to tint.
        Drawable drawable = itemView == null ? null : itemView.getIcon();
        ButtonStyler.tintDrawable(drawable, iconTint, this.tintMode);
        // Re-setting the tinted drawable goes through setIconDrawable, which clears iconResId and
        // iconName and applies the current iconVisible.
        this.setIcon(drawable);
        return this;
    }

    public MenuItem setTextColorFollowsSystem(boolean flag) {
        if (null != itemView) {
            itemView.setCustomMenuTextColorFolllowSystemColor(flag);
        }
        return this;
    }

    public MenuItem applyIconTint(ColorStateList tintList) {
        this.iconTint = tintList;
        // A tint list set with no mode yet defaults to SRC_IN.
        if (tintMode == null) {
            tintMode = PorterDuff.Mode.SRC_IN;
        }
        setIconTint(this.iconTint, tintMode);
        return this;
    }

    public MenuItem applyTintMode(PorterDuff.Mode tintMode) {
        this.tintMode = tintMode;
        // Re-tints with the tint list already stored, so the mode can change on its own.
        setIconTint(iconTint, this.tintMode);
        return this;
    }

}
