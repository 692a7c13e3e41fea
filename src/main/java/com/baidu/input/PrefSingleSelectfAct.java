/*
 * Shows a single-choice list for one preference and saves the chosen value right away. onCreate
 * reads a title, a preference key number and two parallel string arrays from the intent, builds
 * SelectItems from them, marks the item whose value matches the stored preference and binds the
 * list to a SingleSelectAdapter. A tap clears every mark, marks the tapped item, writes its value
 * under the key that PreferenceKeys resolves and refreshes the list. The options list is shared by
 * the adapter, the click handler and the selection helpers.
 */
package com.baidu.input;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.AppConfig;
import com.baidu.SelectItem;
import com.baidu.SingleSelectAdapter;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.List;

public class PrefSingleSelectfAct extends BasePrefActivity {
    public int prefKey;
    public List<SelectItem> options;

    public PrefSingleSelectfAct() {
        AppMethodBeat.i(94344);
        // Created here so that buildOptions can append to it during onCreate.
        options = new ArrayList<SelectItem>();
        AppMethodBeat.o(94344);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        AppMethodBeat.i(94347);
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.pref_listview);

        final ImageView ivBack= (ImageView)findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(90364);
                PrefSingleSelectfAct.this.finish();
                AppMethodBeat.o(90364);
            }
        });
        TextView tvTitle = (TextView)findViewById(R.id.tv_title);

        final ListView lv = (ListView)findViewById(R.id.pref_lv);
        Intent intent = getIntent();
        if (intent != null){
            String title = intent.getStringExtra("title");
            tvTitle.setText(title);
            // prefKey must be set before buildOptions runs, because restoreSelection reads it; a
            // missing extra reads as 0.
            prefKey = intent.getIntExtra("prefKey", 0);

            // buildOptions returns the same list it filled, or null when either array is missing,
            // and that result replaces options. With no intent the list stays empty.
            options = buildOptions(intent.getStringArrayExtra("infoList"), intent.getStringArrayExtra("indexList"));
        }
        final SingleSelectAdapter adapter = new SingleSelectAdapter(PrefSingleSelectfAct.this, options);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                AppMethodBeat.i(104512);
                // Clearing first keeps at most one item marked.
                resetSelection(PrefSingleSelectfAct.this);
                SelectItem item = options.get(position);
                item.setSelected(true);
                // Written under the same resolved key that restoreSelection reads, so the mark
                // survives reopening the screen.
                AppConfig.prefsEditor.putString(PreferenceKeys.getInstance().getKey(prefKey), item.getValue()).apply();
                adapter.notifyDataSetChanged();
                AppMethodBeat.o(104512);
            }
        });
        AppMethodBeat.o(94347);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }

    public final List<SelectItem> buildOptions(String[] info, String[] index){
        AppMethodBeat.i(94350);
        if (info != null && index != null){
            // Pairs entries up to the length of the shorter array: 3 labels and 2 values give 2
            // items. Items are appended to the existing list.
            int size = Math.min(info.length, index.length);
            for (int i = 0; i < size; i++){
                options.add(new SelectItem(info[i], index[i], false));
            }
            restoreSelection();
            List<SelectItem> result = this.options;
            AppMethodBeat.o(94350);
            return result;
        }

        AppMethodBeat.o(94350);
        return null;
    }

    public final void restoreSelection() {
        AppMethodBeat.i(94354);
        // The stored value defaults to "0". Only the first item with an equal value is marked:
        // stored "2" over values "0","1","2" marks the third item. With no match, nothing is
        // marked.
        String recordIndex = AppConfig.prefsEditor.getString(PreferenceKeys.getInstance().getKey(this.prefKey), String.valueOf(0));

        for (SelectItem item : this.options) {
            if (TextUtils.equals(item.getValue(), recordIndex)) {
                item.setSelected(true);
                break;
            }
        }
        AppMethodBeat.o(94354);
    }

    public final void clearSelection() {
        AppMethodBeat.i(94352);

        for (SelectItem item : this.options) {
            item.setSelected(false);
        }
        AppMethodBeat.o(94352);
    }

    public static void resetSelection(PrefSingleSelectfAct act) {
        AppMethodBeat.i(94356);
        act.clearSelection();
        AppMethodBeat.o(94356);
    }

    public static List getOptions(PrefSingleSelectfAct act) {
        // Returns the live list that the adapter shows, not a copy.
        return act.options;
    }

    public static int getPrefKey(PrefSingleSelectfAct act) {
        return act.prefKey;
    }
}
