package com.baidu.input.gamekeyboard.corpus;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.GameCorpusPresenter;
import com.baidu.input.gamekeyboard.beans.GameCorpusBean;
import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The game keyboard's quick-phrase panel: a tab row (edit, add, phrases, history) over the list
 * of the current game's phrases or of the recently sent ones. Tapping a phrase sends it. In mode
 * 1 an edit field replaces the list to add or change one phrase.
 */
public class GameCorpusLayout extends LinearLayout {
    /** Mode with the edit field shown. */
    public static final int MODE_EDIT = 1;

    /** Told when an edit is finished (saved or given up). */
    public interface OnCompleteListener {
        void onComplete();
    }

    public final GameCorpusPresenter presenter;
    public final ListView listView;
    public final LinearLayout editBar;
    public final EditText editText;
    public final ArrayAdapter<String> adapter;
    public final List<String> contentItems = new ArrayList<>();
    public final List<String> historyItems = new ArrayList<>();
    public OnCompleteListener listener;
    public int modeType;
    /** Tab shown: 3 phrases, 4 history. */
    public int tabType = 3;
    public GameCorpusBean editBean;
    public String editOldText;

    public GameCorpusLayout(Context context) {
        super(context);
        // Set first: the list's click listener reads it. The presenter reads no view of this layout.
        presenter = new GameCorpusPresenter(context, this);
        setOrientation(VERTICAL);
        LinearLayout tabs = new LinearLayout(context);
        tabs.setOrientation(HORIZONTAL);
        addTab(tabs, R.string.game_corpus_tab_edit, 1);
        addTab(tabs, R.string.game_corpus_tab_add, 2);
        addTab(tabs, R.string.game_corpus_tab_content, 3);
        addTab(tabs, R.string.game_corpus_tab_history, 4);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editBar = new LinearLayout(context);
        editBar.setOrientation(HORIZONTAL);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editBar.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button confirm = new Button(context);
        confirm.setText(R.string.bt_confirm);
        confirm.setOnClickListener(v -> saveEdit());
        editBar.addView(confirm, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        editBar.setVisibility(GONE);
        addView(editBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> presenter.commitCorpus(adapter.getItem(position)));
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    private void addTab(LinearLayout tabs, int labelRes, final int type) {
        TextView tab = new TextView(getContext());
        tab.setText(labelRes);
        tab.setGravity(Gravity.CENTER);
        tab.setOnClickListener(v -> selectTab(type));
        tabs.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    private void selectTab(int type) {
        if (type == 3 || type == 4) {
            tabType = type;
            showItems();
        }
        presenter.onTabSelected(type);
    }

    public void setListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    /** Shows the panel in the given mode and loads both phrase lists. */
    public void start(int modeType) {
        setModeType(modeType);
        presenter.initCorpusLists();
    }

    /** Shows the panel again in its current mode and reloads both phrase lists. */
    public void start() {
        start(modeType);
    }

    /** Mode 1 shows the edit field in place of the list; any other mode shows the list. */
    public void setModeType(int modeType) {
        this.modeType = modeType;
        boolean edit = modeType == MODE_EDIT;
        editBar.setVisibility(edit ? VISIBLE : GONE);
        listView.setVisibility(edit ? GONE : VISIBLE);
        if (edit) {
            editText.requestFocus();
        }
    }

    /** The phrase being edited: its corpus and its old text (null for a new phrase). */
    public void setEditData(GameCorpusBean bean, String oldText) {
        this.editBean = bean;
        this.editOldText = oldText;
        editText.setText(oldText == null ? "" : oldText);
        editText.setSelection(editText.getText().length());
    }

    private void saveEdit() {
        String text = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(text) && !text.equals(editOldText)) {
            presenter.onCorpusInput(editBean, text, editOldText);
        }
        editText.setText("");
        if (listener != null) {
            listener.onComplete();
        }
    }

    public void setContentCorpus(GameCorpusBean bean) {
        contentItems.clear();
        if (bean != null && bean.getCorpusList() != null) {
            contentItems.addAll(bean.getCorpusList());
        }
        if (tabType == 3) {
            showItems();
        }
    }

    public void setContentHistory(GameCorpusBean bean) {
        historyItems.clear();
        if (bean != null && bean.getCorpusList() != null) {
            historyItems.addAll(bean.getCorpusList());
        }
        if (tabType == 4) {
            showItems();
        }
    }

    /** Empties the history list once its file was deleted (success true). */
    public void clearHistory(boolean success) {
        if (success) {
            historyItems.clear();
            if (tabType == 4) {
                showItems();
            }
        }
    }

    private void showItems() {
        adapter.clear();
        adapter.addAll(tabType == 4 ? historyItems : contentItems);
    }

    public void hideCursor() {
        editText.setCursorVisible(false);
    }

    /** Drops the listener and the lists; the layout is not used afterwards. */
    public void release() {
        listener = null;
        contentItems.clear();
        historyItems.clear();
        adapter.clear();
        presenter.clearSelectedCorpus();
    }
}
