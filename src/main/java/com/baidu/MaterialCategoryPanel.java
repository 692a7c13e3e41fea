/*
 * Builds a horizontal strip of material category icons on a RecyclerView and adds a trailing
 * manager entry. Clicking an item scrolls it toward the middle of the strip and reports it to the
 * listener. The last position goes to onManageClicked, and every other position goes to
 * onTabSelected with its category index. refresh reloads the categories from the material manager
 * and reports the first tab.
 */
package com.baidu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emojis.material.ARMaterialCategroyList;
import com.baidu.input.emotion.type.ar.armake.material.ARMaterialManager;

import java.util.ArrayList;
import java.util.List;

public class MaterialCategoryPanel implements ViewProvider {
    /**
     * Follows the manager's category order. items holds one icon per category at the same index,
     * plus one extra entry at the end.
     */
    public List<ARMaterialCategroyList.ARMaterialCategroy> categories;
    public Context context;
    public List<Object> items;
    public ARMaterialManager materialManager;
    public MaterialCategoryAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Must be set through setListener before any click or refresh, because onItemSelected calls it
     * without a null check.
     */
    public TabSwitchListener listener;

    public MaterialCategoryPanel(Context context, ARMaterialManager aRMaterialManager) {
        AppMethodBeat.i(136673);
        this.context = context;
        this.materialManager = aRMaterialManager;
        // The order matters: loadCategories creates the adapter that setupView then wires up.
        loadCategories();
        setupView();
        AppMethodBeat.o(136673);
    }

    public final void setupView() {
        AppMethodBeat.i(136675);
        this.recyclerView = new RecyclerView(this.context);
        this.recyclerView.setBackgroundColor(637534208);
        RecyclerView recyclerView2 = this.recyclerView;
        Context context2 = this.context;
        // Orientation 0 is horizontal, and the items are not reversed.
        recyclerView2.setLayoutManager(new LinearLayoutManager(context2, 0, false));
        this.adapter.setOnItemClickListener(new EmotionCateAdapter.OnItemClickListener() {
            @Override // com.baidu.EmotionCateAdapter.OnItemClickListener
            public void onItemClick(int i) {
                AppMethodBeat.i(124652);
                MaterialCategoryPanel.this.centerItem(MaterialCategoryPanel.this.recyclerView, i);
                MaterialCategoryPanel.this.onItemSelected(i);
                AppMethodBeat.o(124652);
            }
        });
        this.recyclerView.setAdapter(this.adapter);
        // Marks position 0 in the adapter only. Unlike refresh, this does not call the listener.
        this.adapter.selectItem(0);
        AppMethodBeat.o(136675);
    }

    public void refresh() {
        AppMethodBeat.i(136679);
        loadCategories();
        // A full notify is needed because the whole list was rebuilt. Position 0 is then reported
        // so the listener shows the first category.
        this.adapter.notifyDataSetChanged();
        onItemSelected(0);
        AppMethodBeat.o(136679);
    }

    @Override // com.baidu.ViewProvider
    public View getView() {
        return this.recyclerView;
    }

    public final void loadCategories() {
        AppMethodBeat.i(136674);
        // The adapter is created once and reused on every refresh.
        if (this.adapter == null) {
            this.adapter = new MaterialCategoryAdapter(this.context);
        }
        this.categories = this.materialManager.getCategories();
        List<Object> list = this.items;
        // The existing list is cleared and refilled instead of replaced, then passed to the
        // adapter again.
        if (list == null) {
            this.items = new ArrayList<>();
        } else {
            list.clear();
        }
        for (ARMaterialCategroyList.ARMaterialCategroy aRMaterialCategroy : this.categories) {
            this.items.add(aRMaterialCategroy.getIcon());
        }
        // the last entry is the material manager icon
        Resources resources = AppConfig3.getApplication().getResources();
        // Appended after all categories, so the manager icon always sits last. With 3 categories
        // it is at index 3.
        BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, DrawableResources2.icon_material_manager_normal_full));
        List<Object> list2 = this.items;
        list2.add(bitmapDrawable);
        this.adapter.setItems(list2);
        AppMethodBeat.o(136674);
    }

    public void selectCategory(ARMaterialCategroyList.ARMaterialCategroy aRMaterialCategroy) {
        AppMethodBeat.i(136676);
        // Matches by id. If no category has that id nothing is selected, and the trailing manager
        // entry is never chosen here.
        for (ARMaterialCategroyList.ARMaterialCategroy next : this.categories) {
            if (next.getId() != aRMaterialCategroy.getId()) {
                continue;
            }
            int indexOf = this.categories.indexOf(next);
            if (indexOf >= 0) {
                this.adapter.selectItem(indexOf);
                this.adapter.notifyDataSetChanged();
            }
            break;
        }
        AppMethodBeat.o(136676);
    }

    public void onItemSelected(int i) {
        AppMethodBeat.i(136677);
        // With 4 categories, items has 5 entries. A click at 4 calls onManageClicked, and clicks
        // at 0 to 3 pass through as category indexes.
        if (i == this.items.size() - 1) {
            this.listener.onManageClicked();
        } else {
            this.listener.onTabSelected(i);
        }
        AppMethodBeat.o(136677);
    }

    public void setListener(TabSwitchListener tabSwitchListener) {
        this.listener = tabSwitchListener;
    }

    /**
     * Positions before or after the fully visible range are scrolled to directly, and visible ones
     * are shifted by pixel offsets.
     */
    public final void centerItem(RecyclerView recyclerView2, int i) {
        AppMethodBeat.i(136678);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView2.getLayoutManager();
        int findFirstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        int findLastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
        // i2 is the span of fully visible positions, and half of it gives the middle slot. For
        // example, first 2 and last 8 give a span of 6 and a middle of 3.
        int i2 = findLastCompletelyVisibleItemPosition - findFirstCompletelyVisibleItemPosition;
        if (i < findFirstCompletelyVisibleItemPosition) {
            recyclerView2.smoothScrollToPosition(i);
        } else if (i <= findLastCompletelyVisibleItemPosition) {
            int i3 = i2 / 2;
            // Near the start of the list it scrolls toward the start by the gap between the
            // child's right edge and the strip's right edge.
            if (i < i3) {
                recyclerView2.smoothScrollBy(-(recyclerView2.getRight() - recyclerView2.getChildAt(i - findFirstCompletelyVisibleItemPosition).getRight()), 0);
            } else if (i >= recyclerView2.getAdapter().getItemCount() - i3) {
                recyclerView2.smoothScrollBy(recyclerView2.getChildAt(i - findFirstCompletelyVisibleItemPosition).getLeft(), 0);
            } else {
                int i4 = i - findFirstCompletelyVisibleItemPosition;
                // Keeps getChildAt within the attached children.
                if (i4 < 0 || i4 >= recyclerView2.getChildCount()) {
                    AppMethodBeat.o(136678);
                    return;
                }
                // Scrolls by the gap between the clicked child and the middle child, using left
                // edges past the middle and right edges before it. For example, child lefts of 500
                // and 300 give a 200px scroll forward.
                int left = i4 >= i3 ? recyclerView2.getChildAt(i4).getLeft() - recyclerView2.getChildAt(i3).getLeft() : recyclerView2.getChildAt(i4).getRight() - recyclerView2.getChildAt(i3).getRight();
                recyclerView2.smoothScrollBy(left, 0);
            }
        } else {
            recyclerView2.smoothScrollToPosition(i);
        }
        AppMethodBeat.o(136678);
    }
}
