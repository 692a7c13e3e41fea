package com.baidu.input;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.AppConfig3;
import com.baidu.ImeGlobal;
import com.baidu.MyPhraseGroupView;
import com.baidu.Phrase;
import com.baidu.PhraseGroupInfo;
import com.baidu.PhraseListView;
import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The custom phrases screen: the user's phrase groups (MyPhraseGroupView: a tap opens a group, the
 * switch turns it on or off, a long press edits or deletes it) and, once a group is opened, its
 * phrases (PhraseListView: a tap edits a phrase, a long press deletes it). The button at the foot
 * adds a group, or a phrase to the open group; back leaves the group for the group list.
 */
public class ImeMyPhraseActivity extends AppCompatActivity {
    /** The screen's texts, by the index that its views read them at. */
    public static String[] strings;

    /** The groups as the group list shows them, row by row. */
    public List<PhraseGroupInfo> groups = new ArrayList<>();
    /** The phrases of the open group, row by row. */
    public List<Phrase> phraseList = new ArrayList<>();

    public MyPhraseGroupView groupView;
    public PhraseListView phraseListView;
    public FrameLayout container;
    public Button addButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The phrases live in the input engine, which this screen opens when the keyboard has not.
        ImeGlobal.initImeCache(this);
        // The rows and dialogs take their sizes from the screen's metrics.
        AppConfig3.refreshMetrics(this, getResources());
        strings = getResources().getStringArray(R.array.my_phrase_strings);
        setTitle(R.string.screen_title_ime_my_phrase_activity);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        container = new FrameLayout(this);
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        addButton = new Button(this);
        addButton.setOnClickListener(v -> {
            if (phraseListView != null) {
                phraseListView.showEditDialog(true);
            } else {
                groupView.showEditDialog(true);
            }
        });
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(addButton, buttonParams);
        setContentView(root);

        groupView = new MyPhraseGroupView(this);
        initGroupList();
    }

    /** Shows the group list, read again from the engine. */
    public void initGroupList() {
        if (phraseListView != null) {
            phraseListView.release();
            phraseListView = null;
        }
        container.removeAllViews();
        groupView.refreshList();
        container.addView(groupView);
        addButton.setText(strings[3]);
        setTitle(R.string.screen_title_ime_my_phrase_activity);
    }

    /** Shows the phrases of the group with the given id. */
    public void initPhraseList(int groupId) {
        if (phraseListView == null) {
            phraseListView = new PhraseListView(this);
        }
        container.removeAllViews();
        phraseListView.loadPhrases(groupId);
        container.addView(phraseListView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addButton.setText(strings[4]);
        for (PhraseGroupInfo group : groups) {
            if (group.getId() == groupId) {
                setTitle(group.getName());
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (phraseListView != null) {
            initGroupList();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (phraseListView != null) {
            phraseListView.release();
        }
        if (groupView != null) {
            groupView.release();
        }
        super.onDestroy();
    }
}
