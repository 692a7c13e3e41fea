/*
 * Adapter for a fixed row of four tool slots. The first items.size() slots show each added tool's
 * bitmap tinted with the key colour, plus a visible delete view. Any remaining slots show no
 * image. Clicks and drag moves on filled slots are passed to the optional OnToolActionListener,
 * and positions at or past the list size are ignored. Each IconViewHolder scales its inflated
 * views once, when it is created.
 */
package com.baidu;

import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

import java.util.List;

public final class SingleIconToolAdapter extends RecyclerView.Adapter implements ItemTouchListener {
    private OnToolActionListener listener;
    /**
     * A LightingColorFilter with multiply 0 zeroes the icon's RGB and adds the key colour, so the
     * icon's shape shows in that colour with its alpha kept. The filter is built once in the
     * constructor, while image alpha is read again on every bind.
     */
    private final ColorFilter colorFilter;
    private final List<CandidateIcon> items;

    public interface OnToolActionListener {
        void onItemClick(int i);

        void onItemMove(int i, int i2);
    }

    @Override // com.baidu.ItemTouchListener
    public void onItemIdle(RecyclerView.ViewHolder viewHolder) {
    }

    @Override // com.baidu.ItemTouchListener
    public void onItemSelected(RecyclerView.ViewHolder viewHolder) {
    }

    public SingleIconToolAdapter(List<? extends CandidateIcon> list) {
        AppMethodBeat.i(141501);
        // Keeps a reference to the caller's list through an unchecked cast; this adapter only
        // reads it.
        this.items = (List<CandidateIcon>) list;
        this.colorFilter = new LightingColorFilter(0, getAlphaValue());
        AppMethodBeat.o(141501);
    }

    /**
     * Reads the key colour from ColorResolver2 afresh on every call.
     */
    private final int getAlphaValue() {
        AppMethodBeat.i(141502);
        int keyColor = ColorResolver2.getKeyColor();
        AppMethodBeat.o(141502);
        return keyColor;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AppMethodBeat.i(141508);
        IconViewHolder iconViewHolder = (IconViewHolder) viewHolder;
        bindIconViewHolder(iconViewHolder, i);
        AppMethodBeat.o(141508);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        AppMethodBeat.i(141507);
        IconViewHolder createIconViewHolder = createIconViewHolder(viewGroup, i);
        AppMethodBeat.o(141507);
        return createIconViewHolder;
    }

