/*
 * Contract for adapters behind a skin DIY option list. Implementations bind category and header
 * data into a SkinDiyOptionAdapter, create and bind row view holders, and turn SkinDiyOptionModel
 * entries into OptionItem2 items that getItems returns by key.
 */
package com.baidu;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.repository.skin.model.SkinDiyOptionModel;

import java.util.List;

public interface SkinDiyAdapter {

    // Default implementation of bindViewHolder
    public static final class DefaultOptionBinder {
        /**
         * Default body for bindViewHolder: it only rejects a null adapter or holder and binds
         * nothing. The position i is not checked.
         */
        public static void bindViewHolder(SkinDiyAdapter skinDiyAdapter, RecyclerView.ViewHolder viewHolder, int i) {
            AppMethodBeat.i(72283);
            Preconditions.checkNotNullParameter(skinDiyAdapter, "this");
            Preconditions.checkNotNullParameter(viewHolder, "holder");
            AppMethodBeat.o(72283);
        }
    }

    void bindCategory(SkinDiyConfig skinDiyConfig, SkinDiyOptionAdapter skinDiyOptionAdapter);

    void bindHeader(SkinDiyOptionItem skinDiyOptionItem, SkinDiyOptionAdapter skinDiyOptionAdapter);

    void bindItem(RecyclerView.ViewHolder viewHolder, OptionItem2 optionItem2, int i);

    void bindViewHolder(RecyclerView.ViewHolder viewHolder, int i);

    RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup);

    List<OptionItem2> getItems(String str);

    OptionItem2 toItem(SkinDiyOptionModel skinDiyOptionModel);
}
