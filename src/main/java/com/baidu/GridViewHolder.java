package com.baidu;

/**
 * The holder of a row of four icons of a dynamic page: the row's four containers and the cell
 * that each of them shows.
 */
public final class GridViewHolder extends DynamicViewHolder {
    public final GridBinding itemBinding;
    public final ImageItemViewHolder[] delegates;

    public GridViewHolder(GridBinding itemBinding, ImageItemViewHolder[] delegates) {
        super(itemBinding.getRoot());
        this.itemBinding = itemBinding;
        this.delegates = delegates;
    }

    public final GridBinding getItemBinding() {
        return this.itemBinding;
    }

    public final ImageItemViewHolder[] getDelegates() {
        return this.delegates;
    }
}
