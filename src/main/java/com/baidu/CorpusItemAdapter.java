package com.baidu;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.input.lazy.LazyInfo;
import com.baidu.input_vivo.R;

import java.util.ArrayList;

/**
 * Rows of one lazy corpus page: one line per phrase, in the theme's text colour. A row is the
 * view R.id.expandable_text carrying its phrase (LazyInfo.Item) as tag; a tap goes to the click
 * listener, which sends the phrase.
 */
public class CorpusItemAdapter extends BaseAdapter {
    public final View.OnClickListener clickListener;
    public final ThemeColors theme;
    public final ArrayList<LazyInfo.Item> items = new ArrayList<>();

    public CorpusItemAdapter(View.OnClickListener clickListener, ThemeColors theme) {
        this.clickListener = clickListener;
        this.theme = theme;
    }

    /** Shows these phrases; null shows none. */
    public void setItems(ArrayList<LazyInfo.Item> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public LazyInfo.Item getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row;
        if (convertView instanceof TextView) {
            row = (TextView) convertView;
        } else {
            Context context = parent.getContext();
            row = new TextView(context);
            row.setId(R.id.expandable_text);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                    context.getResources().getDisplayMetrics());
            row.setPadding(pad, pad, pad, pad);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMaxLines(2);
            row.setEllipsize(TextUtils.TruncateAt.END);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setOnClickListener(clickListener);
        }
        LazyInfo.Item item = items.get(position);
        row.setTag(item);
        row.setText(item.name);
        if (theme != null) {
            row.setTextColor(theme.getTextColor());
        }
        return row;
    }
}
