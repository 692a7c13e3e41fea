package com.baidu.input;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.input.gamekeyboard.beans.GameCorpusBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The screen of one game's quick phrases, opened from the game keyboard's corpus panel
 * (GameCorpusPresenter.openCorpusActivity). The intent carries the corpus as
 * {@code "game_corpus_info"} (a {@link GameCorpusBean}, may be absent) and its name as
 * {@code "title"}; the screen takes that title and lists the corpus's phrases.
 */
public class ImeGameCorpusActivity extends AppCompatActivity {
    public static final String EXTRA_CORPUS = "game_corpus_info";
    public static final String EXTRA_TITLE = "title";

    /** The corpus shown, or null when the intent carried none. */
    public GameCorpusBean corpus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String title = intent.getStringExtra(EXTRA_TITLE);
        if (title != null) {
            setTitle(title);
        }
        Serializable extra = intent.getSerializableExtra(EXTRA_CORPUS);
        corpus = extra instanceof GameCorpusBean ? (GameCorpusBean) extra : null;
        List<String> phrases = new ArrayList<>();
        if (corpus != null && corpus.getCorpusList() != null) {
            phrases.addAll(corpus.getCorpusList());
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, phrases));
        setContentView(listView);
    }
}
