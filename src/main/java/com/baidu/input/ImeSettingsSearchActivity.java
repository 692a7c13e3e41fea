package com.baidu.input;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.SearchDatabase;
import com.baidu.SearchEntry;
import com.baidu.SettingsPreferenceHandler;
import com.baidu.ToolbarItem;
import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen that searches the settings, opened by the router (85) with an explicit intent. With
 * no words typed it lists the words searched before ({@link SearchDatabase#queryHistory}); a
 * history word is searched again. Typed words list the settings whose titles hold them
 * ({@link SearchDatabase#searchIndex}), and a found setting opens the settings screen it is on.
 */
public class ImeSettingsSearchActivity extends BaseVToolbarActivity {

    public SearchDatabase database;
    public EditText input;
    public TextView label;
    public ListView list;
    /** The found settings on show, or null while the history is on show. */
    public List<SearchEntry> results;
    public final List<String> rows = new ArrayList<>();
    public ArrayAdapter<String> adapter;

    @Override
    public ToolbarItem getToolbarBean() {
        return new ToolbarItem(getString(R.string.screen_title_ime_settings_search_activity), null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.screen_title_ime_settings_search_activity);
        setContentView(R.layout.activity_settings_search);
        database = new SearchDatabase(this);
        input = findViewById(R.id.search_edit);
        label = findViewById(R.id.search_label);
        list = findViewById(R.id.search_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (results == null) {
                input.setText(rows.get(position));
                input.setSelection(input.length());
            } else {
                database.addHistory(input.getText().toString().trim());
                open(results.get(position));
            }
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString().trim());
            }
        });
        input.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                database.addHistory(input.getText().toString().trim());
                return true;
            }
            return false;
        });
        search("");
    }

    /** Lists the settings whose titles hold {@code words}, or the history for no words. */
    public void search(String words) {
        rows.clear();
        if (TextUtils.isEmpty(words)) {
            results = null;
            try (Cursor cursor = database.queryHistory()) {
                while (cursor != null && cursor.moveToNext()) {
                    rows.add(cursor.getString(cursor.getColumnIndexOrThrow("date")));
                }
            }
            label.setText(rows.isEmpty() ? "" : getString(R.string.settings_search_history));
        } else {
            results = new ArrayList<>();
            try (Cursor cursor = database.searchIndex(words)) {
                while (cursor != null && cursor.moveToNext()) {
                    SearchEntry entry = new SearchEntry();
                    entry.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                    entry.key = cursor.getString(cursor.getColumnIndexOrThrow("key"));
                    entry.keyPath = cursor.getString(cursor.getColumnIndexOrThrow("keyPath"));
                    entry.settingType = cursor.getInt(cursor.getColumnIndexOrThrow("settingType"));
                    entry.className = cursor.getString(cursor.getColumnIndexOrThrow("className"));
                    entry.packageName = cursor.getString(cursor.getColumnIndexOrThrow("packageName"));
                    results.add(entry);
                    rows.add(entry.title);
                }
            }
            label.setText(results.isEmpty() ? getString(R.string.settings_search_none) : "");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the entry: the activity its intent names, else the settings screen that it opens
     * itself or, along its key path from the nearest, the first one that holds it; else the
     * settings' main screen.
     */
    public void open(SearchEntry entry) {
        Intent intent;
        if (!TextUtils.isEmpty(entry.className)) {
            intent = new Intent().setClassName(
                    TextUtils.isEmpty(entry.packageName) ? getPackageName() : entry.packageName, entry.className);
        } else {
            int settype = entry.settingType;
            String[] path = TextUtils.isEmpty(entry.keyPath) ? new String[0] : entry.keyPath.split(";");
            for (int i = path.length - 1; i >= 0 && settype <= 0; i--) {
                settype = SettingsPreferenceHandler.keyToSettype(path[i]);
            }
            if (settype > 0) {
                intent = new Intent(this, ImeSubConfigActivity.class).putExtra("settype", (byte) settype);
            } else {
                intent = new Intent(this, ImeMainConfigActivity.class);
            }
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        database.close();
        super.onDestroy();
    }
}
