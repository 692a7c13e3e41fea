/*
 * Lists the axis items of the currently selected skin entry as thumbnail rows with a name and a
 * selected mark. setModel chooses that entry from the model's selectedIndex, and getItemCount and
 * onBindViewHolder both read its axisItems. Each holder reports the selected row to the listener
 * on bind and reports clicks as a new selection or a reselection. A click clears the other items'
 * flags and rebinds the whole list. Call setListener before rows are created and setModel before
 * binding, because holders copy the listener when created and bind dereferences the model.
 */
package com.baidu.input.mechanicalkb;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.LightingColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.ClipSettingsUtils;
import com.baidu.DimenUtils;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.ThemeColorHolder;
import com.baidu.input_vivo.R;
import com.baidu.LanguageUtils;
import com.baidu.MlKbSelectionListener;
import com.baidu.MlKbSkinList;
import com.baidu.ThemeUtils;
import com.baidu.AppContext;

public class MlKbAxisAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    public MlKbSelectionListener listener;
    /**
     * Entry whose axis items are shown. It stays null until setModel receives a model with a
     * usable selectedIndex, and then the list is empty.
     */
    public MlKbSkinList.SkinEntry selectedItem = null;
    public MlKbSkinList model = null;

    public class AxisViewHolder extends RecyclerView.ViewHolder {
        public MlKbSelectionListener listener;
        public ImageView selectedMark;
        public ImageView thumbView;
        public TextView tvName;

        /**
         * Sizes the thumbnail as a square and optionally tints the mark and name with the theme
         * color.
         */
        public AxisViewHolder(View view) {
            super(view);
            AppMethodBeat.i(126512);
            this.thumbView = (ImageView) view.findViewById(R.id.iv_keyboard_type_thumb);
            this.selectedMark = (ImageView) view.findViewById(R.id.iv_mechanical_kb_type);
            ThemeUtils.adaptImageView(view.getContext(), this.thumbView);
            ThemeUtils.adaptImageView(view.getContext(), this.selectedMark);
            this.tvName = (TextView) view.findViewById(R.id.tv_keyboard_type_name);
            // Three thumbnails per row
            int size = (int) ((AppContext.screenWidth - DimenUtils.dp2px(72.0f)) / 3.0f);
            ViewGroup.LayoutParams layoutParams = this.thumbView.getLayoutParams();
            layoutParams.width = size;
            layoutParams.height = size;
            this.thumbView.setLayoutParams(layoutParams);
            if (ClipSettingsUtils.isThemeColorEnabled()) {
                int i = ThemeColorHolder.getInstance().color;
                if (i != -16777216) {
                    // LightingColorFilter(0, i) multiplies every channel by zero and adds i, so
                    // the mark's background is painted in the theme color whatever its original
                    // pixels were.
                    this.selectedMark.getBackground().setColorFilter(new LightingColorFilter(0, i));
                    // The selected state gets the theme color, and the empty state set matches
                    // everything else. The empty set must stay last, because the first matching
                    // state wins.
                    this.tvName.setTextColor(new ColorStateList(new int[][]{new int[]{android.R.attr.state_selected}, new int[0]}, new int[]{i, view.getResources().getColor(R.color.noti_black_bg)}));
                }
            }
            AppMethodBeat.o(126512);
        }

        public void setListener(MlKbSelectionListener mlKbSelectionListener) {
            this.listener = mlKbSelectionListener;
        }

        /**
         * Shows one axis item and, for the default brand, recomputes its selected flag from the
         * current language type. If the item ends up selected, bind notifies the listener with
         * false, which it does on every rebind.
         */
        public void bind(final MlKbSkinList.AxisItem axisItem) {
            AppMethodBeat.i(126515);
            if (axisItem == null) {
                AppMethodBeat.o(126515);
                return;
            }
            this.thumbView.setImageResource(axisItem.iconResId);
            this.tvName.setText(axisItem.name);
            // For the default brand the selection follows the current type setting
            if (MlKbAxisAdapter.this.model.getBrand().equals(AppContext.getContext().getString(R.string.ml_kb_brand_default))) {
                axisItem.selected = false;
                if (LanguageUtils.getType() == 1 && axisItem.type == 16) {
                    axisItem.selected = true;
                } else if (LanguageUtils.getType() == 0 && axisItem.type == 17) {
                    axisItem.selected = true;
                }
            }
            if (axisItem.selected) {
                // 0 and 8 are View.VISIBLE and View.GONE.
                this.selectedMark.setVisibility(0);
                this.tvName.setSelected(true);
                MlKbSelectionListener mlKbSelectionListener = this.listener;
                if (mlKbSelectionListener != null) {
                    mlKbSelectionListener.onAxisSelected(axisItem.type, false);
                }
            } else {
                this.selectedMark.setVisibility(8);
                this.tvName.setSelected(false);
            }
            // Clicking an already selected item only reports a reselection. Clicking another item
            // marks it selected and reports it with true. Either way the item is selected
            // afterwards, so the code then clears every other item of the entry and refreshes all
            // rows.
            this.itemView.setOnClickListener(view -> {
                AppMethodBeat.i(126516);
                if (axisItem.selected) {
                    MlKbSelectionListener mlKbSelectionListener = this.listener;
                    if (mlKbSelectionListener != null) {
                        mlKbSelectionListener.onReselected();
                    }
                } else {
                    axisItem.selected = true;
                    MlKbSelectionListener mlKbSelectionListener2 = this.listener;
                    if (mlKbSelectionListener2 != null) {
                        mlKbSelectionListener2.onAxisSelected(axisItem.type, true);
                    }
                }
                if (!axisItem.selected) {
                    AppMethodBeat.o(126516);
                    return;
                }
                if (MlKbAxisAdapter.this.selectedItem == null || MlKbAxisAdapter.this.selectedItem.axisItems == null) {
                    AppMethodBeat.o(126516);
                    return;
                }
                for (MlKbSkinList.AxisItem next : MlKbAxisAdapter.this.selectedItem.axisItems) {
                    // Comparison is by identity, so only the clicked object keeps its flag, even
                    // if another item is equal to it.
                    if (next != axisItem) {
                        next.selected = false;
                    }
                }
                // The full refresh rebinds every row, so the new selection's bind also calls
                // onAxisSelected with false.
                MlKbAxisAdapter.this.notifyDataSetChanged();
                AppMethodBeat.o(126516);
            });
            AppMethodBeat.o(126515);
        }
    }

    /**
     * Only keeps an inflater; the model and listener arrive through the setters.
     */
    public MlKbAxisAdapter(Context context) {
        AppMethodBeat.i(130926);
        this.inflater = LayoutInflater.from(context);
        AppMethodBeat.o(130926);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        AppMethodBeat.i(130930);
        MlKbSkinList.SkinEntry skinEntry = this.selectedItem;
        int i = 0;
        if (!(skinEntry == null || skinEntry.axisItems == null)) {
            i = this.selectedItem.axisItems.size();
        }
        AppMethodBeat.o(130930);
        return i;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public AxisViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        AppMethodBeat.i(130927);
        AxisViewHolder axisViewHolder = new AxisViewHolder(this.inflater.inflate(R.layout.simulation_keyboard_type_item, viewGroup, false));
        // Each holder copies the adapter's current listener, so a later setListener reaches only
        // holders created after it.
        axisViewHolder.setListener(this.listener);
        AppMethodBeat.o(130927);
        return axisViewHolder;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AppMethodBeat.i(130931);
        onBindViewHolder((AxisViewHolder) viewHolder, i);
        AppMethodBeat.o(130931);
    }

    /**
     * Skips binding when no entry is selected, so a recycled holder keeps its previous content.
     */
    public void onBindViewHolder(AxisViewHolder axisViewHolder, int i) {
        AppMethodBeat.i(130928);
        MlKbSkinList.SkinEntry skinEntry = this.selectedItem;
        if (!(skinEntry == null || skinEntry.axisItems == null)) {
            axisViewHolder.bind(this.selectedItem.axisItems.get(i));
        }
        AppMethodBeat.o(130928);
    }

    /**
     * Stores the model without refreshing the list, so the caller must notify the adapter. A null
     * model or a selectedIndex of Integer.MIN_VALUE leaves the previously selected entry in place,
     * while any other index must be within the skin entry list.
     */
    public void setModel(MlKbSkinList mlKbSkinList) {
        AppMethodBeat.i(130929);
        this.model = mlKbSkinList;
        if (!(mlKbSkinList == null || mlKbSkinList.selectedIndex == Integer.MIN_VALUE)) {
            this.selectedItem = mlKbSkinList.getSkinEntries().get(mlKbSkinList.selectedIndex);
        }
        AppMethodBeat.o(130929);
    }

    public void setListener(MlKbSelectionListener mlKbSelectionListener) {
        this.listener = mlKbSelectionListener;
    }
}
