package com.baidu.input.ime.voicerecognize.customize;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.baidu.InputSymbolEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * The language chooser of the hard-keyboard voice panel: the voice languages, the current one
 * checked; the third language is listed only when it is offered.
 */
public class HardVoiceChooseView {
    private ListView listView;

    public HardVoiceChooseView(Context context) {
    }

    public View createView(Context context) {
        listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        return listView;
    }

    public void init(List<? extends InputSymbolEntry> datas, String full, int type, boolean showThirdLang) {
        if (listView == null || datas == null) {
            return;
        }
        int count = showThirdLang ? datas.size() : Math.min(2, datas.size());
        List<String> names = new ArrayList<>();
        int current = -1;
        for (int i = 0; i < count; i++) {
            String name = datas.get(i).getName();
            names.add(name);
            if (name != null && name.equals(full)) {
                current = i;
            }
        }
        listView.setAdapter(new ArrayAdapter<>(listView.getContext(),
                android.R.layout.simple_list_item_single_choice, names));
        if (current >= 0) {
            listView.setItemChecked(current, true);
        }
    }
}
