/*
 * Creates an empty FrameLayout as the holder for a list item. On bind, it fills that layout with a
 * new resource view built from the item's first data entry.
 */
package com.baidu;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.extensions.ViewExtensionKt;

public final class ComponentItemDelegate extends ViewHolderFactory {
  @Override
  public ItemViewHolder6 createViewHolder(ViewGroup viewGroup) {
    AppMethodBeat.i(121960);
    Preconditions.checkNotNullParameter(viewGroup, "parent");
    FrameLayout frameLayout = new FrameLayout(viewGroup.getContext());
    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the container spans the parent's width and
    // grows with its content, with a 16dp gap below.
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
    layoutParams.bottomMargin = ViewExtensionKt.dpToPx(16);
    frameLayout.setLayoutParams(layoutParams);
    PopupItemViewHolder popupItemViewHolder = new PopupItemViewHolder(frameLayout);
    AppMethodBeat.o(121960);
    return popupItemViewHolder;
  }

  @Override
  public void bindViewHolder(ItemViewHolder6 itemViewHolder, ItemData itemData, SearchModuleListener searchModuleListener) {
    AppMethodBeat.i(121964);
    Preconditions.checkNotNullParameter(itemViewHolder, "holder");
    Preconditions.checkNotNullParameter(itemData, "data");
    FrameLayout frameLayout = (FrameLayout) itemViewHolder.itemView;
    // Clears the views added by an earlier bind, so binding the same holder again does not stack
    // old content under the new view.
    frameLayout.removeAllViews();
    Context context = frameLayout.getContext();
    Preconditions.checkNotNullExpressionValue(context, "view.context");
    ResourceViewHolder resourceViewHolder = new ResourceViewHolder(context, frameLayout);
    // Shows only the first entry; an empty list throws, and that entry must be a DynamicDataItem
    // or the cast fails.
    resourceViewHolder.bind((DynamicDataItem) itemData.getItems().get(0));
    frameLayout.addView(resourceViewHolder.getRootView());
    AppMethodBeat.o(121964);
  }
}
