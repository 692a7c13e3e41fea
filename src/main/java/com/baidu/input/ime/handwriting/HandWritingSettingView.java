package com.baidu.input.ime.handwriting;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.baidu.AppConfig3;
import com.baidu.ImeSettings2;
import com.baidu.input_vivo.R;

/**
 * The content of the handwriting settings dialog: one choice per handwriting mode (single
 * character 1, overlapped 2, free 3, slide 0, the numbers HandWriteCandidateView uses), with the
 * mode of the current orientation chosen at first. The dialog reads the choice with
 * getCurrentSelectedMode when it is confirmed.
 */
public class HandWritingSettingView extends RadioGroup {
    /** The modes in the order they are listed, and their labels. */
    private static final int[] MODES = {1, 2, 3, 0};
    private static final int[] LABELS = {R.string.hw_single, R.string.hw_multi, R.string.hw_free, R.string.hw_slide};

    public HandWritingSettingView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int current = AppConfig3.isPortrait ? ImeSettings2.portraitHwMode : ImeSettings2.landscapeHwMode;
        for (int i = 0; i < MODES.length; i++) {
            RadioButton button = new RadioButton(context);
            // The mode is the button's id, so the checked id is the chosen mode plus one (ids must
            // not be 0 or -1).
            button.setId(MODES[i] + 1);
            button.setText(LABELS[i]);
            addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            if (MODES[i] == current) {
                button.setChecked(true);
            }
        }
        if (getCheckedRadioButtonId() == -1) {
            check(MODES[0] + 1);
        }
    }

    /** The handwriting mode chosen now. */
    public int getCurrentSelectedMode() {
        int id = getCheckedRadioButtonId();
        return id <= 0 ? MODES[0] : id - 1;
    }
}
