package com.baidu;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a share bar with one button per share platform (res array share_bar_names, in the order
 * of the bar's view ids 0 to 4); each button's id is its position and the listener hears its
 * touch. Returns the buttons added.
 */
public final class ShareBarBuilder {
    private ShareBarBuilder() {
    }

    public static List<View> build(Context context, View.OnClickListener listener, View shareBar) {
        List<View> buttons = new ArrayList<>();
        if (!(shareBar instanceof ViewGroup)) {
            return buttons;
        }
        ViewGroup bar = (ViewGroup) shareBar;
        bar.removeAllViews();
        String[] names = context.getResources().getStringArray(R.array.share_bar_names);
        for (int i = 0; i < names.length; i++) {
            TextView button = new TextView(context);
            button.setId(i);
            button.setText(names[i]);
            button.setGravity(Gravity.CENTER);
            button.setTextColor(Color.rgb(0x1B, 0x61, 0xA2));
            button.setOnClickListener(listener);
            bar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            buttons.add(button);
        }
        return buttons;
    }
}
