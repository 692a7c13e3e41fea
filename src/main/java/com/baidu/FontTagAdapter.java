/*
 * Shows font tags as clickable labels in a RecyclerView. setItems replaces the whole list and
 * rebinds it, and each row shows its tag name. A click opens the tag search route through ARouter
 * with the tag id and name, or shows an error toast when the tag has no id.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.input.shopbase.widget.ImeShopToast;
import com.baidu.input.shopbase.repository.font.model.FontDetailModel.Tag;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class FontTagAdapter extends RecyclerView.Adapter<FontTagAdapter.FontTagViewHolder> {
    /**
     * The adapter's own list, filled by copying so that later changes to the caller's list do not
     * reach the rows.
     */
    public final List<Tag> items;

    public FontTagAdapter() {
        AppMethodBeat.i(10177);
        this.items = new ArrayList<>();
        AppMethodBeat.o(10177);
    }

    /**
     * Clears and copies the list, then rebinds every row, since no per-item diff is computed.
     */
    public final void setItems(List<Tag> list) {
        AppMethodBeat.i(10185);
        Intrinsics.checkNotNullParameter(list, "data");
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
        AppMethodBeat.o(10185);
    }

    @Override
    public int getItemCount() {

        AppMethodBeat.i(10204);
        int size = this.items.size();

        AppMethodBeat.o(10204);
        return size;
    }

    @Override
    public FontTagViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        AppMethodBeat.i(10191);
        Intrinsics.checkNotNullParameter((Object) viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // Inflated with no parent, so the row is not attached here and RecyclerView attaches it
        // later.
        FontDetailBinding inflate = FontDetailBinding.inflate(from);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(parent.context))");
        FontTagViewHolder holder = new FontTagViewHolder(inflate);
        AppMethodBeat.o(10191);
        return holder;
    }

    @Override
    public void onBindViewHolder(FontTagViewHolder holder, int i) {
        AppMethodBeat.i(10200);
        Intrinsics.checkNotNullParameter((Object) holder, "holder");
        Context context = holder.itemView.getContext();
        Tag tag = this.items.get(i);
        FontDetailBinding binding = holder.getBinding();
        binding.label.setText((CharSequence) tag.getName());
        // The listener captures this row's tag and context, and each rebind of a recycled holder
        // replaces it.
        binding.getRoot().setOnClickListener(v -> onTagClick(tag, context, v));
        AppMethodBeat.o(10200);
    }

    public static final class FontTagViewHolder extends RecyclerView.ViewHolder {
        public final FontDetailBinding binding;

        public FontTagViewHolder(FontDetailBinding fontDetailBinding) {
            super(fontDetailBinding.getRoot());
            AppMethodBeat.i(18816);
            Intrinsics.checkNotNullParameter(fontDetailBinding, "binding");
            this.binding = fontDetailBinding;
            AppMethodBeat.o(18816);
        }

        public final FontDetailBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Navigates only when the tag has an id, passing it as an int together with the tag name under
     * keys from TagKeys. A null id skips navigation and falls through to the toast.
     */
    public static final void onTagClick(Tag tag, Context context, View view) {
        AppMethodBeat.i(10217);
        Intrinsics.checkNotNullParameter((Object) tag, "$itemData");
        Number id = tag.getId();
        if (id == null) {
            id = null;
        } else {
            int intValue = id.intValue();
            ARouter.getInstance().build("/shop_font/tag_search").withInt(TagKeys.INSTANCE.getTagIdKey().getKey(), intValue).withString(TagKeys.INSTANCE.getTitleKey().getKey(), tag.getName()).navigation(context);
        }
        if (id == null) {
            ImeShopToast.INSTANCE.show(context, context.getString(R.string.font_tag_search_error), 0);
        }
        AppMethodBeat.o(10217);
    }
}
