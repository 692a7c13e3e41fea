/*
 * Dynamic shop module of type CARD_BOARD whose view holders wrap an inflated card-board layout
 * binding and a CardBoardAdapter. The constructor fixes the module type, an item type of -1 and a
 * CardBoardModuleBuilder as the data provider. All three are final and returned unchanged by the
 * getters.
 */
package com.baidu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;

public final class CardBoardModule extends BaseDynamicModule {
    public final int itemType;
    public final DynamicModuleMapperContract dataProvider;
    public final DynamicModuleType moduleType;

    public CardBoardModule() {
        AppMethodBeat.i(96240);
        moduleType = DynamicModuleType.CARD_BOARD;
        itemType = -1;
        dataProvider = new CardBoardModuleBuilder();
        AppMethodBeat.o(96240);
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    @Override
    public DynamicModuleMapperContract getModuleBuilder() {
        return this.dataProvider;
    }

    @Override
    public DynamicModuleType getModuleType() {
        return this.moduleType;
    }

    @Override
    public DynamicViewHolder createViewHolder(ViewGroup viewGroup) {
        AppMethodBeat.i(96255);
        Preconditions4.checkNotNull(viewGroup, "parent");
        // Inflates with attachToRoot false, so the parent supplies layout params but the view is
        // not added to it here.
        CardBoardLayoutBinding binding = CardBoardLayoutBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Preconditions4.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        Context context = viewGroup.getContext();
        Preconditions4.checkNotNullExpressionValue(context, "parent.context");
        // The adapter is built from the parent's context, the same context used for inflation.
        CardBoardViewHolder viewHolder = new CardBoardViewHolder(binding, new CardBoardAdapter(context, null, 2, null));
        AppMethodBeat.o(96255);
        return viewHolder;
    }
}
