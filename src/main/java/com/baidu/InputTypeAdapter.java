/*
 * Shows input types in a RecyclerView, one row each, with a name, an optional alias from a label
 * map, and two download buttons. The adapter keeps its own copy of the list, binds rows by
 * position through getItem, and removes a row by equality with a single-item notification. Tapping
 * a row refreshes network info and shows a no-network toast when AppConfig3.mode is zero or less.
 * Otherwise it moves the fake button (for handwriting types) or the real button from state 0 to
 * state 2, and passes that button to the download listener.
 */
package com.baidu;

import com.baidu.ToastUtil;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.layout.widget.DownloadButton;
import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InputTypeAdapter extends RecyclerView.Adapter {
    /**
     * Owned copy of the rows, filled by the constructor and setItems, so changes to a caller's
     * list do not reach the adapter.
     */
    public List<InputType> items;
    public DownloadClickListener listener;
    /**
     * Alias text per input type, kept by reference; a null map simply hides every alias.
     */
    public Map<InputType, String> labels;

    public interface DownloadClickListener {
        void onDownloadClick(InputType inputType, DownloadButton buttonStyle, int position);
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(152658);
        // The null check keeps RecyclerView from failing if items was ever cleared to null.
        int size = this.items == null ? 0 : this.items.size();
        AppMethodBeat.o(152658);
        return size;
    }

    public InputTypeAdapter(List<InputType> inputs, Map<InputType, String> labels) {
        AppMethodBeat.i(152655);
        // A null inputs list leaves the adapter empty rather than failing.
        this.items = new ArrayList();
        if (inputs != null) {
            this.items.addAll(inputs);
        }
        this.labels = labels;
        AppMethodBeat.o(152655);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(152663);
        // The cast holds because onCreateViewHolder only ever creates InputTypeViewHolder
        // instances.
        bindViewHolder((InputTypeViewHolder) holder, position);
        AppMethodBeat.o(152663);
    }

    @Override
    public InputTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(152656);
        // Passing parent with attachToRoot false gives the row its layout params, while leaving
        // attachment to RecyclerView.
        InputTypeViewHolder inputTypeViewHolder = new InputTypeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.uninstalled_inputtype_item, parent, false));
        AppMethodBeat.o(152656);
        return inputTypeViewHolder;
    }

    public void bindViewHolder(InputTypeViewHolder holder, int position) {
        AppMethodBeat.i(152657);
        InputType item = getItem(position);
        // A null entry is skipped, so the holder keeps whatever it showed for its previous row.
        if (item == null) {
            AppMethodBeat.o(152657);
            return;
        }
        holder.bind(item, position);
        AppMethodBeat.o(152657);
    }

    public InputType getItem(int position) {
        AppMethodBeat.i(152659);
        InputType keyMapping = null;
        if (this.items != null) {
            // There is no bounds check; a position outside 0 to size-1 throws from List.get.
            keyMapping = this.items.get(position);
        }
        AppMethodBeat.o(152659);
        return keyMapping;
    }

    public void setItems(List<InputType> items) {
        AppMethodBeat.i(152660);
        if (this.items == null) {
            this.items = new ArrayList();
        }
        // Clearing first makes this a full replacement; a null argument throws from addAll after
        // the clear, leaving the list empty.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
        AppMethodBeat.o(152660);
    }

    public void removeItem(InputType item) {
        AppMethodBeat.i(152661);
        // -1 means not found. Only the first equal element goes; for rows [A, B, A], removing A
        // drops index 0 and notifies position 0.
        int position = -1;
        if (this.items != null) {
            int i = 0;
            while (true) {
                if (i >= this.items.size()) {
                    break;
                }
                InputType item2 = this.items.get(i);
                // Null rows are skipped, and equals is called on the stored element, so a null
                // argument matches nothing.
                if (item2 != null && item2.equals(item)) {
                    position = i;
                    break;
                }
                i++;
            }
            if (position >= 0) {
                this.items.remove(position);
                notifyItemRemoved(position);
            }
        }
        AppMethodBeat.o(152661);
    }

    public void setListener(DownloadClickListener listener) {
        this.listener = listener;
    }

    /**
     * Non-static so rows can read the adapter's labels map and listener.
     */
    public class InputTypeViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public DownloadButton fakeButton;
        public DownloadButton realButton;
        public LinearLayout itemLayout;
        public TextView aliasView;
        public InputType item;
        /**
         * Stays -1 until bind runs; the click path uses getAdapterPosition instead.
         */
        public int position = -1;

        public InputTypeViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(114854);
            this.itemLayout = (LinearLayout) itemView.findViewById(R.id.input_type_item);
            this.nameView = (TextView) itemView.findViewById(R.id.uninstalled_input_type_name);
            this.realButton = (DownloadButton) itemView.findViewById(R.id.real_input_type_down_load_btn);
            this.fakeButton = (DownloadButton) itemView.findViewById(R.id.fake_input_type_down_load_btn);
            this.aliasView = (TextView) itemView.findViewById(R.id.input_type_alias);
            // The listener is installed once per holder and reads item at click time, so rebinding
            // the holder to another row needs no new listener.
            initClickListener();
            AppMethodBeat.o(114854);
        }

        public void bind(InputType inputType, int position) {
            AppMethodBeat.i(114858);
            this.item = inputType;
            this.position = position;
            this.nameView.setText(inputType.getName());
            // A null map yields "", and a type missing from the map yields null; TextUtils.isEmpty
            // treats both as empty and hides the alias.
            String label = InputTypeAdapter.this.labels == null ? "" : InputTypeAdapter.this.labels.get(inputType);
            if (TextUtils.isEmpty(label)) {
                this.aliasView.setVisibility(View.GONE);
            } else {
                this.aliasView.setText(label);
                this.aliasView.setVisibility(View.VISIBLE);
            }
            AppMethodBeat.o(114858);
        }

        public final void initClickListener() {
            AppMethodBeat.i(114860);
            this.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppMethodBeat.i(152445);
                    if (InputTypeViewHolder.this.item == null) {
                        AppMethodBeat.o(152445);
                        return;
                    }
                    // Network info is refreshed before mode is read; a mode of zero or less shows
                    // the toast and starts nothing.
                    NetworkUtil.updateNetworkInfo(AppConfig3.getApplication());
                    NetworkUtil.refreshOperator(AppConfig3.getApplication());
                    if (AppConfig3.mode <= 0) {
                        ToastUtil.showText(AppConfig3.getApplication(), AppConfig3.getApplication().getResources().getString(R.string.network_nonetwork), Toast.LENGTH_SHORT);
                        AppMethodBeat.o(152445);
                    } else if (LanguageUtils2.isHandwritingType(InputTypeViewHolder.this.item)) {
                        // A download starts only while the button is in state 0. Setting it to 2
                        // before the callback makes further taps do nothing until something resets
                        // the state.
                        if (!(InputTypeAdapter.this.listener == null || InputTypeViewHolder.this.fakeButton.getState() != 0 || InputTypeAdapter.this.listener == null)) {
                            InputTypeViewHolder.this.fakeButton.setVisibility(View.VISIBLE);
                            InputTypeViewHolder.this.fakeButton.setState(2);
                            // getAdapterPosition is used because the stored position can be stale
                            // after removeItem shifts later rows.
                            InputTypeAdapter.this.listener.onDownloadClick(InputTypeViewHolder.this.item, InputTypeViewHolder.this.fakeButton, InputTypeViewHolder.this.getAdapterPosition());
                        }
                        AppMethodBeat.o(152445);
                    } else {
                        if (!(InputTypeAdapter.this.listener == null || InputTypeViewHolder.this.realButton.getState() != 0 || InputTypeAdapter.this.listener == null)) {
                            InputTypeViewHolder.this.realButton.setVisibility(View.VISIBLE);
                            InputTypeViewHolder.this.realButton.setState(2);
                            InputTypeAdapter.this.listener.onDownloadClick(InputTypeViewHolder.this.item, InputTypeViewHolder.this.realButton, InputTypeViewHolder.this.getAdapterPosition());
                        }
                        AppMethodBeat.o(152445);
                    }
                }
            });
            AppMethodBeat.o(114860);
        }
    }
}
