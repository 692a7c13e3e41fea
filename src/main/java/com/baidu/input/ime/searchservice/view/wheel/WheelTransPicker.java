package com.baidu.input.ime.searchservice.view.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.baidu.TranslateLanguageManager;
import com.baidu.input.ime.searchservice.bean.WheelLangSelectedBean;
import com.baidu.input.ime.searchservice.bean.WheelTransBean;

/**
 * Two wheels side by side: the language translated from (which also offers "auto") and the language
 * translated to. The manager gives the languages and turns the wheels' positions into a selection.
 */
public class WheelTransPicker extends LinearLayout {
    public final NumberPicker fromWheel;
    public final NumberPicker toWheel;
    public TranslateLanguageManager pickerManager;
    public String[] fromShorthands;
    public String[] toShorthands;

    public WheelTransPicker(Context context) {
        this(context, null);
    }

    public WheelTransPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        fromWheel = new NumberPicker(context);
        toWheel = new NumberPicker(context);
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        addView(fromWheel, params);
        addView(toWheel, new LayoutParams(params));
    }

    public void setPickerManager(TranslateLanguageManager manager) {
        pickerManager = manager;
    }

    /** Fills the wheels with the manager's languages, by name. */
    public void setInitData() {
        pickerManager.findShorthandIndex("auto");
        pickerManager.findRawShorthandIndex("auto");
        fromShorthands = pickerManager.shorthands;
        toShorthands = pickerManager.rawShorthands;
        fill(fromWheel, fromShorthands);
        fill(toWheel, toShorthands);
    }

    private void fill(NumberPicker wheel, String[] shorthands) {
        String[] names = new String[shorthands.length];
        for (int i = 0; i < shorthands.length; i++) {
            String name = pickerManager.getLanguageName(shorthands[i]);
            names[i] = name == null ? shorthands[i] : name;
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setWrapSelectorWheel(false);
    }

    /** Turns the wheels to the saved pair; a language the wheels lack leaves its wheel at the top. */
    public void initSelectedPosition(WheelLangSelectedBean selected) {
        if (selected == null) {
            return;
        }
        if (selected.getFrom() != null) {
            fromWheel.setValue(pickerManager.findShorthandIndex(selected.getFrom()));
        }
        if (selected.getTo() != null) {
            toWheel.setValue(pickerManager.findRawShorthandIndex(selected.getTo()));
        }
    }

    /** The pair that the wheels show now. */
    public WheelLangSelectedBean getCurrentSelected() {
        int fromPos = fromWheel.getValue();
        int toPos = toWheel.getValue();
        WheelTransBean from = new WheelTransBean(fromShorthands[fromPos], pickerManager.getLanguageName(fromShorthands[fromPos]));
        WheelTransBean to = new WheelTransBean(toShorthands[toPos], pickerManager.getLanguageName(toShorthands[toPos]));
        return pickerManager.buildSelected(from, to, fromPos, toPos);
    }
}
