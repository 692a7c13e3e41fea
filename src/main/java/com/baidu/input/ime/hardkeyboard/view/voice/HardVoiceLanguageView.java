/*
 * Shows a voice input language chooser. It inflates the chooser layout, shows the current
 * language's full name, and lists TranslateManager results in a three-column grid through
 * VoiceLanguageAdapter. Tapping the language_chooser view removes this view from its parent and
 * then calls the DismissShowListener given to setLanguageSelectView.
 */
package com.baidu.input.ime.hardkeyboard.view.voice;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.DismissShowListener;
import com.baidu.TranslateManager;
import com.baidu.VoiceLanguageAdapter;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.base.External4Voice;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;
import com.baidu.input_vivo.R;

public class HardVoiceLanguageView extends FrameLayout {
    private DismissShowListener dismissListener;

    private View panel;
    private RecyclerView languageList;
    private TextView chooseText;

    /**
     * Instantiates a new voice language view.
     *
     * @param context the context
     */
    public HardVoiceLanguageView(Context context) {
        super(context);
        AppMethodBeat.i(94256);
        inflate(context, R.layout.hard_keyboard_voice_language_chooser_layout, this);

        panel = findViewById(R.id.voice_panel);
        languageList = findViewById(R.id.language_list);

        chooseText = findViewById(R.id.language_choose_text);
        // Text size is in pixels, 30 times the voice scale; for example, a scale of 1.5 gives 45
        // px.
        chooseText.setTextSize(TypedValue.COMPLEX_UNIT_PX,  External4Voice.getInstance().getScale() * 30);
        chooseText.setText(TranslateManager.getInstance().getCurrentFullName());

        findViewById(R.id.language_chooser).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppMethodBeat.i(75492);
                // onDismiss fires only when the view is actually detached, so a tap after removal
                // does nothing.
                if (getParent() != null) {
                    ((ViewGroup) (getParent())).removeView(HardVoiceLanguageView.this);
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                }
                AppMethodBeat.o(75492);
            }
        });

        VoiceLanguageAdapter adapter = new VoiceLanguageAdapter(context, TranslateManager.getInstance().getResults());
        languageList.setAdapter(adapter);
        // Three columns per row; the scroll check below depends on this count.
        languageList.setLayoutManager(new GridLayoutManager(context, 3));

        int pos = TranslateManager.getInstance().getMode();
        // getMode() is used as the list position of the current language; with three columns,
        // positions 0 to 5 fill the first two rows and are not scrolled to.
        if (pos >= 6) { // 位置不小于6时，自动滚动到该位置
            languageList.smoothScrollToPosition(pos);
        }

        // Dark mode overrides the panel background and text color with fixed values; otherwise the
        // layout's colors stay.
        if (VoiceGlobal.getSkin().isDarkMode()) {
            panel.setBackgroundColor(0xff27292e);
            chooseText.setTextColor(0xe6ffffff);
        }
        AppMethodBeat.o(94256);
    }

    /**
     * Sets language select view.
     *
     * @param view the view
     */
    public void setLanguageSelectView(DismissShowListener view) {
        dismissListener = view;
    }
}
