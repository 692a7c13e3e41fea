package com.baidu.input.layout.store.search;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.input_vivo.R;

/**
 * The skin store's search screen, opened from the main screen's search banner on the skin tab
 * (extra {@code "view_type"} 0; the emoji tab opens {@code EmojiStoreSrchActivity} with 1).
 * The screen takes the title {@code R.string.screen_title_skin_store_search}.
 */
public class SkinStoreSrchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.screen_title_skin_store_search);
    }
}
