package com.baidu.input.ime.voicerecognize.customize;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.baidu.LanguageListView;
import com.baidu.NamedSwitch;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of the voice input's languages and modes in the language dialog: one row a mode, the
 * modes in use checked; a touched row is handed to the click callback.
 */
public class LanguageChangedView {
    private ListView listView;
    private final List<NamedSwitch> modes = new ArrayList<>();
    private LanguageListView.ItemClickCallback callback;

    public LanguageChangedView(Context context) {
    }

    public View createView(Context context) {
        listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (callback != null && position < modes.size()) {
                NamedSwitch mode = modes.get(position);
                callback.onClick(position, mode.getName(), mode.isEnabled());
            }
        });
        return listView;
    }

    /** Fills the list; the modes whose switch is on are checked. */
    public void init(boolean fromKeyboardMic, int type, String currentFullName, ArrayList<NamedSwitch> voiceModeList) {
        if (listView == null) {
            return;
        }
        modes.clear();
        modes.addAll(voiceModeList);
        List<String> names = new ArrayList<>();
        for (NamedSwitch mode : modes) {
            names.add(mode.getName());
        }
        listView.setAdapter(new ArrayAdapter<>(listView.getContext(),
                android.R.layout.simple_list_item_single_choice, names));
        for (int i = 0; i < modes.size(); i++) {
            if (modes.get(i).isEnabled() || modes.get(i).getName().equals(currentFullName)) {
                listView.setItemChecked(i, true);
            }
        }
    }

    public void setOnItemClick(LanguageListView.ItemClickCallback click) {
        this.callback = click;
    }

    public void smoothScrollToPosition(int position) {
        if (listView != null) {
            listView.smoothScrollToPosition(position);
        }
    }
}
