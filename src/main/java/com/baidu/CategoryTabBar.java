package com.baidu;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.LinearLayout;

import com.baidu.input.emojis.material.ARMaterialCategroyList;
import com.baidu.input.emotion.type.ar.armake.material.ARMaterialManager;
import com.baidu.input_vivo.R;

/**
 * The AR maker's tab bar under its material list: the grid tab ("我的": the emoji made so far) and the
 * category strip ({@link MaterialCategoryPanel}, which ends with the manager entry).
 */
public class CategoryTabBar extends LinearLayout {
    public final TextView gridTab;
    public final MaterialCategoryPanel categoryPanel;
    public TabSwitchListener listener;

    public CategoryTabBar(Context context, ARMaterialManager materialManager) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = DisplayUtils3.dpToPx(44.0f);
        int padding = DisplayUtils3.dpToPx(10.0f);
        gridTab = new TextView(context);
        gridTab.setPadding(padding, 0, padding, 0);
        gridTab.setGravity(Gravity.CENTER);
        gridTab.setText(R.string.emotion_cand_my);
        gridTab.setOnClickListener(view -> {
            if (listener != null) {
                listener.onGridTabSelected();
            }
        });
        addView(gridTab, new LayoutParams(LayoutParams.WRAP_CONTENT, size));
        categoryPanel = new MaterialCategoryPanel(context, materialManager);
        addView(categoryPanel.getView(), new LayoutParams(0, size, 1.0f));
    }

    public void setOnTabSwitchListener(TabSwitchListener listener) {
        this.listener = listener;
        categoryPanel.setListener(listener);
    }

    /** Lists the categories again and picks the first. */
    public void refreshTabs() {
        categoryPanel.refresh();
    }

    public void scrollToCategory(ARMaterialCategroyList.ARMaterialCategroy category) {
        categoryPanel.selectCategory(category);
        int index = categoryPanel.categories.indexOf(category);
        if (index >= 0) {
            categoryPanel.recyclerView.scrollToPosition(index);
        }
    }
}
