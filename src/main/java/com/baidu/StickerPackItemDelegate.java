/*
 * Builds and fills list rows for sticker pack items. createViewHolder makes an empty FrameLayout
 * with a 16 dp bottom margin and wraps it in a ShopItemViewHolder2. bindViewHolder clears that
 * frame and adds the view of a new StickerPackExposeViewDelegate fed with the first entry of
 * data.getItems(). The delegate is created on every bind and is referenced only through its added
 * view, so a rebind replaces the previous content entirely.
 */
package com.baidu;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.base.delegate.StickerPackExposeViewDelegate;
import com.baidu.input.shopbase.extensions.ViewExtensionKt;

/**
 * 贴图包曝光项
 */
public final class StickerPackItemDelegate extends ViewHolderFactory {
    /**
     * 创建ViewHolder对象
     */
    @Override
    public ItemViewHolder6 createViewHolder(ViewGroup parent) {
        AppMethodBeat.i(122464);
        Preconditions4.checkParameterIsNotNull(parent, "parent");
        FrameLayout frameLayout = new FrameLayout(parent.getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        // dpToPx converts the 16 dp spacing below each row to pixels for the current screen.
        layoutParams.bottomMargin = ViewExtensionKt.dpToPx(16);
        UnitValue unitValue = UnitValue.INSTANCE;
        frameLayout.setLayoutParams(layoutParams);
        ShopItemViewHolder2 shopItemViewHolder21 = new ShopItemViewHolder2(frameLayout);
        AppMethodBeat.o(122464);
        return shopItemViewHolder21;
    }

    /**
     * 绑定数据
     */
    @Override
    public void bindViewHolder(ItemViewHolder6 holder, ItemData data, SearchModuleListener listener) {
        AppMethodBeat.i(122470);
        Preconditions4.checkParameterIsNotNull(holder, "holder");
        Preconditions4.checkParameterIsNotNull(data, "data");
        FrameLayout itemView = (FrameLayout) holder.itemView;
        // Holders are reused, so old children are removed first; without this, each rebind would
        // stack another delegate view in the frame.
        itemView.removeAllViews();
        Context context = itemView.getContext();
        Preconditions4.checkExpressionValueIsNotNull(context, "view.context");
        // The third constructor argument is fixed to true for every row this factory binds.
        StickerPackExposeViewDelegate stickerPackExposeViewDelegate = new StickerPackExposeViewDelegate(context, itemView, true);
        // Only the first entry of data.getItems() is used, cast to DynamicDataItem, so the list
        // must hold at least one such entry.
        stickerPackExposeViewDelegate.updateData((DynamicDataItem) data.getItems().get(0));
        itemView.addView(stickerPackExposeViewDelegate.getView());

        AppMethodBeat.o(122470);
    }

}
