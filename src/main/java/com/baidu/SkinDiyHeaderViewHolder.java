package com.baidu;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a group title row of the skin editor's option lists.
 */
public final class SkinDiyHeaderViewHolder extends RecyclerView.ViewHolder {
    private final SkinDiyHeaderBinding binding;

    public SkinDiyHeaderViewHolder(SkinDiyHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public SkinDiyHeaderBinding getBinding() {
        return this.binding;
    }
}
