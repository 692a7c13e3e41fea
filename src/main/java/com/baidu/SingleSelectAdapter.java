package com.baidu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.input_vivo.R;

import java.util.List;

/** The rows of a single-choice list: each choice's text with a radio button that marks the chosen one. */
public class SingleSelectAdapter extends BaseAdapter {
    private final Context context;
    private final List<SelectItem> items;

    public SingleSelectAdapter(Context context, List<SelectItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public SelectItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.pref_single_select_item, parent, false);
        SelectItem item = getItem(position);
        ((TextView) row.findViewById(R.id.select_text)).setText(item.getInfo());
        ((RadioButton) row.findViewById(R.id.select_radio)).setChecked(item.isSelected());
        return row;
    }
}
