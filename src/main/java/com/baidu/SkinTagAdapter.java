/*
 * Shows a list of skin tags in a RecyclerView, one label per tag. setTags replaces the adapter's
 * own list and refreshes every row. onCreateViewHolder inflates a SkinDetailTagBinding wrapped in
 * TagViewHolder. onBindViewHolder routes to bindTag, which sets the label and a click listener
 * that starts ShopSearchActivity with the tag name and SearchType.SKIN.
 */
package com.baidu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.repository.skin.model.SkinDetailModel;
import com.baidu.input.shopbase.constants.SearchType;
import com.baidu.input.shopbase.search.ShopSearchActivity;

import java.util.ArrayList;
import java.util.List;

public final class SkinTagAdapter extends RecyclerView.Adapter {
    /**
     * The adapter's own list is created once and only cleared and refilled, so getItemCount and
     * bindTag always read the same instance.
     */
    public final List<SkinDetailModel.Tag> tags;

    public SkinTagAdapter() {
        AppMethodBeat.i(27610);
        this.tags = new ArrayList<>();
        AppMethodBeat.o(27610);
    }

    /**
     * The list must be non-null. Its elements are copied, so later changes to the caller's list do
     * not show until setTags is called again, and an empty list clears every row.
     */
    public final void setTags(List<SkinDetailModel.Tag> list) {
        AppMethodBeat.i(27616);
        Preconditions4.checkParameterNotNull(list, "data");
        this.tags.clear();
        this.tags.addAll(list);
        notifyDataSetChanged();
        AppMethodBeat.o(27616);
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(27630);
        int size = this.tags.size();
        AppMethodBeat.o(27630);
        return size;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AppMethodBeat.i(27640);
        // The cast holds because onCreateViewHolder only ever creates TagViewHolder instances.
        bindTag((TagViewHolder) viewHolder, position);
        AppMethodBeat.o(27640);
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(27622);
        Preconditions4.checkParameterNotNull(parent, "parent");
        SkinDetailTagBinding binding = SkinDetailTagBinding.inflate(LayoutInflater.from(parent.getContext()));
        Preconditions4.checkValueNotNull(binding, "inflate(LayoutInflater.from(parent.context))");
        TagViewHolder tagViewHolder = new TagViewHolder(binding);
        AppMethodBeat.o(27622);
        return tagViewHolder;
    }

    public void bindTag(TagViewHolder tagViewHolder, int position) {
        AppMethodBeat.i(27629);
        Preconditions4.checkParameterNotNull(tagViewHolder, "holder");
        Context context = tagViewHolder.itemView.getContext();
        // The position must lie within the current list. After setTags with fewer items, a stale
        // position would make get throw.
        SkinDetailModel.Tag tag = this.tags.get(position);
        SkinDetailTagBinding binding = tagViewHolder.getBinding();
        binding.label.setText(tag.getName());
        // The listener captures the context and tag at bind time. Rebinding a recycled holder
        // replaces its listener, so a click always searches for the tag bound most recently.
        binding.getRoot().setOnClickListener(view -> onTagClicked(context, tag, view));
        AppMethodBeat.o(27629);
    }

    /**
     * Starts ShopSearchActivity with the tag name as the query and SearchType.SKIN.
     */
    public static final void onTagClicked(Context context, SkinDetailModel.Tag tag, View view) {
        AppMethodBeat.i(27633);
        Preconditions4.checkParameterNotNull(tag, "$itemData");
        Preconditions4.checkValueNotNull(context, "context");
        ShopSearchActivity.searchByKeyword(context, tag.getName(), SearchType.SKIN).start(context);
        AppMethodBeat.o(27633);
    }

    public static final class TagViewHolder extends RecyclerView.ViewHolder {
        public final SkinDetailTagBinding binding;

        /**
         * Returns the binding given at construction, whose root is also this holder's itemView.
         */
        public final SkinDetailTagBinding getBinding() {
            return this.binding;
        }

        public TagViewHolder(SkinDetailTagBinding skinDetailTagBinding) {
            super(skinDetailTagBinding.getRoot());
            AppMethodBeat.i(24348);
            this.binding = skinDetailTagBinding;
            AppMethodBeat.o(24348);
        }
    }
}
