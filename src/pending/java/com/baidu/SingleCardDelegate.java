/*
 * Supplies list items that show a single emoticon detail card. createViewHolder makes an empty
 * full-width FrameLayout with a 16 dp bottom margin, and bindViewHolder fills it on every bind.
 * Each bind removes the previous content and creates a new EmoticonDetailHolder. That holder is
 * built only from the first entry of the item's list, which must be a DynamicDataItem.
 */
package com.baidu;

import com.baidu.Preconditions4;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.extensions.ViewExtensionKt;

public final class SingleCardDelegate extends ViewHolderFactory {
    @Override
    public ShopItemViewHolder createViewHolder(ViewGroup viewGroup) {
        AppMethodBeat.i(121926);
        Preconditions4.checkNotNullParameter(viewGroup, "parent");
        FrameLayout frameLayout = new FrameLayout(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the card spans the full width and takes
        // its content's height.
        FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(-1, -2);
        layoutParam.bottomMargin = ViewExtensionKt.dp(16);
        UnitValue unitValue = UnitValue.INSTANCE;
        frameLayout.setLayoutParams(layoutParam);
        SimpleViewHolder simpleViewHolder = new SimpleViewHolder(frameLayout);
        AppMethodBeat.o(121926);
        return simpleViewHolder;
    }

    @Override
    public void bindViewHolder(ShopItemViewHolder holder, ItemData itemData, SearchModuleListener searchModuleListener) {
        AppMethodBeat.i(121930);
        Preconditions4.checkNotNullParameter(holder, "holder");
        Preconditions4.checkNotNullParameter(itemData, "data");
        FrameLayout view = (FrameLayout) holder.itemView;
        // The container is cleared first so that rebinding a recycled holder does not stack cards
        // on top of each other.
        view.removeAllViews();
        EmoticonDetailHolder emoticonDetailHolder = new EmoticonDetailHolder(view);
        // An empty items list throws IndexOutOfBoundsException, and a first item of another type
        // throws ClassCastException.
        emoticonDetailHolder.bindResource((DynamicDataItem) itemData.getItems().get(0));
        view.addView(emoticonDetailHolder.getView());
        AppMethodBeat.o(121930);
    }
}
