/*
 * Subclasses create ItemViewHolder6 instances in a parent ViewGroup and bind them to ItemData.
 */
package com.baidu;

import android.view.ViewGroup;

public abstract class ViewHolderFactory {
    public abstract void bindViewHolder(ItemViewHolder6 searchItemViewHolder, ItemData itemData, SearchModuleListener searchModuleListener);

    public abstract ItemViewHolder6 createViewHolder(ViewGroup viewGroup);
}
