/*
 * Holds the data of one dropdown menu entry: its text, icons, flags, a position and an int id,
 * with chainable setters for most of them. Both constructors create a fresh hashed id, enable the
 * item, clear the selection and set position to -1. The title constructor also stores the text.
 * Equality and hashing use only the tag, title, both drawables and the id, so view references and
 * flags never affect them. setMenuIcons stores the row's icon views and is the only place that
 * notifies the ItemChangeListener held in the public field.
 */
package com.baidu;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Objects;
import java.util.UUID;

/**
 * <h1>description Dropdown menu item</h1>
 *
 */
public class DropDownListItem {

    /**
     * 菜单依附的对象
     */
    public Object itemTag;

    /**
     * 菜单文本内容
     */
    public String title;
    /**
     * 菜单 ID, 默认使用 当前时间 和 UUID
     */
    public int itemId;
    /**
     * 内容条目位置
     */
    public int position;
    /**
     * 菜单图标
     */
    public Drawable leftIcon;
    /**
     * 是否展示点
     */
    public boolean showDot;
    /**
     * 是否展示 分割线
     */
    public boolean showDivider;
    /**
     * 是否可以被 点击
     */
    public boolean itemEnable;
    /**
     * 是否是 选中状态
     */
    public boolean itemSelected;
    /**
     * 菜单图标
     */
    public ImageView menuLeftIcon;
    /**
     * 菜单右边图标
     */
    public ImageView menuRightIcon;
    /**
     * 右边图标
     */
    public Drawable rightIcon;
    /**
     * 菜单变化监听器
     */
    public ItemChangeListener itemChangeListener;

    public DropDownListItem(String title) {
        AppMethodBeat.i(80666);
        // The id is the String hashCode of the millis plus a random UUID, so two items are very
        // likely, but not certain, to get different ids. setItemId can replace it.
        itemId = (System.currentTimeMillis() + "-" + UUID.randomUUID()).hashCode();
        itemEnable = true;
        itemSelected = false;
        // Stays -1 until setPosition is called, and no check limits the value passed there.
        position = -1;
        this.title = title;
        AppMethodBeat.o(80666);
    }

    /**
     * Same defaults as the title constructor, but the title stays null until setTitle is called.
     */
    public DropDownListItem() {
        AppMethodBeat.i(80658);
        itemId = (System.currentTimeMillis() + "-" + UUID.randomUUID()).hashCode();
        itemEnable = true;
        itemSelected = false;
        position = -1;
        AppMethodBeat.o(80658);
    }

    /**
     * 设置文本
     */
    public DropDownListItem setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * 设置图标
     */
    public DropDownListItem setLeftIcon(Drawable leftIcon) {
        this.leftIcon = leftIcon;
        return this;
    }

    /**
     * 设置是否显示点
     */
    public DropDownListItem setShowDot(Boolean showDot) {
        AppMethodBeat.i(80766);
        // The Boolean parameter is unboxed, so passing null throws a NullPointerException.
        this.showDot = showDot;
        AppMethodBeat.o(80766);
        return this;
    }

    /**
     * 设置是否显示分割线
     */
    public DropDownListItem setShowDivider(Boolean showDivider) {
        AppMethodBeat.i(80749);
        this.showDivider = showDivider;
        AppMethodBeat.o(80749);
        return this;
    }

    /**
     * 设置菜单图标 icon
     */
    public void setMenuIcons(ImageView menuLeftIcon, ImageView menuRightIcon, TextView textView, View bottomLine, View dot) {
        AppMethodBeat.i(80735);
        this.menuLeftIcon = menuLeftIcon;
        this.menuRightIcon = menuRightIcon;
        // Only the two image views are kept, and the listener, if one is set, is told about the
        // change after both are stored.
        if (itemChangeListener != null) {
            itemChangeListener.onChanged(this);
        }
        AppMethodBeat.o(80735);
    }

    public String getTitle() {
        return title;
    }

