package com.baidu;

/** The holder of a v2_grid4 module's row: two product cards side by side. */
public final class DynamicModuleViewHolder extends DynamicViewHolder {
    private final Grid4Binding itemBinding;

    public DynamicModuleViewHolder(Grid4Binding itemBinding) {
        super(itemBinding.getRoot());
        this.itemBinding = itemBinding;
    }

    public Grid4Binding getItemBinding() {
        return itemBinding;
    }
}