    public IconViewHolder createIconViewHolder(ViewGroup viewGroup, int i) {
        AppMethodBeat.i(141503);
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_tools_single, viewGroup, false);
        final IconViewHolder iconViewHolder = new IconViewHolder(inflate);
        // The listener is attached once per holder and reads the adapter position at click time,
        // so a rebound holder reports its current slot.
        iconViewHolder.getLayoutView().setOnClickListener(view -> onIconClick(SingleIconToolAdapter.this, iconViewHolder, view));
        AppMethodBeat.o(141503);
        return iconViewHolder;
    }

    public static final void onIconClick(SingleIconToolAdapter singleIconToolAdapter, IconViewHolder iconViewHolder, View view) {
        AppMethodBeat.i(141506);
        // Clicks are dropped when no listener is set or when the slot holds no item.
        if (singleIconToolAdapter.listener != null && iconViewHolder.getAdapterPosition() < singleIconToolAdapter.items.size()) {
            OnToolActionListener onToolActionListener = singleIconToolAdapter.listener;
            onToolActionListener.onItemClick(iconViewHolder.getAdapterPosition());
        }
        AppMethodBeat.o(141506);
    }

    public void bindIconViewHolder(IconViewHolder iconViewHolder, int i) {
        AppMethodBeat.i(141504);
        // Slots beyond the list are cleared: no bitmap, a hidden delete view and the not-added
        // content description.
        if (i >= this.items.size()) {
            iconViewHolder.getIconView().setImageBitmap(null);
            iconViewHolder.getDeleteView().setVisibility(View.INVISIBLE);
            iconViewHolder.getIconView().setContentDescription("工具栏 未添加");
            AppMethodBeat.o(141504);
            return;
        }
        CandidateIcon candidateIcon = this.items.get(i);
        iconViewHolder.getIconView().setImageBitmap(candidateIcon.getBitmap2());
        iconViewHolder.getIconView().setColorFilter(this.colorFilter);
        // Image alpha comes from the key colour's alpha byte; a colour of 0x80RRGGBB gives 128.
        iconViewHolder.getIconView().setImageAlpha(Color.alpha(getAlphaValue()));
        iconViewHolder.getDeleteView().setVisibility(View.VISIBLE);
        iconViewHolder.getIconView().setContentDescription(candidateIcon.getTitle() + "，已添加");
        AppMethodBeat.o(141504);
    }

    // fixed number of tool slots
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // With two items, slots 2 and 3 are bound as empty.
        return 4;
    }

    @Override // com.baidu.ItemTouchListener
    public void onItemMove(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        AppMethodBeat.i(141505);
        int adapterPosition = viewHolder.getAdapterPosition();
        int adapterPosition2 = viewHolder2.getAdapterPosition();
        // Both endpoints must be filled slots. With three items, a move from 1 to 3 is ignored.
        if (adapterPosition < this.items.size() && adapterPosition2 < this.items.size()) {
            if (this.listener == null) {
                AppMethodBeat.o(141505);
                return;
            }
            OnToolActionListener onToolActionListener = this.listener;
            onToolActionListener.onItemMove(adapterPosition, adapterPosition2);
        }
        AppMethodBeat.o(141505);
    }

    public final void setListener(OnToolActionListener onToolActionListener) {
        this.listener = onToolActionListener;
    }

    @Override // com.baidu.ItemTouchListener
    public void onItemCleared(RecyclerView.ViewHolder viewHolder) {
    }

    public static final class IconViewHolder extends RecyclerView.ViewHolder {
        private final ImageView deleteView;
        private final ImageView iconView;
        private final View layoutView;
        private float scale;

        public final View getLayoutView() {
            return this.layoutView;
        }

        public final ImageView getIconView() {
            return this.iconView;
        }

        public final ImageView getDeleteView() {
            return this.deleteView;
        }

        public IconViewHolder(View view) {
            super(view);
            AppMethodBeat.i(153467);
            // Scale uses the custom keyboard scale when one is set, otherwise 1.0 when miniMapMode
            // > 0, otherwise text size over base size. Large-font mode then multiplies it by 1.33,
            // so 1.2 becomes 1.596.
            this.scale = KeyboardScaleManager.getInstance().isCustomScale() ? KeyboardScaleManager.getInstance().getScale() : ImeGlobal.miniMapMode > 0 ? 1.0f : AppConfig3.getTextSize() / AppConfig3.baseSize;
            if (AccountManager2.getInstance().isLargeFontMode()) {
                this.scale *= 1.33f;
            }
            View findViewById = view.findViewById(com.baidu.input_vivo.R.id.icon);
            this.iconView = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.delete);
            ImageView imageView = (ImageView) findViewById2;
            this.deleteView = imageView;
            View view2 = view.findViewById(R.id.layout);
            this.layoutView = view2;
            ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
            // Layout, icon and delete view each have their inflated width and height multiplied by
            // the scale and truncated; 48 at scale 1.33 becomes 63.
            layoutParams.height = (int) (layoutParams.height * this.scale);
            layoutParams.width = (int) (layoutParams.width * this.scale);
            ViewGroup.LayoutParams layoutParams2 = this.iconView.getLayoutParams();
            layoutParams2.height = (int) (layoutParams2.height * this.scale);
            layoutParams2.width = (int) (layoutParams2.width * this.scale);
            ViewGroup.LayoutParams layoutParams3 = imageView.getLayoutParams();
            layoutParams3.height = (int) (layoutParams3.height * this.scale);
            layoutParams3.width = (int) (layoutParams3.width * this.scale);
            AppMethodBeat.o(153467);
        }
    }
}
