package com.baidu;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.input.emojis.material.ARMaterial;

import java.util.List;

/**
 * A list of AR materials of one data type (1 the material list, 2 the live photo's face
 * materials, 3 its emotion materials): the rows are made and reported to the presenter with that
 * type.
 */
public class ArMaterialAdapter extends ARMaterialAdapter<ArMaterialContract> {
    public final int type;

    public ArMaterialAdapter(RecyclerView recyclerView, ArMaterialContract presenter, int type) {
        super(recyclerView, presenter);
        this.type = type;
    }

    @Override
    public int getItemViewType(int position) {
        return type;
    }

    public void setData(List<?> list) {
        setItems(list);
    }

    /** Redraws the row of the material (its download state changed). */
    public void notifyItem(ARMaterial material) {
        int index = items.indexOf(material);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    public void updateMaterial(ARMaterial material) {
        refreshMaterial(material);
    }

    /** Draws the material as the selected one (none for null) and scrolls to it. */
    public void setCurrentItem(ARMaterial material) {
        selectMaterial(material);
        if (material != null) {
            scrollToMaterial(material);
        }
    }
}
