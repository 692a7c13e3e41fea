package com.baidu;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.input.ImeNotiCenterActivity;
import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The notice centre's list: each notice's title, time and text, the unread ones marked; a touch
 * opens its detail. In mode 1 (multi-select) a touch checks a notice and the button below deletes
 * the checked ones.
 */
public class NotiListView extends LinearLayout implements AdapterView.OnItemClickListener {
    private final ImeNotiCenterActivity activity;
    private final ListView listView;
    private final TextView emptyView;
    private final Button deleteButton;
    private final List<NotiData> notis = new ArrayList<>();
    private final Set<NotiData> checked = new HashSet<>();
    private final NotiAdapter adapter = new NotiAdapter();
    private byte mode;

    public NotiListView(ImeNotiCenterActivity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        setBackgroundColor(ThemeHelper.backColor);
        String[] texts = StringTable.notiCenterStrings;
        listView = new ListView(activity);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        emptyView = new TextView(activity);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setText(texts[1]);
        emptyView.setTextColor(ThemeHelper.hintColor);
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        listView.setEmptyView(emptyView);
        deleteButton = new Button(activity);
        deleteButton.setText(texts[2]);
        deleteButton.setVisibility(GONE);
        deleteButton.setOnClickListener(v -> confirmDelete());
        addView(deleteButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the notices that the notice centre holds. */
    public void load() {
        NotiManager manager = NotiManager.getInstance();
        manager.load();
        notis.clear();
        for (int i = 0; i < manager.size(); i++) {
            notis.add(manager.get(i));
        }
        checked.retainAll(notis);
        adapter.notifyDataSetChanged();
    }

    public int getNotiCount() {
        return notis.size();
    }

    public byte getMode() {
        return mode;
    }

    public void setMode(byte mode) {
        this.mode = mode;
        checked.clear();
        deleteButton.setVisibility(mode == 1 ? VISIBLE : GONE);
        adapter.notifyDataSetChanged();
    }

    public void setAllChecked(boolean all) {
        if (all) {
            checked.addAll(notis);
        } else if (checked.size() == notis.size()) {
            checked.clear();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NotiData data = notis.get(position);
        if (mode == 1) {
            if (!checked.remove(data)) {
                checked.add(data);
            }
            activity.setCheckOn(checked.size() == notis.size());
            adapter.notifyDataSetChanged();
        } else {
            NotiManager.getInstance().setRead(data);
            activity.showDetail(data);
        }
    }

    private void confirmDelete() {
        if (checked.isEmpty()) {
            activity.setSelect(false);
            return;
        }
        String[] texts = StringTable.notiCenterStrings;
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(texts[11])
                .setPositiveButton(R.string.bt_confirm, (d, which) -> {
                    NotiManager.getInstance().remove(new ArrayList<>(checked));
                    activity.setSelect(false);
                    load();
                })
                .setNegativeButton(texts[4], null)
                .create();
        DialogUtil.showDialog(dialog);
    }

    private final class NotiAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return notis.size();
        }

        @Override
        public Object getItem(int position) {
            return notis.get(position);
        }

        @Override
        public long getItemId(int position) {
            return notis.get(position).key;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Row row = convertView instanceof Row ? (Row) convertView : new Row();
            row.bind(notis.get(position));
            return row;
        }
    }

    private final class Row extends LinearLayout {
        private final CheckBox check;
        private final TextView title;
        private final TextView time;
        private final TextView content;

        Row() {
            super(activity);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            int pad = ThemeHelper.padding;
            setPadding(pad, pad, pad, pad);
            check = new CheckBox(activity);
            check.setClickable(false);
            check.setFocusable(false);
            addView(check);
            LinearLayout texts = new LinearLayout(activity);
            texts.setOrientation(VERTICAL);
            LinearLayout head = new LinearLayout(activity);
            title = new TextView(activity);
            title.setTextSize(16);
            title.setSingleLine();
            head.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            time = new TextView(activity);
            time.setTextSize(12);
            time.setTextColor(ThemeHelper.hintColor);
            head.addView(time);
            texts.addView(head);
            content = new TextView(activity);
            content.setTextSize(14);
            content.setTextColor(ThemeHelper.textColor);
            content.setMaxLines(2);
            content.setEllipsize(TextUtils.TruncateAt.END);
            texts.addView(content);
            addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }

        void bind(NotiData data) {
            check.setVisibility(mode == 1 ? VISIBLE : GONE);
            check.setChecked(checked.contains(data));
            title.setText(TextUtils.isEmpty(data.title) ? StringTable.notiCenterStrings[0] : data.title);
            title.setTypeface(data.read ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
            title.setTextColor(data.read ? ThemeHelper.titleColor : ThemeHelper.unreadColor);
            time.setText(DateUtils.getRelativeTimeSpanString(data.time));
            content.setText(data.content);
        }
    }
}
