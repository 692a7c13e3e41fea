/*
 * A footer view that inflates its layout into itself and shows or hides a blank area inside it.
 * The constructor runs initView, so blankLayout is set before showBlankLayout or hideBlankLayout
 * can use it.
 */
package com.baidu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

public class ExpandableListFooter extends RelativeLayout {
    public View blankLayout;

    public ExpandableListFooter(Context context) {
        super(context);
        AppMethodBeat.i(151509);
        initView(context);
        AppMethodBeat.o(151509);
    }

    public final void initView(Context context) {
        AppMethodBeat.i(151510);
        // attachToRoot true makes this RelativeLayout the parent, so findViewById below can reach
        // blank_layout.
        LayoutInflater.from(context).inflate(R.layout.front_expandable_list_footer, this, true);
        this.blankLayout = findViewById(R.id.blank_layout);
        AppMethodBeat.o(151510);
    }

    public void showBlankLayout() {
        AppMethodBeat.i(151511);
        this.blankLayout.setVisibility(View.VISIBLE);
        AppMethodBeat.o(151511);
    }

    public void hideBlankLayout() {
        AppMethodBeat.i(151512);
        // GONE rather than INVISIBLE, so the blank area also stops taking space in the footer.
        this.blankLayout.setVisibility(View.GONE);
        AppMethodBeat.o(151512);
    }
}
