package com.baidu.input;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.ClipboardListAdapter;
import com.baidu.ClipboardRecordManager;
import com.baidu.input.emotion.widget.PlaceHodlerView;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input_vivo.R;

/**
 * The clipboard history screen: the texts kept from the clipboard, newest first, in a
 * {@link ClipboardListAdapter}; while none is kept, the hint "暂无内容" shows instead.
 * Opened by the router and the settings with an explicit intent; the screen takes the title
 * {@code R.string.screen_title_ime_c_lip_list_activity}.
 */
public class ImeCLipListActivity extends AppCompatActivity {

    public final ClipboardListAdapter adapter = new ClipboardListAdapter();
    /** Shown instead of the list while no text is kept, as the clipboard panel does. */
    public PlaceHodlerView placeHolderView;
    private RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.screen_title_ime_c_lip_list_activity);
        list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        setContentView(list);
        placeHolderView = new PlaceHodlerView(this);
        placeHolderView.setId(R.id.err_hint);
        addContentView(placeHolderView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter.setItems(ClipboardRecordManager.getInstance(this).queryAll());
        if (adapter.getItemCount() > 0) {
            list.setVisibility(View.VISIBLE);
            placeHolderView.hide();
        } else {
            list.setVisibility(View.GONE);
            VIVOUtils.showHint(placeHolderView, R.string.empty_content);
        }
    }
}
