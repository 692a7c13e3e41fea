package com.baidu;

import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * The choice list of VDialogBuilder: shows ChoiceItems (their text, checked or not) as the rows of
 * MultiChoiceAdapter, with a multi-choice listener (several may be checked) or a click listener
 * (one is picked).
 */
public class ChoiceAdapter extends MultiChoiceAdapter implements AlertConfig {
    public ChoiceAdapter(Context context, List<ChoiceItem> items,
            DialogInterface.OnMultiChoiceClickListener listener) {
        super(context, toRows(items), checkedStates(items), listener);
    }

    public ChoiceAdapter(Context context, List<ChoiceItem> items, DialogInterface.OnClickListener listener) {
        super(context, toRows(items), listener);
    }

    /** One row per item, titled with its text and selected when it is checked. */
    private static List<ViewItemInfo> toRows(List<ChoiceItem> items) {
        List<ViewItemInfo> rows = new ArrayList<>();
        if (items != null) {
            for (ChoiceItem item : items) {
                ViewItemInfo row = new ViewItemInfo();
                row.setTitle(item.getText());
                row.setSelected(item.isChecked());
                rows.add(row);
            }
        }
        return rows;
    }

    private static boolean[] checkedStates(List<ChoiceItem> items) {
        if (items == null) {
            return new boolean[0];
        }
        boolean[] states = new boolean[items.size()];
        for (int i = 0; i < states.length; i++) {
            states[i] = items.get(i).isChecked();
        }
        return states;
    }
}
