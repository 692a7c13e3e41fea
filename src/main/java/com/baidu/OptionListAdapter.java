/*
 * Shows a list of PanelOption texts in a RecyclerView and tracks one selected row. bindOption
 * colours the selected row with the link colour and every other row with the title colour, then
 * attaches a click handler. onOptionClicked stores the clicked position, rebinds all rows so the
 * colour moves, and then calls the optional select listener. getSelectedOption maps the stored
 * index back to an option and returns null when nothing valid is selected.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class OptionListAdapter extends RecyclerView.Adapter<PanelViewHolder> {
    public final List<PanelOption> options;
    public Function0<Unit> selectListener;
    /**
     * -1 means no selection; only onOptionClicked changes it after construction.
     */
    public int selectedIndex;

    public OptionListAdapter(List<PanelOption> list) {
        AppMethodBeat.i(47850);
        this.options = list;
        this.selectedIndex = -1;
        AppMethodBeat.o(47850);
    }

    public final void setSelectListener(Function0<Unit> resultSupplier) {
        this.selectListener = resultSupplier;
    }

    public final Function0<Unit> getSelectListener() {
        return this.selectListener;
    }

    public final PanelOption getSelectedOption() {
        PanelOption panelOption;
        AppMethodBeat.i(47872);
        // The index must lie in 0..size-1. For example, with three options, an index of -1 or 3
        // returns null instead of throwing. The ternary yields 1 inside that range, and the != 0
        // test turns it into the condition.
        if (((0 > this.selectedIndex || this.selectedIndex > this.options.size() - 1) ? 0 : 1) != 0) {
            panelOption = this.options.get(this.selectedIndex);
        } else {
            panelOption = null;
        }
        AppMethodBeat.o(47872);
        return panelOption;
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(47893);
        int size = this.options.size();
        AppMethodBeat.o(47893);
        return size;
    }

    public void bindOption(final PanelViewHolder panelViewHolder, int position) {
        AppMethodBeat.i(47890);
        TextView textView = panelViewHolder.getBinding().getTextView();
        // The row's colour depends on the selection at bind time, so a change of selection must
        // rebind the rows to take effect.
        if (position == this.selectedIndex) {
            textView.setTextColor(ColorResolver.getColor(textView.getContext(), R.color.text_color_link));
        } else {
            textView.setTextColor(ColorResolver.getColor(textView.getContext(), R.color.text_color_title));
        }
        textView.setText(this.options.get(position).getText());
        // A fresh listener replaces the row's previous one on each bind. It captures the holder,
        // not the position, so a click reads the holder's current adapter position.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OptionListAdapter.onOptionClicked(OptionListAdapter.this, panelViewHolder, view);
            }
        });
        AppMethodBeat.o(47890);
    }

    public PanelViewHolder createOptionViewHolder(ViewGroup viewGroup, int viewType) {
        AppMethodBeat.i(47878);
        // attachToParent is false because RecyclerView attaches item views itself.
        FeedbackOptionViewHolder inflate = FeedbackOptionViewHolder.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        PanelViewHolder panelViewHolder = new PanelViewHolder(inflate);
        AppMethodBeat.o(47878);
        return panelViewHolder;
    }

    public static final void onOptionClicked(OptionListAdapter optionListAdapter, PanelViewHolder panelViewHolder, View view) {
        AppMethodBeat.i(47902);
        // A click on the row that is already selected does nothing, so the listener fires only
        // when the selection changes.
        if (optionListAdapter.selectedIndex != panelViewHolder.getAdapterPosition()) {
            optionListAdapter.selectedIndex = panelViewHolder.getAdapterPosition();
            // Rebinds every row so the old selection loses the link colour and the new one gains
            // it.
            optionListAdapter.notifyDataSetChanged();
            Function0<Unit> selectListener = optionListAdapter.getSelectListener();
            if (selectListener != null) {
                selectListener.invoke();
            }
        }
        AppMethodBeat.o(47902);
    }

    @Override
    public PanelViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        AppMethodBeat.i(47906);
        PanelViewHolder panelViewHolder = createOptionViewHolder(viewGroup, viewType);
        AppMethodBeat.o(47906);
        return panelViewHolder;
    }

    @Override
    public void onBindViewHolder(PanelViewHolder panelViewHolder, int position) {
        AppMethodBeat.i(47910);
        bindOption(panelViewHolder, position);
        AppMethodBeat.o(47910);
    }
}
