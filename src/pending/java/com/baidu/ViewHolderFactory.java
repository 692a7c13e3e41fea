package com.baidu;

import android.view.ViewGroup;

/**
 * Subclasses create a holder first, then bind item data and the listener into it.
 */
public abstract class ViewHolderFactory {
    public abstract void bindViewHolder(SearchItemViewHolder searchItemViewHolder, ItemData itemData, SearchModuleListener searchModuleListener);

    public abstract SearchItemViewHolder createViewHolder(ViewGroup viewGroup);
}
