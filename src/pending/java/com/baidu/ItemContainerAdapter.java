/*
 * Base presenter that fills a menu container view with one child view per shown menu item and
 * forwards check and click events to a callback. getOrCreateView inflates the container once and
 * then calls setVisible. setVisible rebuilds the children from the MenuBuilder's visible items,
 * reusing existing item views where it can. Subclasses decide which items appear through
 * shouldShowItem and fill each item view through bindItem. Items are shown only after init has
 * supplied the MenuBuilder.
 */
package com.baidu;

import androidx.appcompat.view.menu.MenuBuilder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class ItemContainerAdapter implements MenuPresenter {
    public Context attachedContext;
    public Context context;
    public MenuBuilder dataSet;
    public LayoutInflater inflater;
    public int itemLayoutRes;
    public MenuPresenter.MenuCallback listener;
    public int id;
    public MenuContainerView rootView;
    public int layoutRes;

    public ItemContainerAdapter(Context context, int layoutRes, int itemLayoutRes) {
        super();
        this.context = context;
        // The inflater comes from the constructor context and is used for both the container
        // layout and the item layout.
        inflater = LayoutInflater.from(context);
        this.layoutRes = layoutRes;
        this.itemLayoutRes = itemLayoutRes;
    }

    // MenuPresenter
    @Override
    public void init(Context context, MenuBuilder menu) {
        attachedContext = context;
        LayoutInflater.from(attachedContext);
        dataSet = menu;
    }

    public MenuContainerView getOrCreateView(ViewGroup viewgroup) {
        if (rootView == null) {
            // The container layout's root must be a MenuContainerView; later calls return this
            // same instance.
            rootView = (MenuContainerView) inflater.inflate(layoutRes, viewgroup, false);
            rootView.initialize(dataSet);
            // Fills the fresh container's children right after it is created.
            setVisible(true);
        }
        return rootView;
    }

    public MenuPresenter.MenuCallback getListener() {
        return listener;
    }

    @Override // com.baidu.MenuPresenter
    public int getId() {
        return id;
    }

    @Override // com.baidu.MenuPresenter
    public void setVisible(boolean visible) {
        int bIdx = 0;
        ViewGroup root = (ViewGroup) rootView;
        // Until getOrCreateView has created the container there is nothing to fill, so the call
        // does nothing.
        if (root == null) {
            return;
        }
        if (dataSet != null) {
            dataSet.prepareItems();
            ArrayList<MenuItemData> visibleItems = dataSet.getVisibleItems();
            int itemCount = visibleItems.size();

            for (int i = 0; i < itemCount; i++) {
                MenuItemData item = visibleItems.get(i);
                // bIdx counts only shown items, so it is both the position passed to
                // shouldShowItem and the child slot filled next.
                if (this.shouldShowItem(bIdx, item)) {
                    View childView = root.getChildAt(bIdx);
                    MenuItemData corItem = childView instanceof MenuContainerView.ItemView ? ((MenuContainerView.ItemView) childView).getItemData() : null;
                    // Reuses the child in that slot when it is an ItemView, otherwise inflates a
                    // new one; either way the item is bound to it.
                    View view = getChildView(item, childView, root);
                    if (item != corItem) {
                        // Item인스턴스가 변경됬다면 pressed상태를 초기화합니다.
                        view.setPressed(false);
                        view.jumpDrawablesToCurrentState();
                    }
                    // A newly inflated view is inserted at bIdx, which pushes any existing child
                    // at that slot one place later, where the cleanup loop below can remove it.
                    if (view != childView) {
                        attachChildView(view, bIdx);
                    }
                    bIdx++;
                }
            }
        }

        // Removes leftover children after the last shown item; this base removeChildAt always
        // succeeds, and a subclass that returns false keeps that child and moves past it, so the
        // loop still ends.
        while (bIdx < root.getChildCount()) {
            if (!removeChildAt(root, bIdx)) {
                // 아이템 제거가 실패했다면 숫자를 증가시킵니다.
                bIdx++;
            }
        }
    }

    public void attachChildView(View item, int bIdx) {
        // 기존 부모에서 떼어낸 뒤 최상위 메뉴 뷰의 지정 위치에 추가합니다.
        ViewGroup parent = (ViewGroup) item.getParent();
        if (parent != null) {
            parent.removeView(item);
        }
        ((ViewGroup) rootView).addView(item, bIdx);
    }

    public boolean removeChildAt(ViewGroup root, int index) {
        // 최상위 메뉴 뷰에서 항목 제거
        root.removeViewAt(index);
        return true;
    }

    @Override // com.baidu.MenuPresenter
    public void setCallback(MenuPresenter.MenuCallback listener) {
        this.listener = listener;
    }

    public MenuContainerView.ItemView inflateItemView(ViewGroup viewgroup) {
        return (MenuContainerView.ItemView) inflater.inflate(itemLayoutRes, viewgroup, false);
    }

    public View getChildView(MenuItemData data, View convertView, ViewGroup viewgroup) {
        // 재사용할 수 있는 ItemView가 아니면 새로 인플레이트합니다.
        MenuContainerView.ItemView itemView = (convertView instanceof MenuContainerView.ItemView)
                ? (MenuContainerView.ItemView) convertView : inflateItemView(viewgroup);
        // Binding also runs on reused views, so bindItem must set everything it shows rather than
        // rely on the freshly inflated state.
        bindItem(data, itemView);
        return (View) itemView;
    }

    // MenuPresenter
    @Override
    public void setItemChecked(MenuBuilder menu, boolean item) {
        // Check events are dropped when no callback is set.
        if (listener != null) {
            listener.onItemChecked(menu, item);
        }
    }

    // MenuPresenter
    @Override
    public boolean filterItem(MenuFilter subMenu) {
        // A null subMenu stands for the whole menu; otherwise the filter must be a MenuBuilder or
        // the cast fails. Without a callback the result is false.
        return listener != null ? listener.onItemClick(subMenu == null ? dataSet : (MenuBuilder) subMenu) : false;
    }

    // MenuPresenter
    @Override
    public boolean addItem(MenuBuilder menu, MenuItemData menuItem) {
        return false;
    }

    // MenuPresenter
    @Override
    public boolean removeItem(MenuBuilder menu, MenuItemData menuItem) {
        return false;
    }

    /**
     * 해당 위치에 메뉴아이템을 보여줄지 결정합니다.
     *
     * @param index 노출순서
     * @param item  노출되는 메뉴아이템
     * @return 보여줄경우 true, 숨길경우 false
     */
    public abstract boolean shouldShowItem(int index, MenuItemData item);

    /**
     * 아이템레이아웃의 뷰 인스턴스와 메뉴아이템을 바인딩합니다.
     *
     * @param item MenuItemData의 인스턴스
     * @param view 표시될 뷰 인스턴스
     */
    public abstract void bindItem(MenuItemData item, MenuContainerView.ItemView view);

    public void setId(int id) {
        this.id = id;
    }

}
