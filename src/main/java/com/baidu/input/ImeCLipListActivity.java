package com.baidu.input;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.ClipboardListAdapter;
import com.baidu.ClipboardRecordManager;
import com.baidu.input_vivo.R;

/**
 * The clipboard history screen: the texts kept from the clipboard, newest first, in a
 * {@link ClipboardListAdapter}.
 * Opened by the router and the settings with an explicit intent; the screen takes the title
 * {@code R.string.screen_title_ime_c_lip_list_activity}.
 */
public class ImeCLipListActivity extends AppCompatActivity {

    public final ClipboardListAdapter adapter = new ClipboardListAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.screen_title_ime_c_lip_list_activity);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        setContentView(list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter.setItems(ClipboardRecordManager.getInstance(this).queryAll());
    }
}