    public DropDownListItem setPosition(int position) {
        this.position = position;
        return this;
    }

    public int getItemId() {
        return itemId;
    }

    public DropDownListItem setItemId(int itemId) {
        this.itemId = itemId;
        return this;
    }

    public Drawable getLeftIcon() {
        return leftIcon;
    }

    public boolean getShowDot() {
        return showDot;
    }

    public boolean getShowDivider() {
        return showDivider;
    }

    public boolean getDividerShown() {
        AppMethodBeat.i(80789);
        // Gives the same value as getShowDivider.
        boolean dividerShown = getShowDivider();
        AppMethodBeat.o(80789);
        return dividerShown;
    }

    public boolean getItemEnable() {
        return itemEnable;
    }

    public boolean getItemSelected() {
        return itemSelected;
    }

    public Object getItemTag() {
        return itemTag;
    }

    public ImageView getMenuLeftIcon() {
        return menuLeftIcon;
    }

    public ImageView getMenuRightIcon() {
        return menuRightIcon;
    }

    public Drawable getRightIcon() {
        return rightIcon;
    }

    /**
     * {@link DropDownListItem#equals(Object)} 相等的情况下确保  {@link DropDownListItem#hashCode()} 相等
     * {@link DropDownListItem#hashCode()} 不相等的两个对象一定不相等
     */
    @Override
    public int hashCode() {
        AppMethodBeat.i(80724);
        // Uses exactly the fields compared in equals, so equal items always hash alike. Two items
        // that differ only in position, flags or views are equal and hash alike too.
        int hashCode = Objects.hash(getItemTag(), getTitle(), getLeftIcon(), getRightIcon(), getItemId());
        AppMethodBeat.o(80724);
        return hashCode;
    }

    @Override
    public boolean equals(Object obj) {
        AppMethodBeat.i(80713);
        if (this == obj) {
            AppMethodBeat.o(80713);
            return true;
        } else if (!(obj instanceof DropDownListItem)) {
            AppMethodBeat.o(80713);
            return false;
        }
        DropDownListItem vDropDownListItem = (DropDownListItem) obj;
        // Objects.equals treats two null tags, titles or drawables as equal, and compares non-null
        // drawables by their own equals.
        boolean equals = Objects.equals(getItemTag(), vDropDownListItem.getItemTag()) &&
                Objects.equals(getTitle(), vDropDownListItem.getTitle()) &&
                Objects.equals(getLeftIcon(), vDropDownListItem.getLeftIcon()) &&
                Objects.equals(getRightIcon(), vDropDownListItem.getRightIcon()) &&
                getItemId() == vDropDownListItem.getItemId();
        AppMethodBeat.o(80713);
        return equals;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(80698);
        // Object fields are shown only as null or non-null, for example itemTag.isNull = true, so
        // drawables and tags are never printed.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("VDropDownListItem{");
        stringBuffer.append("itemTag.isNull = " + (itemTag == null) + ";");
        stringBuffer.append("title = " + title + ";");
        stringBuffer.append("itemId = " + itemId + ";");
        stringBuffer.append("itemPos = " + position + ";");
        stringBuffer.append("leftIcon.isNull = " + (leftIcon == null) + ";");
        stringBuffer.append("showDot = " + showDot + ";");
        stringBuffer.append("showDivider = " + showDivider + ";");
        stringBuffer.append("itemEnable = " + itemEnable + ";");
        stringBuffer.append("itemSelected = " + itemSelected + ";");
        stringBuffer.append("menuLefticon.isNull = " + (menuLeftIcon == null) + ";");
        stringBuffer.append("'}'");
        String stringBuffer1 = stringBuffer.toString();
        AppMethodBeat.o(80698);
        return stringBuffer1;
    }

    /**
     * Implementations receive the item whose menu icons were just set.
     */
    public interface ItemChangeListener {
        void onChanged(DropDownListItem targetVDropDownListItem);
    }

}
