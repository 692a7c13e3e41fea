/*
 * Builds list rows for an adapter. createViewHolder wraps an empty full-width FrameLayout with a
 * 16dp bottom margin in a PopupItemViewHolder. bindViewHolder clears that frame, builds a new
 * SkinDetailHolder for the data's first item and adds its root view.
 */
package com.baidu;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.extensions.ViewExtensionKt;

public final class KeyboardItemViewFactory extends ViewHolderFactory {
    @Override // com.baidu.ViewHolderFactory
    public ItemViewHolder6 createViewHolder(ViewGroup viewGroup) {
        AppMethodBeat.i(122376);
        Preconditions4.checkNotNullParameter(viewGroup, "parent");
        FrameLayout frameLayout = new FrameLayout(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        layoutParams.bottomMargin = ViewExtensionKt.dpToPx(16);
        UnitValue unitValue = UnitValue.INSTANCE;
        frameLayout.setLayoutParams(layoutParams);
        PopupItemViewHolder frameItemViewHolder = new PopupItemViewHolder(frameLayout);
        AppMethodBeat.o(122376);
        return frameItemViewHolder;
    }

    @Override // com.baidu.ViewHolderFactory
    public void bindViewHolder(ItemViewHolder6 holder, ItemData itemData, SearchModuleListener searchModuleListener) {
        AppMethodBeat.i(122387);
        Preconditions4.checkNotNullParameter(holder, "holder");
        Preconditions4.checkNotNullParameter(itemData, "data");
        // The cast holds because createViewHolder always makes the item view a FrameLayout.
        FrameLayout frameLayout = (FrameLayout) holder.itemView;
        // Holders are reused, so without clearing, views from earlier binds would pile up in the
        // frame.
        frameLayout.removeAllViews();
        Context context = frameLayout.getContext();
        Preconditions4.checkNotNullExpression(context, "view.context");
        SkinDetailHolder skinDetailHolder = new SkinDetailHolder(context, frameLayout);
        // Only the first item is shown; an empty items list makes get(0) throw
        // IndexOutOfBoundsException.
        skinDetailHolder.bind((DynamicDataItem) itemData.getItems().get(0));
        frameLayout.addView(skinDetailHolder.getRootView());
        AppMethodBeat.o(122387);
    }
}
