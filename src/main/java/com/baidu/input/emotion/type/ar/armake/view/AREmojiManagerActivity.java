package com.baidu.input.emotion.type.ar.armake.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.AREmojiInfo;
import com.baidu.ArEmojiCache;
import com.baidu.EmojiAdapter2;
import com.baidu.EmojiDataSource;
import com.baidu.EmojiManagerView;
import com.baidu.ItemCallback;
import com.baidu.MaterialAdapter;
import com.baidu.MaterialRepository;
import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen that manages the AR emojis the user made: their grid ({@link EmojiManagerView}), where
 * a long press starts picking and the picked ones are removed. {@code ar_emoji_manager_type} 1 (the
 * AR emoji panel) shows the emojis, 2 and 3 (the material panel, floating or not) the materials.
 * Opened by the router and the panels with an explicit intent; the screen takes the title
 * {@code R.string.screen_title_a_r_emoji_manager_activity}.
 */
public class AREmojiManagerActivity extends AppCompatActivity implements EmojiManagerView.EditStateListener {

    public EmojiManagerView managerView;
    public ArEmojiCache store;
    /** The items in the grid's order. */
    public List<AREmojiInfo> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.screen_title_a_r_emoji_manager_activity);
        int type = getIntent().getIntExtra("ar_emoji_manager_type", 1);
        EmojiAdapter2 adapter = type == 1 ? new EmojiDataSource() : new MaterialAdapter();
        managerView = new EmojiManagerView(this, this, adapter);
        setContentView(managerView);
        store = new ArEmojiCache(this);
        ItemCallback<AREmojiInfo> callback = list -> runOnUiThread(() -> show(list));
        if (type == 1) {
            store.refreshAll(callback);
        } else {
            MaterialRepository.getInstance(this).loadMaterials(callback);
        }
    }

    /** The grid shows each item's icon. */
    public void show(List<AREmojiInfo> list) {
        // A failed query answers null.
        items = list == null ? new ArrayList<>() : new ArrayList<>(list);
        List<String> icons = new ArrayList<>();
        for (AREmojiInfo info : items) {
            icons.add(info.iconUrl);
        }
        managerView.setEmojiInfos(icons);
    }

    @Override
    public void onEditStateChanged(boolean isEditState) {
    }

    /** The picked items (flags in the grid's order) are removed from the store with their files. */
    @Override
    public void onSelectionChanged(boolean[] selectedStates) {
        List<AREmojiInfo> kept = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            AREmojiInfo info = items.get(i);
            if (i < selectedStates.length && selectedStates[i]) {
                store.deleteByName(info.name);
            } else {
                kept.add(info);
            }
        }
        items = kept;
    }
}
