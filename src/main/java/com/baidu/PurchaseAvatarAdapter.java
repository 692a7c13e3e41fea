/*
 * RecyclerView adapter that lists purchased AI avatars and tracks which ones are selected.
 * setAiAvatars wraps each source entry in an AvatarItem that holds the selection flag and its
 * position; selectAll and the per-row binding change those flags, and getSelectedAiAvatars reads
 * them back in list order. Edit mode is shared adapter state: a long press on any row switches it
 * on, tells the listener, and redraws every row, and bindAvatarViewHolder passes the current mode
 * to each row. Every holder is created by createAvatarViewHolder, which is what allows binding to
 * cast it to AvatarViewHolder.
 */
package com.baidu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.mycenter.goods.model.PurchaseGoodsModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PurchaseAvatarAdapter extends RecyclerView.Adapter<PurchaseAvatarAdapter.BaseAvatarViewHolder> {

    /**
     * Receives the enter-edit-mode and check-changed notifications; the same listener is handed to
     * every bound row.
     */
    public final ItemClickListener itemClickListener;
    /**
     * The list object is kept for the adapter's whole life; setAiAvatars clears and refills it
     * instead of replacing it.
     */
    public List<AvatarItem> items;
    /**
     * Changing this field alone does not redraw rows; onItemLongClick and any other caller must
     * follow it with a notify call.
     */
    public boolean editMode;

    public interface ItemClickListener {
        void onEnterEditMode();
        void onCheckChanged();
    }

    public static class BaseAvatarViewHolder extends RecyclerView.ViewHolder {
        public BaseAvatarViewHolder(View itemView) {
            super(itemView);
            Preconditions.checkNotNullParameter(itemView, "itemView");
            AppMethodBeat.i(6874);
            AppMethodBeat.o(6874);
        }
    }

    /**
     * Row model pairing one avatar with a mutable selection flag, its position in the source list,
     * and that whole source list.
     */
    public static final class AvatarItem {
        public boolean selected;
        public final PurchaseGoodsModel.PurchaseAiAvatarInfo info;
        public final List<PurchaseGoodsModel.PurchaseAiAvatarInfo> aiAvatars;
        /**
         * Position of this avatar in the list given to setAiAvatars, counted from 0.
         */
        public final int index;

        public AvatarItem(boolean z, PurchaseGoodsModel.PurchaseAiAvatarInfo purchaseAiAvatarInfo, List<PurchaseGoodsModel.PurchaseAiAvatarInfo> list, int i) {
            Preconditions.checkNotNullParameter(purchaseAiAvatarInfo, "info");
            Preconditions.checkNotNullParameter(list, "aiavatars");
            AppMethodBeat.i(7726);
            this.selected = z;
            this.info = purchaseAiAvatarInfo;
            this.aiAvatars = list;
            this.index = i;
            AppMethodBeat.o(7726);
        }

        public final void setSelected(boolean z) {
            this.selected = z;
        }

        public final PurchaseGoodsModel.PurchaseAiAvatarInfo getInfo() {
            return this.info;
        }

        public final int getIndex() {
            return this.index;
        }

        public final boolean isSelected() {
            return this.selected;
        }

        public final List<PurchaseGoodsModel.PurchaseAiAvatarInfo> getAiAvatars() {
            return this.aiAvatars;
        }
    }

    public PurchaseAvatarAdapter(ItemClickListener itemClickListener) {
        Preconditions.checkNotNullParameter(itemClickListener, "itemClickListener");
        AppMethodBeat.i(9641);
        this.itemClickListener = itemClickListener;
        this.items = new ArrayList();
        AppMethodBeat.o(9641);
    }

    /**
     * Rebuilds every row from the given list, with all selections cleared, then redraws
     * everything. For example, three avatars produce items at indexes 0, 1 and 2, each unselected
     * and each holding the same source list.
     */
    public final void setAiAvatars(List<PurchaseGoodsModel.PurchaseAiAvatarInfo> list) {
        AppMethodBeat.i(9678);
        Preconditions.checkNotNullParameter(list, "aiavatars");
        this.items.clear();
        List<AvatarItem> list2 = this.items;
        // Presizes the buffer to the list size, or to 10 when the argument is not a Collection.
        Collection<AvatarItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<PurchaseGoodsModel.PurchaseAiAvatarInfo> iterator = list.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            // The index goes negative only after wrapping past Integer.MAX_VALUE, and that case
            // throws instead of storing a wrong position.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            PurchaseGoodsModel.PurchaseAiAvatarInfo purchaseAiAvatarInfo = (PurchaseGoodsModel.PurchaseAiAvatarInfo) next;
            arrayList.add(new AvatarItem(false, purchaseAiAvatarInfo, list, index));
            index = nextIndex;
        }
        // A copy of the buffer is appended, so items never shares storage with the temporary list.
        list2.addAll(CollectionsKt.toList(arrayList));
        notifyDataSetChanged();
        AppMethodBeat.o(9678);
    }

    /**
     * Stores the flag only; rows pick it up the next time they are bound.
     */
    public final void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public final boolean isEditMode() {
        return this.editMode;
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(9726);
        int size = this.items.size();
        AppMethodBeat.o(9726);
        return size;
    }

    @Override
    public void onBindViewHolder(BaseAvatarViewHolder baseAvatarViewHolder, int i) {
        AppMethodBeat.i(9746);
        bindAvatarViewHolder(baseAvatarViewHolder, i);
        AppMethodBeat.o(9746);
    }

    @Override
    public BaseAvatarViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        AppMethodBeat.i(9741);
        BaseAvatarViewHolder createViewHolder = createAvatarViewHolder(viewGroup, i);
        AppMethodBeat.o(9741);
        return createViewHolder;
    }

    /**
     * Keeps the selected rows in their list order, then maps each row to its avatar info. The
     * result is empty when nothing is selected.
     */
    public final List<PurchaseGoodsModel.PurchaseAiAvatarInfo> getSelectedAiAvatars() {
        AppMethodBeat.i(9709);
        List arrayList = new ArrayList();
        for (Object next : this.items) {
            if (((AvatarItem) next).isSelected()) {
                arrayList.add(next);
            }
        }
        ArrayList<PurchaseGoodsModel.PurchaseAiAvatarInfo> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (Object next2 : arrayList) {
            arrayList2.add(((AvatarItem) next2).getInfo());
        }
        AppMethodBeat.o(9709);
        return arrayList2;
    }

    /**
     * The view type is ignored: every row gets the same AiAvatarViewHolder wrapped in an
     * AvatarViewHolder.
     */
    public BaseAvatarViewHolder createAvatarViewHolder(ViewGroup viewGroup, int i) {
        AppMethodBeat.i(9716);
        Preconditions.checkNotNullParameter(viewGroup, "parent");
        Context context = viewGroup.getContext();
        Preconditions.checkNotNullExpressionValue(context, "parent.context");
        AiAvatarViewHolder aiAvatarViewHolder = new AiAvatarViewHolder(context, viewGroup);
        BaseAvatarViewHolder avatarViewHolder = new AvatarViewHolder(aiAvatarViewHolder);
        AppMethodBeat.o(9716);
        return avatarViewHolder;
    }

    /**
     * Sets the same flag on every row, so true selects all rows and false clears them, then
     * redraws the whole list.
     */
    public final void selectAll(boolean z) {
        AppMethodBeat.i(9687);
        for (AvatarItem avatarItem : this.items) {
            avatarItem.setSelected(z);
        }
        notifyDataSetChanged();
        AppMethodBeat.o(9687);
    }

    /**
     * The cast depends on createAvatarViewHolder having built this holder; a holder of any other
     * subclass would fail here.
     */
    public void bindAvatarViewHolder(BaseAvatarViewHolder baseAvatarViewHolder, int i) {
        AppMethodBeat.i(9723);
        Preconditions.checkNotNullParameter(baseAvatarViewHolder, "holder");
        AvatarViewHolder avatarViewHolder = (AvatarViewHolder) baseAvatarViewHolder;
        AiAvatarViewHolder viewHolder = avatarViewHolder.getViewHolder();
        // The long-click listener is installed again on each bind, so a recycled view always
        // refers back to this adapter.
        avatarViewHolder.getViewHolder().getRootLayout().setOnLongClickListener(view -> onItemLongClick(this, view));
        // Each row receives its item, the current edit mode, and the shared listener, so changing
        // the mode needs a rebind to take effect.
        viewHolder.bindAvatar(items.get(i), editMode, itemClickListener);
        AppMethodBeat.o(9723);
    }

    /**
     * Returns true and consumes the long press only when it turns edit mode on. Once edit mode is
     * active it returns false, so the press passes on to other handlers.
     */
    public static final boolean onItemLongClick(PurchaseAvatarAdapter adapter, View view) {
        AppMethodBeat.i(9735);
        Preconditions.checkNotNullParameter(adapter, "this$0");
        if (adapter.isEditMode()) {
            AppMethodBeat.o(9735);
            return false;
        } else {
            // The listener is told before the flag flips and before the rows redraw.
            adapter.itemClickListener.onEnterEditMode();
            adapter.setEditMode(true);
            adapter.notifyDataSetChanged();
            AppMethodBeat.o(9735);
            return true;
        }
    }

    /**
     * Holder whose item view is the root layout of the wrapped AiAvatarViewHolder; it keeps that
     * delegate so binding can reach it.
     */
    public static final class AvatarViewHolder extends BaseAvatarViewHolder {
        public final AiAvatarViewHolder viewHolder;

        public AvatarViewHolder(AiAvatarViewHolder aiAvatarViewHolder) {
            super(aiAvatarViewHolder.getRootLayout());
            Preconditions.checkNotNullParameter(aiAvatarViewHolder, "viewDelegate");
            AppMethodBeat.i(37090);
            this.viewHolder = aiAvatarViewHolder;
            AppMethodBeat.o(37090);
        }

        public final AiAvatarViewHolder getViewHolder() {
            return this.viewHolder;
        }
    }
}
