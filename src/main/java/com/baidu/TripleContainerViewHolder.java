package com.baidu;

/**
 * The holder of a three-column row of a dynamic page: the row's three containers and the cell
 * that each of them shows.
 */
public final class TripleContainerViewHolder extends DynamicViewHolder {
    public final DynamicModuleV3grid3Binding itemBinding;
    public final ViewBinder2<DynamicDataItem>[] delegates;

    public TripleContainerViewHolder(DynamicModuleV3grid3Binding itemBinding, ViewBinder2<DynamicDataItem>[] delegates) {
        super(itemBinding.getRoot());
        this.itemBinding = itemBinding;
        this.delegates = delegates;
    }

    public final DynamicModuleV3grid3Binding getItemBinding() {
        return this.itemBinding;
    }

    public final ViewBinder2<DynamicDataItem>[] getDelegates() {
        return this.delegates;
    }
}
