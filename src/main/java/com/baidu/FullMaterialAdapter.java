/*
 * Supplies the material list with view holders built from the full-material item layout and keeps
 * all other list behaviour from MaterialListAdapter. The layout is inflated against parent with
 * attachToRoot false, since RecyclerView attaches each item view itself.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class FullMaterialAdapter extends MaterialListAdapter {
    public FullMaterialAdapter(RecyclerView materialPanel, ArMaterialPresenter presenter) {
        super(materialPanel, presenter);
    }

    @Override
    public ARMaterialAdapter.MaterialViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(135147);
        ARMaterialAdapter.MaterialViewHolder materialViewHolder = new ARMaterialAdapter.MaterialViewHolder(LayoutInflater.from(this.context).inflate(LayoutIds5.aremotion_full_material_item_normal, parent, false));
        AppMethodBeat.o(135147);
        return materialViewHolder;
    }
}
