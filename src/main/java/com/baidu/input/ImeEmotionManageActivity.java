package com.baidu.input;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.EmotionManageView;
import com.baidu.EmotionManager;
import com.baidu.ModePanel;
import com.baidu.PageNavigator;
import com.baidu.input.emotion.cocomodule.IEmotion;
import com.baidu.input.layout.widget.VivoCustomActivityTitle;
import com.baidu.input_vivo.R;

/**
 * The emotion management screen that the router opens (types 5 and 6): the stickers that the user
 * collected, to select, move to the front or remove. In the AI emotion style it is the AI
 * stickers' manager ({@link EmotionManageView}, with its own title bar, always in edit mode); in
 * the custom style the collected stickers' page ({@link ModePanel}) under a title bar whose button
 * turns the edit mode on and off.
 */
public class ImeEmotionManageActivity extends AppCompatActivity
        implements PageNavigator.OnPageChangeListener, View.OnClickListener {

    /** The custom style's page, or null in the AI style. */
    public ModePanel panel;
    public TextView manageButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.screen_title_ime_emotion_manage_activity);
        if (EmotionManager.isAiStyle()) {
            setContentView(new EmotionManageView(this, IEmotion.Style.AI));
            return;
        }
        panel = new ModePanel(this);
        panel.setListener(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        View title = LayoutInflater.from(this).inflate(R.layout.ime_custom_activity_title, root, false);
        root.addView(title);
        ((VivoCustomActivityTitle) title).setListener(this);
        ((TextView) title.findViewById(R.id.banner_heading)).setText(R.string.tietu_manager_title);
        manageButton = title.findViewById(R.id.bt_title);
        manageButton.setVisibility(View.VISIBLE);
        manageButton.setOnClickListener(this);
        root.addView(panel.getView2(), new LinearLayout.LayoutParams(-1, 0, 1.0F));
        setContentView(root);
        onPageChange(panel, panel.getPageCount());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_title) {
            // Mode 1 goes to the edit mode, the edit mode back to mode 1.
            panel.setVisible(true);
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onPageChange(PageNavigator pageNavigator, int page) {
        manageButton.setText(page == 2 ? R.string.tietu_manage_done : R.string.tietu_manage);
    }

    @Override
    public void onBackPressed() {
        if (panel != null) {
            // Out of the edit mode first; from mode 1 the page closes the screen.
            panel.setVisible(false);
        } else {
            super.onBackPressed();
        }
    }
}
