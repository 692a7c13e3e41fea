/*
 * A horizontal menu bar that turns MenuItemData2 entries into buttons and moves overflow entries
 * into a ListPopupWindow opened from a trailing "more" button. Callers add entries with addMenu,
 * set the mode, sizes and listener, then call init. init sorts the entries, splits them into
 * barItems and popItems, rebuilds the child views through addItem and builds the popup around a
 * MenuAdapter. Bar clicks and popup clicks both reach the one ItemClickListener with a position
 * derived from order. Setters other than setMaxItems rebuild nothing themselves; only init
 * rebuilds views and the popup.
 */
package com.vivo.vivowidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.baidu.DimenRes2;
import com.baidu.IdRes7;
import com.baidu.MenuItemData2;
import com.baidu.ResourceIds11;
import com.baidu.StyleRes2;
import com.baidu.StyleableRes;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class LinearMenuView extends LinearLayout {
    /**
     * 最大显示原素数，包含“更多”按钮，
     * 例如：配置为7，则显示前6个按钮，最后一个为更多
     */
    public int maxItemCount = 7;

    //弹出菜单宽度
    public int popWidth;
    //“更多”按钮的图标
    public Drawable moreIcon;
    /**
     * Title for the "more" button; in icon-only mode it becomes the button's content description.
     */
    public String moreTitle;

    public Context context = null;
    /**
     * Every entry added through addMenu, kept in insertion order until init sorts it by order;
     * init derives the bar/popup split from this list on each call.
     */
    public List<MenuItemData2> menuItems = new ArrayList<>();
    /**
     * Rebuilt by init; popItems below is also the MenuAdapter's backing list, so clearing it
     * empties the popup rows.
     */
    public List<MenuItemData2> barItems = new ArrayList<>();
    public List<MenuItemData2> popItems = new ArrayList<>();

    //图标布局控件layout
    public int iconOnlyLayoutRes = 0;
    //图标在上，文字在下布局控件layout
    public int titleBottomLayoutRes = 0;
    //图标在左，文字在右布局控件layout
    public int titleRightLayoutRes = 0;


    /**
     * Start margin in pixels, applied in icon-only mode to each button whose order is not 0.
     */
    public int itemSpace = 0;

    public ItemClickListener itemClickListener;
    /**
     * True only when menuItems held more than maxItemCount entries at the last init.
     */
    public boolean hasMore = false;
    /**
     * Created by init when there is overflow, otherwise set to null; the more button shows it only
     * when it is non-null.
     */
    public ListPopupWindow popupWindow;
    //menu宽度
    public int popMaxWidth;
    public int popMinWidth;
    public int popVerticalOffset;
    public int popHorizontalOffset;
    public MenuAdapter adapter;

    public int paddingStartPx;
    public int paddingEndPx;

    /**
     * 0 keeps the ListPopupWindow default animation; any other value is passed to
     * setAnimationStyle by init.
     */
    public int popAnimStyle = 0;
    public int popTextAppearance;
    public boolean showPopIcon = true;

    /**
     * Button layout: 1 icon only, 2 icon above title, 3 icon left of title; see setMode.
     */
    public int mode = 1;


    public LinearMenuView(Context context) {
        this(context, null);
    }

    public LinearMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Attributes fall back to the Widget_LinearMenuView default style and each dimension to a
        // dimen resource; the int casts truncate getDimension results to whole pixels.
        TypedArray t = this.context.obtainStyledAttributes(attrs, StyleableRes.LinearMenuView, 0, StyleRes2.Widget_LinearMenuView);
        iconOnlyLayoutRes = t.getResourceId(StyleableRes.LinearMenuView_icon_only_itemLayout, ResourceIds11.linearmenuview_icon_only_item);
        titleBottomLayoutRes = t.getResourceId(StyleableRes.LinearMenuView_title_buttom_itemLayout, ResourceIds11.linearmenuview_title_buttom_item);
        titleRightLayoutRes = t.getResourceId(StyleableRes.LinearMenuView_title_right_itemLayout, ResourceIds11.linearmenuview_title_right_item);

        itemSpace = (int) t.getDimension(StyleableRes.LinearMenuView_itemSpace, getResources().getDimension(DimenRes2.linearmenuview_item_space));
        paddingStartPx = (int) t.getDimension(StyleableRes.LinearMenuView_paddingStart, getResources().getDimension(DimenRes2.linearmenuview_padding_start));
        paddingEndPx = (int) t.getDimension(StyleableRes.LinearMenuView_paddingEnd, getResources().getDimension(DimenRes2.linearmenuview_padding_end));

        moreIcon = t.getDrawable(StyleableRes.LinearMenuView_iconmore);
        popMaxWidth = (int) t.getDimension(StyleableRes.LinearMenuView_pop_maxPopWidth, getResources().getDimension(DimenRes2.linearmenuview_pop_item_maxWidth));
        popMinWidth = (int) t.getDimension(StyleableRes.LinearMenuView_pop_minPopWidth, getResources().getDimension(DimenRes2.linearmenuview_pop_item_minWidth));
        popVerticalOffset = (int) t.getDimension(StyleableRes.LinearMenuView_pop_verticalOffset, getResources().getDimension(DimenRes2.linearmenuview_pop_verticalOffset));
        popHorizontalOffset = (int) t.getDimension(StyleableRes.LinearMenuView_pop_horizontalOffset, getResources().getDimension(DimenRes2.linearmenuview_pop_horizontalOffset));
        popTextAppearance = t.getResourceId(StyleableRes.LinearMenuView_pop_itemTextAppearance, StyleRes2.LinearMenuView_Pop_Title);
        t.recycle();

        this.setOrientation(HORIZONTAL);
        //取消基线对齐
        this.setBaselineAligned(false);
    }

    /* 设置弹出菜单的宽度范围，根据所设置按钮的长度更改*/
    public void setPopWindowSize(int maxWidth, int minWidth) {
        popMaxWidth = maxWidth;
        popMinWidth = minWidth;
    }

    public void setShowPopItemIcon(boolean show) {
        showPopIcon = show;
    }

    /**
     * 设置弹出按钮的icon和文字
     */
    public void setMoreItemInfo(Drawable icon, String title) {
        moreIcon =  icon;
        moreTitle = title;
    }

    public LinearMenuView addMenu(Drawable icon, String title, int order) {
        MenuItemData2 data = new MenuItemData2(icon, title, order);
        // An entry that List.contains already finds, by MenuItemData2's equals, is silently
        // skipped and the builder is still returned.
        if (menuItems.contains(data)) {
            return this;
        }
        menuItems.add(data);
        return this;
    }

    public LinearMenuView addMenu(MenuItemData2 data) {
        if (menuItems.contains(data)) {
            return this;
        }
        menuItems.add(data);
        return this;
    }

    public LinearMenuView setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    /**
     * 设置按钮间距
     */
    public void setItemSpace(int itemSpace) {
        this.itemSpace = itemSpace;
        //重新布局
        requestLayout();
    }

    /**
     * Unlike the other setters this calls init at once, so the new limit is applied to the entries
     * added so far.
     */
    public void setMaxItems(int maxItemCount) throws Throwable {
        this.maxItemCount = maxItemCount;
        init();
    }

    /**
     * 设置内部子按钮样式，1：纯图标类型（默认），2：图标在上，文字在下，3：图标在左，文字在右
     */
    public void setMode(int mode) {
        // Values outside 1–3 are logged and ignored; a valid mode only affects buttons built by
        // the next init.
        if (mode >= 1 && mode <= 3) {
            this.mode = mode;
        } else {
            Log.e("LinearMenuView", "set invalid mode!");
        }
    }

    /**
     * 初始化菜单
     */
    public void init() throws Throwable {
        //排序
        menuItems.sort(new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareByOrder((MenuItemData2) o1, (MenuItemData2) o2);
            }

            // Ascending by getOrder, so the bar and popup follow order values rather than
            // insertion order.
            public int compareByOrder(MenuItemData2 o1, MenuItemData2 o2) {
                if (o1.getOrder() < o2.getOrder()) {
                    return -1;
                }
                return 1;
            }
        });
        // Clearing both lists and all child views lets init run repeatedly without duplicating
        // buttons.
        barItems.clear();
        popItems.clear();

        removeAllViews();
        hasMore = false;

        // Overflow starts only above maxItemCount; with exactly maxItemCount entries all stay on
        // the bar and no more button is added.
        if (menuItems.size() > maxItemCount) {
            hasMore = true;
        }
        for (MenuItemData2 item : menuItems) {
            if (hasMore) {
                //超出的菜单项放入弹出菜单
                if (item.getOrder() >= maxItemCount - 1) {
                    // The split uses each entry's order value, not its position: with maxItemCount
                    // 7 and orders 0 to 8, orders 0–5 stay on the bar and 6, 7, 8 go to the popup,
                    // leaving slot 6 for the more button.
                    popItems.add(item);
                } else {
                    barItems.add(item);
                }
            } else {
                barItems.add(item);
            }
        }
        for (MenuItemData2 item : barItems) {
            addBarItem(item);
        }
        if (hasMore) {
            // The more button gets order maxItemCount - 1, so it is inserted last, at child index
            // 6 when maxItemCount is 7.
            addMoreItem();
        }
        if (hasMore) {
            //初始化弹出菜单
            LinearLayout popContent = (LinearLayout) LayoutInflater.from(context)
                    .inflate(ResourceIds11.linearmenuview_pop_menu_item_mid, null);
            // One mid-row layout is filled with each popup entry in turn and measured
            // unconstrained to find the width the popup needs.
            TextView popMenuTitle = popContent.findViewById(IdRes7.popMenuTitle);
            ImageView popMenuIcon = popContent.findViewById(IdRes7.popMenuIcon);
            popWidth = 0;
            for (MenuItemData2 item : popItems) {
                popMenuTitle.setText(item.getTitle());
                popMenuIcon.setImageDrawable(item.getIcon());
                popContent.measure(0, 0);
                // Each measured width is capped at popMaxWidth and the widest capped value wins;
                // widths 180 and 260 with a cap of 240 give 240.
                popWidth = Math.max(popWidth, popMaxWidth > popContent.getMeasuredWidth() ? popContent.getMeasuredWidth() : popMaxWidth);
            }
            // The minimum is applied after the cap, so popMinWidth wins when it exceeds
            // popMaxWidth.
            if (popWidth < popMinWidth) {
                popWidth = popMinWidth;
            }

            popupWindow = new ListPopupWindow(context);
            adapter = new MenuAdapter(popItems, context);
            popupWindow.setAdapter(adapter);
            popupWindow.setWidth(popWidth);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHorizontalOffset(popHorizontalOffset);
            popupWindow.setVerticalOffset(popVerticalOffset);
            if (popAnimStyle != 0) {
                popupWindow.setAnimationStyle(popAnimStyle);
            }
            // Modal, so the popup takes input focus while it is shown.
            popupWindow.setModal(true);
            popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (itemClickListener != null) {
                        // Row i is reported as i + maxItemCount - 1, which equals the entry's
                        // order when popup orders continue from the more slot; row 2 with
                        // maxItemCount 7 reports 8.
                        itemClickListener.onItemClick(i + maxItemCount - 1);
                    }
                    popupWindow.dismiss();
                }
            });
        } else {
            popupWindow = null;
        }
    }

    public final void addMoreItem() {
        addItem(new MenuItemData2(moreIcon,
                moreTitle,
                maxItemCount - 1), true);
    }


    public final void addBarItem(MenuItemData2 item) {
        addItem(item, false);
    }

    /**
     * Inflates one button for item according to mode, wires its clicks and inserts it at child
     * index item.getOrder(); ViewGroup.addView rejects an index beyond the current child count, so
     * bar orders need to run from 0 without gaps. Any mode other than 1–3 returns without adding a
     * view.
     */
    public void addItem(MenuItemData2 item, boolean isMore) {
        final int order = item.getOrder();
        final LayoutInflater inflater = LayoutInflater.from(context);

        View view = null;
        View anchor = null;
        LayoutParams params = null;
        if (mode == 1) {
            view = (ImageButton) inflater.inflate(iconOnlyLayoutRes, null);
            ((ImageButton) view).setImageDrawable(item.getIcon());
            ((ImageButton) view).setContentDescription(item.getTitle());
            params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            // The first button gets no start margin, so itemSpace only appears between buttons.
            if(order != 0){
                params.setMarginStart(itemSpace);
            }
            anchor = view;
        } else if (mode == 2 || mode == 3) {
            if (mode == 2) {
                view = (LinearLayout) inflater.inflate(titleBottomLayoutRes, null);
            } else {
                view = (LinearLayout) inflater.inflate(titleRightLayoutRes, null);
            }
            ImageButton btnIcon = (ImageButton) view.findViewById(IdRes7.icon);
            anchor = btnIcon;
            btnIcon.setImageDrawable(item.getIcon());
            TextView btnTitle = view.findViewById(IdRes7.title);
            // A non-null title is made visible; a null title leaves the view at the visibility its
            // layout gives it.
            if (item.getTitle() != null) {
                btnTitle.setVisibility(View.VISIBLE);
            }

            btnTitle.setText(item.getTitle());
            // Zero width with weight 1 gives each labelled button an equal share of the bar's
            // width.
            params = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            params.weight = 1;
        } else {
            return;
        }

        final View clickView = view;
        final View anchorView = anchor;

        // Reports the item's order, then clears the selected state of every child and selects only
        // this one; selection changes only while a listener is set.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    if (hasMore && order != (maxItemCount - 1)) {
                        itemClickListener.onItemClick(order);
                    } else {
                        itemClickListener.onItemClick(order);
                    }

                    deselectAll();
                    clickView.setSelected(true);
                }
            }
        });

        // For the more button this replaces the listener above, so a click opens the popup
        // anchored to the icon instead of reporting a position or changing selection.
        if (isMore) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null) {
                        popupWindow.setAnchorView(anchorView);
                        popupWindow.show();
                    }
                }
            });
        }

        this.addView(view, order, params);
    }


    public final void deselectAll() {
        for (int i = 0; i < getChildCount(); ++i) {
            getChildAt(i).setSelected(false);
        }
    }

    public void showButtonText(boolean colse) {
    }

    /**
     * Supplies popup rows from the list it is given, choosing a separate layout for the first,
     * middle, last and only row.
     */
    public class MenuAdapter extends BaseAdapter {
        public List<MenuItemData2> items;
        public Context context;

        public MenuAdapter(List<MenuItemData2> items, Context context) {
            this.items = items;
            this.context = context;
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int i) {
            return items == null ? null : items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }


        @Override
        public int getViewTypeCount() {
            // Must cover all four types returned by getItemViewType so ListView recycles a row
            // only into a view of the same type.
            return 4;
        }

        @Override
        public int getItemViewType(int pos) {
            // With three items, positions 0, 1, 2 map to types 0, 1, 2; with a single item,
            // position 0 maps to 3 instead of 0.
            if (pos == 0) {
                if (getCount() == 1) {
                    return 3;
                }
                return 0;
            } else if (pos == getCount() - 1) {
                return 2;
            }
            return 1;
        }

        @Override
        public View getView(int pos, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;

            int type = getItemViewType(pos);
            // Text appearance and icon visibility are set only when a row is inflated; a recycled
            // row keeps the settings it got then.
            if (convertView == null) {
                viewHolder = new ViewHolder();

                switch (type) {
                    case 0:
                        convertView = LayoutInflater.from(context).inflate(ResourceIds11.linearmenuview_pop_menu_item_first, null);
                        break;
                    case 1:
                        convertView = LayoutInflater.from(context).inflate(ResourceIds11.linearmenuview_pop_menu_item_mid, null);
                        break;
                    case 2:
                        convertView = LayoutInflater.from(context).inflate(ResourceIds11.linearmenuview_pop_menu_item_end, null);
                        break;
                    case 3:
                        convertView = LayoutInflater.from(context).inflate(ResourceIds11.linearmenuview_pop_menu_item_padding, parent, false);
                        break;
                }

                viewHolder.title = convertView.findViewById(IdRes7.popMenuTitle);
                viewHolder.title.setTextAppearance(popTextAppearance);
                viewHolder.icon = convertView.findViewById(IdRes7.popMenuIcon);
                if (!showPopIcon) {
                    viewHolder.icon.setVisibility(View.GONE);
                }
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Title and icon are refreshed on every call, for new and recycled rows alike.
            if (items != null) {
                String title = items.get(pos).getTitle();
                Drawable icon = items.get(pos).getIcon();
                if (viewHolder.title != null) {
                    viewHolder.title.setText(title);
                }
                if (viewHolder.icon != null) {
                    viewHolder.icon.setImageDrawable(icon);
                }
            }

            return convertView;
        }

        public class ViewHolder {
            public TextView title;
            public ImageView icon;
        }
    }

    public interface ItemClickListener {
        void onItemClick(int pos);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Start and end padding are reset to paddingStartPx and paddingEndPx on every measure,
        // overriding relative padding set elsewhere; top and bottom padding are kept.
        setPaddingRelative(paddingStartPx, getPaddingTop(), paddingEndPx, getPaddingBottom());
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Only the data lists are cleared; existing buttons and the popup stay until the next init.
     */
    public void reset() {
        menuItems.clear();
        popItems.clear();
        barItems.clear();
    }

    public int getMaxItemCount() {
        return maxItemCount;
    }

    /**
     * Null before the first init and after any init that found no overflow.
     */
    public ListPopupWindow getPopupWindow() {
        return popupWindow;
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return super.generateDefaultLayoutParams();
    }

    @Override
    public LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return super.generateLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return super.generateLayoutParams(attrs);
    }

    /**
     * Returns the live list, so changes by the caller feed into the next init.
     */
    public List<MenuItemData2> getListMenu() {
        return menuItems;
    }

}
